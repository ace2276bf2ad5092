/*
 * Callbacks reporting whether loading the conversations succeeded or failed.
 */
package app.chat2;

import ui2.Presenter;

public interface ConversationsView extends Presenter {
	void onConversationsLoaded();

	void onLoadingFailed();
}
