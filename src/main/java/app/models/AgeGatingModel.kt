/*
 * Holds one age-gating row: its id and a flag that may be null.
 */
package app.models

data class AgeGatingModel(
    val id: String,
    val isAbove14: Boolean?
)
