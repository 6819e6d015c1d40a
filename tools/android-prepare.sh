#!/usr/bin/env bash
# Android build steps that Maven cannot do itself. Run by maven-antrun-plugin in generate-sources,
# after maven-dependency-plugin:build-classpath wrote target/aars/{main,test}.txt (AAR paths, ':'-separated,
# in Maven's resolution order).
#   $1 = project basedir   $2 = build dir (target)   $3 = app package (package of the app's R class)
# Does:
#   1. unpacks every AAR to target/aars/{main,test}/NNN-<artifact>-<version>/ (NNN keeps Maven's order)
#   2. extracts each AAR's classes.jar (+ libs/*.jar) into target/classes (main) or target/test-classes (test)
#   3. aapt: target/generated-sources/aapt/<app package>/R.java, plus a small R.java for every AAR package,
#            and target/app-res.apk (compiled manifest, resources.arsc, res/, assets/)
#   4. writes target/test-classes/com/android/tools/test_config.properties for Robolectric
# Resource sources are linked from sanitized copies (see aapt2_to_aapt1 and drop_newer_than_29).
set -euo pipefail
BASE=$1
OUT=$2
PKG=$3
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
SRC_MANIFEST=$BASE/src/main/AndroidManifest.xml
MANIFEST=$OUT/AndroidManifest.xml
GEN=$OUT/generated-sources/aapt
APK=$OUT/app-res.apk

command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW not found: apt-get install android-framework-res" >&2; exit 1; }

extract() { # zip dest [unzip args...]
  local zip=$1 dest=$2; shift 2
  mkdir -p "$dest"
  if command -v unzip >/dev/null; then
    unzip -q -o "$zip" -d "$dest" "$@"
  else # the JDK's jar tool (slower): no exclusion support, fine here
    (cd "$dest" && "${JAVA_HOME:-/usr}/bin/jar" xf "$zip")
  fi
}

# AARs are built with aapt2, which accepts a few forms that aapt 1 rejects. Rewrite them in the unpacked copy:
#   <id name="x"/>                              -> <item type="id" name="x"/>   ("Found tag id where item is expected")
#   <attr format="float" name="android:alpha"/> -> <attr name="android:alpha"/> ("Attribute android:alpha has already been defined")
#   <dimen name="x">30%</dimen>                 -> <item type="dimen" format="fraction" name="x">30%</item> ("Fraction types not allowed")
#   ="@id/x" in layouts etc. (forward reference)  -> ="@+id/x"                   ("No resource found that matches the given name")
aapt2_to_aapt1() {
  local res=$1
  [ -d "$res" ] || return 0
  find "$res" -path '*/values*/*.xml' -type f -print0 | xargs -0 -r sed -i -E \
    -e 's#<id( +name="[^"]*")[[:space:]]*/>#<item type="id"\1/>#g' \
    -e 's#<id( +name="[^"]*")[[:space:]]*>[[:space:]]*</id>#<item type="id"\1/>#g' \
    -e 's#<attr +format="[^"]*" +name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr +name="(android:[^"]*)" +format="[^"]*"#<attr name="\1"#g' \
    -e 's#<dimen( +name="[^"]*")>([-0-9.]+%p?)</dimen>#<item type="dimen" format="fraction"\1>\2</item>#g'
  find "$res" -name '*.xml' -type f ! -path '*/values*/*' -print0 | xargs -0 -r sed -i -e 's#="@id/#="@+id/#g'
}

# The only framework to link against is Debian's API-29 framework-res.apk. Resources that need a newer one
# cannot link, so in the copies that aapt reads (app res, manifest, AAR res):
#   - resource directories qualified -v30 and up are dropped (at run time the unqualified ones are used)
#   - android:NAME="..." attributes and <item name="android:NAME"> style items are dropped when NAME is not an
#     attribute of the API-29 framework (e.g. android:dataExtractionRules, android:windowSplashScreenBackground);
#     the removed text is replaced by as many newlines as it spanned, so aapt's line numbers stay right.
#   <attr name="android:NAME"/> in <declare-styleable> is left alone: code reads R.styleable.X_android_NAME
#   (that is why androidx.core >= 1.7, which declares android:lStar, cannot be used).
FW_ATTRS=$OUT/framework-attrs.txt
if [ ! -s "$FW_ATTRS" ] || [ "$FW" -nt "$FW_ATTRS" ]; then
  aapt dump resources "$FW" | sed -n 's/^ *spec resource 0x[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' | sort -u > "$FW_ATTRS"
fi
PERL_STRIP='
  BEGIN { local $/ = "\n"; open my $f, "<", $ENV{FW_ATTRS} or die; while (<$f>) { chomp; $ok{$_} = 1 } }
  sub keep { my ($name, $text) = @_; return $text if $ok{$name};
             print STDERR "android-prepare: $ARGV: dropped android:$name (not in API 29)\n";
             return "\n" x ($text =~ tr/\n//) }
  s{(<!--.*?-->)|(\s+android:([A-Za-z_][A-Za-z0-9_]*)\s*=\s*"[^"]*")}{defined $1 ? $1 : keep($3, $2)}gse;
  s{(<!--.*?-->)|(<item\s+name="android:([A-Za-z_][A-Za-z0-9_]*)"[^>]*?(?:/>|>.*?</item>))}{defined $1 ? $1 : keep($3, $2)}gse;
'
export FW_ATTRS
strip_unknown_android_attrs() { perl -0777 -i -pe "$PERL_STRIP" "$@"; }
drop_newer_than_29() { # res dir
  local res=$1 d
  [ -d "$res" ] || return 0
  for d in "$res"/*-v*; do
    if [ -d "$d" ] && [[ "$d" =~ -v([0-9]+)$ ]] && [ "${BASH_REMATCH[1]}" -gt 29 ]; then
      echo "android-prepare: dropped ${d#"$OUT"/} (needs API > 29)" >&2
      rm -rf "$d"
    fi
  done
  find "$res" -name '*.xml' -type f -print0 | xargs -0 -r perl -0777 -i -pe "$PERL_STRIP"
}

list_zip() { # zip -> entry names
  if command -v unzip >/dev/null; then unzip -Z1 "$1"; else "${JAVA_HOME:-/usr}/bin/jar" tf "$1"; fi
}

# $1 = main|test, $2 = class output dir
unpack_aars() {
  local kind=$1 classes=$2 list=$OUT/aars/$1.txt i=0 aar name dest jar
  local -a aar_files=() names=()
  mkdir -p "$OUT/aars/$kind" "$classes"
  if [ -s "$list" ]; then
    IFS=: read -r -a aar_files < "$list" || true   # no trailing newline: read returns 1
  fi
  for aar in "${aar_files[@]}"; do
    [ -n "$aar" ] || continue
    i=$((i + 1))
    names+=("$(printf '%03d-%s' "$i" "$(basename "$aar" .aar)")")
  done
  # incremental builds: an AAR that left the list (version change, new order) takes its classes with it
  for dest in "$OUT/aars/$kind"/*/; do
    dest=${dest%/}
    [ -d "$dest" ] || continue
    if [[ " ${names[*]:-} " != *" $(basename "$dest") "* ]]; then
      [ -f "$dest/.classes" ] && (cd "$classes" && tr '\n' '\0' < "$dest/.classes" | xargs -0 -r rm -f)
      rm -rf "$dest"
    fi
  done
  i=0
  for aar in "${aar_files[@]}"; do
    [ -n "$aar" ] || continue
    dest=$OUT/aars/$kind/${names[$i]}
    i=$((i + 1))
    if [ ! -f "$dest/.stamp" ] || [ "$aar" -nt "$dest/.stamp" ]; then
      rm -rf "$dest"
      extract "$aar" "$dest"
      : > "$dest/.classes"
      for jar in "$dest/classes.jar" "$dest"/libs/*.jar; do
        if [ -f "$jar" ]; then
          extract "$jar" "$classes"
          list_zip "$jar" | grep -v '/$' >> "$dest/.classes" || true
        fi
      done
      rm -f "$classes/META-INF/MANIFEST.MF"
      aapt2_to_aapt1 "$dest/res"
      if [ "$kind" = main ]; then drop_newer_than_29 "$dest/res" 2> "$dest/.sanitized.log"; fi
      touch "$dest/.stamp"
    fi
  done
}

unpack_aars main "$OUT/classes"
unpack_aars test "$OUT/test-classes"

# The app's res and manifest are linked from sanitized copies (target/res-app, target/AndroidManifest.xml):
# aapt errors name the copy, at the same relative path and line as in src/main.
rm -rf "$OUT/res-app"
mkdir -p "$OUT/res-app"
[ -d "$BASE/src/main/res" ] && cp -R "$BASE/src/main/res/." "$OUT/res-app/"
drop_newer_than_29 "$OUT/res-app"
cp "$SRC_MANIFEST" "$MANIFEST"
if ! tr '\n' ' ' < "$MANIFEST" | grep -q '<manifest[^>]*package='; then  # AGP 7+ keeps the package in the build file ("namespace")
  sed -i -E "0,/<manifest/s//<manifest package=\"$PKG\"/" "$MANIFEST"
fi
strip_unknown_android_attrs "$MANIFEST"

rm -rf "$GEN" "$APK"
mkdir -p "$GEN"
# App resources first: with several -S, the leftmost directory wins on a clash; then the libraries in
# Maven's class path order (depth-first, in declaration order).
args=(package -f -m --auto-add-overlay --no-version-vectors
      -M "$MANIFEST" -I "$FW" -J "$GEN" -F "$APK" -S "$OUT/res-app")
[ -d "$BASE/src/main/assets" ] && args+=(-A "$BASE/src/main/assets")
# `app.R`: some files of the app import the app's resources under the package `app`, and one the showcase library R
pkgs=(app cc.norrozo.showcaselib)
declare -A seen=([app]=1 [cc.norrozo.showcaselib]=1)
for dir in "$OUT"/aars/main/*/; do
  dir=${dir%/}
  [ -d "$dir" ] || continue
  # the old support library (28.0.0, constraint-layout 1.1.3) declares the same attrs as AndroidX with other
  # formats: only its classes are used; its R fields resolve to the AndroidX resources of the same name
  if [[ "$(basename "$dir")" =~ -28\.0\.0$|constraint-layout-1\.1\.3$ ]]; then
    :
  elif [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    args+=(-S "$dir/res")
  fi
  if [ -d "$dir/assets" ] && [ -n "$(ls -A "$dir/assets")" ]; then
    args+=(-A "$dir/assets")
  fi
  if [ -f "$dir/AndroidManifest.xml" ]; then
    p=$(tr '\n' ' ' < "$dir/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
    if [ -n "$p" ] && [ "$p" != "$PKG" ] && [ -z "${seen[$p]:-}" ]; then
      seen[$p]=1
      pkgs+=("$p")
    fi
  fi
done

printf '%q ' aapt "${args[@]}" > "$OUT/aapt-command.txt"; echo >> "$OUT/aapt-command.txt"
aapt "${args[@]}"

# R classes for the library packages, so that AAR code finds <its package>.R$<type>.<name> at run time.
# (aapt --extra-packages would write a full copy of the app's R for each of them: 45 copies, 78 MB of Java,
# ~10 s more javac per build.) Instead each library R$<type> extends the app's R.<type>: the JVM resolves a
# static field through superclasses, and javac/kotlinc accept pkg.R.type.name on the subclass.
APP_R=$GEN/${PKG//.//}/R.java
types=$(sed -n 's/^ *public static final class \([a-z_]*\) *{.*/\1/p' "$APP_R")
sed -i -E 's/^( *)public static final class ([a-z_]+) *\{/\1public static class \2 {/' "$APP_R"
for p in "${pkgs[@]}"; do
  mkdir -p "$GEN/${p//.//}"
  {
    echo "/* generated by tools/android-prepare.sh: the resources of $p, linked into $PKG */"
    echo "package $p;"
    echo "public final class R {"
    echo "  private R() {}"
    for t in $types; do echo "  public static final class $t extends $PKG.R.$t { private $t() {} }"; done
    echo "}"
  } > "$GEN/${p//.//}/R.java"
done

# BuildConfig, as the Android build would write it (isReleaseMode is the app's own build field)
cat > "$GEN/${PKG//.//}/BuildConfig.java" <<EOF
/* generated by tools/android-prepare.sh */
package $PKG;
public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "$PKG";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 884;
  public static final String VERSION_NAME = "8.8.4";
  public static final boolean isReleaseMode = false;
}
EOF

mkdir -p "$OUT/test-classes/com/android/tools"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$PKG
EOF
echo "android-prepare: $(ls "$OUT/aars/main" | wc -l) main AARs ($(cat "$OUT"/aars/main/*/.sanitized.log 2>/dev/null | wc -l) API>29 items dropped, see target/aars/main/*/.sanitized.log), $(ls "$OUT/aars/test" | wc -l) test AARs," \
     "$(find "$GEN" -name R.java | wc -l) R.java files, $APK $(du -k "$APK" | cut -f1) KiB"
