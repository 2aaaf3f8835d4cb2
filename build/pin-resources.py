#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml and ids.xml from the resource-id constant classes.

The code holds resource ids as int constants (app/R/*, app/res/ids/*, app/resourceids/*, app/resources/*,
app/styles/*, app/di2/ViewIds.java, app/inbox/res/*; all copies agree). Each constant that the code uses
(ClassName.field outside the constant classes) gets a <public> line with that value, so that aapt gives the
resource the same number. Ids are declared in ids.xml; a constant of another type is pinned only where that
resource exists (in src/main/res or in an unpacked AAR's res under target/aar, so run after one build).
Run from the project's root: python3 build/pin-resources.py
"""
import collections, glob, os, re, xml.etree.ElementTree as ET

SRC = 'src/main/java'
RES = 'src/main/res'
# type byte of 0x7fTTnnnn in the constants -> resource type (what each constant class holds)
TYPES = {0x03: 'array', 0x09: 'font', 0x0a: 'id', 0x0e: 'menu', 0x0f: 'mipmap', 0x10: 'plurals', 0x13: 'style'}
CONST = re.compile(r'\b([A-Za-z_]\w*)\s*=\s*(21\d{8}|0x7[fF][0-9a-fA-F]{6})\b')

constants = collections.defaultdict(dict)  # class simple name -> field -> value
sources = {}
for path in glob.glob(SRC + '/**/*.*', recursive=True):
    text = open(path, encoding='utf-8', errors='replace').read()
    sources[path] = text
    found = CONST.findall(text)
    if len(found) > 3 and re.search(r'\bpublic final class\b', text):
        cls = os.path.basename(path).split('.')[0]
        for name, value in found:
            constants[cls][name] = int(value, 0)

used = {}  # (type, name) -> value
use = re.compile(r'\b(' + '|'.join(map(re.escape, constants)) + r')\.([A-Za-z_]\w*)')
for path, text in sources.items():
    if os.path.basename(path).split('.')[0] in constants:
        continue
    for cls, name in use.findall(text):
        value = constants[cls].get(name)
        if value is not None:
            used[(TYPES[(value >> 16) & 0xff], name)] = value


def defined(res_dir):
    """(type, name with "." as "_") -> name, of every resource that a res folder defines"""
    out = {}
    for d in glob.glob(res_dir + '/*'):
        kind = os.path.basename(d).split('-')[0]
        for f in glob.glob(d + '/*'):
            if kind != 'values':
                name = os.path.basename(f).split('.')[0]
                out[(kind, name)] = name
                continue
            try:
                root = ET.parse(f).getroot()
            except ET.ParseError:
                continue
            for e in root:
                t = e.get('type') if e.tag == 'item' else e.tag
                if t and e.get('name'):
                    out[(t, e.get('name').replace('.', '_'))] = e.get('name')
    return out


have = {}
for res in glob.glob('target/aar/*/res') + [RES]:
    have.update(defined(res))

pinned = sorted((k for k in used if k[0] == 'id' or k in have), key=lambda k: used[k])
ids = sorted(n for (t, n) in pinned if t == 'id')
with open(RES + '/values/ids.xml', 'w') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- written by build/pin-resources.py -->\n<resources>\n')
    f.writelines(f'    <item type="id" name="{n}"/>\n' for n in ids)
    f.write('</resources>\n')
with open(RES + '/values/public.xml', 'w') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- written by build/pin-resources.py -->\n<resources>\n')
    for t, n in pinned:
        f.write(f'    <public type="{t}" name="{have.get((t, n), n)}" id="0x{used[(t, n)]:08x}"/>\n')
    f.write('</resources>\n')
missing = sorted(k for k in used if k not in pinned)
print(f'{len(pinned)} pinned ({len(ids)} ids); {len(missing)} used constants have no resource yet')
