package app.clientconfig2

import app.norleria.TagResolver
import kotlin.reflect.KProperty

object SyncConstants {
    /**
     * The sync log tag of the property's owner: "Sync_" followed by at most ten characters of the
     * resolved name, or "Sync_QuateNor" when none resolves.
     */
    class TagDelegate {
        operator fun getValue(thisRef: Any?, property: KProperty<*>): String =
            "Sync_" + (TagResolver.getValue(thisRef, property)?.take(10) ?: "QuateNor")
    }
}
