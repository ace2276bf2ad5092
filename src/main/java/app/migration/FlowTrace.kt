package app.migration

import android.util.Log
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/**
 * Passes every value through unchanged and writes it to the verbose log, so a flow's emissions
 * can be followed while debugging.
 */
fun <T> Flow<T>.trace(tag: String = "FlowTrace"): Flow<T> = onEach { Log.v(tag, it.toString()) }
