#!/bin/sh
# Builds the native-library stand-ins (one lib<name>.so from each <name>.c here) for this
# machine's architecture, so that System.loadLibrary finds them on -Djava.library.path.
# Usage: build.sh <output dir> <JDK home holding include/jni.h>
set -e
out="$1"
jdk="$2"
here="$(cd "$(dirname "$0")" && pwd)"
mkdir -p "$out"
for src in "$here"/*.c; do
    name="$(basename "$src" .c)"
    gcc -shared -fPIC -O2 -I"$jdk/include" -I"$jdk/include/linux" -o "$out/lib$name.so" "$src"
done
