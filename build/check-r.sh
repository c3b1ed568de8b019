#!/usr/bin/env bash
# Lists every R.<type>.<name> that src/main/java names (android.R aside) and is missing from the
# R classes aapt generated (run build/android.sh first). Prints nothing and exits 0 when all exist.
set -euo pipefail
cd "$(dirname "$0")/.."
R=target/generated-sources/r
missing=0
while read -r type name; do
  for pkg in landaZo/core landaZo/common; do
    awk -v t="$type" -v n="$name" '
      $0 ~ "public static final class " t " " { inside = 1; next }
      inside && /^    }/ { inside = 0 }
      inside && $0 ~ ("[ \\]]" n " ?=") { found = 1 }
      END { exit !found }' "$R/$pkg/R.java" || { echo "missing in $pkg: R.$type.$name"; missing=1; }
  done
done < <(grep -rhoP '(?<![\w.])R\.\w+\.\w+' src/main/java | sed 's/^R\.//; s/\./ /' | sort -u)
exit $missing
