/*
 * Shows one of three sign-up promotion dialogs, each a triple of title string, image drawable and
 * body string resource ids, chosen by index in showSplash. The ids live in @State fields so they
 * survive recreation: showSplash or the setters fill them before the view exists, and
 * onViewCreated binds the views, restores any saved ids and pushes each nonzero id into its view.
 * Every button dismisses the dialog, and two of them also route to sign-up or sign-in through the
 * navigator that injectDependencies takes from MainComponent.
 */
package com.norroria.welreza.client.android.ui.shared.view.dialog;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.view.dialog_fragment.BaseDialogFragment;
import com.norroria.welreza.client.android.ui.main.MainComponent;
import com.norroria.welreza.client.android.ui.main.MainNavigator;

import icepick.Icepick;
import icepick.State;

import javax.inject.Inject;

public final class SignupSplashFragment extends BaseDialogFragment {

    /**
     * Each row is ordered title, image, text, which matches TITLE_INDEX, IMAGE_INDEX and
     * TEXT_INDEX.
     */
    public static final int[] FIRST_SPLASH_TYPE = {R.string.splash_1_title, R.drawable.signin_splash_type_1, R.string.splash_1_text};
    public static final int[] SECOND_SPLASH_TYPE = {R.string.splash_2_title, R.drawable.signin_splash_type_2, R.string.splash_2_text};
    public static final int[] THIRD_SPLASH_TYPE = {R.string.splash_3_title, R.drawable.signin_splash_type_3, R.string.splash_3_text};
    private static final String TAG = SignupSplashFragment.class.getName();
    /**
     * A row's position here is the type number that showSplash accepts, so 0, 1 or 2 are valid;
     * for example, type 1 selects SECOND_SPLASH_TYPE.
     */
    private static final int[][] SPLASH_TYPES = {FIRST_SPLASH_TYPE, SECOND_SPLASH_TYPE, THIRD_SPLASH_TYPE};
    /**
     * The same request code is passed to both the sign-up and the sign-in launch.
     */
    private static final int RC_AUTH = 1;
    private static final int TITLE_INDEX = 0;
    private static final int IMAGE_INDEX = 1;
    private static final int TEXT_INDEX = 2;
    /**
     * A value of 0 means unset, and onViewCreated then leaves the matching view untouched.
     */
    @State @StringRes int mTitleText;
    @State @DrawableRes int mAdImage;
    @State @StringRes int mText;
    @BindView(R.id.ad_title) TextView mTitleView;
    @BindView(R.id.ad_image) ImageView mImage;
    @BindView(R.id.ad_text) TextView mTextView;
    /**
     * Starts as the empty unbinder so onDestroyView can call unbind even when binding never ran.
     */
    @NonNull private Unbinder mUnbinder = Unbinder.EMPTY;

    @Inject
    MainNavigator mMainNavigator;

    @OnClick({R.id.sign_up_button, R.id.sign_in_button, R.id.skip_signup})
    public final void onClick(@NonNull final View view) {
        // The dialog is dismissed before navigating, whichever button was pressed.
        dismiss();
        switch (view.getId()) {
            case R.id.sign_up_button:
                mMainNavigator.launchSignUp(RC_AUTH);
                break;
            case R.id.sign_in_button:
                mMainNavigator.launchSignIn(RC_AUTH);
                break;
            // skip_signup lands here, so it only closes the dialog.
            default:
        }
    }

    /**
     * Looks up the platform status_bar_height dimension by name; getIdentifier returns 0 when the
     * dimension is absent, and the result then stays 0 pixels.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");

        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME drops the default dialog frame, and the given theme supplies the window's
        // look.
        setStyle(STYLE_NO_FRAME, R.style.RPTheme_Dialog_MaxWidth);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_fragment_signup_splash, container, false);
    }

    @Override
    public void onSaveInstanceState(@NonNull final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the three ids so onViewCreated can restore them after recreation.
        Icepick.saveInstanceState(this, outState);
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views must be bound before the ids below are applied to them.
        mUnbinder = ButterKnife.bind(this, view);
        // With a null Bundle this leaves the ids set by showSplash in place; otherwise the saved
        // ids replace them.
        Icepick.restoreInstanceState(this, savedInstanceState);
        if (mTitleText != 0) {
            mTitleView.setText(mTitleText);
        }
        if (mAdImage != 0) {
            mImage.setImageResource(mAdImage);
        }
        if (mText != 0) {
            mTextView.setText(mText);
        }
    }

    @Override
    public void onDestroyView() {
        // Unbinding clears the bound views, so the setters skip view updates until a new view is
        // created.
        mUnbinder.unbind();
        super.onDestroyView();
    }

    @Override
    protected void injectDependencies() {
        super.injectDependencies();
        // Fills mMainNavigator, which onClick uses for the sign-up and sign-in buttons.
        getComponent(MainComponent.class).inject(this);
    }

    /**
     * An out-of-range type is ignored silently. If a fragment with TAG already exists, it keeps
     * its existing content and is only shown when not yet added, and the new type has no effect.
     */
    public static void showSplash(final int type, @NonNull final FragmentManager fragmentManager) {
        // The lookup by TAG keeps at most one splash dialog per FragmentManager.
        SignupSplashFragment splash = (SignupSplashFragment) fragmentManager.findFragmentByTag(TAG);
        if (type < 0 || type >= SPLASH_TYPES.length) {
            return;
        }
        if (splash == null) {
            // Only a newly created instance receives the row for the requested type.
            splash = new SignupSplashFragment();
            splash.setTitle(SPLASH_TYPES[type][TITLE_INDEX]);
            splash.setImage(SPLASH_TYPES[type][IMAGE_INDEX]);
            splash.setText(SPLASH_TYPES[type][TEXT_INDEX]);
        }
        // This guard keeps an already added instance from being shown a second time.
        if (!splash.isAdded()) {
            splash.show(fragmentManager, TAG);
        }
    }

    /**
     * Stores the id for onViewCreated and for state saving, and updates the view at once if it is
     * already bound.
     */
    public void setTitle(@StringRes final int text) {
        mTitleText = text;
        if (mTitleView != null) {
            mTitleView.setText(mTitleText);
        }
    }

    public void setImage(@DrawableRes final int image) {
        mAdImage = image;
        if (mImage != null) {
            mImage.setImageResource(mAdImage);
        }
    }

    public void setText(@StringRes final int text) {
        mText = text;
        if (mTextView != null) {
            mTextView.setText(mText);
        }
    }
}
