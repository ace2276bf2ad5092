package testing

import androidx.core.content.FileProvider

/**
 * Empties FileProvider's static cache of roots: each Robolectric test has a data directory of its
 * own, and the cache keeps the roots of the first test in this JVM that shared a file.
 */
fun forgetFileProviderRoots() {
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
}
