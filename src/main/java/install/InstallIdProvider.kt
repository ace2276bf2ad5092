package install

/**
 * The name BaseApplication and the feature give the store that holds this install's id:
 * [nv.NotificationTokenStore] (its key-value store, the encrypted store it moves an older id from, and
 * the id's flow). The start's DeviceIdInitJob makes or moves the id and emits it.
 */
typealias InstallIdProvider = nv.NotificationTokenStore
