/*
 * Null-tolerant visibility helpers, a fade built on ViewPropertyAnimator, and small screen, touch
 * and compound-drawable helpers. Most plain visibility calls end in setVisible, which maps false
 * to GONE. The animated calls go through animateVisibility, which cancels any running fade before
 * changing visibility and leaves alpha at 1 whenever no fade is running.
 */
package ru.welreza.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Visibility, size and icon helpers for views.
 */
public final class ViewUtils {

    private static final long FADE_DURATION_MS = 200L;

    private ViewUtils() {
    }

    public static void setVisible(View view, boolean visible) {
        // False means GONE, so the view also gives up its layout space.
        if (view != null) view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setVisible(View view) {
        setVisible(view, true);
    }

    public static void show(View view) {
        setVisible(view, true);
    }

    public static void hide(View view) {
        setVisible(view, false);
    }

    public static void setGone(View view) {
        setVisible(view, false);
    }

    public static void setGone(View view, boolean gone) {
        // The flag is inverted: setGone(view, true) hides the view.
        setVisible(view, !gone);
    }

    public static void setInvisible(View view) {
        if (view != null) view.setVisibility(View.INVISIBLE);
    }

    /**
     * INVISIBLE and GONE both count as not visible.
     */
    public static boolean isVisible(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    public static boolean isInvisible(View view) {
        return view != null && view.getVisibility() == View.INVISIBLE;
    }

    /** Fades [view] in or out; without [animate] the change is immediate. [context] is unused. */
    public static void animateVisibility(Context context, final View view, boolean visible, boolean animate) {
        // A view in the middle of a fade-out is still VISIBLE, so showing it lands here. cancel()
        // skips the end action that would set GONE, and alpha goes back to 1.
        if (!animate || isVisible(view) == visible) {
            if (view != null) {
                view.animate().cancel();
                view.setAlpha(1f);
            }
            setVisible(view, visible);
            return;
        }
        view.animate().cancel();
        if (visible) {
            // Alpha is zeroed before VISIBLE so the view does not flash at full opacity for a
            // frame.
            view.setAlpha(0f);
            view.setVisibility(View.VISIBLE);
            view.animate().alpha(1f).setDuration(FADE_DURATION_MS).start();
        } else {
            view.animate().alpha(0f).setDuration(FADE_DURATION_MS)
                    .withEndAction(() -> {
                        // The view stays VISIBLE while it fades and turns GONE only when the fade
                        // ends normally. Restoring alpha lets a later plain setVisible(true) show
                        // it opaque.
                        view.setVisibility(View.GONE);
                        view.setAlpha(1f);
                    })
                    .start();
        }
    }

    public static void setVisibleAnimated(Context context, View view, boolean visible, boolean animate) {
        animateVisibility(context, view, visible, animate);
    }

    public static void changeVisibility(Context context, View view, boolean visible, boolean animate) {
        animateVisibility(context, view, visible, animate);
    }

    /** Hides [hidden] and shows [shown] in its place. */
    public static void swapViews(View hidden, View shown, boolean animate) {
        // Both fades run at the same time, giving a cross-fade. Neither view may be null, since
        // getContext is called on each.
        animateVisibility(hidden.getContext(), hidden, false, animate);
        animateVisibility(shown.getContext(), shown, true, animate);
    }

    /** Shows [shown] and gives [hidden] the visibility [hiddenVisibility]. */
    public static void switchViews(View hidden, View shown, int hiddenVisibility, boolean animate) {
        animateVisibility(shown.getContext(), shown, true, animate);
        // Set at once without animation, so INVISIBLE can keep the hidden view's space.
        hidden.setVisibility(hiddenVisibility);
    }

    public static int dpToPx(float dp) {
        // Uses the system display density, not that of a context. At density 2.75, 16 dp gives 44
        // px, and 1 dp rounds 2.75 up to 3.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isTablet(Context context) {
        // Compares the smallest width in dp with 600, whichever way the screen is turned. A phone
        // whose smallest width is 411 dp gives false.
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** Whether [activity] is still there to show something. */
    public static boolean isAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isInScrollingContainer(View view) {
        ViewParent parent = view.getParent();
        while (parent instanceof ViewGroup) {
            // Returns at the first ancestor that delays pressed state, as scrolling containers do.
            // The walk ends at the first parent that is not a ViewGroup.
            if (((ViewGroup) parent).shouldDelayChildPressedState()) return true;
            parent = parent.getParent();
        }
        return false;
    }

    /** Keeps the parents of [view] from taking its touch events. */
    public static void attemptClaimDrag(View view) {
        ViewParent parent = view.getParent();
        // Only the direct parent is called. ViewGroup passes the request on up the chain, and it
        // lasts for the current gesture.
        if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
    }

    public static void scrollToView(View view, ScrollView scrollView) {
        // Posting waits until after layout, so getTop is final. getTop is measured from the view's
        // own parent.
        scrollView.post(() -> scrollView.smoothScrollTo(0, view.getTop()));
    }

    public static void stopRefreshing(SwipeRefreshLayout layout) {
        if (layout != null) layout.setRefreshing(false);
    }

    public static void setBackground(View view, Drawable background) {
        view.setBackground(background);
    }

    public static void setClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public static void setStartIcon(TextView view, Drawable icon) {
        // Replaces all four relative drawables, so any top, end or bottom drawable is cleared.
        // Start is the left side in LTR and the right side in RTL.
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(view, icon, null, null, null);
    }

    public static void setEndIcon(TextView view, Drawable icon) {
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(view, null, null, icon, null);
    }

    public static Drawable tint(Drawable drawable, int color) {
        return UiUtils.tintDrawable(drawable, color);
    }

    /** Sets [icon], tinted with [color], at the start of [view]. */
    public static void setTintedDrawable(TextView view, Drawable icon, int color) {
        // A null icon clears the start drawable without tinting.
        setStartIcon(view, icon == null ? null : tint(icon, color));
    }
}
