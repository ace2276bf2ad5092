/*
 * A do-nothing Float callback, used as the default onVolumeChanged handler.
 */
package player.audio

internal object FloatCallbackNoop : Function1<Float, Unit> {
    override fun invoke(v: Float) {
    }
}
