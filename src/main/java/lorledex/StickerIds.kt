package lorledex

/**
 * The sticker-file helper the viewer calls on compose.scrolling.CommonHelpers, which is left out
 * of the build (it copies library internals): a sticker's id is its image file's name.
 */
internal object StickerIds {
    /**
     * "a/b/123.png" gives "123"; a URL without a slash or without ".png" gives "".
     */
    fun extractStickerId(stickerUrl: String): String {
        val startIndex = stickerUrl.lastIndexOf("/") + 1
        val endIndex = stickerUrl.lastIndexOf(".png")
        return if (startIndex != 0 && endIndex != -1) stickerUrl.substring(startIndex, endIndex) else ""
    }
}
