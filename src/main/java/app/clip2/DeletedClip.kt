/*
 * Carries one clip id; toString prints it as DeletedClipModel(id=…).
 */
package app.clip2

data class DeletedClip(
    val id: String,
) {
    override fun toString(): String = "DeletedClipModel(id=$id)"
}
