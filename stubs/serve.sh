#!/usr/bin/env bash
# Stand-ins on loopback: Firebase Realtime Database (firebase-server, port 5000, seeded from data.json)
# and the wallpaper images (port 8000). Usage: stubs/serve.sh [--data SEED.json] COMMAND [ARGS...]
set -u
cd "$(dirname "$0")/.."
data=stubs/data.json
if [ "${1:-}" = --data ]; then data=$2; shift 2; fi
node stubs/node_modules/firebase-server/bin/firebase-server.js -a 127.0.0.1 -p 5000 -n localhost:5000 -f "$data" &
pids=$!
python3 -m http.server 8000 --bind 127.0.0.1 --directory stubs/images > /dev/null 2>&1 &
pids="$pids $!"
trap 'kill $pids 2> /dev/null' EXIT
for port in 5000 8000; do
  for _ in $(seq 50); do (echo > /dev/tcp/127.0.0.1/$port) 2> /dev/null && break; sleep 0.2; done
done
"$@"
