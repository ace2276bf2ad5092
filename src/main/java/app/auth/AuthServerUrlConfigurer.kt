package app.auth

import io.ktor.client.plugins.DefaultRequest

object AuthServerUrlConfigurer : (DefaultRequest.DefaultRequestBuilder) -> Unit {
    /**
     * Runs the same url setup call as UserServerUrlConfigurer does.
     */
    override fun invoke(builder: DefaultRequest.DefaultRequestBuilder) {
        builder.url { d(zm.f0_2.d) }
    }
}
