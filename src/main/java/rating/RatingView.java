package rating;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

/**
 * A survey's five-star rating: the stars lie in a row in starArea, each starSize wide and gap
 * apart; starRects keeps each star's bounds once laid out for accessibility (1-based stars at index
 * star - 1).
 */
public class RatingView extends View {
    public RectF starArea;
    public float gap;
    public float starSize;
    public final Rect[] starRects = new Rect[5];
    private int rating;

    public RatingView(Context context) {
        super(context);
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating, boolean fromUser) {
        this.rating = rating;
        invalidate();
    }
}
