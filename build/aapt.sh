#!/bin/sh
# Build step run by the pom (generate-sources). Argument: the build directory.
# 1. Unpacks each AAR that maven-dependency-plugin copied to aar-files/ (Maven puts no AAR on a class path):
#    its classes.jar (and libs/*.jar) into classes/ (test-classes/ for the test-only androidx.test monitor),
#    its res/ for aapt.
# 2. Runs Debian's aapt over the app's res and assets and the AARs' res: R.java (the app's package plus each
#    library package whose R its code reads) and resources.ap_, the resources apk that Robolectric loads.
set -e
target=$(cd "$1" && pwd)
for f in "$target"/aar-files/*.aar; do
    name=$(basename "$f" .aar)
    dir="$target/aar/$name"
    [ -f "$dir/AndroidManifest.xml" ] && continue
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$f")
    out="$target/classes"
    case "$name" in monitor-*) out="$target/test-classes" ;; esac
    mkdir -p "$out"
    for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$j" ] && (cd "$out" && jar xf "$j" && rm -rf META-INF)
    done
done
res="-S src/main/res"
pkgs=""
for d in "$target"/aar/*; do
    if [ -d "$d/res" ]; then res="$res -S $d/res"; fi
    if [ -s "$d/R.txt" ]; then
        pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
    fi
done
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml $res -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk -J "$target/generated-sources/r" \
    -F "$target/resources.ap_" --extra-packages "${pkgs#:}"
