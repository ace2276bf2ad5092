package unnamed

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/**
 * Content URI of a file shared with other apps, through the FileProvider that the manifest
 * declares under the authority "<package>.fileprovider".
 */
object ShareFileUri {
    fun get(context: Context, file: File): Uri =
        FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
}
