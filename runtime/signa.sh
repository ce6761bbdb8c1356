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
# The settings of the Windows-host stand-ins and of the stand-in servers, as JVM system properties:
#   platform: the folders of the "Root" and "CA" certificate stores, the "Windows-MY" PKCS#12 file,
#             the MAPI outbox folder; -Djava.security.properties=FILE registering the SunMSCAPI
#             stand-in provider (its jar then also goes on STANDIN_CLASSPATH: the JVM loads it);
#             -Djava.library.path=DIR for the JNI library signa.
#   servers:  -Djdk.net.hosts.file=FILE (the MSSP host name -> 127.0.0.1),
#             -Djavax.net.ssl.trustStore=FILE (the stand-in's TLS certificate),
#             -Declipse.pluginCustomization=FILE (preference defaults such as
#             lt.meltelix.signa.desktop/tsa.url=http://127.0.0.1:PORT/...).
STANDIN_OPTS=${STANDIN_OPTS:-}
STANDIN_CLASSPATH=${STANDIN_CLASSPATH:-}
# -------------------------------------------------------------------------------------------------

mkdir -p "$WORK/configuration"
bundles=""
for j in "$PLUGINS"/*.jar; do
  case $(basename "$j") in
    org.eclipse.osgi-*|org.eclipse.equinox.launcher-*) continue ;;
    org.eclipse.equinox.common-*|org.apache.felix.scr-*|org.eclipse.equinox.event-*) s="@2:start" ;;
    org.eclipse.core.runtime-*) s="@start" ;;
    *) s="" ;;
  esac
  bundles="$bundles${bundles:+,}reference:file:$j$s"
done
cat > "$WORK/configuration/config.ini" <<EOF
osgi.bundles=$bundles
osgi.bundles.defaultStartLevel=4
eclipse.product=lt.meltelix.signa.desktop.product
eclipse.application=lt.meltelix.signa.desktop.application
osgi.clean=true
clearPersistedState=true
EOF

# The arguments after the launcher's own reach Platform.getApplicationArgs() in order.
exec java $STANDIN_OPTS $SIGNA_VMARGS -Dosgi.framework="file:$OSGI" \
  -cp "$LAUNCHER${STANDIN_CLASSPATH:+:$STANDIN_CLASSPATH}" org.eclipse.equinox.launcher.Main \
  -configuration "$WORK/configuration" -data "$WORK/workspace" -consoleLog "$@"
