/*
 * Bring-into-view node that requesters register to track its coordinates and parent responder.
 */
package app.bringintoview

internal class BringIntoViewRequestNode(defaultParent: ViewBringIntoViewResponder) :
  BringIntoViewNode(defaultParent)
