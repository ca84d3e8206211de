/*
 * Shows a checkable row made of a check icon, a title and an optional content line, all inflated
 * from one layout and found by their view tags. The constructor applies XML attributes in order:
 * per-instance ids for the three children, then icon and tint, texts, colors and finally the
 * enabled flag. Enabled state and content text together decide what is visible. A disabled widget
 * hides the icon and the content line, while an enabled one shows the content only when it has
 * text.
 */
package com.norroria.welreza.client.android.ui.shared.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norroria.welreza.client.android.R;

import ru.welreza.android.logger.Logger;
import ru.welreza.android.utils.UiUtils;
import ru.welreza.android.utils.extensions.ContextExtensions;

public final class CheckableWidget extends CheckableLayout {

    private static final String TAG = CheckableWidget.class.getName();

    /**
     * Found by the "check_icon" tag, and isCheckIcon matches that same tag, so the tag in the
     * layout must stay in step with both.
     */
    CheckedTextView checkIconView;

    TextView titleView;

    TextView contentView;

    public CheckableWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckableWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The layout is attached to this widget, so the tagged children can be found just below
        // with findViewWithTag.
        LayoutInflater.from(context).inflate(R.layout.view_checkable_widget, this);
        checkIconView = findViewWithTag("check_icon");
        titleView = findViewWithTag("check_title");
        contentView = findViewWithTag("check_content");


        // Without attributes, as when the widget is built in code, the children keep whatever ids,
        // texts and visibility the layout gives them.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CheckableWidget, 0, 0);
            int iconId = ta.getResourceId(R.styleable.CheckableWidget_iconId, NO_ID);
            // Ids come from attributes for each instance rather than from the shared layout. A
            // child left with NO_ID is skipped by Android's view state saving, which is what the
            // warning reports.
            checkIconView.setId(iconId);
            if (iconId == NO_ID) {
                Logger.warn(TAG, () -> "No id for icon view. State might be loss");
            }

            int titleViewId = ta.getResourceId(R.styleable.CheckableWidget_titleId, NO_ID);
            titleView.setId(titleViewId);
            if (titleViewId == NO_ID) {
                Logger.warn(TAG, () -> "No id for title view. State might be loss");
            }

            int contentId = ta.getResourceId(R.styleable.CheckableWidget_contentId, NO_ID);
            contentView.setId(contentId);
            if (contentId == NO_ID) {
                Logger.warn(TAG, () -> "No id for content view. State might be loss");
            }

            // An image of NO_ID leaves the layout's check mark as it is, and the tint is only
            // applied together with an image.
            setIcon(ta.getResourceId(R.styleable.CheckableWidget_image, View.NO_ID),
                    ta.getResourceId(R.styleable.CheckableWidget_imageTint, View.NO_ID));
            setTitleText(ta.getText(R.styleable.CheckableWidget_titleText));
            ColorStateList ics = ta.getColorStateList(R.styleable.CheckableWidget_titleColor);
            if (ics != null) {
                setTitleColor(ics);
            }
            setContentText(ta.getText(R.styleable.CheckableWidget_contentText));
            ics = ta.getColorStateList(R.styleable.CheckableWidget_contentColor);
            if (ics != null) {
                setContentColor(ics);
            }
            // Applied last so that it sees the content text set above and picks the content
            // visibility from it. Defaults to enabled.
            setEnabled(ta.getBoolean(R.styleable.CheckableWidget_enabled, true));

            ta.recycle();
        }
    }

    @Override
    boolean isCheckIcon(View view) {
        Object tag = view.getTag();
        return view instanceof Checkable && tag != null && tag.equals("check_icon");
    }

    public void setIcon(int imageResId, int tintResId) {
        if (NO_ID != imageResId) {
            checkIconView.setCheckMarkDrawable(imageResId);
            if (NO_ID != tintResId) {
                checkIconView.setCheckMarkTintList(ContextExtensions.getColorStateList(getContext(), tintResId));
            }
        }
    }

    @NonNull
    public CharSequence getContentText() {
        return contentView.getText();
    }

    public void setContentColor(@NonNull ColorStateList colors) {
        contentView.setTextColor(colors);
    }

    /**
     * Only null hides the content line; an empty string keeps it visible, whereas setEnabled(true)
     * hides it for empty text too. A later call can also show content on a disabled widget.
     */
    public void setContentText(@Nullable CharSequence text) {
        contentView.setText(text);
        if (text == null) {
            UiUtils.hide(contentView);
        } else {
            UiUtils.show(contentView);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The title stays visible when disabled and only changes its enabled state, so a title
        // color state list can style it; the icon and content are hidden outright.
        titleView.setEnabled(enabled);
        if (enabled) {
            UiUtils.show(checkIconView);
            if (TextUtils.isEmpty(contentView.getText())) {
                UiUtils.hide(contentView);
            } else {
                UiUtils.show(contentView);
            }
        } else {
            UiUtils.hide(checkIconView);
            UiUtils.hide(contentView);
        }
    }

    public void setTitleColor(@NonNull ColorStateList colors) {
        titleView.setTextColor(colors);
    }

    public void setTitleText(@Nullable CharSequence text) {
        titleView.setText(text);
    }
}
