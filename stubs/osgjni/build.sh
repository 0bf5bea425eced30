#!/bin/sh
# Builds libOsgJni.so, the plain stand-in for the native debug engine.
# Usage: stubs/osgjni/build.sh [OUTPUT]   (default: stubs/osgjni/target/libOsgJni.so)
set -eu
HERE=$(cd "$(dirname "$0")" && pwd)
REPO=$(cd "$HERE/../.." && pwd)
OUT=${1:-$REPO/stubs/osgjni/target/libOsgJni.so}
if [ -z "${JAVA_HOME:-}" ]; then
    JAVAC=$(command -v javac) || { echo "build.sh: javac not found, set JAVA_HOME" >&2; exit 1; }
    JAVA_HOME=$(dirname "$(dirname "$(readlink -f "$JAVAC")")")
fi
[ -f "$JAVA_HOME/include/jni.h" ] || { echo "build.sh: no jni.h under $JAVA_HOME/include" >&2; exit 1; }
mkdir -p "$(dirname "$OUT")"
gcc -std=c99 -shared -fPIC -O2 -Wall \
    -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" \
    -o "$OUT" "$HERE/osgjni.c" -lpthread
echo "built $OUT"
