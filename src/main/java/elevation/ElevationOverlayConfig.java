/*
 * Reads the theme's elevation overlay settings once from a Context: whether overlays are enabled,
 * the overlay, accent and surface colors, and the display density. An attribute the theme does not
 * resolve leaves false or 0.
 */
package elevation;

import android.content.Context;
import android.util.TypedValue;

import com.google.android.material.resources.MaterialAttributes;

import com.ralviza.fenrotix.R;

public final class ElevationOverlayConfig {
  /**
   * Math.round of 5.1 gives 5, so this is 5.
   */
  public static final int ELEVATION_DP = (int) Math.round(5.1000000000000005);

  public final boolean enabled;
  public final int overlayColor;
  public final int accentColor;
  public final int surfaceColor;
  public final float density;

  public ElevationOverlayConfig(Context context) {
    TypedValue enabledValue = MaterialAttributes.resolve(context, R.attr.elevationOverlayEnabled);
    // Only a boolean-typed attribute with nonzero data turns this on; any other type reads as off.
    this.enabled = enabledValue != null && enabledValue.type == TypedValue.TYPE_INT_BOOLEAN && enabledValue.data != 0;

    TypedValue overlayColorValue = MaterialAttributes.resolve(context, R.attr.elevationOverlayColor);
    this.overlayColor = overlayColorValue != null ? overlayColorValue.data : 0;

    TypedValue accentColorValue = MaterialAttributes.resolve(context, R.attr.elevationOverlayAccentColor);
    this.accentColor = accentColorValue != null ? accentColorValue.data : 0;

    TypedValue surfaceColorValue = MaterialAttributes.resolve(context, R.attr.colorSurface);
    this.surfaceColor = surfaceColorValue != null ? surfaceColorValue.data : 0;

    this.density = context.getResources().getDisplayMetrics().density;
  }
}
