#!/bin/sh
# Android resource step for a Maven build (run by exec-maven-plugin in generate-sources, from
# the project directory, after dependency:build-classpath wrote target/aars-main.txt and
# target/aars-test.txt). Needs: unzip, sed, aapt + android-framework-res (Debian packages).
set -eu
APP_PKG=com.zy.bj
T=target
GEN=$T/generated-sources/r
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$GEN" $T/aar
mkdir -p "$GEN" $T/aar $T/classes $T/test-classes/com/android/tools

# 1. Unpack each AAR to target/aar/<name>/ and its classes.jar (+ libs/*.jar) into the output
#    directory ($2), where javac and surefire find them: Maven puts no AAR on a class path.
unpack() {
  for aar in $(tr ':' ' ' < "$1"); do
    d=$T/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
    done
    echo "$d"
  done
}
MAIN_AARS=$(unpack $T/aars-main.txt $T/classes)
unpack $T/aars-test.txt $T/test-classes > /dev/null

# 2. aapt v1 does not understand some aapt2-era syntax found in AAR resources; rewrite it:
#    <id name="x"/>                   -> <item type="id" name="x"/>   (lifecycle, savedstate)
#    <attr format=".." name="android:x"/> -> <attr name="android:x"/> (constraintlayout)
#    "@id/x" referenced before its "@+id/x" in a layout -> "@+id/x"   (appcompat, material)
for d in $MAIN_AARS; do
  [ -d "$d/res" ] || continue
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
    -e 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' \
    -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' {} +
  find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +
done

# 2b. Manifest merge (the part of AGP's merger these libraries need): copy each AAR manifest's
#     <application> children (activities, providers, services...) into a copy of the app
#     manifest, with ${applicationId} replaced; a component whose android:name the app manifest
#     already declares is skipped. aapt and Robolectric both use the merged copy. Robolectric
#     also starts undeclared activities (the tests pass without this step), but with it library
#     activities get their own themes and PictureSelector's FileProvider its authority.
MANIFEST=$T/AndroidManifest.xml
: > $T/lib-components.xml
for d in $MAIN_AARS; do
  awk -v app=src/main/AndroidManifest.xml '
    BEGIN { while ((getline l < app) > 0) appm = appm l "\n" }
    /<application([ >]|$)/ { inapp = 1; next }
    /<\/application>/ { inapp = 0 }
    !inapp { next }
    depth == 0 && /<[a-z]/ { buf = ""; name = "" }
    { buf = buf $0 "\n"
      if (name == "" && match($0, /android:name="[^"]*"/)) name = substr($0, RSTART, RLENGTH)
      o = gsub(/<[a-z]/, "&"); c = gsub(/<\/|\/>/, "&"); depth += o - c
      if (depth == 0 && buf ~ /<[a-z]/) { if (index(appm, name) == 0) printf "%s", buf; buf = "" } }
  ' "$d/AndroidManifest.xml" >> $T/lib-components.xml
done
sed -i "s/\${applicationId}/$APP_PKG/g" $T/lib-components.xml
awk -v lib=$T/lib-components.xml '/<\/application>/ { while ((getline l < lib) > 0) print l } { print }' \
  src/main/AndroidManifest.xml > $MANIFEST

# 3. Compile app + library resources into one resource APK and generate the app's R.java.
#    The app's res/ comes first and wins; each AAR's res/ is an overlay.
RES="" PKGS=""
for d in $MAIN_AARS; do
  if [ -d "$d/res" ]; then RES="$RES -S $d/res"; fi
  if [ -s "$d/R.txt" ]; then   # this library's classes use its own R class
    PKGS="$PKGS $(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)"
  fi
done
ASSETS=""
if [ -d src/main/assets ]; then ASSETS="-A src/main/assets"; fi
aapt package -f -m --auto-add-overlay \
  -M $MANIFEST -I $FRAMEWORK \
  -S src/main/res $RES $ASSETS \
  -J "$GEN" -F $T/resources.ap_

# 4. R classes for the libraries (AARs ship none): thin subclasses of the app's R classes.
#    Library bytecode reads e.g. androidx.core.R$styleable.FontFamily; the JVM resolves that
#    static field in the superclass com.example.app.R$styleable, which holds the final ids.
APP_R=$GEN/$(echo $APP_PKG | tr . /)/R.java
sed -i 's/public static final class/public static class/' "$APP_R"
TYPES=$(sed -n 's/^    public static class \([a-z]*\) {/\1/p' "$APP_R")
for p in $PKGS; do
  dir=$GEN/$(echo "$p" | tr . /)
  mkdir -p "$dir"
  { echo "package $p;"
    echo "public final class R {"
    for t in $TYPES; do echo "  public static final class $t extends $APP_PKG.R.$t {}"; done
    echo "}"; } > "$dir/R.java"
done

# 5. Tell Robolectric (binary resources mode, its default) where the compiled resources are.
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/$MANIFEST
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$APP_PKG
PROPS
