/*
 * Shows error messages as a SimpleDialog subclass, one at a time per activity. The convenience
 * methods turn resource ids into strings and pass them to showSimple. showSimple supplies a
 * default button text, hands only a non-empty title and message to ErrorDialogBuilder, and shows
 * the result under its own tag. onDelegateInit then injects dependencies when an ActivityComponent
 * can be resolved.
 */
package com.norroria.welreza.client.android.ui.shared.view.dialog;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.di.component.ActivityComponent;

@FragmentWithArgs
public class ErrorDialog extends SimpleDialog {

    /**
     * Built from this class's name, so it differs from SimpleDialog's tag, and an error dialog
     * does not block a simple dialog or the other way round.
     */
    private static final String TAG2 = ErrorDialog.class.getName();

    public static void showSimple(FragmentActivity activity,
                                  CharSequence title,
                                  CharSequence message,
                                  CharSequence positiveText) {
        final FragmentManager fm = activity.getSupportFragmentManager();
        // Only one error dialog at a time: while findFragmentByTag(TAG2) returns a fragment, further calls do
        // nothing.
        if (fm.findFragmentByTag(TAG2) == null) {
            // A null or empty positive text falls back to the ok string, so an error dialog always
            // has a button label.
            if (positiveText == null || positiveText.length() == 0) {
                positiveText = activity.getString(R.string.ok);
            }
            ErrorDialogBuilder errorDialogBuilder = new ErrorDialogBuilder()
                    .setPositiveButtonText(positiveText);
            // An empty title or message leaves its key out of the arguments, so the dialog keeps
            // its own value for that field.
            if (!TextUtils.isEmpty(title)) {
                errorDialogBuilder.setTitle(title);
            }
            if (!TextUtils.isEmpty(message)) {
                errorDialogBuilder.setMessage(message);
            }
            errorDialogBuilder.build().show(fm, TAG2);
        }
    }

    public static void showErrorMessageRes(FragmentActivity activity, int messageResId) {
        showSimple(activity, null, activity.getString(messageResId), null);
    }

    public static void showTitledErrorRes(FragmentActivity activity, int titleResId, int messageResId) {
        // Passing "" here gets the same default ok text as null does in showSimple.
        showSimple(activity, activity.getString(titleResId), activity.getString(messageResId), "");
    }

    public static void showTitledError(FragmentActivity activity, CharSequence title, CharSequence message) {
        showSimple(activity, title, message, null);
    }

    @Override
    public void onDelegateInit() {
        super.onDelegateInit();
        ActivityComponent activityComponent = resolveDependency(ActivityComponent.class);
        // When no ActivityComponent is found, injection is skipped and the injected fields stay
        // unset.
        if (activityComponent != null) {
            activityComponent.injectErrorDialog(this);
        }
    }
}
