/*
 * On click, opens the path from context.m's n field through the Composer of the MessagesAdapter
 * reached via the AssetDownloadCallback in context.n.
 */
package app.chat.ui;

import android.view.View;

public final class DownloadedAssetClickListener implements View.OnClickListener {
  public final e7.r_2 context;

  public DownloadedAssetClickListener(e7.r_2 context) {
    this.context = context;
  }

  @Override
  public void onClick(final View v) {
    Composer listener = ((MessagesAdapter) ((AssetDownloadCallback) context.n).parent.holder).listener;
    String path = ((di.a_2) context.m).n.getPath();
    ((ComposerImpl) listener).openFile(path);
  }
}
