package app.chat.ui;

import app.threads.BackgroundExecutor;
import logging.InstabugLog;

public final class AssetDownloadCallback implements fh.a_2.a_3 {
  public final RunnableTask parent;

  public AssetDownloadCallback(RunnableTask parent) {
    this.parent = parent;
  }

  @Override
  public void a(final di.a_2 assetEntity) {
    InstabugLog.i("IBG-BR", "Asset Entity download succeeded: ");
    // The success handling runs on the main thread with this callback and the asset.
    BackgroundExecutor.runOnUiThread(new e7.r_2(1, this, assetEntity));
  }

  @Override
  public void b(Throwable th) {
    // Failures are only logged here; nothing is retried.
    InstabugLog.e("IBG-BR", "Asset Entity downloading got error: " + th.getMessage(), th);
  }
}
