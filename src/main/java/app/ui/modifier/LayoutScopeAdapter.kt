/*
 * Wraps a GraphicsLayerScope receiver lambda as a plain one-argument function that applies it to
 * the scope it is given.
 */
package app.ui.modifier

import androidx.compose.ui.graphics.GraphicsLayerScope

class LayoutScopeAdapter(val block: GraphicsLayerScope.() -> Unit) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(it: GraphicsLayerScope) {
        block(it)
    }
}
