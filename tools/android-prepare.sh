#!/usr/bin/env bash
# Android build step run by Maven (exec-maven-plugin, phase generate-sources),
# after maven-dependency-plugin has copied the AARs to target/aars/{main,test}.
#
#  1. explodes each AAR into target/aars/<scope>/<name>/
#  2. unzips its classes.jar (and libs/*.jar) into target/classes (main AARs) or
#     target/test-classes (test-only AARs), so kotlinc, javac and surefire see them
#  3. writes the manifest for tests (app manifest + ComponentActivity)
#  4. runs aapt: R.java for the app package AND every library package that has
#     resources (--extra-packages), plus the binary resources apk that
#     Robolectric loads (target/android/resources.ap_)
#
# needs: bash, unzip, aapt, /usr/share/android-framework-res/framework-res.apk
#        (Debian: apt-get install aapt android-framework-res unzip)
#
# usage: android-prepare.sh <basedir> <build dir> <app package>
set -euo pipefail

base=$1
out=$2
pkg=$3
fw=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

for tool in aapt unzip; do
  command -v "$tool" >/dev/null || { echo "android-prepare: '$tool' missing (apt-get install aapt android-framework-res unzip)" >&2; exit 1; }
done
[ -f "$fw" ] || { echo "android-prepare: $fw missing (apt-get install android-framework-res)" >&2; exit 1; }

aars=$out/aars
mkdir -p "$out/classes" "$out/test-classes" "$out/android" "$out/generated-sources/aapt"

# public attributes of the framework that aapt links against (API 29 for Debian's)
fw_attrs=$out/android/framework-attrs.txt
if [ ! -s "$fw_attrs" ]; then
  aapt dump resources "$fw" \
    | sed -nE 's#.*spec resource 0x[0-9a-f]+ android:attr/([A-Za-z0-9_]+).*#\1#p' | sort -u > "$fw_attrs"
fi

# 1 + 2: explode AARs, merge their classes (skip work when nothing changed)
for scope in main test; do
  dest=$out/classes
  [ "$scope" = test ] && dest=$out/test-classes
  stamp=$out/android/$scope-classes.stamp
  changed=0
  for aar in "$aars/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    d=${aar%.aar}
    if [ ! -f "$d/.exploded" ] || [ "$aar" -nt "$d/.exploded" ]; then
      rm -rf "$d"; mkdir -p "$d"
      unzip -qo "$aar" -d "$d"
      # aapt v1 predates the <id name="x"/> shorthand that AARs built by aapt2 use
      if [ -d "$d/res" ]; then
        find "$d/res" -path '*/values*' -name '*.xml' -exec \
          sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
        # attributes newer than the framework-res we link against (e.g. android:lStar, API 31):
        # declare-styleable entries become local attrs with the same R field name
        # (Styleable_android_x), style items that set them are dropped
        { grep -rhoE 'name="android:[A-Za-z0-9_]+"' "$d/res" || true; } | sed -E 's/name="android:(.*)"/\1/' \
          | sort -u | comm -23 - "$fw_attrs" | while read -r a; do
            find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
              -e "s#<attr name=\"android:$a\"[[:space:]]*/>#<attr name=\"android_$a\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>#g" \
              -e "/<item name=\"android:$a\"/d" {} +
          done
      fi
      touch "$d/.exploded"
      changed=1
    fi
  done
  if [ "$changed" = 1 ] || [ ! -f "$stamp" ] || [ ! -d "$dest/androidx" ]; then
    for d in "$aars/$scope"/*/; do
      for j in "$d"classes.jar "$d"libs/*.jar; do
        if [ -f "$j" ]; then unzip -qo "$j" -d "$dest"; fi
      done
    done
    touch "$stamp"
  fi
done

# 3: the manifest compiled into the resources apk (Robolectric takes the activity list from
#   the apk, not from the text file named in test_config.properties): the app's, plus the
#   activity that androidx.compose.ui:ui-test-manifest would merge in, so that
#   createComposeRule() can launch an empty ComponentActivity
mkdir -p "$out/android/test-manifest"
sed 's#</application>#    <activity android:name="androidx.activity.ComponentActivity" android:exported="true" />\n    </application>#' \
  "$base/src/main/AndroidManifest.xml" > "$out/android/test-manifest/AndroidManifest.xml"

# 4: resources. App res first: with aapt v1 the first -S wins on duplicates.
res_args=()
[ -d "$base/src/main/res" ] && res_args+=(-S "$base/src/main/res")
extra=()
for d in "$aars"/main/*/ "$aars"/test/*/; do
  [ -d "$d" ] || continue
  if [ -d "${d}res" ] && [ -n "$(ls -A "${d}res")" ]; then
    res_args+=(-S "${d}res")
  fi
  # a library needs its own R class if it ships resources (non-empty R.txt)
  if [ -s "${d}R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -n 1)
    [ -n "$p" ] && [ "$p" != "$pkg" ] && extra+=("$p")
  fi
done
extra_joined=$(printf '%s\n' "${extra[@]}" | sort -u | paste -sd: -)

asset_args=()
[ -d "$base/src/main/assets" ] && asset_args+=(-A "$base/src/main/assets")

rm -rf "$out/generated-sources/aapt"; mkdir -p "$out/generated-sources/aapt"
aapt package -f -m --auto-add-overlay \
  -M "$out/android/test-manifest/AndroidManifest.xml" \
  -I "$fw" \
  "${res_args[@]}" "${asset_args[@]}" \
  --extra-packages "$extra_joined" \
  -J "$out/generated-sources/aapt" \
  -F "$out/android/resources.ap_"

echo "android-prepare: R for $pkg + ${#extra[@]} library packages; resources apk $out/android/resources.ap_"
