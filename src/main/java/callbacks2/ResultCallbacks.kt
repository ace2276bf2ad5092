/*
 * Declares five callbacks: results, events, errors, successes and failures.
 */
package callbacks2

import results.ResultValue
import events.EventValue

interface ResultCallbacks {
    fun onResult(value : ResultValue)

    fun onEvent(evt : EventValue)

    fun onError(error : Throwable)

    fun onSuccess(response : ResultValue)

    fun onFailure(error : Throwable)
}
