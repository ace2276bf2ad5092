/*
 * Auto-scrolls a ListView while a touch stays near one of its edges. onTouch turns each down or
 * move position into per-axis velocities. If the list can still move, it starts ScrollRunnable,
 * which reposts itself every animation frame and scrolls by an amount built from elapsed time, the
 * ScrollState ramp and the vertical velocity. Up or cancel calls updateAnimation to begin a
 * ramp-down, and the runnable stops once that window has passed or the list reaches its end. The
 * touch handler and the runnable share the active, needsReset and sentCancel flags, and the code
 * casts itself to ListViewAutoScroller, so it relies on being one.
 */
package app.widget;

import android.content.res.Resources;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

public abstract class EdgeScrollListener implements View.OnTouchListener {
    /**
     * True while a scroll runnable is scheduled or running; it is cleared when the runnable stops,
     * or at release if a reset is still pending.
     */
    public boolean active;
    /**
     * Milliseconds to wait before the first scroll step of a gesture; the constructor sets it to
     * the system tap timeout.
     */
    public int activationDelay;
    public final AccelerateInterpolator interpolator = new AccelerateInterpolator();
    /**
     * Per-axis cap in pixels on the edge zone size, with index 0 horizontal and 1 vertical.
     */
    public float[] maxEdge;
    /**
     * Set whenever scrolling starts so that the runnable restarts the ScrollState ramp on its next
     * run; if it is still set at release, updateAnimation just deactivates.
     */
    public boolean needsReset;
    /**
     * Size of the edge zone as a fraction of the touched view's extent, per axis.
     */
    public float[] relativeEdge;
    public ScrollRunnable scrollRunnable;
    /**
     * Set on ACTION_DOWN; the first scroll step then sends the view one synthetic cancel event and
     * clears the flag.
     */
    public boolean sentCancel;
    /**
     * Per-axis factor that turns the target view's size into a full-strength velocity.
     */
    public float[] velocityScale;
    public final View view;

    /**
     * Whether the current gesture has already started scrolling; once true, later starts run at
     * once instead of waiting activationDelay.
     */
    public boolean started;
    public final ScrollState scroller = new ScrollState();
    public float[] minVelocity;
    public float[] maxVelocity;
    /**
     * Gate on all touch handling; while it is false, onTouch ignores every event.
     */
    public boolean animating;
    /**
     * Selects the getVelocity mapping: 0 and 1 ramp up inside the edge zone (1 also keeps full
     * strength past the edge while active), and 2 counts only positions outside the view.
     */
    public int edgeType;
    public static final int TAP_TIMEOUT = ViewConfiguration.getTapTimeout();

    public final class ScrollRunnable implements Runnable {
        public ScrollRunnable() {
        }

        @Override
        public final void run() {
            // Once deactivated it does nothing, so a stale posted instance ends the loop.
            if (EdgeScrollListener.this.active) {
                // The first run after activation restarts the ramp-up from now, with no stop time
                // set.
                if (EdgeScrollListener.this.needsReset) {
                    EdgeScrollListener.this.needsReset = false;
                    ScrollState scrollState = EdgeScrollListener.this.scroller;
                    scrollState.getClass();
                    long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                    scrollState.startTime = currentAnimationTimeMillis;
                    scrollState.stopTime = -1L;
                    scrollState.lastStepTime = currentAnimationTimeMillis;
                    scrollState.stopMultiplier = 0.5f;
                }
                ScrollState scrollState2 = EdgeScrollListener.this.scroller;
                boolean finished;
                // Scrolling is finished once a ramp-down has begun and its elapsedMillis window
                // has fully passed.
                if (scrollState2.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > scrollState2.stopTime + ((long) scrollState2.elapsedMillis)) {
                    finished = true;
                } else {
                    finished = false;
                }
                if (!finished) {
                    if (EdgeScrollListener.this.canScrollFurther()) {
                        EdgeScrollListener edgeScrollListener = EdgeScrollListener.this;
                        if (edgeScrollListener.sentCancel) {
                            edgeScrollListener.sentCancel = false;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            // Action 3 is ACTION_CANCEL; it is sent to the view once per gesture
                            // before scrolling begins.
                            MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                            edgeScrollListener.view.onTouchEvent(cancelEvent);
                            cancelEvent.recycle();
                        }
                        ScrollState scrollState3 = scrollState2;
                        long lastStepTime = scrollState3.lastStepTime;
                        // lastStepTime is 0 only before the first reset, and a previous step time
                        // is needed to measure elapsed time.
                        if (lastStepTime == 0) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        long now = AnimationUtils.currentAnimationTimeMillis();
                        float computeInterpolation = scrollState3.computeInterpolation(now);
                        long elapsedSinceStep = now - scrollState3.lastStepTime;
                        scrollState3.lastStepTime = now;
                        // The step is elapsed ms times 4t(1-t) of the interpolation t, times
                        // velocityY. With t = 0.5, 16 ms and velocityY 1.5 px/ms, it scrolls
                        // (int)(16 * 1 * 1.5) = 24 px.
                        ListViewScroll.scrollListBy(((ListViewAutoScroller) EdgeScrollListener.this).listView, (int) (((float) elapsedSinceStep) * ((4.0f * computeInterpolation) + ((-4.0f * computeInterpolation) * computeInterpolation)) * scrollState3.velocityY));
                        View view = EdgeScrollListener.this.view;
                        // Reposting for the next animation frame is what keeps scrolling going.
                        ViewCompat.postOnAnimation(view, this);
                        return;
                    }
                }
                // Reached when scrolling has finished or the list cannot move further, which ends
                // the loop.
                EdgeScrollListener.this.active = false;
            }
        }
    }

    /**
     * Timing and velocity of one auto-scroll. Times are on the animation clock in milliseconds,
     * and velocities are in pixels per millisecond.
     */
    public static final class ScrollState {
        /**
         * Length of the ramp-down window, fixed at release to the time scrolled so far and capped
         * at rampDownMillis.
         */
        public int elapsedMillis;
        public long lastStepTime = 0L;
        public int rampDownMillis;
        public int rampUpMillis;
        public long startTime = Long.MIN_VALUE;
        public long stopTime = -1;
        public float velocityY;
        public float velocityX;
        /**
         * Interpolation value captured at release, from which the curve continues during
         * ramp-down.
         */
        public float stopMultiplier;

        public ScrollState() {
        }

        /**
         * Returns 0 before start. While no stop time is set, it ramps linearly to 0.5 over
         * rampUpMillis. After stop it moves from 1 - stopMultiplier toward 1 over elapsedMillis.
         * For example, with rampUpMillis 500, 250 ms after start gives 0.5 * 0.5 = 0.25.
         */
        public final float computeInterpolation(long time) {
            long start = this.startTime;
            if (time < start) {
                return 0.0f;
            }
            long stop = this.stopTime;
            if (stop < 0 || time < stop) {
                return EdgeScrollListener.clamp(((float) (time - start)) / ((float) this.rampUpMillis), 0.0f, 1.0f) * 0.5f;
            }
            // With stopMultiplier 0.4 and half the window gone, this gives 0.6 + 0.4 * 0.5 = 0.8.
            return (1.0f - this.stopMultiplier) + (this.stopMultiplier * EdgeScrollListener.clamp(((float) (time - stop)) / ((float) this.elapsedMillis), 0.0f, 1.0f));
        }
    }

    /**
     * Maps a distance from one side to a strength between 0 and 1 inside an edge zone of edgeSize
     * pixels, and a zero zone yields 0. For types 0 and 1, a distance of 20 in a 100 px zone gives
     * 1 - 0.2 = 0.8. For type 2 only negative distances count, so -50 gives 0.5.
     */
    public final float getVelocity(float current, float edgeSize) {
        if (edgeSize == 0.0f) {
            return 0.0f;
        }
        if (this.edgeType == 0 || this.edgeType == 1) {
            if (current < edgeSize) {
                if (current >= 0.0f) {
                    return 1.0f - (current / edgeSize);
                }
                // A touch beyond the view's edge keeps full strength only for type 1, and only
                // while scrolling is active.
                if (this.active && this.edgeType == 1) {
                    return 1.0f;
                }
            }
            return 0.0f;
        } else if (this.edgeType != 2) {
            return 0.0f;
        } else {
            if (current >= 0.0f) {
                return 0.0f;
            }
            return current / (-edgeSize);
        }
    }

    /**
     * Computes the signed velocity for one axis. The strengths from both sides are subtracted so
     * the nearer edge wins. The result is shaped by the interpolator, scaled by dstSize times
     * velocityScale, and clamped in magnitude to the min and max bounds.
     */
    public final float computeScrollVelocity(float coordinate, float srcSize, float dstSize, int axis) {
        // The edge zone is a fraction of the source extent, capped at maxEdge; for example, 0.2 of
        // 500 px is 100 px.
        float edgeSize = clamp(this.relativeEdge[axis] * srcSize, 0.0f, this.maxEdge[axis]);
        float leadingValue = getVelocity(coordinate, edgeSize);
        float trailingValue = getVelocity(srcSize - coordinate, edgeSize);
        // For a touch at 480 in a 500 px view, the leading distance 480 gives 0 and the trailing
        // distance 20 gives 0.8. The difference of 0.8 is positive, which moves toward the end of
        // the list.
        float difference = trailingValue - leadingValue;
        float value;
        if (difference < 0.0f) {
            // AccelerateInterpolator with its default factor squares its input, so 0.8 becomes
            // 0.64; the sign is restored afterwards.
            value = clamp(-this.interpolator.getInterpolation(-difference), -1.0f, 1.0f);
        } else if (difference > 0.0f) {
            value = clamp(this.interpolator.getInterpolation(difference), -1.0f, 1.0f);
        } else {
            value = 0.0f;
        }
        if (value == 0.0f) {
            return 0.0f;
        }
        float scale = this.velocityScale[axis];
        float min = this.minVelocity[axis];
        float max = this.maxVelocity[axis];
        float targetVelocity = scale * dstSize;
        // The magnitude is clamped and the sign kept. With dstSize 500 and scale 0.001, 0.64 gives
        // 0.32 px/ms, and at density 2 this is raised to the 0.63 minimum.
        if (value > 0.0f) {
            return clamp(value * targetVelocity, min, max);
        }
        return -clamp((-value) * targetVelocity, min, max);
    }

    /**
     * Called at release to start the ramp-down. If the runnable has not yet reset the ramp,
     * scrolling simply stops. Otherwise the window becomes the time since start, capped at
     * rampDownMillis, and the current interpolation is frozen into stopMultiplier with stopTime
     * set to now. A start 200 ms ago gives a 200 ms window, while one 900 ms ago gives 500.
     */
    public final void updateAnimation() {
        if (this.needsReset) {
            this.active = false;
            return;
        }
        ScrollState scrollState = this.scroller;
        scrollState.getClass();
        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
        int elapsed = (int) (currentAnimationTimeMillis - scrollState.startTime);
        int rampDown = scrollState.rampDownMillis;
        if (elapsed <= rampDown) {
            scrollState.elapsedMillis = elapsed < 0 ? 0 : elapsed;
        } else {
            scrollState.elapsedMillis = rampDown;
        }
        scrollState.stopMultiplier = scrollState.computeInterpolation(currentAnimationTimeMillis);
        scrollState.stopTime = currentAnimationTimeMillis;
    }

    /**
     * Reports whether the list can still move in the direction of velocityY. Moving down needs
     * items past the last visible one, or a last child extending below the list. Moving up needs
     * items before the first visible one, or a first child above the top.
     */
    public final boolean canScrollFurther() {
        ScrollState scrollState = this.scroller;
        // Dividing by the absolute value gives plus or minus 1; for a zero velocity it is NaN,
        // which casts to int 0 and so returns false.
        int signum = (int) (scrollState.velocityY / Math.abs(scrollState.velocityY));
        int horizontalSignum = (int) (scrollState.velocityX / Math.abs(scrollState.velocityX));
        if (signum == 0) {
            return false;
        }
        ListView listView = ((ListViewAutoScroller) this).listView;
        int count = listView.getCount();
        // An empty adapter leaves nothing to scroll.
        if (count == 0) {
            return false;
        }
        int childCount = listView.getChildCount();
        int firstVisiblePosition = listView.getFirstVisiblePosition();
        if (signum > 0) {
            if (firstVisiblePosition + childCount < count || listView.getChildAt(childCount - 1).getBottom() > listView.getHeight()) {
                return true;
            }
            return false;
        } else if (signum >= 0 || (firstVisiblePosition <= 0 && listView.getChildAt(0).getTop() >= 0)) {
            return false;
        } else {
            return true;
        }
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View touchedView, MotionEvent event) {
        if (!this.animating) {
            return false;
        }
        switch (event.getActionMasked()) {
            // ACTION_DOWN resets the per-gesture flags and then falls through to the move
            // handling.
            case 0:
                this.sentCancel = true;
                this.started = false;
            case 2:
                // Velocities use the touch position relative to the touched view, scaled by this
                // listener's own view size.
                float width = (float) touchedView.getWidth();
                float targetWidth = (float) this.view.getWidth();
                float horizontalVelocity = computeScrollVelocity(event.getX(), width, targetWidth, 0);
                float verticalVelocity = computeScrollVelocity(event.getY(), (float) touchedView.getHeight(), (float) this.view.getHeight(), 1);
                ScrollState scrollState = this.scroller;
                scrollState.velocityX = horizontalVelocity;
                scrollState.velocityY = verticalVelocity;
                // While already scrolling, the runnable simply picks up the updated velocities; if
                // the list cannot move, nothing starts.
                if (this.active || !canScrollFurther()) {
                    return false;
                }
                if (this.scrollRunnable == null) {
                    this.scrollRunnable = new ScrollRunnable();
                }
                this.active = true;
                this.needsReset = true;
                // The first start in a gesture waits activationDelay; later starts, or a delay of
                // zero, run the first step immediately.
                if (this.started || this.activationDelay <= 0) {
                    this.scrollRunnable.run();
                } else {
                    View targetView = this.view;
                    ScrollRunnable runnable = this.scrollRunnable;
                    ViewCompat.postOnAnimationDelayed(targetView, runnable, this.activationDelay);
                }
                this.started = true;
                return false;
            // ACTION_UP and ACTION_CANCEL begin the ramp-down.
            case 1:
            case 3:
                updateAnimation();
                return false;
            default:
                return false;
        }
    }

    /**
     * Derives the velocity bounds from screen density: at density 2 the max is (int)(3150.5) /
     * 1000 = 3.15 and the min is (int)(630.5) / 1000 = 0.63. Edge zones default to 20% of the view
     * with no cap, and both ramps last 500 ms.
     */
    public EdgeScrollListener(View view) {
        this.view = view;
        float density = Resources.getSystem().getDisplayMetrics().density;
        this.minVelocity = new float[]{0.0f, 0.0f};
        this.maxVelocity = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
        // Velocities are stored in pixels per millisecond
        float[] maxVelocities = this.maxVelocity;
        float maxValue = ((int) ((1575.0f * density) + 0.5f)) / 1000.0f;
        maxVelocities[1] = maxValue;
        maxVelocities[0] = maxValue;
        float[] minVelocities = this.minVelocity;
        float minValue = ((int) ((density * 315.0f) + 0.5f)) / 1000.0f;
        minVelocities[1] = minValue;
        minVelocities[0] = minValue;
        this.edgeType = 1;
        this.maxEdge = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
        this.relativeEdge = new float[]{0.2f, 0.2f};
        this.velocityScale = new float[]{0.001f, 0.001f};
        this.activationDelay = TAP_TIMEOUT;
        this.scroller.rampUpMillis = 500;
        this.scroller.rampDownMillis = 500;
    }

    /**
     * Limits value to the range from min to max, checking max first; a NaN value passes both tests
     * and is returned unchanged.
     */
    public static float clamp(float value, float min, float max) {
        if (value > max) {
            return max;
        }
        if (value < min) {
            return min;
        }
        return value;
    }
}
