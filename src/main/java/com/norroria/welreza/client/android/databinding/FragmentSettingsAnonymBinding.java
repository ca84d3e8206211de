/*
 * Wraps the view tree of the fragment_settings_anonym layout and exposes ten of its child views as
 * typed final fields, so callers need no lookups of their own. inflate builds the tree from the
 * layout resource and passes its root to bind, and bind also works on a tree inflated elsewhere.
 * bind looks up each child under the root and stops at the first id it cannot find, throwing with
 * that id's resource name, so an instance exists only when every child was found. The root must be
 * a NestedScrollView, because bind casts it to that type.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

import ru.welreza.mobileapp.widget.Cell;
import ru.welreza.mobileapp.widget.SwitchItemView;

public final class FragmentSettingsAnonymBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, already narrowed from View to
     * NestedScrollView.
     */
    @NonNull
    private final NestedScrollView root;

    @NonNull
    public final Cell colorTheme;

    @NonNull
    public final SwitchItemView geofencePushAnonymSwitch;

    @NonNull
    public final SwitchItemView isPushEnabled;

    @NonNull
    public final SwitchItemView ralveNoBannerSwitch;

    /**
     * Declared as a plain View, so only base View methods are available on it without a cast.
     */
    @NonNull
    public final View ralveNoSettingDivider;

    @NonNull
    public final AppCompatTextView ralveNoSettingTitle;

    @NonNull
    public final AppCompatTextView signInBtn;

    @NonNull
    public final Cell silentMode;

    @NonNull
    public final SwitchItemView soundPushSwitch;

    @NonNull
    public final Cell systemSettings;

    /**
     * Private, so instances come only from bind, which passes a found, non-null view for every
     * parameter.
     */
    private FragmentSettingsAnonymBinding(@NonNull NestedScrollView root, @NonNull Cell colorTheme,
            @NonNull SwitchItemView geofencePushAnonymSwitch, @NonNull SwitchItemView isPushEnabled,
            @NonNull SwitchItemView ralveNoBannerSwitch, @NonNull View ralveNoSettingDivider,
            @NonNull AppCompatTextView ralveNoSettingTitle, @NonNull AppCompatTextView signInBtn,
            @NonNull Cell silentMode, @NonNull SwitchItemView soundPushSwitch, @NonNull Cell systemSettings) {
        this.root = root;
        this.colorTheme = colorTheme;
        this.geofencePushAnonymSwitch = geofencePushAnonymSwitch;
        this.isPushEnabled = isPushEnabled;
        this.ralveNoBannerSwitch = ralveNoBannerSwitch;
        this.ralveNoSettingDivider = ralveNoSettingDivider;
        this.ralveNoSettingTitle = ralveNoSettingTitle;
        this.signInBtn = signInBtn;
        this.silentMode = silentMode;
        this.soundPushSwitch = soundPushSwitch;
        this.systemSettings = systemSettings;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    /**
     * Inflating with attachToRoot false makes the inflater return the layout's own root rather
     * than parent, while a non-null parent still supplies layout parameters; attaching by hand
     * afterwards means bind always receives the layout root.
     */
    @NonNull
    public static FragmentSettingsAnonymBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_settings_anonym, parent, false);
        // parent is dereferenced here, so passing true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingsAnonymBinding bind(@NonNull View rootView) {
        // Looks up each required child view in turn; the first missing one is reported.
        int id;
        // Any failed lookup breaks out of this labeled block past the return, with id still
        // holding the id that failed; if signInBtn is missing, for example, id equals
        // R.id.signInBtn and the message names that resource.
        missingId: {
            id = R.id.colorTheme;
            Cell colorTheme = ViewBindings.findChildViewById(rootView, id);
            if (colorTheme == null) {
                break missingId;
            }

            id = R.id.geofencePushAnonymSwitch;
            SwitchItemView geofencePushAnonymSwitch = ViewBindings.findChildViewById(rootView, id);
            if (geofencePushAnonymSwitch == null) {
                break missingId;
            }

            id = R.id.isPushEnabled;
            SwitchItemView isPushEnabled = ViewBindings.findChildViewById(rootView, id);
            if (isPushEnabled == null) {
                break missingId;
            }

            id = R.id.ralveNoBannerSwitch;
            SwitchItemView ralveNoBannerSwitch = ViewBindings.findChildViewById(rootView, id);
            if (ralveNoBannerSwitch == null) {
                break missingId;
            }

            id = R.id.ralveNoSettingDivider;
            View ralveNoSettingDivider = ViewBindings.findChildViewById(rootView, id);
            if (ralveNoSettingDivider == null) {
                break missingId;
            }

            id = R.id.ralveNoSettingTitle;
            AppCompatTextView ralveNoSettingTitle = ViewBindings.findChildViewById(rootView, id);
            if (ralveNoSettingTitle == null) {
                break missingId;
            }

            id = R.id.signInBtn;
            AppCompatTextView signInBtn = ViewBindings.findChildViewById(rootView, id);
            if (signInBtn == null) {
                break missingId;
            }

            id = R.id.silentMode;
            Cell silentMode = ViewBindings.findChildViewById(rootView, id);
            if (silentMode == null) {
                break missingId;
            }

            id = R.id.soundPushSwitch;
            SwitchItemView soundPushSwitch = ViewBindings.findChildViewById(rootView, id);
            if (soundPushSwitch == null) {
                break missingId;
            }

            id = R.id.systemSettings;
            Cell systemSettings = ViewBindings.findChildViewById(rootView, id);
            if (systemSettings == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeed; the cast throws ClassCastException if
            // the layout root is not a NestedScrollView.
            return new FragmentSettingsAnonymBinding((NestedScrollView) rootView, colorTheme,
                    geofencePushAnonymSwitch, isPushEnabled, ralveNoBannerSwitch, ralveNoSettingDivider,
                    ralveNoSettingTitle, signInBtn, silentMode, soundPushSwitch, systemSettings);
        }
        // getResourceName returns the package:type/entry form, so the message ends with something
        // like id/colorTheme prefixed by the package.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
