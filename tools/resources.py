#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): puts the AARs' classes on the class path, compiles
the resources of the app and of the AARs with Debian's aapt v1, generates an R class in each R
package that the code imports, and writes the test_config.properties through which Robolectric
finds the manifest, the resources and the assets."""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
# The package whose hand-written R$ classes are built: a generated R there would clash with them.
# (ysu.fe.skaumtYfyl and defpackage get a generated R with the same numbers; their R$ files stay out.)
HAND_WRITTEN = {'fsh.iscjlhWtzyvEqoeraxdf'}


def unpack(aar_dir, classes_dir, res_dir):
    """Unzips each AAR, its classes.jar and libs/*.jar; returns (package, res folder) of each."""
    libs = []
    os.makedirs(classes_dir, exist_ok=True)
    for aar in sorted(glob.glob(os.path.join(aar_dir, '*.aar'))):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(T, 'aar', name)
        if not os.path.isdir(out):
            zipfile.ZipFile(aar).extractall(out)
        for jar in [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar')):
            if os.path.exists(jar):
                zipfile.ZipFile(jar).extractall(classes_dir)
        manifest = open(os.path.join(out, 'AndroidManifest.xml')).read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        if res_dir and os.path.isdir(os.path.join(out, 'res')):
            fixed = os.path.join(res_dir, name)
            if not os.path.isdir(fixed):
                fix_res(os.path.join(out, 'res'), fixed)
            libs.append((package, fixed))
    return libs


def fix_res(src, dst):
    """Copies an AAR's res/ without the constructs that aapt v1 rejects."""
    ids = set()
    macros = read_macros(src)
    os.makedirs(dst, exist_ok=True)
    for folder in sorted(os.listdir(src)):
        m = re.search(r'-v(\d+)', folder)
        if m and int(m.group(1)) >= 30:
            continue
        os.makedirs(os.path.join(dst, folder))
        for f in os.listdir(os.path.join(src, folder)):
            data = open(os.path.join(src, folder, f), 'rb').read()
            if f.endswith('.xml'):
                text = data.decode('utf-8')
                text = re.sub(r'<id name=', '<item type="id" name=', text)
                text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
                text = re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)], text)
                text = re.sub(r'<dimen name="(\w+)">([\d.]+%)</dimen>', r'<item type="dimen" name="\1" format="fraction">\2</item>', text)
                text = re.sub(r'\s*<attr name="android:lStar"[^>]*/>', '', text)
                text = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', '', text)
                text = re.sub(r'\sandroid:lStar="[^"]*"', '', text)
                text = re.sub(r'<attr( format="[^"]*")? name="(android:\w+)"( format="[^"]*")?', r'<attr name="\2"', text)
                if folder.startswith('values'):
                    text = dedupe_styleables(text)
                else:
                    ids.update(re.findall(r'"@id/([\w.]+)"', text))
                data = text.encode('utf-8')
            open(os.path.join(dst, folder, f), 'wb').write(data)
    if ids:
        os.makedirs(os.path.join(dst, 'values'), exist_ok=True)
        with open(os.path.join(dst, 'values', 'forward_ids.xml'), 'w') as out:
            out.write('<resources>\n%s</resources>\n' % ''.join(
                '  <item type="id" name="%s"/>\n' % i for i in sorted(ids)))


def read_macros(src):
    """material's <macro>s (aapt v1 has none), each resolved to the value that it names."""
    macros = {}
    for path in glob.glob(os.path.join(src, 'values*', '*.xml')):
        macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(path, encoding='utf-8').read()))
    def resolve(value):
        m = re.fullmatch(r'@macro/(\w+)', value.strip())
        return resolve(macros[m.group(1)]) if m else value.strip()
    return {k: resolve(v) for k, v in macros.items()}


def dedupe_styleables(text):
    def one(m):
        seen = set()
        def attr(a):
            name = re.search(r'name="([^"]+)"', a.group(0)).group(1)
            if name in seen:
                return ''
            seen.add(name)
            return a.group(0)
        return re.sub(r'\s*<attr name="[^"]+"[^>]*?(/>|>.*?</attr>)', attr, m.group(0), flags=re.S)
    return re.sub(r'<declare-styleable.*?</declare-styleable>', one, text, flags=re.S)


def r_packages():
    """Every package whose R the code imports, but the one whose hand-written R$ classes are built."""
    found = set()
    for d in ('src/main/java', 'stubs', 'src/test/java'):
        for path in glob.glob(os.path.join(ROOT, d, '**', '*.*'), recursive=True):
            if path.endswith(('.kt', '.java')):
                for m in re.finditer(r'^import ([\w.]+?)\.R(?:[.$\s;]|$)', open(path).read(), re.M):
                    found.add(m.group(1))
    return found - HAND_WRITTEN


def main():
    shutil.rmtree(os.path.join(T, 'src'), ignore_errors=True)
    main_res = os.path.join(T, 'aar-res')
    libs = unpack(os.path.join(T, 'aars', 'main'), os.path.join(T, 'classes'), main_res)
    unpack(os.path.join(T, 'aars', 'test'), os.path.join(T, 'test-classes'), None)
    app_package = re.search(r'package="([^"]+)"', open(os.path.join(ROOT, 'src/main/AndroidManifest.xml')).read()).group(1)
    extra = sorted((r_packages() | {p for p, _ in libs}) - {app_package})
    gen = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml'), '-I', FRAMEWORK,
           '-S', os.path.join(ROOT, 'src/main/res')]
    for _, res in libs:
        cmd += ['-S', res]
    assets = os.path.join(ROOT, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-J', gen, '--extra-packages', ':'.join(extra), '-F', os.path.join(T, 'resources.ap_')]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit(result.returncode)
    for r in glob.glob(os.path.join(gen, '**', 'R.java'), recursive=True):
        add_lstar(r)
    os.makedirs(os.path.join(T, 'test-classes', 'com', 'android', 'tools'), exist_ok=True)
    with open(os.path.join(T, 'test-classes', 'com', 'android', 'tools', 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.join(ROOT, 'src/main/AndroidManifest.xml'))
        f.write('android_merged_resources=%s\n' % os.path.join(ROOT, 'src/main/res'))
        f.write('android_merged_assets=%s\n' % assets)
        f.write('android_resource_apk=%s\n' % os.path.join(T, 'resources.ap_'))
        f.write('android_custom_package=%s\n' % app_package)


def add_lstar(path):
    """androidx.core reads R.styleable.ColorStateListItem_android_lStar, dropped with android:lStar."""
    text = open(path).read()
    m = re.search(r'public static (final )?int ColorStateListItem_lStar ?= ?(\d+);', text)
    if m and 'ColorStateListItem_android_lStar' not in text:
        text = text.replace(m.group(0), m.group(0) + '\n        public static %sint ColorStateListItem_android_lStar=%s;' % (m.group(1) or '', m.group(2)))
        open(path, 'w').write(text)


if __name__ == '__main__':
    main()
