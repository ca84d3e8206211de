/*
 * Binds the fragment_settings_registered layout and exposes sixteen of its child views as typed
 * final fields. inflate builds the tree and passes its root to bind, which resolves each child in
 * a fixed order and returns a binding only when every lookup succeeds. The first id that is not
 * found is turned into a resource name and thrown as a NullPointerException, so no partly filled
 * binding is ever returned. The root is cast to NestedScrollView. Several field names also appear
 * in FragmentSettingsAnonymBinding, but the two classes share only the ViewBinding interface, so
 * code that handles both screens must treat each binding separately.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

import ru.welreza.mobileapp.widget.Cell;
import ru.welreza.mobileapp.widget.SwitchItemView;

public final class FragmentSettingsRegisteredBinding implements ViewBinding {
    /**
     * Private and returned by getRoot, already narrowed to NestedScrollView.
     */
    @NonNull
    private final NestedScrollView root;

    /**
     * A plain View, so only base View methods such as visibility changes apply without a cast.
     */
    @NonNull
    public final View addressDown;

    @NonNull
    public final Cell addresses;

    @NonNull
    public final SwitchItemView autoAddressSwitch;

    @NonNull
    public final SwitchItemView autoNameAddSwitch;

    @NonNull
    public final Cell colorTheme;

    @NonNull
    public final Cell emailType;

    /**
     * Looked up on its own, separately from ezpSwitch, so holding one reference does not give the
     * other.
     */
    @NonNull
    public final LinearLayout ezp;

    @NonNull
    public final SwitchItemView ezpSwitch;

    @NonNull
    public final SwitchItemView geofencePushSwitch;

    @NonNull
    public final SwitchItemView ralveNoBannerSwitch;

    @NonNull
    public final View ralveNoSettingDivider;

    @NonNull
    public final AppCompatTextView ralveNoSettingTitle;

    @NonNull
    public final Cell pushType;

    @NonNull
    public final Cell silentMode;

    @NonNull
    public final SwitchItemView soundPushSwitch;

    @NonNull
    public final Cell systemSettings;

    /**
     * Private, so the only way to get an instance is through bind, which supplies every view after
     * checking it is non-null.
     */
    private FragmentSettingsRegisteredBinding(@NonNull NestedScrollView root, @NonNull View addressDown,
            @NonNull Cell addresses, @NonNull SwitchItemView autoAddressSwitch,
            @NonNull SwitchItemView autoNameAddSwitch, @NonNull Cell colorTheme, @NonNull Cell emailType,
            @NonNull LinearLayout ezp, @NonNull SwitchItemView ezpSwitch,
            @NonNull SwitchItemView geofencePushSwitch, @NonNull SwitchItemView ralveNoBannerSwitch,
            @NonNull View ralveNoSettingDivider, @NonNull AppCompatTextView ralveNoSettingTitle,
            @NonNull Cell pushType, @NonNull Cell silentMode, @NonNull SwitchItemView soundPushSwitch,
            @NonNull Cell systemSettings) {
        this.root = root;
        this.addressDown = addressDown;
        this.addresses = addresses;
        this.autoAddressSwitch = autoAddressSwitch;
        this.autoNameAddSwitch = autoNameAddSwitch;
        this.colorTheme = colorTheme;
        this.emailType = emailType;
        this.ezp = ezp;
        this.ezpSwitch = ezpSwitch;
        this.geofencePushSwitch = geofencePushSwitch;
        this.ralveNoBannerSwitch = ralveNoBannerSwitch;
        this.ralveNoSettingDivider = ralveNoSettingDivider;
        this.ralveNoSettingTitle = ralveNoSettingTitle;
        this.pushType = pushType;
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
     * The layout is inflated without attaching so the returned view is the layout's root, not
     * parent; parent, when given, still supplies layout parameters.
     */
    @NonNull
    public static FragmentSettingsRegisteredBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_settings_registered, parent, false);
        // parent.addView is called directly, so a true flag needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingsRegisteredBinding bind(@NonNull View rootView) {
        // Looks up each required child view in turn; the first missing one is reported.
        int id;
        // Lookups run in field order and the first null breaks out of the labeled block with id
        // unchanged; if both addressDown and pushType are missing, only addressDown is reported,
        // because it is checked first.
        missingId: {
            id = R.id.addressDown;
            // findChildViewById is generic, so a view of a different class under this id fails
            // with ClassCastException at the assignment instead of reaching the missing-view
            // branch.
            View addressDown = ViewBindings.findChildViewById(rootView, id);
            if (addressDown == null) {
                break missingId;
            }

            id = R.id.addresses;
            Cell addresses = ViewBindings.findChildViewById(rootView, id);
            if (addresses == null) {
                break missingId;
            }

            id = R.id.autoAddressSwitch;
            SwitchItemView autoAddressSwitch = ViewBindings.findChildViewById(rootView, id);
            if (autoAddressSwitch == null) {
                break missingId;
            }

            id = R.id.autoNameAddSwitch;
            SwitchItemView autoNameAddSwitch = ViewBindings.findChildViewById(rootView, id);
            if (autoNameAddSwitch == null) {
                break missingId;
            }

            id = R.id.colorTheme;
            Cell colorTheme = ViewBindings.findChildViewById(rootView, id);
            if (colorTheme == null) {
                break missingId;
            }

            id = R.id.emailType;
            Cell emailType = ViewBindings.findChildViewById(rootView, id);
            if (emailType == null) {
                break missingId;
            }

            id = R.id.ezp;
            LinearLayout ezp = ViewBindings.findChildViewById(rootView, id);
            if (ezp == null) {
                break missingId;
            }

            id = R.id.ezpSwitch;
            SwitchItemView ezpSwitch = ViewBindings.findChildViewById(rootView, id);
            if (ezpSwitch == null) {
                break missingId;
            }

            id = R.id.geofencePushSwitch;
            SwitchItemView geofencePushSwitch = ViewBindings.findChildViewById(rootView, id);
            if (geofencePushSwitch == null) {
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

            id = R.id.pushType;
            Cell pushType = ViewBindings.findChildViewById(rootView, id);
            if (pushType == null) {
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

            // All sixteen lookups have succeeded here; the cast throws ClassCastException if the
            // layout root is not a NestedScrollView.
            return new FragmentSettingsRegisteredBinding((NestedScrollView) rootView, addressDown, addresses,
                    autoAddressSwitch, autoNameAddSwitch, colorTheme, emailType, ezp, ezpSwitch,
                    geofencePushSwitch, ralveNoBannerSwitch, ralveNoSettingDivider, ralveNoSettingTitle,
                    pushType, silentMode, soundPushSwitch, systemSettings);
        }
        // Reached only by a break, so id is always the id of the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
