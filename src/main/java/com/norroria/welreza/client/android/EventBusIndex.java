/*
 * Gives EventBus a prebuilt table of which classes subscribe to which event types, so registration
 * can look up handler methods by class instead of scanning each class. A static initializer fills
 * one map keyed by subscriber class, with a SimpleSubscriberInfo per class listing each handler's
 * method name and the event type it takes. After that the map is only read, through
 * getSubscriberInfo. Every handler here is named onEvent and told apart only by its parameter
 * type. Several event types are delivered to more than one subscriber class, and only
 * SignInPresenter's handler is sticky.
 */
package com.norroria.welreza.client.android;

import com.norroria.welreza.client.android.base.event.ConfirmationSmsReceivedEvent;
import com.norroria.welreza.client.android.base.event.LocationChangedEvent;
import com.norroria.welreza.client.android.base.event.notification.BarcodeNotificationEvent;
import com.norroria.welreza.client.android.base.event.notification.ChatMessageNotificationEvent;
import com.norroria.welreza.client.android.ui.auth.signin.recoverylaststep.LastStepView;
import com.norroria.welreza.client.android.ui.auth.signup.NavigateToSignInDialog;
import com.norroria.welreza.client.android.ui.auth.userprofile.dialog.SignInDialog;
import com.norroria.welreza.client.android.ui.auth.userprofile.dialog.SignOutDialog;
import com.norroria.welreza.client.android.ui.chat.detail.dialog.ChatContextDialog;
import com.norroria.welreza.client.android.ui.chat.detail.dialog.ChatNotFoundErrorDialog;
import com.norroria.welreza.client.android.ui.chat.gallery.ChatImageGalleryActivity;
import com.norroria.welreza.client.android.ui.delivery.info.BaseRequestDeliveryInfoFragment;
import com.norroria.welreza.client.android.ui.delivery.ordering.DeliveryOrderingByCourierFragment;
import com.norroria.welreza.client.android.ui.delivery.ordering.search.AddressSearchFragment;
import com.norroria.welreza.client.android.ui.delivery.ordering.search.AddressSearchView;
import com.norroria.welreza.client.android.ui.event.DrawerItemSelectedEvent;
import com.norroria.welreza.client.android.ui.feedback.po.search.PostOfficeSearchView;
import com.norroria.welreza.client.android.ui.main.SignUpProccessInterruptedDialog;
import com.norroria.welreza.client.android.ui.pc.PostalCodeEditDialog;
import com.norroria.welreza.client.android.ui.pc.PostalCodeView;
import com.norroria.welreza.client.android.ui.pc.search.PostalCodeSearchView;
import com.norroria.welreza.client.android.ui.po.search.MixedSearchView;
import com.norroria.welreza.client.android.ui.setting.notifications.loading.NotSubscribedView;
import com.norroria.welreza.client.android.ui.setting.notifications.loading.SignedInView;
import com.norroria.welreza.client.android.ui.setting.notifications.loading.SubscribedConfirmedView;
import com.norroria.welreza.client.android.ui.setting.notifications.loading.SubscribedView;
import com.norroria.welreza.client.android.ui.setting.notifications.loading.SubscriptionErrorView;
import com.norroria.welreza.client.android.ui.shared.search.BaseSearchView;
import com.norroria.welreza.client.android.ui.shared.view.dialog.ErrorDialog;
import com.norroria.welreza.client.android.ui.shared.view.dialog.SmsPermissionDialogView;
import com.norroria.welreza.client.android.ui.shared.view.image.AttachImageDialog;
import com.norroria.welreza.client.android.ui.splash.dialog.AccessErrorDialog;
import com.norroria.welreza.client.android.ui.splash.dialog.InvalidVersionErrorDialog;
import com.norroria.welreza.client.android.ui.tracking.addition.KeyboardAlertDialog;
import com.norroria.welreza.client.android.ui.tracking.details.GeofencesTrackingDialog;
import com.norroria.welreza.client.android.ui.tracking.details.TrackedItemDetailErrorDialog;
import com.norroria.welreza.client.android.ui.tracking.email_subscription.EmailSubscribeDialogView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * Index that an EventBus builder can be given; instances hold no state of their own, since every
 * lookup goes to the shared static map.
 */
public class EventBusIndex implements SubscriberInfoIndex {
    /**
     * Subscriber class to its handler list; written only through putIndex during class
     * initialization and read only by getSubscriberInfo, so it is complete before any lookup can
     * run.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // Arguments are the subscriber class, then true so that EventBus also consults index
        // entries for that class's superclasses, then the handler list. The two-argument
        // SubscriberMethodInfo form used here leaves thread mode POSTING, priority 0 and sticky
        // off.
        putIndex(new SimpleSubscriberInfo(com.norroria.welreza.client.android.ui.main.MainPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", DrawerItemSelectedEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.norroria.welreza.client.android.ui.tracking.addition.TrackedItemAddPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", KeyboardAlertDialog.DismissEvent.class),
        }));

        // NotificationsPresenter gets eleven onEvent overloads, one per event type. Each name and
        // parameter type pair must match a method declared on the class, or EventBus throws when
        // the presenter registers.
        putIndex(new SimpleSubscriberInfo(com.norroria.welreza.client.android.ui.setting.notifications.NotificationsPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EmailSubscribeDialogView.SuccessEvent.class),
            new SubscriberMethodInfo("onEvent", EmailSubscribeDialogView.InvalidEmailEvent.class),
            new SubscriberMethodInfo("onEvent", EmailSubscribeDialogView.DefaultErrorEvent.class),
            new SubscriberMethodInfo("onEvent", SubscriptionErrorView.OnTryAgainButtonClick.class),
            new SubscriberMethodInfo("onEvent", NotSubscribedView.OnSubscribeClick.class),
            new SubscriberMethodInfo("onEvent", SubscribedView.OnSendEmailAgainClick.class),
            new SubscriberMethodInfo("onEvent", SubscribedView.OnChangeEmailClick.class),
            new SubscriberMethodInfo("onEvent", SubscribedConfirmedView.OnChangeEmailClick.class),
            new SubscriberMethodInfo("onEvent", SubscribedConfirmedView.OnUnsubscribeClick.class),
            new SubscriberMethodInfo("onEvent", SignedInView.OnEmailSubscriptionClick.class),
            new SubscriberMethodInfo("onEvent", SignedInView.OnAutoAddClick.class),
        }));

        // BarcodeNotificationEvent is also indexed for TrackedItemListPresenter below, so one post
        // reaches both presenters when both are registered.
        putIndex(new SimpleSubscriberInfo(com.norroria.welreza.client.android.ui.tracking.details.TrackedItemDetailsPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", BarcodeNotificationEvent.class),
            new SubscriberMethodInfo("onEvent", TrackedItemDetailErrorDialog.CloseErrorDialogEvent.class),
            new SubscriberMethodInfo("onEvent", GeofencesTrackingDialog.OnYesClickEvent.class),
            new SubscriberMethodInfo("onEvent", GeofencesTrackingDialog.OnNoClickEvent.class),
        }));

        // BaseSearchView.OnSearchDismissEvent appears here and in three more entries (the two post
        // office feedback presenters and PostOfficesPresenter). Every one of them that is
        // registered receives each dismissal, not just the screen whose search was closed.
        putIndex(new SimpleSubscriberInfo(com.norroria.welreza.client.android.ui.pc.PostalCodePresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", PostalCodeSearchView.PostalCodeFoundEvent.class),
            new SubscriberMethodInfo("onEvent", BaseSearchView.OnSearchDismissEvent.class),
            new SubscriberMethodInfo("onEvent", PostalCodeEditDialog.PostalCodeUpdatedEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.norroria.welreza.client.android.ui.chat.detail.ChatFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", ChatContextDialog.OnRetryClickEvent.class),
        }));

        // PostalCodeUpdatedEvent is indexed both for this fragment and for PostalCodePresenter
        // above, so a single update reaches both.
        putIndex(new SimpleSubscriberInfo(com.norroria.welreza.client.android.ui.pc.PostalCodeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", PostalCodeEditDialog.PostalCodeUpdatedEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.norroria.welreza.client.android.ui.chat.gallery.ImageGalleryFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", ChatImageGalleryActivity.OnSaveImageMenuClickEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.norroria.welreza.client.android.ui.feedback.po.evaluation.PostOfficeEvaluationFeedbackPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", AttachImageDialog.ImageAttachedEvent.class),
            new SubscriberMethodInfo("onEvent", PostOfficeSearchView.PostOfficeFoundEvent.class),
            new SubscriberMethodInfo("onEvent", BaseSearchView.OnSearchDismissEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.norroria.welreza.client.android.ui.auth.signup.SignUpPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", NavigateToSignInDialog.SignInEvent.class),
            new SubscriberMethodInfo("onEvent", SmsPermissionDialogView.CancelClickEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.norroria.welreza.client.android.ui.main.MainActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", SignUpProccessInterruptedDialog.ReturnToSignUpClickEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.norroria.welreza.client.android.ui.pc.search.PostalCodeSearchPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", PostalCodeView.PostalCodeSavedEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.norroria.welreza.client.android.ui.shared.location.UserLocationTrackingPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", LocationChangedEvent.class),
        }));

        // The only entry using the five-argument form. POSTING delivers on the posting thread and
        // priority 0 is the default, while the final true marks the handler sticky. On
        // registration it therefore also receives the last BackToLoginEvent sent with postSticky,
        // not only events posted afterwards.
        putIndex(new SimpleSubscriberInfo(com.norroria.welreza.client.android.ui.auth.signin.SignInPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", LastStepView.BackToLoginEvent.class, ThreadMode.POSTING, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(com.norroria.welreza.client.android.ui.tracking.TrackedItemListPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", BarcodeNotificationEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.norroria.welreza.client.android.ui.chat.ChatListPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", ChatMessageNotificationEvent.class),
        }));

        // ConfirmationSmsReceivedEvent also goes to ConfirmPhonePresenter below; both phone
        // confirmation presenters get it if both are registered when the event is posted.
        putIndex(new SimpleSubscriberInfo(com.norroria.welreza.client.android.ui.delivery.phone.DeliveryConfirmPhonePresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", ConfirmationSmsReceivedEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.norroria.welreza.client.android.ui.auth.userprofile.UserProfilePresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", SignInDialog.PasswordSubmittedEvent.class),
            new SubscriberMethodInfo("onEvent", SignOutDialog.SignOutClickedEvent.class),
            new SubscriberMethodInfo("onEvent", SmsPermissionDialogView.CancelClickEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.norroria.welreza.client.android.ui.feedback.po.correction.PostOfficeCorrectionFeedbackPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", PostOfficeSearchView.PostOfficeFoundEvent.class),
            new SubscriberMethodInfo("onEvent", AttachImageDialog.ImageAttachedEvent.class),
            new SubscriberMethodInfo("onEvent", BaseSearchView.OnSearchDismissEvent.class),
        }));

        // SmsPermissionDialogView.CancelClickEvent is also indexed for SignUpPresenter and
        // UserProfilePresenter, so which screens react to one cancel depends on which of the three
        // are registered at that moment.
        putIndex(new SimpleSubscriberInfo(com.norroria.welreza.client.android.ui.delivery.ordering.DeliveryOrderingPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", SmsPermissionDialogView.CancelClickEvent.class),
            new SubscriberMethodInfo("onEvent", ErrorDialog.DismissEvent.class),
            new SubscriberMethodInfo("onEvent", AddressSearchFragment.SearchCompletedEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.norroria.welreza.client.android.ui.splash.SplashPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", InvalidVersionErrorDialog.DismissEvent.class),
            new SubscriberMethodInfo("onEvent", AccessErrorDialog.CancelClickEvent.class),
            new SubscriberMethodInfo("onEvent", AccessErrorDialog.RetryClickEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.norroria.welreza.client.android.ui.po.PostOfficesPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", MixedSearchView.AddressFoundEvent.class),
            new SubscriberMethodInfo("onEvent", MixedSearchView.PostOfficeFoundEvent.class),
            new SubscriberMethodInfo("onEvent", BaseSearchView.OnSearchDismissEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.norroria.welreza.client.android.ui.shared.confirmation.ConfirmPhonePresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", ConfirmationSmsReceivedEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.norroria.welreza.client.android.ui.auth.signup.password.PasswordFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", NavigateToSignInDialog.SignInEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.norroria.welreza.client.android.ui.chat.detail.ChatPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", ChatMessageNotificationEvent.class),
            new SubscriberMethodInfo("onEvent", AttachImageDialog.ImageAttachedEvent.class),
            new SubscriberMethodInfo("onEvent", ChatNotFoundErrorDialog.DismissEvent.class),
        }));

        // This activity takes AddressSearchView.OnSearchDismissEvent, a different type from the
        // BaseSearchView.OnSearchDismissEvent that the search presenters above use. Delivery
        // follows the posted event's class, so the two handlers are reached by different posts.
        putIndex(new SimpleSubscriberInfo(com.norroria.welreza.client.android.ui.delivery.ordering.DeliveryOrderingActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", DeliveryOrderingByCourierFragment.OnAddressViewClickEvent.class),
            new SubscriberMethodInfo("onEvent", AddressSearchFragment.SearchCompletedEvent.class),
            new SubscriberMethodInfo("onEvent", AddressSearchView.OnSearchDismissEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.norroria.welreza.client.android.ui.delivery.info.DeliveryInfoActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", BaseRequestDeliveryInfoFragment.DeliveryOrderingEvent.class),
        }));

    }

    /**
     * Keys each info by its own subscriber class, and a second put for the same class would
     * replace the first. Each of the 27 classes in the static block is put once, so no entry is
     * overwritten.
     */
    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Exact-class lookup: a subclass of an indexed class gets null here, since Class keys
        // compare by identity. A null result tells EventBus that this index holds nothing for that
        // class.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
