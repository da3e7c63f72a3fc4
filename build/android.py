#!/usr/bin/env python3
"""Android part of the Maven build (run by exec-maven-plugin in generate-sources).

Unpacks the AARs that maven-dependency-plugin copied to target/aars/{main,test}: their jars go to
target/classes (test-only ones to target/test-classes). Debian's aapt then makes R for the app and
for every library package, and the resource APK that Robolectric loads; the library resources are
rewritten (in copies under target/, never src/) into what aapt 1 with the API 29 framework accepts.
Last it writes Robolectric's test_config.properties.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
TARGET = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else "target")
ROOT = os.path.dirname(TARGET)


def unpack(aar, dest_classes, out):
    name = os.path.basename(aar)[:-4]
    folder = os.path.join(out, name)
    if not os.path.isdir(folder):
        with zipfile.ZipFile(aar) as z:
            z.extractall(folder)
    for jar in [os.path.join(folder, "classes.jar")] + glob.glob(os.path.join(folder, "libs", "*.jar")):
        if os.path.isfile(jar):
            with zipfile.ZipFile(jar) as z:
                for entry in z.namelist():
                    # META-INF/*.kotlin_module lets kotlinc see an AAR's top-level functions (core-ktx).
                    if not entry.endswith("/") and (not entry.startswith("META-INF/") or entry.endswith(".kotlin_module")):
                        z.extract(entry, dest_classes)
    return folder


def manifest_package(folder):
    text = open(os.path.join(folder, "AndroidManifest.xml"), encoding="utf-8").read()
    return re.search(r'package="([^"]+)"', text).group(1)


def api_of(qualifiers):
    m = re.search(r"-v(\d+)", qualifiers)
    return int(m.group(1)) if m else 0


def fix_res(src, dest):
    """Copies one AAR's res folder, rewritten for aapt 1 and the API 29 framework."""
    shutil.rmtree(dest, ignore_errors=True)
    macros, fractions = {}, set()
    for path in glob.glob(os.path.join(src, "values*", "*.xml")):
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(path, encoding="utf-8").read()):
            macros[name] = value.strip()
        fractions.update(re.findall(r'<dimen name="([^"]+)">-?[\d.]+%</dimen>', open(path, encoding="utf-8").read()))
    for folder in sorted(os.listdir(src)):
        if api_of(folder) >= 30:
            continue
        os.makedirs(os.path.join(dest, folder))
        for fname in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, fname)
            out = os.path.join(dest, folder, fname)
            if not fname.endswith(".xml"):
                shutil.copy(path, out)
                continue
            text = open(path, encoding="utf-8").read()
            text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", text)
            text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
            text = text.replace("android:lStar", "lStar")
            text = re.sub(r"@dimen/([A-Za-z0-9_.]+)",
                          lambda m: "@fraction/" + m.group(1) if m.group(1) in fractions else m.group(0), text)
            if folder.startswith("values"):
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r"<attr \1", text)
                text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
                text = re.sub(r'<dimen name="([^"]+)">(-?[\d.]+%)</dimen>',
                              r'<item name="\1" type="fraction">\2</item>', text)
                text = dedupe_styleables(text)
            else:
                text = re.sub(r'"@id/', '"@+id/', text)
            open(out, "w", encoding="utf-8").write(text)
    add_lstar(dest)


def dedupe_styleables(text):
    def one(m):
        seen, lines = set(), []
        for line in m.group(0).split("\n"):
            a = re.search(r'<attr name="(android:[^"]+)"', line)
            if a and a.group(1) in seen:
                continue
            if a:
                seen.add(a.group(1))
            lines.append(line)
        return "\n".join(lines)
    return re.sub(r"<declare-styleable.*?</declare-styleable>", one, text, flags=re.S)


def add_lstar(dest):
    for path in glob.glob(os.path.join(dest, "values", "*.xml")):
        text = open(path, encoding="utf-8").read()
        if '<attr name="lStar"' in text:
            return
    if any('"lStar"' in open(p, encoding="utf-8").read() or "lStar" in open(p, encoding="utf-8").read()
           for p in glob.glob(os.path.join(dest, "*", "*.xml"))):
        with open(os.path.join(dest, "values", "lstar.xml"), "w", encoding="utf-8") as f:
            f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources><attr name="lStar" format="float"/></resources>\n')


def main():
    classes = os.path.join(TARGET, "classes")
    test_classes = os.path.join(TARGET, "test-classes")
    os.makedirs(classes, exist_ok=True)
    os.makedirs(test_classes, exist_ok=True)
    unpacked = os.path.join(TARGET, "aars", "unpacked")
    main_aars = sorted(glob.glob(os.path.join(TARGET, "aars", "main", "*.aar")))
    main_names = {os.path.basename(a) for a in main_aars}
    res_dirs, packages = [], []
    for aar in main_aars:
        folder = unpack(aar, classes, unpacked)
        res = os.path.join(folder, "res")
        if os.path.isdir(res) and os.listdir(res):
            fixed = os.path.join(folder, "res-fixed")
            if not os.path.isdir(fixed):
                fix_res(res, fixed)
            res_dirs.append(fixed)
        pkg = manifest_package(folder)
        if pkg not in packages:
            packages.append(pkg)
    for aar in sorted(glob.glob(os.path.join(TARGET, "aars", "test", "*.aar"))):
        if os.path.basename(aar) not in main_names:
            unpack(aar, test_classes, unpacked)

    gen = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(TARGET, "resources.ap_")
    manifest = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
    assets = os.path.join(ROOT, "src", "main", "assets")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest,
           "-S", os.path.join(ROOT, "src", "main", "res")]
    for res in res_dirs:
        cmd += ["-S", res]
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-I", FRAMEWORK, "-J", gen, "--extra-packages", ":".join(packages), "-F", apk]
    subprocess.run(cmd, check=True)
    # The libraries' code reads android:lStar under its android_ name; aapt made it a local attr.
    for path in glob.glob(os.path.join(gen, "**", "R.java"), recursive=True):
        text = open(path, encoding="utf-8").read()
        fixed = re.sub(r"(public static final int (\w+)_lStar\s*=\s*(\d+);)", r"\1 public static final int \2_android_lStar = \3;", text)
        if fixed != text:
            open(path, "w", encoding="utf-8").write(fixed)

    config = os.path.join(test_classes, "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % manifest)
        f.write("android_resource_apk=%s\n" % apk)
        f.write("android_merged_assets=%s\n" % assets)
        f.write("android_custom_package=tat.example.ildar.seer\n")


if __name__ == "__main__":
    main()
