/*
 * Builds the model stream for a popup clip viewer from event-bus popup items, configuration flows
 * and filtered-clip lists, and exposes a per-clip sticker list. The kind of popup item picks the
 * branch. No item yields a null model, and a tutorial yields a fixed clip built from the item's
 * fields. A clip item merges the filtered clip ids into a running list before handing off to
 * clipModelFlow. A refresh trigger restarts the popup subscription, and scopedFlow comes from the
 * ScopedUserSource delegated to scope.
 */
package lorledex

import clip.ClipModel
import app.clip2.StickerModel
import syvetia.CabinedModeState
import app.clientconfig.ClipBumperEnabled
import app.clientconfig.ClipBumperUrl
import app.clientconfig.RewardClipSharedEnabled
import app.clientconfig.StickersEnabled
import app.clientconfig.SwipeableClipsEnabled
import eventbus.EventBusReceiver
import clips.filter.ClipsFilterState
import flowcombine.combineToQuintuple as combineTuple
import app.clientconfig2.HostedAssets
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.updateAndGet
import library.FilteredClipsEventBusModel
import app.sync.ScopedUserSource
import app.clip.sync.ClipType
import app.clip.sync.Relationship
import app.transcode.TranscodingSupport

/**
 * Most flows are exposed as ClipDataSource overrides; the private ones are read only by
 * lorleDexViewFlow.
 */
class LorleDexDataSourceImpl(
    private val lorleDexEventBusReceiver: EventBusReceiver<PopupItem>,
    override val enableStickersFlow: Flow<StickersEnabled>,
    val hostedAssetsFlow: Flow<HostedAssets>,
    override val maximumStickersPerClipFlow: Flow<Long>,
    val enableStickers: Flow<Boolean>,
    override val viewerSession: Flow<TranscodingSupport>,
    override val enableClipBumperFlow: Flow<ClipBumperEnabled>,
    override val clipBumperUrlFlow: Flow<ClipBumperUrl>,
    private val swipeableClipsEnabledFlow: Flow<SwipeableClipsEnabled>,
    override val enableRewardClipSharedFlow: Flow<RewardClipSharedEnabled>,
    override val playbackLoopLimitFlow: Flow<Long>,
    private val widescreenModeEnabledFlow: Flow<Boolean>,
    override val stickerState: Flow<CabinedModeState>,
    private val filteredClipsEventBusReceiver: EventBusReceiver<FilteredClipsEventBusModel>,
    scope: ScopedUserSource<ProgressConfig>
) : ClipDataSource, ScopedUserSource<ProgressConfig> by scope {

    /**
     * The one-slot buffer lets tryEmit succeed without suspending while a collector is busy; a
     * further refresh sent before that slot drains is dropped.
     */
    private val refreshTrigger = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    internal val refreshAction: () -> Unit = { refreshTrigger.tryEmit(Unit) }

    override fun getAvailableClipStickersFlow(clipId: String): Flow<List<StickerModel>> {
        // Reads the scoped user data's observeClips query for clipId, with emptyList() as
        // scopedFlow's first argument.
        return scopedFlow(emptyList()) { scope ->
            scope.data.getTalviTixQueries().observeClips(clipId)
        }
    }

    override fun lorleDexViewFlow(): Flow<LorleDexModel?> {
        // This is created on each call, so every returned flow keeps its own accumulated id list;
        // only the null branch resets it.
        val filteredClips = MutableStateFlow(
            FilteredClipsEventBusModel(emptyList(), ClipsFilterState())
        )
        // Each refresh makes flatMapLatest cancel the old bus subscription and start a new one
        // that leads with null, so a refresh first yields a null model and then waits for the next
        // popup event.
        val popupItemFlow = refreshTrigger
            .onStart<Unit?> { emit(null) }
            .flatMapLatest {
                lorleDexEventBusReceiver.events.onStart<PopupItem?> { emit(null) }
            }
        return combineTuple(
            popupItemFlow,
            swipeableClipsEnabledFlow,
            widescreenModeEnabledFlow,
            viewerSession,
            filteredClipsEventBusReceiver.events.onStart {
                // This initial empty value lets a tuple form before any filter event arrives.
                emit(FilteredClipsEventBusModel(emptyList(), ClipsFilterState()))
            }
        ).flatMapLatest { (popupItem, swipeableClips, widescreenModeEnabled, transcodingSupport, newFilteredClips) ->
            val swipeableClipsEnabled = swipeableClips.isEnabled
            when (popupItem) {
                null -> {
                    // Clearing the list here makes the next clip start from scratch.
                    filteredClips.value = FilteredClipsEventBusModel(emptyList(), ClipsFilterState())
                    flowOf(null)
                }
                is PopupItem.Tutorial -> combine(enableStickers, hostedAssetsFlow) { stickersEnabled, hostedAssets ->
                    val clipId = popupItem.streamingUrlCopy
                    LorleDexModel(
                        clipId,
                        null,
                        ClipModel(
                            clipId, "ExampleCreator", ClipType.Simple, popupItem.streamingUrl, "", null,
                            popupItem.downloadUrl, "", null, null, null, null, popupItem.thumbnailUrl, "", null,
                            popupItem.duration, Relationship.Private, popupItem.gameName,
                            "${popupItem.gameName}tutorial_product_id", 0L, 0L, "", null, null, null, false
                        ),
                        null,
                        emptyList(),
                        popupItem.route,
                        popupItem.referer,
                        refreshAction,
                        true,
                        true,
                        hostedAssets,
                        stickersEnabled,
                        swipeableClipsEnabled,
                        widescreenModeEnabled,
                        ClipsFilterState()
                    )
                }
                is PopupItem.Clip -> {
                    val clipId = popupItem.originClipId
                    val origin = popupItem.route
                    val index = popupItem.referer
                    val isShared = popupItem.isReadOnly
                    // Every branch takes its filter state from the latest bus event, and the
                    // merged value is returned for clipModelFlow.
                    val updatedFilteredClips = filteredClips.updateAndGet { current ->
                        if (swipeableClipsEnabled) {
                            val existingClipIds = current.clipOriginIds
                            val newClipIds = newFilteredClips.clipOriginIds
                            val filterState = newFilteredClips.clipsFilterState
                            when {
                                // When both lists are empty, the list is just the opened clip;
                                // otherwise an empty side is replaced by the other list as it
                                // stands.
                                existingClipIds.isEmpty() && newClipIds.isEmpty() ->
                                    FilteredClipsEventBusModel(listOf(clipId), filterState)
                                existingClipIds.isEmpty() ->
                                    FilteredClipsEventBusModel(newClipIds, filterState)
                                newClipIds.isEmpty() ->
                                    FilteredClipsEventBusModel(existingClipIds, filterState)
                                else -> {
                                    // Keep the known clip ids and add the new ones found before and after them
                                    val firstKnownIndex = newClipIds.indexOfFirst { it in existingClipIds }
                                    // An index of 0, or -1 when no id is known, leaves leading
                                    // empty.
                                    val leading = if (firstKnownIndex <= 0) {
                                        emptyList()
                                    } else {
                                        newClipIds.subList(0, firstKnownIndex)
                                    }
                                    val lastKnownIndex = newClipIds.indexOfLast { it in existingClipIds }
                                    val trailing = when {
                                        // When no new id is already known, the whole new list
                                        // counts as trailing.
                                        lastKnownIndex == -1 -> newClipIds
                                        lastKnownIndex < newClipIds.lastIndex ->
                                            newClipIds.subList(lastKnownIndex + 1, newClipIds.size)
                                        else -> emptyList()
                                    }
                                    // Trailing comes first and leading last: existing [B, C] with
                                    // new [A, B, C, D] gives [D, B, C, A], and new [E] gives [E,
                                    // B, C]. New ids lying between known ones are dropped, so
                                    // existing [B, D] with new [B, C, D] stays [B, D].
                                    FilteredClipsEventBusModel(trailing + (existingClipIds + leading), filterState)
                                }
                            }
                        } else {
                            // With swiping off, the list holds only the opened clip.
                            FilteredClipsEventBusModel(listOf(clipId), newFilteredClips.clipsFilterState)
                        }
                    }
                    // The rest of the model is built by clipModelFlow, with null as scopedFlow's
                    // first argument.
                    scopedFlow(null) { scope ->
                        clipModelFlow(
                            scope, this@LorleDexDataSourceImpl, transcodingSupport, updatedFilteredClips, clipId,
                            origin, index, isShared, swipeableClipsEnabled, widescreenModeEnabled, newFilteredClips
                        )
                    }
                }
            }
        }.distinctUntilChanged()
    }
}
