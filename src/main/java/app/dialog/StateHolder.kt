/*
 * Exposes a ValueSource of state values of a non-null type.
 */
package app.dialog

import app.common.ValueSource

interface StateHolder<T : Any> {
  val state: ValueSource<T>
}
