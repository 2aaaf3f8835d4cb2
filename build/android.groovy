// Android resource/AAR step for a plain Maven build; run by gmavenplus at generate-sources.
// Bound by gmavenplus: project (MavenProject), log.
//  1. every dependency of type aar is unpacked to target/aar/<groupId>_<artifactId>; the in-memory
//     Maven artifact is then pointed at its classes.jar with a "jar" artifact handler, so every later
//     plugin (kapt, kotlinc, javac, surefire, exec) puts it on its class path, scope kept (e.g. the
//     test-scoped androidx.test:monitor AAR that robolectric brings lands on the test class path only).
//     A classes.jar that still refers to android.support.* (non-AndroidX groups only) is first
//     rewritten by Jetifier.
//  2. aapt (1) links src/main/res plus every main AAR's res (and the assets of both) against framework-res.apk, writing R.java
//     for the manifest package, for android.extraPackages and for each AAR's manifest package, plus
//     target/android/resources.ap_ (binary resources for Robolectric). The R classes are compiled here
//     into target/android/r-classes, added to the build as one more compile-scope artifact.
//  3. target/test-classes/com/android/tools/test_config.properties points Robolectric at the
//     manifest and resources.ap_ (its "build system API").
//  4. target/java-src, the pom's source directory: src/main/java less the files and folders that
//     build/outside-build.txt lists (one path a line, relative to src/main/java; a folder ends in "/"),
//     as symbolic links, made anew at every build, with the stand-ins of stubs/<name>/java.
//  5. stubs/<name>/server (server stand-ins: the backend) joins the test sources.
import com.android.tools.build.jetifier.core.config.ConfigParser
import com.android.tools.build.jetifier.processor.FileMapping
import com.android.tools.build.jetifier.processor.Processor

import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler

import javax.xml.parsers.DocumentBuilderFactory
import java.util.zip.ZipFile

File base = project.basedir
File target = new File(project.build.directory)
File rClassesDir = new File(target, 'android/r-classes')
File testClassesDir = new File(project.build.testOutputDirectory)
File aarRoot = new File(target, 'aar')
File androidOut = new File(target, 'android')
File rDir = new File(target, 'generated-sources/r')
// settings: -Dname=value on the command line, else a <properties> entry of the pom, else the default
def setting = { String name, String dflt -> System.getProperty(name) ?: project.properties.getProperty(name, dflt) }
String aapt = setting('android.aapt', 'aapt')
String frameworkRes = setting('android.frameworkRes', '/usr/share/android-framework-res/framework-res.apk')
File manifest = new File(base, 'src/main/AndroidManifest.xml')
File appRes = new File(base, 'src/main/res')
File appAssets = new File(base, 'src/main/assets')
[rClassesDir, testClassesDir, aarRoot, androidOut, rDir].each { it.mkdirs() }

def unzip = { File zip, File dest, Closure<Boolean> accept ->
    new ZipFile(zip).withCloseable { zf ->
        zf.entries().each { e ->
            if (e.directory || !accept(e.name)) return
            File out = new File(dest, e.name)
            out.parentFile.mkdirs()
            out.withOutputStream { os -> zf.getInputStream(e).withCloseable { os << it } }
        }
    }
}
def refersToSupportLib = { File jar ->
    new ZipFile(jar).withCloseable { zf ->
        zf.entries().find { e ->
            e.name.endsWith('.class') && new String(zf.getInputStream(e).bytes, 'ISO-8859-1').contains('android/support/')
        } != null
    }
}
def jetifier = null
def manifestPackage = { File m -> DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(m).documentElement.getAttribute('package') }
// aapt 1 cannot read some things that AAPT2-era AARs contain: rewrite them in the unpacked copy.
def sanitizeRes = { File res ->
    res.eachDirMatch(~/values.*/) { File d ->
        d.eachFileMatch(~/.*\.xml/) { File f ->
            String t = f.getText('UTF-8')
            String u = t
                // <id name="x"/> (AAPT2 shorthand) -> <item type="id" name="x"/>
                .replaceAll(/<id(\s+name="[^"]*")\s*\/>/, '<item type="id"$1/>')
                .replaceAll(/<id(\s+name="[^"]*")\s*>\s*<\/id>/, '<item type="id"$1/>')
                // <attr name="android:foo" format="..."/> re-declares a framework attr for aapt 1
                .replaceAll(/(<attr\b[^>]*?)\s+format="[^"]*"([^>]*?\bname="android:[^"]*")/, '$1$2')
                .replaceAll(/(<attr\b[^>]*?\bname="android:[^"]*"[^>]*?)\s+format="[^"]*"/, '$1')
            if (u != t) f.setText(u, 'UTF-8')
        }
    }
    // AAPT2 accepts @id/x before the @+id/x that defines it; aapt 1 does not
    res.eachDir { File d ->
        if (d.name.startsWith('values')) return
        d.eachFileMatch(~/.*\.xml/) { File f ->
            String t = f.getText('UTF-8')
            String u = t.replace('="@id/', '="@+id/')
            if (u != t) f.setText(u, 'UTF-8')
        }
    }
}
// A few AARs from the registry (flexible-adapter 5.1.0) hold class files stamped for a newer Java than the
// build's (version 65) while using nothing newer: stamp them with this JVM's version so javac and the tests load them.
int jvmClassVersion = Runtime.version().feature() + 44
def restampClasses = { File jar ->
    byte[] bytes = jar.bytes
    def out = new ByteArrayOutputStream()
    boolean changed = false
    new java.util.zip.ZipInputStream(new ByteArrayInputStream(bytes)).withCloseable { zin ->
        new java.util.zip.ZipOutputStream(out).withCloseable { zout ->
            for (def e = zin.nextEntry; e != null; e = zin.nextEntry) {
                byte[] data = zin.readAllBytes()
                if (e.name.endsWith('.class') && data.length > 8 && (((data[6] & 0xff) << 8) | (data[7] & 0xff)) > jvmClassVersion) {
                    data[6] = (byte) (jvmClassVersion >> 8); data[7] = (byte) jvmClassVersion
                    changed = true
                }
                zout.putNextEntry(new java.util.zip.ZipEntry(e.name))
                zout.write(data)
                zout.closeEntry()
            }
        }
    }
    if (changed) jar.bytes = out.toByteArray()
}
def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.addedToClasspath = true
jarHandler.extension = 'jar'
jarHandler.language = 'java'
List<DefaultArtifact> extraArtifacts = []

// Main AARs in dependency (declaration) order: their res dirs are given to aapt in this order,
// after the app's own res (aapt: the first -S wins).
def aars = project.artifacts.findAll { it.type == 'aar' && it.file?.name?.endsWith('.aar') }
def mainScopes = ['compile', 'runtime', 'provided', 'system']
List<File> resDirs = []
List<File> assetDirs = appAssets.directory ? [appAssets] : []   // the app's own first, then each main AAR's (threetenabp's TZDB.dat)
Map<String, File> aarPackages = [:]   // AAR manifest package -> its R.txt (null: none shipped)
aars.each { a ->
    boolean main = a.scope in mainScopes
    File dir = new File(aarRoot, "${a.groupId}_${a.artifactId}")
    File stamp = new File(dir, '.unpacked')
    if (!stamp.exists() || stamp.text != a.file.path) {
        dir.deleteDir(); dir.mkdirs()
        unzip(a.file, dir) { true }
        if (new File(dir, 'res').directory) sanitizeRes(new File(dir, 'res'))
        ([new File(dir, 'classes.jar')] + (new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') } ?: []))
                .findAll { it.exists() }.each { restampClasses(it) }
        stamp.text = a.file.path
    }
    List<File> jars = [new File(dir, 'classes.jar')] + (new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') } ?: [])
    jars.findAll { it.exists() }.eachWithIndex { File jar, int i ->
        File src = jar
        // like AGP's jetifier: never rewrite AndroidX/Material themselves (androidx.core keeps android.support.v4 AIDL classes)
        boolean androidx = a.groupId.startsWith('androidx.') || a.groupId.startsWith('com.google.android.material')
        if (!androidx && refersToSupportLib(jar)) {
            File jetified = new File(dir, "jetified-${jar.name}")
            if (!jetified.exists()) {
                if (jetifier == null) {
                    jetifier = Processor.getField('Companion').get(null).createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                            false, false, true, false, false, null)
                }
                jetifier.transform2([new FileMapping(jar, jetified)] as Set, true, true)
                log.info("jetified ${a.groupId}:${a.artifactId}:${a.version} ${jar.name}")
            }
            src = jetified
        }
        if (i == 0) {
            a.file = src
            a.artifactHandler = jarHandler
        } else {   // libs/*.jar of the AAR: one more artifact of the same scope
            extraArtifacts << new DefaultArtifact(a.groupId, "${a.artifactId}-libs-${jar.name - '.jar'}", a.version,
                    a.scope, 'jar', null, jarHandler).tap { it.file = src }
        }
    }
    if (main) {
        File res = new File(dir, 'res')
        if (res.directory && res.list().length > 0) resDirs << res
        File assets = new File(dir, 'assets')
        if (assets.directory && assets.list().length > 0) assetDirs << assets
        File m = new File(dir, 'AndroidManifest.xml')
        File rTxt = new File(dir, 'R.txt')
        if (m.exists()) aarPackages[manifestPackage(m)] = rTxt.exists() ? rTxt : null
    }
}
String appPackage = manifestPackage(manifest)
// the app's other R packages (full R, like the manifest package)
Set<String> appPackages = new LinkedHashSet<>(setting('android.extraPackages', '').split(/[:,\s]+/).findAll { it } as List)
appPackages.remove(appPackage)
aarPackages.keySet().removeAll(appPackages + [appPackage])
// android.rClasses=aapt: aapt --extra-packages writes every R.java (each the full R, ~2 MB of source per package);
// default (symbols): aapt writes the manifest package's R.java and R.txt only, and the other R classes are
// written from R.txt here, an AAR's package keeping only the symbols listed in that AAR's R.txt (as AGP does)
boolean aaptWritesAll = setting('android.rClasses', 'symbols') == 'aapt'
List<String> extraPackages = aaptWritesAll ? (appPackages + aarPackages.keySet()) as List : []

// aapt: only rerun when an input changed
File apk = new File(androidOut, 'resources.ap_')
def inputs = [manifest, appRes] + resDirs + assetDirs
long newest = 0
inputs.each { f -> if (f.file) newest = Math.max(newest, f.lastModified()); else if (f.directory) f.eachFileRecurse { newest = Math.max(newest, it.lastModified()) } }
File argsFile = new File(androidOut, 'aapt.args')
List<String> cmd = [aapt, 'package', '-f', '-m', '--auto-add-overlay',
                    '-M', manifest.path,
                    '-I', frameworkRes,
                    '-S', appRes.path] +
        resDirs.collectMany { ['-S', it.path] } +
        assetDirs.collectMany { ['-A', it.path] } +
        (extraPackages ? ['--extra-packages', extraPackages.join(':')] : []) +
        ['-J', rDir.path,
         '--output-text-symbols', androidOut.path,
         '-F', apk.path]
String cmdText = cmd.join(' ') + (aaptWritesAll ? '' : " (R from R.txt for ${(appPackages + aarPackages.keySet()).join(':')})")
if (!apk.exists() || apk.lastModified() < newest || !argsFile.exists() || argsFile.text != cmdText) {
    rDir.deleteDir(); rDir.mkdirs(); rClassesDir.deleteDir(); rClassesDir.mkdirs()
    log.info("aapt: ${resDirs.size()} AAR res dirs, R.java for ${extraPackages.size() + 1} packages")
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start()
    String out = p.inputStream.text
    int rc = p.waitFor()
    if (rc != 0) {
        new File(androidOut, 'aapt.log').text = out
        throw new RuntimeException("aapt failed (${rc}):\n" + out.readLines().take(60).join('\n'))
    }
    argsFile.text = cmdText
    if (!aaptWritesAll) {
        // R.txt lines: "int anim abc_fade_in 0x7f030000", "int[] styleable ActionBar { 0x7f0100f0, ... }"
        def parse = { File f -> f.readLines().collect { it.split(' ', 4) }.findAll { it.length == 4 } }
        def appSymbols = parse(new File(androidOut, 'R.txt'))
        Map<String, String> value = appSymbols.collectEntries { [("${it[1]} ${it[2]}".toString()): it[3]] }
        int dropped = 0
        def writeR = { String pkg, List<String[]> symbols ->
            StringBuilder sb = new StringBuilder("/* written by build/android.groovy from aapt's R.txt */\npackage ${pkg};\n\npublic final class R {\n")
            symbols.groupBy { it[1] }.each { type, list ->
                sb << "    public static final class ${type} {\n"
                list.each { sym ->
                    String v = value["${sym[1]} ${sym[2]}".toString()]
                    // an AAR's R.txt also lists what its own dependencies had when it was built; AndroidX
                    // dropped some of those since (dagger-android-support's list is from support lib 25)
                    if (v == null) { dropped++; log.debug("R ${pkg}: no ${sym[1]}/${sym[2]} in the linked resources"); return }
                    sb << "        public static final ${sym[0]} ${sym[2]} = ${v};\n"
                }
                sb << '    }\n'
            }
            sb << '}\n'
            File f = new File(rDir, pkg.replace('.', '/') + '/R.java')
            f.parentFile.mkdirs()
            f.setText(sb.toString(), 'UTF-8')
        }
        appPackages.each { writeR(it, appSymbols) }
        aarPackages.each { pkg, rTxt ->
            def symbols = rTxt == null ? appSymbols : parse(rTxt)
            if (symbols) writeR(pkg, symbols)
        }
        log.info("R classes written from R.txt for ${appPackages.size()} app and ${aarPackages.size()} AAR packages" +
                " (${dropped} symbols listed by AAR R.txt files but not linked: left out)")
    }
}
// Compile the R classes here: kotlinc and javac then read them as class files (constants still
// inline) instead of parsing ~2 MB of R.java per package as sources.
File appR = new File(rClassesDir, appPackage.replace('.', '/') + '/R.class')
if (!appR.exists() || appR.lastModified() < apk.lastModified()) {
    List<String> rSources = []
    rDir.eachFileRecurse { if (it.name == 'R.java') rSources << it.path }
    int rc = javax.tools.ToolProvider.systemJavaCompiler.run(null, null, null,
            (['-nowarn', '--release', '8', '-encoding', 'UTF-8', '-d', rClassesDir.path] + rSources) as String[])
    if (rc != 0) throw new RuntimeException('javac failed on generated R classes')
    log.info("compiled ${rSources.size()} R classes")
}

extraArtifacts << new DefaultArtifact(project.groupId, "${project.artifactId}-R", project.version,
        'compile', 'jar', null, jarHandler).tap { it.file = rClassesDir }
// Maven re-filters project.artifacts from the resolved set for every mojo, so extend the resolved set
// (this mojo resolved scope test, i.e. everything: project.artifacts is the whole resolved set here).
project.resolvedArtifacts = new LinkedHashSet(project.artifacts + extraArtifacts)
// the main class path as the compilers see it, for tools that check sources outside Maven
new File(androidOut, 'classpath.txt').text = project.resolvedArtifacts.findAll { it.scope != 'test' }.collect { it.file.path }.join(File.pathSeparator)

// Robolectric's build-system API
File cfg = new File(testClassesDir, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
Properties tc = new Properties()
tc.setProperty('android_merged_manifest', manifest.absolutePath)
tc.setProperty('android_resource_apk', apk.absolutePath)
tc.setProperty('android_custom_package', appPackage)
cfg.withWriter('UTF-8') { tc.store(it, 'written by build/android.groovy') }

// Sources still outside the build
File outsideList = new File(base, 'build/outside-build.txt')
File javaSrc = new File(base, 'src/main/java')
File mirror = new File(project.build.sourceDirectory)
List<String> outside = outsideList.exists() ? outsideList.readLines('UTF-8').collect { it.trim() }.findAll { it && !it.startsWith('#') } : []
Set<String> outsideFiles = outside.findAll { !it.endsWith('/') } as Set
List<String> outsideDirs = outside.findAll { it.endsWith('/') }
mirror.deleteDir()
int linked = 0
java.nio.file.Path srcPath = javaSrc.toPath()
javaSrc.eachFileRecurse(groovy.io.FileType.FILES) { File f ->
    String rel = srcPath.relativize(f.toPath()).toString().replace(File.separatorChar, '/' as char)
    if (rel in outsideFiles || outsideDirs.any { rel.startsWith(it) }) return
    File link = new File(mirror, rel)
    link.parentFile.mkdirs()
    java.nio.file.Files.createSymbolicLink(link.toPath(), f.toPath())
    linked++
}
// stand-ins for libraries that no registry serves: stubs/<name>/java/** joins the main sources
new File(base, 'stubs').with { it.directory ? it.listFiles().findAll { it.directory } : [] }.each { File stub ->
    File stubJava = new File(stub, 'java')
    if (!stubJava.directory) return
    stubJava.eachFileRecurse(groovy.io.FileType.FILES) { File f ->
        File link = new File(mirror, stubJava.toPath().relativize(f.toPath()).toString())
        link.parentFile.mkdirs()
        java.nio.file.Files.createSymbolicLink(link.toPath(), f.toPath())
        linked++
    }
}
log.info("${linked} source files in the build, ${outside.size()} entries of build/outside-build.txt left out")
// server stand-ins (stubs/<name>/server, e.g. the backend) run in tests and the start command only: test sources
new File(base, 'stubs').listFiles()?.findAll { new File(it, 'server').directory }?.each {
    project.addTestCompileSourceRoot(new File(it, 'server').path)
}
