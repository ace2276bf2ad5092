/*
 * Click action that launches the store cleanup in GlobalScope. invoke returns at once, without
 * waiting for LoadStoreEntriesLambda to remove each key of params.
 */
package app.debug.settings

import keyvalue.CoroutineKeyValueStore
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LaunchStoreLoadLambda(
    params: Map<String, String>,
    private val valueStore: CoroutineKeyValueStore
) : () -> Unit {
    private val params: Map<String, String> = params

    override fun invoke() {
        GlobalScope.launch { LoadStoreEntriesLambda(params, valueStore).invoke() }
    }
}
