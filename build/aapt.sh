#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): unpacks the AARs that Maven copied to
# target/aar, puts their classes on the class path (target/classes; androidx.test's on the
# test class path), then runs Debian's aapt over the manifest, src/main/res and the AARs' res/.
# It writes R for the app, for the module R packages the code imports, R2 for ButterKnife's
# annotations, R for each AAR with resources, and target/resources.ap_ for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
GEN=$T/generated-sources/aapt
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_R=com.cmcc.hbb.android.phone.teachers
MODULES="com.welririo.teachers com.app.cmandroid.phone.worknotification com.cmcc.hbb.android.phone.integral com.cmcc.hbb.android.phone.teachers.lovepoints"
R2_MODULES="com.app.cmandroid.phone.worknotification com.cmcc.hbb.android.phone.integral com.cmcc.hbb.android.phone.teachers.lovepoints"

mkdir -p $T/classes $T/test-classes $T/aar-classes $T/aar-test-classes $GEN
res=()
packages=$MODULES
for aar in $T/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$T/aar-unpacked/$name
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        out=$T/aar-classes
        case $name in monitor-*|espresso-*) out=$T/aar-test-classes ;; esac
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
        done
    fi
    case $name in core-1.0.0|monitor-*|espresso-*) continue ;; esac   # classes only
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res+=(-S "$dir/res")
        packages="$packages $(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"
    fi
done

cp -r $T/aar-classes/. $T/classes/
cp -r $T/aar-test-classes/. $T/test-classes/

echo "aapt: R for $APP_R and $packages"
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I $FRAMEWORK -J $GEN -F $T/resources.ap_ \
    --custom-package $APP_R --extra-packages "$(echo $packages | tr ' ' ':')"

# The app keeps its own Manifest class (Manifest.permission); aapt's copy would clash with it.
find $GEN -name Manifest.java -delete

for module in $R2_MODULES; do
    dir=$GEN/$(echo $module | tr . /)
    sed -e 's/\bclass R\b/class R2/' "$dir/R.java" > "$dir/R2.java"
done
echo "aapt: wrote $(find $GEN -name 'R*.java' | wc -l) R classes and $T/resources.ap_"
