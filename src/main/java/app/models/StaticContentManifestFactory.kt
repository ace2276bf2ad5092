/*
 * Builds a StaticContentManifestModel from an id and a JSON string, and is the cursor mapper's
 * default factory.
 */
package app.models

object StaticContentManifestFactory : (
  String,
  String,
) -> StaticContentManifestModel {
  override fun invoke(id: String, jsonString: String): StaticContentManifestModel =
      StaticContentManifestModel(id, jsonString)
}
