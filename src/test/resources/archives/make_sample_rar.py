# Writes a RAR 4.x archive with stored (uncompressed) entries: a.txt, dir/, dir/c.txt
import struct, zlib, sys
def crc16(b): return zlib.crc32(b) & 0xFFFF
def block(htype, flags, body):
    size = 7 + len(body)
    rest = struct.pack('<BHH', htype, flags, size) + body
    return struct.pack('<H', crc16(rest)) + rest
DOS_TIME = (2024-1980)<<25 | 1<<21 | 1<<16  # 2024-01-01 00:00
def file_block(name, data, is_dir=False):
    nb = name.encode()
    flags = 0x8000 | (0xE0 if is_dir else 0)
    attr = 0x10 if is_dir else 0x20
    body = struct.pack('<IIBIIBBHI', len(data), len(data), 0, zlib.crc32(data) if data else 0,
                       DOS_TIME, 20, 0x30, len(nb), attr) + nb
    return block(0x74, flags, body) + data
out = b'Rar!\x1a\x07\x00'
out += block(0x73, 0, b'\x00' * 6)
out += file_block('a.txt', b'hello rar\n')
out += file_block('dir', b'', True)
out += file_block('dir\\c.txt', b'inside a folder\n')
out += block(0x7b, 0x4000, b'')
open(sys.argv[1], 'wb').write(out)
