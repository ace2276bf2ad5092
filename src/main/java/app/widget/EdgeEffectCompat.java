/*
 * Wraps EdgeEffect calls so that callers can pull it and query its stretch distance the same way
 * on every Android version. On API 31 and up the distance-aware methods are used, each guarded by
 * a catch that falls back to older behaviour. Below 31, getDistanceCompat reports zero, and
 * onPullCompat uses plain onPull and returns the whole requested delta.
 */
package app.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

public final class EdgeEffectCompat {
    public static final class LegacyEdgeEffect {
        public static void onPullLegacy(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
            edgeEffect.onPull(deltaDistance, displacement);
        }
    }

    public static final class EdgeEffectApi {
        public static EdgeEffect create(Context context, AttributeSet attrs) {
            // If the attribute-set constructor throws, the effect is built from the context alone.
            try {
                return new EdgeEffect(context, attrs);
            } catch (Throwable ignored) {
                return new EdgeEffect(context);
            }
        }

        public static float getDistance(EdgeEffect edgeEffect) {
            try {
                return edgeEffect.getDistance();
            } catch (Throwable ignored) {
                return 0.0f;
            }
        }

        public static float onPullDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
            try {
                return edgeEffect.onPullDistance(deltaDistance, displacement);
            } catch (Throwable ignored) {
                edgeEffect.onPull(deltaDistance, displacement);
                return 0.0f;
            }
        }
    }

    public static float getDistanceCompat(EdgeEffect edgeEffect) {
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectApi.getDistance(edgeEffect);
        }
        return 0.0f;
    }

    public static float onPullCompat(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectApi.onPullDistance(edgeEffect, deltaDistance, displacement);
        }
        LegacyEdgeEffect.onPullLegacy(edgeEffect, deltaDistance, displacement);
        // Legacy pulls report the whole delta as consumed.
        return deltaDistance;
    }
}
