#!/usr/bin/env bash
# Links the app's and the AARs' resources with Debian's aapt into target/resources.ap_, writes the
# AARs' R classes, and unzips each AAR's classes onto the class path (test-only AARs onto the tests').
# Maven runs it after copying the AARs into target/aars and target/test-aars.
set -euo pipefail
cd "$(dirname "$0")"
top=$PWD
rm -rf target/aar target/generated-sources/aapt
mkdir -p target/aar target/generated-sources/aapt target/classes target/test-classes

res=()
packages=()
for aar in target/aars/*.aar target/test-aars/*.aar; do
  [ -e "$aar" ] || continue
  dir=$top/target/aar/$(basename "$aar" .aar)
  mkdir -p "$dir" && (cd "$dir" && jar xf "$top/$aar")
  case "$aar" in target/test-aars/*) classes=$top/target/test-classes ;; *) classes=$top/target/classes ;; esac
  [ -f "$dir/classes.jar" ] && (cd "$classes" && jar xf "$dir/classes.jar")
  if [ -d "$dir/res" ] && [ -s "$dir/R.txt" ]; then
    # aapt 10 rejects <id name="x"/>: write it the older way.
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

extra=$(IFS=:; echo "${packages[*]:1}")
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J target/generated-sources/aapt --custom-package "${packages[0]}" --extra-packages "$extra" \
  -F target/resources.ap_
