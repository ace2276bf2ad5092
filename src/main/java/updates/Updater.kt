package updates

import androidx.compose.runtime.Composer

/**
 * Sets a value on the node the composer is emitting, as Compose's Updater does, for Java callers
 * (ElectraLogDelegate.applyViewConfiguration): the block runs when the value differs from the
 * one remembered for it.
 */
object Updater {
    @JvmStatic
    fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Unit) {
        androidx.compose.runtime.Updater<T>(composer).set(value, block)
    }
}
