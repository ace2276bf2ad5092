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
    clipId: Int,
    isVaultMember: Boolean,
    isInFullscreen: Boolean,
    entitlementModelMembers: Boolean,
    clipsFilterState: FilteredClipsEventBusModel
): Flow<LorleDexModel?> {
    val currentUser = userData.userId
    val vaultModel = userData.data
    // The second argument is true only when transcoding is Supported.
    val fullClipListFlow = vaultModel.clipGalleryViewReader.observeClips(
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
    // Each value is a pair that is destructured below into the popup view and its stickers.
    val lorleDexViewWithStickers = flow(fullClipStickersAndViewDataSource)
    // Nothing is emitted until all four sources have emitted once. After that, a change in any of
    // them rebuilds the model.
    return kotlinx.coroutines.flow.combine(
        flow = filteredClipsWithMarkedActiveClip,
        flow2 = lorleDexViewWithStickers,
        flow3 = lorleDexContentSource.hostedAssets,
        flow4 = lorleDexContentSource.enableStickers
    ) { filteredClips, lorleDexViewWithSticker, hostedAssets, enableStickers ->
        val (lorleDexView, clipStickers) = lorleDexViewWithSticker
        // No model until the initial clip is part of the filtered list
        if (filteredClips.isEmpty() || filteredClips.all { it.originClipId != initialClipId }
        ) return@combine null

        // Both clip id fields take initialClipId. The Int clipId parameter is stored as
        // streamRtcConnectionId, isReadOnly comes from isVaultMember, and onboarding is always
        // off.
        LorleDexModel(
            clipId = initialClipId,
            someInitialClipId = initialClipId,

            lorleDexView = lorleDexView,
            swipeableClips = filteredClips,
            clipStickers = clipStickers,

            route = route,
            streamRtcConnectionId = clipId,

            onRefreshNeeded = lorleDexContentSource.refreshAction,
            isReadOnly = isVaultMember,
            shouldShowOnboarding = false,

            shouldShowPremiumDisabledView = hostedAssets,
            hasPremiumScopeCashiers = enableStickers,

            showMobileStreamsButton = isInFullscreen,
            showSteamsButton = entitlementModelMembers,

            libraryFilterState = clipsFilterState.filterState,
        )
    }
}
