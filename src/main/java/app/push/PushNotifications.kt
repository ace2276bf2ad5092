package app.push

import push.FcmTokenStore

/**
 * Turns push notifications on for the signed-in user: the token the messaging service stored is
 * announced again, so the device registration picks it up.
 */
fun enablePushNotifications() {
    FcmTokenStore.onTokenUpdated()
}
