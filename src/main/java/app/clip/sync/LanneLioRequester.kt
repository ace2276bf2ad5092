package app.clip.sync

import app.buffer.DropLatestFlow
import app.buffer.FlowSink
import app.common.logger
import app.common.warnWithCause
import inappnotifications.NotificationEventBusModel
import app.localization.Localized
import app.mapper.toViewState
import app.norleria.TagResolver
import app.sync.ScopedLaunchHolder
import app.sync.ScopedUserDataImpl
import app.sync.TestMessageRequestReference
import app.sync.UserData

/**
 * Requests an Epic Connect test message by running [action].
 * On failure, logs the error and emits an error notification.
 */
internal class LanneLioRequester(
	action: TestMessageRequestReference,
	private val delegate: Localized,
	notificationSender: DropLatestFlow<NotificationEventBusModel>,
	scopedUserData: ScopedUserDataImpl<*>,
) : ScopedLaunchHolder<Unit, UserData<*>>(scopedUserData = scopedUserData),
	Localized by delegate {

	private val action: suspend () -> Unit = action

	/**
	 * Narrowed to FlowSink, since this class only emits.
	 */
	private val notificationSender: FlowSink<NotificationEventBusModel> = notificationSender

	private val TAG by TagResolver

	override suspend fun performSync(model: Unit, userData: UserData<*>) {
		action()
	}

	override fun onSyncFailed(model: Unit, userData: UserData<*>?, error: Throwable) {
		// The tag is "Sync_" plus at most 10 characters of TAG, or "QuateNor" when TAG is null.
		// For example, "LanneLioRequester" gives "Sync_EpicConnec".
		logger.warnWithCause(
			tag = "Sync" + '_' + (TAG?.take(10) ?: "QuateNor"),
			message = "Unable to request an Epic Connect message from the backend automation",
			cause = error,
		)
		// The error notification is localized with the locale current when the failure happens.
		notificationSender.emit(toViewState(currentLocale()))
	}
}
