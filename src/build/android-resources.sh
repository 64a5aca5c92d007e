#!/usr/bin/env bash
# Build step run by Maven (antrun, generate-sources): unpacks the .aar libraries that
# maven-dependency-plugin copied to target/aars, rewrites their aapt2-style res/ so that Debian's
# aapt v1 reads it, puts their classes into target/classes, and runs aapt once over the app and
# the libraries. Output: R.java with final ids, a thin R for each library package, and the
# resource apk (with the assets) that Robolectric loads.
set -euo pipefail
target=$1
framework=$2
gen=$target/generated-sources/aapt
mkdir -p "$target/aar" "$gen" "$target/classes" "$target/android"

res_args=()
packages=()
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$target/aar/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*"\s+(name="android:[^"]*")#<attr \1#g' {} +
      find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes"
    for jar in "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
    done
  fi
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1):$dir/R.txt")
  fi
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -A src/main/assets -I "$framework" -J "$gen" -F "$target/android/resources.ap_"

# The app's R keeps final ids; its nested classes become non-final so that each library's R can
# extend them and read the merged ids under its own package name.
app_r=$gen/tai/korean/dramas/R.java
sed -i 's/public static final class/public static class/' "$app_r"
for entry in "${packages[@]}"; do
  pkg=${entry%%:*}
  [ "$pkg" = tai.korean.dramas ] && continue
  out=$gen/${pkg//.//}/R.java
  mkdir -p "$(dirname "$out")"
  {
    echo "package $pkg;"
    echo "public final class R {"
    for type in $(awk '{print $2}' "${entry#*:}" | sort -u); do
      echo "  public static final class $type extends tai.korean.dramas.R.$type {}"
    done
    echo "}"
  } > "$out"
done
