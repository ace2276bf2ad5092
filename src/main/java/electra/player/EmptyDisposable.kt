/*
 * A DisposableEffectResult whose dispose does nothing, for effects without cleanup.
 */
package electra.player

import androidx.compose.runtime.DisposableEffectResult

class EmptyDisposable: DisposableEffectResult {
    override fun dispose() {}
}
