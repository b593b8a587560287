#!/bin/sh
# Links the manifest and resources into target/app.apk and checks that aapt2's ids equal R.java's.
set -e
R=com/IxraTo/DungeonRestaurant/R.java
rm -rf target && mkdir -p target/gen
javac -d target/classes src/main/java/$R
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml \
  --java target/gen -o target/app.apk target/res.zip
ids() { awk '/final class/ { c = $5 } /final int/ { gsub(/[=;]/, " "); print c "." $5, $6 }' $1 | sort; }
ids src/main/java/$R > target/expected
ids target/gen/$R > target/linked
comm -3 target/expected target/linked | tee target/wrong
echo "$(comm -12 target/expected target/linked | wc -l) passed, $(wc -l < target/wrong) failed"
[ ! -s target/wrong ]
