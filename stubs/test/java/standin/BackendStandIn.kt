// Stand-in for the app's backend and sign-in service: a small HTTPS server on localhost (see BackendStandIn).
package standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.file.Files
import java.security.KeyStore
import java.time.Instant
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * Stand-in for the app's backend and sign-in service (the real ones can't be had here): one small
 * HTTP server on localhost that keeps everything in memory and does the work on what it is sent.
 * - gallery `/api/v1/fenrotix/gallery/{account}/media…`: lists (filters, lastSeen paging, limit),
 *   gets, deletes, batch-deletes, marks viewed/favourite, stores trimmed copies and highlight reels;
 * - fenrotix service: `/account/…` settings and status, stickers, `/psa`, `/rewards`,
 *   `/accountConfiguration` (the [experiments] and, as active, the account's [variationOverrides], which
 *   `PUT /experiments/accounts/variations` sets and `POST /experiments/accounts/resetExperiment` drops),
 *   `/automation/…` (a test clip is really added to the gallery, an invalid one as failed (`Error`); an account's cabined mode is kept for its public info), game-client logs, `/disconnect`,
 *   unauthed `/configuration` and `/manifest.json`;
 * - account service: public info, external auths, `/api/oauth/sessions/kill/{id}`;
 * - EULA `/eulatracking/api/public/agreements/{key}/…` (English only: other locales get 404),
 *   communications `/api/v3/external/devices`, data router batches;
 * - media host `/media/{file}`: serves the bytes a test or the launcher put in [media];
 * - sign-in: the web portal `/portal/login` redirects to [redirectUri] with a code, and
 *   `/account/api/oauth/token` exchanges a code or a refresh token for new tokens. No real accounts.
 * Authed calls name their account by the bearer token it issued.
 *
 * `BackendStandIn.start()` listens with HTTPS (some clients insist on it) on a free port of
 * 127.0.0.1 and sets the system property `fenrotix.backend.url`
 * (network.NetworkEnvironment.BACKEND_URL_PROPERTY), which points the app's base URLs at it. Its
 * certificate, for "localhost", is made with the JDK's keytool at start, and the JVM's trust store
 * (javax.net.ssl.trustStore) is pointed at it, so the app's clients trust it.
 */
class BackendStandIn private constructor(private val server: HttpServer) {
    /** The realtime socket's server; it also takes in every request to [url], over HTTPS, and hands it on to [server]. */
    val realtime = RealtimeStandIn({ accessTokens[it] }, server.address, tls)
    val url: String = "https://localhost:${realtime.port}"

    /** Where the portal sends the browser back, with `?code=`. */
    @Volatile var redirectUri: String = "fenrotix://login"

    /** The account the portal signs in; a new one on each sign-in while null. */
    @Volatile var portalAccount: String? = null

    /** Seconds an issued access token lasts. */
    @Volatile var expiresInSeconds: Long = 7200

    /** Account id → media id → stored media entry (the gallery's wire form). */
    val clips = ConcurrentHashMap<String, MutableMap<String, JsonObject>>()
    val accountSettings = ConcurrentHashMap<String, JsonObject>()
    val eulaAccepted = ConcurrentHashMap<String, Int>()
    val eulaDeclined = ConcurrentHashMap<String, Int>()
    /** Device id → its push registration (channel, deviceType, deviceId, token). */
    val devices = ConcurrentHashMap<String, JsonObject>()
    /** Accounts whose app installation was reset. */
    val appInstallationResets = mutableListOf<String>()
    /** Account id → its linked platform accounts (type, externalAuthId, externalDisplayName). */
    val externalAuths = ConcurrentHashMap<String, JsonArray>()
    val analyticsBatches = mutableListOf<String>()
    val gameClientLogs = mutableListOf<String>()
    /** Accounts that claimed a reward (POST /rewards), one entry a claim. */
    val rewardClaims = mutableListOf<String>()
    val killedSessions = mutableListOf<String>()
    /** Accounts in cabined mode: `PUT /automation/cabinedMode` sets or clears it, the public info reports it. */
    val cabined: MutableSet<String> = ConcurrentHashMap.newKeySet()
    /** Accounts whose status says they are entitlement banned. */
    val entitlementBanned: MutableSet<String> = ConcurrentHashMap.newKeySet()
    /** Path → how many more calls to it get 503, as an overloaded server would answer. */
    val failNext = ConcurrentHashMap<String, Int>()
    /** File name → the bytes served under /media/, as the media host serves a clip's files. */
    val media = ConcurrentHashMap<String, ByteArray>()
    @Volatile var configuration: JsonObject = JsonObject(emptyMap())
    /** The static content manifest: no tutorial videos until a test or the launcher puts some. */
    @Volatile var manifest: JsonObject =
        Json.parseToJsonElement("""{"tutorialVideos":[],"highlights":{"transitionUrl":"/highlights/transition.mp4"}}""").jsonObject
    @Volatile var stickers: JsonObject = buildJsonObject { put("stickers", JsonArray(emptyList())) }
    @Volatile var announcements: JsonArray = JsonArray(emptyList())
    /**
     * The experiments the backend runs (name and variations each): those the client [configuration] lists under
     * `experiments.all.configs` (as a test or the launcher's `-Dconfiguration` puts them), none unless it lists some.
     */
    val experiments: JsonArray
        get() = ((configuration["experiments"] as? JsonObject)?.get("all") as? JsonObject)?.get("configs") as? JsonArray
            ?: JsonArray(emptyList())
    /** Account id → experiment name → the variation it is set to (JsonNull: none). */
    val variationOverrides = ConcurrentHashMap<String, MutableMap<String, JsonElement>>()
    /** The current agreement, in English only. */
    @Volatile var eulaVersion: Int = 1

    private val codes = ConcurrentHashMap<String, Pair<String, String>>()
    private val accessTokens = ConcurrentHashMap<String, String>()
    private val refreshTokens = ConcurrentHashMap<String, Pair<String, String>>()
    private val displayNames = ConcurrentHashMap<String, String>()

    init {
        server.createContext("/") { exchange ->
            try {
                route(exchange)
            } catch (e: Exception) {
                reply(exchange, 500, JsonPrimitive(e.toString()))
            } finally {
                exchange.close()
            }
        }
        server.start()
    }

    fun stop() {
        server.stop(0)
        realtime.close()
    }

    /** A sign-in code for a new or known account, as the portal gives one. */
    fun issueCode(accountId: String, displayName: String = accountId): String {
        val code = UUID.randomUUID().toString().replace("-", "")
        codes[code] = accountId to displayName
        return code
    }

    /** An access token for the account, as a finished sign-in leaves one. */
    fun accessTokenFor(accountId: String): String =
        UUID.randomUUID().toString().also { accessTokens[it] = accountId }

    /** A refresh token for the account, as a finished sign-in leaves one. */
    fun refreshTokenFor(accountId: String, displayName: String = accountId): String =
        UUID.randomUUID().toString().also { refreshTokens[it] = accountId to displayName; displayNames[accountId] = displayName }

    /**
     * Stores a clip the way the backend would after an upload, and returns its media id. Its media are
     * 30 s and 320x180, as the launcher's test picture.
     */
    fun addClip(
        accountId: String,
        clipId: String = UUID.randomUUID().toString(),
        createdAt: String = Instant.now().toString(),
        productId: String = "fortnite",
        favorite: Boolean = false,
        viewed: Boolean = false,
        status: String = "Completed",
    ): String {
        put(accountId, buildJsonObject {
            put("id", clipId)
            put("status", status)
            put("media", JsonArray(listOf("high_res" to "mp4", "sharing_clip" to "mp4", "thumbnail" to "jpg").map { (key, ext) ->
                buildJsonObject {
                    put("url", "$url/media/$clipId-$key.$ext"); put("key", key); put("duration", 30000); put("width", 320); put("height", 180)
                }
            }))
            put("createdAt", createdAt)
            put("viewed", viewed)
            put("favorite", favorite)
            put("metadata", buildJsonObject {
                put("gameName", productId); put("gamePlatform", "PC"); put("gameVersion", "1"); put("productId", productId)
            })
        })
        return clipId
    }

    private fun put(accountId: String, entry: JsonObject) {
        clips.getOrPut(accountId) { ConcurrentHashMap() }[entry.str("id")!!] = entry
        realtime.mediaStored(accountId, entry)
    }

    private fun route(ex: HttpExchange) {
        val path = ex.requestURI.rawPath
        val method = ex.requestMethod
        val query = params(ex.requestURI.rawQuery)
        val seg = path.trim('/').split('/')
        if ((failNext[path] ?: 0) > 0) {
            failNext.merge(path, -1, Int::plus)
            return reply(ex, 503, null)
        }
        val gallery = Regex("/api/v1/fenrotix/gallery/([^/]+)/media/?(.*)").matchEntire(path)
        when {
            gallery != null && account(ex) != gallery.groupValues[1] -> reply(ex, 401, null)
            gallery != null -> gallery(ex, method, gallery.groupValues[1], gallery.groupValues[2], query)
            path == "/portal/login" -> {
                val code = issueCode(portalAccount ?: ("account-" + UUID.randomUUID().toString().take(8)))
                ex.responseHeaders.add("Location", "$redirectUri?code=$code")
                ex.sendResponseHeaders(302, -1)
            }
            path == "/account/api/oauth/token" -> token(ex, params(ex.body()))
            path.startsWith("/account/api/public/account/") -> {
                val id = seg[4]
                if (seg.size > 5) reply(ex, 200, externalAuths[id] ?: JsonArray(emptyList()))
                else reply(ex, 200, buildJsonObject { put("id", id); put("displayName", displayNames[id] ?: id); put("cabinedMode", id in cabined) })
            }
            path.startsWith("/api/oauth/sessions/kill/") -> {
                killedSessions += seg.last(); accessTokens.remove(seg.last()); reply(ex, 204, null)
            }
            path.startsWith("/eulatracking/api/public/agreements/") -> eula(ex, seg, query)
            path == "/api/v3/external/devices" && method == "POST" -> {
                val device = parse(ex.body()).jsonObject
                devices[device.str("deviceId")!!] = device
                reply(ex, 204, null)
            }
            path.startsWith("/api/v3/external/devices/") && method == "DELETE" ->
                reply(ex, if (devices.remove(seg.last()) != null) 204 else 404, null)
            path.startsWith("/datarouter/") -> { synchronized(analyticsBatches) { analyticsBatches += ex.body() }; reply(ex, 200, null) }
            path.startsWith("/media/") -> media[seg.last()]?.let { bytes ->
                ex.sendResponseHeaders(200, bytes.size.toLong())
                ex.responseBody.write(bytes)
            } ?: reply(ex, 404, null)
            path == "/configuration" -> reply(ex, 200, configuration)
            path == "/manifest.json" -> reply(ex, 200, manifest)
            else -> service(ex, method, path, seg)
        }
    }

    private fun gallery(ex: HttpExchange, method: String, accountId: String, rest: String, query: Map<String, String>) {
        val mine = clips.getOrPut(accountId) { ConcurrentHashMap() }
        when {
            rest.isEmpty() && method == "GET" -> {
                val sorted = mine.values.sortedByDescending { it.str("createdAt") }
                    .filter { e -> query["favorite"]?.let { e.bool("favorite").toString() == it } ?: true }
                    .filter { e -> query["viewed"]?.let { e.bool("viewed").toString() == it } ?: true }
                    .filter { e -> query["metadata.productId"]?.let { e["metadata"]?.jsonObject?.str("productId") == it } ?: true }
                val after = query["lastSeen"]?.let { last -> sorted.indexOfFirst { it.str("id") == last } + 1 } ?: 0
                val limit = query["limit"]?.toInt() ?: sorted.size
                reply(ex, 200, buildJsonObject { put("entries", JsonArray(sorted.drop(after).take(limit))) })
            }
            rest == "batchDelete" -> {
                parse(ex.body()).jsonObject["ids"]!!.jsonArray.forEach { mine.remove(it.jsonPrimitive.content) }
                reply(ex, 204, null)
            }
            rest == "clientSideComposite" -> {
                val request = parse(ex.body()).jsonObject
                val id = UUID.randomUUID().toString()
                val createdAt = Instant.now().toString()
                val entry = JsonObject(request + mapOf(
                    "id" to JsonPrimitive(id), "status" to JsonPrimitive("Completed"), "createdAt" to JsonPrimitive(createdAt),
                    "type" to JsonPrimitive("Composite"), "media" to JsonArray(emptyList()),
                ))
                put(accountId, entry)
                reply(ex, 200, JsonObject(entry + mapOf(
                    "namespace" to JsonPrimitive("fenrotix"), "transcoder" to JsonPrimitive("Client"),
                )))
            }
            rest.endsWith("/clientSideRevision") -> {
                val parentId = rest.substringBefore('/')
                val parent = mine[parentId] ?: return reply(ex, 404, null)
                val request = parse(ex.body()).jsonObject
                val id = UUID.randomUUID().toString()
                val createdAt = Instant.now().toString()
                val edit = buildJsonObject {
                    put("parentId", parentId)
                    put("originId", parent["editMetadata"]?.let { (it as? JsonObject)?.str("originId") } ?: parentId)
                    request["startTimeMillis"]?.let { put("startTimeMillis", it) }
                    request["endTimeMillis"]?.let { put("endTimeMillis", it) }
                    put("annotations", request["annotations"] ?: JsonArray(emptyList()))
                }
                put(accountId, JsonObject(parent + mapOf(
                    "id" to JsonPrimitive(id), "createdAt" to JsonPrimitive(createdAt), "editMetadata" to edit,
                    "viewed" to JsonPrimitive(false),
                )))
                reply(ex, 200, buildJsonObject { put("newMediaId", id); put("createdAt", createdAt); put("editMetadata", edit) })
            }
            else -> {
                val entry = mine[rest] ?: return reply(ex, 404, null)
                when (method) {
                    "GET" -> reply(ex, 200, entry)
                    "DELETE" -> { mine.remove(rest); reply(ex, 204, null) }
                    "PATCH" -> {
                        val changes = parse(ex.body()).jsonObject.filterValues { it !is JsonNull }
                        mine[rest] = JsonObject(entry + changes)
                        reply(ex, 200, mine[rest])
                    }
                    else -> reply(ex, 405, null)
                }
            }
        }
    }

    private fun token(ex: HttpExchange, form: Map<String, String>) {
        val account = when (form["grant_type"]) {
            "authorization_code" -> codes.remove(form["code"] ?: "")
            "refresh_token" -> refreshTokens.remove(form["refresh_token"] ?: "")
            else -> null
        } ?: return reply(ex, 400, buildJsonObject { put("errorCode", "invalid_grant") })
        val (accountId, displayName) = account
        displayNames[accountId] = displayName
        val access = UUID.randomUUID().toString()
        val refresh = UUID.randomUUID().toString()
        accessTokens[access] = accountId
        refreshTokens[refresh] = account
        reply(ex, 200, buildJsonObject {
            put("access_token", access); put("expires_in", expiresInSeconds); put("token_type", "bearer")
            put("refresh_token", refresh); put("account_id", accountId); put("displayName", displayName)
        })
    }

    private fun eula(ex: HttpExchange, seg: List<String>, query: Map<String, String>) {
        // agreements/{key}/identities/{id}  or  agreements/{key}/version/{v}/identities/{id}/{accept|decline}
        val identity = seg[seg.indexOf("identities") + 1]
        when (seg.last()) {
            "accept" -> { eulaAccepted[identity] = seg[seg.indexOf("version") + 1].toInt(); eulaDeclined.remove(identity); reply(ex, 204, null) }
            "decline" -> { eulaDeclined[identity] = seg[seg.indexOf("version") + 1].toInt(); eulaAccepted.remove(identity); reply(ex, 204, null) }
            else -> when {
                (query["locale"] ?: "en") != "en" ->
                    reply(ex, 404, buildJsonObject { put("code", "errors.com.epicgames.eulatracking.agreement_not_found") })
                eulaAccepted[identity] == eulaVersion -> reply(ex, 204, null)
                else -> reply(ex, 200, buildJsonObject { put("version", eulaVersion); put("url", "$url/eula/${seg[4]}/$eulaVersion") })
            }
        }
    }

    private fun service(ex: HttpExchange, method: String, path: String, seg: List<String>) {
        val accountId = account(ex) ?: return reply(ex, 401, null)
        val settings = accountSettings.getOrPut(accountId) {
            buildJsonObject { put("muteNewClipNotifications", false); put("languageId", JsonNull); put("hasDismissedFilterTooltip", false) }
        }
        when {
            path == "/account/settings" -> reply(ex, 200, buildJsonObject { put("accountId", accountId); put("userSettings", settings) })
            path.startsWith("/account/") && method == "PUT" && path != "/account/status" -> {
                accountSettings[accountId] = JsonObject(settings + parse(ex.body()).jsonObject)
                reply(ex, 204, null)
            }
            path == "/account/status" -> reply(ex, 200, buildJsonObject {
                put("accountId", accountId)
                put("status", buildJsonObject { put("isEulaAccepted", eulaAccepted.containsKey(accountId)); put("isEntitlementBanned", accountId in entitlementBanned) })
            })
            path == "/account/info" -> reply(ex, 200, buildJsonObject { put("accountId", accountId); put("displayName", displayNames[accountId] ?: accountId) })
            path == "/v2/stickers/list" || (seg.firstOrNull() == "v2" && seg.last() == "all") -> reply(ex, 200, stickers)
            path == "/psa" -> reply(ex, 200, buildJsonObject { put("announcements", announcements) })
            path == "/automation/clip" -> { addClip(accountId); reply(ex, 204, null) }
            path == "/automation/invalidClip" -> { addClip(accountId, status = "Error"); reply(ex, 204, null) }
            path == "/automation/epic-connect" -> { realtime.testMessage(accountId); reply(ex, 204, null) }
            path.startsWith("/bugReport/gameClientLogs/") -> { synchronized(gameClientLogs) { gameClientLogs += seg.last() }; reply(ex, 204, null) }
            path == "/disconnect" -> { clips.remove(accountId); accountSettings.remove(accountId); reply(ex, 204, null) }
            path == "/app_installation" -> { synchronized(appInstallationResets) { appInstallationResets += accountId }; reply(ex, 204, null) }
            path == "/rewards" -> { synchronized(rewardClaims) { rewardClaims += accountId }; reply(ex, 200, JsonObject(emptyMap())) }
            path == "/experiments/accounts/variations" && method == "PUT" -> {
                val body = parse(ex.body()).jsonObject
                variationOverrides.getOrPut(accountId) { ConcurrentHashMap() }[body.getValue("experimentName").jsonPrimitive.content] =
                    body["variation"] ?: JsonNull
                reply(ex, 204, null)
            }
            path == "/experiments/accounts/resetExperiment" && method == "POST" -> {
                variationOverrides[accountId]?.remove(parse(ex.body()).jsonObject.getValue("experimentName").jsonPrimitive.content)
                reply(ex, 204, null)
            }
            path == "/automation/cabinedMode" && method == "PUT" -> {
                if (parse(ex.body()).jsonObject.getValue("cabinedMode").jsonPrimitive.booleanOrNull == true) cabined += accountId else cabined -= accountId
                reply(ex, 204, null)
            }
            path == "/accountConfiguration" -> reply(ex, 200, buildJsonObject {
                val active = variationOverrides[accountId].orEmpty().filterValues { it != JsonNull }
                    .map { (name, variation) -> buildJsonObject { put("name", name); put("variation", variation) } }
                put("experiments", buildJsonObject {
                    put("all", buildJsonObject { put("configs", experiments) })
                    put("active", buildJsonObject { put("infos", JsonArray(active)) })
                })
            })
            else -> reply(ex, 404, null)
        }
    }

    private fun account(ex: HttpExchange): String? =
        ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()?.let { accessTokens[it] }

    private fun reply(ex: HttpExchange, status: Int, body: JsonElement?) {
        if (body == null) {
            ex.sendResponseHeaders(status, -1)
            return
        }
        val bytes = body.toString().toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    companion object {
        private val json = Json { ignoreUnknownKeys = true }

        /** Starts a stand-in on a free localhost port and points the app's base URLs at it. */
        fun start(): BackendStandIn {
            val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
            val standIn = BackendStandIn(server)
            trustInThisJvm()
            System.setProperty("fenrotix.backend.url", standIn.url)
            return standIn
        }

        private const val PASSWORD = "standin"

        /**
         * Makes the certificate and has the JVM trust it (the server's SSL context is made on first start). Called before the first test (testing.StandInTrust):
         * ktor's OkHttp engine keeps the trust of its first client for the whole JVM.
         */
        fun trustInThisJvm() {
            System.setProperty("javax.net.ssl.trustStore", store.path)
            System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD)
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        }

        /**
         * A key and self-signed certificate for localhost, made once per JVM (the store the trust store
         * property names is reused, also by Robolectric's class loaders).
         */
        private val store: File by lazy {
            System.getProperty("javax.net.ssl.trustStore")?.let(::File)?.takeIf { it.name == "standin.p12" }
                ?: File(Files.createTempDirectory("standin").toFile(), "standin.p12").also { store ->
                    val keytool = File(System.getProperty("java.home"), "bin/keytool").path
                    val made = ProcessBuilder(
                        keytool, "-genkeypair", "-alias", "localhost", "-keyalg", "RSA", "-keysize", "2048",
                        "-validity", "7", "-dname", "CN=localhost", "-ext", "SAN=dns:localhost,ip:127.0.0.1",
                        "-storetype", "PKCS12", "-keystore", store.path, "-storepass", PASSWORD, "-keypass", PASSWORD,
                    ).redirectErrorStream(true).start().waitFor()
                    check(made == 0) { "keytool failed" }
                }
        }

        private val tls: SSLContext by lazy {
            val keys = KeyStore.getInstance("PKCS12").apply { store.inputStream().use { load(it, PASSWORD.toCharArray()) } }
            val managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, PASSWORD.toCharArray()) }
            SSLContext.getInstance("TLS").apply { init(managers.keyManagers, null, null) }
        }

        private fun HttpExchange.body(): String = requestBody.readBytes().decodeToString()

        private fun parse(text: String): JsonElement = if (text.isBlank()) JsonObject(emptyMap()) else json.parseToJsonElement(text)

        private fun params(text: String?): Map<String, String> =
            text.orEmpty().split('&').filter { '=' in it }.associate {
                URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
            }

        private fun JsonObject.str(key: String): String? = (this[key] as? JsonPrimitive)?.contentOrNull

        private fun JsonObject.bool(key: String): Boolean? = (this[key] as? JsonPrimitive)?.booleanOrNull
    }
}
