/*
 * Wraps the Accompanist permission API for Compose. A shared helper maps the boolean result to a
 * granted or denied callback. The storage wrapper records a denied write request as a save
 * location and hands it to the event flow found through a composition local. The notification
 * wrapper asks once on entering composition if the permission is not granted.
 */
package fenrotix.sharedui.composable

import android.Manifest
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import storage.SaveLocation

/**
 * Without a provider, each reader gets a fresh default flow, so publishers and listeners share
 * events only when an ancestor provides one instance.
 */
val LocalPermissionEvents = staticCompositionLocalOf {
    EventFlow<SaveLocation>()
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun requestPermission(
    permission: String,
    onDenied: () -> Unit = {},
    onGranted: () -> Unit = {},
): PermissionState {
    val permissionResult =
        { result: Boolean -> if (result) onGranted() else onDenied() }
    val permissionState = rememberPermissionState(permission, permissionResult)
    return permissionState
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun rememberExternalStoragePermission(onApprovedAction: () -> Unit): PermissionState {
    val newLocation: SaveLocation = SaveLocation.ExternalStorageForSaveToDevice
    // Stays null until a denial. Because the effect keys on this value, a second denial sets an
    // equal location and does not publish again.
    val quickEventRequest = remember { mutableStateOf<SaveLocation?>(null) }
    val permissionFlow = LocalPermissionEvents.current
    // Publish the pending location whenever a denied request records one
    LaunchedEffect(quickEventRequest.value) {
        quickEventRequest.value?.let {
            permissionFlow.publish(it)
        }
    }
    // The positional lambdas map in order: the second is onDenied and the third is onGranted.
    return requestPermission(
        permission = Manifest.permission.WRITE_EXTERNAL_STORAGE,
        { quickEventRequest.value = newLocation },
        onApprovedAction,
    )
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun requestNotificationPermission() {
    val permissionState = requestPermission(
        permission = Manifest.permission.POST_NOTIFICATIONS,
    )
    // The Unit key runs this once per entry into composition, so recompositions do not repeat the
    // prompt.
    LaunchedEffect(Unit) {
        if (!permissionState.status.isGranted) {
            permissionState.launchPermissionRequest()
        }
    }
}
