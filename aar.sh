#!/bin/bash
# Run by the build (pom.xml) with the target directory and Debian's framework-res.apk.
# Maven puts no AAR on a class path: this unpacks each AAR's classes.jar, the app's into target/classes
# and the tests' alone into target/aar-classes/test. Then aapt makes R.java, RecyclerView's R too, and
# the resource package that Robolectric loads.
set -euo pipefail
target=$1
framework=$2
unpack() {
    local aar=$1 dest=$2 tmp
    tmp=$(mktemp -d)
    mkdir -p "$dest"
    unzip -qo "$aar" classes.jar -d "$tmp"
    unzip -qo "$tmp/classes.jar" -d "$dest"
    rm -rf "$tmp"
}
for aar in "$target"/aar/main/*.aar; do
    unpack "$aar" "$target/classes"
done
for aar in "$target"/aar/test/*.aar; do
    [ -e "$target/aar/main/${aar##*/}" ] || unpack "$aar" "$target/aar-classes/test"
done
rm -rf "$target/aar-res"
unzip -qo "$target/aar/main/com.android.support.recyclerview-v7.aar" 'res/*' -d "$target/aar-res"
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --extra-packages android.support.v7.recyclerview \
    -M src/main/AndroidManifest.xml -S src/main/res -S "$target/aar-res/res" -I "$framework" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"
