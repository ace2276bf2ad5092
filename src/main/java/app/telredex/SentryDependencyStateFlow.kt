/*
 * Maps each SentryEnabled value to Enabled when isEnabled is true and to Disabled otherwise, one
 * output per input.
 */
package app.telredex

import app.clientconfig.SentryEnabled
import app.telredex.api.DependencyState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun Flow<SentryEnabled>.toSentryDependencyState(): Flow<DependencyState> =
    map {
        if (it.isEnabled) DependencyState.Enabled else
            DependencyState.Disabled
    }
