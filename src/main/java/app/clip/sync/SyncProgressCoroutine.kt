/*
 * Turns a percentage into a fraction before passing it on, so 50 reaches onProgress as 0.5.
 */
package app.clip.sync

class SyncProgressCoroutine(
  private val onProgress: suspend (Float) -> Unit,
) {
  suspend operator fun invoke(progress: Float) {
    onProgress((progress / 100.0).toFloat())
  }
}
