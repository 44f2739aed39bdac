// Run by GMavenPlus in generate-sources: does for Maven what Android's build does with AARs.
// Each resolved AAR's classes.jar goes on the class path of its scope, its res/ goes to Debian's
// aapt, which writes R (for the app and each AAR's package) and the resource apk, and
// com/android/tools/test_config.properties tells Robolectric where the app's manifest and
// resources are.
import java.util.zip.ZipFile
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def base = project.basedir
def out = new File(project.build.directory)
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def appPackage = (manifest.text =~ /package="([^"]+)"/)[0][1]
def resDirs = [new File(base, 'src/main/res')]
def packages = [] as LinkedHashSet
def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.addedToClasspath = true

project.artifacts.findAll { it.type == 'aar' }.each { aar ->
    def dir = new File(out, "aars/${aar.groupId}.${aar.artifactId}")
    dir.deleteDir()
    def zip = new ZipFile(aar.file)
    zip.entries().findAll { !it.directory }.each { entry ->
        if (entry.name in ['classes.jar', 'AndroidManifest.xml'] || entry.name.startsWith('res/')) {
            def file = new File(dir, entry.name)
            file.parentFile.mkdirs()
            file.bytes = zip.getInputStream(entry).bytes
        }
    }
    zip.close()
    def classes = new File(dir, 'classes.jar')
    if (classes.exists()) {
        aar.file = classes
        aar.artifactHandler = jarHandler
    }
    def res = new File(dir, 'res')
    if (aar.scope != 'test' && res.exists()) {
        // Debian's aapt rejects the <id name="x"/> shorthand.
        res.eachFileMatch(~/values.*/) { values ->
            values.eachFileMatch(~/.*\.xml/) { xml ->
                xml.text = xml.text.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
            }
        }
        resDirs << res
        packages << (new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)[0][1]
    }
}

def rSources = new File(out, 'generated-sources/r')
def resourceApk = new File(out, 'resources.ap_')
rSources.mkdirs()
def aapt = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest.path,
            '-I', '/usr/share/android-framework-res/framework-res.apk']
resDirs.each { aapt += ['-S', it.path] }
aapt += ['-A', new File(base, 'src/main/assets').path, '-J', rSources.path, '-F', resourceApk.path,
         '--extra-packages', packages.join(':')]
def process = aapt.execute()
process.waitForProcessOutput(System.out, System.err)
if (process.exitValue() != 0) {
    throw new IllegalStateException('aapt failed: ' + aapt.join(' '))
}
project.addCompileSourceRoot(rSources.path)
project.addCompileSourceRoot(new File(base, 'stubs').path)

def testConfig = new File(out, 'test-classes/com/android/tools/test_config.properties')
testConfig.parentFile.mkdirs()
testConfig.text = "android_merged_manifest=${manifest.path}\n" +
        "android_resource_apk=${resourceApk.path}\n" +
        "android_custom_package=${appPackage}\n"
