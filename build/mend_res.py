#!/usr/bin/env python3
"""Mends a copy of an AAR's res/ so that Debian's aapt (Android 10) links it; never run on src/main/res.
Writes android:lStar as an attribute of the app's own in styleables and drops it elsewhere, writes <id name="x"/> as <item name="x" type="id"/>, drops format from
<attr name="android:…"> inside a styleable, writes a fractional <dimen> as an item of format fraction, inlines <macro> values (which aapt 10 does not know), and declares each id that a layout names before
declaring it (@id/x as @+id/x), which aapt 10 wants.
Usage: build/mend_res.py RES_DIR"""
import os, re, sys

res = sys.argv[1]
files = [os.path.join(d, f) for d, _, fs in os.walk(res) for f in fs if f.endswith('.xml')]
macros = {}
for path in files:
    if '/values' in path:
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(path, encoding='utf-8').read()):
            macros[name] = value.strip()


def styleable(m):
    # aapt 10 doesn't know android:lStar (API 31); an attribute of the app's own, android_lStar, keeps the
    # styleable's field (X_android_lStar) that the library's classes read.
    block = m.group(0).replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
    return re.sub(r'<attr\b([^>]*?)\s+format="[^"]*"([^>]*name="android:[^"]*"[^>]*)/>', r'<attr\1\2/>',
                  re.sub(r'<attr\b([^>]*name="android:[^"]*"[^>]*?)\s+format="[^"]*"([^>]*)/>', r'<attr\1\2/>', block))


for path in files:
    s = open(path, encoding='utf-8').read()
    t = re.sub(r'\s*android:lStar="[^"]*"', '', s)
    t = re.sub(r'<id name="([^"]*)"\s*/>', r'<item name="\1" type="id"/>', t)
    t = re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, t, flags=re.S)
    t = re.sub(r'<attr name="android:lStar"[^>]*/>', '', t)
    t = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', t)
    t = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
    if '/values' not in path:
        t = t.replace('"@id/', '"@+id/')
    t = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), t)
    if t != s:
        open(path, 'w', encoding='utf-8').write(t)
