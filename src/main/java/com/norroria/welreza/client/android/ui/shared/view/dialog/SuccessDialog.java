/*
 * A small dialog that shows a success message and dismisses itself after three seconds. show adds
 * one under its tag unless one is already present. onCreateDialog reads the message argument,
 * schedules dismissRunnable and builds an AlertDialog around the success layout. onDismiss removes
 * the pending runnable.
 */
package com.norroria.welreza.client.android.ui.shared.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.hannesdorfmann.fragmentargs.FragmentArgs;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.norroria.welreza.client.android.R;

import java.util.concurrent.TimeUnit;

import ru.welreza.android.utils.AppUtils;
import ru.welreza.android.utils.SafeRunnable;

@FragmentWithArgs
public final class SuccessDialog extends DialogFragment {

    private static final String TAG = SuccessDialog.class.getName();

    /**
     * 3 seconds, that is 3000 ms.
     */
    private static final long AUTO_DISMISS_MILLIS = TimeUnit.SECONDS.toMillis(3);

    /**
     * Kept in a field so that onDismiss can remove this same instance from the queue.
     */
    private final Runnable dismissRunnable = new SafeRunnable() {
        @Override
        protected void runSafely() {
            dismiss();
        }
    };

    @Arg
    CharSequence message;

    TextView label;

    public static void show(FragmentActivity activity, CharSequence messageRes) {
        FragmentManager fm = activity.getSupportFragmentManager();
        SuccessDialog dialog = (SuccessDialog) fm.findFragmentByTag(TAG);
        // If a dialog with this tag already exists, the call does nothing and the existing message
        // is kept.
        if (dialog == null) {
            SuccessDialogBuilder builder = new SuccessDialogBuilder(messageRes);
            SuccessDialog successDialog = builder.build();
            successDialog.show(fm, TAG);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Must run before label.setText(message); until it runs, message is still null.
        FragmentArgs.inject(this);
        // The timer is posted only on first creation; a dialog recreated from saved state gets no
        // new auto-dismiss.
        if (savedInstanceState == null) {
            AppUtils.postDelayed(dismissRunnable, AUTO_DISMISS_MILLIS);
        }

        AlertDialog.Builder builder =
                new AlertDialog.Builder(getContext(), R.style.RPTheme_Dialog_MaxWidth);
        @SuppressLint("InflateParams") View layoutView =
                View.inflate(getContext(), R.layout.dialog_fragment_success, null);
        label = layoutView.findViewById(R.id.success_label);
        label.setText(message);

        return builder
                .setView(layoutView)
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Removing the pending runnable stops a later dismiss call on a dialog that is already
        // closed.
        AppUtils.removeCallbacks(dismissRunnable);
        super.onDismiss(dialog);
    }
}
