package app.norleria

import kotlin.reflect.KProperty

/**
 * Resolves a log tag from the class that owns a property: its simple name, the outer class's for
 * a companion object, without a trailing "Impl". Null when no name can be resolved.
 * Used as a property delegate (`val TAG by TagResolver`) or through [resolve].
 */
open class TagResolver {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): String? =
        resolve(property, "property", thisRef?.javaClass)

    fun resolve(member: Any?, kind: String, owner: Class<*>?): String? {
        var type = owner ?: return null
        if (type.simpleName == "Companion") type = type.enclosingClass ?: type
        val name = type.simpleName.removeSuffix("Impl")
        return name.ifEmpty { null }
    }

    companion object : TagResolver()
}
