/*
 * Exposes a Fenrotix client and a TAG to callers such as TooltipUndismissSyncLambda, while every
 * ScopedUserSource call is forwarded to the given delegate.
 */
package app.account.sync

import app.sync.ScopedUserDataImpl
import app.sync.ScopedUserSource
import app.norleria.TagResolver
import fenrotix.FenrotixServiceClient
import app.talvitix.UserSettingsRepository

class DebugAccountSettingsSyncer(
  val fenrotixServiceAccountClient: FenrotixServiceClient,
  delegate: ScopedUserDataImpl<UserSettingsRepository>
) : ScopedUserSource<UserSettingsRepository> by delegate {

  /**
   * May be null; log sites fall back to "QuateNor".
   */
  internal val TAG by TagResolver
}
