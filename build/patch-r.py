"""aapt v1 links against API 29, which has no android:lStar (API 31). aapt.sh takes the attribute
out of the libraries' resources; this puts it back into the ColorStateListItem styleable of every
generated R, with the framework id, so that androidx.core reads it as it does on a device."""
import glob
import re
import sys

L_STAR = 0x0101055e
for path in glob.glob(sys.argv[1] + '/**/R.java', recursive=True):
    src = open(path).read()
    m = re.search(r'(public static final int\[\] ColorStateListItem = \{)([^}]*)\}', src)
    if not m or 'ColorStateListItem_android_lStar' in src:
        continue
    ids = [int(x, 16) for x in m.group(2).replace(',', ' ').split()]
    names = {int(v): k for k, v in re.findall(r'public static final int ColorStateListItem_(\w+) = (\d+);', src)}
    pairs = sorted([(ids[i], names[i]) for i in range(len(ids))] + [(L_STAR, 'android_lStar')])
    src = src.replace(m.group(0), m.group(1) + ' ' + ', '.join('0x%08x' % p[0] for p in pairs) + ' }')
    for i, (_, name) in enumerate(pairs):
        if name != 'android_lStar':
            src = re.sub(r'(public static final int ColorStateListItem_%s = )\d+;' % name, r'\g<1>%d;' % i, src)
    i = [p[1] for p in pairs].index('android_lStar')
    src = src.replace('        public static final int[] ColorStateListItem = {',
                      '        public static final int ColorStateListItem_android_lStar = %d;\n'
                      '        public static final int[] ColorStateListItem = {' % i, 1)
    open(path, 'w').write(src)
