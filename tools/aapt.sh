#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aars: their classes go into
# target/classes, their res/ into aapt beside the app's, which writes R and the resource package.
# The classes of the AARs that only the tests use (in target/test-aars, not in target/aars) go
# into target/test-aar-classes, which surefire adds to the tests' class path.
# Usage: bash tools/aapt.sh <framework-res.apk>
set -eu
framework=$1
target=target
gen=$target/generated-sources/r
rm -rf "$target/aar" "$target/test-aar-classes" "$gen"
mkdir -p "$target/aar" "$target/classes" "$target/test-aar-classes" "$gen"
for aar in "$target"/test-aars/*.aar; do
    [ -f "$target/aars/$(basename "$aar")" ] && continue
    unzip -p "$aar" classes.jar > "$target/aar/test.jar"
    unzip -qq -o "$target/aar/test.jar" -d "$target/test-aar-classes" -x 'META-INF/*'
done
res=()
packages=()
for aar in "$target"/aars/*.aar; do
    dir=$target/aar/$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qq -o "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*'
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m -J "$gen" -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    --auto-add-overlay --extra-packages "$extra" -I "$framework" -F "$target/apadlogin.ap_"
