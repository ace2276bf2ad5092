package app.recording.fab;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Button;

/**
 * A round floating button of the screen recording: its look is the drawable getIconDrawable
 * builds, in the normal (0) or mini (1) size.
 */
public abstract class FabBase extends Button {
    public int size;

    public FabBase(Context context) {
        super(context);
        init(context);
    }

    public void init(Context context) {
        setContentDescription(context.getString(getButtonContentDescription()));
        refreshDrawable();
    }

    public abstract Drawable getIconDrawable();

    public abstract int getButtonContentDescription();

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
        refreshDrawable();
    }

    public float getDimension(int id) {
        return getResources().getDimension(id);
    }

    public void refreshDrawable() {
        setBackground(getIconDrawable());
    }
}
