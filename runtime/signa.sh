#!/bin/sh
# Starts Signa on the run-time folder the build lays out (runtime/target/signa/plugins).
#   runtime/signa.sh                 the program with an empty window
#   runtime/signa.sh FILE            opens the container FILE
#   runtime/signa.sh -create FILE    a new container with FILE as its main document
# Needs an X display; on a headless machine: xvfb-run -a runtime/signa.sh ...
# SIGNA_WORK (default ~/.signa) holds the configuration and the workspace (preferences);
# SIGNA_VMARGS adds JVM options.
set -e
HERE=$(cd "$(dirname "$0")" && pwd)
PLUGINS=${SIGNA_PLUGINS:-$HERE/target/signa/plugins}
WORK=${SIGNA_WORK:-$HOME/.signa}
[ -d "$PLUGINS" ] || { echo "$PLUGINS is missing: build first (mvn -B verify)" >&2; exit 1; }
OSGI=$(ls "$PLUGINS"/org.eclipse.osgi-*.jar)
LAUNCHER=$(ls "$PLUGINS"/org.eclipse.equinox.launcher-*.jar)

# --- Stand-ins (stubs/) -------------------------------------------------------------------------
# The platform part (002) runs here on the stand-ins of stubs/: the SunMSCAPI provider (its jar on the
# JVM class path, registered by stubs/sunmscapi.java.security), the JNI library signa (MAPI mail into
# SIGNA_WORK/outbox). The stand-in servers (README) write STANDIN_DIR: when its jvm.args is there, the
# "Root"/"CA" stores, the "Windows-MY" PKCS#12, the hosts file and the trust store come from it, and
# its plugin_customization.ini gives the TSA URL. STANDIN_OPTS adds or overrides JVM options.
REPO=$(dirname "$HERE")
STANDIN_DIR=${STANDIN_DIR:-$REPO/stand-in}
STANDIN_OPTS="-Djava.security.properties=$REPO/stubs/sunmscapi.java.security -Djava.library.path=$REPO/stubs/target/native -Dmapi.outbox=$WORK/outbox ${STANDIN_OPTS:-}"
STANDIN_CLASSPATH=${STANDIN_CLASSPATH:-$(ls "$REPO"/stubs/target/stubs-*.jar 2>/dev/null | head -1)}
STANDIN_ARGS=""
if [ -f "$STANDIN_DIR/jvm.args" ]; then
  STANDIN_OPTS="@$STANDIN_DIR/jvm.args $STANDIN_OPTS"
  STANDIN_ARGS="-pluginCustomization $STANDIN_DIR/plugin_customization.ini"
fi
# -------------------------------------------------------------------------------------------------

mkdir -p "$WORK/configuration" "$WORK/outbox"
bundles=""
for j in "$PLUGINS"/*.jar; do
  case $(basename "$j") in
    org.eclipse.osgi-*|org.eclipse.equinox.launcher-*|org.eclipse.equinox.launcher.*) continue ;;
    org.eclipse.equinox.common-*|org.apache.felix.scr-*|org.eclipse.equinox.event-*) s="@2:start" ;;
    org.eclipse.core.runtime-*|org.eclipse.core.net-*) s="@start" ;;
    *) s="" ;;
  esac
  bundles="$bundles${bundles:+,}reference:file:$j$s"
done
cat > "$WORK/configuration/config.ini" <<EOF
osgi.bundles=$bundles
osgi.bundles.defaultStartLevel=4
eclipse.product=lt.meltelix.signa.desktop.product
eclipse.application=lt.meltelix.signa.desktop.application
osgi.splashPath=file:$(ls "$PLUGINS"/lt.meltelix.signa.desktop-*.jar)
osgi.clean=true
clearPersistedState=true
EOF

# The arguments after the launcher's own reach Platform.getApplicationArgs() in order. -showsplash
# shows splash.bmp of osgi.splashPath through the launcher's platform fragment (runtime/pom.xml).
exec java $STANDIN_OPTS $SIGNA_VMARGS -Dosgi.framework="file:$OSGI" \
  -cp "$LAUNCHER${STANDIN_CLASSPATH:+:$STANDIN_CLASSPATH}" org.eclipse.equinox.launcher.Main \
  -showsplash -configuration "$WORK/configuration" -data "$WORK/workspace" -consoleLog $STANDIN_ARGS "$@"
