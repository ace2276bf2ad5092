/*
 * Builds an AgeGatingModel from an id and a flag, and is the cursor mapper's default factory.
 */
package app.models

object AgeGatingModelFactory : (
  String,
  Boolean?,
) -> AgeGatingModel {
  override fun invoke(id: String, isAbove14: Boolean?): AgeGatingModel =
      AgeGatingModel(id,
          isAbove14)
}
