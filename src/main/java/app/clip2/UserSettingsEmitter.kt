/*
 * Reports the single table name UserSettingsModel to whatever callback it is given.
 */
package app.clip2

class UserSettingsEmitter : ((String) -> Unit) -> Unit {
    override operator fun invoke(emit: (String) -> Unit) {
        emit("UserSettingsModel")
    }

    companion object {
        val instance = UserSettingsEmitter()
    }

}
