package app.lorledex

import app.buffer.FlowSink

/**
 * The sending side of an event bus, under the name the viewer's senders give it.
 */
typealias EventSender<T> = FlowSink<T>
