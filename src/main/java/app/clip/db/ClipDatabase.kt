/*
 * Defines a SQLDelight-backed SQLite database: the class wires one query object per table or view
 * to a shared SqlDriver, and its nested Schema both builds the current schema and upgrades older
 * ones. Query objects are built once in the constructor from the driver and the column adapters,
 * and DatabaseProvider hands them out, so every caller shares them and the transactions that
 * TransacterImpl runs on that driver. Schema.create runs the table, view and index DDL for a new
 * database. migrate splits an upgrade around caller callbacks and passes each range to
 * applyMigration, whose numbered steps each move the schema up one version.
 */
package app.clip.db

import app.clip2.ClipGalleryQueries
import app.clip2.ClipModel
import app.clip2.LorleDexViewQueries
import app.clip2.ClipQueries
import app.clip2.ClipStickerModel
import app.clip2.ClipStickerQueries
import app.clip2.ClipQuery
import app.clip2.ClipQueries2
import app.clip2.ClipStickerQueries2
import app.clip2.DatabaseProvider
import app.clip2.DeletedClipQueries
import app.clip2.EulaStatusQueries
import app.clip2.ExternalAuthQueries
import app.clip2.PublicAccountInfoQueries
import app.clip2.ServiceAnnouncement
import app.clip2.ServiceAnnouncementQueries
import app.clip2.StickerModel
import app.clip2.StickerQueries
import app.clip2.UserSettingsQueries
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlSchema
import app.cash.sqldelight.db.SqlDriver

/**
 * Built from an open SqlDriver plus the adapters that convert custom column types. Schema is not
 * invoked here, so creating or migrating the database is up to whoever opens the driver.
 */
class ClipDatabase(
    driver: SqlDriver,
    clipModelAdapter: ClipModel.Adapter,
    stickerModelAdapter: ClipStickerModel.Adapter,
    serviceAnnouncementModelColumnAdapters: ServiceAnnouncement.Adapters,
    stickerColumnAdapters: StickerModel.ColumnAdapters,
) : TransacterImpl(driver),
    DatabaseProvider {
    @JvmField
    val clipGalleryQueries = ClipGalleryQueries(driver, clipModelAdapter)

    @JvmField
    val clipQueries = ClipQueries(driver, clipModelAdapter)

    @JvmField
    val lorleDexViewQueries = LorleDexViewQueries(driver, clipModelAdapter)

    /**
     * Both sticker-related query objects, this one and the next, receive the same
     * stickerModelAdapter.
     */
    @JvmField
    val clipStickerQueries = ClipStickerQueries2(driver, stickerModelAdapter)

    @JvmField
    val clipStickerViewQueries = ClipStickerQueries(driver, stickerModelAdapter)

    /**
     * clipSubentryQueries, deletedClipQueries, dismissedServiceAnnouncementQueries,
     * eulaStatusQueries, externalAuthQueries, publicAccountInfoQueries and userSettingsQueries are
     * built from the driver alone, without a column adapter.
     */
    @JvmField
    val clipSubentryQueries = ClipQuery(driver)

    @JvmField
    val deletedClipQueries = DeletedClipQueries(driver)

    @JvmField
    val dismissedServiceAnnouncementQueries = ClipQueries2(driver)

    @JvmField
    val eulaStatusQueries = EulaStatusQueries(driver)

    @JvmField
    val externalAuthQueries = ExternalAuthQueries(driver)

    @JvmField
    val publicAccountInfoQueries = PublicAccountInfoQueries(driver)

    /**
     * serviceAnnouncementQueries and stickerQueries each take their own adapter set, separate from
     * the ClipModel and ClipStickerModel adapters above.
     */
    @JvmField
    val serviceAnnouncementQueries = ServiceAnnouncementQueries(driver, serviceAnnouncementModelColumnAdapters)

    @JvmField
    val stickerQueries = StickerQueries(driver, stickerColumnAdapters)

    @JvmField
    val userSettingsQueries = UserSettingsQueries(driver)

    /**
     * create builds the full version-10 schema for a fresh database, and applyMigration moves older
     * databases up step by step. A schema change has to be made in both places, or fresh and
     * upgraded installs end up with different schemas.
     */
    object Schema : SqlSchema<QueryResult.Value<Unit>> {
        // This is the target version. The last applyMigration step (9 to 10) reaches it, and
        // create must build exactly what a database at this version holds. Raising it means adding
        // a step for the old number to applyMigration and updating create to match.
        override val version: Long
            get() = 10

        // Meant for a database with no schema yet. Statements run in order: tables first, then
        // views, with _ClipGalleryViewMerged ahead of the views that select from it, and indexes
        // last. Each call passes a null identifier and zero bound parameters, because these are
        // one-off DDL statements with no placeholders. None of them uses IF NOT EXISTS, so against
        // a database that already holds these objects the first CREATE fails.
        override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
            // ClipModel stores both origin clips and edits of them. An edit points at its origin
            // through editOriginId and may leave its streaming, thumbnail and download fields
            // null, which the views below fill from the origin. viewed is nullable with default 0,
            // while favorite is NOT NULL with default 0.
            driver.execute(
                null,
                """
                    |CREATE TABLE ClipModel(
                    |    id TEXT NOT NULL,
                    |    accountId TEXT NOT NULL,
                    |    clipType TEXT NOT NULL,
                    |    streamingUrl TEXT,
                    |    streamingJwt TEXT,
                    |    streamingUrlExpiresAtMilliseconds INTEGER,
                    |    thumbnailUrl TEXT,
                    |    thumbnailJwt TEXT,
                    |    thumbnailUrlExpiresAtMilliseconds INTEGER,
                    |    downloadUrl TEXT,
                    |    downloadJwt TEXT,
                    |    downloadDurationMilliseconds INTEGER,
                    |    downloadUrlExpiresAtMilliseconds INTEGER,
                    |    downloadDimensionsWidth INTEGER,
                    |    downloadDimensionsHeight INTEGER,
                    |    durationMilliseconds INTEGER,
                    |    currentPermission TEXT NOT NULL,
                    |    viewed INTEGER DEFAULT 0,
                    |    favorite INTEGER DEFAULT 0 NOT NULL ,
                    |    gameName TEXT NOT NULL,
                    |    gameVersion TEXT NOT NULL,
                    |    gamePlatform TEXT NOT NULL,
                    |    productId TEXT NOT NULL,
                    |    eventType TEXT,
                    |    createdAtMilliseconds INTEGER NOT NULL,
                    |    editParentId TEXT,
                    |    editOriginId TEXT,
                    |    editStartTimeMilliseconds INTEGER,
                    |    editEndTimeMilliseconds INTEGER,
                    |    uploadStatus TEXT NOT NULL,
                    |    talviTixSessionId TEXT NOT NULL,
                    |    PRIMARY KEY (id)
                    |)
                """.trimMargin(),
                0,
            )
            // The primary key is (id, clipId), so the same placement id may appear once per clip.
            // The ClipStickerModel_clipId index created below serves lookups by clipId alone.
            driver.execute(
                null,
                """
                    |CREATE TABLE ClipStickerModel(
                    |    id TEXT NOT NULL, -- Unique UUID representing this sticker/clip relationship
                    |    clipId TEXT NOT NULL, -- ID of the clip associated with this sticker
                    |    width REAL NOT NULL, -- Absolute width of sticker in video
                    |    height REAL NOT NULL, -- Absolute height of sticker in video
                    |    x REAL NOT NULL, -- Absolute x coordinate of center of sticker in video width
                    |    y REAL NOT NULL, -- Absolute y coordinate of center of sticker in video height
                    |    zOrder INTEGER NOT NULL, -- 0 is the bottom sticker closest to the video, with larger numbers overlapping that
                    |    rotationDegrees REAL NOT NULL, -- 0:360, Rotation in degrees of the element, rotation from center of element's bounding box
                    |    startTimeMilliseconds INTEGER NOT NULL, -- minimum:0, Start time when element is visible
                    |    endTimeMilliseconds INTEGER NOT NULL, -- minimum:1 End time when the element is no longer visible
                    |    stickerId TEXT NOT NULL, -- ID of the sticker asset
                    |    stickerType TEXT NOT NULL, -- type of sticker added
                    |    PRIMARY KEY (id, clipId)
                    |)
                """.trimMargin(),
                0,
            )
            // Composite clips list their parts here, and subentryOrder gives each part's 0-based
            // position. The key (id, compositeClipId) lets one id recur across different
            // composites.
            driver.execute(
                null,
                """
                    |CREATE TABLE ClipSubentryModel(
                    |    id TEXT NOT NULL, -- Unique UUID representing the subentry relationship
                    |    compositeClipId TEXT NOT NULL, -- id of parent composite clip
                    |    subentryClipId TEXT NOT NULL, -- id of subentry clip
                    |    subentryOrder INTEGER NOT NULL, -- 0 indexed ordering of the clip in the sequence
                    |    PRIMARY KEY (id, compositeClipId)
                    |)
                """.trimMargin(),
                0,
            )
            // Holds only ids. A clip id listed here is hidden from _ClipGalleryViewMerged and
            // LorleDexView by their anti-joins, while its ClipModel row stays in place.
            driver.execute(
                null,
                """
                    |CREATE TABLE DeletedClipModel(
                    |    id TEXT NOT NULL,
                    |    PRIMARY KEY (id)
                    |)
                """.trimMargin(),
                0,
            )
            // Holds one row per announcement, so a second plain INSERT for the same
            // serviceAnnouncementId violates the primary key. A later dismissal has to replace
            // lastDismissedAt instead.
            driver.execute(
                null,
                """
                    |CREATE TABLE DismissedServiceAnnouncementModel(
                    |    serviceAnnouncementId TEXT NOT NULL,
                    |    lastDismissedAt INTEGER NOT NULL,
                    |    PRIMARY KEY (serviceAnnouncementId)
                    |)
                """.trimMargin(),
                0,
            )
            // Holds one row per account. eulaAccepted defaults to 0, and version and url may be
            // null.
            driver.execute(
                null,
                """
                    |CREATE TABLE EulaStatusModel(
                    |    accountId TEXT NOT NULL,
                    |    eulaAccepted INTEGER DEFAULT 0 NOT NULL,
                    |    version INTEGER,
                    |    url TEXT,
                    |    PRIMARY KEY (accountId)
                    |)
                """.trimMargin(),
                0,
            )
            // Keyed by externalAuthId alone, so each external identity maps to at most one stored
            // row. Every column is required.
            driver.execute(
                null,
                """
                    |CREATE TABLE ExternalAuthModel(
                    |    externalAuthId TEXT NOT NULL,
                    |    epicAccountId TEXT NOT NULL,
                    |    type TEXT NOT NULL,
                    |    displayName TEXT NOT NULL,
                    |    PRIMARY KEY(externalAuthId)
                    |)
                """.trimMargin(),
                0,
            )
            // LorleDexView joins this table on the origin clip's accountId to supply
            // accountDisplayName. A clip whose owner has no row here gets a null display name.
            driver.execute(
                null,
                """
                    |CREATE TABLE PublicAccountInfoModel(
                    |    id TEXT NOT NULL,
                    |    displayName TEXT NOT NULL,
                    |    email TEXT NOT NULL,
                    |    PRIMARY KEY (id)
                    |)
                """.trimMargin(),
                0,
            )
            // The three action columns default to NULL, so an announcement can be stored without
            // an action button. Dismissal state is kept separately, in
            // DismissedServiceAnnouncementModel.
            driver.execute(
                null,
                """
                    |CREATE TABLE ServiceAnnouncementModel(
                    |    id TEXT NOT NULL, -- Unique UUID for the service announcement
                    |    title TEXT NOT NULL,
                    |    message TEXT NOT NULL,
                    |    actionLabel TEXT DEFAULT NULL, -- label for optional action button
                    |    actionUrl TEXT DEFAULT NULL, -- navigation url for optional action button
                    |    actionIcon TEXT DEFAULT NULL, -- name of optional action icon
                    |    repeatable INTEGER DEFAULT 0 NOT NULL, -- if true, the service announcement will reappear later even when dismissed
                    |    PRIMARY KEY (id)
                    |)
                """.trimMargin(),
                0,
            )
            // Keyed by (id, clipId), so the same sticker asset id can be stored once per clip id.
            // ClipStickerView matches these rows to placements by id and by this clipId column.
            driver.execute(
                null,
                """
                    |CREATE TABLE StickerModel(
                    |    id TEXT NOT NULL,
                    |    imageUrl TEXT NOT NULL,
                    |    type TEXT NOT NULL,
                    |    imageWidth INTEGER NOT NULL,
                    |    imageHeight INTEGER NOT NULL,
                    |    gameName TEXT,
                    |    clipId TEXT NOT NULL,
                    |    PRIMARY KEY (id, clipId)
                    |)
                """.trimMargin(),
                0,
            )
            // Holds one row per account. The two flags default to 0, and languageId defaults to
            // NULL.
            driver.execute(
                null,
                """
                    |CREATE TABLE UserSettingsModel(
                    |    accountId TEXT NOT NULL,
                    |    muteNewClipNotifications INTEGER DEFAULT 0 NOT NULL,
                    |    languageId TEXT DEFAULT NULL,
                    |    hasDismissedFilterTooltip INTEGER DEFAULT 0 NOT NULL,
                    |    PRIMARY KEY (accountId)
                    |)
                """.trimMargin(),
                0,
            )
            // Every non-deleted ClipModel row becomes one row here, paired with its origin through
            // the self-join. Worked case: origin A (editOriginId null, created 100) and its trim B
            // (editOriginId A, streamingUrl null, created 200). A joins to itself, giving
            // originClipId A. B takes A's streaming url and keeps its own edit start and end,
            // giving originClipId A and originCreatedAtMilliseconds 100. If A is absent, B still
            // appears with originClipId A but with originCreatedAtMilliseconds 0. Only clip.id is
            // checked against DeletedClipModel; the joined origin row is not.
            driver.execute(
                null,
                """
                    |CREATE VIEW _ClipGalleryViewMerged AS
                    |SELECT
                    |    -- origin is the original clip, and clip is the current clip. Origin will be null if this is the origin clip
                    |    clip.id AS clipId,
                    |    clip.accountId AS accountId,
                    |    origin.clipType AS clipType,
                    |    COALESCE(clip.streamingUrl, origin.streamingUrl, "") AS streamingRawUrl,
                    |    COALESCE(clip.streamingJwt, origin.streamingJwt, "") AS streamingJwt,
                    |    COALESCE(clip.thumbnailUrl, origin.thumbnailUrl, "") AS thumbnailRawUrl,
                    |    COALESCE(clip.thumbnailJwt, origin.thumbnailJwt, "") AS thumbnailJwt,
                    |    clip.currentPermission AS currentPermission,
                    |    -- We only bother to mark the origin as viewed or favorite, so use that
                    |    origin.viewed AS viewed,
                    |    origin.favorite AS favorite,
                    |    COALESCE(clip.productId, origin.productId) AS productId,
                    |    origin.eventType AS eventType,
                    |    COALESCE(origin.createdAtMilliseconds, 0) AS originCreatedAtMilliseconds,
                    |    -- Timestamp of the origin clip creation, used for ordering the clips
                    |    clip.createdAtMilliseconds AS mediaCreatedAtMilliseconds,
                    |    -- originClipId should always be non-null. clipId == originClipId when this clip is the origin
                    |    -- This makes querying for a clipView very trivial, as we query by originClipId instead of clipId
                    |    -- clipId is always the actual id for the given media.
                    |    COALESCE(clip.editOriginId, origin.id) AS originClipId,
                    |    -- If the clip has a streamingUrl, don't keep the edit start / end time. The gallery can just play the streaming url
                    |    -- directly.
                    |    -- If there isn't a streaming url, the origin's streamingUrl will be used, so we need to include the trimmed
                    |    -- start / end times. The gallery will need to buffer the origin clip but only play from the trimmed start / end times.
                    |    CASE WHEN clip.streamingUrl IS NULL THEN clip.editStartTimeMilliseconds ELSE NULL END AS editStartTimeMilliseconds,
                    |    CASE WHEN clip.streamingUrl IS NULL THEN clip.editEndTimeMilliseconds ELSE NULL END AS editEndTimeMilliseconds,
                    |    origin.uploadStatus AS originUploadStatus,
                    |    COALESCE(clip.talviTixSessionId, origin.talviTixSessionId) AS talviTixSessionId
                    |    FROM ClipModel clip
                    |    -- COALESCE editedMediaOriginId and id. If editedMediaOriginId is null, the clip itself is the origin
                    |    -- so simply use the clip to merge with itself.
                    |LEFT JOIN ClipModel origin ON COALESCE(clip.editOriginId, clip.id) = origin.id
                    |LEFT JOIN DeletedClipModel ON DeletedClipModel.id = clip.id
                    |WHERE DeletedClipModel.id IS NULL
                """.trimMargin(),
                0,
            )
            // For each (accountId, originClipId) pair this keeps the newest
            // mediaCreatedAtMilliseconds, skipping rows whose origin is missing
            // (originCreatedAtMilliseconds 0). With A at 100 and B at 200 from the merged-view
            // example, the pair (account, A) yields maxCreated 200.
            driver.execute(
                null,
                """
                    |CREATE VIEW _ClipGalleryViewLatest AS
                    |SELECT accountId, originClipId, MAX(mediaCreatedAtMilliseconds) maxCreated
                    |    FROM _ClipGalleryViewMerged
                    |    WHERE originCreatedAtMilliseconds != 0
                    |    GROUP BY accountId, originClipId
                """.trimMargin(),
                0,
            )
            // Keeps only origin rows. clipId equals originClipId for a clip with no editOriginId,
            // and the creation-time test drops any row whose origin lookup failed. In the A/B
            // example, only A's row is returned, whatever edits exist.
            driver.execute(
                null,
                """
                    |CREATE VIEW OriginClipGalleryView AS
                    |    SELECT clip.*, 0 AS _ignore -- Need to add a column not present in the _ClipGalleryViewMerged to work around a bug in SQLDelight codegen
                    |    FROM _ClipGalleryViewMerged clip
                    |    WHERE clipId = originClipId AND originCreatedAtMilliseconds != 0
                """.trimMargin(),
                0,
            )
            // Joining on the per-origin maximum leaves one row per origin per account: the latest
            // version. In the A/B example only B is shown, under originClipId A and with A's
            // viewed and favorite flags. If two versions share the same maximum creation time,
            // both match the join and both rows appear.
            driver.execute(
                null,
                """
                    |CREATE VIEW ClipGalleryView AS
                    |    SELECT clip.*, 0 AS _ignore -- Need to add a column not present in the _ClipGalleryViewMerged to work around a bug in SQLDelight codegen
                    |    FROM _ClipGalleryViewMerged clip
                    |        JOIN _ClipGalleryViewLatest latestClip
                    |        ON clip.accountId = latestClip.accountId
                    |        AND clip.originClipId = latestClip.originClipId
                    |        AND clip.mediaCreatedAtMilliseconds = latestClip.maxCreated
                    |    -- Exclude clips that don't have an origin clip in the DB. We sort by origin, so if we haven't loaded this far
                    |    -- in the list, but we do have a trimmed clip, it's fine to not show. as they scroll they'll eventually load
                    |    -- the origin and show it.
                    |    -- It's also possible they deleted the origin clip but the trimmed clip deletion failed for some reason.
                    |    -- We always delete by originClipId, and we delete the origin first.
                    |     WHERE originCreatedAtMilliseconds != 0
                """.trimMargin(),
                0,
            )
            // Unlike the gallery views, this keeps every non-deleted clip, edits included, with no
            // reduction per origin. Streaming and download urls and jwts come only from the
            // origin, while expiry times, download size and dimensions, and thumbnails prefer the
            // clip's own value. Edit start and end are always the clip's own. If the origin row is
            // missing, originCreatedAtMilliseconds reads -1 (the gallery views use 0 for this
            // case), durationMilliseconds reads -1, and favorite and accountDisplayName come back
            // null.
            driver.execute(
                null,
                """
                    |CREATE VIEW LorleDexView AS
                    |SELECT
                    |  -- origin is the original clip, and clip is the current clip. Origin will be null if this is the origin clip
                    |  clip.id AS clipId,
                    |  clip.accountId AS accountId,
                    |  origin.clipType AS clipType,
                    |  -- The "" is to enforce non-null.
                    |  -- We will only show clips in the gallery with valid streaming urls. Therefore, when the user is in the trimming
                    |  -- flow, the origin clip should always have a valid clip URL.
                    |  COALESCE(origin.streamingUrl, "") AS streamingRawUrl,
                    |  COALESCE(origin.streamingJwt, "") AS streamingJwt,
                    |  COALESCE(clip.streamingUrlExpiresAtMilliseconds, origin.streamingUrlExpiresAtMilliseconds) AS streamingUrlExpiresAtMilliseconds,
                    |  COALESCE(origin.downloadUrl, "") AS downloadRawUrl,
                    |  COALESCE(origin.downloadJwt, "") AS downloadJwt,
                    |  COALESCE(clip.downloadUrlExpiresAtMilliseconds, origin.downloadUrlExpiresAtMilliseconds) AS downloadUrlExpiresAtMilliseconds,
                    |  COALESCE(clip.downloadDurationMilliseconds, origin.downloadDurationMilliseconds) AS downloadDurationMilliseconds,
                    |  COALESCE(clip.downloadDimensionsWidth, origin.downloadDimensionsWidth) AS downloadDimensionsWidth,
                    |  COALESCE(clip.downloadDimensionsHeight, origin.downloadDimensionsHeight) AS downloadDimensionsHeight,
                    |  COALESCE(clip.thumbnailUrl, origin.thumbnailUrl, "") AS thumbnailRawUrl,
                    |  COALESCE(clip.thumbnailJwt, origin.thumbnailJwt, "") AS thumbnailJwt,
                    |  COALESCE(clip.thumbnailUrlExpiresAtMilliseconds, origin.thumbnailUrlExpiresAtMilliseconds) AS thumbnailUrlExpiresAtMilliseconds,
                    |  COALESCE(origin.durationMilliseconds, -1) AS durationMilliseconds,
                    |  clip.currentPermission AS currentPermission,
                    |  clip.gameName AS gameName,
                    |  clip.productId AS productId,
                    |  clip.createdAtMilliseconds AS createdAtMilliseconds,
                    |  COALESCE(origin.createdAtMilliseconds, -1)  AS originCreatedAtMilliseconds,
                    |  -- originClipId will always be non-null. clipId == originClipId when this clip is the origin
                    |  -- This makes querying for a clipView very trivial, as we query by originClipId instead of clipId
                    |  -- clipId is always the actual id for the given media.
                    |  COALESCE(clip.editOriginId, origin.id) AS originClipId,
                    |  clip.editStartTimeMilliseconds AS editStartTimeMilliseconds,
                    |  clip.editEndTimeMilliseconds AS editEndTimeMilliseconds,
                    |  PublicAccountInfoModel.displayName AS accountDisplayName,
                    |  origin.favorite AS favorite
                    |FROM ClipModel clip
                    |-- COALESCE editedMediaOriginId and id. If editedMediaOriginId is null, the clip itself is the origin
                    |-- so simply use the clip to merge with itself.
                    |LEFT JOIN ClipModel origin ON COALESCE(clip.editOriginId, clip.id) = origin.id
                    |LEFT JOIN PublicAccountInfoModel ON origin.accountId = PublicAccountInfoModel.id
                    |LEFT JOIN DeletedClipModel ON DeletedClipModel.id = clip.id
                    |WHERE DeletedClipModel.id IS NULL
                """.trimMargin(),
                0,
            )
            // The inner joins drop any placement whose clip is absent from ClipModel or whose
            // sticker has no matching StickerModel row. A StickerModel row matches when its id
            // equals stickerId and its clipId meets one of the listed conditions, which include
            // the placement's clipId and the clip's editOriginId, so an edit can use stickers
            // stored under its origin. StickerModel is keyed by (id, clipId), so more than one
            // asset row can match one placement, and each match produces its own view row.
            driver.execute(
                null,
                """
                    |CREATE VIEW ClipStickerView AS
                    |SELECT
                    |    clipSticker.id AS clipStickerId,
                    |    clipSticker.clipId AS clipId,
                    |    clipSticker.stickerId AS stickerId,
                    |    clipSticker.width AS width,
                    |    clipSticker.height AS height,
                    |    clipSticker.x AS x,
                    |    clipSticker.y AS y,
                    |    clipSticker.zOrder AS zOrder,
                    |    clipSticker.rotationDegrees AS rotationDegrees,
                    |    clipSticker.startTimeMilliseconds AS startTimeMilliseconds,
                    |    clipSticker.endTimeMilliseconds AS endTimeMilliseconds,
                    |    clipSticker.stickerType AS stickerType,
                    |    sticker.imageUrl AS imageUrl
                    |FROM ClipStickerModel clipSticker
                    |INNER JOIN ClipModel clip ON clip.id = clipSticker.clipId
                    |INNER JOIN StickerModel sticker ON ((sticker.clipId = '' OR sticker.clipId = clipSticker.clipId OR sticker.clipId = clip.editOriginId) AND sticker.id = clipSticker.stickerId AND sticker.id IS NOT NULL)
                """.trimMargin(),
                0,
            )
            // Indexes are created after the tables they cover. ClipModel gets indexes for lookups
            // by accountId and by editOriginId, and ClipStickerModel gets one for lookups by
            // clipId.
            driver.execute(null, "CREATE INDEX ClipModel_accountId ON ClipModel(accountId)", 0)
            driver.execute(null, "CREATE INDEX ClipModel_editOriginId ON ClipModel(editOriginId)", 0)
            driver.execute(null, "CREATE INDEX ClipStickerModel_clipId ON ClipStickerModel(clipId)", 0)
            driver.execute(null, "CREATE INDEX EulaStatusModel_accountId ON EulaStatusModel(accountId)", 0)
            driver.execute(null, "CREATE INDEX UserSettingsModel_accountId ON UserSettingsModel(accountId)", 0)
            return QueryResult.Unit
        }

        // Upgrades from oldVersion to newVersion, running each AfterVersion callback once the
        // schema has reached afterVersion + 1. Worked case: oldVersion 3, newVersion 10, callbacks
        // at 5 and 8. applyMigration(3, 6) runs steps 3, 4 and 5, then the callback at 5 runs.
        // applyMigration(6, 9) runs steps 6 to 8, then the callback at 8 runs. Finally
        // applyMigration(9, 10) runs step 9.
        override fun migrate(
            driver: SqlDriver,
            oldVersion: Long,
            newVersion: Long,
            vararg callbacks: AfterVersion,
        ): QueryResult.Value<Unit> {
            // Callbacks apply when their version lies between oldVersion and newVersion
            var lastVersion = oldVersion
            // A callback whose afterVersion is below oldVersion, or at or above newVersion, is
            // silently dropped. Sorting keeps the step ranges contiguous even when callbacks
            // arrive out of order. Two callbacks with the same afterVersion both run; the second
            // follows an empty applyMigration(v + 1, v + 1) range in which no step fires.
            callbacks.asIterable()
                .filter { it.afterVersion in oldVersion until newVersion }
                .sortedBy { it.afterVersion }
                .forEach { callback ->
                    applyMigration(driver, lastVersion, callback.afterVersion + 1)
                    // The callback sees the database at exactly afterVersion + 1, before any later
                    // step runs, so it can rely on that intermediate schema.
                    callback.block(driver)
                    lastVersion = callback.afterVersion + 1
                }
            // This covers the steps after the last callback, or the whole range when no callback
            // was in range. When lastVersion already equals newVersion, nothing more runs.
            if (lastVersion < newVersion) {
                applyMigration(driver, lastVersion, newVersion)
            }
            return QueryResult.Unit
        }

        // Each block labelled k runs when oldVersion <= k < newVersion and upgrades the schema
        // from version k to k + 1. Blocks therefore run in ascending order, each once per range;
        // for example, (2, 5) runs the blocks for 2, 3 and 4. Apart from the IF EXISTS clauses, no
        // block checks what is already present. Passing an oldVersion below the real one repeats
        // steps, and the plain DROP INDEX statements fail if the index is absent.
        fun applyMigration(
            driver: SqlDriver,
            oldVersion: Long,
            newVersion: Long,
        ) {
            // Version 1 to 2: ClipStickerModel is dropped and rebuilt keyed by id alone, so
            // existing sticker placements are discarded rather than copied. The index is dropped
            // first and recreated on the new table. ClipStickerView is redefined to join
            // StickerModel directly by sticker id.
            if (oldVersion <= 1 && newVersion > 1) {
                driver.execute(null, "DROP INDEX ClipStickerModel_clipId", 0)
                driver.execute(null, "DROP TABLE IF EXISTS ClipStickerModel", 0)
                driver.execute(
                    null,
                    """
                    |CREATE TABLE ClipStickerModel(
                    |    id TEXT NOT NULL,
                    |    clipId TEXT NOT NULL,
                    |    width REAL NOT NULL,
                    |    height REAL NOT NULL,
                    |    x REAL NOT NULL,
                    |    y REAL NOT NULL,
                    |    zOrder INTEGER NOT NULL,
                    |    rotationDegrees REAL NOT NULL,
                    |    startTimeMilliseconds INTEGER NOT NULL,
                    |    endTimeMilliseconds INTEGER NOT NULL,
                    |    stickerId TEXT NOT NULL,
                    |    stickerType TEXT NOT NULL,
                    |    PRIMARY KEY (id)
                    |)
                    """.trimMargin(),
                    0,
                )
                driver.execute(null, "CREATE INDEX ClipStickerModel_clipId ON ClipStickerModel(clipId)", 0)

                driver.execute(null, "DROP VIEW IF EXISTS ClipStickerView", 0)
                driver.execute(
                    null,
                    """
                    |CREATE VIEW ClipStickerView AS
                    |SELECT
                    |    clipSticker.id AS clipStickerId,
                    |    clipSticker.clipId AS clipId,
                    |    clipSticker.stickerId AS stickerId,
                    |    clipSticker.width AS width,
                    |    clipSticker.height AS height,
                    |    clipSticker.x AS x,
                    |    clipSticker.y AS y,
                    |    clipSticker.zOrder AS zOrder,
                    |    clipSticker.rotationDegrees AS rotationDegrees,
                    |    clipSticker.startTimeMilliseconds AS startTimeMilliseconds,
                    |    clipSticker.endTimeMilliseconds AS endTimeMilliseconds,
                    |    clipSticker.stickerType AS stickerType,
                    |    sticker.imageUrl AS imageUrl
                    |FROM ClipStickerModel clipSticker
                    |INNER JOIN StickerModel sticker ON (sticker.id = clipSticker.stickerId AND sticker.id IS NOT NULL)
                    """.trimMargin(),
                    0,
                )
            }

            // Version 2 to 3: the table is rebuilt again, now keyed by (id, clipId) as in create,
            // and its rows are again discarded. ClipStickerView is not redefined here; SQLite
            // stores a view as SQL text, so it resolves against the new table by name.
            if (oldVersion <= 2 && newVersion > 2) {
                driver.execute(null, "DROP INDEX ClipStickerModel_clipId", 0)
                driver.execute(null, "DROP TABLE IF EXISTS ClipStickerModel", 0)
                driver.execute(
                    null,
                    """
                    |CREATE TABLE ClipStickerModel(
                    |    id TEXT NOT NULL,
                    |    clipId TEXT NOT NULL,
                    |    width REAL NOT NULL,
                    |    height REAL NOT NULL,
                    |    x REAL NOT NULL,
                    |    y REAL NOT NULL,
                    |    zOrder INTEGER NOT NULL,
                    |    rotationDegrees REAL NOT NULL,
                    |    startTimeMilliseconds INTEGER NOT NULL,
                    |    endTimeMilliseconds INTEGER NOT NULL,
                    |    stickerId TEXT NOT NULL,
                    |    stickerType TEXT NOT NULL,
                    |    PRIMARY KEY (id, clipId)
                    |)
                    """.trimMargin(),
                    0,
                )
                driver.execute(null, "CREATE INDEX ClipStickerModel_clipId ON ClipStickerModel(clipId)", 0)
            }

            // Version 3 to 4: StickerModel is replaced with the create layout, which includes
            // clipId in its key, and its rows are discarded. ClipStickerView is redefined to join
            // ClipModel, so a placement can use a sticker stored under its own clip or under the
            // clip's edit origin.
            if (oldVersion <= 3 && newVersion > 3) {
                driver.execute(null, "DROP TABLE IF EXISTS StickerModel", 0)
                driver.execute(
                    null,
                    """
                    |CREATE TABLE StickerModel(
                    |    id TEXT NOT NULL,
                    |    imageUrl TEXT NOT NULL,
                    |    type TEXT NOT NULL,
                    |    imageWidth INTEGER NOT NULL,
                    |    imageHeight INTEGER NOT NULL,
                    |    gameName TEXT,
                    |    clipId TEXT NOT NULL,
                    |    PRIMARY KEY (id, clipId)
                    |)
                    """.trimMargin(),
                    0,
                )

                driver.execute(null, "DROP VIEW IF EXISTS ClipStickerView", 0)
                driver.execute(
                    null,
                    """
                    |CREATE VIEW ClipStickerView AS
                    |SELECT
                    |    clipSticker.id AS clipStickerId,
                    |    clipSticker.clipId AS clipId,
                    |    clipSticker.stickerId AS stickerId,
                    |    clipSticker.width AS width,
                    |    clipSticker.height AS height,
                    |    clipSticker.x AS x,
                    |    clipSticker.y AS y,
                    |    clipSticker.zOrder AS zOrder,
                    |    clipSticker.rotationDegrees AS rotationDegrees,
                    |    clipSticker.startTimeMilliseconds AS startTimeMilliseconds,
                    |    clipSticker.endTimeMilliseconds AS endTimeMilliseconds,
                    |    clipSticker.stickerType AS stickerType,
                    |    sticker.imageUrl AS imageUrl
                    |FROM ClipStickerModel clipSticker
                    |INNER JOIN ClipModel clip ON clip.id = clipSticker.clipId
                    |INNER JOIN StickerModel sticker ON ((sticker.clipId = clipSticker.clipId OR sticker.clipId = clip.editOriginId) AND sticker.id = clipSticker.stickerId AND sticker.id IS NOT NULL)
                    """.trimMargin(),
                    0,
                )
            }

            // Version 4 to 5: only ClipStickerView changes, to the definition create uses, which
            // accepts one more clipId condition on StickerModel. Dropping comes before creating
            // because CREATE VIEW fails while a view of that name exists.
            if (oldVersion <= 4 && newVersion > 4) {
                driver.execute(null, "DROP VIEW IF EXISTS ClipStickerView", 0)
                driver.execute(null, "DROP VIEW IF EXISTS ClipStickerView", 0)
                driver.execute(
                    null,
                    """
                    |CREATE VIEW ClipStickerView AS
                    |SELECT
                    |    clipSticker.id AS clipStickerId,
                    |    clipSticker.clipId AS clipId,
                    |    clipSticker.stickerId AS stickerId,
                    |    clipSticker.width AS width,
                    |    clipSticker.height AS height,
                    |    clipSticker.x AS x,
                    |    clipSticker.y AS y,
                    |    clipSticker.zOrder AS zOrder,
                    |    clipSticker.rotationDegrees AS rotationDegrees,
                    |    clipSticker.startTimeMilliseconds AS startTimeMilliseconds,
                    |    clipSticker.endTimeMilliseconds AS endTimeMilliseconds,
                    |    clipSticker.stickerType AS stickerType,
                    |    sticker.imageUrl AS imageUrl
                    |FROM ClipStickerModel clipSticker
                    |INNER JOIN ClipModel clip ON clip.id = clipSticker.clipId
                    |INNER JOIN StickerModel sticker ON ((sticker.clipId = '' OR sticker.clipId = clipSticker.clipId OR sticker.clipId = clip.editOriginId) AND sticker.id = clipSticker.stickerId AND sticker.id IS NOT NULL)
                    """.trimMargin(),
                    0,
                )
            }

            // Version 5 to 6: OriginClipGalleryView is replaced with the create definition. No
            // step ever creates _ClipGalleryViewMerged, which this view selects from, so the older
            // database must already contain it.
            if (oldVersion <= 5 && newVersion > 5) {
                driver.execute(null, "DROP VIEW IF EXISTS OriginClipGalleryView", 0)
                driver.execute(
                    null,
                    """
                     |CREATE VIEW OriginClipGalleryView AS
                     |     SELECT clip.*, 0 AS _ignore -- Need to add a column not present in the _ClipGalleryViewMerged to work around a bug in SQLDelight codegen
                     |     FROM _ClipGalleryViewMerged clip
                     |     WHERE clipId = originClipId AND originCreatedAtMilliseconds != 0
                     """.trimMargin(),
                    0,
                )
            }

            // Version 6 to 7: every deletion marker is removed. Clips previously hidden by
            // DeletedClipModel show up in the views again unless they are marked deleted afresh.
            if (oldVersion <= 6 && newVersion > 6) {
                driver.execute(null, "DELETE FROM DeletedClipModel", 0)
            }

            // Version 7 to 8: the same OriginClipGalleryView definition used in the step for 6 is
            // dropped and recreated. A database that runs both steps ends with the create
            // definition either way.
            if (oldVersion <= 7 && newVersion > 7) {
                driver.execute(null, "DROP VIEW IF EXISTS OriginClipGalleryView", 0)
                driver.execute(
                    null,
                    """
                     |CREATE VIEW OriginClipGalleryView AS
                     |     SELECT clip.*, 0 AS _ignore -- Need to add a column not present in the _ClipGalleryViewMerged to work around a bug in SQLDelight codegen
                     |     FROM _ClipGalleryViewMerged clip
                     |     WHERE clipId = originClipId AND originCreatedAtMilliseconds != 0
                     """.trimMargin(),
                    0,
                )
            }

            // Version 8 to 9: matching clipType values are rewritten in place. Rows with any other
            // clipType are left unchanged.
            if (oldVersion <= 8 && newVersion > 8) {
                driver.execute(
                    null,
                    """
                    |UPDATE ClipModel SET clipType = 'Simple'
                    |WHERE clipType = 'Single'
                    """.trimMargin(),
                    0,
                )
            }

            // Version 9 to 10: ClipSubentryModel is dropped if present and recreated with the
            // create layout, so any existing subentry rows are lost. This is the last step and
            // reaches Schema.version 10.
            if (oldVersion <= 9 && newVersion > 9) {
                driver.execute(null, "DROP TABLE IF EXISTS ClipSubentryModel", 0)
                driver.execute(
                    null,
                    """
                    |CREATE TABLE ClipSubentryModel(
                    |    id TEXT NOT NULL, -- Unique UUID representing the subentry relationship
                    |    compositeClipId TEXT NOT NULL, -- id of parent composite clip
                    |    subentryClipId TEXT NOT NULL, -- id of subentry clip
                    |    subentryOrder INTEGER NOT NULL, -- 0 indexed ordering of the clip in the sequence
                    |    PRIMARY KEY (id, compositeClipId)
                    |)
                    """.trimMargin(),
                    0,
                )
            }
        }
    }

    /**
     * The DatabaseProvider overrides below return the instances built in the constructor, never
     * new ones, so every caller shares one query object per table or view on the same driver. Each
     * override returns the field whose type matches its declared return type.
     */
    override fun getAccountQueries(): ClipQueries2 = this.dismissedServiceAnnouncementQueries

    override fun getClipQueries(): ServiceAnnouncementQueries = this.serviceAnnouncementQueries

    override fun getAdapters(): ClipGalleryQueries = this.clipGalleryQueries

    override fun getCommonQueries(): ClipQueries = this.clipQueries

    override fun getClipSubentryQueries(): EulaStatusQueries = this.eulaStatusQueries

    override fun getExternalAuthQueries(): StickerQueries = this.stickerQueries

    override fun getStickerQueries(): PublicAccountInfoQueries = this.publicAccountInfoQueries

    override fun getUserSettingsQueries(): ClipStickerQueries = this.clipStickerViewQueries

    override fun getPermissionQueries(): DeletedClipQueries = this.deletedClipQueries

    override fun getClipAuthorQueries(): LorleDexViewQueries = this.lorleDexViewQueries

    override fun getTagQueries(): ClipQuery = this.clipSubentryQueries

    override fun getCategoryQueries(): UserSettingsQueries = this.userSettingsQueries

    override fun getSearchQueries(): ExternalAuthQueries = this.externalAuthQueries

    override fun getSyncQueries(): ClipStickerQueries2 = this.clipStickerQueries
}
