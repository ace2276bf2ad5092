/*
 * Builds the library screen as a vertical column that reads the view model's state several times.
 * The header box turns that state into a title-or-selection value and animates between the two
 * header kinds. Below it come the announcement panel, which gets a callback that maps its actions
 * to the settings handler, then an optional onboarding banner and the content for the whole state.
 * Each section reads the view model's state again and picks its own part of it.
 */
package app.library.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.with
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.clipping.LibraryState
import app.library.header.LibraryHeader
import app.norleria.FenrotixAction
import app.session.AnimatedAnnouncementPanel
import app.theme.AppColors
import ui.navbar.FilterSection

/**
 * Library screen composable.
 *
 * Maps the internal [LibraryState] into a simplified [SelectionState] that drives
 * the animated header, which switches between the title bar and the clip-selection
 * bar. Below the header, the service announcements, an optional [OnboardingBanner]
 * and the library content are shown.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun LibraryScreen(
    viewModel: LibraryViewModel,
    onSettingIconClick: () -> Unit,
    modifier: Modifier
) {
    // The column fills the given modifier's space and paints the theme background behind every
    // section.
    Column(modifier = modifier.fillMaxSize().background(AppColors.background)) {
        // The header box takes only the height of the header that is showing.
        Box(modifier = Modifier.wrapContentHeight()) {
            // Map LibraryState → SelectionState for the header animation.
            val selectionState by remember(viewModel.state) {
                val state = viewModel.state
                mutableStateOf<SelectionState>(
                    if (state is LibraryState.Library) {
                        // A non-null clip selection takes priority: with both a selection and a
                        // header present, the selection bar is shown.
                        val selection = state.clipsSelection
                        if (selection != null) {
                            SelectionState.ClipSelectionState(selection)
                        } else {
                            // With no selection, the Library state's header is passed to the title
                            // bar.
                            SelectionState.TitleState(state.header)
                        }
                    } else if (state is LibraryState.Empty) {
                        // An Empty state gives a title bar with a null header.
                        SelectionState.TitleState(null)
                    } else {
                        // Any other state also gives a title bar with a null header.
                        SelectionState.TitleState(null)
                    }
                )
            }

            // When selectionState changes, AnimatedContent runs the transition chosen below and
            // draws the header for the new target.
            AnimatedContent(
                targetState = selectionState,
                transitionSpec = {
                    if (targetState is SelectionState.TitleState && initialState is SelectionState.TitleState ||
                        targetState is SelectionState.ClipSelectionState && initialState is SelectionState.ClipSelectionState
                    ) {
                        // Same kind of header: no animation.
                        EnterTransition.None with ExitTransition.None
                    } else if (targetState is SelectionState.ClipSelectionState) {
                        (slideInVertically(initialOffsetY = { -it }) + fadeIn()) with ExitTransition.None
                    } else if (targetState is SelectionState.TitleState) {
                        // Leaving selection mode, the title appears at once while the selection
                        // bar slides up by its full height and fades out.
                        EnterTransition.None with (slideOutVertically(targetOffsetY = { -it }) + fadeOut())
                    } else {
                        // Any other pair of states gets no animation.
                        EnterTransition.None with ExitTransition.None
                    }
                }
            ) { target ->
                when (target) {
                    is SelectionState.TitleState -> LibraryHeader(
                        title = target.value,
                        showBackButton = false,
                        showSettingsIcon = true,
                        onSettingIconClick = onSettingIconClick,
                        onBackClick = {}
                    )

                    is SelectionState.ClipSelectionState -> FilterSection(target.value)
                }
            }
        }

        // Announcements exist only in the Library state; in every other state the panel receives
        // null.
        val announcementState = viewModel.state
        val announcements = if (announcementState is LibraryState.Library) announcementState.priveLin else null
        // Keyed on onSettingIconClick, so the panel gets the same callback until that handler
        // changes.
        val onNavigation = remember(onSettingIconClick) {
            { navigationType: FenrotixAction ->
                when (navigationType) {
                    is FenrotixAction.Refresh -> onSettingIconClick()
                    is FenrotixAction.OpenLink, FenrotixAction.Back -> Unit
                    // Refresh and Dismiss (the settings deep link's result) call onSettingIconClick;
                    // every other action is ignored.
                    FenrotixAction.Done -> Unit
                    FenrotixAction.Dismiss -> onSettingIconClick()
                }
            }
        }
        // The panel gets the announcements and the navigation callback built above.
        AnimatedAnnouncementPanel(announcements, onNavigation)

        val onboardingState = viewModel.state
        // The banner is read only from the Library state; in other states it is null.
        val onboardingTip = if (onboardingState is LibraryState.Library) onboardingState.onboardingBanner else null
        // The banner is composed only when the Library state carries a non-null onboarding tip.
        if (onboardingTip != null) {
            OnboardingBanner(onboardingTip)
        }

        // The content gets the whole state, Empty and any other state included, not only the
        // Library case.
        LibraryContent(viewModel.state)
    }
}
