#!/usr/bin/env bash
# Android resources and AAR classes for a plain-Maven build (no Android SDK, no Gradle).
#   android-res.sh <basedir> <builddir> <framework-res.apk> <files left out of the compile>
# 1. copies src/main/java, less the files left out, to <builddir>/generated-sources/app (the
#    source root both compilers read);
# 2. unpacks every AAR listed in <builddir>/aar-main.txt and aar-test.txt and patches the few
#    aapt2-only resource forms that Debian's aapt (aapt1) rejects;
# 3. runs aapt: R.java for the app, its own extra R packages and every AAR package with R symbols
#    (<builddir>/generated-sources/r), and the resource apk Robolectric loads (<builddir>/resources.ap_);
# 4. extracts each AAR's classes.jar into <builddir>/classes (main scope) or test-classes.
#    The support library's AARs (which arouter-api is built against) give classes only.
set -euo pipefail
base=$1 build=$2 framework=$3 left_out=${4:-}
aars=$build/aars gen=$build/generated-sources/r app=$build/generated-sources/app

command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
command -v unzip >/dev/null || { echo "unzip not found: apt-get install unzip" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework not found: apt-get install android-framework-res" >&2; exit 1; }

rm -rf "$app" && mkdir -p "$app" && cp -a "$base/src/main/java/." "$app/"
for f in $left_out; do rm -f "$app"/${f//\$/*}; done

list() { tr ':' '\n' < "$1" | grep '\.aar$' || true; }
main_aars=$(list "$build/aar-main.txt")
all_aars=$(list "$build/aar-test.txt")

res_args=() pkgs=(com.norrilor.component com.norrilor.component.commonres)
mkdir -p "$aars" "$build/classes" "$build/test-classes"
while IFS= read -r aar; do
  [ -n "$aar" ] || continue
  dir=$aars/$(basename "$aar" .aar)
  if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' {} +
      find "$dir/res" -name '*.xml' -not -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
    touch "$dir/.unpacked"
  fi
  if grep -qxF "$aar" <<<"$main_aars"; then out=$build/classes; else out=$build/test-classes; fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$out"; fi
  done
  # the old support library (under arouter-api) lends its classes only: its resources are androidx's
  if [ "$out" = "$build/classes" ] && [[ "$aar" != */com/android/support/* ]]; then
    if [ -d "$dir/res" ]; then res_args+=(-S "$dir/res"); fi
    if [ -s "$dir/R.txt" ]; then
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)")
    fi
  fi
done <<<"$all_aars"

rm -rf "$gen" && mkdir -p "$gen"
args=(package -f -m --auto-add-overlay
      -M "$base/src/main/AndroidManifest.xml" -I "$framework"
      -S "$base/src/main/res" "${res_args[@]}"
      -J "$gen" -F "$build/resources.ap_")
if [ -d "$base/src/main/assets" ]; then args+=(-A "$base/src/main/assets"); fi
args+=(--extra-packages "$(IFS=:; echo "${pkgs[*]}")")
aapt "${args[@]}"
echo "aapt: R.java for the app + ${#pkgs[@]} extra packages, res of $(( ${#res_args[@]} / 2 )) AARs -> $build/resources.ap_"
