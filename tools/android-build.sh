#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the unpacked AARs' classes on the class path, makes R and the
# resource package with Debian's aapt, compiles the native filter stand-in and writes Robolectric's test config.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target; PKG=com.TordaLio.AddLaserToEyesCryptoMemeApp
mkdir -p $T/aars $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/native
res=(); pkgs=()
for a in $T/aar-files/*.aar; do
  d=$T/aars/$(basename "$a" .aar)/
  [ -d "$d" ] || unzip -qo "$a" -d "$d"
  # androidx.test:monitor comes with Robolectric and belongs on the test class path only.
  case "$d" in */monitor-*) out=$T/test-classes;; *) out=$T/classes;; esac
  if [ ! -e "$d.unpacked" ]; then
    for j in "$d"classes.jar "$d"libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $out; done
    case "$d" in */ucrop-*) python3 tools/remap-ucrop.py $out "$d"res;; esac
    touch "$d.unpacked"
  fi
  # The old support libraries' res/ clashes with androidx appcompat in aapt; uCrop is pointed at androidx instead.
  case "$d" in */support-*-24.*) continue;; esac
  if [ -d "$d"res ] && [ -n "$(ls -A "$d"res)" ]; then
    res+=(-S "$d"res)
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml | head -1)")
  fi
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $T/app.ap_
gcc -shared -fPIC -o $T/native/libNativeImageProcessor.so stubs/NativeImageProcessor.c
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=$PKG
PROPS
