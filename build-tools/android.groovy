// Run by gmavenplus-plugin (execute goal, generate-sources phase). Bound variables: project, session, log.
//
// 1. Unpacks every AAR in the resolved dependency set into target/aars/<groupId>/<artifactId>-<version>/.
// 2. Makes Maven put each AAR's classes.jar on the compile / test class paths: the resolved
//    Artifact object is re-pointed at classes.jar and given an artifact handler with
//    addedToClasspath=true (compiler and surefire read project.getArtifacts()).
//    Jars under an AAR's libs/ are added as extra artifacts of the same scope.
// 3. Runs Debian's aapt (v1) once over the app res + every non-test AAR's res: R.java for the app
//    package and every library package (non-final ids) and a resource apk (resources.ap_).
// 4. Adds stubs/ as a source root.
// 5. Writes com/android/tools/test_config.properties (read by Robolectric) as a generated test resource.

import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.apache.maven.model.Resource

import java.util.zip.ZipFile

def prop = { String k -> project.properties.getProperty(k) ?: { throw new IllegalStateException("property ${k} not set") }() }

File buildDir   = new File(project.build.directory)
File aarRoot    = new File(buildDir, 'aars')
File genR       = new File(buildDir, 'generated-sources/r')
File apDir      = new File(buildDir, 'aapt')
File resApk     = new File(apDir, 'resources.ap_')
File testCfgDir = new File(buildDir, 'generated-test-resources/robolectric')

String appPackage   = prop('android.package')
File   aapt         = new File(prop('android.aapt'))
File   frameworkRes = new File(prop('android.frameworkRes'))
File   manifest     = new File(prop('android.manifest'))
File   appRes       = new File(prop('android.res'))
File   appAssets    = new File(prop('android.assets'))

if (!aapt.canExecute())     throw new IllegalStateException("aapt not found at ${aapt} (apt-get install aapt android-framework-res)")
if (!frameworkRes.isFile()) throw new IllegalStateException("framework-res.apk not found at ${frameworkRes} (apt-get install android-framework-res)")

def classpathHandler = new DefaultArtifactHandler('aar')
classpathHandler.extension = 'aar'
classpathHandler.language = 'java'
classpathHandler.addedToClasspath = true

def unzip = { File zipFile, File dest ->
    String destPath = dest.canonicalPath + File.separator
    new ZipFile(zipFile).withCloseable { zip ->
        zip.entries().each { e ->
            File out = new File(dest, e.name)
            if (!out.canonicalPath.startsWith(destPath)) throw new IllegalStateException("bad zip entry ${e.name} in ${zipFile}")
            if (e.directory) { out.mkdirs(); return }
            out.parentFile.mkdirs()
            zip.getInputStream(e).withCloseable { ins -> out.withOutputStream { os -> os << ins } }
        }
    }
}

def manifestPackage = { File m ->
    def doc = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(m)
    String p = doc.documentElement.getAttribute('package')
    if (!p) throw new IllegalStateException("no package attribute in ${m}")
    p
}

List<File>   libResDirs    = []
List<File>   libAssetDirs  = []
List<String> libPackages   = []
List         extraArtifacts = []
Set<String>  resourceScopes = ['compile', 'provided', 'runtime', 'system'] as Set

def aars = project.artifacts.findAll { it.type == 'aar' }
if (aars.isEmpty()) log.warn('android.groovy: no AAR artifacts resolved (was dependency resolution done?)')

aars.each { a ->
    File aarFile = a.file
    File dir = new File(aarRoot, "${a.groupId}/${a.artifactId}-${a.baseVersion}")
    File stamp = new File(dir, '.unpacked')
    if (!stamp.isFile() || stamp.text != "${aarFile.path}:${aarFile.length()}:${aarFile.lastModified()}") {
        dir.deleteDir()
        dir.mkdirs()
        unzip(aarFile, dir)
        stamp.text = "${aarFile.path}:${aarFile.length()}:${aarFile.lastModified()}"
    }

    File classesJar = new File(dir, 'classes.jar')
    if (classesJar.isFile()) {
        a.file = classesJar
        a.artifactHandler = classpathHandler
    }
    File libs = new File(dir, 'libs')
    libs.listFiles()?.findAll { it.name.endsWith('.jar') }?.sort()?.each { jar ->
        def h = new DefaultArtifactHandler('jar'); h.addedToClasspath = true; h.language = 'java'
        def extra = new DefaultArtifact(a.groupId, a.artifactId, a.version, a.scope, 'jar',
                'libs-' + jar.name.replaceAll(/\.jar$/, ''), h)
        extra.file = jar
        extraArtifacts << extra
    }

    if (a.scope in resourceScopes) {
        File res = new File(dir, 'res')
        if (res.isDirectory() && res.listFiles()) {
            libResDirs << res
            String pkg = manifestPackage(new File(dir, 'AndroidManifest.xml'))
            if (pkg != appPackage && !libPackages.contains(pkg)) libPackages << pkg
        }
        File assets = new File(dir, 'assets')
        if (assets.isDirectory() && assets.listFiles()) libAssetDirs << assets
    }
}
if (extraArtifacts) {
    // getArtifacts() is a filtered view that Maven rebuilds for every mojo; only the resolved set survives
    project.resolvedArtifacts = new LinkedHashSet(project.artifacts + extraArtifacts)
}

// ---- aapt -------------------------------------------------------------------------------------
genR.deleteDir(); genR.mkdirs(); apDir.mkdirs()
List<String> cmd = [aapt.path, 'package', '-f', '-m',
                    '--auto-add-overlay', '--non-constant-id', '--no-version-vectors',
                    '-M', manifest.path,
                    '-I', frameworkRes.path,
                    '-J', genR.path,
                    '-F', resApk.path]
if (libPackages) cmd += ['--extra-packages', libPackages.join(':')]
// first -S wins on conflicts: app res first, then libraries in dependency order
([appRes] + libResDirs).findAll { it.isDirectory() }.each { cmd += ['-S', it.path] }
([appAssets] + libAssetDirs).findAll { it.isDirectory() }.each { cmd += ['-A', it.path] }

log.info("android.groovy: ${aars.size()} AARs, ${libResDirs.size()} with res, extra R packages: ${libPackages}")
log.debug("aapt: " + cmd.join(' '))
def proc = new ProcessBuilder(cmd).redirectErrorStream(true).start()
String out = proc.inputStream.getText('UTF-8')
int rc = proc.waitFor()
if (rc != 0) {
    log.error(out)
    throw new IllegalStateException("aapt failed with exit code ${rc}; command: ${cmd.join(' ')}")
}
if (out.trim()) log.info("aapt: " + out.trim())
project.addCompileSourceRoot(genR.path)
// stand-ins for outside code that no registry serves (see README)
project.addCompileSourceRoot(prop('android.stubs'))

// ---- Robolectric config -----------------------------------------------------------------------
File cfg = new File(testCfgDir, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
def props = new Properties()
// Robolectric 4.18.1 (DefaultManifestFactory) reads exactly these three keys; assets come from the apk.
props.setProperty('android_merged_manifest', manifest.absolutePath)
props.setProperty('android_resource_apk', resApk.absolutePath)
props.setProperty('android_custom_package', appPackage)
cfg.withOutputStream { props.store(it, 'generated by build-tools/android.groovy') }
if (!project.build.testResources.any { it.directory == testCfgDir.path }) {
    def r = new Resource(); r.directory = testCfgDir.path
    project.addTestResource(r)
}
