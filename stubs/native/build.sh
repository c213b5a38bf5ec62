#!/bin/sh
# Builds the api-jni stand-in (api-jni.c) as <out dir>/libapi-jni.so. Usage: build.sh <out dir>
set -e
out="${1:?usage: build.sh <out dir>}"
if [ -z "$JAVA_HOME" ]; then
    JAVA_HOME=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
fi
mkdir -p "$out"
gcc -shared -fPIC -O2 -Wall -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" \
    -o "$out/libapi-jni.so" "$(dirname "$0")/api-jni.c"
