/*
 * Feedback screen fragment that offers actions to evaluate or correct a post office, evaluate
 * delivery, open chats, rate the app, call support and reach claims. It forwards each action to a
 * navigator, the presenter or the presentation model. Navigators arrive through FeedbackComponent
 * in onDelegateInit, the presenter comes from the same component, and the presentation model is
 * built from the parent component. Screens started for a result use request codes 1 (post-office
 * evaluation), 2 (post-office correction) and 3 (sign-in), which onActivityResult maps back to
 * presenter or model calls. The support phone number is kept in a field so it can be written back
 * when the view is reset.
 */
package com.norroria.welreza.client.android.ui.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewKt;
import androidx.core.widget.ImageViewCompat;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.helper.EnvironmentInfoKt;
import com.norroria.welreza.client.android.base.view.fragment.ApiCheckerMvpFragment;
import com.norroria.welreza.client.android.databinding.FragmentFeedbackBinding;
import com.norroria.welreza.client.android.di.component.PresentationComponent;
import com.norroria.welreza.client.android.di.component.PresentationComponentKt;
import com.norroria.welreza.client.android.ui.auth.signin.SignInActivity;
import com.norroria.welreza.client.android.ui.chat.ChatsNavigator;
import com.norroria.welreza.client.android.ui.chat.WebChatFragment;
import com.norroria.welreza.client.android.ui.main.MainActivity;
import com.norroria.welreza.client.android.ui.shared.ExternalAppNavigator;
import com.norroria.welreza.client.android.ui.shared.widget.AnimatedTextView;

import com.jakewharton.rxbinding3.view.RxView;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

import ru.welreza.android.utils.AppUtils;
import ru.welreza.mobileapp.widget.Snackbar;

public final class FeedbackFragment extends ApiCheckerMvpFragment<FeedbackView, FeedbackPresenter, FeedbackPm, FragmentFeedbackBinding> implements FeedbackView {
    /**
     * These fields are package-private so the generated members injector can assign them, and they
     * stay null until injection runs.
     */
    ChatsNavigator chatsNavigator;
    ExternalAppNavigator externalAppNavigator;
    FeedbackNavigator feedbackNavigator;
    /**
     * Last support number received from the presenter; it is null until loaded and is written back
     * to the view in onViewReset.
     */
    String phoneNumber;
    TextView phoneNumberView;
    AnimatedTextView thanksTextView;

    /**
     * offline=true picks the message saying feedback will be sent later, and false picks the one
     * saying it has been sent. Both the text view and the snackbar use this.
     */
    private CharSequence getThankYouMessage(boolean offline) {
        return getString(offline ? R.string.thank_you_feedback_will_be_sent : R.string.thank_you_feedback_has_been_sent);
    }

    /**
     * Asks the presenter first, then logs the analytics event under the screen location from
     * getAnalyticsLocation().
     */
    private void onEvaluateAppClick(View view) {
        getPresenter().requestEvaluateApp();
        getAnalyticsManager().logEvent(getAnalyticsLocation(), R.string.ym_target_feedback_estimate_app, R.string.ym_id_tap);
    }

    /**
     * The claim cell click is not acted on here. It is pushed into the model's click action, which
     * answers through the show or hide command bound in bindPresentationModel.
     */
    private void onFeedbackSent(FeedbackPm feedbackPm, Unit unit) {
        passTo(Unit.INSTANCE, feedbackPm.getClaimsControl().getClickAction());
    }

    private void onPhoneClick(View view) {
        // Without a loaded number the tap dials nothing, but the analytics event is still logged.
        if (this.phoneNumber != null) {
            this.externalAppNavigator.dialNumber(this.phoneNumber);
        }
        getAnalyticsManager().logEvent(getAnalyticsLocation(), R.string.ym_target_phone_button, R.string.ym_id_tap);
    }

    private void openChats(View view) {
        this.chatsNavigator.openWebChat(WebChatFragment.GetLinkType.FEEDBACK);
    }

    private void openClaims(Unit unit) {
        this.feedbackNavigator.openClaims();
    }

    private void openDeliveryEvaluation(View view) {
        this.feedbackNavigator.openDeliveryEvaluation();
    }

    private void openPoCorrection(View view) {
        // null means no office is preselected, and request code 2 routes the result to
        // onPostOfficeCorrected.
        this.feedbackNavigator.openPoCorrection(null, 2);
    }

    /**
     * Request code 1 routes the result to onPostOfficeEvaluated.
     */
    private void openPoEvaluation(View view) {
        this.feedbackNavigator.openPoEvaluation(null, 1);
    }

    private void restartApp() {
        // Runs from a delayed callback, so the fragment may already be detached, and
        // requireContext() would throw in that case.
        if (getActivity() != null) {
            startActivity(MainActivity.createIntent(requireContext()).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
    }

    /** The screen's feedback actions: shown or hidden, and enabled or not, together. */
    @Override
    public void showControls(boolean visible, boolean enabled) {
        FragmentFeedbackBinding binding = getBinding();
        // There is no binding once the view is gone, so calls arriving then are ignored.
        if (binding == null) return;
        for (View control : new View[]{binding.feedbackEvaluatePo, binding.feedbackCorrectPo,
                binding.feedbackEvaluateDelivery, binding.feedbackChats, binding.feedbackEvaluateApp}) {
            ViewKt.setVisible(control, visible);
            control.setEnabled(enabled);
        }
    }

    /** The screen has no progress view: its actions stay shown and are disabled while work runs. */
    @Override
    public void showProgress(boolean show) {
        showControls(true, !show);
    }

    /**
     * Shows or hides the claim cell and its divider together, following the model's enabled state.
     * It reads the binding without a null check, so the view must exist when this runs.
     */
    private void setViewsVisible(Boolean bool) {
        ViewKt.setVisible(getBinding().claimCell, bool);
        ViewKt.setVisible(getBinding().claimDivider, bool);
    }

    private void startSignIn(Unit unit) {
        // Request code 3 brings the sign-in result back to onActivityResult, which reports it to
        // the claims control.
        startActivityForResult(SignInActivity.createIntent(requireContext(), null), 3);
    }

    public static FeedbackFragment newInstance() {
        return new FeedbackFragment();
    }

    @Override
    public void showThankYouMessage(boolean offline) {
        this.thanksTextView.setText(getThankYouMessage(offline));
        this.thanksTextView.startHideTimer();
    }

    @Override
    public void showSupportPhone(String phone) {
        // Stored before display so that onPhoneClick and onViewReset use the same value.
        this.phoneNumber = phone;
        this.phoneNumberView.setText(phone);
    }

    @Override
    public void onStart() {
        // The base attach (in onStart) must finish before the presenter is asked to load data.
        super.onStart();
        getPresenter().requestSupportPhone();
        getPresenter().checkApiVersion();
    }

    @Override
    public void bindPresentationModel(FeedbackPm feedbackPm) {
        // Four bindings link the claims control. Its enabled state drives the claim views, cell
        // clicks feed the click action, and the show and hide commands open claims or start
        // sign-in.
        bindTo(feedbackPm.getClaimsControl().getEnabledState().getObservable(), new Consumer() {
            @Override
            public final void accept(Object obj) {
                FeedbackFragment.this.setViewsVisible((Boolean) obj);
            }
        });
        bindTo(RxView.clicks(getBinding().claimCell), new Consumer() {
            @Override
            public final void accept(Object obj) {
                FeedbackFragment.this.onFeedbackSent(feedbackPm, (Unit) obj);
            }
        });
        bindTo(feedbackPm.getClaimsControl().getShowCommand().getObservable(), new Consumer() {
            @Override
            public final void accept(Object obj) {
                FeedbackFragment.this.openClaims((Unit) obj);
            }
        });
        // The hide command starts sign-in, and onActivityResult passes whether it succeeded to the
        // dismiss action, closing this loop.
        bindTo(feedbackPm.getClaimsControl().getHideCommand().getObservable(), new Consumer() {
            @Override
            public final void accept(Object obj) {
                FeedbackFragment.this.startSignIn((Unit) obj);
            }
        });
    }

    @Override
    public FeedbackPresenter createPresenter() {
        // FeedbackComponent caches the presenter, so this returns the same instance for the
        // component's lifetime.
        return getComponent(FeedbackComponent.class).getPresenter();
    }

    @Override
    public void showThankYouSnackbar(boolean offline, boolean needAppEvaluation) {
        // The snackbar needs a view to attach to; without one, only the restart step below can
        // run.
        if (getView() != null) {
            Snackbar makeWithText = Snackbar.Companion.makeWithText(getView(), getThankYouMessage(offline), Snackbar.Style.SUCCESS);
            makeWithText.setIconRes(R.drawable.ic24_action_done);
            makeWithText.show();
        }
        // Example: offline=false and needAppEvaluation=true inside FeedbackActivity shows the
        // has-been-sent snackbar, then restarts into MainActivity after 800 ms. Any other host, or
        // needAppEvaluation=false, skips the restart.
        if ((getActivity() instanceof FeedbackActivity) && needAppEvaluation) {
            AppUtils.getMainHandler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    FeedbackFragment.this.restartApp();
                }
            }, 800L);
        }
    }

    @Override
    public FragmentFeedbackBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return FragmentFeedbackBinding.inflate(layoutInflater);
    }

    @Override
    public void onDelegateInit() {
        super.onDelegateInit();
        // Fills the three navigator fields; the click handlers that use them need this to have run
        // first.
        getComponent(FeedbackComponent.class).injectFragment(this);
    }

    @Override
    public void onBeforeViewBind(View view) {
        super.onBeforeViewBind(view);
        // Kept in fields because showThankYouMessage and showSupportPhone write to these views
        // directly.
        this.thanksTextView = (AnimatedTextView) view.findViewById(R.id.thanks_for_po_data_correction);
        this.phoneNumberView = (TextView) view.findViewById(R.id.feedback_phone_number);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_feedback;
    }

    @Override
    public FeedbackPm createPm() {
        // Built from the parent component found through the context, not from FeedbackComponent,
        // so the model gets settings, user info, analytics and remote config directly.
        PresentationComponent component = PresentationComponentKt.presentationComponentOfContext(requireContext());
        return new FeedbackPm(component.settingsRepository(), component.getUserInfo(), component.analyticsManager(), component.remoteConfigPreferences());
    }

    @Override
    public void onViewReset() {
        super.onViewReset();
        // The recreated view starts without the number, so the stored value is written back; it
        // may still be null if it never loaded.
        showSupportPhone(this.phoneNumber);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // -1 is Activity.RESULT_OK, so the claims control's dismiss action gets true only when
        // sign-in succeeds.
        if (requestCode == 3) {
            passTo(resultCode == -1, getPm().getClaimsControl().getDismissAction());
        } else if (resultCode == -1 && intent != null && intent.hasExtra("OUTPUT_EXTRA_OFFLINE")) {
            boolean offline = intent.getBooleanExtra("OUTPUT_EXTRA_OFFLINE", false);
            boolean needAppEvaluation = intent.getBooleanExtra("OUTPUT_EXTRA_NEED_APP_EVALUATION", false);
            if (requestCode == 1) {
                getPresenter().onPostOfficeEvaluated(offline, needAppEvaluation);
            } else if (requestCode == 2) {
                getPresenter().onPostOfficeCorrected(offline);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Saved after super; onViewCreated restores the same state before wiring the click
        // listeners.
        FeedbackFragmentStateSaverKt.saveState(this, bundle);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        FeedbackFragmentStateSaverKt.restoreState(this, bundle);
        view.findViewById(R.id.feedback_evaluate_po).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                FeedbackFragment.this.openPoEvaluation(v);
            }
        });
        view.findViewById(R.id.feedback_evaluate_delivery).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                FeedbackFragment.this.openDeliveryEvaluation(v);
            }
        });
        view.findViewById(R.id.feedback_correct_po).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                FeedbackFragment.this.openPoCorrection(v);
            }
        });
        view.findViewById(R.id.feedback_evaluate_app).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                FeedbackFragment.this.onEvaluateAppClick(v);
            }
        });
        view.findViewById(R.id.feedback_chats).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                FeedbackFragment.this.openChats(v);
            }
        });
        view.findViewById(R.id.feedback_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                FeedbackFragment.this.onPhoneClick(v);
            }
        });
        ((FeedbackActivity) getActivity()).getToolbar().setTitle(R.string.bottom_navigation_more_item_feedback);
        // Huawei builds swap the logo, and clearing the tint first lets the new drawable show its
        // own colours.
        if (EnvironmentInfoKt.isHuaweiBuild()) {
            ImageView imageView = (ImageView) view.findViewById(R.id.ivLogo);
            ImageViewCompat.setImageTintList(imageView, null);
            imageView.setImageResource(R.drawable.ic24_logo_huawei);
        }
    }

    @Override
    public void onEvaluated() {
        // Presenter callback that sends the user to the app store.
        this.externalAppNavigator.openAppStore();
    }

    @Override
    public int getAnalyticsLocation() {
        // The single location used by both analytics events on this screen.
        return R.string.ym_location_feedback;
    }
}
