#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml: pins each numeric resource id that the code's id classes hold
(type from the id's type byte, name from the field) whose resource exists in the app's or a library's res.
Run after adding resources: python3 tools/pin-ids.py (needs a build's target/ with the libraries unpacked)."""
import os, re, subprocess
BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TYPES = {0x01: 'anim', 0x02: 'animator', 0x03: 'array', 0x06: 'color', 0x08: 'drawable', 0x09: 'font', 0x0a: 'id',
         0x0d: 'layout', 0x0f: 'menu', 0x10: 'mipmap', 0x13: 'raw', 0x14: 'string', 0x15: 'style'}
PUBLIC = os.path.join(BASE, 'src/main/res/values/public.xml')
wanted = {}
for root, _, files in os.walk(os.path.join(BASE, 'src/main/java')):
    for f in files:
        if f.endswith('.java'):
            for name, value in re.findall(r'static (?:final )?int (\w+) = (0x7f[0-9a-fA-F]+|21\d{8});', open(os.path.join(root, f)).read()):
                v = int(value, 0)
                wanted[(TYPES[(v >> 16) & 0xff], name)] = v
open(PUBLIC, 'w').write('<?xml version="1.0" encoding="utf-8"?>\n<resources/>\n')
subprocess.run(['bash', os.path.join(BASE, 'tools/link-res.sh'), BASE], check=True, stdout=subprocess.DEVNULL)
present = {}
for line in open(os.path.join(BASE, 'target/resource-ids.txt')):
    m = re.match(r'[^:]+:(\w+)/(\S+) = ', line)
    if m:
        present[(m.group(1), m.group(2).replace('.', '_'))] = m.group(2)
lines = [f'    <public type="{t}" name="{present[(t, n)]}" id="0x{v:08x}"/>'
         for (t, n), v in sorted(wanted.items(), key=lambda kv: kv[1]) if (t, n) in present]
open(PUBLIC, 'w').write('<?xml version="1.0" encoding="utf-8"?>\n<!-- Made by tools/pin-ids.py. -->\n<resources>\n'
                        + '\n'.join(lines) + '\n</resources>\n')
subprocess.run(['bash', os.path.join(BASE, 'tools/link-res.sh'), BASE], check=True, stdout=subprocess.DEVNULL)
print(f'{len(lines)} of {len(wanted)} ids pinned')
