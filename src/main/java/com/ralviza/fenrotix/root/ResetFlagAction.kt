/*
 * A callback that sets the given Compose boolean state back to false.
 */
package com.ralviza.fenrotix.root

import androidx.compose.runtime.MutableState

class ResetFlagAction(private val flag: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        flag.value = false
    }
}
