package eventbus

/**
 * The receiving side of an event bus, as the viewer's data source reads it.
 */
typealias EventBusReceiver<T> = app.buffer.FlowSource<T>
