#!/bin/sh
# Stand-in for the app's backend, which can't be had here: serves api/user, api/game, api/settings
# (JSON files) and icons/ from this folder on 127.0.0.1, port $1 (default 8000; the data names 8000).
cd "$(dirname "$0")" && exec python3 -m http.server "${1:-8000}" --bind 127.0.0.1
