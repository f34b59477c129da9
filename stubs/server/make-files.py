#!/usr/bin/env python3
"""Writes the placeholder files the stub server names in its answers: one solid-colour PNG per image
and a few bytes per video. Run from any directory: python3 stubs/server/make-files.py"""
import os
import struct
import zlib

FILES = os.path.join(os.path.dirname(os.path.abspath(__file__)), "files")

IMAGES = {
    "cover-blue.png": (320, 180, 0x3A7BD5),
    "cover-red.png": (320, 180, 0xD9534F),
    "cover-green.png": (320, 180, 0x3CB371),
    "cover-orange.png": (320, 180, 0xF0A030),
    "cover-purple.png": (320, 180, 0x8E5CC4),
    "lesson.png": (160, 90, 0x5B8DB8),
    "banner1.png": (750, 300, 0x2E86DE),
    "banner2.png": (750, 300, 0x10AC84),
    "banner3.png": (750, 300, 0xEE5253),
    "cert.png": (600, 420, 0xF5E6C8),
    "avatar.png": (120, 120, 0x9AA5B1),
}


def png(width, height, rgb):
    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data) & 0xFFFFFFFF)
    row = b"\x00" + bytes([rgb >> 16, (rgb >> 8) & 0xFF, rgb & 0xFF]) * width
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", width, height, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(row * height, 9)) + chunk(b"IEND", b""))


os.makedirs(FILES, exist_ok=True)
for name, (w, h, colour) in IMAGES.items():
    with open(os.path.join(FILES, name), "wb") as f:
        f.write(png(w, h, colour))
for name in ("video1.mp4", "video2.mp4"):
    with open(os.path.join(FILES, name), "wb") as f:
        f.write(b"placeholder video " + name.encode() + b"\n")
