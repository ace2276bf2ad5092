package app.chat.ui;

import android.graphics.Bitmap;

import t5.o_2;

public final class BitmapUpdateTask implements Runnable {
  public final o_2 owner;
  public final Bitmap bitmap;

  public BitmapUpdateTask(o_2 owner, Bitmap bitmap) {
    this.owner = owner;
    this.bitmap = bitmap;
  }

  @Override
  public void run() {
    final ImageLoadTask task = (ImageLoadTask) owner.e;
    task.imageView.setImageBitmap(bitmap);
    ImageLoadTask target = (ImageLoadTask) owner.e;
    // Scroll to the last item once, after its image has been shown.
    if (target.isLastItem && target.adapter.autoScroll) {
      // Selects the last position, e.g. 10 items select position 9.
      target.adapter.listView.setSelection(target.adapter.getCount() - 1);
      target = (ImageLoadTask) owner.e;
      // Clearing the flag stops later images from scrolling again.
      target.adapter.autoScroll = false;
    }
  }
}
