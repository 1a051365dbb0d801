#!/bin/bash
# Android build steps Maven has no plugin for: unpack the AARs onto the class path, make R and the
# resource apk with Debian's aapt, and write the files Robolectric reads from the test class path.
# Arguments: the local Maven repository and the android-all version.
set -e
REPO="$1"; ANDROID_ALL="$2"
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/aars/x
RES_ARGS=""; PACKAGES="com.lf.tempcore"
for scope in main test; do
  for aar in $T/aars/$scope/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir=$T/aars/x/$name
    # A test AAR that the app also uses is already unpacked.
    if [ $scope = test ] && [ -e "$T/aars/main/$name.aar" ]; then continue; fi
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    out=$T/classes; [ $scope = test ] && out=$T/test-classes
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -e "$jar" ] && { unzip -q -o "$jar" -d $out -x 'META-INF/*' || [ $? -eq 11 ]; }
    done
    if [ $scope = main ]; then
      [ -d "$dir/res" ] && RES_ARGS="$RES_ARGS -S $dir/res"
      if [ -s "$dir/R.txt" ]; then
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        PACKAGES="$PACKAGES${PACKAGES:+:}$pkg"
      fi
    fi
  done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FRAMEWORK \
  -S src/main/res $RES_ARGS -A src/main/assets -J $T/generated-sources/r --extra-packages "$PACKAGES" \
  -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.jalrinex.android.povertyrelief
PROPS
# RxJava looks up android.os.Build\$VERSION on the JVM's class path; under Surefire that copy of
# android-all must not hold it (the sandbox's copy still does).
if [ ! -e $T/android-all-novers.jar ]; then
  cp "$REPO/org/robolectric/android-all/$ANDROID_ALL/android-all-$ANDROID_ALL.jar" $T/android-all-novers.jar
  zip -q -d $T/android-all-novers.jar 'android/os/Build$VERSION.class' || [ $? -eq 12 ]
fi
