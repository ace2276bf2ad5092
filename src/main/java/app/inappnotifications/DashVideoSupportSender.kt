package app.inappnotifications

import app.buffer.FlowSink

/** Sends whether the device plays DASH video, as the other senders hand on their events. */
typealias DashVideoSupportSender = FlowSink<Boolean>
