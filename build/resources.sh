#!/usr/bin/env sh
# Makes R (the app's and the AARs' packages) and the resource apk with Debian's aapt, and unpacks the AARs' classes.
# Usage: build/resources.sh <build dir> <framework-res.apk>
set -e
out="$1"; framework="$2"
rm -rf "$out/aar-res"; mkdir -p "$out/aar-res" "$out/classes" "$out/test-classes" "$out/generated-sources/r"
# com.fyber.fairbid.sdk: the second mediation SDK names its resources (test suite) by its own R
overlays=""; packages=":com.fyber.fairbid.sdk"
for aar in "$out"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    unzip -o -q "$aar" classes.jar -d "$out/aar-res/$name" && unzip -o -q "$out/aar-res/$name/classes.jar" -x 'META-INF/*' -d "$out/classes"
    if unzip -l "$aar" 'res/*' >/dev/null 2>&1; then
        unzip -o -q "$aar" 'res/*' AndroidManifest.xml -d "$out/aar-res/$name"
        # this aapt predates <id name=.../> and the SDK 31 attribute android:lStar
        find "$out/aar-res/$name/res" -name '*.xml' -path '*values*' -exec sed -i -E \
            -e 's#<id name="([^"]+)"[[:space:]]*/>#<item name="\1" type="id"/>#g' -e '/<attr name="android:lStar"[[:space:]]*\/>/d' {} +
        overlays="$overlays -S $out/aar-res/$name/res"
        packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/aar-res/$name/AndroidManifest.xml" | head -n 1)"
    fi
done
for aar in "$out"/aars-test/*.aar; do
    unzip -o -q "$aar" classes.jar -d "$out/aar-res/test" && unzip -o -q "$out/aar-res/test/classes.jar" -x 'META-INF/*' -d "$out/test-classes"
done
aapt package -f -m --auto-add-overlay --extra-packages "${packages#:}" -J "$out/generated-sources/r" \
    -M src/main/AndroidManifest.xml -S src/main/res $overlays -I "$framework" -F "$out/resources.ap_"
