#!/usr/bin/env bash
# Makes the stub server's media (committed as data): a one-second test picture with a tone as
# MPEG-TS (live) and MP4 (movies, episodes), plain placeholder images, and an unsigned APK of this
# app's package at version 1.1.0 (the update file; unsigned, so the app refuses to install it).
# Needs Debian's ffmpeg and aapt, android-framework-res.
set -euo pipefail
cd "$(dirname "$0")"
av=(-f lavfi -i "testsrc=size=96x54:rate=5:duration=1" -f lavfi -i "sine=frequency=440:duration=1"
    -c:v libx264 -preset veryslow -crf 45 -pix_fmt yuv420p -c:a aac -b:a 8k -ac 1 -ar 8000 -y)
ffmpeg -v error "${av[@]}" -f mpegts sample.ts
ffmpeg -v error "${av[@]}" -movflags +faststart sample.mp4
mkdir -p images update
ffmpeg -v error -f lavfi -i "color=c=0x2d2d44:s=120x180" -frames:v 1 -y images/poster.png
ffmpeg -v error -f lavfi -i "color=c=0x8a1c2b:s=320x180" -frames:v 1 -y images/backdrop.png
ffmpeg -v error -f lavfi -i "color=c=0x1c6e8a:s=96x96" -frames:v 1 -y images/logo.png
ffmpeg -v error -f lavfi -i "color=c=0x6e8a1c:s=92x138" -frames:v 1 -y images/person.png
tmp=$(mktemp -d)
cat > "$tmp/AndroidManifest.xml" <<'XML'
<manifest xmlns:android="http://schemas.android.com/apk/res/android"
    package="com.streambuzz.leoplus" android:versionCode="1" android:versionName="1.1.0">
    <application android:label="LEO+" />
</manifest>
XML
aapt package -f -M "$tmp/AndroidManifest.xml" -I /usr/share/android-framework-res/framework-res.apk -F update/leoplus-1.1.0.apk
rm -rf "$tmp"
ls -l sample.ts sample.mp4 images update
