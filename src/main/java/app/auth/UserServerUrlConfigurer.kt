package app.auth

import io.ktor.client.plugins.DefaultRequest

object UserServerUrlConfigurer : (DefaultRequest.DefaultRequestBuilder) -> Unit {
    override fun invoke(builder: DefaultRequest.DefaultRequestBuilder) {
        // Runs the same url setup call as AuthServerUrlConfigurer does.
        builder.url { d(zm.f0_2.d) }
    }
}
