/*
 * Base for floating buttons that show a font glyph and a ring drawable whose look depends on a
 * recording state. init sets up a white centered text paint, the stroke width and the icon
 * typeface, then places the glyph as the button's own text. getIconDrawable sizes a ring from the
 * normal or mini dimensions, and setRecordingState stores the new state and asks for the drawable
 * to be rebuilt.
 */
package app.recording.fab;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.Gravity;

import app.fonts.TypefaceLoader;

import com.instabug.library.R;

public abstract class RecordingFabBase extends FabBase {

    public RecordingFabBase(Context context) {
        super(context);
    }

    /**
     * Glyph drawn by onDraw; stays null until setIconText is called with isIconText true, so
     * onDraw draws nothing extra before then.
     */
    public String iconText;
    public float strokeWidth;
    public RecordingState recordingState;
    public Paint textPaint;


    @SuppressLint("ERADICATE_PARAMETER_NOT_NULLABLE")
    @Override
    public final void init(Context context) {
        super.init(context);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(context.getResources().getDimension(R.dimen.instabug_fab_text_size));
        strokeWidth = getDimension(R.dimen.instabug_fab_circle_icon_stroke);
        setTypeface(TypefaceLoader.getTypeface(R.font.ibg_video_icon, context));
        setIconText("\uE900", false);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
    }

    @Override
    public Drawable getIconDrawable() {
        float size;
        float iconSize;

        // Size 0 picks the normal dimensions; any other value picks the mini ones.
        if (getSize() == 0) {
            size = getDimension(R.dimen.instabug_fab_size_normal);
            iconSize = getDimension(R.dimen.instabug_fab_icon_size_normal);
        } else {
            size = getDimension(R.dimen.instabug_fab_size_mini);
            iconSize = getDimension(R.dimen.instabug_fab_icon_size_mini);
        }
        float radius = iconSize / 2;
        float strokeWidth = getDimension(R.dimen.instabug_fab_circle_icon_stroke);
        FabRingShape fabRingShape = new FabRingShape(this, strokeWidth, radius, size);
        ShapeDrawable shapeDrawable = new ShapeDrawable(fabRingShape);
        shapeDrawable.getPaint().setAntiAlias(true);
        return shapeDrawable;
    }

    // When isIconText is set the text is drawn in onDraw, otherwise it becomes the button's own text
    @SuppressLint("ERADICATE_PARAMETER_NOT_NULLABLE")
    public final void setIconText(String iconText, boolean isIconText) {
        if (isIconText) {
            this.iconText = iconText;
            invalidate();
        } else {
            super.setText(iconText);
        }
    }


    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (iconText != null && textPaint != null) {
            int xPos = canvas.getWidth() / 2;
            // Baseline that centers the text vertically, raised by the stroke width: with height
            // 100, ascent -20, descent 6 and stroke 2, yPos is 50 + 7 - 2 = 55.
            float yPos = (canvas.getHeight() / 2f) - ((textPaint.descent() + textPaint.ascent()) / 2) - strokeWidth;
            canvas.drawText(iconText, xPos, (int) yPos, textPaint);
        }
    }

    public void setRecordingState(RecordingState state) {
        this.recordingState = state;
        // Rebuilds the drawable so the new state can take effect.
        refreshDrawable();
    }
}
