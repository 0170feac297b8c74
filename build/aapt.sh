#!/usr/bin/env bash
# Run by Maven (generate-sources) after copy-dependencies has put the AARs in target/aar/{main,test}.
# Puts the AARs' classes on the class path, compiles the app's resources with theirs through
# Debian's aapt, keeps aapt's R classes of the library packages only (the committed R classes of
# com.lanvalin.resumemaker and androidx.cardview stand) and tells Robolectric where all of it is.
set -euo pipefail
cd "$(dirname "$0")/.."
t=$PWD/target
unpack() { # $1 = aar folder, $2 = classes folder
    for aar in "$t/aar/$1"/*.aar; do
        d=$t/aar-unpacked/$1/$(basename "$aar" .aar)
        rm -rf "$d" && mkdir -p "$d" && unzip -qo "$aar" -d "$d"
        for jar in "$d/classes.jar" "$d"/libs/*.jar; do
            if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
        done
    done
}
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
unpack main "$t/classes"
unpack test "$t/test-classes"

res=(-S src/main/res)
packages=()
for d in "$t"/aar-unpacked/main/*/; do
    [ -d "$d/res" ] || continue
    res+=(-S "$d/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$t/generated-sources/r" -F "$t/resources.ap_"
rm "$t/generated-sources/r/com/lanvalin/resumemaker/R.java" "$t/generated-sources/r/androidx/cardview/R.java"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.lanvalin.resumemaker
PROPS
