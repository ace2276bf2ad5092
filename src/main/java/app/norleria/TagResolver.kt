package app.norleria

import kotlin.reflect.KProperty

/**
 * Resolves a log tag from the class that holds a property: its simple name, or the enclosing
 * class's for a companion object; null when the class has no name.
 */
object TagResolver {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): String? =
        thisRef?.let { resolve(property, "property", it::class.java) }

    fun resolve(property: KProperty<*>, kind: String, owner: Class<*>): String? {
        val named = if (owner.simpleName == "Companion") owner.enclosingClass ?: owner else owner
        return named.simpleName.takeIf { it.isNotEmpty() }
    }
}
