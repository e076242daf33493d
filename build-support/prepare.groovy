// Build preparation, run by gmavenplus in generate-sources:
// 1. the source tree to compile: src/main/java less pom.xml's build.excludes, plus the library stand-ins in stubs/;
// 2. every AAR unpacked once under target/aars, its classes put on the class path, its res made readable by aapt v1;
// 3. the aapt and native-lib command lines, which exec-maven-plugin runs next.
import java.nio.file.*
import java.util.zip.*
import org.apache.maven.artifact.handler.manager.ArtifactHandlerManager
import org.objectweb.asm.*
import org.objectweb.asm.commons.*

def base = project.basedir.toPath()
def target = Paths.get(project.build.directory)
def props = project.properties

// ---- 1. filtered source tree ----
def srcOut = target.resolve('src-filtered')
if (Files.exists(srcOut)) srcOut.toFile().deleteDir()
Files.createDirectories(srcOut)
def excludes = session.userProperties['build.excludes'] ?: props['build.excludes']
def matchers = (excludes ?: '').split(/\s+/).findAll { it }.collect {
    FileSystems.default.getPathMatcher('glob:' + it)
}
def link = { Path root, Path file ->
    def rel = root.relativize(file)
    if (matchers.any { it.matches(rel) }) return
    def dest = srcOut.resolve(rel.toString())
    if (Files.exists(dest)) throw new IllegalStateException("two sources for ${rel}")
    Files.createDirectories(dest.parent)
    Files.createSymbolicLink(dest, file.toAbsolutePath())
}
def walkSources = { Path root ->
    if (!Files.isDirectory(root)) return
    Files.walk(root).withCloseable { s ->
        s.filter { Files.isRegularFile(it) && (it.toString().endsWith('.kt') || it.toString().endsWith('.java')) }
         .forEach { link(root, it) }
    }
}
walkSources(base.resolve('src/main/java'))
def stubs = base.resolve('stubs')
if (Files.isDirectory(stubs)) {
    stubs.toFile().eachDir { d -> if (!(d.name in ['server', 'native-lib'])) walkSources(d.toPath()) }
}
// a stand-in class replaces the library's own: the AAR's copy is left out of its jar, so each class stands once
def stubClasses = new HashSet<String>()
if (Files.isDirectory(stubs)) stubs.toFile().eachDir { d ->
    d.eachFileRecurse { f -> if (f.name =~ /\.(java|kt)$/) stubClasses << d.toPath().relativize(f.toPath()).toString().replaceAll(/\.(java|kt)$/, '') }
}

// ---- 2. AARs ----
def supportMap = [
    'android/support/annotation/'           : 'androidx/annotation/',
    'android/support/media/ExifInterface'   : 'androidx/exifinterface/media/ExifInterface',
    'android/support/v4/content/'           : 'androidx/core/content/',
    'android/support/v4/graphics/'          : 'androidx/core/graphics/',
    'android/support/v4/util/SimpleArrayMap': 'androidx/collection/SimpleArrayMap',
    'android/support/v4/view/'              : 'androidx/core/view/',
    'android/support/v4/widget/'            : 'androidx/core/widget/',
    'android/support/v7/widget/AppCompat'   : 'androidx/appcompat/widget/AppCompat',
    'android/support/v7/widget/TintTypedArray': 'androidx/appcompat/widget/TintTypedArray',
    'android/support/v7/widget/'            : 'androidx/recyclerview/widget/',
]
def mapName = { String n ->
    if (n == null) return n
    def e = supportMap.find { n.startsWith(it.key) }
    e ? e.value + n.substring(e.key.length()) : n
}
def remapper = new Remapper() {
    @Override String map(String internalName) { mapName(internalName) }
}
def remapClass = { byte[] bytes ->
    def reader = new ClassReader(bytes)
    def writer = new ClassWriter(0)
    reader.accept(new ClassRemapper(writer, remapper), 0)
    writer.toByteArray()
}

def aarsDir = target.resolve('aars')
def jarHandler = session.container.lookup(ArtifactHandlerManager).getArtifactHandler('jar')
def resDirs = []
def packages = new TreeSet<String>(['app', 'io.hrms.ixnodor', 'me.zhanghai.android.materialprogressbar', 'androidx.savedstate'])
def rRef = ~/([a-z][a-z0-9_]*(?:\/[a-z][a-z0-9_]*)+)\/R\$[a-z]+/

project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = aarsDir.resolve("${a.groupId}-${a.artifactId}-${a.version}")
    def classes = dir.resolve('merged-classes.jar')
    def done = dir.resolve('.done')
    if (!Files.exists(done)) {
        if (Files.exists(dir)) dir.toFile().deleteDir()
        Files.createDirectories(dir)
        new ZipFile(a.file).withCloseable { z ->
            z.entries().each { e ->
                def out = dir.resolve(e.name)
                if (e.isDirectory()) { Files.createDirectories(out); return }
                Files.createDirectories(out.parent)
                z.getInputStream(e).withCloseable { Files.copy(it, out, StandardCopyOption.REPLACE_EXISTING) }
            }
        }
        boolean support = !a.groupId.startsWith('androidx')
        // classes.jar and libs/*.jar merged into one jar, android.support names rewritten to androidx
        def jars = [dir.resolve('classes.jar')]
        if (Files.isDirectory(dir.resolve('libs'))) dir.resolve('libs').toFile().eachFileMatch(~/.*\.jar/) { jars << it.toPath() }
        def seen = new HashSet<String>()
        new ZipOutputStream(Files.newOutputStream(classes)).withCloseable { zo ->
            jars.findAll { Files.exists(it) }.each { j ->
                new ZipFile(j.toFile()).withCloseable { z ->
                    z.entries().findAll { !it.isDirectory() && seen.add(it.name) && !(it.name.replaceAll(/(\$.*)?\.class$/, '') in stubClasses) }.each { e ->
                        byte[] bytes = z.getInputStream(e).bytes
                        if (support && e.name.endsWith('.class')) bytes = remapClass(bytes)
                        zo.putNextEntry(new ZipEntry(e.name)); zo.write(bytes); zo.closeEntry()
                    }
                }
            }
        }
        // res written for aapt2, made readable by aapt v1
        def res = dir.resolve('res')
        if (Files.isDirectory(res)) {
            def declared = new HashSet<String>()   // ids declared in values files
            def referenced = new TreeSet<String>()
            res.toFile().eachFileRecurse { f ->
                if (!f.name.endsWith('.xml')) return
                def t = f.getText('UTF-8')
                def orig = t
                t = t.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                if (f.parentFile.name.startsWith('values')) {
                    t = t.replaceAll(/(<declare-styleable[^>]*>)([\s\S]*?)(<\/declare-styleable>)/) { all, open, body, close ->
                        open + body.replaceAll(/<attr\s+format="[^"]*"\s+(name="android:[^"]+")/, '<attr $1')
                                    .replaceAll(/(<attr\s+name="android:[^"]+")\s+format="[^"]*"/, '$1') + close
                    }
                    (t =~ /<item\s+type="id"\s+name="([^"]+)"/).each { declared << it[1] }
                    (t =~ /<item\s+name="([^"]+)"\s+type="id"/).each { declared << it[1] }
                }
                (t =~ /"@id\/([A-Za-z0-9_]+)"/).each { referenced << it[1] }
                if (support) {
                    t = t.replace('android.support.v7.widget.AppCompat', 'androidx.appcompat.widget.AppCompat')
                         .replace('android.support.v7.widget.RecyclerView', 'androidx.recyclerview.widget.RecyclerView')
                }
                if (t != orig) f.setText(t, 'UTF-8')
            }
            referenced.removeAll(declared)
            if (referenced) {
                def v = res.resolve('values'); Files.createDirectories(v)
                v.resolve('aapt1_ids.xml').toFile().text = '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' +
                    referenced.collect { "    <item type=\"id\" name=\"${it}\"/>" }.join('\n') + '\n</resources>\n'
            }
        }
        Files.createFile(done)
    }
    if (Files.isDirectory(dir.resolve('res'))) resDirs << dir.resolve('res')
    // the library packages whose R the bytecode reads
    new ZipFile(classes.toFile()).withCloseable { z ->
        z.entries().findAll { it.name.endsWith('.class') }.each { e ->
            def s = new String(z.getInputStream(e).bytes, 'ISO-8859-1')
            (s =~ rRef).each { packages << it[1].replace('/', '.') }
        }
    }
    a.file = classes.toFile()
    a.artifactHandler = jarHandler
}

// ---- 3. aapt and native-lib ----
def gen = target.resolve('generated-sources/aapt')
Files.createDirectories(gen)
project.addCompileSourceRoot(gen.toString())
def q = { "'" + it.toString() + "'" }
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-J', q(gen), '-M', q(base.resolve('src/main/AndroidManifest.xml')), '-I', q(props['framework.res']),
           '-F', q(target.resolve('resources.ap_')), '-S', q(base.resolve('src/main/res'))]
resDirs.each { cmd += ['-S', q(it)] }
cmd += ['--extra-packages', packages.findAll { it != 'io.hrms.ixnodor' }.join(':')]
props['aapt.command'] = cmd.join(' ')

def nativeDir = target.resolve('native')
Files.createDirectories(nativeDir)
def javaHome = System.getProperty('java.home')
def nativeSrc = base.resolve('stubs/native-lib/native-lib.c')
props['native.command'] = Files.exists(nativeSrc) ?
    "gcc -shared -fPIC -O1 -I${q(javaHome + '/include')} -I${q(javaHome + '/include/linux')} ${q(nativeSrc)} -o ${q(nativeDir.resolve('libnative-lib.so'))}".toString() :
    'true'

// the compile class path, for checking Java sources by hand
target.resolve('classpath.txt').toFile().text =
    project.artifacts.findAll { it.scope in ['compile', 'provided', 'system'] }.collect { it.file.toString() }.join(':')
