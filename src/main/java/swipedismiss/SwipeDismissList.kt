/*
 * Renders notification entries in a lazy column of swipeable rows. A completed swipe calls the
 * entry's own onDismiss, and every row gets the same failure callback.
 */
package swipedismiss

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.notification.NotificationViewState

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SwipeList(
    modifier: Modifier = Modifier,
    entries: List<NotificationViewState>,
    onFailureClick: () -> Unit
) {
    LazyColumn(modifier = modifier) {

        // Keying by stableId ties each remembered dismiss state to its entry, so removing one
        // entry does not hand its swiped state to the row that takes its place.
        items(
            count = entries.size,
            key = { index -> entries[index].stableId },
            contentType = { null }
        ) { index ->
            val entry = entries[index]
            // Swiping an entry away in either direction dismisses it
            val dismissState = rememberDismissState(
                confirmStateChange = { value ->
                    if (value == DismissValue.DismissedToStart || value == DismissValue.DismissedToEnd) {
                        // Returning true accepts every state change, while onDismiss runs only on
                        // a dismissed value.
                        entry.onDismiss()
                    }
                    true
                }
            )
            // A swipe must pass 70 percent of the distance between anchors to dismiss, and the
            // empty background leaves nothing drawn behind the moving row.
            SwipeToDismiss(
                state = dismissState,
                dismissThresholds = { FractionalThreshold(0.7f) },
                background = SwipeDismissContent.swipeDismissContent,
                dismissContent = {
                    SwipeRow(
                        entry,
                        onFailureClick
                    )
                }
            )
        }
    }
}
