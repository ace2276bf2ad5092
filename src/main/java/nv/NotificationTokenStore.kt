/*
 * Holds a key-value store and a preference source, typed as their storage2 interfaces. It also
 * holds an install id flow that replays its latest value to new collectors.
 */
package nv

import app.installid.InstallId
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import keyvalue.SharedPreferencesKeyValueStore
import prefs.PreferencesStore
import storage2.KeyValueStore
import storage2.PreferenceSource

class NotificationTokenStore(
    sender: SharedPreferencesKeyValueStore,
    receiver: PreferencesStore
)
{
    public val sender: KeyValueStore = sender

    public val receiver: PreferenceSource = receiver

    val flow: MutableSharedFlow<InstallId> = MutableSharedFlow(replay = 1)

    /**
     * A read-only view of flow, so values emitted on flow reach its collectors.
     */
    val installIdFlow: SharedFlow<InstallId> = flow.asSharedFlow()
}
