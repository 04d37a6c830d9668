#!/bin/bash
# Starts the app under Robolectric with the launcher (src/launcher/java/launcher): builds what is
# needed, then reads the user's actions from standard input.
# Usage: bash tools/start.sh [--fresh] [--wework <userId>] [--latest-version <code>]
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/test-classpath.txt >&2
exec /usr/lib/jvm/temurin-25-jdk-amd64/bin/java \
    -Drobolectric.usePreinstrumentedJars=false --enable-native-access=ALL-UNNAMED \
    --add-opens java.base/java.io=ALL-UNNAMED \
    -Dfile.encoding=UTF-8 \
    -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" launcher.Launcher "$@"
