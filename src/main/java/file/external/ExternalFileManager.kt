/*
 * Holds the Context whose content resolver the file-saving extensions use.
 */
package file.external

import android.content.Context

class ExternalFileManager(val context: Context)
