package app.auth

/**
 * The access and refresh tokens that authed requests carry and refresh.
 */
data class BearerToken(
    val accessToken: String,
    val refreshToken: String,
) {
    /** The value sent after "Bearer ". */
    val token: String get() = accessToken
}
