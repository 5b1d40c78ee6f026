#!/usr/bin/env bash
# Stops the local test server started by start.sh: node first, then the throwaway PostgreSQL cluster (--node-only leaves PostgreSQL running).
set -euo pipefail
DIR="$(cd "$(dirname "${BASH_SOURCE[0]}")" && pwd)"
RUN="$DIR/.run"

if [ -f "$RUN/server.pid" ]; then
  pid="$(cat "$RUN/server.pid")"
  if kill -0 "$pid" 2>/dev/null && grep -q "index.js" "/proc/$pid/cmdline" 2>/dev/null; then
    kill "$pid"
    for _ in $(seq 1 20); do kill -0 "$pid" 2>/dev/null || break; sleep 0.5; done
    kill -0 "$pid" 2>/dev/null && kill -9 "$pid"
    echo "parse-server stopped"
  fi
  rm -f "$RUN/server.pid" "$RUN/seeded"
fi
[ "${1:-}" = "--node-only" ] && exit 0

PGDATA="$(cat "$RUN/pgdata" 2>/dev/null || echo "$DIR/.pgdata")"
PGBIN="$(ls -d /usr/lib/postgresql/*/bin 2>/dev/null | sort -V | tail -n 1)"
[ -x /usr/lib/postgresql/15/bin/pg_ctl ] && PGBIN=/usr/lib/postgresql/15/bin
if [ -n "$PGBIN" ] && [ -s "$PGDATA/PG_VERSION" ]; then
  if [ "$(id -u)" = 0 ]; then as_pg() { runuser -u postgres -- "$@"; }; else as_pg() { "$@"; }; fi
  if as_pg "$PGBIN/pg_ctl" -D "$PGDATA" status >/dev/null 2>&1; then
    as_pg "$PGBIN/pg_ctl" -D "$PGDATA" -m fast -w stop >/dev/null
    echo "postgres stopped"
  fi
fi
