#!/usr/bin/env bash
# Starts the local test server: a throwaway PostgreSQL cluster on 127.0.0.1:$PG_PORT (5433) and parse-server on 127.0.0.1:$PARSE_PORT (1337), re-seeded at every start.
set -euo pipefail
DIR="$(cd "$(dirname "${BASH_SOURCE[0]}")" && pwd)"
export PG_PORT="${PG_PORT:-5433}" PARSE_PORT="${PARSE_PORT:-1337}"
RUN="$DIR/.run"
mkdir -p "$RUN"

# PostgreSQL (15 on Debian bookworm); install it when missing.
pgbin() { ls -d /usr/lib/postgresql/*/bin 2>/dev/null | sort -V | tail -n 1; }
if [ -z "$(pgbin)" ]; then
  apt-get update
  DEBIAN_FRONTEND=noninteractive apt-get install -y postgresql
fi
PGBIN="$(pgbin)"
[ -x /usr/lib/postgresql/15/bin/postgres ] && PGBIN=/usr/lib/postgresql/15/bin

# As root the cluster belongs to the postgres user; otherwise to whoever runs this.
if [ "$(id -u)" = 0 ]; then
  id postgres >/dev/null 2>&1 || useradd --system --home-dir /var/lib/postgresql --shell /bin/bash postgres
  as_pg() { runuser -u postgres -- "$@"; }
else
  as_pg() { "$@"; }
fi

PGDATA="$DIR/.pgdata"
if ! as_pg test -x "$DIR"; then PGDATA="/tmp/local-parse-pgdata-$PG_PORT"; fi # postgres cannot reach $DIR
echo "$PGDATA" > "$RUN/pgdata"
if [ ! -s "$PGDATA/PG_VERSION" ]; then
  rm -rf "$PGDATA"
  mkdir -p "$PGDATA"
  [ "$(id -u)" = 0 ] && chown postgres: "$PGDATA"
  chmod 700 "$PGDATA"
  as_pg "$PGBIN/initdb" -D "$PGDATA" -U postgres -A trust -E UTF8 --no-locale >/dev/null
fi
if ! as_pg "$PGBIN/pg_ctl" -D "$PGDATA" status >/dev/null 2>&1; then
  as_pg "$PGBIN/pg_ctl" -D "$PGDATA" -l "$PGDATA/server.log" -w -t 60 \
    -o "-p $PG_PORT -k $PGDATA -c listen_addresses=127.0.0.1" start >/dev/null
fi
if ! "$PGBIN/psql" -h 127.0.0.1 -p "$PG_PORT" -U postgres -tAc "SELECT 1 FROM pg_database WHERE datname='parse'" | grep -q 1; then
  "$PGBIN/createdb" -h 127.0.0.1 -p "$PG_PORT" -U postgres parse
fi
echo "postgres: 127.0.0.1:$PG_PORT (data $PGDATA)"

# Node (>= 20.19 for parse-server 9) and the packages from package-lock.json.
command -v node >/dev/null || { echo "node >= 20.19 is required" >&2; exit 1; }
if [ ! -d "$DIR/node_modules/parse-server" ]; then (cd "$DIR" && npm ci --no-audit --no-fund); fi

# Restart node so that every start seeds fresh data.
"$DIR/stop.sh" --node-only
rm -f "$RUN/seeded"
cd "$DIR"
nohup node index.js >> "$RUN/server.log" 2>&1 < /dev/null &
echo $! > "$RUN/server.pid"

check='fetch(process.argv[1]).then(r=>r.json()).then(j=>process.exit(j.status==="ok"?0:1),()=>process.exit(1))'
for _ in $(seq 1 120); do
  if ! kill -0 "$(cat "$RUN/server.pid")" 2>/dev/null; then
    echo "parse-server exited; last lines of $RUN/server.log:" >&2; tail -n 30 "$RUN/server.log" >&2; exit 1
  fi
  if [ -f "$RUN/seeded" ] && node -e "$check" "http://127.0.0.1:$PARSE_PORT/parse/health"; then
    echo "parse-server: http://127.0.0.1:$PARSE_PORT/parse/ (app id myappID), seeded: $(cat "$RUN/seeded")"
    exit 0
  fi
  sleep 1
done
echo "parse-server did not become ready; see $RUN/server.log" >&2
exit 1
