#!/usr/bin/env python3
"""Flatten an Android (AAR + jar) dependency graph the way Gradle would, for Maven.

Why: AndroidX/Material POMs mix AARs referenced without <type>aar</type> (Maven then
looks for a .jar that does not exist), exact ranges like [2.8.7,2.8.7] that make Maven
fail with "Could not resolve version conflict", and Maven's nearest-wins picks older
versions than Gradle's highest-wins.  This script reads the POMs (downloading missing
ones through `mvn`), picks the highest requested version of every group:artifact
(plus the version constraints that AndroidX POMs carry in <dependencyManagement>),
takes the type from each chosen POM's <packaging>, and writes a flat list of
<dependency> entries, each with a `*:*` exclusion, between the markers
  <!-- BEGIN generated-android-deps --> ... <!-- END generated-android-deps -->
in android-libs/pom.xml (everything the app needs at compile/run time) and
android-test-libs/pom.xml (what only the tests need).

Input: tools/android-deps.txt, lines "group:artifact:version [test]".
Usage: python3 tools/resolve-android-deps.py
"""
import os, re, subprocess, sys, tempfile
import xml.etree.ElementTree as ET

HERE = os.path.dirname(os.path.abspath(__file__))
ROOT = os.path.dirname(HERE)
REPO = os.path.expanduser(os.environ.get("M2_REPO", "~/.m2/repository"))
NS = "{http://maven.apache.org/POM/4.0.0}"
# artifacts handled elsewhere in the pom (kept out of the flat list)
SKIP = {("org.jetbrains.kotlin", "kotlin-stdlib-common"), ("org.jetbrains.kotlin", "kotlin-bom"),
        ("junit", "junit"), ("org.hamcrest", "hamcrest-core")}
# artifacts whose requested version is not served: the served one is taken instead
PIN = {("io.github.ParkSangGwon", "tedpermission"): "3.3.0"}

def vkey(v):
    """Maven-like order: numeric release part first, then '' (a release) above alpha < beta < rc."""
    m = re.match(r"^(\d+(?:\.\d+)*)(.*)$", v)
    nums, qual = (m.group(1), m.group(2)) if m else ("0", v)
    n = [int(x) for x in nums.split(".")] + [0] * 6
    q = qual.lstrip(".-").lower()
    if not q:
        qk = (9, 0)
    else:
        word = re.sub(r"[\d.\-]+", "", q)
        rank = {"snapshot": 0, "dev": 1, "alpha": 2, "a": 2, "beta": 3, "b": 3, "rc": 4, "cr": 4}.get(word, 5)
        qk = (rank, int((re.findall(r"\d+", q) or ["0"])[0]))
    return (n[:6], qk)

def vmax(a, b):
    if a is None: return b
    if b is None: return a
    return a if vkey(a) >= vkey(b) else b

def clean_version(v):
    v = v.strip()
    m = re.match(r"^[\[(]\s*([^,\])]*)\s*(,.*)?[\])]$", v)
    if m:
        return m.group(1).strip() or None
    return v

def pom_path(g, a, v):
    return os.path.join(REPO, g.replace(".", "/"), a, v, f"{a}-{v}.pom")

def fetch_poms(coords):
    """Download the POMs of coords (list of (g,a,v)) with one mvn call."""
    deps = "".join(
        f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
        f"<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
        f"</exclusion></exclusions></dependency>" for g, a, v in coords)
    os.makedirs(os.path.join(ROOT, "target"), exist_ok=True)
    d = tempfile.mkdtemp(prefix="poms-", dir=os.path.join(ROOT, "target"))
    with open(os.path.join(d, "pom.xml"), "w") as f:
        f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                '<groupId>tmp</groupId><artifactId>poms</artifactId><version>1</version>'
                f'<dependencies>{deps}</dependencies></project>')
    r = subprocess.run(["mvn", "-B", "-q", "-f", os.path.join(d, "pom.xml"),
                        "org.apache.maven.plugins:maven-dependency-plugin:3.8.1:resolve", "-DincludeTypes=pom",
                        "-Dmdep.failOnMissing=false"], capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout[-3000:] + r.stderr[-2000:])

_cache = {}
def read_pom(g, a, v):
    key = (g, a, v)
    if key in _cache:
        return _cache[key]
    p = pom_path(g, a, v)
    if not os.path.isfile(p):
        return None
    root = ET.parse(p).getroot()
    def t(el, name, default=None):
        x = el.find(NS + name)
        return x.text.strip() if x is not None and x.text else default
    props = {"project.version": v, "version": v, "project.groupId": g}
    pe = root.find(NS + "properties")
    if pe is not None:
        for c in pe:
            props[c.tag.replace(NS, "")] = (c.text or "").strip()
    def sub(s):
        if s is None: return s
        for _ in range(5):
            s = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s)
        return s
    def deps_of(parent):
        out = []
        if parent is None: return out
        ds = parent.find(NS + "dependencies")
        if ds is None: return out
        for d in ds.findall(NS + "dependency"):
            ex = set()
            exs = d.find(NS + "exclusions")
            if exs is not None:
                for e in exs.findall(NS + "exclusion"):
                    ex.add((t(e, "groupId"), t(e, "artifactId")))
            out.append(dict(g=sub(t(d, "groupId")), a=sub(t(d, "artifactId")), v=sub(t(d, "version")),
                            scope=t(d, "scope", "compile"), type=t(d, "type", "jar"),
                            optional=t(d, "optional", "false") == "true", ex=ex))
        return out
    info = dict(packaging=t(root, "packaging", "jar"), deps=deps_of(root),
                mgmt=deps_of(root.find(NS + "dependencyManagement")))
    _cache[key] = info
    return info

def main():
    main_pom = os.path.join(ROOT, "android-libs", "pom.xml")
    test_pom = os.path.join(ROOT, "android-test-libs", "pom.xml")
    roots = []
    for line in open(os.path.join(HERE, "android-deps.txt")):
        line = line.split("#")[0].strip()
        if not line: continue
        parts = line.split()
        g, a, v = parts[0].split(":")
        roots.append((g, a, v, "test" if "test" in parts[1:] else "compile"))
    selected = {}
    for g, a, v, _ in roots:
        selected[(g, a)] = v
    for it in range(50):
        missing, requests, constraints, scope_of, excluded_everywhere = set(), {}, {}, {}, None
        # traverse
        stack = [((g, a), sc, frozenset()) for g, a, v, sc in roots]
        seen = set()
        while stack:
            ga, sc, ex = stack.pop()
            if (ga, sc) in seen: continue
            seen.add((ga, sc))
            if sc == "compile" or scope_of.get(ga) is None:
                scope_of[ga] = "compile" if sc == "compile" else scope_of.get(ga, "test")
            v = selected[ga]
            info = read_pom(ga[0], ga[1], v)
            if info is None:
                missing.add((ga[0], ga[1], v)); continue
            for m in info["mgmt"]:
                if m["type"] == "pom" or m["scope"] == "import" or not m["v"]: continue
                cv = clean_version(m["v"])
                if cv: constraints[(m["g"], m["a"])] = vmax(constraints.get((m["g"], m["a"])), cv)
            for d in info["deps"]:
                if d["scope"] not in ("compile", "runtime") or d["optional"]: continue
                dga = (d["g"], d["a"])
                if dga in SKIP or dga in ex or (d["g"], "*") in ex or ("*", "*") in ex: continue
                dv = clean_version(d["v"]) if d["v"] else None
                if dv is None: continue
                requests[dga] = vmax(requests.get(dga), dv)
                if dga in PIN: dv = requests[dga] = PIN[dga]
                if dga not in selected: selected[dga] = dv
                stack.append((dga, sc, ex | frozenset(d["ex"])))
        if missing:
            print(f"iteration {it}: fetching {len(missing)} POMs", file=sys.stderr)
            fetch_poms(sorted(missing))
            still = [m for m in missing if not os.path.isfile(pom_path(*m))]
            if still:
                sys.exit("not served (no POM): " + ", ".join(":".join(m) for m in sorted(still)))
            continue
        changed = False
        reached = {ga for ga, _ in seen}
        for ga in reached:
            want = vmax(requests.get(ga), constraints.get(ga))
            rootv = next((v for g, a, v, _ in roots if (g, a) == ga), None)
            want = PIN.get(ga) or vmax(want, rootv)
            if want and vkey(want) > vkey(selected[ga]):
                selected[ga] = want; changed = True
        if not changed:
            break
    # emit
    rows = []
    for ga in sorted(reached):
        g, a = ga
        v = selected[ga]
        info = read_pom(g, a, v)
        typ = info["packaging"]
        if typ == "pom": continue  # Kotlin-multiplatform root modules: their -jvm/-android variants carry the classes
        if typ in ("bundle", "maven-plugin", "jar") or typ is None: typ = "jar"
        rows.append((g, a, v, typ, scope_of[ga]))
    def block(sel):
        return "\n".join(
            f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
            + (f"<type>{typ}</type>" if typ != "jar" else "")
            + "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
            for g, a, v, typ, sc in rows if sc == sel)
    for target, sel in ((main_pom, "compile"), (test_pom, "test")):
        text = open(target).read()
        new = re.sub(r"(<!-- BEGIN generated-android-deps[^>]*-->).*?(\n\s*<!-- END generated-android-deps -->)",
                     lambda m: m.group(1) + "\n" + block(sel) + m.group(2), text, flags=re.S)
        if "generated-android-deps" not in text:
            sys.exit("markers not found in " + target)
        open(target, "w").write(new)
    for r in rows:
        print("%-60s %-12s %-4s %s" % (r[0] + ":" + r[1], r[2], r[3], r[4]))
    print(f"{len(rows)} artifacts written to {main_pom} (compile) and {test_pom} (test only)", file=sys.stderr)

if __name__ == "__main__":
    main()
