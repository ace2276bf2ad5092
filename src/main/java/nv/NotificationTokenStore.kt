package nv

import cq.g1_2
import cq.k1_2
import cq.m1_2
import app.migration.e_2
import keyvalue.SharedPreferencesKeyValueStore
import prefs.PreferencesStore
import storage2.KeyValueStore
import storage2.PreferenceSource

class NotificationTokenStore(
    sender: SharedPreferencesKeyValueStore,
    receiver: PreferencesStore
)
{
    /**
     * Exposed through narrower interfaces, so callers never see the concrete store types.
     */
    public val sender: KeyValueStore = sender

    public val receiver: PreferenceSource = receiver

    private val flow: k1_2<NotificationTokenInfo?> = m1_2.b(1)

    private val sharedFlow: g1_2<NotificationTokenInfo?> = e_2.d(flow)
}
