/*
 * Builds one fixed, in-memory sample of the clip library screen out of the app's state classes: a
 * toolbar header and a content state with three dated sections of clips and a filter bar.
 * `PreviewGallery` is a Kotlin object, so its two properties are created once, on first access, in
 * declaration order. Every reader then shares the same instances. `galleryScreen` reads
 * `toolbarTitle` while it is being built, so `toolbarTitle` must stay declared above it. Every
 * callback in the sample is an empty lambda or null, so nothing here reacts to clicks, loading,
 * closing or refreshing.
 */
package gallery

import app.clipping.ClipsItem
import app.clipping.ClipsState
import app.clipping.FilterOptions
import app.clipping.LibraryState
import app.clipping.PullToRefreshState
import app.common.Section
import app.norleria.Header
import collections.readOnly
import media.GalleryImages
import ui.button.Button2
import ui.button.LegacyButton
import ui.button.LegacyToggleButton

/**
 * Holds only values, with no functions or mutable state. Header and item ids run from "1" to "19"
 * with no repeats across the whole screen, so a new header or clip should take an unused id. Every
 * clip points at the same thumbnail URL and carries the same delete, share, favorite and options
 * buttons. Clips in the first section differ from the others only in their `isUnviewed` flag. The
 * `clipMetaData` argument sits in a different position in the first section, which is harmless
 * because all clip arguments are named.
 */
object PreviewGallery {

    /**
     * Toolbar header reused as the first argument of `galleryScreen`. Both buttons use
     * `FilledStyle` and pass the same "accessibilityTitle" text to their icon. Both have a null
     * `onClick`, so this header wires no navigation or settings action of its own.
     */
    val toolbarTitle = Header(
        title = "sample-Player__",
        navButton = Button2(
            icon = Button2.Icon.HideFilterIcon("accessibilityTitle"),
            buttonStyle = Button2.ButtonStyle.FilledStyle,
            onClick = null
        ),
        actionButton = Button2(
            icon = Button2.Icon.SettingsIcon("accessibilityTitle"),
            buttonStyle = Button2.ButtonStyle.FilledStyle,
            onClick = null
        )
    )


    /**
     * Combines the toolbar, a read-only list of three sections and the filter options into one
     * content state. The first header's "2 NEW" is a literal. It is not computed from the clips,
     * but it matches the two clips in that section with `isUnviewed = true` (ids "2" and "4").
     * Changing those flags should come with a matching change to the text. The later headers pass
     * null in that slot. The filter offers "favorite" and "unseen" toggles, both starting off,
     * plus a read-only view of `GalleryImages.images`. Most of the trailing arguments bind by
     * position. Kotlin only allows the named `pullToRefreshState` between them if it sits at its
     * own declared position, so reordering the `LibraryState.Content` parameters would shift these
     * nulls and the final false onto other fields.
     */
    val galleryScreen = LibraryState.Content(
        toolbarTitle,
        ClipsState.ClipsList(
            listOf(
                Section(
                    ClipsItem.TextHeader(
                        "1",
                        "September 20",
                        "2 NEW",
                        false
                    ),
                    listOf(
                        ClipsItem.Clip(
                            id = "2",
                            url = "https://cdn.gallery.example/gallery/sample/tn/screen.jpg",
                            isUnviewed = true,
                            editedDate = "",
                            contextMenuActive = false,
                            contextMenuAnchorX = "",
                            title = null,
                            menuX = "",
                            menuMounted = false,
                            menuY = "",
                            menuPosition = "",
                            subtitle = "",
                            loadClip = { },
                            actionBarState = null,
                            deleteButton = LegacyButton(
                                icon = "delete",
                                onClicked = {}
                            ),
                            shareButton = LegacyButton(
                                icon = "share",
                                onClicked = {}
                            ),
                            favoriteButton = LegacyToggleButton(
                                icon = "favorite",
                                toggledOn = false,
                                onClicked = {}
                            ),
                            contextMenuButton = null,
                            options = LegacyButton(
                                icon = "options",
                                onClicked = {}
                            ),
                            onClosed = null,
                            clipMetaData = null
                        ),
                        ClipsItem.Clip(
                            id = "3",
                            url = "https://cdn.gallery.example/gallery/sample/tn/screen.jpg",
                            isUnviewed = false,
                            editedDate = "",
                            contextMenuActive = false,
                            contextMenuAnchorX = "",
                            title = null,
                            menuX = "",
                            menuMounted = false,
                            menuY = "",
                            menuPosition = "",
                            subtitle = "",
                            loadClip = { },
                            actionBarState = null,
                            deleteButton = LegacyButton(
                                icon = "delete",
                                onClicked = {}
                            ),
                            shareButton = LegacyButton(
                                icon = "share",
                                onClicked = {}
                            ),
                            favoriteButton = LegacyToggleButton(
                                icon = "favorite",
                                toggledOn = false,
                                onClicked = {}
                            ),
                            contextMenuButton = null,
                            options = LegacyButton(
                                icon = "options",
                                onClicked = {}
                            ),
                            onClosed = null,
                            clipMetaData = null
                        ),
                        ClipsItem.Clip(
                            id = "4",
                            url = "https://cdn.gallery.example/gallery/sample/tn/screen.jpg",
                            isUnviewed = true,
                            editedDate = "",
                            contextMenuActive = false,
                            contextMenuAnchorX = "",
                            title = null,
                            menuX = "",
                            menuMounted = false,
                            menuY = "",
                            menuPosition = "",
                            subtitle = "",
                            loadClip = { },
                            actionBarState = null,
                            deleteButton = LegacyButton(
                                icon = "delete",
                                onClicked = {}
                            ),
                            shareButton = LegacyButton(
                                icon = "share",
                                onClicked = {}
                            ),
                            favoriteButton = LegacyToggleButton(
                                icon = "favorite",
                                toggledOn = false,
                                onClicked = {}
                            ),
                            contextMenuButton = null,
                            options = LegacyButton(
                                icon = "options",
                                onClicked = {}
                            ),
                            onClosed = null,
                            clipMetaData = null
                        ),
                        ClipsItem.Clip(
                            id = "5",
                            url = "https://cdn.gallery.example/gallery/sample/tn/screen.jpg",
                            isUnviewed = false,
                            editedDate = "",
                            contextMenuActive = false,
                            contextMenuAnchorX = "",
                            title = null,
                            menuX = "",
                            menuMounted = false,
                            menuY = "",
                            menuPosition = "",
                            subtitle = "",
                            loadClip = { },
                            actionBarState = null,
                            deleteButton = LegacyButton(
                                icon = "delete",
                                onClicked = {}
                            ),
                            shareButton = LegacyButton(
                                icon = "share",
                                onClicked = {}
                            ),
                            favoriteButton = LegacyToggleButton(
                                icon = "favorite",
                                toggledOn = false,
                                onClicked = {}
                            ),
                            contextMenuButton = null,
                            options = LegacyButton(
                                icon = "options",
                                onClicked = {}
                            ),
                            onClosed = null,
                            clipMetaData = null
                        ),

                    )
                ),
                Section(
                    ClipsItem.TextHeader(
                        "6",
                        "September 19",
                        null,
                        false
                    ),
                    listOf(
                        ClipsItem.Clip(
                            id = "7",
                            url = "https://cdn.gallery.example/gallery/sample/tn/screen.jpg",
                            isUnviewed = false,
                            editedDate = "",
                            contextMenuActive = false,
                            contextMenuAnchorX = "",
                            title = null,
                            menuX = "",
                            menuMounted = false,
                            menuY = "",
                            menuPosition = "",
                            subtitle = "",
                            clipMetaData = null,
                            loadClip = { },
                            actionBarState = null,
                            deleteButton = LegacyButton(
                                icon = "delete",
                                onClicked = {}
                            ),
                            shareButton = LegacyButton(
                                icon = "share",
                                onClicked = {}
                            ),
                            favoriteButton = LegacyToggleButton(
                                icon = "favorite",
                                toggledOn = false,
                                onClicked = {}
                            ),
                            contextMenuButton = null,
                            options = LegacyButton(
                                icon = "options",
                                onClicked = {}
                            ),
                            onClosed = null
                        ),
                        ClipsItem.Clip(
                            id = "8",
                            url = "https://cdn.gallery.example/gallery/sample/tn/screen.jpg",
                            isUnviewed = false,
                            editedDate = "",
                            contextMenuActive = false,
                            contextMenuAnchorX = "",
                            title = null,
                            menuX = "",
                            menuMounted = false,
                            menuY = "",
                            menuPosition = "",
                            subtitle = "",
                            clipMetaData = null,
                            loadClip = { },
                            actionBarState = null,
                            deleteButton = LegacyButton(
                                icon = "delete",
                                onClicked = {}
                            ),
                            shareButton = LegacyButton(
                                icon = "share",
                                onClicked = {}
                            ),
                            favoriteButton = LegacyToggleButton(
                                icon = "favorite",
                                toggledOn = false,
                                onClicked = {}
                            ),
                            contextMenuButton = null,
                            options = LegacyButton(
                                icon = "options",
                                onClicked = {}
                            ),
                            onClosed = null
                        ),
                        ClipsItem.Clip(
                            id = "9",
                            url = "https://cdn.gallery.example/gallery/sample/tn/screen.jpg",
                            isUnviewed = false,
                            editedDate = "",
                            contextMenuActive = false,
                            contextMenuAnchorX = "",
                            title = null,
                            menuX = "",
                            menuMounted = false,
                            menuY = "",
                            menuPosition = "",
                            subtitle = "",
                            clipMetaData = null,
                            loadClip = { },
                            actionBarState = null,
                            deleteButton = LegacyButton(
                                icon = "delete",
                                onClicked = {}
                            ),
                            shareButton = LegacyButton(
                                icon = "share",
                                onClicked = {}
                            ),
                            favoriteButton = LegacyToggleButton(
                                icon = "favorite",
                                toggledOn = false,
                                onClicked = {}
                            ),
                            contextMenuButton = null,
                            options = LegacyButton(
                                icon = "options",
                                onClicked = {}
                            ),
                            onClosed = null
                        ),
                        ClipsItem.Clip(
                            id = "10",
                            url = "https://cdn.gallery.example/gallery/sample/tn/screen.jpg",
                            isUnviewed = false,
                            editedDate = "",
                            contextMenuActive = false,
                            contextMenuAnchorX = "",
                            title = null,
                            menuX = "",
                            menuMounted = false,
                            menuY = "",
                            menuPosition = "",
                            subtitle = "",
                            clipMetaData = null,
                            loadClip = { },
                            actionBarState = null,
                            deleteButton = LegacyButton(
                                icon = "delete",
                                onClicked = {}
                            ),
                            shareButton = LegacyButton(
                                icon = "share",
                                onClicked = {}
                            ),
                            favoriteButton = LegacyToggleButton(
                                icon = "favorite",
                                toggledOn = false,
                                onClicked = {}
                            ),
                            contextMenuButton = null,
                            options = LegacyButton(
                                icon = "options",
                                onClicked = {}
                            ),
                            onClosed = null
                        ),

                        )
                ),
                Section(
                    ClipsItem.TextHeader(
                        "11",
                        "September 18",
                        null,
                        false
                    ),
                    listOf(
                        ClipsItem.Clip(
                            id = "12",
                            url = "https://cdn.gallery.example/gallery/sample/tn/screen.jpg",
                            isUnviewed = false,
                            editedDate = "",
                            contextMenuActive = false,
                            contextMenuAnchorX = "",
                            title = null,
                            menuX = "",
                            menuMounted = false,
                            menuY = "",
                            menuPosition = "",
                            subtitle = "",
                            clipMetaData = null,
                            loadClip = { },
                            actionBarState = null,
                            deleteButton = LegacyButton(
                                icon = "delete",
                                onClicked = {}
                            ),
                            shareButton = LegacyButton(
                                icon = "share",
                                onClicked = {}
                            ),
                            favoriteButton = LegacyToggleButton(
                                icon = "favorite",
                                toggledOn = false,
                                onClicked = {}
                            ),
                            contextMenuButton = null,
                            options = LegacyButton(
                                icon = "options",
                                onClicked = {}
                            ),
                            onClosed = null
                        ),
                        ClipsItem.Clip(
                            id = "13",
                            url = "https://cdn.gallery.example/gallery/sample/tn/screen.jpg",
                            isUnviewed = false,
                            editedDate = "",
                            contextMenuActive = false,
                            contextMenuAnchorX = "",
                            title = null,
                            menuX = "",
                            menuMounted = false,
                            menuY = "",
                            menuPosition = "",
                            subtitle = "",
                            clipMetaData = null,
                            loadClip = { },
                            actionBarState = null,
                            deleteButton = LegacyButton(
                                icon = "delete",
                                onClicked = {}
                            ),
                            shareButton = LegacyButton(
                                icon = "share",
                                onClicked = {}
                            ),
                            favoriteButton = LegacyToggleButton(
                                icon = "favorite",
                                toggledOn = false,
                                onClicked = {}
                            ),
                            contextMenuButton = null,
                            options = LegacyButton(
                                icon = "options",
                                onClicked = {}
                            ),
                            onClosed = null
                        ),
                        ClipsItem.Clip(
                            id = "14",
                            url = "https://cdn.gallery.example/gallery/sample/tn/screen.jpg",
                            isUnviewed = false,
                            editedDate = "",
                            contextMenuActive = false,
                            contextMenuAnchorX = "",
                            title = null,
                            menuX = "",
                            menuMounted = false,
                            menuY = "",
                            menuPosition = "",
                            subtitle = "",
                            clipMetaData = null,
                            loadClip = { },
                            actionBarState = null,
                            deleteButton = LegacyButton(
                                icon = "delete",
                                onClicked = {}
                            ),
                            shareButton = LegacyButton(
                                icon = "share",
                                onClicked = {}
                            ),
                            favoriteButton = LegacyToggleButton(
                                icon = "favorite",
                                toggledOn = false,
                                onClicked = {}
                            ),
                            contextMenuButton = null,
                            options = LegacyButton(
                                icon = "options",
                                onClicked = {}
                            ),
                            onClosed = null
                        ),
                        ClipsItem.Clip(
                            id = "15",
                            url = "https://cdn.gallery.example/gallery/sample/tn/screen.jpg",
                            isUnviewed = false,
                            editedDate = "",
                            contextMenuActive = false,
                            contextMenuAnchorX = "",
                            title = null,
                            menuX = "",
                            menuMounted = false,
                            menuY = "",
                            menuPosition = "",
                            subtitle = "",
                            clipMetaData = null,
                            loadClip = { },
                            actionBarState = null,
                            deleteButton = LegacyButton(
                                icon = "delete",
                                onClicked = {}
                            ),
                            shareButton = LegacyButton(
                                icon = "share",
                                onClicked = {}
                            ),
                            favoriteButton = LegacyToggleButton(
                                icon = "favorite",
                                toggledOn = false,
                                onClicked = {}
                            ),
                            contextMenuButton = null,
                            options = LegacyButton(
                                icon = "options",
                                onClicked = {}
                            ),
                            onClosed = null
                        ),
                        ClipsItem.Clip(
                            id = "16",
                            url = "https://cdn.gallery.example/gallery/sample/tn/screen.jpg",
                            isUnviewed = false,
                            editedDate = "",
                            contextMenuActive = false,
                            contextMenuAnchorX = "",
                            title = null,
                            menuX = "",
                            menuMounted = false,
                            menuY = "",
                            menuPosition = "",
                            subtitle = "",
                            clipMetaData = null,
                            loadClip = { },
                            actionBarState = null,
                            deleteButton = LegacyButton(
                                icon = "delete",
                                onClicked = {}
                            ),
                            shareButton = LegacyButton(
                                icon = "share",
                                onClicked = {}
                            ),
                            favoriteButton = LegacyToggleButton(
                                icon = "favorite",
                                toggledOn = false,
                                onClicked = {}
                            ),
                            contextMenuButton = null,
                            options = LegacyButton(
                                icon = "options",
                                onClicked = {}
                            ),
                            onClosed = null
                        ),
                        ClipsItem.Clip(
                            id = "17",
                            url = "https://cdn.gallery.example/gallery/sample/tn/screen.jpg",
                            isUnviewed = false,
                            editedDate = "",
                            contextMenuActive = false,
                            contextMenuAnchorX = "",
                            title = null,
                            menuX = "",
                            menuMounted = false,
                            menuY = "",
                            menuPosition = "",
                            subtitle = "",
                            clipMetaData = null,
                            loadClip = { },
                            actionBarState = null,
                            deleteButton = LegacyButton(
                                icon = "delete",
                                onClicked = {}
                            ),
                            shareButton = LegacyButton(
                                icon = "share",
                                onClicked = {}
                            ),
                            favoriteButton = LegacyToggleButton(
                                icon = "favorite",
                                toggledOn = false,
                                onClicked = {}
                            ),
                            contextMenuButton = null,
                            options = LegacyButton(
                                icon = "options",
                                onClicked = {}

                            ),
                            onClosed = null
                        ),
                        ClipsItem.Clip(
                            id = "18",
                            url = "https://cdn.gallery.example/gallery/sample/tn/screen.jpg",
                            isUnviewed = false,
                            editedDate = "",
                            contextMenuActive = false,
                            contextMenuAnchorX = "",
                            title = null,
                            menuX = "",
                            menuMounted = false,
                            menuY = "",
                            menuPosition = "",
                            subtitle = "",
                            clipMetaData = null,
                            loadClip = { },
                            actionBarState = null,
                            deleteButton = LegacyButton(
                                icon = "delete",
                                onClicked = {}
                            ),
                            shareButton = LegacyButton(
                                icon = "share",
                                onClicked = {}
                            ),
                            favoriteButton = LegacyToggleButton(
                                icon = "favorite",
                                toggledOn = false,
                                onClicked = {}
                            ),
                            contextMenuButton = null,
                            options = LegacyButton(
                                icon = "options",
                                onClicked = {}

                            ),
                            onClosed = null
                        ),
                        ClipsItem.Clip(
                            id = "19",
                            url = "https://cdn.gallery.example/gallery/sample/tn/screen.jpg",
                            isUnviewed = false,
                            editedDate = "",
                            contextMenuActive = false,
                            contextMenuAnchorX = "",
                            title = null,
                            menuX = "",
                            menuMounted = false,
                            menuY = "",
                            menuPosition = "",
                            subtitle = "",
                            clipMetaData = null,
                            loadClip = { },
                            actionBarState = null,
                            deleteButton = LegacyButton(
                                icon = "delete",
                                onClicked = {}
                            ),
                            shareButton = LegacyButton(
                                icon = "share",
                                onClicked = {}
                            ),
                            favoriteButton = LegacyToggleButton(
                                icon = "favorite",
                                toggledOn = false,
                                onClicked = {}
                            ),
                            contextMenuButton = null,
                            options = LegacyButton(
                                icon = "options",
                                onClicked = {}
                            ),
                            onClosed = null
                        ),


                        )
                ),

                ).readOnly()
        ),
        FilterOptions(
            LegacyToggleButton(
                icon = "favorite",
                toggledOn = false,
                onClicked = {}
            ),
            LegacyToggleButton(
                icon = "unseen",
                toggledOn = false,
                onClicked = {}
            ),
            images = GalleryImages.images.readOnly()
        ),
        null,
        null,
        null,
        null,
        null,
        pullToRefreshState = PullToRefreshState.NotInProgress {
        },
        null,
        null,
        false
    )
}
