#!/bin/bash
# The start command: builds the app and its test classes, then runs io.avt.StartApp, which starts
# AvtApplication and MainActivity under Robolectric and taps the given texts in order.
#   bash tools/start.sh [text to tap ...]      ("BACK" presses the system Back)
# Screenshots and visible texts: target/start/NN.png and NN.txt.
set -e
cd "$(dirname "$0")/.."
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/start-classpath.txt -Dmdep.includeScope=test
exec java -Xmx4g -Drobolectric.usePreinstrumentedJars=false \
    -cp "target/test-classes:target/classes:$(cat target/start-classpath.txt)" io.avt.StartApp "$@"
