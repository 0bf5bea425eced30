#!/usr/bin/env bash
# Starts the debugger GUI: the RCP application in Equinox with both bundles, on the engine
# stand-in (stubs/osgjni). Builds first unless --no-build is given.
#   ./start.sh [--no-build] [--data DIR] [--bundles DIR]... [-- extra program arguments]
# OSGJNI_INPUT names the stand-in's input and OSGJNI_LOG its record (see README).
set -euo pipefail
top=$(cd "$(dirname "$0")" && pwd)
build=1; data="$top/run/workspace"; extra_dirs=()
while [ $# -gt 0 ]; do
  case "$1" in
    --no-build) build=0 ;;
    --data) data=$2; shift ;;
    --bundles) extra_dirs+=("$2"); shift ;;
    --) shift; break ;;
    *) echo "unknown option $1" >&2; exit 2 ;;
  esac
  shift
done

if [ $build = 1 ]; then
  (cd "$top" && mvn -B -q package -DskipTests)
fi
mkdir -p "$top/run/lib"
bash "$top/stubs/osgjni/build.sh" "$top/run/lib/libOsgJni.so"

plugins="$top/runtime/target/plugins"
conf="$top/run/configuration"
# Written anew each start, but the configuration-scope preferences (.settings) are kept.
mkdir -p "$conf"; find "$conf" -mindepth 1 -maxdepth 1 ! -name .settings -exec rm -rf {} +
framework=$(ls "$plugins"/org.eclipse.osgi-*.jar)
launcher=$(ls "$plugins"/org.eclipse.equinox.launcher-*.jar)

# Every jar with a Bundle-SymbolicName is installed; the framework and the launcher are not.
entries=()
for jar in "$plugins"/*.jar $(for d in ${extra_dirs[@]+"${extra_dirs[@]}"}; do ls "$(cd "$d" && pwd)"/*.jar; done); do
  case "$jar" in "$framework"|"$launcher") continue ;; esac
  name=$(unzip -p "$jar" META-INF/MANIFEST.MF 2>/dev/null | tr -d '\r' | sed -n 's/^Bundle-SymbolicName: *\([^;]*\).*/\1/p')
  [ -n "$name" ] || continue
  case "$jar" in "$plugins"/*) ref="reference:file:$(basename "$jar")" ;; *) ref="reference:file:$jar" ;; esac
  case "$name" in
    org.apache.felix.scr|org.eclipse.equinox.common|org.eclipse.equinox.event) ref="$ref@2:start" ;;
    org.eclipse.core.runtime) ref="$ref@4:start" ;;
  esac
  entries+=("$ref")
done
{
  echo "osgi.bundles=$(IFS=,; echo "${entries[*]}")"
  echo "osgi.bundles.defaultStartLevel=4"
  echo "eclipse.application=com.intel.debugger.ui.rcp.application"
  echo "eclipse.ignoreApp=false"
  echo "osgi.checkConfiguration=true"
} > "$conf/config.ini"

exec java -Dosgi.framework="file:$framework" -Djava.library.path="$top/run/lib" \
  -jar "$launcher" -configuration "$conf" -data "$data" -consoleLog "$@"
