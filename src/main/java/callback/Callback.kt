package callback

/**
 * Computes a value when it is first asked for (the initializer DutchLocalizedStrings.create takes).
 */
typealias Callback = () -> Any?
