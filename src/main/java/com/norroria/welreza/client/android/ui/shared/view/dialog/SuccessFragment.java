/*
 * Shows a success message from a string resource with no frame and dismisses itself three seconds
 * after its view is created. The resource id lives in messageRes, which setMessageRes can set
 * before or after the view exists. It is saved in onSaveInstanceState and read back in onCreate.
 * The static show and dismiss find the single instance by its tag.
 */
package com.norroria.welreza.client.android.ui.shared.view.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.norroria.welreza.client.android.R;

import java.util.concurrent.TimeUnit;

import ru.welreza.android.utils.AppUtils;
import ru.welreza.android.utils.SafeRunnable;

public final class SuccessFragment extends DialogFragment {

    private static final String TAG = SuccessFragment.class.getName();
    /**
     * Bundle key that keeps messageRes across recreation.
     */
    private static final String KEY_MESSAGE_RES = "message_res";
    private static final long AUTO_DISMISS_MILLIS = TimeUnit.SECONDS.toMillis(3);

    TextView label;
    private int messageRes;

    /**
     * Kept in a field so that onDismiss can remove the same instance from the handler.
     */
    private final Runnable dismissRunnable = new SafeRunnable() {
        @Override
        protected void runSafely() {
            dismiss();
        }
    };

    public static void show(@StringRes int messageRes, FragmentManager fm) {
        SuccessFragment fragment = (SuccessFragment) fm.findFragmentByTag(TAG);
        // With an instance already present, a second show does nothing and does not change its
        // message.
        if (fragment == null) {
            fragment = new SuccessFragment();
            fragment.setMessageRes(messageRes);
            fragment.show(fm, TAG);
        }
    }

    public static void dismiss(FragmentManager fm) {
        SuccessFragment fragment = (SuccessFragment) fm.findFragmentByTag(TAG);
        if (fragment != null) {
            fragment.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.RPTheme_Dialog_MaxWidth);
        if (savedInstanceState != null) {
            // If the key is absent, the current value is kept as the default.
            messageRes = savedInstanceState.getInt(KEY_MESSAGE_RES, messageRes);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_MESSAGE_RES, messageRes);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_fragment_success, container, false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Removes the pending auto-dismiss so that it does not fire after the dialog has closed.
        AppUtils.getHandler().removeCallbacks(dismissRunnable);
        super.onDismiss(dialog);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        label = view.findViewById(R.id.success_label);
        // 0 means no resource was set, and the layout's own text stays.
        if (messageRes != 0) {
            label.setText(messageRes);
        }
        // The auto-dismiss is scheduled each time the view is created, including after restore
        // from saved state.
        AppUtils.getHandler().postDelayed(dismissRunnable, AUTO_DISMISS_MILLIS);
    }

    public void setMessageRes(@StringRes int messageRes) {
        this.messageRes = messageRes;
        // Before the view exists label is null, and onViewCreated applies the stored id instead.
        if (label != null) {
            label.setText(messageRes);
        }
    }
}
