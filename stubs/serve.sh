#!/usr/bin/env bash
# Stand-ins for the app's servers, on loopback: the Firebase Realtime Database (npm firebase-server,
# data in memory, loaded from a seed file at each start) on port 5000, and the wallpaper images
# (stubs/images) on port 8000. Starts both, waits for their ports, runs the given command from the
# project folder and stops them.  Usage: stubs/serve.sh [--data SEED.json] COMMAND [ARGS...]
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
