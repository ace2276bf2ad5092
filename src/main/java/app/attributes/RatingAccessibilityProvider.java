/*
 * Fills one of two unrelated roles, picked by the constructor. Given a RatingView, it exposes five
 * virtual star nodes for accessibility. It works out each star's bounds from the view's star area,
 * gap and star size, and caches them in starRects for hit testing. Activating a star sets the
 * rating and shows a toast. Given a user-attributes holder and a uuid, it is the sync callback: it
 * logs errors, or replaces the user's stored type-1 attributes with the synced list. The host and
 * subject fields are untyped and cast for each role, so calling a method of the other role fails
 * with a ClassCastException.
 */
package app.attributes;

import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import kotlin.collections.CollectionsKt;

import com.instabug.survey.R;

import core.model.UserAttribute;

import service.ServiceContainer;

import accessibility.AccessibilityNode;

import session.SessionIdProvider;

import anr.report.StarFormatter;
import anr.report.ToastPresenter;

import network.HttpRequest.FeatureSet;

import kotlin.jvm.internal.Intrinsics;

import rating.AccessibilityHelper;
import rating.RatingView;

import kotlin.ranges.IntRange;

import unnamed.BuilderHelpers;

import logging.SdkLogger;

import database.DatabaseProvider;
import database.SqlDatabase;

import attributes.UserAttributesDao;

import repository.UserAttributesHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves either as the accessibility helper of a rating view or as the callback
 * of a user attributes sync, depending on the constructor used.
 */
public final class RatingAccessibilityProvider
        implements FeatureSet, AccessibilityHelper {
    /**
     * The rating view in the accessibility role, or the UserAttributesHolder in the sync role.
     */
    public final Object host;
    /**
     * The RatingView in the accessibility role, or the user's uuid string in the sync role.
     */
    public final Object subject;

    @Override
    public final List getVirtualIds() {
        // Ids run from 1 to 5 inclusive, one per star. The other methods use the same 1-based
        // numbering.
        return CollectionsKt.toList(new IntRange(1, 5));
    }

    @Override
    public final void onInitializeNode(int position, AccessibilityNode info) {
        final Resources res = ((View) host).getResources();
        Intrinsics.checkNotNullExpressionValue(res, "view.resources");
        info.setContentDescription(
                describeStar(res, position));
        final RatingView ratingView = (RatingView) subject;
        int tapPosition;
        // Converts the 1-based id to a 0-based star index; id 3 becomes index 2. Values of 0 or
        // below are left as they are.
        if (position > 0) {
            tapPosition = position - 1;
        } else {
            tapPosition = position;
        }
        final RectF bounds = ratingView.starArea;
        // Stays null when the view has no star area yet, and that null is passed on as the node's
        // bounds.
        Rect virtualBounds = null;
        if (bounds != null) {
            // Each star is offset by one star size plus one gap. With left 10, gap 4, size 20 and
            // id 3, left is 10 + 24 × 2 = 58 and right is 78.
            float gap = bounds.left
            + (ratingView.gap
                    + ratingView.starSize)
                            * tapPosition;
            float top = bounds.top;
            virtualBounds = new Rect();
            virtualBounds.top = (int) top;
            virtualBounds.left = (int) gap;
            virtualBounds.bottom = (int) (top + ratingView.starSize);
            virtualBounds.right = (int) (gap + ratingView.starSize);
            final Rect[] rects = ratingView.starRects;
            // Cached in the 0-based slot for this id so that getVirtualIdAt can hit-test touches
            // against it later.
            rects[position + -1] = virtualBounds;
        }
        info.setBoundsInParent(virtualBounds);
    }

    @Override
    public final int getVirtualIdAt(float x, float y) {
        final RatingView starContainer = (RatingView) subject;
        int position = 0;
        // Scans the stars in order and returns the first one that holds the point, converted back
        // to a 1-based id. Null slots are skipped, so no hit is found until nodes have been
        // initialized.
        while (position < starContainer.starRects.length) {
            final Rect rect = starContainer.starRects[position];
            if (rect != null
                    && rect.contains(
                            (int) x,
                            (int) y)) {
                return position + 1;
            }
            position++;
        }
        // Signals that no star lies under the point.
        return Integer.MIN_VALUE;
    }

    @Override
    public final View getHostView() {
        return (View) host;
    }

    @Override
    public final void onItemActivated(int position) {
        final RatingView starContainer = (RatingView) subject;
        starContainer.setRating(position, true);
        final Resources res =
                ((View) host).getResources();
        Intrinsics.checkNotNullExpressionValue(res, "view.resources");
        // Shows the same text that accessibility reads for the star.
        ToastPresenter.show(describeStar(res, position));
    }

    /**
     * Builds the star's position, a space, the singular resource for position 1 or the plural one
     * otherwise, and " of 5 ". It then appends StarFormatter's text for whether the star lies
     * within the current rating. With a rating of 4, star 3 counts as selected and star 5 does
     * not.
     */
    public final String describeStar(final Resources res, final int position) {
        final StringBuilder sb = new StringBuilder();
        sb.append(position);
        sb.append(' ');
        final int resId =
                position == 1 ? R.string.ib_star : R.string.ib_stars;
        final String noun = res.getString(resId);
        Intrinsics.checkNotNullExpressionValue(noun, "if (position == 1)\n     \u2026String(R.string.ib_stars)");
        sb.append(noun);
        sb.append(" of 5 ");
        sb.append(
                StarFormatter.describeSelection(
                        res,
                        position
                                <= ((RatingView)
                                                subject)
                                        .getRating()));
        final String description = sb.toString();
        return description;
    }

    /**
     * Sync-role constructor. AttributeSyncTask stores an instance made this way as its listener.
     */
    public RatingAccessibilityProvider(UserAttributesHolder userAttrHolder, String uuid) {
        host = userAttrHolder;
        subject = uuid;
    }

    /**
     * Accessibility-role constructor; the rating view is both the host view and the source of star
     * geometry.
     */
    public RatingAccessibilityProvider(RatingView ratingView) {
        Intrinsics.checkNotNullParameter(ratingView, "ratingView");
        subject = ratingView;
        host = ratingView;
    }

    @Override
    public final void onError(Object throwable) {
        // Logs the failure message together with the throwable itself.
        final Throwable syncError = (Throwable) throwable;
        SdkLogger.warn(
                "IBG-Core",
                BuilderHelpers.newBuilderWith(
                                "Syncing user attributes got error: ")
                        .append(
                                syncError.getMessage())
                        .toString(),
                syncError);
    }

    @Override
    public final void onSuccess(Object item) {
        final List attributes = (List) item;
        // A null list changes nothing; an empty list still deletes the user's synced rows and
        // inserts none.
        if (attributes != null) {
            final UserAttributesHolder dbHelper =
                    (UserAttributesHolder) host;
            final String uuid = (String) subject;
            dbHelper.getClass();
            // Copies each synced attribute, tagged with this uuid and a type of 1, so that it
            // matches the rows deleted below.
            final List<UserAttribute> attrs = new ArrayList<>();
            for (final UserAttribute attr :
                    (List<UserAttribute>) attributes) {
                final String key = attr.key;
                final String value = attr.value;
                attrs.add(
                        new UserAttribute(key, value, uuid, false, 1));
            }
            ((ServiceContainer) ((UserAttributesHolder) host).container).getClass();
            final String sessionId =
                    SessionIdProvider.getSessionId();
            // Drop the stored attributes of type 1 for this user before inserting the synced ones.
            synchronized (UserAttributesDao.class) {
                // The delete runs under a lock on the DAO class, inside a transaction.
                // endTransaction sits in finally so that a failed delete does not leave the
                // transaction open.
                final SqlDatabase database = DatabaseProvider.getInstance().openDatabase();
                // The user's synced rows, by the uuid they are stored under.
                final String[] whereArgs = {String.valueOf(1), uuid};
                database.beginTransaction();
                try {
                    // The arguments follow the placeholder order: the type first, then the uuid.
                    database.delete(whereArgs, "user_attributes_table", "type = ? AND uuid =?");
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                    synchronized (database) {}
                }
            }
            ((ServiceContainer) ((UserAttributesHolder) host).container).getClass();
            // The insert comes after the delete and outside its lock, so the new list takes the
            // place of the old synced rows.
            UserAttributesDao.insertAll(
                    attrs);
        }
    }
}
