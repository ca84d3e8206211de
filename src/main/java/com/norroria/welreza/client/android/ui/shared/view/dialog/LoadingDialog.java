package com.norroria.welreza.client.android.ui.shared.view.dialog;

import androidx.fragment.app.FragmentManager;

/**
 * The blocking progress dialog under the name the sign-in and profile screens use: one per
 * FragmentManager, shown and dismissed through ProgressFragment.
 */
public final class LoadingDialog {

    private LoadingDialog() {
    }

    public static void show(FragmentManager fm) {
        ProgressFragment.showProgress(fm);
    }

    public static void dismiss(FragmentManager fm) {
        ProgressFragment.dismissProgress(fm);
    }

    public static void hide(FragmentManager fm) {
        dismiss(fm);
    }
}
