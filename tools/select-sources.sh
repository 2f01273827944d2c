#!/bin/bash
# Mirrors SRC into DST (hard links) without the files listed in $3 (paths relative to SRC, blank-separated):
# the first-commit files that are not compiled yet (pom.xml, property "uncompiled").
set -e
SRC=$1; DST=$2
rm -rf "$DST"; mkdir -p "$(dirname "$DST")"
cp -al "$SRC" "$DST" 2>/dev/null || cp -r "$SRC" "$DST"
for f in $3; do rm -f "$DST/$f"; done
