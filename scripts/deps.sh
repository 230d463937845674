#!/usr/bin/env bash
# Run by the build (pom.xml, initialize) with coursier's class path as $1: fetches the Android
# libraries, unzips their classes into target/deps (main) and target/deps-test, merges their
# resources with the app's through Debian's aapt and compiles the R classes into target/deps.
set -euo pipefail
T=target; FW=/usr/share/android-framework-res/framework-res.apk
MAIN=(androidx.activity:activity-compose:1.9.3 androidx.compose.ui:ui:1.7.6
  androidx.compose.foundation:foundation:1.7.6 androidx.compose.material3:material3:1.3.1
  androidx.compose.material:material-icons-core:1.7.6 androidx.navigation:navigation-compose:2.8.5
  androidx.hilt:hilt-navigation-compose:1.2.0 com.google.dagger:hilt-android:2.56.2
  io.coil-kt:coil-compose:2.7.0 androidx.browser:browser:1.8.0 androidx.core:core-splashscreen:1.0.1
  com.squareup.retrofit2:converter-gson:2.11.0 org.jetbrains.kotlin:kotlin-stdlib:2.2.21
  androidx.lifecycle:lifecycle-{viewmodel-compose,viewmodel-ktx,runtime-compose,livedata,process}:2.8.7)
TEST=(androidx.compose.ui:ui-test-junit4:1.7.6)
fetch() { java -cp "$1" coursier.cli.Coursier fetch -q -A aar,jar --reconciliation '*:*:relaxed' "${@:2}"; }
unpack() { # unpack LIST DIR: each jar, and each AAR's classes.jar, into DIR
  while read -r f; do
    if [[ $f == *.aar ]]; then unzip -qqo "$f" classes.jar -d $T/aar 2>/dev/null || continue; f=$T/aar/classes.jar; fi
    unzip -qqo "$f" -x module-info.class 'META-INF/versions/*' -d "$2" 2>/dev/null || [ $? = 11 ]
  done < "$1"
}
if [ ! $T/deps.done -nt "$0" ]; then  # again whenever this script (its library list) changes
  rm -rf $T/deps $T/deps-test; mkdir -p $T/deps $T/deps-test
  fetch "$1" "${MAIN[@]}" > $T/main.txt
  fetch "$1" "${MAIN[@]}" "${TEST[@]}" | grep -vxFf $T/main.txt > $T/test.txt
  unpack $T/main.txt $T/deps; unpack $T/test.txt $T/deps-test
  rm -rf $T/res; n=0
  for a in $(grep '\.aar$' $T/main.txt); do  # library resources, made readable to Android 10's aapt
    mkdir -p $T/res/$n; unzip -qqo "$a" 'res/*' AndroidManifest.xml -d $T/res/$n 2>/dev/null || true
    sed -n 's/.*package="\([^"]*\)".*/\1/p' $T/res/$n/AndroidManifest.xml | head -1 > $T/res/$n/pkg
    rm -rf $T/res/$n/res/*-v{30,31,32,33,34,35,36}
    find $T/res/$n -name '*.xml' -exec sed -i -e 's/<id name="\([^"]*\)"\s*\/>/<item name="\1" type="id"\/>/g' -e '/android:lStar/d' {} +
    n=$((n+1))
  done
  touch $T/deps.done
fi
rm -rf $T/gen; mkdir -p $T/gen
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml -S src/main/res \
  $(for r in $T/res/*/res; do [ -d "$r" ] && echo "-S $r"; done) -I $FW -J $T/gen -F $T/resources.ap_ \
  --extra-packages "$(cat $T/res/*/pkg | sort -u | paste -sd:)"
javac -nowarn -d $T/deps $(find $T/gen -name R.java)
mkdir -p $T/deps-test/com/android/tools
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.app.bigmumbai\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$T/resources.ap_" > $T/deps-test/com/android/tools/test_config.properties
