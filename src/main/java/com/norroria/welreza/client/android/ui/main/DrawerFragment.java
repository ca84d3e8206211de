/*
 * Drawer panel of the main screen, with a radio group of six sections and one label that opens
 * either sign-in or the user's profile. Section clicks become numbers 0 to 5 and are posted on the
 * UI event bus. The label's state comes from DrawerAuthPresenter, which is asked for the cached
 * user on each start and calls back into the lock and show methods here. The current user model is
 * held both as the label's tag and in mUserInfoViewModel, which is saved with the selected
 * section.
 */
package com.norroria.welreza.client.android.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.di.qualifier.UiBus;
import com.norroria.welreza.client.android.ui.auth.AuthActivity;
import com.norroria.welreza.client.android.ui.auth.userprofile.UserProfileActivity;
import com.norroria.welreza.client.android.ui.auth.viewmodel.UserInfoViewModel;
import com.norroria.welreza.client.android.ui.event.DrawerItemSelectedEvent;
import com.norroria.welreza.client.android.ui.shared.view.dialog.SuccessFragment;

import icepick.State;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import ru.welreza.android.utils.AppUtils;
import ru.welreza.android.utils.UiUtils;

public final class DrawerFragment extends MainMvpFragment<DrawerAuthView, DrawerAuthPresenter>
        implements DrawerAuthView {

    /**
     * Request code shared by the sign-in and profile screens; onActivityResult accepts only
     * results that carry it.
     */
    public static final int RC_GET_USER_INFO = 1;

    /**
     * Icons listed in the same order as the drawer menu's children. onViewCreated pairs child i
     * with ICONS[i], so the menu must not have more children than this array has entries.
     */
    private static final int[] ICONS = {
            R.drawable.ic_sendings_black_24dp,
            R.drawable.ic_branches_black_24dp,
            R.drawable.ic_feedback_black_24dp,
            R.drawable.ic_notifications_black_24dp,
            R.drawable.ic_postcodes_black_24dp,
            R.drawable.ic_info_black_24dp,
            };

    @BindView(R.id.drawer_menu) RadioGroup mDrawerMenu;
    @BindView(R.id.drawer_auth_label) TextView mDrawerAuthLabel;
    @BindView(R.id.drawer_appbar) AppBarLayout mDrawerAppBar;

    @Inject @UiBus EventBus mEventBus;

    @State int mSelectedItem;
    @State UserInfoViewModel mUserInfoViewModel;

    private boolean mShowSuccessDialogOnResume;

    @Override
    public int getAnalyticsLocationResId() {
        return R.string.ym_location_drawer;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_drawer;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps plain fields such as mShowSuccessDialogOnResume across
        // configuration changes, which the Bundle does not hold.
        setRetainInstance(true);
    }

    @Override
    public void injectDependencies() {
        super.injectDependencies();
        ((MainComponent) getComponent(MainComponent.class)).inject(this);
    }

    @Override
    @NonNull
    public DrawerAuthPresenter createPresenter() {
        return ((MainComponent) getComponent(MainComponent.class)).drawerAuthPresenter();
    }

    @Override
    public void onViewRestored() {
        super.onViewRestored();
        // Keeps the label's text and tag in step with the kept model once the view is restored.
        if (mUserInfoViewModel != null) {
            showProfileButton(mUserInfoViewModel);
        } else {
            showSignButton();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Resources resources = getResources();
        // When AppUtils.isL() holds, the app bar gets a top padding equal to the status bar
        // height, so its content starts below the bar.
        if (AppUtils.isL()) {
            ViewCompat.setPaddingRelative(mDrawerAppBar, 0,
                    UiUtils.getStatusBarHeight(getActivity()), 0, 0);
        }

        TextView authLabel = ButterKnife.findById(view, R.id.drawer_auth_label);

        Drawable authIcon = resources.getDrawable(R.drawable.ic_login);
        ColorStateList authLabelColor = resources.getColorStateList(R.color.rp_white);
        // If either resource is missing, the label is not tinted, but the menu icons are still set
        // up.
        if (authIcon != null && authLabelColor != null) {
            UiUtils.setupStartCompoundDrawable(authLabel, authIcon, authLabelColor);
        }

        ColorStateList drawerLabelColor = resources.getColorStateList(R.color.drawer_item);
        if (drawerLabelColor == null) {
            // Without the item colour, no menu item gets an icon.
            return;
        }

        for (int i = 0, count = mDrawerMenu.getChildCount(); i < count; i++) {
            Drawable drawerItemIcon = resources.getDrawable(ICONS[i]);
            if (drawerItemIcon != null) {
                UiUtils.setupStartCompoundDrawable(
                        (TextView) mDrawerMenu.getChildAt(i), drawerItemIcon, drawerLabelColor);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads on every start. The presenter locks the label until its load completes, then
        // shows the profile or sign-in entry through the callbacks below.
        getPresenter().loadUserInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows a dialog that showSuccessDialog() deferred while the fragment was not resumed,
        // then clears the flag.
        if (mShowSuccessDialogOnResume) {
            showSuccessDialog();
            mShowSuccessDialogOnResume = false;
        }
    }

    @OnClick({R.id.drawer_item_tracking_items,
            R.id.drawer_item_post_offices,
            R.id.drawer_item_feedback,
            R.id.drawer_item_notifications,
            R.id.drawer_item_postal_codes_book,
            R.id.drawer_item_about_app,
            })
    final void onDrawerItemClick(@NonNull CompoundButton view) {
        // mapConstant throws for any id other than the six menu items. Example: tapping feedback
        // while section 2 is current gives newSection 2 and selected true, which tells listeners
        // that the current section was chosen again.
        final int newSection = mapConstant(view.getId());
        final boolean selected = newSection == mSelectedItem;
        mSelectedItem = newSection;
        mEventBus.post(new DrawerItemSelectedEvent(mSelectedItem, selected));
    }

    @OnClick(R.id.drawer_auth_label)
    final void onOpenAuthActivity() {
        // A null tag means no user is held, so the label opens sign-in; otherwise it opens the
        // profile screen. Both start through the main activity with the same request code.
        if (mDrawerAuthLabel.getTag() == null) {
            Intent intent = new Intent(getActivity(), AuthActivity.class);
            getMainActivity().startActivityForResult(intent, RC_GET_USER_INFO);
        } else {
            Intent intent = new Intent(getActivity(), UserProfileActivity.class);
            getMainActivity().startActivityForResult(intent, RC_GET_USER_INFO);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Ignores cancelled results, other request codes and results without data.
        if (resultCode != Activity.RESULT_OK || requestCode != RC_GET_USER_INFO || data == null) {
            return;
        }

        UserInfoViewModel vm = data.getParcelableExtra("EXTRA_USER_INFO");
        // A result without the user extra leaves the label as it is. The success dialog is shown
        // only for a new registration that comes with a user.
        if (vm != null) {
            showProfileButton(vm);
            if (data.getBooleanExtra("EXTRA_REGISTERED", false)) {
                showSuccessDialog();
            }
        }
    }

    public int getSelectedItem() {
        return mSelectedItem;
    }

    /**
     * Checking the radio button only moves the visible selection; unlike a click, it posts no
     * event from here. Sections outside 0 to 5 make mapId throw.
     */
    public void setSelectedItem(int section) {
        mSelectedItem = section;
        mDrawerMenu.check(mapId(section));
    }

    /**
     * Maps a menu item id to its section number, 0 to 5. mapId is its exact inverse:
     * drawer_item_feedback gives 2, and mapId(2) gives drawer_item_feedback back.
     */
    private int mapConstant(@IdRes int id) {
        int section;
        switch (id) {
            case R.id.drawer_item_tracking_items:
                section = 0;
                break;
            case R.id.drawer_item_post_offices:
                section = 1;
                break;
            case R.id.drawer_item_feedback:
                section = 2;
                break;
            case R.id.drawer_item_notifications:
                section = 3;
                break;
            case R.id.drawer_item_postal_codes_book:
                section = 4;
                break;
            case R.id.drawer_item_about_app:
                section = 5;
                break;
            default:
                throw new IllegalArgumentException("Unknown resource id: " + id);
        }
        return section;
    }

    @IdRes
    private int mapId(int section) {
        int id;
        switch (section) {
            case 0:
                id = R.id.drawer_item_tracking_items;
                break;
            case 1:
                id = R.id.drawer_item_post_offices;
                break;
            case 2:
                id = R.id.drawer_item_feedback;
                break;
            case 3:
                id = R.id.drawer_item_notifications;
                break;
            case 4:
                id = R.id.drawer_item_postal_codes_book;
                break;
            case 5:
                id = R.id.drawer_item_about_app;
                break;
            default:
                throw new IllegalArgumentException("Unknown section: " + section);
        }
        return id;
    }

    private void showSuccessDialog() {
        // When the fragment is not resumed, the dialog waits for the next onResume through
        // mShowSuccessDialogOnResume.
        if (isResumed()) {
            SuccessFragment.showSuccess(R.string.auth_registered_successful, getFragmentManager());
        } else {
            mShowSuccessDialogOnResume = true;
        }
    }

    @Override
    public void lockButton() {
        // Disabling the label blocks taps during a load, so it cannot open a screen before the
        // user state is known.
        mDrawerAuthLabel.setEnabled(false);
    }

    @Override
    public void unlockButton() {
        mDrawerAuthLabel.setEnabled(true);
    }

    @Override
    public void showProfileButton(@NonNull UserInfoViewModel user) {
        // onOpenAuthActivity tests this tag. The model is also kept in the @State field so that it
        // survives state saving and view restore.
        mDrawerAuthLabel.setTag(user);
        mDrawerAuthLabel.setText(R.string.drawer_item_my_profile);
        setUserInfoViewModel(user);
    }

    @Override
    public void showSignButton() {
        // Clearing the tag makes the next tap open sign-in.
        mDrawerAuthLabel.setTag(null);
        mDrawerAuthLabel.setText(R.string.drawer_item_auth);
        setUserInfoViewModel(null);
    }

    private void setUserInfoViewModel(UserInfoViewModel userInfoViewModel) {
        mUserInfoViewModel = userInfoViewModel;
    }

}
