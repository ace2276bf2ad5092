package app.norleria

import app.clip2.ClipQueryProvider

/** The provider's tables under the property names that SnapshotMapper reads them by. */
internal val ClipQueryProvider.accountQueries get() = getAccountQueries()
internal val ClipQueryProvider.clipStatusQueries get() = getClipStatusQueries()
internal val ClipQueryProvider.clipThumbnailQueries get() = getClipThumbnailQueries()
internal val ClipQueryProvider.clipUploadQueries get() = getClipUploadQueries()
internal val ClipQueryProvider.accountSyncQueries get() = getAccountSyncQueries()
