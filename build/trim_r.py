#!/usr/bin/env python3
"""Trims a library's R.java, as aapt wrote it with every resource of the app, to the symbols of that library's
own R.txt (its resources and those of what it depends on), and drops aapt's comments: a full R for each of
the many library packages is more than javac can hold.
Usage: build/trim_r.py R_JAVA R_TXT"""
import re, sys

r_java, r_txt = sys.argv[1], sys.argv[2]
keep = set()
for line in open(r_txt, encoding='utf-8'):
    parts = line.split()
    if len(parts) >= 3:
        keep.add((parts[1], parts[2]))

out, kind, skipping, in_comment = [], None, False, False
for line in open(r_java, encoding='utf-8'):
    s = line.strip()
    if in_comment:
        in_comment = '*/' not in s
        continue
    if s.startswith('/*'):
        in_comment = '*/' not in s
        continue
    m = re.match(r'public static final class (\w+) \{', s)
    if m:
        kind = m.group(1)
        out.append(line)
        continue
    m = re.match(r'public static final int(\[\])? (\w+)', s)
    if m:
        skipping = (kind, m.group(2)) not in keep
        if not skipping:
            out.append(line)
        if m.group(1) and '};' in s:
            skipping = False
        elif not m.group(1):
            skipping = False
        continue
    if skipping:
        if '};' in s:
            skipping = False
        continue
    out.append(line)
open(r_java, 'w', encoding='utf-8').write(''.join(out))
