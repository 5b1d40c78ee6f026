#!/bin/bash
# Installs what the build needs on a new Debian machine (aapt with the Android 10 framework, Maven),
# then starts the local Parse server; sourced by test.sh and start.sh, which stop it on exit.
set -e
base="$(cd "$(dirname "${BASH_SOURCE[0]}")/.." && pwd)"
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ] || ! command -v mvn >/dev/null; then
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res maven
fi
bash "$base/stubs/server/start.sh"
trap 'bash "$base/stubs/server/stop.sh"' EXIT
cd "$base"
