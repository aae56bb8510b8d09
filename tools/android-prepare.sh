#!/bin/sh
# Android build steps that Maven has no plugin for; run by maven-antrun-plugin in generate-sources.
# usage: sh tools/android-prepare.sh BASEDIR BUILDDIR FRAMEWORK_RES_APK
#
# In:  BUILDDIR/aar-files/main/*.aar  the app's AARs (compile/runtime scope), copied there by maven-dependency-plugin
#      BUILDDIR/aar-files/test/*.aar  the test-only AARs (test scope)
# Out: BUILDDIR/classes, BUILDDIR/test-classes    each AAR's classes.jar (and libs/*.jar) unzipped, so that
#                                                  kotlinc, javac and Surefire find them on their class paths
#      BUILDDIR/android/resources.apk              the app's res linked with every AAR's res by aapt (API 29 framework)
#      BUILDDIR/android/R.txt, R.java.generated    aapt's final symbol table and app R.java (not compiled: the app's
#                                                  R.java is hand-kept; src/main/res/values/public.xml pins its ids)
#      BUILDDIR/generated-sources/aapt             R classes of the main libraries' packages
#      BUILDDIR/generated-test-sources/aapt        R classes of the test-only libraries' packages
#      BUILDDIR/generated-test-resources/android/com/android/tools/test_config.properties
#                                                  tells Robolectric (binary resources mode) which APK and manifest to use
set -eu
base=$1; build=$2; framework=$3
manifest=$base/src/main/AndroidManifest.xml
aars=$build/aar; out=$build/android
cfg=$build/generated-test-resources/android/com/android/tools
rm -rf "$aars" "$out" "$build/generated-sources/aapt" "$build/generated-test-sources/aapt" "$cfg"
mkdir -p "$aars" "$out" "$cfg" "$build/classes" "$build/test-classes"
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -n 1)
package_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1/AndroidManifest.xml" | head -n 1; }

res_args=""
for scope in main test; do
  [ "$scope" = main ] && classes=$build/classes || classes=$build/test-classes
  for aar in "$build/aar-files/$scope"/*.aar; do
    [ -f "$aar" ] || continue
    dir=$aars/$scope/$(basename "$aar" .aar)
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$classes"; fi
    done
    if [ -d "$dir/res" ]; then
      # aapt2's short form <id name="x"/> is unknown to aapt (v1): make it <item type="id" name="x"/> (our copy only)
      grep -rl '<id ' "$dir/res" | xargs -r sed -i 's/<id name=/<item type="id" name=/g'
      res_args="$res_args -S $dir/res"
    fi
  done
  rm -f "$classes/META-INF/MANIFEST.MF"
done

# androidx.core >= 1.7 uses android:lStar (API 31, id 0x01010647), and the app's manifest
# android:dataExtractionRules (API 31, id 0x0101063e); the API 29 framework-res lacks both.
# A tiny extra "android" package (aapt -x: package id 0x01) declares just those attributes at their real ids,
# so the libraries' res and R classes stay whole (ColorStateListInflaterCompat reads
# R.styleable.ColorStateListItem_android_lStar at run time; on SDK 35 the framework has the attribute).
ext=$out/framework-ext
mkdir -p "$ext/res/values"
echo '<manifest package="android"/>' > "$ext/AndroidManifest.xml"
cat > "$ext/res/values/attrs.xml" <<'XML'
<resources>
    <attr name="lStar" format="float"/>
    <public type="attr" name="lStar" id="0x01010647"/>
    <attr name="dataExtractionRules" format="reference"/>
    <public type="attr" name="dataExtractionRules" id="0x0101063e"/>
</resources>
XML
aapt package -f -x -M "$ext/AndroidManifest.xml" -S "$ext/res" -F "$out/framework-ext.apk"

# The app's res first: it wins over the libraries' (--auto-add-overlay adds what only the libraries have).
if ! aapt package -f --auto-add-overlay \
    -M "$manifest" -I "$framework" -I "$out/framework-ext.apk" \
    -S "$base/src/main/res" $res_args \
    -J "$out" --output-text-symbols "$out" \
    -F "$out/resources.apk" 2> "$out/aapt.log"; then
  cat "$out/aapt.log" >&2; exit 1
fi
grep -v '^ResourceType W' "$out/aapt.log" >&2 || true   # drop libandroidfw's notes about the extra package
mv "$out/R.java" "$out/R.java.generated"

# R class of each library package, as AGP makes it: the symbols of the library's own R.txt, with the
# values of the final table. A package that a main AAR has goes with the main sources, else with the tests.
for d in "$aars"/*/*/; do echo "$(package_of "$d") ${d%/}"; done > "$out/packages.txt"   # "package dir" lines
for pkg in $(cut -d ' ' -f 1 "$out/packages.txt" | sort -u); do
  if grep -q "^$pkg $aars/main/" "$out/packages.txt"; then gen=$build/generated-sources/aapt; else gen=$build/generated-test-sources/aapt; fi
  rtxt=$(awk -v p="$pkg" '$1 == p { print $2 "/R.txt" }' "$out/packages.txt" | while read -r f; do if [ -s "$f" ]; then echo "$f"; fi; done)
  [ -n "$rtxt" ] || continue
  mkdir -p "$gen/$(echo "$pkg" | tr . /)"
  cat $rtxt | awk -v pkg="$pkg" '
    NR == FNR { final[$2 " " $3] = $0; next }
    !(($2 " " $3) in final) { missing = missing " " $2 "/" $3; next }
    !seen[$2 " " $3]++ {
      split(final[$2 " " $3], f, " "); value = f[4]
      if (f[1] == "int[]") value = substr(final[$2 " " $3], index(final[$2 " " $3], "{"))
      body[$2] = body[$2] "        public static final " f[1] " " f[3] " = " value ";\n"
    }
    END {
      if (missing != "") print "android-prepare: " pkg ": not in the final table, left out:" missing > "/dev/stderr"
      printf "/* generated by tools/android-prepare.sh */\npackage %s;\n\npublic final class R {\n    private R() {}\n", pkg
      for (t in body) printf "    public static final class %s {\n        private %s() {}\n%s    }\n", t, t, body[t]
      print "}"
    }' "$out/R.txt" - > "$gen/$(echo "$pkg" | tr . /)/R.java"
done

cp "$manifest" "$out/AndroidManifest.xml"
cat > "$cfg/test_config.properties" <<PROPS
android_resource_apk=$out/resources.apk
android_merged_manifest=$out/AndroidManifest.xml
android_custom_package=$app_pkg
PROPS
