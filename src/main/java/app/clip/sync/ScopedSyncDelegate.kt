/*
 * Pairs a ReadinessClient with a ScopedUserDataImpl and forwards every ScopedUserSource member to
 * that delegate.
 */
package app.clip.sync

import app.sync.ScopedUserDataImpl
import app.sync.ScopedUserSource
import fenrotix.ReadinessClient

internal class ScopedSyncDelegate(
    val fenrotixServiceAutomationClient: ReadinessClient,
    private val delegate: ScopedUserDataImpl<Unit>,
) : ScopedUserSource<Unit> by delegate
