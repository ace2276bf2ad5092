/*
 * Supplies the content of a button row, showing either an auto-sized text or an image depending on
 * whether $icon is null. The constructor captures the text ($color), the flag bits ($annotation),
 * the image size ($padding), the image description ($content) and the scale. invoke receives the
 * RowScope, the Composer and the change flags from its caller.
 */
package app.library.ui;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.TextUnitKt;
import tooltip.AutoSizeTextKt;
import app.text.FontSizeRange;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ButtonContentLambda extends Lambda implements Function3 {
    public final int $annotation;
    public final String $color;
    public final String $content;
    public final Integer $icon;
    public final DrawableSize $padding;
    public final ContentScale $contentScale;

    public ButtonContentLambda(Integer num, String str, int i, DrawableSize drawableSize, String str2, ContentScale contentScale) {
        super(3);
        this.$icon = num;
        this.$color = str;
        this.$annotation = i;
        this.$padding = drawableSize;
        this.$content = str2;
        this.$contentScale = contentScale;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope $this$Button = (RowScope) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
        // If the caller's flags don't already cover the RowScope, the composer is asked whether it
        // changed, adding 4 if it did and 2 if not. Drawing is skipped only when the masked flags
        // equal 18 and the composer allows skipping. For example, changed 16 with an unchanged
        // scope gives 18 and skips, while a changed scope gives 20, which masks to 16 and
        // recomposes.
        if ((((changed & 0xe) == 0 ? changed | (composer.changed($this$Button) ? 4 : 2) : changed) & 0x5b) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (this.$icon == null) {
            // Each branch sits in its own replaceable group with a distinct key, so switching
            // between text and image replaces the group rather than reusing the other branch's
            // slots.
            composer.startReplaceableGroup(1680928442);
            Modifier modifier = $this$Button.alignByBaseline(SizeKt.fillMaxWidth$default(SizeKt.wrapContentHeight$default(Modifier.Companion, null, false, 3, null), 0.0f, 1, null));
            // Text without an icon shrinks between 8sp and 60sp to fit in at most two lines.
            AutoSizeTextKt.AutoSizeText(this.$color, modifier, Color.Companion.getWhite(),
                    new FontSizeRange(TextUnitKt.getSp(8), TextUnitKt.getSp(60)), null, FontWeight.Companion.getSemiBold(),
                    null, 0L, null, new TextAlign(3), 0L, 0, false, 2, null, null, composer,
                    0x30180 | this.$annotation >> 15 & 0xe, 3072, 56784);
            composer.endReplaceableGroup();
        } else {
            composer.startReplaceableGroup(1680928878);
            // The image is sized exactly to $padding's width and height, and $content becomes its
            // content description.
            Modifier modifier = SizeKt.size(Modifier.Companion, this.$padding.getWidth(), this.$padding.getHeight());
            ImageKt.Image(PainterResources_androidKt.painterResource(this.$icon, composer, 0), this.$content, modifier, null,
                    this.$contentScale, 0.0f, null, composer,
                    this.$annotation >> 12 & 0xe000 | (8 | this.$annotation >> 15 & 0x70), 104);
            composer.endReplaceableGroup();
        }
        return Unit.INSTANCE;
    }
}
