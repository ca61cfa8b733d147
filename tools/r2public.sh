#!/usr/bin/env bash
# Turn a hand-written R.java (public static int name = decimal;) into res/values/public.xml
# lines: <public type="T" name="N" id="0x7f..."/>. Styleable arrays are skipped (not resources).
# Usage: r2public.sh R.java [names-filter-file] > public.xml
set -euo pipefail
r="$1"; filter="${2:-}"
awk -v filter="$filter" '
  BEGIN { if (filter != "") while ((getline l < filter) > 0) keep[l]=1 }
  /public static final class [a-z]+/ { match($0, /class [a-z]+/); type=substr($0, RSTART+6, RLENGTH-6); next }
  type != "styleable" && type != "attr" && /public static int [A-Za-z0-9_]+ = (0x[0-9a-fA-F]+|[0-9]+);/ {
    match($0, /int [A-Za-z0-9_]+/); name=substr($0, RSTART+4, RLENGTH-4)
    match($0, /= [0-9a-fA-Fx]+;/); v=substr($0, RSTART+2, RLENGTH-3)
    id = (v ~ /^0x/) ? v : sprintf("0x%08x", v)
    if (type == "style") gsub(/_/, ".", name)   # R field Theme_AEDManage is style Theme.AEDManage
    if (filter != "" && !((type "/" name) in keep)) next
    # aapt1 checks public.xml before it sees the @+id/... of layouts: define every pinned id here
    if (type == "id") printf "    <item type=\"id\" name=\"%s\"/>\n", name
    printf "    <public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", type, name, id
  }' "$r" | { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'; cat; echo '</resources>'; }
