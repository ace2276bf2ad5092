package app.links

/**
 * The marker of a missing neighbour in [app.collections.Link]: not null, so that null can itself be an element.
 */
object NO_LINK
