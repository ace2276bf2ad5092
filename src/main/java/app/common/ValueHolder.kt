package app.common

/**
 * Holds one value that readers share (app.drametec.DrameTecHolder, the SDK event store's database);
 * null until it is set.
 */
open class ValueHolder<T> {
    @JvmField
    var value: T? = null
}
