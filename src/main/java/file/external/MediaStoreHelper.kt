package file.external

import android.content.ContentResolver
import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.annotation.RequiresApi

/**
 * Inserts a new entry into the shared media collection of a storage type (1 downloads, 2 movies,
 * 3 pictures).
 */
object MediaStoreHelper {
    @RequiresApi(Build.VERSION_CODES.Q)
    fun insert(resolver: ContentResolver, storageType: Int, values: ContentValues): Uri? {
        val collection = when (storageType) {
            1 -> MediaStore.Downloads.EXTERNAL_CONTENT_URI
            2 -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            3 -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            else -> throw NoWhenBranchMatchedException()
        }
        return resolver.insert(collection, values)
    }
}
