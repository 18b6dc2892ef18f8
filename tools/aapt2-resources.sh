#!/usr/bin/env bash
# aapt2-resources.sh -- resources step of the app module (exec-maven-plugin, generate-sources).
# Compiles src/main/res and the res/ of every AAR unpacked by the android-libs module with
# Debian's aapt2 (package aapt), then links them against Android 14's framework resources:
#   OUT/r/**/R.java     R of the app package (aapt2) and, with the same ids, of every library
#                       package (tools/library-r.py: only the symbols of the library's R.txt)
#   OUT/resources.ap_   binary resources.arsc + res/ + AndroidManifest.xml: Robolectric's
#                       android_resource_apk (see com/android/tools/test_config.properties)
# Environment (set by the pom): BASEDIR OUT AARS FRAMEWORK
set -euo pipefail
: "${TOOLS:?}" "${BASEDIR:?}" "${OUT:?}" "${AARS:?}" "${FRAMEWORK:?}"
AAPT2=${AAPT2:-aapt2}
command -v "$AAPT2" >/dev/null || { echo "aapt2-resources: aapt2 not found: apt-get install -y aapt" >&2; exit 1; }
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml

rm -rf "$OUT/r" "$OUT/flat"; mkdir -p "$OUT/r" "$OUT/flat"
# -R overlays: the last one given wins, so the libraries first and the app's own res last.
OVERLAYS=()
for d in "$AARS"/*/; do
  n=$(basename "$d")
  if [ -d "${d}res" ] && [ -n "$(ls -A "${d}res")" ]; then
    # Debian's aapt2 (Android 10) predates <macro> (Material >= 1.6 has them): expand them first
    if grep -rlq '<macro' "${d}res"; then python3 "$TOOLS/expand-aapt2-macros.py" "${d}res"; fi
    "$AAPT2" compile --dir "${d}res" -o "$OUT/flat/$n.flata"
    OVERLAYS+=(-R "$OUT/flat/$n.flata")
  fi
done
"$AAPT2" compile --dir "$BASEDIR/src/main/res" -o "$OUT/flat/app.flata"
OVERLAYS+=(-R "$OUT/flat/app.flata")
ASSETS=()
[ -d "$BASEDIR/src/main/assets" ] && ASSETS=(-A "$BASEDIR/src/main/assets")
rc=0
"$AAPT2" link -o "$OUT/resources.ap_" --manifest "$MANIFEST" -I "$FRAMEWORK" \
  --auto-add-overlay --no-version-vectors "${OVERLAYS[@]}" "${ASSETS[@]}" \
  --java "$OUT/r" --output-text-symbols "$OUT/R.txt" 2>"$OUT/aapt2-link.log" || rc=$?
# (Android 14's resources.arsc has a chunk this aapt2 does not know: it warns and goes on)
grep -v "Unknown chunk type '200'" "$OUT/aapt2-link.log" >&2 || true
[ "$rc" -eq 0 ] || { echo "aapt2-resources: aapt2 link failed ($rc)" >&2; exit "$rc"; }
# R of each library package: only the symbols of its R.txt, with the app's ids
python3 "$TOOLS/library-r.py" "$OUT/R.txt" "$AARS" "$OUT/r"
echo "aapt2-resources: $(( ${#OVERLAYS[@]} / 2 )) res folders -> $OUT/resources.ap_"
# R of the app's own module packages (app.ads2.R, notesmodule.R ...): the app's own symbols only
python3 "$TOOLS/module-r.py" "$OUT/R.txt" "$BASEDIR/src/main/res" "$OUT/r" ${MODULE_PACKAGES:-}
