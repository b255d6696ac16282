#!/usr/bin/env bash
# The start command: builds the app, then runs it under Robolectric (LaunchApp), reading one
# command a line from the file given as the first argument, or from standard input.
#   bash scripts/start.sh [commands.txt]
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/test-classpath.txt -Dmdep.includeScope=test >&2 </dev/null
exec java -Xmx3g -Drobolectric.usePreinstrumentedJars=false \
  -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" \
  com.quaravia.mahjongaccounting.LaunchMain "$@"
