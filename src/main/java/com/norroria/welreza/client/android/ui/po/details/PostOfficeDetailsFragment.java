/*
 * Shows the details of one post office. The presenter passes a PostOfficeDetailsViewModel to
 * showViewModel, which stores it, forwards it to the presentation model's load action, draws the
 * static map preview and address block, and then lets a set of inner holders show or hide their
 * own sections. The presentation model drives the booking button and the sign-in, booking and
 * booking-info screens through commands and states bound in bindPresentationModel. Results from
 * those screens come back through onActivityResult, which routes them by request code to the
 * presenter or the presentation model. onAfterViewBind has to run before showViewModel, because it
 * looks up every view and builds the holders, and onDestroyView releases them. A ViewAnimator
 * switches between the progress, error and content children, and displayedChildIndex records which
 * one is shown.
 */
package com.norroria.welreza.client.android.ui.po.details;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.view.AlertData;
import com.norroria.welreza.client.android.base.view.fragment.ApiCheckerMvpFragment;
import com.norroria.welreza.client.android.databinding.FragmentPostOfficeDetailsBinding;
import com.norroria.welreza.client.android.di.component.PresentationComponent;
import com.norroria.welreza.client.android.di.component.PresentationComponentKt;
import com.norroria.welreza.client.android.ui.auth.signin.SignInActivity;
import com.norroria.welreza.client.android.ui.feedback.FeedbackNavigator;
import com.norroria.welreza.client.android.ui.main.MainActivity;
import com.norroria.welreza.client.android.ui.po.PostOfficeComponent;
import com.norroria.welreza.client.android.ui.po.PostOfficeNavigator;
import com.norroria.welreza.client.android.ui.po.PostOfficeNavigatorData;
import com.norroria.welreza.client.android.ui.po.booking.PostOfficeBookingScreen;
import com.norroria.welreza.client.android.ui.po.booking_info.PostOfficeBookingInfoScreen;
import com.norroria.welreza.client.android.ui.po.details.traffic_indicator.TrafficIndicatorView;
import com.norroria.welreza.client.android.ui.po.details.viewmodel.PostOfficeDetailsViewModel;
import com.norroria.welreza.client.android.ui.po.details.viewmodel.PostOfficeDisabledServiceViewModel;
import com.norroria.welreza.client.android.ui.po.viewmodel.PostOfficeViewModel;
import com.norroria.welreza.client.android.ui.qr.without.sms.SignInAndFeatureConnectActivity;
import com.norroria.welreza.client.android.ui.shared.ExternalAppNavigator;
import com.norroria.welreza.client.android.ui.shared.map.MarkerFactory;
import com.norroria.welreza.client.android.ui.shared.po.ExpandablePanel;
import com.norroria.welreza.client.android.ui.shared.po.PostOfficePhoneView;
import com.norroria.welreza.client.android.ui.shared.po.PostOfficeScheduleView;
import com.norroria.welreza.client.android.ui.shared.shimmer.ShimmerConstraintLayout;
import com.norroria.welreza.client.android.ui.shared.widget.AnimatedTextView;
import com.norroria.welreza.client.android.ui.shared.widget.ButtonWithProgressFrame;
import com.norroria.welreza.client.android.ui.shared.widget.TitleSubtitleButton;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

import me.soldavio.rxpm.widget.DialogControl;

import ru.welreza.android.data.YandexStaticMap;
import ru.welreza.android.domain.model.ud.UserInfo;
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;
import ru.welreza.android.domain.usecase.ud.GetCachedUser;
import ru.welreza.android.utils.AppUtils;
import ru.welreza.android.utils.PhoneFormatter;
import ru.welreza.android.utils.ToastFactory;
import ru.welreza.android.utils.UiUtils;
import ru.welreza.android.utils.extensions.ContextExtensions;
import ru.welreza.android.utils.extensions.ImageViewKtKt;
import ru.welreza.android.utils.extensions.ViewExtensions;
import ru.welreza.entities.po.HourTrafficEntity;
import ru.welreza.entities.po.PopularService;
import ru.welreza.entities.po.PostOfficeType;
import ru.welreza.entities.po.PostPhone;
import ru.welreza.entities.po.booking.OpsBookingInfoEntity;
import ru.welreza.mobileapp.widget.BannerView;
import ru.welreza.mobileapp.widget.Snackbar;

/**
 * The fragment is both the presenter's view and the pull-to-refresh listener. A pull on the
 * SwipeRefreshLayout ends in reloadFromView on the presenter.
 */
@FragmentWithArgs
public final class PostOfficeDetailsFragment
    extends ApiCheckerMvpFragment<PostOfficeDetailsView, PostOfficeDetailsPresenter, PostOfficeDetailsPm, FragmentPostOfficeDetailsBinding>
    implements PostOfficeDetailsView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Holds this class's fully qualified name as a literal, so moving or renaming the class does
     * not update it.
     */
    public static final String className = "com.norroria.welreza.client.android.ui.po.details.PostOfficeDetailsFragment";

    // region State and injected dependencies

    int displayedChildIndex;
    /**
     * Mirrors the last value passed to setRefreshing. isRefreshing reports this copy, not the
     * layout's own state.
     */
    boolean isRefreshingFlag;
    /**
     * Holds the EXTRA_POSTAL_CODE string read in initArguments, and getPostalCode returns it. It
     * is null when the host intent has no such extra.
     */
    String screenName;
    /**
     * Holds the EXTRA_IS_POCHTOMAT boolean from the host intent, which is false when the extra is
     * absent.
     */
    boolean stateFlag;
    /**
     * Set only through showLocation and null until then. It is passed as the start point to the
     * map screen and to both route actions.
     */
    Location userLocation;
    /**
     * The last model received by showViewModel and null before the first load, which is why the
     * click handlers check it before acting.
     */
    PostOfficeDetailsViewModel viewModel;

    /**
     * These four are filled by injectPostOfficeDetailsFragment in onDelegateInit, and the call
     * sites below use them without null checks.
     */
    PostOfficeNavigator postOfficeNavigator;
    ExternalAppNavigator externalAppNavigator;
    FeedbackNavigator feedbackNavigator;
    CrashlyticsManager crashlyticsManager;

    // endregion

    // region Views

    ViewAnimator contentAnimator;
    /**
     * Content child of contentAnimator. isEmpty and hideLoading compare against or switch to its
     * index.
     */
    View contentView;
    /**
     * Tapping this error child calls retryLoading, which asks the presenter for a full loadOffice.
     */
    View errorContainer;
    View progressView;
    /**
     * The shimmer is turned on in showLoading and off in hideLoading, so it runs only while the
     * progress child is meant to be visible.
     */
    ShimmerConstraintLayout shimmerContainer;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Its visibility, enabled state and text come from PostOfficeData. Its spinner comes from the
     * booking progress state, and its click listener is set again on every showViewModel.
     */
    ButtonWithProgressFrame bookingButton;
    /**
     * bindAddress shows at most one of these two direction buttons, and bindPostOfficeData can
     * only hide them.
     */
    TitleSubtitleButton makeDirectionsButton;
    AppCompatTextView makeDirectionsWithoutLocation;

    /**
     * Each section below has a divider that its holder hides and shows together with it. The
     * correction section and the closed section have none.
     */
    View scheduleSection;
    View scheduleSectionDivider;
    ScheduleViewHolder scheduleHolder;

    View servicesSection;
    View servicesSectionDivider;
    ServicesViewHolder servicesHolder;

    View disabledServiceSection;
    View disabledServiceSectionDivider;
    DisabledServiceViewHolder disabledServiceHolder;

    View feedbackEvaluationSection;
    View feedbackEvaluationSectionDivider;

    /**
     * These four traffic views are handed to TrafficIndicatorViewController, which owns how they
     * are filled.
     */
    View trafficSection;
    TrafficIndicatorView trafficIndicator;
    AppCompatTextView trafficDayText;
    TextView trafficEmptyDescription;

    FeedbackPostOfficeEvaluationViewHolder feedbackEvaluationHolder;

    View correctionSection;
    FeedbackPostOfficeCorrectionViewHolder feedbackCorrectionHolder;

    PostOfficePhoneView phonesSection;
    View phonesSectionDivider;
    PhonesViewHolder phonesHolder;

    PostOfficePhoneView phonesFaxSection;
    View phonesFaxSectionDivider;
    PhonesFaxViewHolder phonesFaxHolder;

    /**
     * Root of the closed-office block, which is also the item view of closedHolder.
     */
    ViewGroup closedSection;
    ClosedViewHolder closedHolder;

    BannerView temporaryAddressBanner;
    TemporaryAddressViewHolder temporaryAddressHolder;

    // endregion

    private TrafficIndicatorViewController trafficController;
    /**
     * Every holder built in onAfterViewBind is added here, so onDestroyView can release them all
     * in one loop. Iteration order does not matter because each onDestroy only clears its own
     * reference.
     */
    private final Set<ViewHolder> viewHolders = new HashSet<>();

    /**
     * Common release hook called from onDestroyView.
     */
    interface ViewHolder {
        void onDestroy();
    }

    /**
     * Inner, non-static holders, so each one can reach the fragment's section fields, its
     * presenter and its navigators directly.
     */
    abstract class BaseViewHolder implements ViewHolder {
        View itemView;

        BaseViewHolder(View view) {
            this.itemView = view;
        }

        @Override
        public void onDestroy() {
            // Drops the holder's reference to its root view once the fragment's view hierarchy is
            // gone.
            this.itemView = null;
        }
    }

    /**
     * Shows the closed-office banner and, when the model names a related office, a tappable card
     * for that office that opens its details.
     */
    final class ClosedViewHolder extends BaseViewHolder {
        ViewGroup container;
        TextView streetView;
        TextView timeView;
        TextView workingHoursView;
        BannerView closedBanner;

        ClosedViewHolder(View view) {
            super(view);
            // The whole card is the tap target, not only the address text.
            container = view.findViewById(R.id.container_nearest_office);
            container.setOnClickListener(this::onContainerClick);

            streetView = view.findViewById(R.id.tv_street);
            timeView = view.findViewById(R.id.tv_time);
            workingHoursView = view.findViewById(R.id.tv_working_hours);
            closedBanner = view.findViewById(R.id.bvPoClosedTitle);
        }

        private void onContainerClick(View view) {
            openNearestOffice();
        }

        private void openNearestOffice() {
            // bindClosed stores the related office as the tag of streetView. If no related office
            // was ever bound, the tag is null and the tap does nothing.
            PostOfficeViewModel office = (PostOfficeViewModel) streetView.getTag();
            if (office != null) {
                getAnalyticsManager().logEvent(
                    getLayoutResource(),
                    R.string.ym_target_nearest_po,
                    R.string.ym_id_tap
                );
                // Opens the related office's details with its name and availability. It forwards
                // the host intent's "EXTRA_REQUEST_CODE" boolean, which defaults to false, and
                // fixes the last flag to false.
                postOfficeNavigator.showDetails(
                    new PostOfficeNavigatorData(
                        office.getName(),
                        office.getAvailable(),
                        getActivity().getIntent().getBooleanExtra("EXTRA_REQUEST_CODE", false),
                        false
                    )
                );
            }
        }

        /**
         * Starts by writing the office's own title into both the working-hours text and the
         * banner. When a related office exists, the card is shown and the working-hours text is
         * overwritten with the related office's title. For example, a related office with an empty
         * subtitle hides timeView but still shows its work hours in streetView.
         */
        public void bindClosed(PostOfficeDetailsViewModel model) {
            this.workingHoursView.setText(model.getOfficeViewModel().getTitle());

            PostOfficeViewModel related = model.getRelatedOffice();
            closedBanner.setTextBody1(model.getOfficeViewModel().getTitle());

            if (related != null) {
                ViewExtensions.makeVisible(container);
                streetView.setTag(related);
                streetView.setText(related.getWorkHours());
                String timeValue = related.getSubtitle();
                // The queue drawable is applied only when there is a subtitle to attach it to. It
                // is computed from the related office's queue length and ticket count.
                if (TextUtils.isEmpty(timeValue)) {
                    ViewExtensions.makeGone(timeView);
                } else {
                    ViewExtensions.makeVisible(timeView);
                    timeView.setText(timeValue);
                    UiUtils.setLeftDrawable(timeView, related.getQueueLength(), related.getTicketCount());
                }
                this.workingHoursView.setText(related.getTitle());
            } else {
                // With no related office the card is hidden, and the tag set by an earlier bind
                // stays on streetView.
                ViewExtensions.makeGone(container);
            }
        }

        /**
         * Works on the fragment's closedSection field, which is the same view this holder was
         * built from.
         */
        public void hideSection() {
            UiUtils.hide(closedSection);
        }

        public void showSection() {
            UiUtils.show(closedSection);
        }

    }

    /**
     * Holds the animated thanks text that showProgress fills, and the correction link whose tap is
     * reported to the presenter.
     */
    final class FeedbackPostOfficeCorrectionViewHolder extends BaseViewHolder {
        AnimatedTextView thanksView;
        TextView correctionView;

        FeedbackPostOfficeCorrectionViewHolder(View view) {
            super(view);
            thanksView = view.findViewById(R.id.thanks_for_po_correction);
            correctionView = view.findViewById(R.id.feedback_correction_po);
            correctionView.setOnClickListener(this::onCorrectionClick);
        }

        private void onCorrectionClick(View view) {
            openCorrection();
        }

        /**
         * Does nothing until showViewModel has stored a model. Otherwise it logs the tap and calls
         * the presenter's onRetry.
         */
        private void openCorrection() {
            if (viewModel != null) {
                getAnalyticsManager().logEvent(
                    getLayoutResource(),
                    R.string.ym_target_correction_details_po,
                    R.string.ym_id_tap
                );
                presenter.onRetry();
            }
        }

        /**
         * Only the section is hidden, because the correction block has no divider.
         */
        public void hideCorrection() {
            UiUtils.hide(correctionSection);
        }

    }

    /**
     * The evaluate link. A tap, once a model is loaded, logs the event and calls the presenter's
     * refreshOnResume.
     */
    final class FeedbackPostOfficeEvaluationViewHolder extends BaseViewHolder {
        TextView evaluateView;

        FeedbackPostOfficeEvaluationViewHolder(View view) {
            super(view);

            evaluateView = view.findViewById(R.id.feedback_evaluate_po);
            this.evaluateView.setOnClickListener(this::onEvaluateClick);
        }

        private void onEvaluateClick(View view) {
            openEvaluation();
        }

        private void openEvaluation() {
            if (viewModel != null) {
                getAnalyticsManager().logEvent(
                    getLayoutResource(),
                    R.string.ym_target_evaluation_po,
                    R.string.ym_id_tap
                );
                presenter.refreshOnResume();
            }
        }

        public void hideEvaluation() {
            UiUtils.hide(feedbackEvaluationSection);
            UiUtils.hide(feedbackEvaluationSectionDivider);
        }

    }

    /**
     * Handles its own phone row's click and long click. The number to dial or copy travels in the
     * phone view's tag.
     */
    final class DisabledServiceViewHolder extends BaseViewHolder implements View.OnClickListener, View.OnLongClickListener {

        TextView titleView;
        TextView phoneView;

        DisabledServiceViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.text);
            phoneView = view.findViewById(R.id.phone);
        }

        /**
         * Returns without touching any view when the model has no disabled-service data. In that
         * case showViewModel calls hideDisabledService instead of this method.
         */
        public void bindDisabledService(PostOfficeDetailsViewModel model) {
            PostOfficeDisabledServiceViewModel disabledInfoService = model.getDisabledService();
            if (disabledInfoService == null) {
                return;
            }
            titleView.setText(disabledInfoService.getText());
            String phoneValue = disabledInfoService.getPhone();
            String simplePhoneValue = disabledInfoService.getSimplePhone();
            // An empty formatted phone hides the row. Otherwise the row shows the formatted phone
            // but is tagged with the simple phone, and the simple phone is what a click dials and
            // a long click copies.
            if (TextUtils.isEmpty(phoneValue)) {
                UiUtils.hide(phoneView);
            } else {
                UiUtils.show(phoneView);
                phoneView.setText(phoneValue);
                phoneView.setTag(simplePhoneValue);
                phoneView.setOnClickListener(this);
                phoneView.setOnLongClickListener(this);
            }
            // Asks the section to measure again after its text and phone row have changed.
            disabledServiceSection.requestLayout();
        }

        public void hideDisabledService() {
            UiUtils.hide(disabledServiceSection);
            UiUtils.hide(disabledServiceSectionDivider);
        }

        @Override
        public void onClick(View view) {
            // A null tag means no phone was bound, so the click is ignored and nothing is logged.
            String number = (String) view.getTag();
            if (number != null) {
                externalAppNavigator.dialNumber(number);
                getAnalyticsManager().logEvent(
                    getLayoutResource(),
                    R.string.ym_target_phone_button,
                    R.string.ym_id_tap
                );
            }
        }

        @Override
        public boolean onLongClick(View view) {
            // Returns true only when something was copied. Otherwise the long click is left
            // unconsumed.
            String number = (String) view.getTag();
            if (number != null) {
                AppUtils.copyToClipboard(getActivity(), "Phone number", number);
                showToast(ToastFactory.createShortToast(getActivity(), R.string.copied_to_clipboard));
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Rebuilds the list of service rows from the model on every bind.
     */
    final class ServicesViewHolder extends BaseViewHolder {

        LinearLayout servicesContainer;

        ServicesViewHolder(View view) {
            super(view);
            servicesContainer = view.findViewById(R.id.services_container);
        }

        public void bindServices(PostOfficeDetailsViewModel model) {
            // Clearing first keeps repeated binds, such as after a refresh, from stacking
            // duplicate rows.
            servicesContainer.removeAllViews();
            if (model.getAdditionalPhones() != null) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                // Each element of getAdditionalPhones is read as a PopularService and becomes one
                // inflated text row showing its name. Inflating without attaching and then calling
                // addView keeps the container's layout params.
                for (PopularService popularService : (List<PopularService>) model.getAdditionalPhones()) {
                    TextView itemView = (TextView) inflater.inflate(R.layout.list_item_po_service, servicesContainer, false);
                    itemView.setText(popularService.getName());
                    servicesContainer.addView(itemView);
                }
            }
        }

        public void hideServices() {
            UiUtils.hide(servicesSection);
            UiUtils.hide(servicesSectionDivider);
        }

        public void showServices() {
            UiUtils.show(servicesSection);
            UiUtils.show(servicesSectionDivider);
        }

    }

    /**
     * Forwards phone taps and long presses to the fragment's shared dial and copy handlers.
     */
    final class PhonesViewHolder extends BaseViewHolder implements PostOfficePhoneView.OnPhoneClickListener {
        PhonesViewHolder(View view) {
            super(view);
        }

        @Override
        public void onPhoneClick(PostOfficePhoneView.Phone phone) {
            PostOfficeDetailsFragment.this.onPhoneClick(phone.getMPhone());
        }

        @Override
        public void onPhoneLongClick(PostOfficePhoneView.Phone phone) {
            PostOfficeDetailsFragment.this.onPhoneLongClick(phone.getMPhone());
        }

        /**
         * Keeps only non-fax entries, and each one gets no extra label. For example, the entries
         * voice A, fax B and voice C give two rows, A and C. The listener is set again on every
         * bind.
         */
        public void bindPhones(PostOfficeDetailsViewModel model) {
            if (model.getPhones() == null) {
                return;
            }
            List<PostOfficePhoneView.Phone> phones = new ArrayList<>();
            for (PostPhone postPhone : (List<PostPhone>) model.getPhones()) {
                if (!postPhone.isFax()) {
                    phones.add(createPhoneItem(postPhone, null));
                }
            }
            phonesSection.setPhones(phones);
            phonesSection.setMOnPhoneClickListener(this);
        }

        public void hidePhones() {
            UiUtils.hide(phonesSection);
            UiUtils.hide(phonesSectionDivider);
        }

        public void showPhones() {
            UiUtils.show(phonesSection);
            UiUtils.show(phonesSectionDivider);
        }

    }

    /**
     * Fax counterpart of PhonesViewHolder. Click handling is identical, so fax numbers can also be
     * dialled and copied.
     */
    final class PhonesFaxViewHolder extends BaseViewHolder implements PostOfficePhoneView.OnPhoneClickListener {
        PhonesFaxViewHolder(View view) {
            super(view);
        }

        @Override
        public void onPhoneClick(PostOfficePhoneView.Phone phone) {
            PostOfficeDetailsFragment.this.onPhoneClick(phone.getMPhone());
        }

        @Override
        public void onPhoneLongClick(PostOfficePhoneView.Phone phone) {
            PostOfficeDetailsFragment.this.onPhoneLongClick(phone.getMPhone());
        }

        /**
         * Keeps only fax entries and labels each one with the fax_in_brackets string. It returns
         * early with no change when the model has no phone list.
         */
        public void bindFaxPhones(PostOfficeDetailsViewModel model) {
            if (model.getPhones() == null) {
                return;
            }
            List<PostOfficePhoneView.Phone> faxPhones = new ArrayList<>();
            for (PostPhone postPhone : (List<PostPhone>) model.getPhones()) {
                if (postPhone.isFax()) {
                    PostOfficePhoneView.Phone faxPhone =
                        createPhoneItem(postPhone, getString(R.string.fax_in_brackets));
                    faxPhones.add(faxPhone);
                }
            }
            phonesFaxSection.setPhones(faxPhones);
            phonesFaxSection.setMOnPhoneClickListener(this);
        }

        public void hideFaxPhones() {
            UiUtils.hide(phonesFaxSection);
            UiUtils.hide(phonesFaxSectionDivider);
        }

        public void showFaxPhones() {
            UiUtils.show(phonesFaxSection);
            UiUtils.show(phonesFaxSectionDivider);
        }

    }

    /**
     * Fills the schedule view with the office title, the schedule text and the holiday text.
     */
    final class ScheduleViewHolder extends BaseViewHolder {
        PostOfficeScheduleView scheduleView;

        ScheduleViewHolder(View view) {
            super(view);
            // The lookup uses the same id that onAfterViewBind used for scheduleSection.
            // findViewById checks the view itself first, so this is the section view itself.
            scheduleView = view.findViewById(R.id.schedule_section);
        }

        public void bindSchedule(PostOfficeDetailsViewModel model) {
            String renamedSchedule = model.getOfficeViewModel().getTitle();
            // A null title skips the call and leaves whatever schedule an earlier bind set.
            if (renamedSchedule != null) {
                scheduleView.setSchedule(
                    renamedSchedule,
                    model.getScheduleText(),
                    model.getHolidaysText()
                );
            }
        }

        public void hideSchedule() {
            UiUtils.hide(scheduleSection);
            UiUtils.hide(scheduleSectionDivider);
        }

        public void showSchedule() {
            UiUtils.show(scheduleSection);
            UiUtils.show(scheduleSectionDivider);
        }

    }

    /**
     * Its item view is the temporary-address banner itself, and binding puts the model's temporary
     * address into the banner body.
     */
    final class TemporaryAddressViewHolder extends BaseViewHolder {

        TemporaryAddressViewHolder(View view) {
            super(view);
        }

        public void bindTemporaryAddress(PostOfficeDetailsViewModel model) {
            temporaryAddressBanner.setTextBody1(model.getTemporaryAddress());
        }

        public void hideTemporaryAddress() {
            UiUtils.hide(temporaryAddressBanner);
        }

        public void showTemporaryAddress() {
            UiUtils.show(temporaryAddressBanner);
        }

    }

    /**
     * Formats the town code and the number together through PhoneFormatter and pairs the result
     * with extraInfo. extraInfo is null for ordinary phones and the fax label for fax numbers.
     */
    public static PostOfficePhoneView.Phone createPhoneItem(PostPhone postPhone, String extraInfo) {
        String text =
            PhoneFormatter.formatPhoneParts(postPhone.getPhoneTownCode(), postPhone.getPhoneNumber());
        return new PostOfficePhoneView.Phone(text, extraInfo);
    }

    /**
     * Shared target of both phone holders' tap callbacks.
     */
    private void onPhoneClick(String number) {
        dialPhone(number);
    }

    private void onPhoneLongClick(String number) {
        copyPhoneNumber(number);
    }

    /**
     * Copies with the clip label "Phone number" and confirms with a short toast.
     */
    private void copyPhoneNumber(String phone) {
        AppUtils.copyToClipboard(getActivity(), "Phone number", phone);
        showToast(ToastFactory.createShortToast(getActivity(), R.string.copied_to_clipboard));
    }

    /**
     * Dials first and then logs the tap against this screen's analytics location.
     */
    private void dialPhone(String number) {
        externalAppNavigator.dialNumber(number);
        getAnalyticsManager().logEvent(
            getLayoutResource(),
            R.string.ym_target_phone_button,
            R.string.ym_id_tap
        );
    }

    /**
     * True exactly when displayedChildIndex points at the content child, which is after
     * hideLoading. Before any show call the index is 0, so the result then depends on which child
     * sits first in the animator.
     */
    @Override
    public boolean isEmpty() {
        return displayedChildIndex == contentAnimator.indexOfChild(contentView);
    }

    @Override
    public boolean isRefreshing() {
        return isRefreshingFlag;
    }

    @Override
    public boolean isLoading() {
        // True from showLoading until hideLoading or showError moves the index to another child.
        return displayedChildIndex == contentAnimator.indexOfChild(progressView);
    }

    /**
     * Writes a thanks message into the correction holder's animated text and starts its hide
     * timer. The message is "will be sent" when networkAvailable is true and "has been sent" when
     * it is false.
     */
    @Override
    public void showProgress(boolean networkAvailable) {
        CharSequence thanksText = getFeedbackThanksText(networkAvailable);
        feedbackCorrectionHolder.thanksView.setText(thanksText);
        feedbackCorrectionHolder.thanksView.startHideTimer();
    }

    @Override
    public void showLocationUnavailable() {
        // Skipped when the fragment has no view, for example after onDestroyView. The snackbar
        // shows the already-evaluated text with an info icon.
        if (getView() != null) {
            Snackbar
                .Companion
                .makeWithText(
                    getView(),
                    getString(R.string.feedback_post_office_already_evaluated_main),
                    Snackbar.Style.DEFAULT
                )
                .setIconRes(R.drawable.ic24_sign_info_default)
                .show();
        }
    }

    @Override
    public void showViewModel(PostOfficeDetailsViewModel postOfficeViewModel) {
        // Stored before anything else, because the map click, booking and feedback paths read this
        // field later.
        this.viewModel = postOfficeViewModel;

        // Hands the same model to the presentation model, which derives booking button state from
        // it.
        passTo(viewModel, getPresentationModel().getPostOfficeLoadAction());

        // The map preview is removed when the office has short work hours and contact and no user
        // location is known. In every other case it is wired and loaded.
        if (viewModel.getOfficeViewModel().hasShortWorkHoursAndContact() &&
            postOfficeViewModel.getOfficeViewModel().getUserLocation() == null
        ) {
            // Nothing resets this view to visible on a later call.
            getView().findViewById(R.id.mapSectionClickable).setVisibility(View.GONE);
        } else {
            // The listener checks viewModel at tap time and opens the full map with the office and
            // the last known user location.
            getView().findViewById(R.id.mapSectionClickable).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (viewModel != null) {
                        getAnalyticsManager().logEvent(
                            getLayoutResource(),
                            R.string.ym_target_map,
                            R.string.ym_id_tap
                        );
                        postOfficeNavigator.showMap(viewModel.getOfficeViewModel(), userLocation);
                    }
                }
            });

            // Returning false leaves the touch unconsumed, so the click listener above still
            // receives it.
            getView().findViewById(R.id.mapSectionClickable).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return false;
                }
            });

            // The preview is centred on the user location when the model has one and on the office
            // otherwise.
            Location location = postOfficeViewModel.getOfficeViewModel().getUserLocation() == null
                ? postOfficeViewModel.getOfficeViewModel().getLocation()
                : postOfficeViewModel.getOfficeViewModel().getUserLocation();

            // The night-mode flag selects the map type, so the preview follows the app theme.
            Boolean theme = ContextExtensions.isNightModeEnabled(requireContext());

            // Builds a static map image URL from the chosen coordinates, which Glide then loads
            // into the map view.
            String mapUri = new YandexStaticMap()
                .setLongitude(location.getLongitude())
                .setLatitude(location.getLatitude())
                .setMapType(theme)
                .buildUrl();

            Glide
                .with(requireContext())
                .load(mapUri)
                .into((AppCompatImageView) getView().findViewById(R.id.mapSection));

            //Set map pin

            int pinResId = MarkerFactory
                .getPinIconRes(
                    postOfficeViewModel.getClosed(),
                    !postOfficeViewModel.getActive(),
                    postOfficeViewModel.getType()
                );

            ((AppCompatImageView) getView().findViewById(R.id.ivMapPin)).setImageResource(pinResId);

            //Setting background loading indicator under map pin

            ((AppCompatImageView) getView().findViewById(R.id.ivLoadingIndicator))
                .setImageResource(MarkerFactory.getPostOfficeLoadingIndicatorRes(postOfficeViewModel.getOfficeViewModel()));
        }

        // The address block is bound for both open and closed offices, before the sections
        // diverge.
        bindAddress(postOfficeViewModel, getView());

        // For a closed office, only the closed block is shown and every other section is hidden.
        // The temporary address and the booking listener below still run for both cases.
        if (postOfficeViewModel.getClosed()) {
            closedHolder.showSection();
            closedHolder.bindClosed(postOfficeViewModel);
            scheduleHolder.hideSchedule();
            servicesHolder.hideServices();
            disabledServiceHolder.hideDisabledService();
            phonesHolder.hidePhones();
            phonesFaxHolder.hideFaxPhones();
            feedbackEvaluationHolder.hideEvaluation();
            feedbackCorrectionHolder.hideCorrection();
        } else {
            closedHolder.hideSection();

            // Each section is shown only when its data is non-null. Show is called before bind so
            // the section is visible when it is filled.
            if (postOfficeViewModel.getScheduleText() != null) {
                scheduleHolder.showSchedule();
                scheduleHolder.bindSchedule(postOfficeViewModel);
            } else {
                scheduleHolder.hideSchedule();
            }

            if (postOfficeViewModel.getAdditionalPhones() != null) {
                servicesHolder.showServices();
                servicesHolder.bindServices(postOfficeViewModel);
            } else {
                servicesHolder.hideServices();
            }

            // There is no show call in this branch; bindDisabledService only fills the section.
            if (postOfficeViewModel.getDisabledService() != null) {
                disabledServiceHolder.bindDisabledService(postOfficeViewModel);
            } else {
                disabledServiceHolder.hideDisabledService();
            }

            // One pass over the phones decides which of the two phone sections to show. The loop
            // stops as soon as both kinds are found, so the list fax, voice, voice ends after two
            // entries.
            boolean hasPhones = false;
            boolean hasFax = false;

            if (postOfficeViewModel.getPhones() != null) {
                for (PostPhone postPhone : (List<PostPhone>) postOfficeViewModel.getPhones()) {
                    if (postPhone.isFax()) {
                        hasFax = true;
                    } else {
                        hasPhones = true;
                    }
                    if (hasFax && hasPhones) {
                        break;
                    }
                }
            }

            if (hasPhones) {
                phonesHolder.showPhones();
                phonesHolder.bindPhones(postOfficeViewModel);
            } else {
                phonesHolder.hidePhones();
            }

            if (hasFax) {
                phonesFaxHolder.showFaxPhones();
                phonesFaxHolder.bindFaxPhones(postOfficeViewModel);
            } else {
                phonesFaxHolder.hideFaxPhones();
            }
        }

        // The temporary-address banner follows the same short-hours flag that hides the map and
        // the direction buttons.
        if (postOfficeViewModel.getOfficeViewModel().hasShortWorkHoursAndContact()) {
            temporaryAddressHolder.showTemporaryAddress();
            temporaryAddressHolder.bindTemporaryAddress(postOfficeViewModel);
        } else {
            temporaryAddressHolder.hideTemporaryAddress();
        }

        // Replaces the listener on every new model. A tap sends Unit to the presentation model,
        // whose commands then choose between sign-in, booking, the booking info screen or the
        // replace dialog.
        bookingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                passTo(Unit.INSTANCE, getPresentationModel().getBookingButtonTapAction());
            }
        });
    }

    /**
     * Opens the evaluation form with 2. That number matches the onActivityResult branch that calls
     * setLoading.
     */
    @Override
    public void showLocationAvailable() {
        feedbackNavigator.openPoEvaluation(viewModel, 2);
    }

    /**
     * Opens the correction form with 1. That number matches the onActivityResult branch that calls
     * setLoadingState.
     */
    @Override
    public void showRetry() {
        feedbackNavigator.openPoCorrection(viewModel, 1);
    }

    /**
     * Looks up every view into the fields above, then builds the holders. Section fields must be
     * found first because each holder is constructed from one of them.
     */
    @Override
    public void onAfterViewBind(View view) {
        super.onAfterViewBind(view);
        contentAnimator = view.findViewById(R.id.animator);
        contentView = view.findViewById(R.id.content);
        errorContainer = view.findViewById(R.id.error_container);
        // A tap anywhere on the error child retries the load.
        errorContainer.setOnClickListener(this::onErrorRetry);
        progressView = view.findViewById(R.id.progress);
        shimmerContainer = view.findViewById(R.id.shimmer_container);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        bookingButton = view.findViewById(R.id.booking);
        makeDirectionsButton = view.findViewById(R.id.makeDirections);
        makeDirectionsWithoutLocation = view.findViewById(R.id.makeDirectionsWithoutLocation);

        scheduleSection = view.findViewById(R.id.schedule_section);
        scheduleSectionDivider = view.findViewById(R.id.schedule_section_divider);

        servicesSection = view.findViewById(R.id.services_section);
        servicesSectionDivider = view.findViewById(R.id.services_section_divider);

        disabledServiceSection = view.findViewById(R.id.disabled_service_section);
        disabledServiceSectionDivider = view.findViewById(R.id.disabled_service_section_divider);

        feedbackEvaluationSection = view.findViewById(R.id.feedback_po_evaluation_section);
        feedbackEvaluationSectionDivider = view.findViewById(R.id.feedback_po_evaluation_section_divider);

        trafficSection = view.findViewById(R.id.clTraffic);
        trafficIndicator = view.findViewById(R.id.vTrafficIndicator);
        trafficDayText = view.findViewById(R.id.tvTrafficDay);
        trafficEmptyDescription = view.findViewById(R.id.tvTrafficEmptyDescription);

        correctionSection = view.findViewById(R.id.feedback_po_correction_section);

        phonesSection = view.findViewById(R.id.phones_section);
        phonesSectionDivider = view.findViewById(R.id.phones_section_divider);

        phonesFaxSection = view.findViewById(R.id.phones_fax_section);
        phonesFaxSectionDivider = view.findViewById(R.id.phones_fax_section_divider);

        closedSection = view.findViewById(R.id.closed_section);

        temporaryAddressBanner = view.findViewById(R.id.bvTemporaryAddressSection);

        // Each holder wraps the section view just found. The holders' own lookups happen inside
        // those sections.
        closedHolder = new ClosedViewHolder(closedSection);
        scheduleHolder = new ScheduleViewHolder(scheduleSection);
        servicesHolder = new ServicesViewHolder(servicesSection);
        disabledServiceHolder = new DisabledServiceViewHolder(disabledServiceSection);
        feedbackEvaluationHolder = new FeedbackPostOfficeEvaluationViewHolder(feedbackEvaluationSection);
        feedbackCorrectionHolder = new FeedbackPostOfficeCorrectionViewHolder(correctionSection);
        phonesHolder = new PhonesViewHolder(phonesSection);
        phonesFaxHolder = new PhonesFaxViewHolder(phonesFaxSection);
        temporaryAddressHolder = new TemporaryAddressViewHolder(temporaryAddressBanner);

        // Registered so onDestroyView can release all of them together.
        viewHolders.add(closedHolder);
        viewHolders.add(scheduleHolder);
        viewHolders.add(servicesHolder);
        viewHolders.add(disabledServiceHolder);
        viewHolders.add(feedbackEvaluationHolder);
        viewHolders.add(feedbackCorrectionHolder);
        viewHolders.add(phonesHolder);
        viewHolders.add(phonesFaxHolder);
        viewHolders.add(temporaryAddressHolder);

        swipeRefreshLayout.setColorSchemeResources(R.color.common_xenon, R.color.common_sky_light);
        // The fragment itself receives refresh callbacks, and onDestroyView detaches it again.
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * Calls retryLoading, which runs a full loadOffice rather than the reload used by
     * pull-to-refresh.
     */
    private void onErrorRetry(View view) {
        retryLoading();
    }

    /**
     * Connects the presentation model's outputs to this fragment. Commands are one-off events that
     * open screens or dialogs, and states are re-applied values such as button data and booking
     * progress.
     */
    @Override
    public void bindPresentationModel(PostOfficeDetailsPm pm) {
        bindCommand(pm.getSelectPostOfficeCommand(), this::returnSelectedPostOffice);

        bindState(pm.getPostOfficeDataState(), this::bindPostOfficeData);
        // The book command leads to sign-in, and the no-slots command leads to the booking screen,
        // as wired here.
        bindCommand(pm.getBookCommand(), this::onSignInRequested);
        bindCommand(pm.getShowNoSlotsCommand(), this::onBookingRequested);
        bindCommand(pm.getOpenBookingDetailsCommand(), this::showBookingInfo);
        // An existing booking leads to a confirmation dialog before the booking info is shown.
        bindCommand(pm.getEditBookingCommand(), this::confirmBookingReplace);
        bindState(pm.getBookingProgressState(), this::onBookingProgress);

        // The dialog control supplies AlertData, and buildAlertDialog turns it into a dialog.
        bindDialogControl(pm.getDialogControl(), this::buildAlertDialog);
    }

    /**
     * Builds a non-cancelable dialog whose only button dismisses it, with the title, message and
     * button text from AlertData.
     */
    private Dialog buildAlertDialog(AlertData alertData, DialogControl dialogControl) {
        return new AlertDialog.Builder(requireContext())
            .setPositiveButton(
                alertData.getPositiveButtonText(),
                (dialog, which) -> dialog.dismiss()
            )
            .setTitle(alertData.getTitle())
            .setCancelable(false)
            .setMessage(alertData.getMessage())
            .create();
    }

    /**
     * Ends the host activity with RESULT_OK. The office's postal code and address go in the
     * POST_OFFICE_INDEX_ARG and POST_OFFICE_ADDRESS_ARG extras.
     */
    private void returnSelectedPostOffice(PostOfficeDetailsPm.SelectedPostOfficeInfo selectedPostOfficeInfo) {
        Intent intent = new Intent()
            .putExtra("POST_OFFICE_INDEX_ARG", selectedPostOfficeInfo.getPostalCode())
            .putExtra("POST_OFFICE_ADDRESS_ARG", selectedPostOfficeInfo.getAddress());
        requireActivity().setResult(Activity.RESULT_OK, intent);
        requireActivity().finish();
    }

    /**
     * Applies the presentation model's booking button data, where a hidden button is GONE and so
     * takes no space.
     */
    private void bindPostOfficeData(PostOfficeDetailsPm.PostOfficeData postOfficeData) {
        bookingButton.setVisibility(postOfficeData.isBookingButtonVisible() ? View.VISIBLE : View.GONE);
        bookingButton.setEnabled(postOfficeData.isBookingButtonEnabled());
        bookingButton.setButtonText(postOfficeData.getTextBookingButton());

        // These flags only ever set GONE here. Making the direction buttons visible is left to
        // bindAddress.
        if (postOfficeData.isMakeDirectionsButtonInvisible()) {
            makeDirectionsButton.setVisibility(View.GONE);
        }
        if (postOfficeData.isMakeDirectionsWithoutLocationButtonInvisible()) {
            makeDirectionsWithoutLocation.setVisibility(View.GONE);
        }
    }

    private void onSignInRequested(Unit u) {
        startSignInScreen();
    }

    private void onBookingRequested(Unit u) {
        startBookingScreen();
    }

    /**
     * Forwards the flag to the button's own progress consumer. accept is declared to throw, which
     * this method passes on.
     */
    private void onBookingProgress(Boolean showProgress) throws Exception {
        bookingButton.progressConsumer().accept(showProgress);
    }

    /**
     * Asks before replacing an existing booking. Yes shows the booking info through the presenter,
     * and No only closes the dialog, which AlertDialog buttons do themselves.
     */
    private void confirmBookingReplace(OpsBookingInfoEntity bookingInfo) {
        new AlertDialog.Builder(requireContext())
            .setPositiveButton(R.string.yes, (dialog, which) -> onReplaceBookingConfirmed(bookingInfo, dialog, which))
            .setNegativeButton(R.string.no, (dialog, which) -> {
            })
            .setTitle(R.string.ops_booking_slots_are_not_empty_title)
            .setMessage(getString(R.string.ops_booking_slots_are_not_empty_message))
            .create()
            .show();
    }

    /**
     * The presenter is asked to show the booking info first, and the dialog is dismissed after
     * that.
     */
    private void onReplaceBookingConfirmed(OpsBookingInfoEntity bookingInfo, DialogInterface dialog, int which) {
        getPresenter().showBookingInfo(bookingInfo);
        dialog.dismiss();
    }

    /**
     * Checked because this also runs from a delayed post and may run after the fragment has left
     * its activity. It starts the main screen with FLAG_ACTIVITY_CLEAR_TASK.
     */
    private void openMainScreen() {
        if (getActivity() != null) {
            startActivity(MainActivity.createIntent(requireContext()).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
    }

    /**
     * Fills the header: copy-on-long-press, work hours, the direction buttons, the
     * index-and-address line, and the type, partner and note rows for offices whose getActive is
     * false.
     */
    public void bindAddress(PostOfficeDetailsViewModel poViewModelFull, View view) {
        PostOfficeViewModel poViewModel = poViewModelFull.getOfficeViewModel();
        // A long press anywhere on the address container copies the address and work hours text.
        view.findViewById(R.id.addressContainer).setOnLongClickListener(
            callerView -> copyAddress(view, callerView)
        );

        // Offices flagged with short work hours and contact show the short variant instead of the
        // full work hours.
        CharSequence workHours = poViewModel.hasShortWorkHoursAndContact()
            ? poViewModel.getShortWorkHours()
            : poViewModel.getWorkHours();
        ((TextView) view.findViewById(R.id.addressOfOffice)).setText(workHours);

        // Both direction buttons go away when the office is full-day, or when it has short hours
        // and contact and the user location is unknown.
        if ((
                poViewModel.hasShortWorkHoursAndContact() &&
                poViewModel.getUserLocation() == null
            ) ||
            poViewModelFull.getFullDay()
        ) {
            view.findViewById(R.id.makeDirections).setVisibility(View.GONE);
            view.findViewById(R.id.makeDirectionsWithoutLocation).setVisibility(View.GONE);
        } else {
            // An empty subtitle falls back to the note, and the result picks which direction
            // button appears.
            String subtitle = !TextUtils.isEmpty(poViewModel.getSubtitle())
                ? poViewModel.getSubtitle()
                : poViewModel.getNote();
            // With a non-empty subtitle, the two-line button shows "make directions" over that
            // subtitle. Without one, the plain button is used. Only the plain button logs
            // analytics before opening the route.
            if (subtitle != null && !subtitle.isEmpty()) {
                view.findViewById(R.id.makeDirectionsWithoutLocation).setVisibility(View.GONE);
                view.findViewById(R.id.makeDirections).setVisibility(View.VISIBLE);

                view.findViewById(R.id.makeDirections).setOnClickListener(
                    v -> onDirectionsClick(poViewModelFull, v)
                );

                ((TitleSubtitleButton) view.findViewById(R.id.makeDirections)).getTitle().setText(R.string.section_make_directions);
                ((TitleSubtitleButton) view.findViewById(R.id.makeDirections)).getSubtitle().setText(subtitle);
            } else {
                view.findViewById(R.id.makeDirectionsWithoutLocation).setVisibility(View.VISIBLE);
                view.findViewById(R.id.makeDirections).setVisibility(View.GONE);
                view.findViewById(R.id.makeDirectionsWithoutLocation)
                    .setOnClickListener(v -> onCreateWayClick(poViewModelFull, v));
            }
        }

        // Built in one of three forms below and written through the binding rather than
        // findViewById.
        String indexAndAddress;

        // A full-day office that is also a pochtomat gets the top-margin spacer instead of the
        // header divider, and the directions button is hidden again.
        if (poViewModelFull.getPochtomat() && poViewModelFull.getFullDay()) {
            view.findViewById(R.id.makeDirections).setVisibility(View.GONE);
            view.findViewById(R.id.vTopMarginClosedInfo).setVisibility(View.VISIBLE);
            view.findViewById(R.id.header_section_divider).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.vTopMarginClosedInfo).setVisibility(View.GONE);
            view.findViewById(R.id.header_section_divider).setVisibility(View.VISIBLE);
        }

        // Three cases. With an address and the short-hours flag, the line is the address plus the
        // office name. Otherwise, with a full-model name, it is that name plus the office name.
        // Otherwise it is the office name alone.
        if (poViewModelFull.getAddress() != null && poViewModel.hasShortWorkHoursAndContact()) {
            indexAndAddress = getString(
                R.string.post_office_index_and_address,
                poViewModelFull.getAddress(),
                poViewModel.getName()
            );
        } else if (poViewModelFull.getName() != null) {
            indexAndAddress = getString(
                R.string.post_office_index_and_address,
                poViewModelFull.getName(),
                poViewModel.getName()
            );
        } else {
            indexAndAddress = poViewModel.getName();
        }

        getBinding().indexOfOffice.setText(indexAndAddress);

        // The private-only banner is tied to getActive. The type icon, partner and note rows are
        // set only in the other branch.
        if (poViewModelFull.getActive()) {
            view.findViewById(R.id.bvIsOnlyForPrivate).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.bvIsOnlyForPrivate).setVisibility(View.GONE);

            ImageView postOfficeType = view.findViewById(R.id.postOfficeType);
            // The PVZ type shows the partner row. A missing partner does not fail here; instead
            // the office name is sent to the crash reporter as a recorded exception.
            if (poViewModelFull.getType() == PostOfficeType.PVZ) {
                ImageViewKtKt.setImageResourceWithTint(postOfficeType, R.drawable.ic24_map_postoffice_inscreen, R.color.grayscale_stone);
                view.findViewById(R.id.partnerContainer).setVisibility(View.VISIBLE);
                if (poViewModelFull.getPartner() != null) {
                    ((TextView) view.findViewById(R.id.partnerName))
                        .setText(
                            getString(R.string.partner_name, poViewModelFull.getPartner().getBrandName())
                        );
                } else {
                    crashlyticsManager.recordException(new Exception(poViewModelFull.getOfficeViewModel().getName()));
                }
            } else {
                // Both branches set the same icon and tint, and only the partner row differs.
                ImageViewKtKt.setImageResourceWithTint(postOfficeType, R.drawable.ic24_map_postoffice_inscreen, R.color.grayscale_stone);
            }

            // A non-null note reveals the "get to" panel and its divider and passes the note to
            // the panel. A null note leaves their visibility unchanged.
            if (poViewModelFull.getNote() != null) {
                view.findViewById(R.id.postOfficeGetTo).setVisibility(View.VISIBLE);
                view.findViewById(R.id.postOfficeGetToDivider).setVisibility(View.VISIBLE);
                ((ExpandablePanel) view.findViewById(R.id.postOfficeGetTo)).setDirection(poViewModelFull.getNote());
            }
        }
    }

    /**
     * Joins the index-and-address text and the work-hours text with one space. For example, "A"
     * and "B" become "A B". It returns true so the long press counts as handled.
     */
    private boolean copyAddress(View holderView, View callerView) {
        String address = ((TextView) holderView.findViewById(R.id.indexOfOffice)).getText().toString() +
            " " +
            ((TextView) holderView.findViewById(R.id.addressOfOffice)).getText();

        AppUtils
            .copyToClipboard(
                getActivity(),
                "Address",
                address
            );

        showToast(
            ToastFactory
                .createShortToast(
                    getActivity(),
                    R.string.copied_to_clipboard
                )
        );

        return true;
    }

    /**
     * Logs the tap and then opens an external route from the office location. userLocation may
     * still be null here.
     */
    private void onCreateWayClick(PostOfficeDetailsViewModel poViewModelFull, View view) {
        getAnalyticsManager().logEvent(
            getLayoutResource(),
            R.string.ym_target_create_way_po,
            R.string.ym_id_tap
        );
        externalAppNavigator.openRoute(poViewModelFull.getOfficeViewModel().getLocation(), userLocation);
    }

    /**
     * Same route as onCreateWayClick but without the analytics event.
     */
    private void onDirectionsClick(PostOfficeDetailsViewModel poViewModelFull, View view) {
        externalAppNavigator.openRoute(poViewModelFull.getOfficeViewModel().getLocation(), userLocation);
    }

    /**
     * Opens booking for the stored office's name. Its result returns under request code 1555,
     * which onActivityResult handles.
     */
    public void startBookingScreen() {
        Intent intent = new Intent(PostOfficeBookingScreen.Companion.createIntent(requireActivity(), getViewModel().getOfficeViewModel().getName()));

        startActivityForResult(intent, 1555);
    }

    /**
     * Its result returns under request code 3, where a successful sign-in is forwarded to the
     * user-check action.
     */
    public void startSignInScreen() {
        Intent intent = SignInAndFeatureConnectActivity.Companion.createIntent(requireActivity(), true);
        startActivityForResult(intent, 3);
    }

    /**
     * Its result returns under request code 20, which refreshes through the presentation model
     * whatever the result code.
     */
    @Override
    public void showBookingInfo(OpsBookingInfoEntity bookingInfo) {
        Intent intent =
            PostOfficeBookingInfoScreen
                .Companion
                .createIntent(
                    requireActivity(),
                    bookingInfo,
                    null
                );
        startActivityForResult(intent, 20);
    }


    /**
     * Shows a success snackbar whose text is chosen by success. When the host is
     * PostOfficeDetailsActivity and fromRefresh is true, it also opens the main screen 800 ms
     * later on the main handler, which leaves time for the snackbar to be seen first.
     */
    @Override
    public void setBookingEnabled(boolean success, boolean fromRefresh) {
        if (getView() != null) {
            Snackbar
                .Companion
                .makeWithText(
                    getView(),
                    getFeedbackThanksText(success),
                    Snackbar.Style.SUCCESS
                ).setIconRes(R.drawable.ic24_action_done)
                .show();
        }
        if (getActivity() instanceof PostOfficeDetailsActivity && fromRefresh) {
            AppUtils
                .getMainHandler()
                .postDelayed(
                    this::openMainScreen,
                    800L
                );
        }
    }

    @Override
    public void reloadAfterBooking() {
        // Same reload path as pull-to-refresh.
        getPresenter().reloadFromView();
    }

    @Override
    public void showWorkingHours(List workingHoursTraffic, Set days, HourTrafficEntity busyHours, boolean holiday) {
        // Created lazily in case this arrives while no controller exists, for example after
        // onDestroyView cleared it.
        if (trafficController == null) {
            trafficController = new TrafficIndicatorViewController(
                trafficSection,
                trafficIndicator,
                trafficDayText,
                trafficEmptyDescription
            );
        }

        // The traffic data is read from the stored viewModel, not from workingHoursTraffic, so a
        // model must have been shown first. The fourth argument is fixed to false.
        trafficController.updateTraffic(
            viewModel.getTrafficInfo(),
            days,
            busyHours,
            false,
            holiday
        );
    }

    /**
     * true gives the "will be sent" text and false gives "has been sent". showProgress and
     * setBookingEnabled share this choice.
     */
    private CharSequence getFeedbackThanksText(boolean networkAvailable) {
        return getString(
            networkAvailable
                ? R.string.thank_you_feedback_will_be_sent
                : R.string.thank_you_feedback_has_been_sent
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 3 is sign-in. Only RESULT_OK is acted on, and the user is passed to the
        // presentation model's user check.
        if (requestCode == 3) {
            if (resultCode == Activity.RESULT_OK) {
                UserInfo user = SignInActivity.getUserInfoExtra(data);
                // The sign-in result may carry no user; falling back to GetCachedUser.emptyUser
                // means the user-check action never receives null.
                user = user == null ? GetCachedUser.emptyUser : user;

                passTo(user, getPresentationModel().getUserCheckAction());
            }
        } else if (requestCode == 1555) {
            // Booking result code 10 reloads the office. Independently of that, a returned booking
            // info is forwarded below.
            if (resultCode == 10) {
                reloadAfterBooking();
            }
            if (data != null && data.getSerializableExtra("EXTRA_BOOKING_INFO") != null) {
                // Passes the booking screen's result code through to this fragment's host activity
                // before showing the returned booking.
                getActivity().setResult(resultCode);
                OpsBookingInfoEntity bookingInfo = (OpsBookingInfoEntity) data
                    .getSerializableExtra("EXTRA_BOOKING_INFO");
                getPresenter().showBookingInfo(bookingInfo);
            }
        } else if (requestCode == 20) {
            // Any return from the booking info screen, including cancel, triggers a refresh.
            passTo(Unit.INSTANCE, getPresentationModel().getRefreshAction());
        } else if (resultCode == Activity.RESULT_OK &&
            data != null &&
            data.hasExtra("OUTPUT_EXTRA_OFFLINE")
        ) {
            // Reached for the feedback forms' request codes only when they returned RESULT_OK with
            // the offline extra. The app-evaluation flag defaults to false when absent.
            boolean wasOffline = data.getBooleanExtra("OUTPUT_EXTRA_OFFLINE", false);
            boolean needAppEvaluation = data.getBooleanExtra("OUTPUT_EXTRA_NEED_APP_EVALUATION", false);
            if (requestCode == 1) {
                getPresenter().setLoadingState(wasOffline, needAppEvaluation);
            } else if (requestCode == 2) {
                getPresenter().setLoading(wasOffline);
            }
        }
    }

    @Override
    public int getLayoutRes() {
        // Layout used for the view. The binding below is inflated separately from the same layout
        // class.
        return R.layout.fragment_post_office_details;
    }

    @Override
    public PostOfficeDetailsPresenter createPresenter() {
        // The presenter comes from the same PostOfficeComponent that injects this fragment in
        // onDelegateInit.
        return getComponent(PostOfficeComponent.class).getPostOfficeDetailsPresenter();
    }

    @Override
    public FragmentPostOfficeDetailsBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflated without the container, so the root is not attached by this call.
        return FragmentPostOfficeDetailsBinding.inflate(inflater);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // the controller is released in onDestroyView, while state may still be saved afterwards
        if (trafficController != null) {
            // The controller's state goes into the same bundle before the fragment's own fields
            // are written through the state saver.
            trafficController.onSaveInstanceState(outState);
        }
        super.onSaveInstanceState(outState);
        // The state saver writes this fragment's fields, which onCreate and onViewCreated read
        // back.
        PostOfficeDetailsFragmentStateSaverKt.saveState(this, outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fields are restored again here, after the view exists, so values available only from the
        // saved bundle are in place before the controller is built.
        PostOfficeDetailsFragmentStateSaverKt.restoreState(this, savedInstanceState);
        // Always builds a new controller and replaces any earlier one. The traffic views it
        // receives are the fields set in onAfterViewBind, so that must have run by now.
        trafficController = new TrafficIndicatorViewController(
            trafficSection,
            trafficIndicator,
            trafficDayText,
            trafficEmptyDescription
        );

        // The controller's traffic state is restored only when the fragment is recreated, not on
        // first creation.
        if (savedInstanceState != null) {
            trafficController.onRestoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public int getLayoutResource() {
        // This string resource is the analytics location passed to every logEvent call in this
        // class.
        return R.string.ym_location_po_details;
    }

    @Override
    public void onDestroyView() {
        // Holders are released and the set is cleared, so the next onAfterViewBind starts from an
        // empty set.
        for (ViewHolder viewHolder : viewHolders) {
            viewHolder.onDestroy();
        }
        viewHolders.clear();
        // The refresh listener and the traffic controller are detached before super tears the view
        // down.
        swipeRefreshLayout.setOnRefreshListener(null);
        trafficController = null;
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initArguments runs first, so any field that restoreState also writes takes the saved
        // value over the one read from the intent.
        initArguments();
        PostOfficeDetailsFragmentStateSaverKt.restoreState(this, savedInstanceState);
    }

    /** The postal code (and parcel-locker flag) the host activity was opened with. */
    private void initArguments() {
        // Both values come from the host activity's intent, not from the fragment's arguments.
        Intent intent = requireActivity().getIntent();
        screenName = intent.getStringExtra(PostOfficeDetailsActivity.EXTRA_POSTAL_CODE);
        stateFlag = intent.getBooleanExtra(PostOfficeDetailsActivity.EXTRA_IS_POCHTOMAT, false);
    }

    @Override
    public PostOfficeDetailsViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public Location getUserLocation() {
        return userLocation;
    }

    /**
     * Only stores the location. The map preview and route actions pick it up the next time they
     * run.
     */
    @Override
    public void showLocation(Location location) {
        userLocation = location;
    }

    @Override
    public void showLoading() {
        // The index is recorded before switching, so isLoading reads the same value the animator
        // was given.
        displayedChildIndex = contentAnimator.indexOfChild(progressView);
        contentAnimator.setDisplayedChild(displayedChildIndex);
        shimmerContainer.setShimmerEnabled(true);
    }

    @Override
    public void showError() {
        // Switches to the error child and records its index. The shimmer setting is left as it
        // was.
        displayedChildIndex = contentAnimator.indexOfChild(errorContainer);
        contentAnimator.setDisplayedChild(displayedChildIndex);
    }

    @Override
    public void setRefreshing(boolean value) {
        // The flag and the layout's spinner are set together, so isRefreshing matches what is on
        // screen.
        isRefreshingFlag = value;
        swipeRefreshLayout.setRefreshing(value);
    }

    @Override
    public void hideLoading() {
        // Returns to the content child and stops the shimmer that showLoading started.
        displayedChildIndex = contentAnimator.indexOfChild(contentView);
        contentAnimator.setDisplayedChild(displayedChildIndex);
        shimmerContainer.setShimmerEnabled(false);
    }

    @Override
    public String getPostalCode() {
        return screenName;
    }

    @Override
    public void onDelegateInit() {
        // Fills the navigators and crash manager fields through PostOfficeComponent.
        getComponent(PostOfficeComponent.class).injectPostOfficeDetailsFragment(this);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads through the presenter's reloadFromView, the same call used after
        // booking.
        getPresenter().reloadFromView();
    }

    public void retryLoading() {
        // A full load, used by the error child's tap.
        getPresenter().loadOffice();
    }

    /**
     * Reads the postal code and two intent flags, both defaulting to false, then builds the
     * presentation model from the PresentationComponent found on the context.
     */
    @Override
    public PostOfficeDetailsPm createPm() {
        String postalCode = requireActivity().getIntent().getStringExtra(PostOfficeDetailsActivity.EXTRA_POSTAL_CODE);
        boolean pickupFromOtherOffice = requireActivity().getIntent().getBooleanExtra("EXTRA_IS_PICKUP_FROM_OTHER_OFFICE", false);
        boolean infoOfficeValue = requireActivity().getIntent().getBooleanExtra("EXTRA_IS_ONLY_INFO_OFFICE", false);
        PresentationComponent component = PresentationComponentKt.presentationComponentOfContext(requireContext());
        return
            new PostOfficeDetailsPm(
                component.stringProvider(),
                component.analyticsManager(),
                postalCode,
                pickupFromOtherOffice,
                infoOfficeValue,
                component.opsBookingRepository(),
                component.getCachedUser()
            );
    }

}
