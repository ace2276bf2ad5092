package app.clip.sync

import io.ktor.client.plugins.DefaultRequest

// Applies requestHost to the HTTP client's default request builder.
class DefaultRequestConfigurer(private val requestHost: String) : (DefaultRequest.DefaultRequestBuilder) -> Unit {
    /**
     * Sets only the host and leaves other builder settings untouched.
     */
    override fun invoke(config: DefaultRequest.DefaultRequestBuilder) {
        config.host = requestHost
    }
}
