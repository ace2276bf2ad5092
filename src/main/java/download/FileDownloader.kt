package download

/**
 * The downloader the application builds, under the name it gives it: [DownloadManagerImpl] over
 * the login client, the authenticated client and the app's file system.
 */
typealias FileDownloader = DownloadManagerImpl
