/*
 * Gathers static helpers for Compose layout, color conversion, coroutines, drawables and byte
 * buffers. The color path runs through toSrgb, which calls isSameColorSpace, computeTransform and
 * the 3x3 helpers; these treat a float[9] as a column-major matrix, so the entry at row r, column
 * c sits at index c*3+r. launchWithDefaults and asyncWithDefaults resolve bit-mask defaults before
 * building a coroutine, runBlockingCoroutine parks the calling thread until its coroutine
 * completes, and withCoroutineContext picks one of three ways to run a block in a merged context.
 * The remaining helpers stand alone.
 */
package app.render;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.ui.graphics.colorspace.Adaptation;
import androidx.compose.ui.graphics.colorspace.ColorModel;
import androidx.compose.ui.graphics.colorspace.ColorSpace;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.Connector;
import androidx.compose.ui.graphics.colorspace.Illuminant;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.graphics.colorspace.WhitePoint;
import androidx.compose.ui.layout.AlignmentLine;
import androidx.compose.ui.layout.HorizontalAlignmentLine;
import androidx.compose.ui.unit.IntOffset;
import androidx.core.graphics.drawable.DrawableCompat;

import com.ralviza.fenrotix.R;

import kotlinx.coroutines.internal.ScopeCoroutine;

import io.ktor.utils.io.core.InsufficientSpaceException;
import io.ktor.utils.io.core.Buffer;

import java.nio.ByteBuffer;
import java.util.concurrent.locks.LockSupport;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.FloatCompanionObject;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.node.LookaheadCapablePlaceable;

import kotlin.jvm.functions.Function2;

import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorConvertersKt;
import androidx.compose.animation.core.AnimationState;
import androidx.compose.animation.core.AnimationVector1D;

import io.ktor.utils.io.bits.MemoryJvmKt;

import ui.button.Button2;

import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineContextKt;
import zp.b0_2;
import kotlinx.coroutines.StandaloneCoroutine;
import kotlinx.coroutines.ThreadLocalEventLoop;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.UndispatchedCoroutine;
import kotlinx.coroutines.DeferredCoroutine;
import kotlinx.coroutines.DispatchedCoroutine;
import kotlinx.coroutines.LazyDeferredCoroutine;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.LazyStandaloneCoroutine;
import kotlinx.coroutines.CompletedExceptionally;
import zp.y0_2;
import kotlinx.coroutines.BlockingCoroutine;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.EventLoop;
import kotlinx.coroutines.JobSupportKt;
import kotlinx.coroutines.internal.DispatchedContinuationKt;
import kotlinx.coroutines.internal.ThreadContextKt;
import kotlinx.coroutines.intrinsics.UndispatchedKt;

import okio.SegmentedByteString;

public final class ViewUtils {
    public static volatile ho.e_2 defaultDispatcher;
    public static volatile ho.e_2 ioDispatcher;

    /**
     * Builds a float AnimationState from initialValue and a one-dimensional velocity vector
     * holding initialVelocity; both time arguments are Long.MIN_VALUE and the running flag starts
     * false.
     */
    public static AnimationState createSizeSpec(float initialValue, float initialVelocity) {
        return new AnimationState<>(VectorConvertersKt.getVectorConverter(FloatCompanionObject.INSTANCE), Float.valueOf(initialValue), new AnimationVector1D(initialVelocity), Long.MIN_VALUE, Long.MIN_VALUE, false);
    }

    /**
     * Returns the alignment line's position, or Integer.MIN_VALUE when none is found. A line
     * already present in node's measure result is read from there, and a cached entry that maps to
     * null also gives Integer.MIN_VALUE. Otherwise the child's own value is fetched, and only a
     * value other than Integer.MIN_VALUE leads to node.replace$ui_release() and to adding an
     * offset taken from child.b1().
     */
    public static final int calculateAlignmentLine(LookaheadCapablePlaceable node, AlignmentLine alignmentLine) {
        LookaheadCapablePlaceable child = node.getChild();
        // A node without a child fails at once with IllegalStateException instead of returning
        // Integer.MIN_VALUE.
        if (child == null) {
            String message = "Child of " + node + " cannot be null when calculating alignment line";
            throw new IllegalStateException(message.toString());
        }
        boolean hasCachedLine = node.getMeasureResult$ui_release().getAlignmentLines().containsKey(alignmentLine);
        int position = Integer.MIN_VALUE;
        if (hasCachedLine) {
            Integer cachedPosition = (Integer) node.getMeasureResult$ui_release().getAlignmentLines().get(alignmentLine);
            if (cachedPosition != null) {
                position = cachedPosition;
            }
        } else {
            int measured = child.get(alignmentLine);
            if (measured != Integer.MIN_VALUE) {
                // Both flags are raised only around node.replace$ui_release() and lowered right after it.
                child.setShallowPlacing$ui_release(true);
                node.setPlacingForAlignment$ui_release(true);
                node.replace$ui_release();
                child.setShallowPlacing$ui_release(false);
                node.setPlacingForAlignment$ui_release(false);
                int offset;
                // A HorizontalAlignmentLine takes its offset through IntOffset.c; any other line
                // takes the upper half of the packed long.
                if (alignmentLine instanceof HorizontalAlignmentLine) {
                    offset = IntOffset.c(child.b1());
                } else {
                    long packedPosition = child.b1();
                    int offsetConstant = IntOffset.c;
                    // The high 32 bits of the packed position
                    offset = (int) (packedPosition >> 32);
                }
                // E.g. a measured value of 12 and an offset of 30 give a position of 42.
                position = offset + measured;
            }
        }
        return position;
    }

    /**
     * Prefers the icon's accessibility text. Falls back to button.title when there is no icon, the
     * text is null, or StringsKt.isBlank holds for it, so the result is null if the title is.
     */
    public static final String resolveTitle(Button2 button) {
        Intrinsics.checkNotNullParameter(button, "<this>");
        Button2.Icon icon = button.icon;
        String label;
        if (icon != null) {
            label = icon.getAccessibilityText();
            if (label != null) {
                if (StringsKt.isBlank(label)) {
                    label = null;
                }
                if (label != null) {
                    return label;
                }
            }
        }
        label = button.title;
        return label;
    }

    /**
     * Only spaces whose model equals ColorModel.Rgb are cast to Rgb. Any other input, or one whose
     * white point already matches within 0.001, comes back as the same instance.
     */
    public static ColorSpace toSrgb(ColorSpace colorSpace) {
        // The target white point is always D50 and the adaptation is always Bradford, whatever the
        // input space.
        WhitePoint whitePoint = Illuminant.INSTANCE.getD50();
        Adaptation adaptation = Adaptation.Companion.getBradford();
        Intrinsics.checkNotNullParameter(colorSpace, "<this>");
        if (ColorModel.a(colorSpace.b, ColorModel.a)) {
            Rgb rgb = (Rgb) colorSpace;
            if (!isSameColorSpace(rgb.getWhitePoint(), whitePoint)) {
                float[] whitePointXyz = whitePoint.toXyz$ui_graphics_release();
                // The new transform is the Bradford adaptation from the space's own white point to
                // D50, multiplied on the left of the space's existing transform, so the old
                // transform is applied first and the adaptation second.
                float[] transform = multiplyMatrices3x3(computeTransform(adaptation.getTransform$ui_graphics_release(), rgb.getWhitePoint().toXyz$ui_graphics_release(), whitePointXyz), rgb.getTransform$ui_graphics_release());
                // Name, primaries, transfer functions, transfer parameters and the range of
                // component 0 are carried over; only the white point and the transform change.
                colorSpace = new Rgb(rgb.getName(), rgb.getPrimaries$ui_graphics_release(), whitePoint, transform, rgb.getOetfOrig$ui_graphics_release(), rgb.getEotfOrig$ui_graphics_release(), rgb.getMinValue(0), rgb.getMaxValue(0), rgb.getTransferParameters(), -1);
            }
        }
        return colorSpace;
    }

    /**
     * Bit 0 of defaultMask swaps in EmptyCoroutineContext.INSTANCE as the context and bit 1 forces start 1. So mask 3
     * uses both defaults, and mask 0 uses the arguments as given.
     */
    public static DeferredCoroutine asyncWithDefaults(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int defaultMask) {
        if ((defaultMask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((defaultMask & 2) != 0) {
            start = 1;
        }
        // The scope's context is merged with context before either branch runs, so both coroutine
        // kinds get the same combined context.
        CoroutineContext newContext = CoroutineContextKt.newCoroutineContext(scope, context);
        DeferredCoroutine deferred;
        // Start mode 2 needs the LazyDeferredCoroutine variant; every other mode uses DeferredCoroutine created with true.
        if (start == 2) {
            deferred = new LazyDeferredCoroutine<>(newContext, block);
        } else {
            deferred = new DeferredCoroutine<>(newContext, true);
        }
        deferred.T0(start, deferred, block);
        return deferred;
    }

    /**
     * Both white-point arrays are overwritten in place by matrix before the ratios are taken, so
     * callers lose their original values; matrix itself is left unchanged. The result is
     * inverse(matrix) · diag(dst/src) · matrix. E.g. with the identity matrix, a source of (2, 1,
     * 1) and a destination of (1, 1, 2) give ratios (0.5, 1, 2), and the result is the diagonal
     * matrix with those entries. A zero source component makes its ratio infinite or NaN instead
     * of throwing.
     */
    public static final float[] computeTransform(float[] matrix, float[] srcWhitePoint, float[] dstWhitePoint) {
        Intrinsics.checkNotNullParameter(matrix, "matrix");
        multiplyVectorInPlace(matrix, srcWhitePoint);
        multiplyVectorInPlace(matrix, dstWhitePoint);
        float[] ratios = {dstWhitePoint[0] / srcWhitePoint[0], dstWhitePoint[1] / srcWhitePoint[1], dstWhitePoint[2] / srcWhitePoint[2]};
        return multiplyMatrices3x3(invert3x3(matrix), multiplyDiagonal(ratios, matrix));
    }

    /**
     * Only x and y are compared, each within an exclusive 0.001, e.g. 0.3127 and 0.3130
     * count as equal. A NaN field never matches unless both references are the same object.
     */
    public static final boolean isSameColorSpace(WhitePoint first, WhitePoint second) {
        Intrinsics.checkNotNullParameter(first, "a");
        Intrinsics.checkNotNullParameter(second, "b");
        boolean same = true;
        if (first == second) {
            return true;
        }
        return !(Math.abs(first.getX() - second.getX()) < 0.001F) || !(Math.abs(first.getY() - second.getY()) < 0.001F) ? false : same;
    }

    /**
     * Bit 0 of defaultMask replaces destination with ColorSpaces.Srgb. The same instance at both ends gets
     * the identity connector, two spaces with model ColorModel.Rgb get the Rgb connector, and anything else gets the
     * general one.
     */
    public static Connector connectWithDefaults(ColorSpace source, ColorSpace destination, int defaultMask) {
        if ((defaultMask & 1) != 0) {
            destination = ColorSpaces.INSTANCE.getSrgb();
        }
        Intrinsics.checkNotNullParameter(source, "$this$connect");
        Intrinsics.checkNotNullParameter(destination, "destination");
        Connector connector;
        if (source == destination) {
            connector = Connector.Companion.identity$ui_graphics_release(source);
        } else {
            long sourceModel = source.b;
            long rgbModel = ColorModel.a;
            connector = ColorModel.a(sourceModel, rgbModel) && ColorModel.a(destination.b, rgbModel) ? new Connector.RgbConnector((Rgb) source, (Rgb) destination, 0)
                    : new Connector(source, destination, 0);
        }
        return connector;
    }

    /**
     * value goes through the converter's convertToVector function, and the resulting vector is
     * passed to AnimationVectors.copy.
     */
    public static final AnimationVector toVector(TwoWayConverter converter, Object value) {
        Intrinsics.checkNotNullParameter(converter, "<this>");
        return AnimationVectors.copy((AnimationVector) converter.getConvertToVector().invoke(value));
    }

    // Inverts a 3x3 matrix using its cofactors.
    public static final float[] invert3x3(float[] m) {
        Intrinsics.checkNotNullParameter(m, "m");
        // The local names follow row and column, so m01 is row 0, column 1, read from index 3
        // because storage is column-major.
        float m00 = m[0];
        float m01 = m[3];
        float m02 = m[6];
        float m10 = m[1];
        float m11 = m[4];
        float m12 = m[7];
        float m20 = m[2];
        float m21 = m[5];
        float m22 = m[8];
        float cofactor0 = m11 * m22 - m12 * m21;
        float cofactor1 = m12 * m20 - m10 * m22;
        float cofactor2 = m10 * m21 - m11 * m20;
        // The determinant is expanded along the first row with the three cofactors just computed.
        // A singular matrix gives 0 here, and the float divisions below then yield Infinity or NaN
        // entries instead of an exception.
        float determinant = m02 * cofactor2 + (m01 * cofactor1 + m00 * cofactor0);
        // Each entry is a cofactor divided by the determinant, stored transposed so the adjugate
        // comes out as the inverse; the array is sized from m.length, but only indices 0 to 8 are
        // written.
        float[] inverse = new float[m.length];
        inverse[0] = cofactor0 / determinant;
        inverse[1] = cofactor1 / determinant;
        inverse[2] = cofactor2 / determinant;
        inverse[3] = (m02 * m21 - m01 * m22) / determinant;
        inverse[4] = (m22 * m00 - m02 * m20) / determinant;
        inverse[5] = (m20 * m01 - m21 * m00) / determinant;
        inverse[6] = (m01 * m12 - m02 * m11) / determinant;
        inverse[7] = (m02 * m10 - m12 * m00) / determinant;
        inverse[8] = (m00 * m11 - m01 * m10) / determinant;
        return inverse;
    }

    /**
     * Works like asyncWithDefaults but yields a StandaloneCoroutine: start 2 picks
     * LazyStandaloneCoroutine, and any other value picks StandaloneCoroutine built with true. The
     * job is passed to T0 along with start and block, and then returned.
     */
    public static final StandaloneCoroutine launchCoroutine(CoroutineScope scope, CoroutineContext context, int start, Function2 block) {
        CoroutineContext newContext = CoroutineContextKt.newCoroutineContext(scope, context);
        StandaloneCoroutine job;
        if (start == 2) {
            job = new LazyStandaloneCoroutine(newContext, block);
        } else {
            job = new StandaloneCoroutine(newContext, true);
        }
        job.T0(start, job, block);
        return job;
    }

    /**
     * Bit 0 of defaultMask swaps context for EmptyCoroutineContext.INSTANCE and bit 1 forces start
     * 1, as in asyncWithDefaults; e.g. mask 2 keeps context but uses start 1.
     */
    public static StandaloneCoroutine launchWithDefaults(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int defaultMask) {
        return launchCoroutine(scope, (defaultMask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context, (defaultMask & 2) != 0 ? 1 : start, block);
    }

    /**
     * Returns lhs · rhs as a new column-major array and changes neither input. Each product[c*3+r]
     * is the sum over k of lhs[k*3+r] times rhs[c*3+k], e.g. product[3] = lhs[0]·rhs[3] +
     * lhs[3]·rhs[4] + lhs[6]·rhs[5].
     */
    public static final float[] multiplyMatrices3x3(float[] lhs, float[] rhs) {
        Intrinsics.checkNotNullParameter(lhs, "lhs");
        Intrinsics.checkNotNullParameter(rhs, "rhs");
        float[] product = new float[9];
        float firstTerm0 = lhs[0] * rhs[0];
        float lhs3 = lhs[3];
        float rhs1 = rhs[1];
        float lhs6 = lhs[6];
        float rhs2 = rhs[2];
        product[0] = lhs6 * rhs2 + (lhs3 * rhs1 + firstTerm0);
        float lhs1 = lhs[1];
        float rhs0 = rhs[0];
        float lhs4 = lhs[4];
        float lhs7 = lhs[7];
        product[1] = lhs7 * rhs2 + (rhs1 * lhs4 + lhs1 * rhs0);
        float firstTerm2 = lhs[2] * rhs0;
        float lhs5 = lhs[5];
        float partialSum2 = rhs[1] * lhs5 + firstTerm2;
        float lhs8 = lhs[8];
        product[2] = rhs2 * lhs8 + partialSum2;
        float lhs0 = lhs[0];
        float firstTerm3 = rhs[3] * lhs0;
        float rhs4 = rhs[4];
        float rhs5 = rhs[5];
        product[3] = lhs6 * rhs5 + (lhs3 * rhs4 + firstTerm3);
        float lhs1Again = lhs[1];
        float rhs3 = rhs[3];
        product[4] = lhs7 * rhs5 + (lhs4 * rhs4 + lhs1Again * rhs3);
        float lhs2 = lhs[2];
        product[5] = rhs5 * lhs8 + (lhs5 * rhs[4] + rhs3 * lhs2);
        float firstTerm6 = lhs0 * rhs[6];
        float lhs3Again = lhs[3];
        float rhs7 = rhs[7];
        float rhs8 = rhs[8];
        product[6] = lhs6 * rhs8 + (lhs3Again * rhs7 + firstTerm6);
        float rhs6 = rhs[6];
        product[7] = lhs7 * rhs8 + (lhs[4] * rhs7 + lhs1Again * rhs6);
        product[8] = lhs8 * rhs8 + (lhs[5] * rhs[7] + lhs2 * rhs6);
        return product;
    }

    /**
     * Computes diag(diagonal) · rhs without building the diagonal matrix: each rhs[i] is scaled by
     * diagonal[i % 3], so row r is multiplied by diagonal[r]. diagonal needs at least three
     * entries.
     */
    public static final float[] multiplyDiagonal(float[] diagonal, float[] rhs) {
        Intrinsics.checkNotNullParameter(rhs, "rhs");
        float[] result = new float[9];
        result[0] = diagonal[0] * rhs[0];
        result[1] = diagonal[1] * rhs[1];
        result[2] = diagonal[2] * rhs[2];
        float d0 = diagonal[0];
        result[3] = rhs[3] * d0;
        float d1 = diagonal[1];
        result[4] = rhs[4] * d1;
        float d2 = diagonal[2];
        result[5] = rhs[5] * d2;
        result[6] = d0 * rhs[6];
        result[7] = d1 * rhs[7];
        result[8] = d2 * rhs[8];
        return result;
    }

    // Multiplies the 3x3 matrix lhs by the vector rhs and writes the result back into rhs.
    public static final void multiplyVectorInPlace(float[] lhs, float[] rhs) {
        Intrinsics.checkNotNullParameter(lhs, "lhs");
        Intrinsics.checkNotNullParameter(rhs, "rhs");
        // x, y and z are read before any write because rhs[0] and rhs[1] are overwritten while the
        // later rows still need the old values.
        float x = rhs[0];
        float y = rhs[1];
        float z = rhs[2];
        float row0X = lhs[0] * x;
        float row0XY = lhs[3] * y + row0X;
        rhs[0] = lhs[6] * z + row0XY;
        float row1X = lhs[1] * x;
        float row1XY = lhs[4] * y + row1X;
        rhs[1] = lhs[7] * z + row1XY;
        float row2X = lhs[2] * x;
        float row2XY = lhs[5] * y + row2X;
        rhs[2] = lhs[8] * z + row2XY;
    }

    /**
     * When both width and height are given, draws the drawable into a new ARGB_8888 bitmap of that
     * size and returns it wrapped in a BitmapDrawable built with context's resources; if either is
     * null, the same drawable comes back untouched.
     */
    public static final Drawable rasterizeToSize(Drawable drawable, Context context, Integer width, Integer height) {
        if (width != null && height != null) {
            Bitmap bitmap = Bitmap.createBitmap(width.intValue(), height.intValue(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // setBounds changes the passed drawable itself, so its bounds remain 0, 0, width,
            // height after the call returns.
            drawable.setBounds(0, 0, width.intValue(), height.intValue());
            drawable.draw(canvas);
            drawable = new BitmapDrawable(context.getResources(), bitmap);
        }
        return drawable;
    }

    /**
     * Maps each Button2.Icon subtype to a drawable resource id. Some subtypes share an id:
     * DisplayModeAspectFitIcon and VideoResolutionIcon both end at ic_aspect_fit, and
     * ShowFilterIcon and HideFilterIcon both give ic_filter_24.
     */
    public static final int iconResource(Button2.Icon icon) {
        int resId;
        if (icon instanceof Button2.Icon.CloseIcon) {
            resId = R.drawable.ic_close;
        } else if (icon instanceof Button2.Icon.StickersIcon) {
            resId = R.drawable.ic_edit_stickers_button;
        } else if (icon instanceof Button2.Icon.EditClipIcon) {
            resId = R.drawable.ic_edit;
        } else if (icon instanceof Button2.Icon.ShareIcon) {
            resId = R.drawable.ic_share_light;
        } else if (icon instanceof Button2.Icon.CheckMarkIcon) {
            resId = R.drawable.ic_check_white_26;
        } else if (icon instanceof Button2.Icon.SaveToDeviceIcon) {
            resId = R.drawable.ic_download_black_24;
        } else if (icon instanceof Button2.Icon.DeleteIcon) {
            resId = R.drawable.ic_trash;
        } else if (icon instanceof Button2.Icon.MutedIcon) {
            resId = R.drawable.ic_mute;
        } else if (icon instanceof Button2.Icon.UnmutedIcon) {
            resId = R.drawable.ic_unmute;
        } else {
            // DisplayModeAspectFitIcon skips this whole block and falls through to the
            // ic_aspect_fit assignment below.
            if (!(icon instanceof Button2.Icon.DisplayModeAspectFitIcon)) {
                if (icon instanceof Button2.Icon.DisplayModeAspectFillIcon) {
                    return R.drawable.ic_aspect_fill;
                }
                if (icon instanceof Button2.Icon.SettingsIcon) {
                    return R.drawable.ic_setting_21dp;
                }
                if (icon instanceof Button2.Icon.ShowFilterIcon || icon instanceof Button2.Icon.HideFilterIcon) {
                    return R.drawable.ic_filter_24;
                }
                if (icon instanceof Button2.Icon.SelectClipsIcon) {
                    return R.drawable.ic_select_clips;
                }
                if (icon instanceof Button2.Icon.FavoritedIcon) {
                    return R.drawable.ic_star_filled;
                }
                if (icon instanceof Button2.Icon.NotFavoritedIcon) {
                    return R.drawable.ic_star;
                }
                // VideoResolutionIcon also skips ahead to the ic_aspect_fit assignment.
                if (!(icon instanceof Button2.Icon.VideoResolutionIcon)) {
                    if (icon instanceof Button2.Icon.VideoDurationIcon) {
                        return R.drawable.ic_clip_duration;
                    }
                    // A null icon, or a subtype not listed here, matches no branch and ends in
                    // NoWhenBranchMatchedException.
                    if (!(icon instanceof Button2.Icon.LinkIcon)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    return R.drawable.ic_link_24;
                }
            }
            resId = R.drawable.ic_aspect_fit;
        }
        return resId;
    }

    /**
     * Runs block in a BlockingCoroutine tied to the calling thread and waits for it. The thread
     * alternates between the loop's processNextEvent() and parking until the coroutine completes,
     * then returns the unboxed final state or rethrows its failure's cause. An interrupt cancels
     * the coroutine and throws InterruptedException. Every throwable leaves through sneakyThrow,
     * so checked exceptions pass out undeclared.
     */
    public static final Object runBlockingCoroutine(CoroutineContext context, Function2 block) {
        try {
            Thread thread = Thread.currentThread();
            ContinuationInterceptor.Key interceptorKey = ContinuationInterceptor.Key;
            ContinuationInterceptor interceptor = context.get(interceptorKey);
            EventLoop eventLoop;
            CoroutineContext newContext;
            // With no interceptor, a fresh loop from ThreadLocalEventLoop.eventLoop joins the context. Otherwise
            // eventLoop comes from ThreadLocalEventLoop.currentOrNull() and the context is used as given.
            if (interceptor == null) {
                eventLoop = ThreadLocalEventLoop.INSTANCE.getEventLoop$kotlinx_coroutines_core();
                CoroutineContext contextWithLoop = context.plus(eventLoop);
                newContext = CoroutineContextKt.foldCopies(EmptyCoroutineContext.INSTANCE, contextWithLoop, true);
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                // Dispatchers.Default is added only when the combined context still has no interceptor.
                if (newContext != dispatcher && newContext.get(interceptorKey) == null) {
                    newContext = newContext.plus(dispatcher);
                }
            } else {
                if (interceptor instanceof EventLoop) {
                    EventLoop interceptorLoop = (EventLoop) interceptor;
                }
                eventLoop = ThreadLocalEventLoop.INSTANCE.currentOrNull$kotlinx_coroutines_core();
                newContext = CoroutineContextKt.foldCopies(EmptyCoroutineContext.INSTANCE, context, true);
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                if (newContext != dispatcher && newContext.get(interceptorKey) == null) {
                    newContext = newContext.plus(dispatcher);
                }
            }
            // On the interceptor branch eventLoop can be null, since currentOrNull may find no
            // loop; the wait below then parks with Long.MAX_VALUE.
            BlockingCoroutine coroutine = new BlockingCoroutine<>(newContext, thread, eventLoop);
            coroutine.T0(1, coroutine, block);
            try {
                EventLoop loop = coroutine.eventLoop;
                if (loop != null) {
                    int sharedFlag = y0_2.q;
                    // incrementUseCount(false) here is paired with decrementUseCount(false) in the finally, which also runs when
                    // the wait is interrupted.
                    loop.incrementUseCount(false);
                }
                awaitCompletion: {
                    try {
                        // Park the thread until the coroutine completes or the thread is interrupted.
                        while (!Thread.interrupted()) {
                            EventLoop currentLoop = coroutine.eventLoop;
                            // Parks at most for the loop's processNextEvent() result, or without limit when
                            // there is no loop. Completion is tested after that time is read.
                            long parkNanos = currentLoop != null ? currentLoop.processNextEvent() : Long.MAX_VALUE;
                            if (coroutine.isCompleted()) {
                                break awaitCompletion;
                            }
                            LockSupport.parkNanos(coroutine, parkNanos);
                        }
                        // Reached only when Thread.interrupted() returns true, and that call also
                        // clears the thread's interrupted flag.
                        InterruptedException interrupted = new InterruptedException();
                        coroutine.cancelCoroutine(interrupted);
                        throw interrupted;
                    } finally {
                        EventLoop currentLoop = coroutine.eventLoop;
                        if (currentLoop != null) {
                            int sharedFlag = y0_2.q;
                            currentLoop.decrementUseCount(false);
                        }
                    }
                }
            } catch (Throwable error) {
                throw error;
            }
            // The coroutine's final state is unboxed before the failure check, so a normal result
            // is returned as block produced it.
            Object result = JobSupportKt.unboxState(coroutine.getState$kotlinx_coroutines_core());
            CompletedExceptionally completedExceptionally;
            // A CompletedExceptionally result carries a failure, so its throwable is rethrown instead of being
            // returned.
            if (result instanceof CompletedExceptionally) {
                completedExceptionally = (CompletedExceptionally) result;
            } else {
                completedExceptionally = null;
            }
            if (completedExceptionally != null) {
                throw completedExceptionally.cause;
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Binary search over the segment directory; a miss maps to its insertion point.
    public static final int segmentIndex(SegmentedByteString byteString, int position) {
        Intrinsics.checkNotNullParameter(byteString, "<this>");
        int[] directory = byteString.getDirectory$okio();
        // Searching for position + 1 means a directory entry equal to position + 1 is an exact
        // hit. E.g. with directory [3, 7, 10] and three segments, position 6 gives key 7, which is
        // found at index 1. Position 4 gives key 5, which misses between 3 and 7, ends at index -2
        // and returns ~(-2) = 1.
        int key = position + 1;
        int low = 0;
        int segmentCount = byteString.getSegments$okio().length;
        Intrinsics.checkNotNullParameter(directory, "<this>");
        // The upper bound comes from the segments' length, not the directory's. An empty segments array returns 0.
        int high = segmentCount - 1;
        while (true) {
            int index;
            if (low <= high) {
                // Addition binds before >>>, so this is (low + high) >>> 1; the unsigned shift
                // keeps the midpoint non-negative even if the sum overflows int.
                index = low + high >>> 1;
                int value = directory[index];
                if (value < key) {
                    low = index + 1;
                    continue;
                }
                if (value > key) {
                    high = index - 1;
                    continue;
                }
            } else {
                index = -low - 1;
            }
            return index < 0 ? ~index : index;
        }
    }

    /**
     * A null tintColor leaves the drawable untouched; otherwise a single-color ColorStateList
     * applies that color for every state.
     */
    public static final void applyTint(Drawable drawable, Integer tintColor) {
        if (tintColor != null) {
            DrawableCompat.setTintList(drawable, ColorStateList.valueOf(tintColor.intValue()));
        }
    }

    /**
     * Runs block in the caller's context merged with context. If the merged context is the
     * caller's own context, a ScopeCoroutine starts block undispatched. If only the interceptor is
     * unchanged, block runs undispatched with the thread context switched. If the interceptor
     * changes, block is created as a coroutine and resumed through the new interceptor, and
     * dispatched's result is returned.
     */
    public static final Object withCoroutineContext(Continuation continuation, CoroutineContext context, Function2 block) {
        CoroutineContext oldContext = continuation.getContext();
        CoroutineContext newContext;
        // If the fold over b0_2.m yields false, the contexts are merged with plain plus; otherwise
        // CoroutineContextKt.foldCopies combines them.
        if (!(Boolean) context.fold(Boolean.FALSE, b0_2.m)) {
            newContext = oldContext.plus(context);
        } else {
            newContext = CoroutineContextKt.foldCopies(oldContext, context, false);
        }
        CoroutineChecks.ensureActive(newContext);
        Object result;
        if (newContext == oldContext) {
            ScopeCoroutine scopeCoroutine = new ScopeCoroutine<>(newContext, continuation);
            result = UndispatchedKt.startUndispatchedOrReturn(scopeCoroutine, scopeCoroutine, block);
        } else {
            ContinuationInterceptor.Key interceptorKey = ContinuationInterceptor.Key;
            // Interceptors are compared with equals, so two equal but distinct dispatchers still
            // take the undispatched path.
            if (Intrinsics.areEqual(newContext.get(interceptorKey), oldContext.get(interceptorKey))) {
                UndispatchedCoroutine undispatched = new UndispatchedCoroutine<>(newContext, continuation);
                // The state returned by ThreadContextKt.updateThreadContext is restored in the finally, even when block
                // throws.
                Object previousState = ThreadContextKt.updateThreadContext(newContext, null);
                try {
                    result = UndispatchedKt.startUndispatchedOrReturn(undispatched, undispatched, block);
                } finally {
                    ThreadContextKt.restoreThreadContext(newContext, previousState);
                }
            } else {
                DispatchedCoroutine dispatched = new DispatchedCoroutine<>(newContext, continuation);
                try {
                    DispatchedContinuationKt.resumeCancellableWith(IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, dispatched, dispatched)), Unit.INSTANCE);
                } catch (Throwable error) {
                    // A failure while creating or dispatching is first delivered to dispatched as
                    // a failed result, then rethrown to the caller.
                    dispatched.resumeWith(ResultKt.createFailure(error));
                    throw error;
                }
                result = dispatched.getResult$kotlinx_coroutines_core();
            }
        }
        return result;
    }

    public static final void writeFully(Buffer buffer, ByteBuffer source) {
        try {
            Intrinsics.checkNotNullParameter(buffer, "<this>");
            Intrinsics.checkNotNullParameter(source, "source");
            // Space is checked before copying, so on InsufficientSpaceException nothing is
            // written. E.g. limit 100 and writePosition 90 leave 10 bytes, and 16 remaining bytes throw.
            int remaining = source.remaining();
            ByteBuffer memory = buffer.a;
            int writePosition = buffer.getWritePosition();
            int writeRemaining = buffer.getLimit() - writePosition;
            if (writeRemaining < remaining) {
                throw new InsufficientSpaceException("buffer content", remaining, writeRemaining);
            }
            // commitWritten(remaining) comes after MemoryJvmKt.d is given source, memory and
            // writePosition, and it uses the same count that passed the space check.
            MemoryJvmKt.d(source, memory, writePosition);
            buffer.commitWritten(remaining);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so thrown is rethrown unchanged. At the call sites T
        // is inferred as RuntimeException, and the declared return type lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
