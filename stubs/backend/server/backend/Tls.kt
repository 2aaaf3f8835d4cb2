package backend

import java.io.File
import java.nio.file.Files
import java.security.KeyStore
import java.security.cert.Certificate
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

/**
 * The backend's certificate: self-signed for localhost and www.localhost (its vendor pages' host), made at
 * start by the JDK's keytool, and trusted by this JVM. The app's clients (OkHttp 3 and OkHttp 2 under
 * Robolectric, on the JDK's or Conscrypt's TLS) take the default trust managers, which read
 * `javax.net.ssl.trustStore`: that becomes a copy of the JVM's trust store with this certificate added.
 */
internal object Tls {
    private const val PASSWORD = "backend"

    fun serverContext(): SSLContext {
        val dir = Files.createTempDirectory("backend-tls").toFile()
        val keys = File(dir, "backend.p12")
        val keytool = ProcessBuilder(
            File(System.getProperty("java.home"), "bin/keytool").path, "-genkeypair", "-alias", "backend",
            "-keyalg", "RSA", "-keysize", "2048", "-validity", "7", "-dname", "CN=localhost", "-ext", "SAN=dns:localhost,dns:www.localhost",
            "-storetype", "PKCS12", "-keystore", keys.path, "-storepass", PASSWORD, "-keypass", PASSWORD
        ).redirectErrorStream(true).start()
        val output = keytool.inputStream.bufferedReader().readText()
        check(keytool.waitFor() == 0) { "keytool failed: $output" }
        val keyStore = KeyStore.getInstance("PKCS12").apply { keys.inputStream().use { load(it, PASSWORD.toCharArray()) } }
        trust(keyStore.getCertificate("backend"), File(dir, "trust.p12"))
        dir.deleteOnExit() // deleted last: deleteOnExit works in reverse order
        dir.listFiles()!!.forEach { it.deleteOnExit() }
        val keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keyStore, PASSWORD.toCharArray()) }
        return SSLContext.getInstance("TLS").apply { init(keyManagers.keyManagers, null, null) }
    }

    private fun trust(certificate: Certificate, file: File) {
        val current = System.getProperty("javax.net.ssl.trustStore") ?: File(System.getProperty("java.home"), "lib/security/cacerts").path
        val password = System.getProperty("javax.net.ssl.trustStorePassword") ?: "changeit"
        val store = KeyStore.getInstance(File(current), password.toCharArray())
        store.setCertificateEntry("backend-localhost", certificate)
        file.outputStream().use { store.store(it, password.toCharArray()) }
        System.setProperty("javax.net.ssl.trustStore", file.path)
        System.setProperty("javax.net.ssl.trustStorePassword", password)
        System.setProperty("javax.net.ssl.trustStoreType", store.type)
    }
}
