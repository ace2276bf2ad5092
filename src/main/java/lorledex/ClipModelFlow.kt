/*
 * Builds the stream of LorleDexModel values for one clip. The account's clip gallery is narrowed
 * by the filter event bus and mapped by MappedClipsFlow. It is then combined with the clip's view
 * and stickers, the hosted assets and the stickers flag from the content source. A new model, or
 * null, is produced whenever any of those four sources changes. The route, referer and boolean
 * flags are fixed when the flow is built.
 */
package lorledex

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import library.FilteredClipsEventBusModel
import app.sync.UserData
import app.transcode.TranscodingSupport

fun clipModelFlow(
    userData: UserData<VaultModel>,
    lorleDexContentSource: LorleDexDataSourceImpl,
    transcodingSupport: TranscodingSupport,
    filteredClipsEventBusModel: FilteredClipsEventBusModel,
    initialClipId: String,
    route: PopupItem.Route,
    referer: Referer,
    isVaultMember: Boolean,
    isInFullscreen: Boolean,
    entitlementModelMembers: Boolean,
    clipsFilterState: FilteredClipsEventBusModel
): Flow<LorleDexModel?> {
    // The account id is read once, when the flow is built, so a later change of account does not
    // re-query the gallery.
    val currentUser = userData.accountId.value
    val vaultModel = userData.data
    // The second argument is true only when transcoding support is the Supported case.
    val fullClipListFlow = vaultModel.getAccountQueries().getActiveClipGalleryViews(
        currentUser,
        transcodingSupport is TranscodingSupport.Supported
    )
    val filteredClipsWithEventBus = FilteredClipsFlow(
        fullClipListFlow,
        filteredClipsEventBusModel,
    )
    val filteredClipsWithMarkedActiveClip = MappedClipsFlow(filteredClipsWithEventBus)
    val fullClipStickersAndViewDataSource =
        LorleDexStickersFlow(vaultModel, initialClipId, transcodingSupport, lorleDexContentSource)
    // The flow builder passes its own collector to the stickers source, which emits into it; each
    // collection starts a fresh run.
    val lorleDexViewWithStickers = flow { fullClipStickersAndViewDataSource(this) }
    // combine emits nothing until all four flows have emitted at least once, and then re-runs the
    // lambda with the latest value from each whenever any one of them emits.
    return kotlinx.coroutines.flow.combine(
        flow = filteredClipsWithMarkedActiveClip,
        flow2 = lorleDexViewWithStickers,
        flow3 = lorleDexContentSource.hostedAssetsFlow,
        flow4 = lorleDexContentSource.enableStickers
    ) { filteredClips, lorleDexViewWithSticker, hostedAssets, enableStickers ->
        val (lorleDexView, clipStickers) = lorleDexViewWithSticker
        // No model until the initial clip is part of the filtered list
        if (filteredClips.isEmpty() || filteredClips.all { it.originClipId != initialClipId }
        ) return@combine null

        // Both clip id fields take initialClipId. The referer parameter is stored as
        // referer, isReadOnly comes from isVaultMember, and the tutorial flag is always
        // off.
        LorleDexModel(
            stableId = initialClipId,
            originClipId = initialClipId,

            lorleDexView = lorleDexView,
            swipeableClips = filteredClips,
            clipStickers = clipStickers,

            route = route,
            referer = referer,

            closeLorleDex = lorleDexContentSource.refreshAction,
            isReadOnly = isVaultMember,
            isTutorialVideo = false,

            hostedAssets = hostedAssets,
            dashVideoSupportEnabled = enableStickers,

            isSwipeableClipsEnabled = isInFullscreen,
            isWidescreenModeEnabled = entitlementModelMembers,

            clipFilterState = clipsFilterState.clipsFilterState,
        )
    }
}
