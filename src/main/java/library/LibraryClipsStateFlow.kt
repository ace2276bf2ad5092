/*
 * Combines seven input flows into one flow of ClipsState values for the clip library screen. On
 * each emission it keeps the completed clips that pass the active filters, then picks one result:
 * a loading state, an empty state with a matching message, null, or a populated state. The
 * populated state groups clips into day sections, each with a date header and an unseen badge.
 * Every clip row carries handlers keyed by originClipId that forward user actions to
 * actionHandler, and most of its buttons are dropped while clip selection is shown.
 */
package library

import unnamed.appendToken
import ui.button.LegacyButton as Button2
import ui.button.InputButton
import ui.button.Button2 as ThumbnailOverlay
import ui.button.LegacyToggleButton as ToggleButton2
import syvetia.ClipEntry
import syvetia.ClipUserAction
import syvetia.getPrimaryAction
import app.clipping.ClipsItem.Clip
import app.clipping.ClipsItem.Clip.DebugOverlay
import app.clipping.ClipsItem.Clip.SelectionStateOverlay
import app.clipping.ClipsItem.ClipPlaceholder
import app.clipping.ClipsItem.TextHeader
import app.clipping.ClipsState
import app.clipping.GameState
import app.clipping.GameType
import collections.toReadOnlyList
import app.common.combine as CombineFlow7
import app.common.Section
import app.sticker.KeyedFunction
import app.sticker.KeyedThunk
import clips.filter.ClipsFilterState
import clips.filter.countSelectedFilters
import clips.filter.hasActiveFilters
import app.clip2.ClipGalleryView
import kotlinx.coroutines.flow.Flow
import app.localization.LocaleDefaults
import app.localization.LocalizedStrings2 as LocalizedStrings
import app.mapper.backendKey
import app.mapper.isCompleted
import app.mapper.isUnset
import library.ClipEvent as LibraryAction
import library.SaveToDeviceAdapter as UnitActionForwarder
import app.clip.sync.ClipType
import java.util.Calendar
import java.util.TimeZone

/**
 * Holds the source flows and the action sink that every clip handler forwards to; nothing is
 * combined until invoke is called.
 */
class LibraryClipsStateFlow(
  private val clipsFlow: Flow<List<ClipGalleryView>>,
  private val accountIdFlow: Flow<String?>,
  private val filterFlow: Flow<Boolean?>,
  private val selectionFlow: Flow<ClipsFilterState>,
  private val syveTiaFlow: Flow<ClipsSelectionState>,
  private val clipsLibraryFlow: Flow<List<ClipUserAction>>,
  private val syncingFlow: Flow<Boolean>,
  private val actionHandler: (LibraryAction) -> Unit
) {
  /**
   * Each combined emission is turned into one ClipsState, or into null when a query is running and
   * there are no clips yet. The resources in localizedStrings supply every title, label and date
   * format.
   */
  suspend operator fun invoke(localizedStrings: LocalizedStrings): Flow<ClipsState?> {
    // Lambda parameters are positional against the array: filterFlow feeds isQuerying,
    // selectionFlow feeds filterState, syveTiaFlow feeds clipsSelectionState, clipsLibraryFlow
    // feeds clipsLibrary and syncingFlow feeds isFetchingSelection, so reorder both together.
    return (
      CombineFlow7(
          clipsFlow,
          accountIdFlow,
          filterFlow,
          selectionFlow,
          syveTiaFlow,
          clipsLibraryFlow,
          syncingFlow
      )
      { clips: List<ClipGalleryView>,
        currentAccountId: String?,
        isQuerying: Boolean?,
        filterState: ClipsFilterState,
        clipsSelectionState: ClipsSelectionState,
        clipsLibrary: List<ClipUserAction>,
        isFetchingSelection: Boolean ->
        val todayCompleted = clips.filter(::isCompleted)
          .filter { clipView ->
            when {
              // Filters apply only while the filter section is shown; otherwise every completed
              // clip passes, even if filter flags are still set. Any filter that fails returns
              // false, so the active filters combine with AND.
              filterState.isFilterSectionShown -> when {
                // The unseen filter drops only clips whose viewed is exactly true, so a clip with
                // a null viewed is kept as unseen.
                filterState.isUnseenSelected && clipView.viewed == true -> false
                // The favorite filter keeps only clips whose favorite is exactly true, so a null
                // favorite is dropped.
                filterState.isFavoriteSelected && clipView.favorite != true -> false
                // The game filter compares the clip's productId with the backendKey of the
                // selected game type and drops every other product.
                filterState.selectedGameType != null && clipView.productId != filterState.selectedGameType.backendKey -> false
                else -> true
              }
              else -> true
            }
          }
        // Branches are checked top to bottom and the first match wins. For example, with no clips
        // at all and isQuerying false, the result is the library-empty NoClips, even if the filter
        // section is also shown.
        val clipsState = when {
          // && binds tighter than ||, so this reads currentAccountId == null || (isQuerying == null &&
          // clips.isEmpty()); a null account id always gives Loading here.
          currentAccountId == null || isQuerying == null && clips.isEmpty() -> ClipsState.Loading
          // The query has finished and there are no clips at all, so the empty-library texts are
          // shown, paired with GameState.Loading.
          isQuerying == false && clips.isEmpty() -> ClipsState.NoClips(
            localizedStrings.resources.libraryEmptyTitle(),
            localizedStrings.resources.libraryEmptyDescription(),
            GameState.Loading
          )
          // Clips exist, but none of the completed ones survives the shown filters, so the empty
          // message is chosen from the filters that are selected.
          filterState.isFilterSectionShown && todayCompleted.isEmpty() -> {
            val gameState = when {
              // A specific state is picked only when exactly one filter is selected; with zero or
              // several filters the result is NoGame.
              filterState.isFilterSectionShown && filterState.countSelectedFilters() == 1 -> when {
                // A favorites-only filter maps to GameState.Error, which later selects the
                // favorites-empty title and description.
                filterState.isFavoriteSelected -> GameState.Error
                // An unseen-only filter maps to Unselected, which later selects the unseen-empty
                // texts.
                filterState.isUnseenSelected -> GameState.Unselected
                // Only Standard and Special get their own Game state; any other selected game type
                // falls back to NoGame.
                filterState.selectedGameType != null -> when (filterState.selectedGameType) {
                  GameType.Standard, GameType.Special -> GameState.Game(filterState.selectedGameType)
                  else -> GameState.NoGame
                }
                else -> GameState.NoGame
              }
              else -> GameState.NoGame
            }
            // The title and the description come from two parallel whens over the same gameState,
            // so each pair stays matched; a new state has to be added to both.
            ClipsState.NoClips(
              when (gameState) {
                is GameState.NoGame -> when {
                  // For NoGame, hasActiveFilters chooses between the filtered-empty text and the
                  // generic not-found text; the description below makes the same choice.
                  filterState.hasActiveFilters() -> localizedStrings.resources.noFilteredClipsTitle()
                  else -> localizedStrings.resources.noClipsFoundTitle()
                }
                is GameState.Game -> when (gameState.gameType) {
                  is GameType.Standard -> localizedStrings.resources.noStandardClipsTitle()
                  is GameType.Special -> localizedStrings.resources.noSpecialClipsTitle()
                  is GameType.Other -> localizedStrings.resources.noFilteredClipsTitle()
                }
                is GameState.Unselected -> localizedStrings.resources.unseenFilterEmptyTitle()
                is GameState.Error -> localizedStrings.resources.favoritesEmptyTitle()
                is GameState.Loading -> localizedStrings.resources.libraryEmptyTitle()
              },
              when (gameState) {
                is GameState.NoGame -> when {
                  filterState.hasActiveFilters() -> localizedStrings.resources.noFilteredClipsDescription()
                  else -> localizedStrings.resources.noClipsFoundDescription()
                }
                is GameState.Game -> when (gameState.gameType) {
                  is GameType.Standard -> localizedStrings.resources.noStandardClipsDescription()
                  is GameType.Special -> localizedStrings.resources.noSpecialClipsDescription()
                  is GameType.Other -> localizedStrings.resources.noFilteredClipsDescription()
                }
                is GameState.Unselected -> localizedStrings.resources.unseenFilterEmptyDescription()
                is GameState.Error -> localizedStrings.resources.favoritesEmptyDescription()
                is GameState.Loading -> localizedStrings.resources.libraryEmptyDescription()
              },
              gameState
            )
          }
          // This is reached when a query is running and there are no clips, and null signals that
          // nothing should be shown yet. If the filter section is shown, the earlier filter branch
          // matches first, because todayCompleted is then empty too.
          isQuerying == true && clips.isEmpty() || currentAccountId == null -> null
          else -> ClipsState.Clips(
            todayCompleted
              .groupBy {
                // Start of the clip's day in the app's time zone
                val calendar = Calendar.getInstance()
                // Day boundaries use LocaleDefaults.defaultZone instead of the device's zone, so a
                // clip at 23:30 in that zone groups under that zone's date.
                calendar.timeZone = TimeZone.getTimeZone(LocaleDefaults.defaultZone)
                // groupBy keeps keys in first-seen order, so sections follow the order of the
                // incoming clips rather than a sorted date order.
                calendar.timeInMillis = it.originCreatedAtMilliseconds
                // Zeroing the hour, minute, second and millisecond truncates the time to midnight.
                // For example, 09:00 and 14:05:30.250 on the same day both give that day's
                // 00:00:00.000 key.
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND, 0)
                calendar.timeInMillis
              }
              .map { at ->
                val dateHeader = LocalizedStrings.formatDate(
                  at.key,
                  LocalizedStrings.DateFormats(
                    localizedStrings.resources.primaryDateFormat(),
                    localizedStrings.resources.secondaryDateFormat()
                  )
                ).let { with(localizedStrings) { it.toUpperCaseLocalized() } }
                // The unseen count is the number of clips in this day for which isUnset holds; it
                // sets both the badge text and the final highlight flag of the header.
                val unseenClips = at.value.count(::isUnset)
                Section(
                  TextHeader(
                    dateHeader,
                    dateHeader,
                    when (unseenClips) {
                      // Badge rules: 0 gives no label, 1 the single-clip label, 2 to 9 the digit
                      // itself (4 gives "4"), and 10 or more the many-clips label.
                      0 -> null
                      1 -> localizedStrings.resources.oneUnseenClipLabel()
                      in 2..9 -> unseenClips.toString()
                      else -> localizedStrings.resources.manyUnseenClipsLabel()
                    },
                    unseenClips > 0
                  ),
                  at.value.map { clip ->
                    val clipEventType = when (clip.eventType?.lowercase()) {
                      "elimination" -> ClipPlaceholder.Loading
                      "goalreplay" -> ClipPlaceholder.Empty
                      "victory_royale" -> ClipPlaceholder.Error
                      else -> null
                    }
                    // Arguments are positional. The edited flag is true when clipId differs from
                    // originClipId, and every handler is keyed by originClipId. The event type is
                    // lowercased before matching, so "Elimination" still maps to a placeholder,
                    // while an unknown or null type gives a null placeholder and an empty label.
                    // The share and save buttons also require the matching primary action from
                    // clipsLibrary, and the debug overlay appears only while isFetchingSelection
                    // is true.
                    Clip(
                      clip.originClipId,
                      clip.thumbnailRawUrl.appendToken(clip.thumbnailJwt),
                      isUnset(clip),
                      localizedStrings.resources.newClipLabel(),
                      clip.clipId != clip.originClipId,
                      localizedStrings.resources.editedClipLabel(),
                      clipEventType,
                      when (clipEventType) {
                        is ClipPlaceholder.Loading -> localizedStrings.resources.eliminationLabel()
                        is ClipPlaceholder.Empty -> localizedStrings.resources.goalReplayLabel()
                        is ClipPlaceholder.Error -> localizedStrings.resources.victoryRoyaleLabel()
                        else -> ""
                      },
                      clip.clipType == ClipType.Composite,
                      localizedStrings.resources.compositeClipLabel(),
                      localizedStrings.resources.clipSelectLabel(),
                      localizedStrings.resources.clipDismissLabel(),
                      KeyedThunk(
                        clip.originClipId,
                        ClipsSelectionLauncher(
                          actionHandler,
                          clip,
                          todayCompleted,
                          currentAccountId
                        )
                      ),
                      KeyedThunk(
                        clip.originClipId,
                        ClipDismissAction(actionHandler, clip)
                      ),
                      if (clipsSelectionState.isClipsSelectionShown) null else Button2(
                        buttonText = localizedStrings.resources.dismissButtonText(),
                        buttonAccessibilityText = localizedStrings.resources.dismissButtonText(),
                        clickHandler = KeyedThunk(
                          clip.originClipId,
                          UnitActionAdapter(BannerDismissAction(actionHandler, clip)::invoke)
                        )
                      ),
                      if (
                        !clipsSelectionState.isClipsSelectionShown &&
                        clipsLibrary.getPrimaryAction() == ClipEntry.SHARE
                      ) Button2(
                        buttonText = localizedStrings.resources.primaryActionButtonText(),
                        buttonAccessibilityText = localizedStrings.resources.primaryActionButtonText(),
                        clickHandler = KeyedThunk(
                          clip.originClipId,
                          UnitActionBridge(
                            ClipSelectAction(
                              actionHandler,
                              clip,
                              todayCompleted,
                              currentAccountId
                            )::invoke
                          )
                        )
                      )
                      else null,
                      if (clipsSelectionState.isClipsSelectionShown) null else {
                        // dormant is true only when favorite is exactly true; a null favorite
                        // counts as not favorite, so the toggle offers favoriting.
                        val dormant = clip.favorite == true
                        ToggleButton2(
                          dormant,
                          title = when {
                            dormant -> localizedStrings.resources.unfavoriteButtonText()
                            else -> localizedStrings.resources.favoriteButtonText()
                          },
                          toggleHandler = KeyedThunk(
                            clip.originClipId,
                            UnitActionRelay(BannerLearnMoreAction(actionHandler, clip)::invoke)
                          )
                        )
                      },
                      if (
                        !clipsSelectionState.isClipsSelectionShown &&
                        clipsLibrary.getPrimaryAction() == ClipEntry.SAVE_ALL
                      ) InputButton(
                        title = localizedStrings.resources.saveToDeviceButtonText(),
                        icon = ThumbnailOverlay.Icon.CheckMarkIcon(localizedStrings.resources.saveToDeviceButtonText()),
                        ThumbnailOverlay.ButtonStyle.PlainStyle,
                        true,
                        clickHandlerWithParam = KeyedFunction(
                          clip.originClipId,
                          UnitActionForwarder(
                            SaveToDeviceAction(
                              actionHandler,
                              clip,
                              currentAccountId = currentAccountId
                            )::invoke
                          )
                        )
                      )
                      else null,
                      if (clipsSelectionState.isClipsSelectionShown) null else Button2(
                        buttonText = localizedStrings.resources.clipMenuButtonText()
                      ),
                      if (isFetchingSelection) DebugOverlay(clip.clipId, clip.originClipId)
                      else null,
                      clipsSelectionState.selectedClips
                        .firstOrNull { it.clipId == clip.clipId }
                        ?.let { selectedClip ->
                          val position = (clipsSelectionState.selectedClips.indexOf(selectedClip) + 1).toString()
                          // The position is the 1-based index of the matching clip in
                          // selectedClips, so the third selected clip shows "3"; clips that are
                          // not selected get no overlay.
                          SelectionStateOverlay(
                            position,
                            localizedStrings.resources.selectionPositionDescription(position)
                          )
                        }
                    )
                  }
                )
              }.toReadOnlyList()
          )
        }
        // The value of the when is the lambda's result, so each combined emission yields exactly
        // one ClipsState or null.
        clipsState
      }
    )
  }
}
