#!/usr/bin/env bash
# Builds the app's JNI library yd-jni (src/main/native) for the machine it runs on:
#   build/native.sh [project dir]   ->   <project dir>/target/native/libyd-jni.so
# The JDK's JNI headers are found from JAVA_HOME, else from the javac on the PATH.
set -euo pipefail
base="${1:-$(cd "$(dirname "$0")/.." && pwd)}"
java_home="${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}"
out="$base/target/native"
mkdir -p "$out"
os_dir=$(ls -d "$java_home"/include/*/ 2>/dev/null | grep -v '/include/$' | head -n1)
${CC:-cc} -shared -fPIC -O2 -Wall \
  -I"$java_home/include" ${os_dir:+-I"$os_dir"} \
  -o "$out/libyd-jni.so" "$base/src/main/native/yd-jni.c"
echo "built $out/libyd-jni.so"
