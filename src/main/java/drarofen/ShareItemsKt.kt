/*
 * Renders one share option as a clickable tile: a 44dp box layering an optional circle background
 * under an optional black-tinted icon, above a small white label. The option's type picks the
 * icons and the label. A system share sheet option also registers a ShareReceiver that forwards
 * its callback value to the action's handler. A download option obtains a write-storage permission
 * state, which the tap handler may launch before the click goes through.
 */
package drarofen

import android.Manifest
import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.clip.ShareOption
import app.clip.SystemShareSheetAction
import com.ralviza.fenrotix.R
import fenrotix.sharedui.composable.registerReceiver
import fenrotix.sharedui.composable.requestPermission
import app.share2.ShareReceiver
import app.share.ShareActionWrapper
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState

@OptIn(ExperimentalPermissionsApi::class)
@Composable
public fun ShareItem(
  modifier: Modifier,
  shareActionWrapper: ShareActionWrapper,
  onItemClicked: () -> Unit,
) {
  val shareAction = shareActionWrapper.shareAction

  val context = LocalContext.current

  // Only the system share sheet action gets a receiver, and its callback hands whatever it
  // receives to onNativeShareActionHandler.
  if (shareAction is SystemShareSheetAction) {
    registerReceiver(
      context,
      ShareReceiver(
        callback = { shareAction.onNativeShareActionHandler(it) }
      )
    )
  }

  // A grant calls onItemClicked, so on the permission path the click runs from the grant callback
  // rather than from the tap; a denial passes the same action to onPermissionDenied.
  val requestDownloadPermission: PermissionState? = if (shareAction is ShareOption.Download) {
    requestPermission(
      Manifest.permission.WRITE_EXTERNAL_STORAGE,
      onDenied = { shareAction.onPermissionDenied(shareAction) },
      onGranted = onItemClicked
    )
  } else {
    null
  }

  // Keyed on both captured values so the lambda is rebuilt when either changes, rather than
  // calling a stale onItemClicked.
  val onClick: () -> Unit = remember(requestDownloadPermission, onItemClicked) {
    {
      val permissionState = requestDownloadPermission
      // The storage permission is only requested on API 28 and below
      if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && permissionState != null) {
        permissionState.launchPermissionRequest()
      } else {
        onItemClicked()
      }
    }
  }

  val intermediateModifier = modifier
      .clickable(onClick = onClick)
      .padding(top = 16.dp, end = 10.dp, bottom = 16.dp)

  // Each Triple is (icon, circle background, label); only Download and the system share sheet have
  // a circle, and an unmatched action gets no icons and an empty label.
  val (icon, circleIcon, text) = when (shareAction) {
    is ShareOption.Download         -> Triple(R.drawable.ic_download_black_24, R.drawable.ic_rectangle1_40, shareAction.label)
    is ShareOption.Instagram        -> Triple(R.drawable.instagram, null, shareAction.label)
    is ShareOption.InstagramStories -> Triple(R.drawable.instagram_stories, null, shareAction.label)
    is ShareOption.Snapchat         -> Triple(R.drawable.snap, null, shareAction.label)
    is ShareOption.TikTok           -> Triple(R.drawable.tiktok, null, shareAction.label)
    is SystemShareSheetAction       -> Triple(R.drawable.ic_more_black_24, R.drawable.ic_rectangle3_40, shareAction.label)
    else                            -> Triple(null, null, "")
  }

  Column(
    modifier = intermediateModifier,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    Box(
      modifier = modifier
          .height(44.dp)
          .width(44.dp),
      contentAlignment = Alignment.Center
    ) {
      // The circle is drawn first so the icon sits on top of it in the centered box.
      if (circleIcon != null) {
        Image(
          imageVector = ImageVector.vectorResource(id = circleIcon),
          contentDescription = null,
        )
      }

      if (icon != null) {
        Icon(
          painter = painterResource(icon),
          contentDescription = null,
          tint = Color.Black
        )
      }
    }

    Spacer(modifier = modifier.height(2.dp))

    Text(
      text = text,
      fontWeight = FontWeight.Medium,
      style = TextStyle(color = Color.White, fontSize = 9.sp)
    )
  }
}
