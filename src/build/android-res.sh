#!/usr/bin/env bash
# Android resource step of the Maven build (run by exec-maven-plugin in generate-sources).
#   $1 = project basedir, $2 = build dir (target), $3 = app package
# Inputs : target/aar-main.txt, target/aar-all.txt (maven-dependency-plugin:build-classpath, ':'-separated AAR paths)
# Outputs: target/aar/<name>/ (unpacked AARs), classes.jar contents in target/classes (test-scope AARs: target/test-classes),
#          target/generated-sources/r/**/R.java, target/resources.ap_, target/test-classes/com/android/tools/test_config.properties
# Needs  : apt-get install -y aapt android-framework-res unzip     (perl-base is always there on Debian)
set -euo pipefail
BASE=$1; T=$2; APP_PKG=$3
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
for tool in aapt unzip perl; do
  command -v "$tool" >/dev/null || { echo "android-res.sh: '$tool' missing: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$FRAMEWORK" ] || { echo "android-res.sh: $FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

EXPLODED=$T/aar; CLASSES=$T/classes; TEST_CLASSES=$T/test-classes
GEN=$T/generated-sources/r; APK=$T/resources.ap_
MANIFEST=$BASE/src/main/AndroidManifest.xml; APP_RES=$BASE/src/main/res; ASSETS=$BASE/src/main/assets
mkdir -p "$EXPLODED" "$CLASSES" "$TEST_CLASSES" "$GEN"

IFS=: read -r -a main_aars < <(tr -d '\n' < "$T/aar-main.txt"; echo)
IFS=: read -r -a all_aars  < <(tr -d '\n' < "$T/aar-all.txt"; echo)

is_main() { local x; for x in "${main_aars[@]}"; do [ "$x" = "$1" ] && return 0; done; return 1; }

# 1. unpack each AAR once, patch its res for aapt v1, explode classes.jar (+ libs/*.jar) into the classes dir
res_dirs=(); pkgs=()
for aar in "${all_aars[@]}"; do
  [ -n "$aar" ] || continue
  name=$(basename "$aar" .aar); dir=$EXPLODED/$name
  main=0; is_main "$aar" && main=1
  if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -d "$dir/res" ] && find "$dir/res" -name '*.xml' -exec perl "$BASE/src/build/fix-aar-res.pl" {} +
    dest=$CLASSES; [ $main = 1 ] || dest=$TEST_CLASSES
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      unzip -q -o "$jar" -d "$dest"
    done
    touch "$dir/.unpacked"
  fi
  [ $main = 1 ] && [ -d "$dir/res" ] || continue      # resources: main-scope AARs that have res/ only
  res_dirs+=(-S "$dir/res")
  pkgs+=("$(grep -o '[[:space:]]package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | sed 's/.*package="\([^"]*\)"/\1/')")
done

# 2. aapt: app res first (first -S wins), then AAR res dirs in pom order as auto-added overlays;
#    one R.java per package that has resources (classes only ever reference R of AARs with res/)
extra=$(printf '%s\n' "${pkgs[@]}" | grep -v -x -e "$APP_PKG" -e '' | sort -u | paste -sd: -)
cmd=(aapt package -f -m --auto-add-overlay -M "$MANIFEST" -I "$FRAMEWORK" -S "$APP_RES" "${res_dirs[@]}")
[ -d "$ASSETS" ] && cmd+=(-A "$ASSETS")
cmd+=(--extra-packages "$extra" -J "$GEN" -F "$APK")
if [ ! -f "$APK" ] || [ -n "$(find "$MANIFEST" "$APP_RES" "$EXPLODED" "$BASE/src/build" -newer "$APK" -print -quit)" ]; then
  printf '%q ' "${cmd[@]}" > "$T/aapt-command.txt"; echo >> "$T/aapt-command.txt"
  echo "android-res.sh: aapt: app + $(( ${#res_dirs[@]} / 2 )) AAR res dirs, R for $APP_PKG:$extra"
  rm -rf "$GEN"; mkdir -p "$GEN"
  "${cmd[@]}"
else
  echo "android-res.sh: resources up to date"
fi

# 3. Robolectric build-system API (RobolectricTestRunner reads /com/android/tools/test_config.properties)
mkdir -p "$TEST_CLASSES/com/android/tools"
cat > "$TEST_CLASSES/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$APP_PKG
PROPS
