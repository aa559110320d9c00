#!/usr/bin/env python3
"""Build step: ARouter's jars (api and AutowiredProcessor) name support-library classes that an AndroidX app lacks
(Gradle's jetifier rewrites them there). Writes a copy of a jar whose class files name the AndroidX classes instead.
Usage: jetify.py IN.jar OUT.jar (OUT may be IN)"""
import struct, sys, zipfile

MAP = [(b"android/support/v4/app/ActivityCompat", b"androidx/core/app/ActivityCompat"),
       (b"android/support/v4/app/ActivityOptionsCompat", b"androidx/core/app/ActivityOptionsCompat"),
       (b"android/support/v4/app/Fragment", b"androidx/fragment/app/Fragment"),
       (b"android/support/annotation/", b"androidx/annotation/")]
MAP += [(old.replace(b"/", b"."), new.replace(b"/", b".")) for old, new in MAP]


def rename(text):
    for old, new in MAP:
        text = text.replace(old, new)
    return text


def patch(data):
    count = struct.unpack(">H", data[8:10])[0]
    out, i, n = [data[:10]], 10, 1
    while n < count:
        tag = data[i]
        if tag == 1:
            length = struct.unpack(">H", data[i + 1:i + 3])[0]
            text = rename(data[i + 3:i + 3 + length])
            out.append(bytes([1]) + struct.pack(">H", len(text)) + text)
            i += 3 + length
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5, 19: 3, 20: 3}[tag]
            out.append(data[i:i + size])
            i += size
            n += 1 if tag in (5, 6) else 0
        n += 1
    out.append(data[i:])
    return b"".join(out)


with zipfile.ZipFile(sys.argv[1]) as src:
    entries = [(item, src.read(item.filename)) for item in src.infolist()]
with zipfile.ZipFile(sys.argv[2], "w", zipfile.ZIP_DEFLATED) as dst:
    for item, data in entries:
        dst.writestr(item, patch(data) if item.filename.endswith(".class") and rename(data) != data else data)
