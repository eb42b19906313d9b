#!/usr/bin/env python3
"""Build step between Maven's dependency copy and the compilers, as the Android build would do it.

- Unpacks each AAR in target/aars: classes.jar, libs/*.jar and META-INF/*.kotlin_module go into
  target/classes (so both compilers and the tests see them); res/ goes to target/aar/<name>/res,
  rewritten where it uses what Debian's aapt 1 can't read.
- Runs aapt on the app's res/ with the AARs' res/ as overlays: R for the app package and every
  library package (target/generated-sources/r) and the resource APK that Robolectric reads.
- Merges the AARs' manifest entries (providers, services, receivers, activities, meta-data) into
  the app's manifest, as the Android build's manifest merger does: target/AndroidManifest.xml.
- Writes com/android/tools/test_config.properties for Robolectric.
Usage: resources.py <project dir> <target dir>
"""
import os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

base, target = sys.argv[1], sys.argv[2]
aars = os.path.join(target, 'aars')
unpacked = os.path.join(target, 'aar')
classes = os.path.join(target, 'classes')
r_dir = os.path.join(target, 'generated-sources', 'r')
apk = os.path.join(target, 'resources.ap_')
app_manifest = os.path.join(base, 'src', 'main', 'AndroidManifest.xml')
manifest = os.path.join(target, 'AndroidManifest.xml')
framework = '/usr/share/android-framework-res/framework-res.apk'

# Attributes aapt 1 (API 29) does not know; dropped from library resources, then put back into the
# styleables of R (with their ids in the SDK that Robolectric runs) so the libraries' code finds them.
NEW_ATTRS = ('android:lStar', 'android:fontVariationSettings', 'android:ttcIndex')
NEW_ATTR_IDS = {'android:lStar': 0x01010647, 'android:fontVariationSettings': 0x01010570,
                'android:ttcIndex': 0x0101056f}


def fix_values(text):
    """Rewrites a values XML file into a form aapt 1 reads."""
    # <macro name="m3_x">@dimen/y</macro> -> aapt 1 has no macros: the users are rewritten below.
    text = re.sub(r'<macro\b[^>]*>.*?</macro>', '', text, flags=re.S)
    # format= on a redeclared android: attribute
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'<attr format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', text)
    # <id name="x"/> tags
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    # %-valued dimens (fractions)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    for attr in NEW_ATTRS:
        text = re.sub(r'<item name="%s"[^>]*>.*?</item>' % attr, '', text, flags=re.S)
        text = re.sub(r'<attr name="%s"\s*/>' % attr, '', text)
    return text


def collect_macros(res):
    macros = {}
    for d in os.listdir(res):
        if d.startswith('values'):
            for f in os.listdir(os.path.join(res, d)):
                text = open(os.path.join(res, d, f), encoding='utf-8').read()
                for name, value in re.findall(r'<macro name="([^"]+)">(.*?)</macro>', text, flags=re.S):
                    macros[name] = value.strip()
    return macros


def rewrite_res(src, dst):
    macros = collect_macros(src)

    def unmacro(text):
        return re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), '@null'), text)

    for d in os.listdir(src):
        qualifiers = d.split('-')[1:]
        # resources for API levels above aapt's framework (v30+) are left out
        if any(re.fullmatch(r'v(\d+)', q) and int(q[1:]) > 29 for q in qualifiers):
            continue
        os.makedirs(os.path.join(dst, d), exist_ok=True)
        for f in os.listdir(os.path.join(src, d)):
            s, t = os.path.join(src, d, f), os.path.join(dst, d, f)
            if not f.endswith('.xml'):
                shutil.copyfile(s, t)
                continue
            text = unmacro(open(s, encoding='utf-8').read())
            if d.startswith('values'):
                text = fix_values(text)
            else:
                text = text.replace('"@id/', '"@+id/')  # forward references
                for attr in NEW_ATTRS:
                    text = re.sub(r'\s%s="[^"]*"' % attr, '', text)
            open(t, 'w', encoding='utf-8').write(text)


library_entries = set()


def unpack(aar):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(unpacked, name)
    stamp = os.path.join(out, '.done')
    with zipfile.ZipFile(aar) as z:
        if not os.path.exists(stamp):
            shutil.rmtree(out, ignore_errors=True)
            z.extractall(os.path.join(out, 'raw'))
            raw_res = os.path.join(out, 'raw', 'res')
            if os.path.isdir(raw_res) and any(os.scandir(raw_res)):
                rewrite_res(raw_res, os.path.join(out, 'res'))
            open(stamp, 'w').close()
    jars = [os.path.join(out, 'raw', 'classes.jar')]
    libs = os.path.join(out, 'raw', 'libs')
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
    for jar in jars:
        if not os.path.exists(jar):
            continue
        with zipfile.ZipFile(jar) as z:
            for entry in z.namelist():
                if entry.endswith('/') or entry.endswith('module-info.class'):
                    continue
                if entry.startswith('META-INF/') and not entry.endswith('.kotlin_module'):
                    continue
                dest = os.path.join(classes, entry)
                library_entries.add(os.path.normpath(dest))
                if not os.path.exists(dest):
                    os.makedirs(os.path.dirname(dest), exist_ok=True)
                    with z.open(entry) as i, open(dest, 'wb') as o:
                        shutil.copyfileobj(i, o)
    package = re.search(r'package="([^"]+)"',
                        open(os.path.join(out, 'raw', 'AndroidManifest.xml'), encoding='utf-8').read()).group(1)
    res = os.path.join(out, 'res')
    return package, (res if os.path.isdir(res) else None)


ANDROID = 'http://schemas.android.com/apk/res/android'
TOOLS = 'http://schemas.android.com/tools'


def merge_manifests(library_manifests):
    ET.register_namespace('android', ANDROID)
    ET.register_namespace('tools', TOOLS)
    tree = ET.parse(app_manifest)
    root = tree.getroot()
    package = root.get('package')
    app = root.find('application')
    name = '{%s}name' % ANDROID
    known = {(e.tag, e.get(name)): e for e in app}
    for path in library_manifests:
        lib = ET.parse(path).getroot()
        lib_app = lib.find('application')
        if lib_app is None:
            continue
        for e in lib_app:
            if e.get('{%s}node' % TOOLS) == 'remove':
                continue
            key = (e.tag, e.get(name))
            if key in known:
                present = {(c.tag, c.get(name)) for c in known[key]}
                known[key].extend(c for c in e if (c.tag, c.get(name)) not in present)
            else:
                known[key] = e
                app.append(e)
    for e in root.iter():
        for attr in list(e.attrib):
            if attr.startswith('{%s}' % TOOLS):
                del e.attrib[attr]
            elif '${applicationId}' in e.get(attr):
                e.set(attr, e.get(attr).replace('${applicationId}', package))
    tree.write(manifest, encoding='utf-8', xml_declaration=True)


def restore_new_attrs():
    """Adds NEW_ATTRS back to the R styleables whose library declared them."""
    dropped = {}
    for folder, _, files in os.walk(unpacked):
        if os.sep + 'raw' + os.sep + 'res' + os.sep + 'values' not in folder + os.sep:
            continue
        for f in files:
            text = open(os.path.join(folder, f), encoding='utf-8').read()
            for name, body in re.findall(r'<declare-styleable name="([^"]+)">(.*?)</declare-styleable>', text, flags=re.S):
                for attr in NEW_ATTRS:
                    if re.search(r'<attr name="%s"' % attr, body):
                        dropped.setdefault(name.replace('.', '_'), set()).add(attr)
    for folder, _, files in os.walk(r_dir):
        for f in files:
            path = os.path.join(folder, f)
            text = open(path, encoding='utf-8').read()
            for styleable, attrs in dropped.items():
                m = re.search(r'public static final int\[\] %s = \{([^}]*)\};' % styleable, text)
                if not m:
                    continue
                ids = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(1))]
                arrays = set(re.findall(r'public static final int\[\] (\w+) =', text))
                fields = dict((int(i), n) for n, i in re.findall(r'public static final int (%s_\w+) = (\d+);' % styleable, text)
                              if not any(n.startswith(a + '_') and len(a) > len(styleable) for a in arrays))
                entries = [(ids[i], fields.get(i)) for i in range(len(ids))]
                entries += [(NEW_ATTR_IDS[a], '%s_%s' % (styleable, a.replace(':', '_'))) for a in attrs]
                entries.sort()
                text = text.replace(m.group(0), 'public static final int[] %s = {\n            %s\n        };'
                                    % (styleable, ', '.join('0x%08x' % e[0] for e in entries)))
                for index, (_, name) in enumerate(entries):
                    if name is None:
                        continue
                    line = 'public static final int %s = %d;' % (name, index)
                    text, n = re.subn(r'public static final int %s = \d+;' % name, line, text)
                    if n == 0:
                        head = 'public static final int[] %s = ' % styleable
                        text = text.replace(head, line + '\n        ' + head, 1)
            open(path, 'w', encoding='utf-8').write(text)


def main():
    os.makedirs(classes, exist_ok=True)
    packages, res_dirs, manifests = [], [], []
    for aar in sorted(os.listdir(aars)):
        if aar.endswith('.aar'):
            package, res = unpack(os.path.join(aars, aar))
            packages.append(package)
            manifests.append(os.path.join(unpacked, aar[:-4], 'raw', 'AndroidManifest.xml'))
            if res:
                res_dirs.append(res)
    # Classes the compilers wrote on an earlier build go, so each build sees only what it compiles.
    for folder, _, files in os.walk(classes):
        for f in files:
            path = os.path.normpath(os.path.join(folder, f))
            if path not in library_entries:
                os.remove(path)
    merge_manifests(manifests)
    app_package = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read()).group(1)
    extra = sorted(set(p for p in packages if p != app_package))
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest, '-I', framework, '-J', r_dir, '-F', apk,
           '-S', os.path.join(base, 'src', 'main', 'res')]
    for res in res_dirs:
        cmd += ['-S', res]
    cmd += ['--extra-packages', ':'.join(extra)]
    assets = os.path.join(base, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    subprocess.run(cmd, check=True)
    restore_new_attrs()
    config = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_merged_assets=%s\n'
                'android_custom_package=%s\n' % (manifest, apk, assets, app_package))


main()
