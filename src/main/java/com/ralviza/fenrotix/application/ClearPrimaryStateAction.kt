/*
 * Sets the application's instabugWrapper field to null when invoked.
 */
package com.ralviza.fenrotix.application

class ClearPrimaryStateAction(private val application: BaseApplication) : () -> Unit {
    override fun invoke() {
        application.instabugWrapper = null
    }
}
