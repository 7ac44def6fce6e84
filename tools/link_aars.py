#!/usr/bin/env python3
"""Puts the served AARs on the class path and links the resources with aapt (see README.md).

For each AAR that Maven copied into target/aars: its classes.jar (and libs/*.jar) is unzipped into
target/classes; its res/ (unless it is one of the old support-library AARs that ucrop is built on)
is rewritten into a form that aapt v1 reads and joins the link. aapt then writes R.java for the app
and for every AAR package into target/generated-sources/r, and target/resources.ap_ for Robolectric.
"""
import glob, io, os, re, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
# Packages the code imports an R from that no AAR brings (Recorder's library R).
EXTRA_PACKAGES = ['com.example.android_custom_widget_master']


def newest(paths):
    return max((os.path.getmtime(p) for p in paths), default=0)


def unpack(aar, classes, res_root):
    name = os.path.basename(aar)[:-4]
    with zipfile.ZipFile(aar) as z:
        for entry in z.namelist():
            if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                with zipfile.ZipFile(io.BytesIO(z.read(entry))) as jar:
                    jar.extractall(classes, [n for n in jar.namelist()
                                             if not n.startswith('META-INF/') or n.endswith('.class')])
        resources = [n for n in z.namelist() if n.startswith('res/') and not n.endswith('/')]
        if not resources or name.startswith('com.android.support.'):
            return None
        package = re.search(rb'package="([^"]+)"', z.read('AndroidManifest.xml')).group(1).decode()
        target = os.path.join(res_root, name)
        for n in resources:
            data = z.read(n)
            if n.endswith('.xml'):
                text = data.decode('utf-8')
                if '/values' in n:
                    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
                if '/layout' in n:
                    text = text.replace('"@id/', '"@+id/')
                data = text.encode('utf-8')
            path = os.path.join(target, n)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, 'wb') as f:
                f.write(data)
        return package, os.path.join(target, 'res')


def main():
    aars = sorted(glob.glob(os.path.join(TARGET, 'aars', '*.aar')))
    app_res = os.path.join(ROOT, 'src', 'main', 'res')
    manifest = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
    inputs = aars + [manifest] + [os.path.join(d, f) for d, _, fs in os.walk(app_res) for f in fs]
    ap = os.path.join(TARGET, 'resources.ap_')
    if os.path.exists(ap) and os.path.getmtime(ap) > newest(inputs) \
            and os.path.isdir(os.path.join(TARGET, 'classes', 'androidx')):
        return
    classes = os.path.join(TARGET, 'classes')
    res_root = os.path.join(TARGET, 'aar-res')
    subprocess.run(['rm', '-rf', res_root, os.path.join(TARGET, 'generated-sources', 'r')], check=True)
    os.makedirs(classes, exist_ok=True)
    linked = [r for r in (unpack(a, classes, res_root) for a in aars) if r]
    packages = sorted({p for p, _ in linked} | set(EXTRA_PACKAGES))
    out = os.path.join(TARGET, 'generated-sources', 'r')
    os.makedirs(out, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest, '-S', app_res]
    for _, res in linked:
        cmd += ['-S', res]
    cmd += ['-I', FRAMEWORK, '-J', out, '-F', ap, '--extra-packages', ':'.join(packages)]
    sys.exit(subprocess.run(cmd).returncode)


if __name__ == '__main__':
    main()
