/*
 * Builds an ExternalAuth by passing four strings to its constructor in the order they are
 * received.
 */
package app.clip2

internal object ExternalAuthMapper :
    kotlin.Function4<kotlin.String, kotlin.String, kotlin.String, kotlin.String, ExternalAuth> {
  override fun invoke(
    p1: kotlin.String,
    p2: kotlin.String,
    p3: kotlin.String,
    p4: kotlin.String,
  ): ExternalAuth = ExternalAuth(p1, p2, p3, p4)
}
