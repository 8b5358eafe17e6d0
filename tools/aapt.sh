#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/, puts their classes on the class paths and
# makes R for the app and for each library package with Debian's aapt.
set -e
cd "$(dirname "$0")/.."
T=target
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes" "$T/generated-sources/r"
res=(); pkgs=()
for f in "$T"/aars/*.aar "$T"/test-aars/*.aar; do
  [ -f "$f" ] || continue
  d="$T/aar/$(basename "$f" .aar)"
  unzip -qo "$f" -d "$d"
  out="$T/classes"; case "$f" in "$T"/test-aars/*) out="$T/test-classes";; esac
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$out" -x 'META-INF/*' >/dev/null 2>&1; fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" -F "$T/resources.ap_"
