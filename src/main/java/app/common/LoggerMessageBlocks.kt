package app.common

/**
 * The level helpers in the form that takes the message as a block, evaluated once, and the
 * fields as an array.
 */
inline fun Logger2.debug(tag: String, pairs: Array<Pair<String, Any?>> = emptyArray(), description: () -> String) =
    debug(tag, description(), *pairs)

inline fun Logger2.info(tag: String, pairs: Array<Pair<String, Any?>> = emptyArray(), description: () -> String) =
    info(tag, description(), *pairs)

inline fun Logger2.warn(tag: String, pairs: Array<Pair<String, Any?>> = emptyArray(), description: () -> String) =
    warn(tag, description(), *pairs)
