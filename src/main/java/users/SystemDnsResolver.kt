package users

import app.auth.AuthState2 as AuthState
import app.norleria.StringFlowMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import okhttp3.Dns
import java.net.InetAddress
import java.net.UnknownHostException

/**
 * Resolves host names for OkHttp through the system resolver; its companion combines auth state
 * with an id flow into the matching user model.
 */
class SystemDnsResolver : Dns {
    companion object {
        internal fun sharedAuthFlow(
            authFlow: Flow<AuthState>,
            keepAlive: StringFlowMapper,
        ): Flow<UserModel?> {
            // Re-evaluates on every emission from either flow; a null id gives null without
            // calling the mapper.
            val combinedFlow = combine(authFlow, keepAlive) { auth, id -> id?.let { SelfUserMapper()(auth, it) } }
            return combinedFlow
        }
    }
    @Throws(UnknownHostException::class)
    override fun lookup(hostname: String): List<InetAddress> =
        try {
            InetAddress.getAllByName(hostname).toList()
        } catch (npe: NullPointerException) {
            // OkHttp expects UnknownHostException from a failed lookup, so the platform's
            // NullPointerException is rethrown as that type, keeping it as the cause.
            throw UnknownHostException("Broken system behaviour for dns lookup of $hostname").apply {
                initCause(npe)
            }
        }
}
