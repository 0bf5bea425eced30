#!/usr/bin/env bash
# Runs the tests inside the program, on the engine stand-in, under Xvfb when there is no display:
# a first run, then a restart on the same workspace for the tests tagged "restart".
set -euo pipefail
top=$(cd "$(dirname "$0")/.." && pwd)
if [ -z "${DISPLAY:-}" ]; then
  exec xvfb-run -a -s "-screen 0 1280x1024x24" bash "$0" "$@"
fi
out="$top/tests/target/run"
rm -rf "$out" "$top/run/configuration/.settings"; mkdir -p "$out"; mkfifo "$out/input"
export OSGJNI_INPUT="$out/input"
for phase in first restart; do
  echo "== tests, $phase run"
  OSGJNI_LOG="$out/record-$phase.txt" DEBUGGER_TESTS_PHASE=$phase timeout 1200 "$top/start.sh" --no-build --data "$out/workspace" \
    --bundles "$top/tests/target/bundles" --bundles "$top/examples/target" -- -application com.intel.debugger.ui.tests
done
