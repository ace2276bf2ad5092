/*
 * Holds an element's previous and next neighbours, defaulting to NO_LINK.
 */
package app.collections

import app.links.NO_LINK

class Link(val previous: Any? = NO_LINK, val next: Any? = NO_LINK)
