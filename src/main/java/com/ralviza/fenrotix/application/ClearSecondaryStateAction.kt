/*
 * Sets the application's sentryWrapper field to null when invoked.
 */
package com.ralviza.fenrotix.application

class ClearSecondaryStateAction(private val application: BaseApplication) : () -> Unit {
    override fun invoke() {
        application.sentryWrapper = null
    }
}
