#!/bin/bash
# Starts the app in its host: Robolectric launches the launcher activity with the real MyApplication
# against the local Parse server, prints the first screen's texts and saves target/screenshots/start.png.
source "$(dirname "$0")/setup.sh"
mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
