package state

/**
 * A state held in a box, so that it can be told apart from a plain value;
 * DutchLocalizedStrings.unwrap gives the value back.
 */
class Boxed(@JvmField val value: Any?)
