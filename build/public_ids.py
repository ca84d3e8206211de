#!/usr/bin/env python3
"""Writes a values/public.xml that pins the numeric ids which the tree's own R.java files hold (R classes that
the tree keeps as they stand, such as ru/elsator/R.java), so that aapt gives those resources the same ids.
Attributes are not pinned: aapt 10 wants attr as the first type (0x01), where these R files have it at 0x04.
Only the resources that aapt reported as defined are pinned: pass aapt's output of a first run, and the names
that it says are not defined are left out.
Usage: build/public_ids.py SRC_JAVA OUT_RES_DIR [AAPT_ERRORS_FILE]"""
import glob, os, re, sys

src, out = sys.argv[1], sys.argv[2]
undefined = set()
if len(sys.argv) > 3 and os.path.exists(sys.argv[3]):
    for line in open(sys.argv[3], encoding='utf-8', errors='replace'):
        m = re.search(r'Public symbol (\w+)/(\w+) declared here is not defined', line)
        if m:
            undefined.add((m.group(1), m.group(2)))
ids = {}
for path in glob.glob(os.path.join(src, '**', 'R.java'), recursive=True):
    kind = None
    for line in open(path, encoding='utf-8'):
        m = re.search(r'class (\w+)\s*\{', line)
        if m and m.group(1) != 'R':
            kind = m.group(1)
        m = re.search(r'int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', line)
        if m and kind not in (None, 'styleable', 'attr') and (kind, m.group(1)) not in undefined:
            ids[(kind, m.group(1))] = int(m.group(2), 0)
os.makedirs(os.path.join(out, 'values'), exist_ok=True)
with open(os.path.join(out, 'values', 'public.xml'), 'w', encoding='utf-8') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for (kind, name), value in sorted(ids.items(), key=lambda kv: kv[1]):
        f.write(f'    <public type="{kind}" name="{name}" id="0x{value:08x}"/>\n')
    f.write('</resources>\n')
