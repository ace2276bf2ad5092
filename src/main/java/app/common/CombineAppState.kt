package app.common

import app.clientconfig.AppEnabled
import app.clientconfig.ForceUpgrade
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * The app state's three inputs as one flow of triples: whether the app is enabled, whether an
 * upgrade is forced, and whether the app is forced unsupported. Each input's change emits anew.
 */
fun combineAppState(
    appEnabled: Flow<AppEnabled>,
    forceUpgrade: Flow<ForceUpgrade>,
    forceUnsupported: Flow<Boolean>,
): Flow<Triple<AppEnabled, ForceUpgrade, Boolean>> = combine(appEnabled, forceUpgrade, forceUnsupported, ::Triple)
