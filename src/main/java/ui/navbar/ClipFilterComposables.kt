/*
 * Builds the header bar shown over a clip selection. FilterSection reads the selection's header
 * and works out the title, whether the filter is active and the accessibility texts. It passes
 * these, with click callbacks, to FilterHeader. FilterHeader lays out one row: FilterToggle on the
 * left, SelectClipsTitle in the remaining width and CloseButton on the right, all on a background
 * with rounded bottom corners. Clicks come back up as lambdas that call resolveClickAction on the
 * header's buttons, reading them from the header when the click happens.
 */
package ui.navbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.clipping.ClipsSelection
import com.ralviza.fenrotix.R
import theme.AppColors
import ui.button.Button2.Icon.HideFilterIcon
import ui.components.FilterToggle

// Shows nothing while the selection has no header.
@Composable
public fun FilterSection(
    clipsSelection: ClipsSelection?
)
{
    val clipsSelectionHeader = clipsSelection?.header ?: return

    val title = clipsSelectionHeader.title
    val button = clipsSelectionHeader.filterButton
    val closeButton = clipsSelectionHeader.closeButton

    // The filter counts as active only when the filter button's icon is a HideFilterIcon; a
    // missing button or any other icon gives false.
    val isFiltered = button?.icon is HideFilterIcon

    // A missing button or icon gives an empty string rather than null, because FilterHeader takes
    // both descriptions as non-null Strings.
    val filterContentDescription = button?.icon?.accessibilityText.orEmpty()

    // closeButton is read without a safe call, so the header must always have one; only its icon
    // may be absent.
    val cancelContentDescription = closeButton.icon?.accessibilityText.orEmpty()

    // When the header has no filter button, tapping the toggle does nothing. The bar is as tall
    // as its 44 dp close button and its 10 dp insets; it does not fill the screen.
    FilterHeader(
        modifier = Modifier.height(64.dp),
        title = title,
        isFiltered = isFiltered,
        filterContentDescription = filterContentDescription,
        cancelContentDescription = cancelContentDescription,
        onShowFilterClicked = { clipsSelectionHeader.filterButton?.resolveClickAction() },
        onCancelClicked = { clipsSelectionHeader.closeButton.resolveClickAction() }
    )
}

@Composable
public fun FilterHeader(
    modifier: Modifier = Modifier,
    title: String,
    isFiltered: Boolean,
    backgroundColor: Color = AppColors.headerBackground,
    filterContentDescription: String,
    cancelContentDescription: String,
    onShowFilterClicked: () -> Unit,
    onCancelClicked: () -> Unit,
)
{
    // Padding comes before clip and background, so the 5 dp and 10 dp insets stay outside the
    // coloured area; only the two bottom corners are rounded, by 9 dp.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(
                horizontal = 5.dp,
                vertical = 10.dp,
            )
            .clip(RoundedCornerShape(bottomStart = 9.dp, bottomEnd = 9.dp))
            .background(backgroundColor),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The toggle takes only the width its content needs, leaving the rest of the row to the
        // title.
        FilterToggle(
            modifier = Modifier.wrapContentWidth(),
            title = filterContentDescription,
            enabled = isFiltered,
            onShowFilterPressed = onShowFilterClicked
        )
        // weight(1f) gives the title all the width left after the toggle and the close button are
        // measured, which keeps it between them.
        SelectClipsTitle(
            modifier = Modifier
                .fillMaxWidth(1f)
                .fillMaxHeight()
                .weight(1f),
            title = title
        )
        CloseButton(
            modifier = Modifier.size(44.dp),
            onClick = onCancelClicked,
            buttonContentDescription = cancelContentDescription,
        )
    }
}

@Composable
public fun CloseButton(
    modifier: Modifier = Modifier,
    buttonContentDescription: String,
    onClick: () -> Unit
)
{
    IconButton(
        modifier = modifier,
        onClick = { onClick() }
    ) {
        // The description comes from the close button's icon in the header, or is empty if that
        // icon is missing.
        Icon(
            painter = painterResource(id = R.drawable.ic_close),
            contentDescription = buttonContentDescription,
            modifier = Modifier.sizeIn(minHeight = 48.dp),
            tint = AppColors.closeIconTint,
        )
    }
}

@Composable
public fun SelectClipsTitle(
    modifier: Modifier = Modifier,
    title: String
)
{
    // Centres the icon and text as one group within the width the caller gives.
    Row(
        modifier = modifier.wrapContentWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // The 21 dp icon uses the title as its content description.
        Icon(
            painter = painterResource(id = R.drawable.ic_select_clips),
            contentDescription = title,
            modifier = Modifier
                .size(21.dp)
                .align(Alignment.CenterVertically),
            tint = Color.White
        )
        // A fixed 10 dp gap separates the icon from the text.
        Spacer(modifier = Modifier.width(10.dp))
        Text(
            text = title,
            modifier = Modifier.wrapContentWidth(),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = Color.White,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold
            )
        )
    }
}
