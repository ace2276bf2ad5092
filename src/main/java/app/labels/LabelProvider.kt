/*
 * Single-method contract for anything that can supply a text label.
 */
package app.labels

interface LabelProvider {
    fun label(): String
}
