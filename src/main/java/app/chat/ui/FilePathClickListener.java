/*
 * On click, opens the message's local file through the adapter's Composer, and does nothing when
 * the adapter has no listener or the message has no local path. The listener must be a
 * ComposerImpl.
 */
package app.chat.ui;

import android.view.View;

import chat.Message;

public final class FilePathClickListener implements View.OnClickListener {
  public final MessagesAdapter owner;
  public final Message item;

  public FilePathClickListener(MessagesAdapter owner, Message item) {
    this.owner = owner;
    this.item = item;
  }

  @Override
  public void onClick(View v) {
    Composer listener = owner.listener;
    if (listener != null) {
      String path = item.localPath;
      if (path != null) {
        ComposerImpl impl = (ComposerImpl) listener;
        String notNullPath = path;
        impl.openFile(notNullPath);
      }
    }
  }
}
