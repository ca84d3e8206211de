/*
 * Shows a framed-less dialog for one of four fixed splash variants and routes the user when a
 * button is pressed. A SplashDescriptor, built by a static factory, holds resource ids, a
 * secondary-visibility flag and a kind; show attaches it to a new fragment, and the @State field
 * lets Icepick keep it across recreation. onViewCreated binds views, restores state, then fills
 * texts and image from the descriptor. A click dismisses the dialog and then asks the descriptor
 * to route through the injected MainRouter by kind; onDestroy posts a SplashDismissedEvent on the
 * injected EventBus.
 */
package com.norroria.welreza.client.android.ui.shared.view.dialog;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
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
import com.norroria.welreza.client.android.ui.main.MainRouter;

import icepick.Icepick;
import icepick.State;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import ru.welreza.android.utils.Logger;
import ru.welreza.android.utils.ViewUtils;

public final class SplashFragment extends BaseDialogFragment
{
    /**
     * Used as the fragment tag, so show can find an instance already in the manager.
     */
    private final static String TAG = SplashFragment.class.getName();

    /**
     * A resource id of zero means the matching view keeps whatever the layout gave it.
     */
    public static final class SplashDescriptor implements Parcelable
    {
        private static final String TAG = Logger.makeTag(SplashDescriptor.class);

        int titleRes;
        int imageRes;
        int textRes;

        int primaryButtonRes;
        int secondaryButtonRes;

        /**
         * One flag drives both the secondary text and the secondary button.
         */
        boolean secondaryTextVisible;

        // 1 - sign in / registration splash, 2 - notifications splash
        int kind;

        /**
         * Private, so descriptors come only from the factories below or from a parcel.
         */
        private SplashDescriptor(int titleRes, int imageRes, int textRes, int primaryButtonRes, int secondaryButtonRes, boolean secondaryTextVisible, int kind) {
            this.titleRes = titleRes;
            this.imageRes = imageRes;
            this.textRes = textRes;
            this.primaryButtonRes = primaryButtonRes;
            this.secondaryButtonRes = secondaryButtonRes;
            this.secondaryTextVisible = secondaryTextVisible;
            this.kind = kind;
        }
        
        /**
         * The three sign-in variants share kind 1, register as primary and login as secondary;
         * they differ only in title, image and text.
         */
        public static SplashDescriptor createFirstSplash() {
            return new SplashDescriptor(
                    R.string.splash_1_title, R.drawable.signin_splash_type_1,
                    R.string.splash_1_text,
                    R.string.user_registration_register_text, R.string.user_login_text,
                    true, 1);
        }

        public static SplashDescriptor createSecondSplash() {
            return new SplashDescriptor(
                    R.string.splash_2_title, R.drawable.signin_splash_type_2,
                    R.string.splash_2_text,
                    R.string.user_registration_register_text, R.string.user_login_text,
                    true, 1);
        }

        public static SplashDescriptor createThirdSplash() {
            return new SplashDescriptor(
                    R.string.splash_3_title, R.drawable.signin_splash_type_3,
                    R.string.splash_3_text,
                    R.string.user_registration_register_text, R.string.user_login_text,
                    true, 1);
        }

        /**
         * Kind 2 with secondaryButtonRes 0 and secondaryTextVisible false, so the secondary button
         * keeps its layout label and is hidden; it reuses the first variant's image.
         */
        public static SplashDescriptor createNotificationsSplash() {
            return new SplashDescriptor(
                    R.string.splash_4_title, R.drawable.signin_splash_type_1,
                    R.string.splash_4_text,
                    R.string.splash_go_to_notifications, 0,
                    false, 2);
        }

        /**
         * Kind 1 opens registration with argument 1 and kind 2 opens notifications; any other kind
         * does nothing.
         */
        void onPrimaryClick(MainRouter router) {
            switch (kind) {
                case 1:
                    router.openRegistration(1);
                    break;
                case 2:
                    router.openNotifications();
                    break;
            }
        }

        /**
         * Kind 2 hides the secondary button, so a call here is only logged as an error.
         */
        void onSecondaryClick(MainRouter router) {
            switch (kind) {
                case 1:
                    router.openLogin(1);
                    break;
                case 2:
                    Logger.error(TAG, "There should not be any calls here");
                    break;
            }
        }

        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            SplashDescriptorParcelHelper.writeToParcel(this, dest, flags);
        }

        /**
         * Used by CREATOR; fields hold defaults until the parcel helper reads them in.
         */
        private SplashDescriptor() {}

        public static final Creator<SplashDescriptor> CREATOR = new Creator<SplashDescriptor>()
        {
            @Override
            public SplashDescriptor createFromParcel(Parcel source)
            {
                SplashDescriptor result = new SplashDescriptor();
                SplashDescriptorParcelHelper.readFromParcel(result, source);
                return result;
            }

            @Override
            public SplashDescriptor[] newArray(int size)
            {
                return new SplashDescriptor[size];
            }
        };
    }

    /**
     * Carries no data; it only signals that a splash fragment was destroyed.
     */
    public static class SplashDismissedEvent {}

    @State
    SplashDescriptor mDescriptor;

    @BindView(R.id.ad_title) TextView mTitleView;
    @BindView(R.id.ad_text) TextView mTextView;
    @BindView(R.id.ad_image) ImageView mImage;
    @BindView(R.id.button_primary) TextView mPrimaryButton;
    @BindView(R.id.secondary_text) TextView mSecondaryText;
    @BindView(R.id.button_secondary) TextView mSecondaryButton;

    @Inject EventBus mEventBus;
    @Inject MainRouter mRouter;

    /**
     * Starts as Unbinder.EMPTY so onDestroyView is harmless even if views were never bound.
     */
    private Unbinder mUnbinder = Unbinder.EMPTY;

    private void setDescriptor(SplashDescriptor descriptor) {
        mDescriptor = descriptor;
    }

    /**
     * If a splash with this tag already exists, it keeps its existing descriptor and the one passed
     * in is ignored. A splash that is already added is left as it is.
     */
    public static void show(SplashDescriptor descriptor, FragmentManager manager) {
        // Example: a splash found under TAG but not added is shown again with its old descriptor;
        // a new one is created only when none is found.
        SplashFragment splash = (SplashFragment) manager.findFragmentByTag(TAG);
        if (splash == null) {
            splash = new SplashFragment();
            splash.setDescriptor(descriptor);
        } else if (splash.isAdded()) {
            return;
        }

        splash.show(manager, TAG);
    }

    @Override
    protected void initDependencies()
    {
        super.initDependencies();
        getComponentAs(SplashComponent.class).inject(this);
    }

    @OnClick({R.id.button_primary, R.id.button_secondary, R.id.close_button})
    public void onClick(View v) {
        // Dismissal happens for all three buttons; the close button has no case below, so it only
        // dismisses.
        dismiss();
        switch (v.getId()) {
            case R.id.button_primary:
                mDescriptor.onPrimaryClick(mRouter);
                break;
            case R.id.button_secondary:
                mDescriptor.onSecondaryClick(mRouter);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.RPTheme_Dialog_MaxWidth);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.dialog_fragment_splash, container, false);
    }

    @Override
    public void onDestroy()
    {
        // Posted from every onDestroy, which is not limited to dismissals made by the buttons.
        mEventBus.post(new SplashDismissedEvent());
        super.onDestroy();
    }

    @Override
    public void onDestroyView()
    {
        // Clears the view fields and detaches listeners before the base class tears down the view.
        mUnbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Adds mDescriptor to the bundle after the base class has written its own state.
        Icepick.saveInstanceState(this, outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Binding must precede the setters below, which use the bound views.
        mUnbinder = ButterKnife.bind(this, view);

        // Restores mDescriptor after recreation; on first creation the bundle is null and the
        // descriptor from setDescriptor is kept, so by the next line it must be non-null.
        Icepick.restoreInstanceState(this, savedInstanceState);

        // Zero ids are skipped, e.g. the notifications splash leaves the secondary button's text
        // untouched.
        if (mDescriptor.titleRes != 0) mTitleView.setText(mDescriptor.titleRes);
        if (mDescriptor.imageRes != 0) mImage.setImageResource(mDescriptor.imageRes);
        if (mDescriptor.textRes != 0) mTextView.setText(mDescriptor.textRes);
        if (mDescriptor.primaryButtonRes != 0) mPrimaryButton.setText(mDescriptor.primaryButtonRes);
        if (mDescriptor.secondaryButtonRes != 0) mSecondaryButton.setText(mDescriptor.secondaryButtonRes);

        ViewUtils.setVisible(mSecondaryText, mDescriptor.secondaryTextVisible);
        ViewUtils.setVisible(mSecondaryButton, mDescriptor.secondaryTextVisible);
    }
}
