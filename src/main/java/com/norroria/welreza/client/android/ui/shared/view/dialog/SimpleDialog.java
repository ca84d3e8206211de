/*
 * A BaseDialog that shows a title, an optional message and a positive button, one at a time per
 * activity under its tag. showSimple builds the arguments with SimpleDialogBuilder. Its
 * injectArguments later puts the message into message3 through setMessage2, and onAfterViewBind
 * shows or hides the message view depending on whether that text is empty.
 */
package com.norroria.welreza.client.android.ui.shared.view.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.view.dialog_fragment.BaseDialog;

import ru.welreza.android.utils.UiUtils;

@FragmentWithArgs
public class SimpleDialog extends BaseDialog {

    private static final String TAG = SimpleDialog.class.getName();

    TextView messageView;

    /**
     * Set through setMessage2 from the message argument; stays null when no message key was given.
     */
    private CharSequence message3;

    public static void showSimpleRes(FragmentActivity activity,
                                     int title,
                                     int message,
                                     int positiveText) {
        // Each id must name an existing string resource, since getString throws for an unknown id.
        showSimple(activity,
                activity.getString(title),
                activity.getString(message),
                activity.getString(positiveText));
    }

    public static void showSimple(FragmentActivity activity,
                                  CharSequence title,
                                  CharSequence message,
                                  CharSequence positiveText) {
        final FragmentManager fm = activity.getSupportFragmentManager();
        // While a fragment with this tag is in the fragment manager, further calls do nothing.
        if (fm.findFragmentByTag(TAG) == null) {
            SimpleDialogBuilder simpleDialogBuilder = new SimpleDialogBuilder();
            // An empty message leaves its key out, so the message view ends up hidden; title and
            // positive text are stored even when null.
            if (!TextUtils.isEmpty(message)) {
                simpleDialogBuilder.setMessage(message);
            }
            simpleDialogBuilder.setTitle(title)
                    .setPositiveButtonText(positiveText)
                    .build()
                    .show(fm, TAG);
        }
    }

    public void setMessage2(CharSequence message) {
        this.message3 = message;
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.layout_dialog_simple;
    }

    @Override
    public void onAfterViewBind(View v) {
        super.onAfterViewBind(v);
        messageView = v.findViewById(R.id.message);
        // TextUtils.isEmpty treats null and "" alike, so either one hides the view.
        if (!TextUtils.isEmpty(message3)) {
            messageView.setText(message3);
            UiUtils.show(messageView);
        } else {
            UiUtils.hide(messageView);
        }
    }
}
