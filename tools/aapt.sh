#!/usr/bin/env bash
# Resource step of the Maven build (runs in generate-sources, after maven-dependency-plugin's
# build-classpath has written the AAR lists target/aar-main.txt (compile/runtime/provided scope)
# and target/aar-all.txt (plus test scope), in Maven's resolution order).
#  0. every AAR is unzipped (jar xf; plexus-archiver has no 'aar' unarchiver, so
#     dependency:unpack-dependencies fails with "No such archiver: 'aar'") into
#     target/aars/<groupId path>/<artifactId>/<version>/.
#  1. aapt (Debian aapt 10 = aapt1) packages src/main/res + every AAR's res/ into target/app.ap_
#     against framework-res.apk (API 29), and generates R.java for every AAR package.
#  2. R.java for packages that have a hand-written R in src/main/java (the app's) is dropped;
#     the library R classes go to target/generated-sources/aapt.
#  3. Each AAR's classes.jar and libs/*.jar are extracted into target/classes (main AARs) or
#     target/test-classes (test-only AARs, e.g. androidx.test:monitor from Robolectric).
#  4. target/test-classes/com/android/tools/test_config.properties tells Robolectric where the
#     manifest and the resource apk are.
set -euo pipefail
BASE=$(cd "$1" && pwd); T=$(mkdir -p "$2" && cd "$2" && pwd); REPO=$(cd "$3" && pwd)
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_RES=$BASE/src/main/res
APP_ASSETS=$BASE/src/main/assets
AARS=$T/aars
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "missing $FRAMEWORK_RES: apt-get install android-framework-res" >&2; exit 1; }

# "$REPO/androidx/core/core/1.6.0/core-1.6.0.aar" -> "$AARS/androidx/core/core/1.6.0"
aar_dir() { local rel=${1#"$REPO"/}; echo "$AARS/$(dirname "$rel")"; }
list() { [ -s "$1" ] && tr ':' '\n' < "$1" | sed '/^$/d' || true; }
# AAR res/ is written for aapt2; rewrite the few constructs aapt1 rejects (in the unpacked copy):
#  - <id name="x"/> (aapt2 shorthand)           -> <item type="id" name="x"/>
#  - <attr name="android:foo" format="..."/> inside a styleable -> no format (aapt1: "already defined")
#  - @id/x used before its @+id/x (aapt1: "No resource found") -> every @id/@+id name of the AAR is
#    declared in res/values/zz-aapt1-ids.xml
sanitize() {
  [ -d "$1/res" ] || return 0
  local ids
  ids=$(grep -rhoE '@\+?id/[A-Za-z0-9_.]+' "$1/res" --include='*.xml' | sed 's/.*id\///' | sort -u || true)
  if [ -n "$ids" ]; then
    mkdir -p "$1/res/values"
    { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
      printf '    <item type="id" name="%s"/>\n' $ids; echo '</resources>'; } > "$1/res/values/zz-aapt1-ids.xml"
  fi
  find "$1/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
    s{<id(\s+name="[^"]*")\s*/>}{<item type="id"$1/>}g;
    s{<id(\s+name="[^"]*")\s*>\s*</id>}{<item type="id"$1/>}g;
    s{(<attr\b[^>]*?)\s+format="[^"]*"([^>]*\bname="android:[^"]*")}{$1$2}g;
    s{(<attr\b[^>]*\bname="android:[^"]*"[^>]*?)\s+format="[^"]*"}{$1}g;
  '
}
mapfile -t MAIN < <(list "$T/aar-main.txt")
mapfile -t ALL < <(list "$T/aar-all.txt")
for a in "${ALL[@]}"; do
  d=$(aar_dir "$a")
  if [ ! -f "$d/.unpacked" ] || [ "$a" -nt "$d/.unpacked" ]; then
    rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "$a"); sanitize "$d"; touch "$d/.unpacked"
  fi
done

# -S order: aapt1 gives the LEFTMOST -S the highest priority; app first, then AARs in Maven's
# resolution order (a library before the libraries it depends on, mostly).
SARGS=(-S "$APP_RES"); PKGS=()
for a in "${MAIN[@]}"; do
  d=$(aar_dir "$a")
  [ -d "$d" ] || { echo "not unpacked: $a ($d)" >&2; exit 1; }
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then SARGS+=(-S "$d/res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && PKGS+=("$p")
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
AARGS=(); [ -d "$APP_ASSETS" ] && AARGS=(-A "$APP_ASSETS")

# androidx.core >= 1.7 declares <attr name="android:lStar"/> (API 31); framework-res.apk is API 29.
# When an AAR needs it, a one-attribute "android" package (built here with aapt -x, pinned to the
# real API 31 id 0x01010647) is added as a second -I; aapt merges it into package 0x01.
IARGS=(-I "$FRAMEWORK_RES")
if grep -rqs --include='*.xml' 'name="android:lStar"' "${SARGS[@]/#-S/}" 2>/dev/null; then
  stub=$T/lstar-stub; rm -rf "$stub"; mkdir -p "$stub/res/values"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$stub/AndroidManifest.xml"
  cat > "$stub/res/values/attrs.xml" <<'XML'
<resources>
    <attr name="lStar" format="float"/>
    <public type="attr" name="lStar" id="0x01010647"/>
</resources>
XML
  "$AAPT" package -f -x -M "$stub/AndroidManifest.xml" -S "$stub/res" -F "$stub/lstar-stub.apk"
  IARGS+=(-I "$stub/lstar-stub.apk")
fi

rm -rf "$T/aapt-r" "$T/generated-sources/aapt"; mkdir -p "$T/aapt-r" "$T/generated-sources/aapt"
set -x
"$AAPT" package -f -m --auto-add-overlay --non-constant-id --no-version-vectors \
  -M "$MANIFEST" "${SARGS[@]}" "${AARGS[@]}" "${IARGS[@]}" \
  -J "$T/aapt-r" ${EXTRA:+--extra-packages "$EXTRA"} -F "$T/app.ap_" \
  2> >(grep -v '^ResourceType W .*\(entry count inconsistent\|beyond type entryCount\)' >&2)
{ set +x; } 2>/dev/null

# keep only R.java of packages with no hand-written R.java in src/main/java
(cd "$T/aapt-r" && find . -name R.java) | while read -r r; do
  if [ -f "$BASE/src/main/java/$r" ]; then continue; fi
  mkdir -p "$T/generated-sources/aapt/$(dirname "$r")"; cp "$T/aapt-r/$r" "$T/generated-sources/aapt/$r"
done
echo "aapt: $(find "$T/generated-sources/aapt" -name R.java | wc -l) library R classes, ${#SARGS[@]} -S args"

# AAR jars onto the class path
extract() { # jar destdir
  mkdir -p "$2"; (cd "$2" && jar xf "$1"); rm -rf "$2/META-INF/MANIFEST.MF"
}
stamp=$T/aars/.extracted; mkdir -p "$stamp"
is_main() { local x; for x in "${MAIN[@]}"; do [ "$x" = "$1" ] && return 0; done; return 1; }
for a in "${ALL[@]}"; do
  d=$(aar_dir "$a"); dest=$T/classes; is_main "$a" || dest=$T/test-classes
  key=$(echo "$d|$dest" | md5sum | cut -c1-16)
  [ -f "$stamp/$key" ] && [ -d "$dest" ] && continue
  for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && extract "$j" "$dest"; done
  touch "$stamp/$key"
done

# Robolectric build-system API (read by org.robolectric.internal.DefaultManifestFactory)
mkdir -p "$T/test-classes/com/android/tools"
PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$T/app.ap_
android_custom_package=$PKG
PROPS
