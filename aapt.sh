#!/bin/bash
# Unpack AARs (classes -> target/classes or target/test-classes), then aapt (v1, Debian) for app res +
# AAR res -> target/aapt/resources.ap_ + R.java for the app package; R for the extra packages ($1) and the
# AAR packages as stubs whose type classes extend the app R's; R2 (same constants) for the app packages.
set -euo pipefail
app_pkgs=(${1//:/ }) t=${AAPT_TARGET:-$PWD/target}; out=$t/aapt gen=$t/generated-sources/r
for kind in aar aar-test; do
  cls=$t/classes; [ $kind = aar-test ] && cls=$t/test-classes
  mkdir -p "$cls"
  for a in "$t/$kind"/*.aar; do
    [ -f "$a" ] || continue
    d=${a%.aar}; rm -rf "$d" && unzip -qo "$a" -d "$d"
    [ "${d##*/}" = arouter-api ] && python3 jetify.py "$d/classes.jar" "$d/classes.jar"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$cls"; done
  done
done
rm -rf "$out" "$gen" && mkdir -p "$out" "$gen"
res=(-S src/main/res) pkgs=("${app_pkgs[@]:1}")
[ -d src/main/assets ] && res+=(-A src/main/assets)
for d in "$t"/aar/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1))
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F "$out/resources.ap_"
cp src/main/AndroidManifest.xml "$out/"
main=${app_pkgs[0]} R=$gen/${app_pkgs[0]//.//}/R.java
[ -f "src/main/java/${main//.//}/Manifest.java" ] && rm -f "$gen/${main//.//}/Manifest.java"  # a committed Manifest stays
sed -i 's/public static final class/public static class/' "$R"
sed 's/^public final class R {/public final class R2 {/' "$R" > "${R%R.java}R2.java"
types=$(sed -n 's/^    public static class \(\w*\) {/\1/p' "$R")
stub() { # package class base
  mkdir -p "$gen/${1//.//}"
  { echo "package $1; public final class $2 {"
    for ty in $types; do echo "  public static final class $ty extends $3.$ty {}"; done; echo "}"; } > "$gen/${1//.//}/$2.java"
}
for p in $(printf '%s\n' "${pkgs[@]}" | sort -u); do [ "$p" != "$main" ] && stub "$p" R "$main.R"; done
for p in "${app_pkgs[@]:1}"; do [ -f "src/main/java/${p//.//}/R2.java" ] || stub "$p" R2 "$main.R2"; done  # a committed R2 stays
