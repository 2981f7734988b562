#!/usr/bin/env python3
"""Build step (generate-sources): what the Android Gradle plugin would do for this Maven build.

1. Copies src/main/java into OUT/src-filtered, less the files named in build/excluded.txt, with
   the stand-ins of stubs/ads (outside services that the app's screens call), and fills BuildConfig's API_BASE_URL and SITE_URL from the build's properties.
2. Unpacks every library AAR's classes.jar and libs/*.jar into OUT/classes (OUT/test-classes for
   the test AARs), where the compiler and the tests see them.
3. Packages the app's resources with the AARs' resources by Debian's aapt v1 into OUT/res.ap_,
   adds each library's R class to the sources (the app's own R.java and the checked-in
   androidx/viewpager/R.java stay), and writes Robolectric's test_config.properties.

usage: aars.py OUT API_BASE_URL SITE_URL EXCLUDED_LIST
"""
import io, os, re, shutil, subprocess, sys, zipfile

OUT, API, SITE, EXCLUDED = sys.argv[1:5]
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, 'src/main/java')
FILTERED = os.path.join(OUT, 'src-filtered')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
KEEP_R = {'ir/brivera/app/R.java', 'androidx/viewpager/R.java'}


def excluded():
    with open(EXCLUDED) as f:
        return {l.split('#')[0].strip() for l in f} - {''}


def copy_sources():
    shutil.rmtree(FILTERED, ignore_errors=True)
    skip = excluded()
    for src in (SRC, os.path.join(ROOT, 'stubs/ads')):
        for d, _, names in os.walk(src):
            for n in names:
                rel = os.path.relpath(os.path.join(d, n), src)
                if rel in skip:
                    continue
                os.makedirs(os.path.join(FILTERED, os.path.dirname(rel)), exist_ok=True)
                shutil.copy(os.path.join(d, n), os.path.join(FILTERED, rel))
    config = os.path.join(FILTERED, 'ir/brivera/app/BuildConfig.java')
    with open(config) as f:
        text = f.read()
    for name, value in (('API_BASE_URL', API), ('SITE_URL', SITE)):
        text = re.sub(r'(%s = )"[^"]*"' % name, r'\g<1>"%s"' % value, text)
    with open(config, 'w') as f:
        f.write(text)


def aar_list(name):
    with open(os.path.join(OUT, name)) as f:
        return [p for p in f.read().strip().split(os.pathsep) if p]


def unpack_classes(aars, dest):
    stamp = os.path.join(dest, '.aars')
    if os.path.exists(stamp) and open(stamp).read() == '\n'.join(aars):
        return
    for aar in aars:
        with zipfile.ZipFile(aar) as z:
            for n in z.namelist():
                if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
                    with zipfile.ZipFile(io.BytesIO(z.read(n))) as jar:
                        for m in jar.namelist():
                            if not m.endswith('/') and not re.match(r'META-INF/.*\.(SF|RSA|DSA)$', m):
                                jar.extract(m, dest)
    with open(stamp, 'w') as f:
        f.write('\n'.join(aars))


def library_res(aars):
    """Each AAR's res folder, edited for aapt v1, and its package name."""
    folders, packages = [], []
    base = os.path.join(OUT, 'aar-res')
    shutil.rmtree(base, ignore_errors=True)
    for aar in aars:
        with zipfile.ZipFile(aar) as z:
            res = [n for n in z.namelist() if n.startswith('res/') and not n.endswith('/')]
            if not res:
                continue
            package = re.search(rb'package="([^"]+)"', z.read('AndroidManifest.xml')).group(1).decode()
            dest = os.path.join(base, os.path.basename(aar)[:-4])
            for n in res:
                qualifiers = n.split('/')[1].split('-')
                if any(re.fullmatch(r'v(\d+)', q) and int(q[1:]) > 29 for q in qualifiers):
                    continue
                data = z.read(n)
                if n.endswith('.xml'):
                    data = re.sub(rb'<id name="([^"]+)"\s*/>', rb'<item name="\1" type="id"/>', data)
                    data = re.sub(rb'\s*<attr name="android:lStar"\s*/>', b'', data)
                path = os.path.join(dest, n)
                os.makedirs(os.path.dirname(path), exist_ok=True)
                with open(path, 'wb') as f:
                    f.write(data)
        folders.append(os.path.join(dest, 'res'))
        packages.append(package)
    return folders, packages


def package_resources(aars):
    manifest = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
    if not os.path.exists(manifest):
        return
    folders, packages = library_res(aars)
    gen = os.path.join(OUT, 'r-gen')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(OUT, 'res.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '-J', gen, '-M', manifest, '-I', FRAMEWORK,
           '-S', os.path.join(ROOT, 'src/main/res')]
    for folder in folders:
        cmd += ['-S', folder]
    cmd += ['--auto-add-overlay', '--extra-packages', ':'.join(sorted(set(packages))), '-F', apk]
    subprocess.run(cmd, check=True)
    for d, _, names in os.walk(gen):
        for n in names:
            rel = os.path.relpath(os.path.join(d, n), gen)
            if rel not in KEEP_R:
                os.makedirs(os.path.join(FILTERED, os.path.dirname(rel)), exist_ok=True)
                shutil.copy(os.path.join(d, n), os.path.join(FILTERED, rel))
    config = os.path.join(OUT, 'test-classes/com/android/tools/test_config.properties')
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, 'w') as f:
        f.write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=ir.brivera.app\n'
                % (apk, manifest))


copy_sources()
main = aar_list('aars-main.txt')
test = [a for a in aar_list('aars-all.txt') if a not in main]
unpack_classes(main, os.path.join(OUT, 'classes'))
unpack_classes(test, os.path.join(OUT, 'test-classes'))
package_resources(main)
