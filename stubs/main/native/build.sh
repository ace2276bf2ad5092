#!/bin/bash
# Builds the player's native stand-in (electra_native.c) as libElectraNative.so, and an empty
# libelectraplayer.so, into TARGET/native, where the tests' java.library.path points.
# usage: build.sh BASEDIR TARGET JAVA_HOME
set -e
out="$2/native"; mkdir -p "$out"
inc="$3/include"
gcc -shared -fPIC -O2 -I"$inc" -I"$inc/linux" "$1/stubs/main/native/electra_native.c" -o "$out/libElectraNative.so"
echo 'void electraplayer_stand_in(void) {}' | gcc -shared -fPIC -x c - -o "$out/libelectraplayer.so"
