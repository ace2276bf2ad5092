/*
 * Runnable that puts a loaded bitmap into the owning task's image view. For the last list item,
 * while the adapter's autoScroll flag is set, it then selects the final row and clears the flag.
 */
package app.chat.ui;

import android.graphics.Bitmap;

import imaging.ImageLoadCallback;

public final class BitmapUpdateTask implements Runnable {
  public final ImageLoadCallback owner;
  public final Bitmap bitmap;

  public BitmapUpdateTask(ImageLoadCallback owner, Bitmap bitmap) {
    this.owner = owner;
    this.bitmap = bitmap;
  }

  @Override
  public void run() {
    final ImageLoadTask task = owner.task;
    task.imageView.setImageBitmap(bitmap);
    ImageLoadTask target = owner.task;
    // Scroll to the last item once, after its image has been shown.
    if (target.isLastItem && target.adapter.autoScroll) {
      target.adapter.listView.setSelection(target.adapter.getCount() - 1);
      target = owner.task;
      target.adapter.autoScroll = false;
    }
  }
}
