#!/bin/bash
# Unpacks each AAR in $1 into $2/<name> and its classes (and libs/*.jar) into $3.
set -e
AARS=$1; OUT=$2; CLASSES=$3
mkdir -p "$OUT" "$CLASSES"
for a in "$AARS"/*.aar; do
  [ -e "$a" ] || continue
  n=$(basename "$a" .aar)
  [ -e "$OUT/$n.done" ] && [ "$OUT/$n.done" -nt "$a" ] && [ -e "$CLASSES/.unpacked-$n" ] && continue
  rm -rf "$OUT/$n"; unzip -q -o "$a" -d "$OUT/$n"
  for j in "$OUT/$n/classes.jar" "$OUT/$n"/libs/*.jar; do
    [ -e "$j" ] && unzip -q -o "$j" -d "$CLASSES" -x META-INF/MANIFEST.MF module-info.class 'META-INF/versions/*' > /dev/null
  done
  touch "$OUT/$n.done" "$CLASSES/.unpacked-$n"
done
