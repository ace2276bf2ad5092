/*
 * Makes sure a device id exists and then publishes it. The current store is read first; an id
 * found only in the receiver store is moved across; if neither holds one, a new id is created and
 * saved.
 */
package app.norleria

import app.installid.InstallId

internal class DeviceIdInitJob(
    private val app: FenrotixFeature
) {

    suspend fun run() {
        val store = app.notificationTokens
        val deviceIdKey = "deviceIdKey"

        var value = store.sender.get(deviceIdKey)
        if (value == null) {
            // Move an id found only in the older store over to the current one
            value = store.receiver.getValue(deviceIdKey)
            if (value != null) {
                // The id is removed here, so once moved it stays in the sender store only.
                store.receiver.removeValue(deviceIdKey)
                store.sender.put(deviceIdKey, value)
            }
        }

        if (value == null) {
            value = createDeviceId()
            store.sender.put(deviceIdKey, value)
        }

        // Emits on every run, whether the id was found, moved or newly created.
        store.flow.emit(InstallId(value))
    }
}
