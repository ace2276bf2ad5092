/*
 * An extension on FenrotixFeature that passes the block unchanged to
 * launchRepeatOnForegroundedInternal.
 */
package app.norleria

import kotlinx.coroutines.CoroutineScope

suspend fun FenrotixFeature.launchRepeatOnForegrounded(block: suspend CoroutineScope.() -> Unit) = launchRepeatOnForegroundedInternal(block)
