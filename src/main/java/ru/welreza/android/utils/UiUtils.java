/*
 * Static helpers for views: visibility toggles, drawable tinting, dp and sp conversion, scroll
 * visibility checks, soft input mode access and spanning text between delimiters. They act on the
 * objects passed in, so calls belong on the UI thread like the view methods they wrap.
 */
package ru.welreza.android.utils;

import static android.content.res.Configuration.ORIENTATION_LANDSCAPE;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.style.CharacterStyle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.atomic.AtomicInteger;

import ru.welreza.android.utils.extensions.ViewExtensions;

public final class UiUtils {
    private static final AtomicInteger idGenerator = new AtomicInteger(1);

    public static Drawable tintDrawable(Drawable drawable, @ColorInt int tint) {
        // mutate() gives the wrapper its own state, so the tint does not spread to other drawables
        // loaded from the same resource. Callers must use the returned drawable.
        Drawable wrapped = DrawableCompat.wrap(drawable);
        wrapped = wrapped.mutate();
        DrawableCompat.setTint(wrapped, tint);
        return wrapped;
    }

    public static void disallowParentIntercept(View view) {
        // Asks the parent chain to stop intercepting touches for the current gesture; a view with
        // no parent is left alone.
        if (view.getParent() != null)
            view.getParent().requestDisallowInterceptTouchEvent(true);
    }

    public static void setVisibleOrGone(View view, boolean visible) {
        // Returns early when the view is already in the target state, so a running animation is
        // cleared only on a real change. INVISIBLE counts as neither state.
        if (visible && view.getVisibility() == View.VISIBLE || !visible && view.getVisibility() == View.GONE)
            return;
        view.clearAnimation();
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static float dpToPx(Context context, float dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Divides densityDpi by the 160 dpi baseline: at 480 dpi, 16 dp becomes 16 * 3 = 48 px.
        return dp * ((float) displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    public static int getSoftInputMode(FragmentActivity activity) {
        return activity.getWindow().getAttributes().softInputMode;
    }

    public static boolean isPressedStateDelayed(View view) {
        ViewGroup parentView;
        // Climbs the ancestors while they are ViewGroups and returns true as soon as any of them
        // delays the child pressed state.
        for (ViewParent parent = view.getParent(); parent != null && parent instanceof ViewGroup; ) {
            parentView = (ViewGroup) parent;
            if (parentView.shouldDelayChildPressedState())
                return true;
            parent = parentView.getParent();
        }
        return false;
    }

    public static boolean isLandscape(final Context context) {
        return context.getResources().getConfiguration().orientation == ORIENTATION_LANDSCAPE;
    }

    public static boolean isVisibleInGroup(View view, ViewGroup group) {
        Rect scrollBounds = new Rect();
        // getLocalVisibleRect overwrites scrollBounds with the view's visible part and returns
        // true when any of it is visible.
        group.getHitRect(scrollBounds);
        return view.getLocalVisibleRect(scrollBounds);
    }

    public static void scrollToView(final View view, final ViewGroup group) {
        if (!isVisibleInGroup(view, group)) {
            // Posted, so the scroll runs later from the UI thread queue. It sets x to 0 and y to
            // the view's top, which is measured from the view's own parent.
            group.post(new Runnable() {
                @Override
                public void run() {
                    group.scrollTo(0, view.getTop());
                }
            });
        }
    }

    public static void applyBackground(View view, Drawable bg) {
        view.setBackground(bg);
    }

    public static void setSoftInputMode2(FragmentActivity activity, int softInputMode) {
        activity.getWindow().setSoftInputMode(softInputMode);
    }

    public static CharSequence spanBetween(CharSequence text, String delimiter, CharacterStyle... spans) {
        if (text == null) {
            return null;
        }

        final int len = delimiter.length();
        // Finds the first delimited pair: for "Pay *now* please" and "*", startIndex=5 and
        // endIndex=8, so the spans cover "now". Without a closing delimiter, endIndex is -1 and
        // the text is returned unchanged.
        final int startIndex = text.toString().indexOf(delimiter) + len;
        final int endIndex = text.toString().indexOf(delimiter, startIndex);

        if (startIndex > -1 && endIndex > -1) {
            final SpannableStringBuilder string = new SpannableStringBuilder(text);

            for (CharacterStyle thisSpan : spans) {
                string.setSpan(thisSpan, startIndex, endIndex, 0);
            }

            // The closing delimiter is deleted first so startIndex stays valid. The builder shifts
            // the spans, and the result reads "Pay now please".
            string.delete(endIndex, endIndex + len);
            string.delete(startIndex - len, startIndex);

            return string;
        } else {
            return text;
        }
    }

    public static void setCompoundDrawablesWithTint(TextView textView, @DrawableRes int left, @DrawableRes int top, @DrawableRes int right, @DrawableRes int bottom, @ColorRes int colorRes) {
        // Uses relative slots, so left and right mean start and end under right-to-left layout. A
        // colorRes of -1 or 0 clears the tint.
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(textView, left, top, right, bottom);
        if (-1 == colorRes || colorRes == 0)
            TextViewCompat.setCompoundDrawableTintList(textView, null);
        else
            TextViewCompat.setCompoundDrawableTintList(textView, ViewExtensions.getColorStateList(textView, colorRes));
    }

    public static void setRightDrawable(TextView view, @DrawableRes int imgId, @ColorRes int colorRes) {
        // Passes 0 for the other slots, which clears any drawables already set there.
        setCompoundDrawablesWithTint(view, 0, 0, imgId, 0, colorRes);
    }

    public static void setEndDrawable(TextView textView, @Nullable Drawable drawable) {
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(textView, null, null, drawable, null);
    }

    public static void setLeftDrawable(TextView view, @DrawableRes int imgId, @ColorRes int colorRes) {
        setCompoundDrawablesWithTint(view, imgId, 0, 0, 0, colorRes);
    }

    public static void setTopDrawable(TextView view, @DrawableRes int imgId, @ColorRes int colorRes) {
        setCompoundDrawablesWithTint(view, 0, imgId, 0, 0, colorRes);
    }

    public static float spToPx(Context context, float sp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // scaledDensity includes the user's font scale: at density 3.0 and font scale 1.1, 10 sp
        // is 33 px.
        return sp * displayMetrics.scaledDensity;
    }

    public static void hide(View view) {
        // Writes the visibility only on a change; unlike setVisibleOrGone, it leaves animations
        // running.
        if (view.getVisibility() != View.GONE) {
            view.setVisibility(View.GONE);
        }
    }

    public static void show(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
