/*
 * Mini floating stop button for screen recording whose icon is a ring with a square, drawn by
 * StopIconShape and recoloured from the button's enabled state on each draw.
 */
package app.recording.fab;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;

import com.instabug.library.R;

public final class StopRecordingFab extends FabBase {

    public StopRecordingFab(Context context) {
        super(context);
    }

    @Override
    public final void init(Context context) {
        super.init(context);
        setSize(1);
        setId(R.id.instabug_video_stop_button);
        // Keyboard focus moves from this button to the floating button.
        setNextFocusForwardId(R.id.instabug_floating_button);
    }

    @Override
    public int getButtonContentDescription() {
        return R.string.ibg_scren_recording_stop_btn_content_description;
    }

    @Override
    public Drawable getIconDrawable() {
        float iconSize = getDimension(R.dimen.instabug_fab_icon_size_mini);
        float size = getDimension(R.dimen.instabug_fab_size_mini);
        float strokeWidth = getDimension(R.dimen.instabug_fab_circle_icon_stroke);

        // Center is half the icon size while the ring radius is half the button size; a new
        // drawable is made on each call.
        StopIconShape fabStopIconShape = new StopIconShape(this, strokeWidth, iconSize / 2, size, iconSize);
        ShapeDrawable shapeDrawable = new ShapeDrawable(fabStopIconShape);
        shapeDrawable.getPaint().setAntiAlias(true);
        return shapeDrawable;
    }
}
