/*
 * Renders service announcements as an animated panel of swipeable dialog cards.
 * AnimatedAnnouncementPanel shows the panel while its input is non-null and hides it when the
 * input is null, passing the list to AnnouncementList. AnnouncementList pages through the cards
 * and reports each one as viewed when it becomes the current page. Each page is an
 * AnnouncementScreen wrapping AnnouncementDialog. A button tap resolves to a ClickAction, which
 * AnnouncementScreen sends to navigation or a browser. Accessibility merges each card into one
 * node, with custom actions for close and for the optional action button.
 */
package app.session

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.ralviza.fenrotix.R
import app.norleria.FenrotixAction
import app.clipping.ServiceAnnouncement
import app.clipping.PriveLin
import app.ui.modifier.debouncedClickable
import app.ui.pager.PagerIndicator
import ui.button.Button2
import ui.button.Button2.ClickAction
import ui.button.iconDrawableRes
import app.theme.AppColors

@Composable
fun AnimatedAnnouncementPanel(
	announcements: PriveLin?,
	onNavigationAction: (FenrotixAction) -> Unit,
) {
	// The state is recreated whenever the announcements list key changes, so a new list replaces
	// the old one.
	val announcementList by remember(announcements?.announcements) {
		mutableStateOf(announcements?.announcements)
	}

	// Enter and exit use the same spring stiffness and are both anchored at the top, so the panel
	// grows downward and collapses upward.
	AnimatedVisibility(
		visible = announcements != null,
		enter = fadeIn() + expandVertically(spring(stiffness = 200f), expandFrom = Alignment.Top),
		exit = fadeOut() + shrinkVertically(spring(stiffness = 200f), shrinkTowards = Alignment.Top)
	) {
		val list = announcementList
		// Renders nothing inside the visible area while the remembered list is null.
		if (list != null) {
			AnnouncementList(
				announcements = list,
				onNavigationAction = onNavigationAction
			)
		}
	}
}

@Composable
fun AnnouncementDialog(
	title: String,
	message: String,
	actionButton: Button2?,
	closeButton: Button2,
	accessibilityHint: String,
	onClose: () -> Unit,
	onAction: (ClickAction) -> Unit,
) {
	Column(
		modifier = Modifier
			.wrapContentHeight()
			.clip(RoundedCornerShape(10.dp))
			.background(AppColors.announcementBackground)
			.padding(10.dp)
			.fillMaxWidth()
			.clearAndSetSemantics {
				// Example: hint "Page 1 of 3", title "Outage" and message "Try later" are read as
				// "Page 1 of 3 Outage Try later".
				contentDescription = "$accessibilityHint $title $message"
				val actionAccessibilityAction = if (actionButton != null) {
					// The spoken label falls back to "Action" when the button has no title.
					CustomAccessibilityAction(actionButton.title ?: "Action") {
						onAction(actionButton.resolveClickAction())
						true
					}
				} else {
					null
				}
				// Close is always the first custom action, and the action button's entry, if
				// present, is appended after it. Each lambda returns true to report the action as
				// handled.
				val actions = mutableListOf(
					CustomAccessibilityAction(closeButton.icon?.accessibilityText ?: "Close") {
						onClose()
						true
					}
				)
				if (actionAccessibilityAction != null) {
					actions.add(actionAccessibilityAction)
				}
				customActions = actions.toList()
			}
	) {
		Box(
			modifier = Modifier.fillMaxWidth()
		) {
			Text(
				text = title,
				style = TextStyle(
					color = Color.White,
					fontSize = 18.sp,
					fontWeight = FontWeight.Bold
				)
			)

			// The icon sits in the same Box as the title, aligned to the top end, so it overlaps
			// the title row instead of taking space beside it.
			Icon(
				painter = painterResource(R.drawable.ic_close),
				contentDescription = closeButton.icon?.accessibilityText,
				modifier = Modifier
					.size(11.dp)
					.align(Alignment.TopEnd)
					.debouncedClickable(false, 800L) { onClose() },
				tint = AppColors.closeIconTint
			)
		}

		Spacer(modifier = Modifier.height(6.dp))

		Text(
			text = message,
			style = TextStyle(
				color = Color.White.copy(alpha = 0.6f),
				fontSize = 14.sp,
				fontWeight = FontWeight.Medium
			)
		)

		Spacer(modifier = Modifier.height(11.dp))

		// Without an action button, the dialog ends after the 11 dp spacer.
		if (actionButton != null) {
			AnnouncementButton(
				button = actionButton,
				onClick = onAction
			)
		}
	}
}

@Composable
fun AnnouncementScreen(
	title: String,
	message: String,
	actionButton: Button2?,
	closeButton: Button2,
	accessibilityHint: String,
	onNavigationAction: (FenrotixAction) -> Unit,
) {
	val context = LocalContext.current
	// In onAction, NavigateAction forwards its navigationType to the caller, and LinkAction opens
	// its link in a browser through the current context. DismissAction and NoOpAction do nothing
	// here.
	AnnouncementDialog(
		title = title,
		message = message,
		actionButton = actionButton,
		closeButton = closeButton,
		accessibilityHint = accessibilityHint,
		onClose = { closeButton.resolveClickAction() },
		onAction = { action ->
			when (action) {
				is ClickAction.NavigateAction -> onNavigationAction(action.navigationType)
				is ClickAction.LinkAction -> context.openUrlInBrowser(action.link)
				ClickAction.DismissAction -> {}
				ClickAction.NoOpAction -> {}
			}
		}
	)
}

@OptIn(ExperimentalPagerApi::class)
@Composable
/** A list of service announcements, with paging for multiple. */
fun AnnouncementList(
	announcements: List<ServiceAnnouncement>,
	onNavigationAction: (FenrotixAction) -> Unit
) {
	Column(
		modifier = Modifier.fillMaxWidth(),
		horizontalAlignment = Alignment.CenterHorizontally
	) {
		Spacer(modifier = Modifier.height(8.dp))

		val pagerState = rememberPagerState()

		// Reports each announcement as viewed once its page becomes current
		LaunchedEffect(announcements, pagerState) {
			// snapshotFlow emits the current page at launch and again only when it changes to a
			// different value, so a page is not reported twice in a row. getOrNull skips any index
			// outside the list. When announcements changes, the effect restarts and reports the
			// current page again.
			snapshotFlow { pagerState.currentPage }.collect { page ->
				announcements.getOrNull(page)?.viewedHandler?.invoke()
			}
		}

		// The page count comes from the list size, so the page index used inside is always a valid
		// index into announcements.
		HorizontalPager(
			count = announcements.size,
			modifier = Modifier.padding(7.dp),
			state = pagerState,
			itemSpacing = 16.dp
		) { page ->
			val announcement = announcements[page]

			AnnouncementScreen(
				title = announcement.title,
				message = announcement.message,
				actionButton = announcement.actionButton,
				closeButton = announcement.closeButton,
				accessibilityHint = announcement.pagingIndicatorAccessibilityText,
				onNavigationAction = onNavigationAction
			)
		}

		// The indicator and its spacer appear only when there are two or more pages.
		if (pagerState.pageCount > 1) {
			Spacer(modifier = Modifier.height(5.dp))

			PagerIndicator(
				Modifier.semantics {
					// The description follows the current page, and falls back to an empty string
					// if that index is outside the list.
					contentDescription =
						announcements.getOrNull(pagerState.currentPage)?.pagingIndicatorAccessibilityText
							?: ""
				},
				pagerState
			)
		}

		Spacer(modifier = Modifier.height(15.dp))
	}
}

@Composable
fun AnnouncementButton(
	button: Button2,
	onClick: (ClickAction) -> Unit
) {
	// The button's ClickAction is resolved at tap time and handed to onClick, which decides what
	// to do with it.
	Button(
		onClick = { onClick(button.resolveClickAction()) },
		shape = RoundedCornerShape(5.dp),
		colors = ButtonDefaults.buttonColors(backgroundColor = AppColors.buttonBackground),
		contentPadding = PaddingValues(10.dp, 5.dp, 10.dp, 5.dp),
		content = {
			val icon = button.icon
			if (icon != null) {
				Icon(
					painter = painterResource(iconDrawableRes(icon)),
					contentDescription = if (button.title != null) null else icon.accessibilityText,
					modifier = Modifier.size(14.dp, 14.dp),
					tint = Color.White
				)
				// The gap exists only when there is an icon, so title-only buttons have no leading
				// space.
				Spacer(modifier = Modifier.width(4.dp))
			}

			val title = button.title
			if (title != null) {
				Text(
					text = title,
					modifier = Modifier.wrapContentHeight(),
					fontWeight = FontWeight.Bold,
					textAlign = TextAlign.Center,
					style = TextStyle(
						color = Color.White,
						fontSize = 15.sp
					)
				)
			}
		}
	)
}
