/*
 * Receives Firebase Cloud Messaging callbacks: incoming messages are only logged, while a new
 * token is first written to FcmTokenStore.token and only then is FcmTokenStore.onTokenUpdated
 * called.
 */
package com.ralviza.fenrotix.application.fcm

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.common.Logger
import push.FcmTokenStore

class FcmMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Logger.info(TAG, "FCM Message Received.")
    }

    override fun onNewToken(token: String) {
        Logger.info(TAG, "Fcm token updated.")
        FcmTokenStore.token = token
        FcmTokenStore.onTokenUpdated()
    }

    companion object {
        private const val TAG = "FcmMessagingService"
    }
}
