/*
 * Shows a dialog asking the user to turn on location services, with a negative and a positive
 * button. show reuses a fragment already registered under the class-name tag and displays it only
 * if it is not yet added. The navigator is injected from ActivityComponent in injectDependencies.
 * The positive button uses it to open the GPS settings screen, and the negative button only gets
 * the dialog's default dismissal.
 */
package com.norroria.welreza.client.android.ui.shared.view.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.view.dialog_fragment.BaseDialogFragment;
import com.norroria.welreza.client.android.di.component.ActivityComponent;
import com.norroria.welreza.client.android.ui.shared.ExternalAppNavigator;
import com.norroria.welreza.client.android.ui.shared.widget.typeface.TypefaceTextView;

import icepick.Icepick;

import javax.inject.Inject;

public final class LocationSettingsFragment extends BaseDialogFragment
        implements DialogInterface.OnClickListener {

    /**
     * This tag lets show find an instance that is already in the FragmentManager.
     */
    private static final String FRAGMENT_TAG = LocationSettingsFragment.class.getName();

    @Inject ExternalAppNavigator mExternalAppNavigator;

    public static void show(@NonNull FragmentManager fragmentManager) {
        LocationSettingsFragment fragment = (LocationSettingsFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) fragment = newInstance();
        // Skips show when the found fragment is already added, so repeated calls still leave a
        // single dialog.
        if (!fragment.isAdded()) fragment.show(fragmentManager, FRAGMENT_TAG);
    }

    @NonNull public static LocationSettingsFragment newInstance() {
        return new LocationSettingsFragment();
    }

    @Override public void injectDependencies() {
        super.injectDependencies();
        getComponent(ActivityComponent.class).inject(this);
    }

    @NonNull
    @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Restores the Icepick-managed state saved in onSaveInstanceState before the dialog is
        // built.
        Icepick.restoreInstanceState(this, savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.RPTheme_Dialog);
        builder.setNegativeButton(R.string.to_cancel, this);
        builder.setPositiveButton(R.string.settings, this);
        // Inflated with a null parent because the view becomes the dialog's custom title rather
        // than part of a layout tree.
        TypefaceTextView title = (TypefaceTextView) inflater.inflate(R.layout.layout_dialog_title, null);
        title.setText(R.string.title_enable_location_services);
        builder.setCustomTitle(title);
        return builder.create();
    }

    @Override public void onSaveInstanceState(@NonNull Bundle outState) {
        Icepick.saveInstanceState(this, outState);
        super.onSaveInstanceState(outState);
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        if (which == AlertDialog.BUTTON_POSITIVE) mExternalAppNavigator.goToGpsSettingsApp();
    }
}
