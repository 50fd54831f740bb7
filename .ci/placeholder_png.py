#!/usr/bin/env python3
"""Writes a placeholder PNG: one solid shape (disc or square) of one colour on a transparent ground.
Usage: placeholder_png.py OUT.png RRGGBB disc|square [SIZE]"""
import struct, sys, zlib
out, colour, kind = sys.argv[1:4]
size = int(sys.argv[4]) if len(sys.argv) > 4 else 48
r, g, b = (int(colour[i:i + 2], 16) for i in (0, 2, 4))
rows = []
for y in range(size):
    row = b'\0'
    for x in range(size):
        inside = kind == 'square' or (x - size / 2 + .5) ** 2 + (y - size / 2 + .5) ** 2 <= (size / 2) ** 2
        row += bytes((r, g, b, 255)) if inside else bytes(4)
    rows.append(row)
def chunk(t, d):
    return struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
png = b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', size, size, 8, 6, 0, 0, 0)) + chunk(b'IDAT', zlib.compress(b''.join(rows))) + chunk(b'IEND', b'')
open(out, 'wb').write(png)
