package images;

import android.widget.ImageView;

/**
 * The view a loaded image goes to (app.tasks2.CoreEventReceiver.onImageLoaded).
 */
public class ImageHolder {
    public ImageView imageView;

    public ImageHolder(ImageView imageView) {
        this.imageView = imageView;
    }
}
