package app.chat2;

import java.util.ArrayList;

import ui2.ActivityHost;

/**
 * A view interface for conversation listing functionality.
 */
public interface ConversationListView extends ActivityHost {

	/**
	 * Lets the list tell whether items are still waiting to arrive.
	 */
	boolean hasPendingItems();

	void setConversations(ArrayList conversationList);

	void showEmptyView();
}
