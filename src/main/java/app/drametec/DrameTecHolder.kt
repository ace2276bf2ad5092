/*
 * Singleton holder of an Int value, shared process-wide through ValueHolder.
 */
package app.drametec

import app.common.ValueHolder

object DrameTecHolder : ValueHolder<Int>()
