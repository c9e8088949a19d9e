#!/bin/bash
# Android resource step of the Maven build (exec-maven-plugin, phase generate-sources), run after
# maven-dependency-plugin has copied every AAR of the dependency tree to target/aar/.
#   android-res.sh BASEDIR [IN_TREE_PACKAGES]   (colon-separated packages that use their own R)
# 1. installs aapt + framework-res.apk (+ unzip) from Debian if missing;
# 2. unpacks each AAR: classes.jar and libs/*.jar into target/classes, res/ and assets/ aside;
# 3. one aapt v1 run: R.java for the app, every AAR package with resources and the in-tree
#    packages (all with the same ids), and target/resources.ap_ (binary manifest + resources.arsc);
# 4. writes target/test-classes/com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
BASE=$(cd "$1" && pwd)
T=$BASE/target
FW=/usr/share/android-framework-res/framework-res.apk
MANIFEST=$BASE/src/main/AndroidManifest.xml

if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f "$FW" ]; then
  echo "android-res: installing aapt android-framework-res unzip from Debian" >&2
  SUDO=; [ "$(id -u)" = 0 ] || SUDO=sudo
  $SUDO apt-get update -q >&2
  DEBIAN_FRONTEND=noninteractive $SUDO apt-get install -y -q aapt android-framework-res unzip >&2
fi

pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }
X=$T/aar-unpacked
# copy-dependencies never deletes: drop its copies once read, or an AAR of an older version
# would be merged next time too
trap 'rm -rf "$T/aar"' EXIT
rm -rf "$X" "$T/generated-sources/r" "$T/classes"
mkdir -p "$X" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
args=(-S "$BASE/src/main/res")
[ -d "$BASE/src/main/assets" ] && args+=(-A "$BASE/src/main/assets")
pkgs=${2:-}
for aar in "$T"/aar/*.aar; do
  [ -e "$aar" ] || continue
  d=$X/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes"; fi
  done
  if [ -d "$d/res" ]; then
    # AARs are made for aapt2; rewrite two of its forms that aapt v1 rejects
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id (name="[^"]*")[[:space:]]*/>#<item type="id" \1/>#g' \
      -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
    args+=(-S "$d/res")
  fi
  [ -d "$d/assets" ] && args+=(-A "$d/assets")
  if [ -s "$d/R.txt" ]; then pkgs=$pkgs${pkgs:+:}$(pkg_of "$d/AndroidManifest.xml"); fi
done

aapt package -f -m --auto-add-overlay -M "$MANIFEST" -I "$FW" "${args[@]}" \
  ${pkgs:+--extra-packages "$pkgs"} -J "$T/generated-sources/r" -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$T/resources.ap_
android_custom_package=$(pkg_of "$MANIFEST")
PROPS
