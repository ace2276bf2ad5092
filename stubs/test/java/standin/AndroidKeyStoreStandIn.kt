// Stand-in for Android's key store ("AndroidKeyStore"), a device service Robolectric lacks (see AndroidKeyStoreStandIn).
package standin

import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * Stand-in for the device's key store, which BaseApplication's encrypted preferences keep their
 * master key in (MasterKeys, then Tink through "android-keystore://"): a JCA provider named
 * "AndroidKeyStore" with a key store and an AES key generator. Generated keys are kept in memory
 * for the life of the JVM under the alias of their KeyGenParameterSpec; the cipher work itself is
 * done by the JDK's own providers. Call [install] before the Application starts.
 */
object AndroidKeyStoreStandIn {
    private val keys = ConcurrentHashMap<String, SecretKey>()

    fun install() {
        if (Security.getProvider(NAME) == null) Security.addProvider(KeyStoreProvider())
    }

    private const val NAME = "AndroidKeyStore"

    private class KeyStoreProvider : Provider(NAME, "1.0", "In-memory stand-in for Android's key store") {
        init {
            putService(object : Service(this, "KeyStore", NAME, InMemoryKeyStore::class.java.name, null, null) {
                override fun newInstance(constructorParameter: Any?): Any = InMemoryKeyStore()
            })
            putService(object : Service(this, "KeyGenerator", "AES", AesKeyGenerator::class.java.name, null, null) {
                override fun newInstance(constructorParameter: Any?): Any = AesKeyGenerator()
            })
        }
    }

    /**
     * Takes the alias and size from the KeyGenParameterSpec (read by reflection: the spec may come
     * from another Robolectric sandbox's class loader) and stores the new key under that alias.
     */
    private class AesKeyGenerator : KeyGeneratorSpi() {
        private var alias: String? = null
        private var keySize = 256
        private var random = SecureRandom()

        override fun engineInit(random: SecureRandom?) {
            random?.let { this.random = it }
        }

        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            alias = params.javaClass.getMethod("getKeystoreAlias").invoke(params) as String
            keySize = params.javaClass.getMethod("getKeySize").invoke(params) as Int
            engineInit(random)
        }

        override fun engineInit(keysize: Int, random: SecureRandom?) {
            keySize = keysize
            engineInit(random)
        }

        override fun engineGenerateKey(): SecretKey {
            val bytes = ByteArray((if (keySize > 0) keySize else 256) / 8).also(random::nextBytes)
            val key = SecretKeySpec(bytes, "AES")
            alias?.let { keys[it] = key }
            return key
        }
    }

    private class InMemoryKeyStore : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]

        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null

        override fun engineGetCertificate(alias: String): Certificate? = null

        override fun engineGetCreationDate(alias: String): Date? = if (keys.containsKey(alias)) Date() else null

        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key as SecretKey
        }

        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) {
            keys[alias] = SecretKeySpec(key, "AES")
        }

        override fun engineSetCertificateEntry(alias: String, cert: Certificate) =
            throw UnsupportedOperationException("certificates are not kept")

        override fun engineDeleteEntry(alias: String) {
            keys.remove(alias)
        }

        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())

        override fun engineContainsAlias(alias: String): Boolean = keys.containsKey(alias)

        override fun engineSize(): Int = keys.size

        override fun engineIsKeyEntry(alias: String): Boolean = keys.containsKey(alias)

        override fun engineIsCertificateEntry(alias: String): Boolean = false

        override fun engineGetCertificateAlias(cert: Certificate): String? = null

        override fun engineStore(stream: java.io.OutputStream?, password: CharArray?) = Unit

        override fun engineLoad(stream: java.io.InputStream?, password: CharArray?) = Unit
    }
}
