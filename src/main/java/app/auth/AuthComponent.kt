package app.auth

import app.common.debug
import app.common.logger
import app.statemachine.StateMachine
import io.ktor.client.HttpClient
import bearerauth.BearerAuthPlugin
import io.ktor.client.plugins.defaultRequest
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.sync.Mutex

/**
 *
 * Here we're calling into a [StateMachine] to handle the background tasks of auth and
 * attempting to load tokens and refresh tokens as necessary. All of that means that
 * we must be able to clear that state again. This [onValue] method
 * will clear the tokens from the top level kotlin code.
 */

class AuthComponent(
  httpClient: HttpClient,
  signOutSnapshot: Flow<*>,
  refreshToken: RefreshTokenHandler,
) : StringCallback {
  private val stateMachine: StateMachine
  val sessionStore: HttpClient

  /**
   * The refresh and load coroutines share this one-thread dispatcher, so their work never runs in
   * parallel.
   */
  init {
    /* Thread pool of size 1. */
    val threadNumber = AtomicInteger()
    val dispatcher = Executors.newScheduledThreadPool(1) { runnable ->
      Thread(runnable, "AuthComponent-" + threadNumber.incrementAndGet()).apply { isDaemon = true }
    }
      .asCoroutineDispatcher()

    val refreshTokenScope = CoroutineScope(dispatcher)

    /* Shared by the refresh and the load coroutines. */
    val tokenMutex = Mutex()
    // This mutex is separate from tokenMutex and is handed only to the HTTP client configurer.
    val refreshTokenMutex = Mutex()
    val tag = TAG

    val bearerRefreshCoroutine = BearerRefreshCoroutine(
      tag = tag,
      context = dispatcher,
      mutex = tokenMutex,
      bearerCache = refreshToken,
      scope = refreshTokenScope,
    )

    val loadTokensCoroutine = LoadTokensCoroutine(
      tag = tag,
      context = dispatcher,
      mutex = tokenMutex,
      tokensFlow = signOutSnapshot.filterIsInstance<BearerToken>(),
    )
    // Both coroutines must exist before this line, because the state machine takes them as
    // arguments.
    stateMachine = StateMachine(
      bearerRefreshCoroutine = bearerRefreshCoroutine,
      loadTokensCoroutine = loadTokensCoroutine,
    )

    sessionStore = httpClient.config {
      // This makes non-success HTTP responses throw instead of returning normally.
      expectSuccess = true
      install(
        BearerAuthPlugin,
        HttpClientConfigurer(
          bearerPlugin = stateMachine.tokenHolder,
          pluginSettings = refreshTokenMutex,
        ),
      )
      defaultRequest(UserServerUrlConfigurer)
    }
  }

  /**
   * The getter has no backing field, so reading it in init above is valid. For example, the tag
   * becomes "Auth_AuthCompon" after the cut to 10 characters.
   */
  private val TAG: String
    get() = "Auth" + '_' + (AuthComponent::class.simpleName?.take(10) ?: "QuateNor")

  /**
   * The log lines before and after clearToken show whether the clear finished.
   */
  override fun onValue(reason: String) {
    logger.debug(TAG, "clearToken called because $reason")
    stateMachine.tokenHolder.clearToken()
    logger.debug(TAG, "clearToken complete")
  }
}
