package app.clip.sync

// Applies requestHost to the HTTP client's default request builder.
class DefaultRequestConfigurer(private val requestHost: String) : (om.e_2.a_2) -> Unit {
    /**
     * Sets only the host and leaves other builder settings untouched.
     */
    override fun invoke(config: om.e_2.a_2) {
        config.a(requestHost)
    }
}
