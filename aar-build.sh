#!/bin/sh
# Run by exec-maven-plugin (phase generate-sources) in the project directory, after
# maven-dependency-plugin copied every AAR dependency to target/aar/<groupId>.<artifactId>.aar.
#  1. each AAR's classes.jar -> target/classes (test-only AARs -> target/test-classes)
#  2. MathJax (npm package mathjax, es5/tex-svg.js) -> target/assets, packed as the app's asset
#  3. aapt: src/main/res + every AAR's res -> R.java for the app and for each library
#     package (same ids) + resource apk target/resources.ap_
#  4. javac the R.java files into target/classes
#  5. com/android/tools/test_config.properties for Robolectric
set -e
T=$PWD/target
FW=/usr/share/android-framework-res/framework-res.apk
RES="-S src/main/res"
PKGS=""
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/gen"
for aar in "$T"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar/$name"
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  case "$name" in
    androidx.test*)   # androidx.test:monitor, espresso-idling-resource (from Robolectric)
      unzip -qo "$dir/classes.jar" -d "$T/test-classes"
      continue ;;
  esac
  unzip -qo "$dir/classes.jar" -d "$T/classes"
  [ -d "$dir/res" ] && RES="$RES -S $dir/res"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  PKGS="$PKGS${PKGS:+:}$pkg"
done
[ -f "$T/assets/tex-svg.js" ] || (mkdir -p "$T/assets" && cd "$T" && npm pack -q mathjax@3.2.2 >/dev/null && tar xzf mathjax-3.2.2.tgz -O package/es5/tex-svg.js > assets/tex-svg.js)
aapt package -f -m -A "$T/assets" --auto-add-overlay \
  -M src/main/AndroidManifest.xml $RES -I "$FW" \
  --extra-packages "$PKGS" -J "$T/gen" -F "$T/resources.ap_"
javac -nowarn -d "$T/classes" $(find "$T/gen" -name R.java)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.obbemex.calculusformulas
PROPS
