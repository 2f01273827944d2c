#!/bin/bash
# Compiles the libraries' and the app's resources with aapt2 and links them into
# target/resources.ap_, writing R for the app, the packages the code imports and every library.
set -e
BASE=$1; T=$BASE/target
FW=/usr/share/android-framework-res/framework-res.apk
APP_PACKAGES="app.res:app.resource.ids:app.theme:app.lang.sync:lib.module.flashcards:quiz:ui:com.helper.ads.library.core:com.velberel.module.libraryconversationlingo:com.telbelio.helper.library.rate:internet"
mkdir -p "$T/flat" "$T/generated-sources/r"
LIBS=(); PKGS="$APP_PACKAGES"
for d in "$T"/aar/*/; do
  n=$(basename "$d")
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  PKGS="$PKGS:$pkg"
  z="$T/flat/$n.zip"
  if [ ! -e "$z" ] || [ "$T/aar/$n.done" -nt "$z" ]; then
    res="$d/res"
    if grep -rqlE '<macro|android:lStar' "$res" || ls "$res" | grep -qE -- '-v3[1-9]'; then
      java "$BASE/tools/InlineMacros.java" "$res" "$T/fixed-res/$n"; res="$T/fixed-res/$n"
    fi
    rm -f "$z"; aapt2 compile --dir "$res" -o "$z"
  fi
  LIBS+=(-R "$z")
done
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
rm -f "$T/flat/app.zip"
aapt2 compile --dir "$BASE/src/main/res" -o "$T/flat/app.zip"
aapt2 link -o "$T/resources.ap_" --manifest "$BASE/src/main/AndroidManifest.xml" -I "$FW" --auto-add-overlay \
  "${LIBS[@]}" -R "$T/flat/app.zip" "${ASSETS[@]}" \
  --java "$T/generated-sources/r" --extra-packages "$PKGS" --emit-ids "$T/resource-ids.txt" --no-version-vectors
