#!/bin/bash
# Installs what is needed, starts the local Parse server, builds the app and runs its tests.
source "$(dirname "$0")/setup.sh"
mvn -B test "$@"
