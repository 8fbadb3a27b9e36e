#!/usr/bin/env bash
# Links src/main/res with the AARs' resources by Debian's aapt2 (no Gradle here):
# - unzips each AAR's classes into target/classes (test AARs into target/test-classes),
# - keeps every value of the committed R.java (--stable-ids), and writes the libraries' R classes,
# - tells Robolectric where the linked apk and manifest are (test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
AAPT2=${AAPT2:-/usr/lib/android-sdk/build-tools/debian/aapt2}
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
R_JAVA=src/main/java/com/garlaren/beneficiary/R.java
mkdir -p $T/aar $T/aapt $T/classes $T/test-classes/com/android/tools $T/generated-sources/r

unpack() { # aar, class output dir
  local aar=$1 out=$2 name; name=$(basename "$aar" .aar)
  if [ ! -d "$T/aar/$name" ]; then
    unzip -q -o "$aar" -d "$T/aar/$name"
  fi
  [ -f "$T/aar/$name/classes.jar" ] && unzip -q -o "$T/aar/$name/classes.jar" -d "$out" -x 'META-INF/*' >/dev/null 2>&1
  for j in "$T/aar/$name"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$out" -x 'META-INF/*' >/dev/null 2>&1; done
  return 0
}
for aar in $T/aars/main/*.aar; do unpack "$aar" $T/classes; done
for aar in $T/aars/test/*.aar; do [ -f "$aar" ] && unpack "$aar" $T/test-classes; done

libs=() packages=()
for aar in $T/aars/main/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    [ -f "$T/aapt/$name.zip" ] || "$AAPT2" compile --dir "$dir/res" -o "$T/aapt/$name.zip"
    libs+=(-R "$T/aapt/$name.zip")
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done

rm -f $T/aapt/app.zip
"$AAPT2" compile --dir src/main/res -o $T/aapt/app.zip

# Every value the committed R.java gives stays (styleable arrays are not resources).
awk '/public static final class [a-z_]+ /{type=$5} type!="styleable" && /public static int [A-Za-z0-9_]+ = 0x/{
  name=$4; val=$6; sub(/;$/,"",val); print "com.garlaren.beneficiary:" type "/" name " = " val }' "$R_JAVA" > $T/aapt/stable-ids.txt

rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
extra=$(IFS=:; echo "${packages[*]}")
"$AAPT2" link -o $T/app.apk -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml \
  "${libs[@]}" $T/aapt/app.zip --auto-add-overlay --java $T/generated-sources/r \
  --extra-packages "$extra" --non-final-ids --stable-ids $T/aapt/stable-ids.txt
# The committed R.java stays the app's R class.
rm -f $T/generated-sources/r/com/garlaren/beneficiary/R.java

cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/$T/app.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.garlaren.beneficiary
EOF
