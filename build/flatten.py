#!/usr/bin/env python3
"""Writes the pom's flat list of libraries from build/libraries.txt.

AndroidX POMs name their AAR dependencies as jars, and exact ranges such as [2.4.1,2.4.1] clash in Maven's
resolution. So the pom lists every library with its type and with its own dependencies excluded: this script
walks the POMs from the registry (through Maven's own client), keeps the highest version of each
group:artifact, takes each one's type from its packaging, and writes the list between the markers
<!-- BEGIN libraries --> and <!-- END libraries --> of pom.xml.
Usage: build/flatten.py   (run from the project's root after editing build/libraries.txt)
"""
import os, re, subprocess, sys, urllib.request, xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
REPO = os.path.expanduser('~/.m2/repository')
REGISTRY = 'https://repo.maven.apache.org/maven2'
SKIP = {'org.robolectric:android-all', 'com.google.android:android', 'org.jetbrains.kotlin:kotlin-stdlib-common'}


def pom_path(g, a, v):
    return os.path.join(REPO, *g.split('.'), a, v, f'{a}-{v}.pom')


def fetch(g, a, v):
    p = pom_path(g, a, v)
    if not os.path.exists(p):
        subprocess.run(['mvn', '-q', 'dependency:get', f'-Dartifact={g}:{a}:{v}:pom', '-Dtransitive=false'],
                       capture_output=True)
    if not os.path.exists(p):
        return None
    return ET.parse(p).getroot()


def served(g, a, v):
    """The version asked for where the registry serves it, else the nearest stable one above it (or the newest)."""
    if os.path.exists(pom_path(g, a, v)):
        return v
    try:
        with urllib.request.urlopen(f"{REGISTRY}/{g.replace('.', '/')}/{a}/maven-metadata.xml", timeout=30) as r:
            versions = re.findall(r'<version>([^<]+)</version>', r.read().decode())
    except OSError:
        return v
    if v in versions:
        return v
    stable = [x for x in versions if not re.search(r'alpha|beta|rc|dev|eap|-M\d', x, re.I)] or versions
    above = sorted((x for x in stable if vkey(x) >= vkey(v)), key=vkey)
    return above[0] if above else (sorted(stable, key=vkey)[-1] if stable else v)


def strip(tag):
    return tag.split('}', 1)[-1]


def child(el, name):
    for c in el:
        if strip(c.tag) == name:
            return c
    return None


def text(el, name, default=None):
    c = child(el, name) if el is not None else None
    return c.text.strip() if c is not None and c.text else default


def model(g, a, v, depth=0):
    """Properties and managed versions of a POM with its parents."""
    root = fetch(g, a, v)
    if root is None:
        return None
    props, managed = {}, {}
    parent = child(root, 'parent')
    if parent is not None and depth < 8:
        pm = model(text(parent, 'groupId'), text(parent, 'artifactId'), text(parent, 'version'), depth + 1)
        if pm:
            props.update(pm['props'])
            managed.update(pm['managed'])
    gid = text(root, 'groupId') or (text(parent, 'groupId') if parent is not None else g)
    ver = text(root, 'version') or (text(parent, 'version') if parent is not None else v)
    props.update({'project.groupId': gid, 'project.version': ver, 'pom.version': ver, 'version': ver})
    pr = child(root, 'properties')
    if pr is not None:
        for c in pr:
            props[strip(c.tag)] = (c.text or '').strip()
    dm = child(root, 'dependencyManagement')
    deps = child(dm, 'dependencies') if dm is not None else None
    for d in (deps if deps is not None else []):
        dg, da, dv = (sub(text(d, k, ''), props) for k in ('groupId', 'artifactId', 'version'))
        if text(d, 'scope') == 'import' and dv:
            im = model(dg, da, dv, depth + 1)
            if im:
                for k, val in im['managed'].items():
                    managed.setdefault(k, val)
        elif dv:
            managed[f'{dg}:{da}'] = dv
    return {'root': root, 'props': props, 'managed': managed}


def sub(s, props):
    for _ in range(5):
        s2 = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s)
        if s2 == s:
            break
        s = s2
    return s


def clean_version(v):
    v = v.strip()
    m = re.match(r'^[\[(]\s*([^,\])]*)\s*(,\s*([^\])]*))?[\])]$', v)
    if m:
        return m.group(1) or m.group(3)
    return v


def vkey(v):
    parts = re.split(r'[.\-]', v)
    key = []
    for p in parts:
        if p.isdigit():
            key.append((2, int(p), ''))
        else:
            rank = 0 if re.match(r'(alpha|beta|rc|m)\d*', p, re.I) else 1
            key.append((rank, 0, p))
    return key


def main():
    roots = []
    with open(os.path.join(ROOT, 'build', 'libraries.txt')) as f:
        for line in f:
            line = line.split('#', 1)[0].strip()
            if line:
                roots.append(line.split(':'))
    best, packaging, done, forced = {}, {}, set(), {}
    for r in roots:
        forced[f'{r[0]}:{r[1]}'] = r[2]
    queue = [tuple(r[:3]) for r in roots]
    while queue:
        g, a, v = queue.pop()
        ga = f'{g}:{a}'
        if ga in SKIP or (g == 'com.android.support' and ga not in forced):
            continue
        if ga in forced:
            v = forced[ga]
        v = served(g, a, v)
        if ga in best and vkey(best[ga]) >= vkey(v):
            if (g, a, best[ga]) in done:
                continue
            v = best[ga]
        best[ga] = v
        if (g, a, v) in done:
            continue
        done.add((g, a, v))
        m = model(g, a, v)
        if m is None:
            print(f'no POM: {g}:{a}:{v}', file=sys.stderr)
            packaging[ga] = 'jar'
            continue
        root, props = m['root'], m['props']
        packaging[ga] = text(root, 'packaging', 'jar')
        deps = child(root, 'dependencies')
        for d in (deps if deps is not None else []):
            if text(d, 'optional') == 'true' or text(d, 'scope', 'compile') not in ('compile', 'runtime'):
                continue
            dg, da = sub(text(d, 'groupId', ''), props), sub(text(d, 'artifactId', ''), props)
            dv = text(d, 'version') or m['managed'].get(f'{dg}:{da}')
            if not dv:
                print(f'no version: {dg}:{da} (from {ga})', file=sys.stderr)
                continue
            dv = clean_version(sub(dv, props))
            if '$' in dv:
                continue
            queue.append((dg, da, dv))
    out = []
    for ga in sorted(best):
        kind = packaging.get(ga, 'jar')
        if kind == 'pom':
            continue
        if kind in ('bundle', 'maven-plugin'):
            kind = 'jar'
        g, a = ga.split(':')
        out.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{best[ga]}</version>'
                   + ('' if kind == 'jar' else f'<type>{kind}</type>')
                   + '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
    pom = os.path.join(ROOT, 'pom.xml')
    s = open(pom).read()
    s = re.sub(r'(<!-- BEGIN libraries -->\n).*?(\s*<!-- END libraries -->)',
               lambda mm: mm.group(1) + '\n'.join(out) + mm.group(2), s, flags=re.S)
    open(pom, 'w').write(s)
    print(f'{len(out)} libraries written to pom.xml')


if __name__ == '__main__':
    main()
