#!/usr/bin/env bash
# Android steps that plain Maven lacks, run in generate-sources:
#  1. unpack the aars that maven-dependency-plugin copied to target/aars: their classes go to
#     target/classes (androidx.test ones, which Robolectric brings, to target/test-classes);
#  2. link the project's res/ and the libraries' res/ with Debian's aapt: R for every package
#     and target/resources.ap_, which Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

mkdir -p "$T/aar" "$T/classes" "$T/test-classes"
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar/$name"
  [ -f "$dir/.done" ] && continue
  rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
  out="$T/classes"; case "$name" in androidx.test*) out="$T/test-classes";; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"
  done
  if [ -d "$dir/res" ]; then
    # aapt 1 reads neither <id name=/>, format on android: attrs, nor "@id/" before the id is declared
    find "$dir/res" -name '*.xml' -exec sed -i 's|<id name=|<item type="id" name=|g' {} +
    find "$dir/res" -name '*.xml' -exec sed -i -E -e 's|(<attr name="android:[A-Za-z]+") format="[^"]*"|\1|g' \
      -e 's|<attr format="[^"]*" (name="android:[A-Za-z]+")|<attr \1|g' {} +
    find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +
    find "$dir/res" -path '*/xml*' -name '*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +
  fi
  touch "$dir/.done"
done

args=() packages=(landaZo.common)
for dir in "$T"/aar/*/; do
  case "$dir" in *androidx.test*) continue;; esac
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  args+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I "$FRAMEWORK" -S src/main/res "${args[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
