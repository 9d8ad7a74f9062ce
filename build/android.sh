#!/usr/bin/env bash
# The Android half of the Maven build, run by exec-maven-plugin at generate-sources:
# unpacks the AARs' classes into target/classes, runs Debian's aapt over the app's and the AARs'
# resources (R.java for the app and for the libraries that read their own R, and the resource
# package Robolectric loads), and links the sources listed in build/sources.txt into target/staged,
# which both compilers read.
set -euo pipefail
cd "$(dirname "$0")/.."
top=$PWD
t=$top/target
mkdir -p "$t/classes" "$t/aar" "$t/generated-sources/r"

for f in "$t"/aars/*.aar; do
  d=$t/aar/$(basename "$f" .aar)
  [ -d "$d" ] && continue
  unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qqo "$j" -d "$t/classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA'
  done
  # aapt 1 reads a format on an android: attribute as a second definition of it.
  [ -d "$d/res" ] && find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
    -e 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' {} +
done

# Resources: the app's first (they win), then every AAR's.
res=(-S src/main/res)
for d in "$t"/aar/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
done
# Library packages whose code reads its own R.
extra=()
packages=$(grep -v '^\s*$' build/r-packages.txt | tr '\n' ':' || true)
[ -n "$packages" ] && extra=(--extra-packages "${packages%:}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$t/generated-sources/r" -F "$t/resources.ap_" "${extra[@]}" >/dev/null

mkdir -p "$t/classes/com/android/tools"
cat > "$t/classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$t/resources.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_custom_package=com.lordetec.uol.meuappuol
EOF

# The staged sources: each line of build/sources.txt names a file or a folder; "-path" leaves one out.
rm -rf "$t/staged"
mkdir -p "$t/staged"
app=src/main/java/com/lordetec/uol/meuappuol
sed -e 's/\s*$//' -e "s|^\(-\?\)APP/|\1$app/|" build/sources.txt | grep -v '^\(#\|$\)' > "$t/sources.txt"
grep -v '^-' "$t/sources.txt" | xargs -I{} find {} -name '*.kt' -o -name '*.java' | sort -u > "$t/staged.in"
{ grep '^-' "$t/sources.txt" || true; } | cut -c2- | xargs -r -I{} find {} -name '*.kt' -o -name '*.java' | sort -u > "$t/staged.out"
# Each file is linked under the folder of its package, where kotlinc looks for Java sources.
comm -23 "$t/staged.in" "$t/staged.out" | while read -r f; do
  pkg=$(sed -n 's/^package \([A-Za-z0-9_.]*\).*/\1/p' "$f" | head -1)
  mkdir -p "$t/staged/${pkg//.//}"
  ln -s "$top/$f" "$t/staged/${pkg//.//}/$(basename "$f")"
done
