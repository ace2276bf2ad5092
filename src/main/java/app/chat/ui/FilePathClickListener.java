package app.chat.ui;

import android.view.View;

import chat.d_2;

public final class FilePathClickListener implements View.OnClickListener {
  public final MessagesAdapter owner;
  public final d_2 item;

  public FilePathClickListener(MessagesAdapter owner, d_2 item) {
    this.owner = owner;
    this.item = item;
  }

  @Override
  public void onClick(View v) {
    Composer listener = owner.listener;
    // A click does nothing if there is no listener or no file path.
    if (listener != null) {
      String path = item.d;
      if (path != null) {
        // Assumes the listener is a ComposerImpl; any other Composer throws ClassCastException.
        ComposerImpl impl = (ComposerImpl) listener;
        String notNullPath = path;
        impl.openFile(notNullPath);
      }
    }
  }
}
