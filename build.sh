set -e
npm ci
mvn -q dependency:copy-dependencies
L=target/dependency
C=node_modules/@capacitor/android/capacitor/src/main
for a in $L/*.aar; do
    unzip -qo $a -d ${a%.aar}
    unzip -qo ${a%.aar}/classes.jar -d target/classes
done
sed -i 's/<id name=/<item type="id" name=/' $L/*/res/values/values.xml
mkdir -p target/src
cp -r src/main/java/. $C/java/. target/src
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $(printf ' -S %s' src/main/res $C/res $L/*/res) \
    -A src/main/assets -A $C/assets -I $L/android-all-*.jar -J target/src -F target/app.apk --custom-package com.getcapacitor.android \
    --extra-packages $(grep -ho 'package="[^"]*' $L/*/AndroidManifest.xml | cut -c10- | paste -sd:)
mvn "$@"
