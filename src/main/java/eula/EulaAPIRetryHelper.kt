/*
 * Calls a fetch callback with the requested locale and retries once with English only when the
 * server reports a missing agreement. The callback runs at most twice.
 */
package eula

import app.common.warnDefault
import app.localization.Localized
import app.sync.ErrorResponse
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal class EulaAPIRetryHelper<T : Any> {
    suspend fun callAndFallbackToEnglishLocaleIfNotExists(
        key: String,
        locale: Localized.LanguageCode,
        callback: suspend (key: String, locale: Localized.LanguageCode) -> T
    ): T {
        return try {
            callback(key, locale)
        } catch (exception: ResponseException) {
            // Any status other than 404 is rethrown unchanged.
            if (exception.response.status.value != 404) {
                throw exception
            }

            val errorMessage = exception.response.body<ErrorResponse>()

            // A 404 with any other error code is also rethrown, so only a missing agreement
            // triggers the fallback.
            if (errorMessage.code != "errors.com.epicgames.eulatracking.agreement_not_found") {
                throw exception
            }

            warnDefault(
                "Unable to fetch EULA for $locale locale, falling back to english.",
                "eulaKey" to key
            )
            // If the English call fails, its exception propagates to the caller.
            callback(key, Localized.LanguageCode.EN)
        }
    }
}
