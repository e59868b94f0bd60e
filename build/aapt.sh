#!/bin/sh
# Makes the R classes of the app's packages and of the libraries from one resource set
# (the app's src/main/res over the AARs' res), and the resource package Robolectric loads.
set -e
base="$1"; target="$2"; android_jar="$3"
aars="$target/aars"; gen="$target/generated-sources/r"; cfg="$target/test-config/com/android/tools"
mkdir -p "$gen" "$cfg"
apps="com.zennora.reader.wangshu"
for m in lib_common lib_ui homepage module_ad module_comment module_login module_mine module_novel \
         module_reader module_search module_share module_video; do
  apps="$apps:com.zennora.reader.jinshu.$m"
done
libs=""; resargs=""
for dir in "$aars"/*/; do
  [ -f "$dir/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt v1 knows the framework of API 29: drop the newer framework attributes it can't resolve
    # and the newer forms of <id> and of framework attrs given a format
    find "$dir/res" -maxdepth 1 -type d -name '*-v3[0-9]*' -exec rm -rf {} +
    grep -rl 'android:lStar' "$dir/res" 2>/dev/null | xargs -r sed -i '/android:lStar/d'
    find "$dir/res" -name '*.xml' -path '*values*' | xargs -r sed -i \
      -e 's|<id name="\([^"]*\)"[ ]*/>|<item type="id" name="\1"/>|g' \
      -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' \
      -e 's|<dimen name="\([^"]*\)">\([0-9.]*%\)</dimen>|<item name="\1" type="dimen">\2</item>|g'
    find "$dir/res" -name '*.xml' -path '*layout*' | xargs -r sed -i 's|"@id/|"@+id/|g'
    resargs="$resargs -S $dir/res"
  fi
  [ -n "$pkg" ] && libs="$libs:$pkg"
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" $resargs \
  $( [ -d "$base/src/main/assets" ] && echo "-A $base/src/main/assets" ) \
  -I "$android_jar" -J "$gen" -F "$target/resources.ap_" \
  --extra-packages "$apps$libs"
cat > "$cfg/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.zennora.reader.wangshu
PROPS
python3 "$base/build/patch-r.py" "$gen"
