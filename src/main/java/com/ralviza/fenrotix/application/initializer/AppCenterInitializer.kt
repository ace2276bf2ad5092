/*
 * A startup initializer that does no setup and only logs a warning through ErrorReporter; listing
 * LogInitializer as its dependency makes logging get configured first.
 */
package com.ralviza.fenrotix.application.initializer

import android.content.Context
import androidx.startup.Initializer
import logging.ErrorReporter

class AppCenterInitializer : Initializer<Unit> {
    private val tag = "AppCenterInitializer"

    override fun create(context: Context) {
        ErrorReporter.warn(tag, "App Center is disabled")
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(LogInitializer::class.java)
}
