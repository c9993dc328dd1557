#!/bin/sh
# Unpacks every AAR that Maven copied to target/dependency: its classes go into target/classes,
# its res into aapt's overlays. Then aapt makes R for the app and the libraries' packages, and
# the resource package that Robolectric loads.
set -e
mkdir -p target/aar target/classes target/generated-sources/r
res=""
pkgs=""
for aar in target/dependency/*.aar; do
    name=$(basename "$aar" .aar)
    dir=target/aar/$name
    unzip -oq "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        unzip -oq "$dir/classes.jar" -d target/classes
    fi
    if [ -d "$dir/res" ]; then
        res="$res -S $dir/res"
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        pkgs="$pkgs${pkgs:+:}$pkg"
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$pkgs" \
    -J target/generated-sources/r -F target/resources.ap_
