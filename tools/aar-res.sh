#!/usr/bin/env bash
# Runs in generate-sources, after maven-dependency-plugin copied the AARs to target/aar/{main,test}.
#  - unpacks each AAR; its classes.jar (+ libs/*.jar) go into target/classes (test AARs: target/test-classes),
#    so kotlinc, javac and surefire all see them;
#  - links src/main/res + every AAR's res/ with Debian's aapt (v1) against the API 29 framework-res.apk
#    into target/resources.ap_, and writes R.java for the app and for every library package;
#  - writes com/android/tools/test_config.properties for Robolectric (binary resources).
set -euo pipefail
BASE=${1:?basedir}; T=${2:?target dir}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

X=$T/aar-x; rm -rf "$X" "$T/generated-sources/r" "$T/app-src"; mkdir -p "$X" "$T/classes" "$T/test-classes" "$T/generated-sources/r"
res=(); assets=(); libs=()
if [ -d "$BASE/src/main/assets" ]; then assets+=(-A "$BASE/src/main/assets"); fi
for scope in main test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  for aar in "$T"/aar/$scope/*.aar; do
    [ -e "$aar" ] || continue
    [ $scope = test ] && [ -e "$T/aar/main/$(basename "$aar")" ] && continue   # test/ holds all AARs
    d=$X/$(basename "$aar" .aar); unzip -q -o "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do   # keep META-INF: kotlinc needs the *.kotlin_module files
      if [ -f "$j" ]; then unzip -qq -o "$j" -d "$out" -x 'module-info.class' 'META-INF/versions/*' 2>/dev/null; fi
    done
    [ $scope = main ] || continue
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      # aapt2-only spellings in AAR res, rewritten to what aapt v1 reads (same meaning):
      #  <id name="x"/> (lifecycle, savedstate) -> <item type="id" name="x"/>  ("Found tag id where item is expected")
      #  <dimen name="x">30%</dimen> (material 1.6) -> <item type="dimen" format="fraction"> ("Fraction types not allowed")
      #  a format on a framework attr in a <declare-styleable> (ConstraintLayout 2.x android:translationX/Y/Z,
      #  android:alpha) -> dropped                                          ("Attribute ... has already been defined")
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
        -e 's/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g' \
        -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
      #  a forward reference "@id/x" (x declared further down, or in a file linked later) -> "@+id/x"
      #                                                                     ("No resource found that matches")
      find "$d/res" -name '*.xml' ! -path '*/values*/*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
      res+=(-S "$d/res")
    fi
    if [ -d "$d/assets" ]; then assets+=(-A "$d/assets"); fi
    # a library whose R.txt lists symbols has code that reads its own R class
    if [ -s "$d/R.txt" ]; then libs+=("$d"); fi
  done
done
# -S order = priority: the app's res first, then the libraries' (all others are overlays).
# --max-res-version 29: skip -v30+ folders (they reference framework resources newer than framework-res.apk)
# --output-text-symbols writes target/R.txt: every symbol with its final value.
aapt package -f -m --auto-add-overlay --no-version-vectors --max-res-version 29 ${AAPT_ARGS:-} \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${res[@]}" \
  "${assets[@]}" \
  -I "$FRAMEWORK" \
  -F "$T/resources.ap_" -J "$T/generated-sources/r" \
  --output-text-symbols "$T" > "$T/aapt.log" 2>&1 || { cat "$T/aapt.log" >&2; exit 1; }
# aapt's javadoc makes R.java ~6x bigger: drop it
find "$T/generated-sources/r" -name R.java -exec sed -i -e '/\/\*\*/,/\*\//d' {} +

# one R class per library package, holding only the symbols of its R.txt (as AGP does);
# a nested class the project writes itself (src/main/java/<pkg>/R$<type>.java) is left out
declare -A done_pkg; : > "$T/r-class.log"
for d in "${libs[@]}"; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ -z "${done_pkg[$pkg]:-}" ] || continue; done_pkg[$pkg]=1
  dir=$T/generated-sources/r/${pkg//.//}; mkdir -p "$dir"
  skip=$(cd "$BASE/src/main/java/${pkg//.//}" 2>/dev/null && ls R\$*.java 2>/dev/null | sed 's/^R\$//; s/\.java$//' | paste -sd, - || true)
  awk -v pkg="$pkg" -v skip="$skip" -f "$BASE/tools/r-class.awk" "$T/R.txt" "$d/R.txt" > "$dir/R.java" 2>>"$T/r-class.log"
done

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)
PROPS
