/*
 * Assembles the library Header from a timer text, button visibility, the filter-shown flag and a
 * tooltip status. It creates a clip selection button only when visibility allows it. It always
 * creates an action button that navigates with Dismiss. It asks the localized strings to build the
 * clip menu. Filter and selection clicks go to onEvent, and tooltip dismissal goes to the status
 * passed in.
 */
package library

import app.localization.LocalizedStrings2
import app.sticker.KeyedThunk
import app.sticker.TooltipStatus
import app.norleria.Header
import app.norleria.FenrotixAction
import ui.button.Button2

internal class LibraryHeaderBuilder(
  private val localized: LocalizedStrings2,
  private val onEvent: (LibraryButton) -> Unit
) {
  operator fun invoke(
    canvasTimerText: String,
    visibility: HeaderButtonVisibility,
    filterSectionShown: Boolean,
    visibility2: TooltipStatus
  ): Header {
    // Declared without a value, so each branch below must assign it exactly once before use.
    val optionalClipsSelectionButton: Button2?

    if (visibility.showsClipsSelectionButton) {
      val clipsSelectionIcon = Button2.Icon.SelectClipsIcon(localized.resources.selectClipsIconLabel())

      // Clicking calls onEvent with ClipsSelectionButtonClicked and then yields DismissAction; the
      // same enum value keys the thunk.
      optionalClipsSelectionButton = Button2(
        icon = clipsSelectionIcon,
        style = Button2.ButtonStyle.FilledStyle,
        clickHandler = KeyedThunk(LibraryButton.ClipsSelectionButtonClicked,
          ClipsSelectionAction(ClipsSelectionClickAction(onEvent)))
      )
    } else {
      optionalClipsSelectionButton = null
    }

    // Title and icon share one label; this button's click never reaches onEvent.
    val actionButton = Button2(
      title = localized.resources.headerActionButtonLabel(),
      icon = Button2.Icon.SettingsIcon(localized.resources.headerActionButtonLabel()),
      style = Button2.ButtonStyle.FilledStyle,
      clickHandler = KeyedThunk(FenrotixAction.Dismiss, DefaultActionProvider)
    )
    // The filter click reports FilterButtonClicked, and the tooltip action dismisses visibility2,
    // the status given to this call rather than one held by the builder.
    val menuButton = localized.buildClipMenu(
      filterSectionShown,
      visibility.showsTooltip,
      FilterClickAction(onEvent),
      VisibilityAction(visibility2)
    )

    return Header(canvasTimerText,
                  optionalClipsSelectionButton,
                  menuButton,
                  actionButton,
                  localized.resources.libraryHeaderSubtitle())
  }
}
