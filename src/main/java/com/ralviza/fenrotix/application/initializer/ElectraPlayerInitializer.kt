/*
 * Starts the player SDK at app startup with an ElectraLogDelegate, then turns off its analytics
 * upload, then logs that setup finished; it declares no dependencies on other initializers.
 */
package com.ralviza.fenrotix.application.initializer

import android.content.Context
import androidx.startup.Initializer
import com.evrivel.electraplayersdk.ElectraPlayer
import logging.ErrorReporter
import unnamed.ElectraLogDelegate

class ElectraPlayerInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        ElectraPlayer.Startup(ElectraLogDelegate())
        ElectraPlayer.SetAnalyticsEnableUpload(false)
        ErrorReporter.log("ElectraPlayerInitializer", "Initialized", null)
        return Unit
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
