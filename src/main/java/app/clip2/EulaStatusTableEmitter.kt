/*
 * Passes the one table name EulaStatusModel to the given callback.
 */
package app.clip2

import kotlin.jvm.internal.Lambda

object EulaStatusTableEmitter : Lambda<Unit>(1),Function1<(String) -> Unit, Unit> {
    override fun invoke(emit: (String) -> Unit){
        emit("EulaStatusModel")
    }
}
