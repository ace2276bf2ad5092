/*
 * Supplies a default kotlinx.serialization encoder, plus unrelated static helpers for point
 * geometry and for opening the app's store listing. Each xxxElement method first calls
 * encodeElement, a hook that does nothing by default, and then the matching single-value method,
 * so a subclass sees a flat stream of values. Value methods left concrete here route to
 * encodeValue, which throws SerializationException, so a subclass must override them or
 * encodeValue. Only the short, byte, int and long writes are abstract. beginStructure returns this
 * encoder and endStructure does nothing, so nesting leaves no boundaries in the output unless a
 * subclass overrides them.
 */
package survey.review;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.net.Uri;

import appinfo.AppVersion;

import kotlinx.serialization.SerializationStrategy;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;

import logging.SdkLogger;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import unnamed.BuilderHelpers;

public abstract class BaseEncoder implements Encoder, CompositeEncoder {
    // Distance from point to the line running through lineStart and lineEnd
    public static double pointLineDistance(PointF lineStart, PointF lineEnd, PointF point) {
        double[] start = {(double) lineStart.x, (double) lineStart.y};
        double[] end = {(double) lineEnd.x, (double) lineEnd.y};
        double px = (double) point.x;
        double py = (double) point.y;
        double x2 = end[0];
        double x1 = start[0];
        double y2 = end[1];
        double y1 = start[1];
        double dx = x1 - x2;
        double dy = y1 - y2;
        // Uses the cross-product form |(py−y1)(x2−x1) − (y2−y1)(px−x1)| divided by the length
        // between the two line points; dx and dy are reversed but only squared, so their sign does
        // not matter. Example: line (0,0)–(4,0) and point (1,3) give |3·4 − 0·1| / 4 = 3. The line
        // is unbounded, so a point beyond an endpoint is measured to its extension, and coinciding
        // endpoints give 0/0, which is NaN.
        return Math.abs((((py - y1) * (x2 - x1)) - ((y2 - y1) * (px - x1))) / Math.sqrt((dy * dy) + (dx * dx)));
    }

    /**
     * Returns a new point that lies distance away from origin at the given angle, leaving origin
     * unchanged; movePointAtAngle does the math.
     */
    public static PointF pointAtAngle(float distance, float degrees, PointF origin) {
        PointF result = new PointF();
        movePointAtAngle(distance, degrees, origin, result);
        return result;
    }

    /**
     * Returns a new PointF and leaves both inputs unchanged; for example (0,0) and (4,2) give
     * (2,1).
     */
    public static PointF midpoint(PointF first, PointF second) {
        PointF result = new PointF();
        result.x = (first.x + second.x) / 2.0f;
        result.y = (first.y + second.y) / 2.0f;
        return result;
    }

    // Rotates point in place around (centerX, centerY)
    public static void rotatePoint(float centerX, float centerY, float degrees, PointF point) {
        // Rotates the offset from the center with x' = dx·cos − dy·sin and y' = dy·cos + dx·sin,
        // then shifts it back. Example: center (0,0), 90° and point (1,0) give about (0,1); cos
        // 90° is not exactly zero in floating point, so the result keeps a tiny residue instead of
        // an exact 0.
        double radians = degrees * Math.PI / 180.0;
        double sin = Math.sin(radians);
        double cos = Math.cos(radians);
        float offsetX = point.x - centerX;
        float offsetY = point.y - centerY;
        double dx = (double) offsetX;
        double dy = (double) offsetY;
        point.x = ((float) ((dx * cos) - (dy * sin))) + centerX;
        point.y = ((float) ((dy * cos) + (dx * sin))) + centerY;
    }

    /**
     * Writes origin plus distance·(cos θ, sin θ) into out, after converting θ from degrees to
     * radians. Example: distance 10 at 90° from (0,0) gives about (0,10). Each field of origin is
     * read before the matching field of out is written, so out may be the same object as origin.
     */
    public static void movePointAtAngle(float distance, float degrees, PointF origin, PointF out) {
        double length = (double) distance;
        double radians = degrees * Math.PI / 180.0;
        out.x = ((float) (Math.cos(radians) * length)) + origin.x;
        out.y = ((float) (Math.sin(radians) * length)) + origin.y;
    }

    public static void drawLine(Canvas canvas, PointF start, PointF end, Paint paint) {
        canvas.drawLine(start.x, start.y, end.x, end.y, paint);
    }

    /**
     * Opens the listing through the market: scheme first, and if no activity handles that scheme,
     * retries with the web listing address. Only ActivityNotFoundException triggers the fallback,
     * so any other exception from the first attempt reaches the caller. Any exception from the
     * fallback is logged and swallowed.
     */
    public static void openStorePage(Context context) {
        Uri parse = Uri.parse(BuilderHelpers.newBuilderWith("market://details?id=").append(AppVersion.getPackageName(context)).toString());
        Intent intent = new Intent("android.intent.action.VIEW", parse);
        intent.addFlags(1208483840);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException notFound) {
            try {
                Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + AppVersion.getPackageName(context)));
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent2);
            } catch (Exception e) {
                SdkLogger.logError("IBG-Surveys", BuilderHelpers.newBuilderWith("Error: ").append(e.getMessage()).append(" while rating app").toString());
            }
        }
    }

    /**
     * Passes the element index, boxed as an Integer, to encodeValue, so encoding an enum throws
     * unless a subclass overrides this method or encodeValue.
     */
    @Override
    public void encodeEnum(SerialDescriptor enumDescriptor, int index) {
        Intrinsics.checkNotNullParameter(enumDescriptor, "enumDescriptor");
        encodeValue(index);
    }

    @Override
    public void encodeBooleanElement(SerialDescriptor descriptor, int index, boolean value) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        encodeElement(descriptor, index);
        encodeBoolean(value);
    }

    @Override
    public void encodeCharElement(SerialDescriptor descriptor, int index, char value) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        encodeElement(descriptor, index);
        encodeChar(value);
    }

    @Override
    public void encodeShortElement(SerialDescriptor descriptor, int index, short value) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        encodeElement(descriptor, index);
        encodeShort(value);
    }

    /**
     * Writes an int element; it takes the index first and the descriptor last, but keeps the same
     * encodeElement-then-value order as the other element methods.
     */
    @Override
    public void E(int index, int value, SerialDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        encodeElement(descriptor, index);
        encodeInt(value);
    }

    @Override
    public void encodeString(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        encodeValue(value);
    }

    /**
     * Fallback for the value methods that have no override; it always throws, naming the Kotlin
     * class of the value and of this encoder. encodeString, encodeDouble, encodeBoolean,
     * encodeFloat, encodeChar and encodeEnum all reach it by default.
     */
    public void encodeValue(Object value) {
        Intrinsics.checkNotNullParameter(value, "value");
        throw new SerializationException(BuilderHelpers.newBuilderWith("Non-serializable ").append(Reflection.getOrCreateKotlinClass(value.getClass()))
                .append(" is not supported by ").append(Reflection.getOrCreateKotlinClass(getClass())).append(" encoder").toString());
    }

    /**
     * Writes a string element; the string value is checked for null as well as the descriptor,
     * before encodeElement runs.
     */
    @Override
    public void e(int index, String value, SerialDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        Intrinsics.checkNotNullParameter(value, "value");
        encodeElement(descriptor, index);
        encodeString(value);
    }

    /**
     * value may be null; how null is handled is left to the library's default, which can end in
     * encodeNull, and encodeNull always throws here.
     */
    @Override
    public void encodeNullableSerializableElement(SerialDescriptor descriptor, int index, KSerializer serializer, Object value) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        Intrinsics.checkNotNullParameter(serializer, "serializer");
        encodeElement(descriptor, index);
        Encoder.DefaultImpls.encodeNullableSerializableValue(this, serializer, value);
    }

    @Override
    public boolean g(SerialDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return true;
    }

    /**
     * Throws on every call, so a subclass that needs to write nulls must override this method.
     */
    @Override
    public void encodeNull() {
        throw new SerializationException("'null' is not supported by default");
    }

    @Override
    public void encodeDouble(double value) {
        encodeValue(value);
    }

    @Override
    public void encodeBoolean(boolean value) {
        encodeValue(value);
    }

    @Override
    public void encodeByteElement(SerialDescriptor descriptor, int index, byte value) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        encodeElement(descriptor, index);
        encodeByte(value);
    }

    @Override
    public void encodeLongElement(SerialDescriptor descriptor, int index, long value) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        encodeElement(descriptor, index);
        encodeLong(value);
    }

    @Override
    public void encodeFloat(float value) {
        encodeValue(value);
    }

    /**
     * The serializer walks value and calls back into this encoder's element and value methods, so
     * the output is shaped entirely by those methods.
     */
    @Override
    public void encodeSerializableValue(SerializationStrategy serializer, Object value) {
        Intrinsics.checkNotNullParameter(serializer, "serializer");
        serializer.serialize(this, value);
    }

    /**
     * Delegates to beginStructure, which by default returns this encoder.
     */
    @Override
    public CompositeEncoder q(SerialDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return beginStructure(descriptor);
    }

    /**
     * Passes the element to encodeElement, then encodes the nested value with its own serializer
     * on this same encoder.
     */
    @Override
    public void encodeSerializableElement(SerialDescriptor descriptor, int index, SerializationStrategy serializer, Object value) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        Intrinsics.checkNotNullParameter(serializer, "serializer");
        encodeElement(descriptor, index);
        encodeSerializableValue(serializer, value);
    }

    @Override
    public void encodeChar(char value) {
        encodeValue(value);
    }

    @Override
    public Encoder encodeInlineElement(SerialDescriptor descriptor, int index) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        encodeElement(descriptor, index);
        // Returns the encoder for the element's own descriptor. By default encodeInline returns this
        // encoder.
        return encodeInline(descriptor.getElementDescriptor(index));
    }

    @Override
    public void encodeFloatElement(SerialDescriptor descriptor, int index, float value) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        encodeElement(descriptor, index);
        encodeFloat(value);
    }

    @Override
    public void encodeDoubleElement(SerialDescriptor descriptor, int index, double value) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        encodeElement(descriptor, index);
        encodeDouble(value);
    }

    public abstract List mapList(String key, List values);

    /**
     * Hook called before each element value with its descriptor and index; by default it ignores
     * both, so element names and positions reach the output only if a subclass overrides it.
     */
    public void encodeElement(SerialDescriptor descriptor, int index) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
    }

    @Override
    public CompositeEncoder beginStructure(SerialDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        // Nested structures share this encoder, and endStructure, which ends them, does nothing.
        return this;
    }

    /**
     * Does nothing, to match beginStructure returning this; a subclass that writes an opening in
     * beginStructure must also override this method to close it.
     */
    @Override
    public void endStructure(SerialDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
    }

    /**
     * Short, byte, int and long writes are the only value methods with no default, so every
     * concrete subclass must supply them.
     */
    @Override
    public abstract void encodeShort(short value);

    @Override
    public abstract void encodeByte(byte value);

    /**
     * Does nothing, so a non-null value of a nullable type is written with no marker before it.
     */
    @Override
    public void encodeNotNullMark() {
    }

    /**
     * Returns this, so an inline value is written through the same methods as its underlying
     * value.
     */
    @Override
    public Encoder encodeInline(SerialDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return this;
    }

    @Override
    public abstract void encodeInt(int value);

    @Override
    public abstract void encodeLong(long value);
}
