# Points uCrop 2.2.0's classes at androidx appcompat: it was built against the old support appcompat, whose
# resources clash with androidx's, so its screen could not start beside the app's (what Jetifier does in Gradle).
# Rewrites the names in each class file's constant pool and in its layouts. Usage: remap-ucrop.py CLASSES_DIR RES_DIR
import pathlib, struct, sys

NAMES = [(b"android/support/v7/app/", b"androidx/appcompat/app/"),
         (b"android/support/v7/widget/Toolbar", b"androidx/appcompat/widget/Toolbar")]
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def remap(data):
    out, pos = bytearray(data[:10]), 10
    count, i = struct.unpack(">H", data[8:10])[0], 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + length]
            for old, new in NAMES:
                text = text.replace(old, new)
            out += bytes([1]) + struct.pack(">H", len(text)) + text
            pos += 3 + length
        else:
            out += data[pos:pos + 1 + SIZES[tag]]
            pos += 1 + SIZES[tag]
        i += 2 if tag in (5, 6) else 1
    return bytes(out + data[pos:])


for f in pathlib.Path(sys.argv[1], "com/yalantis/ucrop").rglob("*.class"):
    f.write_bytes(remap(f.read_bytes()))
for f in pathlib.Path(sys.argv[2], "layout").glob("*.xml"):
    f.write_text(f.read_text().replace("android.support.v7.widget.Toolbar", "androidx.appcompat.widget.Toolbar"))
