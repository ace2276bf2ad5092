/*
 * Logs any uncaught exception from a coroutine in the auth storage scope, together with its cause,
 * under the AuthStorage tag; it is keyed as a CoroutineExceptionHandler so the scope's context
 * finds it.
 */
package app.auth

import app.common.errorWithCause
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class AuthStorageExceptionHandler :
    AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        errorWithCause("AuthStorage", "Error occurred inside of AuthStorage coroutine scope", exception)
    }
}
