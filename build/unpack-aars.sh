#!/bin/sh
# Unpacks every AAR copied by maven-dependency-plugin: its classes (and libs/*.jar) into the
# build's class folder, its res/ and manifest beside it for aapt.
set -e
aars="$1"; classes="$2"
mkdir -p "$classes"
for aar in "$aars"/*.aar; do
  [ -f "$aar" ] || continue
  dir="${aar%.aar}"
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    touch "$dir/.done"
  fi
  if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$classes" -x 'META-INF/*'
    # Kotlin finds a library's top-level functions through its META-INF/*.kotlin_module
    unzip -qo "$dir/classes.jar" 'META-INF/*.kotlin_module' -d "$classes" 2>/dev/null || true; fi
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$classes" -x 'META-INF/*'; done
done
# ARouter and SmartRefreshLayout are built against the support library: map it to androidx
python3 "$(dirname "$0")/jetify.py" "$classes" com/alibaba/android/arouter com/scwang
exit 0
