package app.chat.ui;

public final class AssetDownloadCallback implements fh.a_2.a_3 {
  public final RunnableTask parent;

  public AssetDownloadCallback(RunnableTask parent) {
    this.parent = parent;
  }

  @Override
  public void a(final di.a_2 assetEntity) {
    a0.c_2.N("IBG-BR", "Asset Entity download succeeded: ");
    // The success handling is passed to oj.b_2.n with this callback and the asset.
    oj.b_2.n(new e7.r_2(1, this, assetEntity));
  }

  @Override
  public void b(Throwable th) {
    // Failures are only logged here; nothing is retried.
    g0.i3_2.c(th, unnamed.e_2.c("Asset Entity downloading got error: "), "IBG-BR");
  }
}
