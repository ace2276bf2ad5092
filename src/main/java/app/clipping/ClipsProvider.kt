/*
 * Pairs a ValueSource of LibraryState with a load() call and the Stoppable contract.
 */
package app.clipping

import app.common.ValueSource
import app.norleria.Stoppable

interface ClipsProvider: Stoppable {
    val clips: ValueSource<LibraryState>

    fun load()
}
