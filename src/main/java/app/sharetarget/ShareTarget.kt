/*
 * Two singleton share destinations: a feed and a story.
 */
package app.sharetarget

sealed class ShareTarget {
    object FeedTarget : ShareTarget()
    object StoryTarget: ShareTarget()
}
