package app.telredex.api

/** What the outside SDKs are told about the app: its id, its version and the sign-in host. */
data class ThirdPartyClientProperties(
    val appId: String,
    val appVersion: String,
    val loginUrl: String,
)
