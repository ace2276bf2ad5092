/*
 * Runnable whose work depends on kind. Kind 0 treats holder as a MessagesAdapter and value as a
 * Message; with a non-null url it calls fh.a_2 with the adapter's context, the url and an
 * AssetDownloadCallback on this task. Other kinds pass value as an Activity to ri.e_2.a.
 */
package app.chat.ui;

import android.app.Activity;

import chat.Message;

public final class RunnableTask implements Runnable {
  public final int kind;
  public final Object holder;
  public final Object value;
  public final Object extra;

  public RunnableTask(Object holder, Object value, Object extra, int kind) {
    this.kind = kind;
    this.holder = holder;
    this.value = value;
    this.extra = extra;
  }

  @Override
  public void run() {
    switch (kind) {
      case 0:
        {
          Message chatModel = (Message) value;
          String remotePath = chatModel.url;
          if (remotePath != null) {
            AssetDownloadCallback callback = new AssetDownloadCallback(this);
            fh.a_2.b(fh.a_2.a(((MessagesAdapter) holder).context, remotePath), callback);
          }
          return;
        }
      default:
        Activity activity = (Activity) value;
        g9.p0_2 callback1 = new g9.p0_2(this);
        ri.e_2.a(activity, callback1);
        return;
    }
  }
}
