/*
 * Builds an onboarding banner. OnboardingBanner hands the banner's title, subtitle, hint and
 * platform list to PlatformSection, which it draws inside BannerLayout. BannerLayout stacks a
 * rounded background image under whatever content it receives. PlatformSection lays out a column
 * with a title, one row per platform, an optional subtitle and a footer, and the hint field is
 * shown as that footer.
 */
@file:JvmName("OnboardingBannerKt")

package app.library.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.clipping.AvailableClippingPlatform
import app.clipping.AvailableClippingPlatformType
import app.clipping.OnboardingBanner
import app.theme.FooterTextColor
import com.ralviza.fenrotix.R

@Composable
fun BannerLayout(content: @Composable () -> Unit) {
    // The 10dp padding sits outside the Box's content area, so the background image, which matches
    // that area, is inset by it too.
    Box(modifier = Modifier
        .padding(10.dp)
        .fillMaxWidth()) {
        // matchParentSize sizes the image to the Box only after the content has been measured, so
        // the banner's height comes from the content. FillBounds then stretches the image to that
        // size whatever its aspect ratio; the image is decorative and has no content description.
        Image(
            painter = painterResource(id = R.drawable.black_banner),
            contentDescription = null,
            modifier = Modifier.matchParentSize().clip(RoundedCornerShape(10.dp)),
            contentScale = ContentScale.FillBounds,
        )
        // The content is emitted after the image, so the Box draws it on top.
        content.invoke()
    }
}

@Composable
fun OnboardingBanner(onboardingBanner: OnboardingBanner) {
    BannerLayout {
        PlatformSection(onboardingBanner.title,
            onboardingBanner.subtitle,
            onboardingBanner.hint,
            onboardingBanner.availableClippingPlatforms)
    }
}

@Composable
fun PlatformSection(title: String, subtitle: String?, footer: String, items: List<AvailableClippingPlatform>) {
    Column(modifier = Modifier) {
        Text(text = title,
            modifier = Modifier.padding(start = 15.dp, top = 15.dp, end = 15.dp),
            fontSize = 18.sp,
            color = Color.White,
            fontWeight = FontWeight.Bold)
        // Rows follow the list's order, and an empty list puts the title directly above the
        // subtitle or footer.
        items.forEach {
            Row(modifier = Modifier
                .padding(start = 15.dp, top = 2.dp)) {
                // Both when expressions cover every AvailableClippingPlatformType with no else
                // branch, so a new type must be added to each of them or the file stops compiling.
                val resource: Int = when (it.availableClippingPlatformType) {
                    AvailableClippingPlatformType.InternalPlatform -> R.drawable.nintendo
                    AvailableClippingPlatformType.RestrictedPlatform -> R.drawable.playstation_large
                    AvailableClippingPlatformType.UnavailablePlatform -> R.drawable.xbox_large
                    AvailableClippingPlatformType.ExternalPlatform -> R.drawable.ic_pc
                }
                val icon: String = when (it.availableClippingPlatformType) {
                    AvailableClippingPlatformType.InternalPlatform -> "Nintendo logo icon"
                    AvailableClippingPlatformType.RestrictedPlatform -> "Playstation logo icon"
                    AvailableClippingPlatformType.UnavailablePlatform -> "Xbox logo icon"
                    AvailableClippingPlatformType.ExternalPlatform -> "PC logo icon"
                }

                // The icon and the name both align by baseline inside the row, with a 5dp gap
                // between them, and the tint paints the drawable white.
                Icon(
                    painter = painterResource(id = resource),
                    contentDescription = icon,
                    modifier = Modifier.width(22.dp).height(16.dp).alignByBaseline(),
                    tint = Color.White
                )
                Spacer(modifier = Modifier.width(5.dp))
                Text(text = it.displayName,
                    modifier = Modifier.alignByBaseline(),
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold)
            }
        }
        // A null subtitle adds nothing, not even padding, so the footer follows the rows directly.
        if (subtitle != null) {
            Text(text = subtitle,
                modifier = Modifier.padding(horizontal = 15.dp, vertical = 2.dp),
                fontSize = 14.sp,
                color = Color.White,
                fontWeight = FontWeight.SemiBold)
        }
        Text(text = footer,
            modifier = Modifier.padding(horizontal = 15.dp, vertical = 2.dp),
            color = FooterTextColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold)
        // This bottom gap matches the title's 15dp top inset.
        Spacer(modifier = Modifier.height(15.dp))
    }
}
