#!/usr/bin/env python3
"""Recomputes build/excluded.txt: starts from the pinned lines (a path followed by a '# reason' comment,
left out on purpose) plus, with --keep, the current list; compiles, adds every file that has an error,
and repeats until the build compiles. Then writes the list grouped by area (from ../shared/notes/areas.md
when it is there).
usage: tools/refresh-exclusions.py [--keep | --grow] [--only DIR ...]
  --keep      start from the current list instead of from the pinned lines alone
  --grow      first from the pinned lines alone, then again from what both runs left out
  --only DIR  start from the current list less the files under these folders (bring an area in)
"""
import os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
LIST = os.path.join(ROOT, "build", "excluded.txt")
AREAS = os.path.join(ROOT, "..", "shared", "notes", "areas.md")
ERR = re.compile(r"staged-src/([^:\s\[]+\.(?:kt|java))")


def read():
    pinned, plain = {}, set()
    for line in open(LIST):
        path, _, why = line.partition("#")
        path = path.strip()
        if not path or not os.path.exists(os.path.join(ROOT, "src", "main", "java", path)):
            continue
        if why.strip() and line.strip()[0] != "#":
            pinned[path] = why.strip()
        else:
            plain.add(path)
    return pinned, plain


def area_of():
    folders, cur = [], None
    if os.path.exists(AREAS):
        for line in open(AREAS):
            m = re.match(r"## (\S+)", line)
            if m:
                cur = m.group(1)
            if line.startswith("Folders:") and cur:
                folders += [(f, cur) for f in line[len("Folders:"):].split()]
    folders.sort(key=lambda x: -len(x[0]))

    def area(p):
        d = p.rsplit("/", 1)[0] + "/"
        for f, a in folders:
            if d == f:
                return a
        for f, a in folders:
            if d.startswith(f):
                return a
        return "other"
    return area


def write(pinned, plain):
    area = area_of()
    by = {}
    for p in sorted(set(plain) | set(pinned)):
        by.setdefault(area(p), []).append(p)
    out = ["# Files of src/main/java left out of the build (paths relative to src/main/java), by area.",
           "# Each area issue takes its files off this list as it brings them in; see README.md.",
           "# A line with a '# reason' is left out on purpose and stays (tools/refresh-exclusions.py)."]
    for a in sorted(by):
        out += ["", f"# {a} ({len(by[a])})"]
        out += [f"{p}   # {pinned[p]}" if p in pinned else p for p in by[a]]
    open(LIST, "w").write("\n".join(out) + "\n")


def main():
    args = sys.argv[1:]
    pinned, plain = read()
    if "--grow" in args:
        before = set(plain)
        if converge(pinned, set()) != 0:
            return 1
        return converge(pinned, read()[1] & before)
    if "--only" in args:
        dirs = [d.rstrip("/") + "/" for d in args[args.index("--only") + 1:]]
        plain = {p for p in plain if not any(p.startswith(d) for d in dirs)}
    elif "--keep" not in args:
        plain = set()
    return converge(pinned, plain)


def converge(pinned, plain):
    for i in range(1, 60):
        write(pinned, plain)
        r = subprocess.run(["mvn", "-B", "-o", "compile"], cwd=ROOT, capture_output=True, text=True)
        log = r.stdout + r.stderr
        open(os.path.join(ROOT, "target", "refresh.log"), "w").write(log)
        if r.returncode == 0:
            print(f"round {i}: compiles; {len(plain) + len(pinned)} files left out")
            return 0
        errors = "\n".join(l for l in log.splitlines() if l.startswith("[ERROR]"))
        bad = set(ERR.findall(errors)) - plain - set(pinned)
        print(f"round {i}: {len(bad)} more files with errors", flush=True)
        if not bad:
            print("\n".join(l for l in log.splitlines() if "ERROR" in l or "error:" in l)[:4000])
            return 1
        plain |= bad
    return 1


if __name__ == "__main__":
    sys.exit(main())
