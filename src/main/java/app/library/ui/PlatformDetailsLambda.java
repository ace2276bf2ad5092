/*
 * Calls OnboardingBannerKt.PlatformSection again with the title, subtitle, footer and platform
 * list captured at construction, plus the Composer given as invoke's first argument. The second
 * argument is ignored, and $$changed is passed with its lowest bit set. $subtitle may be null,
 * since PlatformSection accepts that.
 */
package app.library.ui;

import androidx.compose.runtime.Composer;
import app.clipping.AvailableClippingPlatform;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PlatformDetailsLambda extends Lambda implements Function2 {
    public final String $footer;
    public final List<AvailableClippingPlatform> $items;
    public final String $subtitle;
    public final String $title;
    public final int $$changed;

    public PlatformDetailsLambda(String str, String str2, String str3, List<AvailableClippingPlatform> list, int i) {
        super(2);
        this.$title = str;
        this.$subtitle = str2;
        this.$footer = str3;
        this.$items = list;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        OnboardingBannerKt.PlatformSection(this.$title, this.$subtitle, this.$footer, this.$items, (Composer) obj, this.$$changed | 1);
        return Unit.INSTANCE;
    }
}
