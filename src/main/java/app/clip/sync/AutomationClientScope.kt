/*
 * Pairs a ReadinessClient with a Unit-data user scope, delegating ScopedUserSource members to that
 * scope.
 */
package app.clip.sync

import app.sync.ScopedUserDataImpl
import app.sync.ScopedUserSource
import fenrotix.ReadinessClient

public class AutomationClientScope(
    public val fenrotixServiceAutomationClient: ReadinessClient,
    scope: ScopedUserDataImpl<Unit>,
) : ScopedUserSource<Unit> by scope
