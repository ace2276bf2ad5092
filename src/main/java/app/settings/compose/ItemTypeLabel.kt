/*
 * Labels an item with the simple name of its runtime class, computed on each call.
 */
package app.settings.compose

import app.settings.SettingsItem

internal class ItemTypeLabel(private val item: SettingsItem): () -> String {
    override fun invoke() = item::class.java.simpleName
}
