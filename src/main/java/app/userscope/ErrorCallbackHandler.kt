/*
 * Acts as the coroutine exception handler and passes each exception it receives to an optional
 * callback. When the callback is null, the exception is dropped.
 */
package app.userscope

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ErrorCallbackHandler(
    private val onCancel: ((Throwable) -> Unit)?
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        onCancel?.invoke(exception)
    }

}
