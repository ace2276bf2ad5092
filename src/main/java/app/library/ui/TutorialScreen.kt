/*
 * Renders a tutorial card: a cropped background image with a transparent, bordered button laid
 * over it. TutorialScreen unpacks a Tutorial into strings and a click lambda, and TutorialCard
 * does all the layout. TutorialCard can also be used alone with its defaults. Inside the button, a
 * centered column stacks a subtitle, a title, two logos joined by a separator, and a filled pill
 * holding the call-to-action text.
 */
package app.library.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.clipping.Tutorial
import tooltip.AutoSizeText
import app.text.FontSizeRange
import app.theme.AccentColor
import app.theme.BorderColor
import app.theme.TextColor
import com.ralviza.fenrotix.R

@Composable
fun TutorialScreen(modifier: Modifier = Modifier, tutorial: Tutorial) {
    // The lambda is remembered per tutorial key, so the Button keeps the same lambda until a
    // non-equal Tutorial arrives. openHandler runs only on click, never during composition.
    TutorialCard(
        modifier = modifier,
        subtitle = tutorial.subtitle,
        title = tutorial.title,
        buttonText = tutorial.buttonText,
        logoSeparator = tutorial.logoSeparator,
        onClick = remember(tutorial) { { tutorial.openHandler() } }
    )
}

/**
 * Every parameter has a default, so the card can be shown without a Tutorial; the default onClick
 * only prints.
 */
@Composable
fun TutorialCard(
    modifier: Modifier = Modifier,
    title: String = "HOW TO CREATE CLIPS",
    subtitle: String = "TUTORIAL",
    buttonText: String = "WATCH",
    logoSeparator: String = "+",
    onClick: () -> Unit = ButtonClickAction
) {
    // Image and Button share this centered Box, so the Button draws on top of the image; the
    // caller's modifier applies only here.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // Decorative only. Crop fills the width and trims the overflow, and the 10 dp clip matches
        // the button's corner radius.
        Image(
            painter = painterResource(R.drawable.background_tutorial),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp)),
            contentScale = ContentScale.Crop
        )

        // The background is transparent when enabled and when disabled, with no elevation or
        // padding, so the image shows through and only the 1 dp border outlines the card.
        Button(
            onClick = onClick,
            modifier = Modifier
                .wrapContentSize()
                .fillMaxWidth(),
            elevation = null,
            shape = RoundedCornerShape(10.dp),
            border = BorderStroke(1.dp, BorderColor),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color.Transparent,
                contentColor = TextColor,
                disabledBackgroundColor = Color.Transparent,
                disabledContentColor = TextColor
            ),
            contentPadding = PaddingValues(0.dp)
        ) {
            Box(contentAlignment = Alignment.Center) {
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Each line gets its own font-size range and a single-line ellipsis limit; the
                    // subtitle gets 8 to 14 sp.
                    AutoSizeText(
                        text = subtitle,
                        color = AccentColor,
                        fontSizeRange = FontSizeRange(8.sp, 14.sp),
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )

                    // The title gets the widest range, 8 to 18 sp, plus 6 dp of spacing above the
                    // logo row.
                    AutoSizeText(
                        text = title,
                        modifier = Modifier.padding(bottom = 6.dp),
                        color = TextColor,
                        fontSizeRange = FontSizeRange(8.sp, 18.sp),
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )

                    // The row takes 80% of the width and splits it by weight 4:1:4. For example, a
                    // 300 dp button gives a 240 dp row: about 106.7 dp per logo and 26.7 dp for
                    // the separator.
                    Row(
                        modifier = Modifier.fillMaxWidth(0.8f),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The height follows from the weighted width: 106.7 dp / 2.6 ≈ 41 dp. Fit
                        // scales the drawable without cropping.
                        Image(
                            painter = painterResource(R.drawable.logo_fortnite),
                            contentDescription = null,
                            modifier = Modifier
                                .weight(4f)
                                .aspectRatio(2.6f),
                            alignment = Alignment.Center,
                            contentScale = ContentScale.Fit
                        )

                        // The separator uses a fixed 18 sp size rather than auto-sizing and is
                        // centered in its one-ninth slot.
                        Text(
                            text = logoSeparator,
                            modifier = Modifier.weight(1f),
                            color = TextColor,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center
                        )

                        // With ratio 2.78, this logo is slightly shorter than the first at the
                        // same width; the row centers both vertically.
                        Image(
                            painter = painterResource(R.drawable.logo_rocketleague),
                            contentDescription = null,
                            modifier = Modifier
                                .weight(4f)
                                .aspectRatio(2.78f),
                            alignment = Alignment.Center,
                            contentScale = ContentScale.Fit
                        )
                    }

                    // The pill is a plain clipped Box, not a second button, so a tap anywhere on
                    // the card reaches the single onClick.
                    Box(
                        modifier = Modifier
                            .padding(top = 17.dp)
                            .fillMaxWidth(0.6f)
                            .clip(RoundedCornerShape(13.dp))
                            .background(AccentColor),
                        contentAlignment = Alignment.Center
                    ) {
                        // The style starts from theme h4 with a translucent black shadow of 4 px
                        // blur added; the explicit color and weight override the style's own.
                        AutoSizeText(
                            text = buttonText,
                            modifier = Modifier.padding(top = 8.dp, bottom = 8.dp),
                            color = TextColor,
                            fontSizeRange = FontSizeRange(8.sp, 15.sp),
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.h4.copy(
                                shadow = Shadow(color = Color(0x32000000), blurRadius = 4f)
                            )
                        )
                    }
                }
            }
        }
    }
}
