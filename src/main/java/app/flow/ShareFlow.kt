package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn

private val sharingScope = CoroutineScope(Dispatchers.Default + SupervisorJob())

/**
 * Shares one upstream collection among all collectors while any is subscribed; a new collector
 * first gets the latest value.
 */
fun <T> Flow<T>.shareFlow(): Flow<T> = shareIn(sharingScope, SharingStarted.WhileSubscribed(), 1)
