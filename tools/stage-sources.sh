#!/usr/bin/env bash
# stage-sources.sh OUT SRC_DIR... -- copies the source folders into OUT (one tree), then removes
# every path listed in $EXCLUDES (the pom's build.excludes: paths relative to src/main/java,
# whitespace-separated, globs allowed): what does not compile yet stays out of the build.
set -euo pipefail
out=$1; shift
rm -rf "$out"; mkdir -p "$out"
for d in "$@"; do [ -d "$d" ] && cp -r "$d"/. "$out"/; done
cd "$out"
n=0
for p in ${EXCLUDES:-}; do
  for f in $p; do [ -e "$f" ] && { rm -rf "$f"; n=$((n + 1)); }; done
done
echo "stage-sources: $(find . -name '*.kt' -o -name '*.java' | wc -l) source files, $n excluded"
