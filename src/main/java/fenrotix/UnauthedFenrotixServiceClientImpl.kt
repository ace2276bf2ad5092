package fenrotix

import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import app.network.BackoffPolicy
import app.network.HttpStatusFilter
import app.network.installRetry
import app.network.installRetryGroup
import staticcontent.StaticContentManifestResponse

/**
 * The configuration is fetched from fenrotixServiceHost and the manifest from staticContentHost,
 * so the two hosts can differ.
 */
class UnauthedFenrotixServiceClientImpl(
    loginHttpClient: hm.e_2,
    clientBuildVersion: String,
    val staticContentHost: String,
    val fenrotixServiceHost: String,
) : UnauthedConfigurationClient, UnauthedManifestClient {

    // Same engine and configuration as the given client, plus the OS and version headers.
    private val client: hm.e_2 = run {
        val engine = loginHttpClient.e
        val config: hm.f_2<*> = hm.f_2()
        config.b(loginHttpClient.m)
        config.g = true
        // The OS type is fixed to "android"; only the build version comes from the constructor.
        om.g_2.a(config, ClientHeaders("android", clientBuildVersion))
        hm.e_2(engine, config, loginHttpClient.n)
    }

    override suspend fun getConfigurationJson(backoffPolicy: BackoffPolicy): String {
        // Built inside each call, so every call uses the backoffPolicy it was given.
        val retryingClient = client.installRetryGroup(
            backoffPolicy,
            HttpStatusFilter.AllErrorCodes(0),
        )
        val request = um.e_2()
        val url = request.a
        url.d(zm.f0_2.d)
        url.b = fenrotixServiceHost
        e.f_2.u(url, "/configuration")
        request.c(zm.u_2.b)
        val response = wm.g_2(request, retryingClient).b()
        return wm.e_2.a(response, wp.a_2.a)
    }

    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun getStaticContentManifest(backoffPolicy: BackoffPolicy): StaticContentManifestResponse {
        // Unlike getConfigurationJson, this uses installRetry and also passes RetryOnAnyException
        // as the exception predicate.
        val retryingClient = client.installRetry(
            backoffPolicy,
            HttpStatusFilter.AllErrorCodes(0),
            RetryOnAnyException,
        )
        val request = um.e_2()
        r.k_2.f(request, zm.c_2.a_2.a)
        val url = request.a
        url.d(zm.f0_2.d)
        url.b = staticContentHost
        e.f_2.u(url, "/manifest.json")
        request.c(zm.u_2.b)
        val response = wm.g_2(request, retryingClient).b()
        val call = response.c()
        // typeOf keeps the full Kotlin type; javaType is experimental, which is why this method
        // opts in.
        val type = typeOf<StaticContentManifestResponse>()
        val typeInfo = tn.a_2(type.javaType, StaticContentManifestResponse::class, type)
        return call.b(typeInfo) as StaticContentManifestResponse
    }
}
