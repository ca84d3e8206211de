package com.norroria.welreza.client.android.ui.shared.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.norroria.welreza.client.android.R;

public class ProgressFragment extends DialogFragment {

    public static final String TAG = ProgressFragment.class.getName();

    /**
     * Shows at most one progress dialog per FragmentManager. Repeat calls are no-ops while one
     * exists.
     */
    public static void showProgress(FragmentManager fm) {
        final ProgressFragment frag = (ProgressFragment) fm.findFragmentByTag(TAG);
        if (frag == null) {
            try {
                // Added at once, so that a dismissProgress or showProgress right after finds it.
                new ProgressFragment().showNow(fm, TAG);
            } catch (IllegalStateException e) {
                // fm is running its transactions or lifecycle callbacks (a screen's onResume
                // replay): the dialog is added with them instead.
                new ProgressFragment().show(fm, TAG);
            }
        }
    }

    /**
     * Safe to call when nothing is showing.
     */
    public static void dismissProgress(FragmentManager fm) {
        final ProgressFragment frag = (ProgressFragment) fm.findFragmentByTag(TAG);
        if (frag != null) {
            frag.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The user cannot cancel it, so dismissProgress is the only way it goes away.
        setCancelable(false);
        setStyle(STYLE_NO_FRAME, R.style.RPTheme_Dialog_Transparent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_fragment_progress_bar, container, false);
    }
}
