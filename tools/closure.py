#!/usr/bin/env python3
"""Compute a flat, single-version dependency closure for the Android (AAR) world.

Maven cannot resolve androidx POMs sanely: they pin hard ranges ([1.7.0]),
reference AAR-only artifacts without <type>aar</type> (Maven then looks for a
.jar that does not exist), and reach old versions through Kotlin-multiplatform
"root" modules.  This tool reads the POMs itself (Gradle-like: highest version
wins, KMP roots are replaced by their -android / -jvm variant), and prints
<dependency> entries with a *:* exclusion, so Maven does no transitive
resolution for them at all.

usage: closure.py ROOTS_FILE PINS_FILE [POM]
  ROOTS_FILE: lines "group:artifact:version[:scope]" (scope compile|test)
  PINS_FILE : lines "group:artifact:version" forced versions ("-" drops the
              artifact; "group:prefix*:version" pins a family)
  POM       : if given, the lines between the "BEGIN generated ... -->" comment and
              the "END generated" comment are replaced; else the list is printed
Needs python3 and mvn (missing POMs are fetched with dependency:get).
Artifacts outside the AAR world (FLATTEN() false) are printed as normal
dependencies without exclusions; Maven resolves their subtrees.
"""
import os, re, subprocess, sys, tempfile
import xml.etree.ElementTree as ET
from functools import cmp_to_key

M2 = os.path.expanduser('~/.m2/repository')
NS = '{http://maven.apache.org/POM/4.0.0}'


def flatten(g, a):
    return g.startswith(('androidx.', 'io.coil-kt', 'com.google.android.gms', 'com.google.accompanist')) or (g == 'com.google.dagger' and a in ('hilt-android', 'dagger-lint-aar')) or a == 'kotlinx-coroutines-play-services'


def vparts(v):
    out = []
    for p in re.split(r'[.\-]', v):
        if p.isdigit():
            out.append((1, int(p), ''))
        else:
            m = re.match(r'(alpha|beta|rc)(\d*)', p)
            if m:
                out.append((0, {'alpha': 0, 'beta': 1, 'rc': 2}[m.group(1)], m.group(2)))
            else:
                out.append((0, -1, p))
    return out


def vcmp(a, b):
    pa, pb = vparts(a), vparts(b)
    n = max(len(pa), len(pb))
    pa += [(1, 0, '')] * (n - len(pa))
    pb += [(1, 0, '')] * (n - len(pb))
    return (pa > pb) - (pa < pb)


def vmax(vs):
    return sorted(vs, key=cmp_to_key(vcmp))[-1]


def path(g, a, v, ext):
    return os.path.join(M2, g.replace('.', '/'), a, v, f'{a}-{v}.{ext}')


_fetched = set()


def fetch(g, a, v, ext='pom'):
    p = path(g, a, v, ext)
    if os.path.exists(p):
        return p
    key = (g, a, v, ext)
    if key not in _fetched:
        _fetched.add(key)
        subprocess.run(['mvn', '-q', 'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:get',
                        f'-Dartifact={g}:{a}:{v}:{ext}', '-Dtransitive=false'],
                       cwd=tempfile.gettempdir(), capture_output=True)
    return p if os.path.exists(p) else None


def served_versions(g, a):
    md = os.path.join(M2, g.replace('.', '/'), a, 'maven-metadata-central.xml')
    if not os.path.exists(md):
        subprocess.run(['mvn', '-q', '-U', 'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:get',
                        f'-DgroupId={g}', f'-DartifactId={a}', '-Dversion=RELEASE', '-Dpackaging=pom',
                        '-Dtransitive=false'], cwd=tempfile.gettempdir(), capture_output=True)
    if not os.path.exists(md):
        return []
    return re.findall(r'<version>([^<]+)</version>', open(md).read())


def text(e, tag):
    x = e.find(NS + tag)
    return x.text.strip() if x is not None and x.text else None


_pom_cache = {}


def read_pom(g, a, v):
    """-> (packaging, [dep dicts], props)"""
    key = (g, a, v)
    if key in _pom_cache:
        return _pom_cache[key]
    p = fetch(g, a, v)
    if not p:
        _pom_cache[key] = None
        return None
    root = ET.parse(p).getroot()
    props = {'project.version': v, 'project.groupId': g, 'pom.version': v}
    par = root.find(NS + 'parent')
    pr = None
    if par is not None:
        pr = read_pom(text(par, 'groupId'), text(par, 'artifactId'), text(par, 'version'))
        if pr:
            props.update(pr[2])
        props['project.parent.version'] = text(par, 'version')
        props['project.version'] = v
    pe = root.find(NS + 'properties')
    if pe is not None:
        for c in pe:
            props[c.tag.replace(NS, '')] = (c.text or '').strip()

    def sub(s):
        for _ in range(5):
            s2 = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s)
            if s2 == s:
                break
            s = s2
        return s
    managed = dict(pr[3]) if (par is not None and pr) else {}
    dm = root.find(NS + 'dependencyManagement')
    if dm is not None and dm.find(NS + 'dependencies') is not None:
        for d in dm.find(NS + 'dependencies').findall(NS + 'dependency'):
            managed[(sub(text(d, 'groupId') or ''), sub(text(d, 'artifactId') or ''))] = sub(text(d, 'version') or '')
    deps = []
    de = root.find(NS + 'dependencies')
    if de is not None:
        for d in de.findall(NS + 'dependency'):
            dep = {k: sub(text(d, k) or '') for k in ('groupId', 'artifactId', 'version', 'type', 'scope', 'optional', 'classifier')}
            ex = d.find(NS + 'exclusions')
            if not dep['version']:
                dep['version'] = managed.get((dep['groupId'], dep['artifactId']), '')
            dep['exclusions'] = set()
            if ex is not None:
                for x in ex.findall(NS + 'exclusion'):
                    dep['exclusions'].add((text(x, 'groupId'), text(x, 'artifactId')))
            deps.append(dep)
    res = (text(root, 'packaging') or 'jar', deps, props, managed)
    _pom_cache[key] = res
    return res


def clean_version(v):
    m = re.fullmatch(r'\[([^,\]]+)\]', v)
    if m:
        return m.group(1)
    m = re.fullmatch(r'[\[(]([^,]*),([^\])]*)[\])]', v)
    if m:
        return m.group(1) or m.group(2)
    return v


def kmp_variant(g, a, v, deps):
    """A KMP root module's POM depends on its own platform variant."""
    for d in deps:
        if d['groupId'] == g and d['artifactId'] in (a + '-android', a + '-jvm'):
            return d['artifactId']
    return None


def main():
    roots = []
    for line in open(sys.argv[1]):
        line = line.split('#')[0].strip()
        if line:
            parts = line.split(':')
            roots.append((parts[0], parts[1], parts[2], parts[3] if len(parts) > 3 else 'compile'))
    pins = {}
    if len(sys.argv) > 2:
        for line in open(sys.argv[2]):
            line = line.split('#')[0].strip()
            if line:
                g, a, v = line.split(':')
                pins[(g, a)] = v
    def pin(ga):
        if ga in pins:
            return pins[ga]
        for (pg, pa), pv in pins.items():
            if pa.endswith('*') and ga[0] == pg and ga[1].startswith(pa[:-1]):
                return pv
        return None
    selected = {}
    for it in range(50):
        requests = {}
        scope_of = {}
        typ = {}
        reached = set()
        parent_flat = {(g, a): True for g, a, v, s in roots}
        stack = [(g, a, v, s, frozenset()) for g, a, v, s in roots]
        for g, a, v, s in roots:
            requests.setdefault((g, a), set()).add(v)
        while stack:
            g, a, v, s, excl = stack.pop()
            ga = (g, a)
            if pin(ga) == '-':
                continue
            v = pin(ga) or selected.get(ga, v)
            if (ga, s) in reached:
                continue
            reached.add((ga, s))
            if s == 'compile' or ga not in scope_of:
                scope_of[ga] = 'compile' if s == 'compile' else scope_of.get(ga, s)
            pom = read_pom(g, a, v)
            if pom is None:
                print(f'!! no POM for {g}:{a}:{v}', file=sys.stderr)
                continue
            packaging, deps = pom[:2]
            typ[ga] = 'aar' if packaging == 'aar' else 'jar'
            for d in deps:
                if d['scope'] in ('test', 'provided', 'system') or d['optional'] == 'true':
                    continue
                dg, da = d['groupId'], d['artifactId']
                if (dg, da) in excl or (dg, '*') in excl or ('*', '*') in excl:
                    continue
                dv = clean_version(d['version'])
                if not dv or '$' in dv:
                    continue
                if not flatten(g, a):
                    # only for version selection; Maven resolves this subtree itself
                    requests.setdefault((dg, da), set()).add(dv)
                    if (dg, da) not in parent_flat:
                        parent_flat[(dg, da)] = False
                    stack.append((dg, da, dv, s, excl | frozenset(d['exclusions'])))
                    continue
                parent_flat[(dg, da)] = True
                requests.setdefault((dg, da), set()).add(dv)
                stack.append((dg, da, dv, s, excl | frozenset(d['exclusions'])))
        new = {}
        for ga, vs in requests.items():
            new[ga] = pin(ga) or vmax(vs)
        if new == selected:
            break
        selected = new
    # drop KMP roots (their jar is metadata only), keep variants
    out = []
    for (g, a), s in sorted(scope_of.items()):
        v = selected[(g, a)]
        packaging, deps = (read_pom(g, a, v) or ('jar', []))[:2]
        if flatten(g, a) and kmp_variant(g, a, v, deps):
            continue
        t = typ.get((g, a), 'jar')
        # an "aar" packaging may still ship only a jar (rare); check the file exists
        if t == 'aar' and not fetch(g, a, v, 'aar'):
            if fetch(g, a, v, 'jar'):
                t = 'jar'
            else:
                print(f'!! neither aar nor jar for {g}:{a}:{v}', file=sys.stderr)
        elif t == 'jar' and not fetch(g, a, v, 'jar'):
            print(f'!! no jar for {g}:{a}:{v}', file=sys.stderr)
        if not flatten(g, a) and not parent_flat.get((g, a)):
            continue  # left to Maven
        out.append((g, a, v, t, s, flatten(g, a)))
    lines = []
    for g, a, v, t, s, fl in out:
        parts = [f'<groupId>{g}</groupId>', f'<artifactId>{a}</artifactId>', f'<version>{v}</version>']
        if t != 'jar':
            parts.append(f'<type>{t}</type>')
        if s != 'compile':
            parts.append(f'<scope>{s}</scope>')
        if fl:
            parts.append('<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>')
        lines.append('    <dependency>' + ''.join(parts) + '</dependency>\n')
    if len(sys.argv) > 3:
        pom = open(sys.argv[3]).read()
        b = pom.index('\n', pom.index('-->', pom.index('BEGIN generated'))) + 1
        e = pom.rindex('\n', 0, pom.index('END generated')) + 1
        open(sys.argv[3], 'w').write(pom[:b] + ''.join(lines) + pom[e:])
        print(f'{len(lines)} dependencies written to {sys.argv[3]}')
    else:
        sys.stdout.write(''.join(lines))


if __name__ == '__main__':
    main()
