/*
 * Draws a promotional banner row with a title, a subtitle and an optional trailing action button.
 * PromoBanner lays the texts out in a weighted column. Only when the banner has a deleteButton
 * does it add an ActionButton wired to that action's title, resolved description, enabled flag and
 * click handler. ActionButton uses its isDark flag both to enable the button and to pick the tint
 * for its icon and label, so the two always switch together.
 */
package app.fenrotix.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.clipping.ClipsSelectionBanner
import app.ui.image.AsyncImage as ImageWithShadow
import app.fenrotix.ui.theme.PromoColors
import app.fenrotix.ui.theme.PromoFonts
import app.render.StartHelpers as ViewUtils
import com.ralviza.fenrotix.R

// region Actions / Banners
@Composable
fun ActionButton(text: String?, contentDescription: String? = null, isDark: Boolean, onClick: () -> Unit) {
    val shape = RoundedCornerShape(7.dp)
    // When isDark is false the button is disabled, so Material paints disabledBackgroundColor
    // (contentA) instead of containerA.
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = PromoColors.containerA,
        disabledBackgroundColor = PromoColors.contentA
    )
    // Height is fixed at 30dp with 10dp side padding, and enabled follows isDark, so a false value
    // also blocks onClick.
    Button(
        onClick = onClick,
        modifier = Modifier.height(30.dp),
        enabled = isDark,
        shape = shape,
        colors = colors,
        contentPadding = PaddingValues(start = 10.dp, end = 10.dp)
    ) {
        // The trailing lambda gets the modifier, resource id and description back and draws a 15
        // by 15 dp ic_trash icon from them; the null argument leaves the icon without a
        // description of its own.
        ImageWithShadow(
            Modifier.wrapContentSize().alignByBaseline(),
            R.drawable.ic_trash,
            null,
            DpSize(15.dp, 15.dp)
        ) { imageModifier, resId, description ->
            Image(
                painter = painterResource(resId),
                contentDescription = description,
                modifier = imageModifier,
                colorFilter = ColorFilter.tint(
                    if (isDark) PromoColors.textDark
                    else PromoColors.textLight
                )
            )
        }
        // A null text shows as an empty label, and a null contentDescription sets an empty
        // semantics description; the 5dp start padding keeps the label off the icon.
        Text(
            text = text ?: "",
            modifier = Modifier
                .padding(start = 5.dp)
                .semantics { this.contentDescription = contentDescription ?: "" },
            color = if (isDark) PromoColors.textDark
            else PromoColors.textLight,
            style = PromoFonts.label
        )
    }
}

@Composable
fun PromoBanner(modifier: Modifier = Modifier, banner: ClipsSelectionBanner) {
    // Padding comes before clip and background, so the 10dp outer margin stays outside the
    // rounded, coloured card.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 10.dp, vertical = 10.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(PromoColors.bannerBackground),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This spacer and the one at the end pad the content 12dp inside the card.
        Spacer(Modifier.width(12.dp))
        // weight(1f) gives the texts all the width left after the spacers and the optional button,
        // which pushes the button to the end.
        Column(modifier = Modifier.weight(1f).padding(vertical = 10.dp)) {
            Text(
                text = banner.title,
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
            Text(
                text = banner.subtitle,
                color = PromoColors.subtitle,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium
            )
        }
        // Without a deleteButton, neither the 20dp gap nor the button is composed, so the text
        // column runs up to the final spacer.
        banner.deleteButton?.let { action ->
            Spacer(Modifier.width(20.dp))
            // action.isEnabled feeds isDark, so a disabled action greys the button and tints its
            // icon and label with textLight.
            ActionButton(
                text = action.title,
                contentDescription = ViewUtils.resolveTitle(action),
                isDark = action.isEnabled,
                onClick = { action.resolveClickAction() }
            )
        }
        Spacer(Modifier.width(12.dp))
    }
}
