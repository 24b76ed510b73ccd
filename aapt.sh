#!/bin/bash
# Run by Maven before compile: puts the classes of the AARs that dependency:copy-dependencies
# copied into target/aar on the classpath (target/classes), makes R for the app and for each
# library with Debian's aapt, and tells Robolectric where the manifest and resources are.
set -e
cd target
res=() packages=()
for aar in aar/*.aar; do
  dir=${aar%.aar}
  unzip -qo "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d classes; fi
  if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
done
mkdir -p generated-sources/r test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -I /usr/share/android-framework-res/framework-res.apk \
  -J generated-sources/r -F resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$(realpath ../src/main/AndroidManifest.xml)" "$PWD/resources.ap_" com.dstukalov.videoconverter \
  > test-classes/com/android/tools/test_config.properties
