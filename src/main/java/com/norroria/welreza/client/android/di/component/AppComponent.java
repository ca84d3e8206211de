/*
 * Declares the application-wide Dagger graph built from AppModule, with @Singleton scope so scoped
 * bindings are shared for the graph's life. Provision methods hand helpers, date formatters,
 * caches, image loaders, preferences, network APIs and platform services to code holding the
 * component. Inject methods fill @Inject members of objects Android creates itself. Some types are
 * bound several times and told apart by qualifiers: DateFormatter and ImageLoader by @Named
 * strings, and EventBus by @UiBus, @GcmBus or no qualifier. Each qualifier must match the module's
 * binding exactly or the graph fails to compile.
 */
package com.norroria.welreza.client.android.di.component;

import android.content.ClipboardManager;
import android.content.res.Resources;
import android.location.LocationManager;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.norroria.welreza.client.android.MobileApplication;
import com.norroria.welreza.client.android.base.auth.AuthService;
import com.norroria.welreza.client.android.base.gcm.GcmAccessorService;
import com.norroria.welreza.client.android.base.gcm.GcmProcessingService;
import com.norroria.welreza.client.android.base.gcm.processing.impl.TrackingItemStatusChangedGcmMessageProcessor;
import com.norroria.welreza.client.android.base.geofences.GeofenceListenerReceiver;
import com.norroria.welreza.client.android.base.geofences.GoogleGeofencesUpdateService;
import com.norroria.welreza.client.android.base.geofences.StorageGeofencesUpdateService;
import com.norroria.welreza.client.android.base.notification.NotificationCenter;
import com.norroria.welreza.client.android.base.receiver.DirectReplayReceiver;
import com.norroria.welreza.client.android.base.receiver.RefreshReceiver;
import com.norroria.welreza.client.android.di.module.AppModule;
import com.norroria.welreza.client.android.di.qualifier.GcmBus;
import com.norroria.welreza.client.android.di.qualifier.UiBus;

import dagger.Component;

import java.text.DecimalFormatSymbols;

import javax.inject.Named;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;

import ru.welreza.android.data.db.DBContentProvider;
import ru.welreza.android.domain.date.DateFormatter;
import ru.welreza.android.domain.helper.AppInfo;
import ru.welreza.android.domain.helper.BarcodeHelper;
import ru.welreza.android.domain.helper.ChatHelper;
import ru.welreza.android.domain.helper.ClipboardHelper;
import ru.welreza.android.domain.helper.ConnectivityHelper;
import ru.welreza.android.domain.helper.GeofenceHelper;
import ru.welreza.android.domain.helper.ImageHelper;
import ru.welreza.android.domain.helper.LocaleHelper;
import ru.welreza.core.utils.LocationHelper;
import ru.welreza.android.domain.helper.Logger;
import ru.welreza.android.domain.helper.StringHelper;
import ru.welreza.android.domain.helper.SyncHelper;
import ru.welreza.android.domain.helper.TimeHelper;
import ru.welreza.android.domain.preferences.AccessPreferences;
import ru.welreza.android.domain.preferences.AdvPreferences;
import ru.welreza.android.domain.preferences.AppPreferences;
import ru.welreza.android.domain.preferences.BarcodePreferences;
import ru.welreza.android.domain.preferences.ChatPreferences;
import ru.welreza.android.domain.preferences.NotificationPreferences;
import ru.welreza.android.domain.preferences.PermissionPreferences;
import ru.welreza.android.domain.preferences.TrackingPreferences;
import ru.welreza.android.domain.preferences.UserExperiencePreferences;
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager;
import ru.welreza.android.domain.provider.LocationProvider;
import ru.welreza.android.domain.provider.api.AdvMobileApi;
import ru.welreza.android.domain.provider.api.ChatApi;
import ru.welreza.android.domain.provider.api.DeliveryMobileApi;
import ru.welreza.android.domain.provider.api.DeviceMobileApi;
import ru.welreza.android.domain.provider.api.FeedbackMobileApi;
import ru.welreza.android.domain.provider.api.NotificationMobileApi;
import ru.welreza.android.domain.provider.api.PostOfficeMobileApi;
import ru.welreza.android.domain.provider.api.PushTokenApi;
import ru.welreza.android.domain.provider.api.SettingsMobileApi;
import ru.welreza.android.domain.provider.api.TrackedItemMobileApi;
import ru.welreza.android.domain.provider.api.UserDeviceMobileApi;
import ru.welreza.android.domain.provider.api.YandexGeocoderApi;
import ru.welreza.android.domain.provider.cache.ChatCache;
import ru.welreza.android.domain.provider.cache.ClipboardCache;
import ru.welreza.android.domain.provider.cache.DeliveryCache;
import ru.welreza.android.domain.provider.cache.GeofenceCache;
import ru.welreza.android.domain.provider.cache.LocationCache;
import ru.welreza.android.domain.provider.cache.PostCardImageCache;
import ru.welreza.android.domain.provider.cache.PostOfficeFeedbackCache;
import ru.welreza.android.domain.provider.cache.PostOfficeMistakeCache;
import ru.welreza.android.domain.provider.cache.PostalCodeCache;
import ru.welreza.android.domain.provider.cache.PushTokenCache;
import ru.welreza.android.domain.provider.cache.SettingsCache;
import ru.welreza.android.domain.provider.cache.TrackedItemCache;
import ru.welreza.android.domain.provider.cache.UserDeviceCache;
import ru.welreza.android.domain.usecase.base.BaseRxUseCaseDeps;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;
import ru.welreza.android.domain.usecase.geofence.GeofencesUtils;
import ru.welreza.android.map.MapClientFragmentFactory;
import ru.welreza.android.utils.PermissionUtils;

/** Dagger component for application */
@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {
	// =============== use cases ===============
	/** Dependencies which holds link for all use cases */
	BaseRxUseCaseDeps baseRxUseCaseDeps();

	/**
	 * Dependency bundle for use cases that call the mobile APIs, exposed so code outside the graph
	 * can obtain it.
	 */
	MobileApiUseCaseDeps mobileApiUseCaseDeps();

	// =============== helpers ===============
	/** Helper which works with geofences */
	GeofenceHelper geofenceHelper();

	StringHelper stringHelper();

	TimeHelper timeHelper();

	LocationProvider locationProvider();

	ClipboardHelper clipboardHelper();

	BarcodeHelper barcodeHelper();

	/**
	 * The method name differs from the type; Dagger resolves provision methods by return type and
	 * qualifier, never by name.
	 */
	ChatHelper feedbackChatHelper();

	Logger logger();

	AppInfo appInfo();

	LocaleHelper localeHelper();

	ImageHelper imageHelper();

	/**
	 * LocationHelper comes from the core utils package, not the domain helper package its
	 * neighbours use.
	 */
	LocationHelper locationHelper();

	GeofencesUtils geofencesUtils();

	SyncHelper syncHelper();

	@Named("dd\nMMMM") DateFormatter DD_MMMM_dateFormatter();

	@Named("dd.MM HH:mm") DateFormatter DD_MM_HH_MM_dateFormatter();

	@Named("yyyy-MM-dd'T'HH:mm:ss") DateFormatter YYYY_MM_DD_T_HH_MM_SS_dateFormatter();

	/**
	 * Differs from the previous key only by the milliseconds suffix; the two are separate
	 * bindings.
	 */
	@Named("yyyy-MM-dd'T'HH:mm:ss.SSS") DateFormatter YYYY_MM_DD_T_HH_MM_SS_SSS_dateFormatter();

	@Named("d\u00A0MMMM,\u00A0HH:mm") DateFormatter D_U00A0_MMMM_U00A0_HH_MM_dateFormatter();

	/**
	 * Differs from the key two lines below only in its space character: a non-breaking space here
	 * and an ordinary space there. The two are distinct bindings.
	 */
	@Named("d\u00A0MMMM") DateFormatter D_U00A0_MMMM_dateFormatter();

	@Named("d MMMM") DateFormatter D_MMMM_dateFormatter();

	@Named("d.MM") DateFormatter D_MM_dateFormatter();

	@Named("dd MMMM yyyy") DateFormatter DD_MMMM_YYYY_dateFormatter();

	@Named("yyyy-MM-dd") DateFormatter YYYY_MM_DD_dateFormatter();

	@Named("HH:mm") DateFormatter HH_MM_dateFormatter();

	@Named("HH:mm:ss.SSS") DateFormatter HH_MM_SS_SSS_dateFormatter();

	// =============== cache ===============
	/** Cache for received locations */
	LocationCache locationCache();

	PostOfficeFeedbackCache postOfficeFeedbackCache();

	PostOfficeMistakeCache postOfficeMistakeCache();

	TrackedItemCache trackedItemCache();

	SettingsCache settingsCache();

	UserDeviceCache userDeviceCache();

	/**
	 * Three named ImageLoader bindings sit alongside an unqualified one. A request picks its
	 * binding by its qualifier, and a request without one gets only the unqualified binding.
	 */
	@Named("adv_image_loader") ImageLoader advImageLoader();

	@Named("chat_image_loader") ImageLoader chatImageLoader();

	@Named("feedback_image_loader") ImageLoader feedbackImageLoader();

	ImageLoader imageLoader();

	PostCardImageCache postCardImageCache();

	/**
	 * The method is named for barcodes but returns ClipboardCache; callers get whatever the module
	 * binds for that type.
	 */
	ClipboardCache barcodeCache();

	DeliveryCache deliveryCache();

	ChatCache chatCache();

	GeofenceCache geofenceCache();

	PostalCodeCache postalCodeCache();

	PushTokenCache pushTokenCache();

	// =============== preferences ===============
	AccessPreferences accessPreferences();

	AnalyticsManager analyticsManager();

	AppPreferences appPreferences();

	/**
	 * The name says manager, but the bound type is ChatPreferences.
	 */
	ChatPreferences chatPreferencesManager();

	NotificationPreferences notificationPreferences();

	AdvPreferences advPreferences();

	PermissionPreferences permissionPreferences();

	TrackingPreferences trackingPreferences();

	BarcodePreferences barcodePreferences();

	UserExperiencePreferences userExperiencePreferences();

	// =============== mobile api ===============
	SettingsMobileApi settingsMobileApi();

	TrackedItemMobileApi trackedItemMobileApi();

	YandexGeocoderApi yandexGeocoderApi();

	PostOfficeMobileApi postOfficeMobileApi();

	FeedbackMobileApi feedbackMobileApi();

	AdvMobileApi advMobileApi();

	DeliveryMobileApi deliveryMobileApi();

	NotificationMobileApi notificationMobileApi();

	PushTokenApi pushTokenApi();

	UserDeviceMobileApi userDeviceMobileApi();

	DeviceMobileApi deviceMobileApi();

	ChatApi chatApi();

	// =============== other ===============
	DecimalFormatSymbols decimalFormatSymbols();

	/**
	 * Resources and the two Android system managers below are not built by Dagger from
	 * constructors; the module must provide them.
	 */
	Resources resources();

	/** Android's services manager, which is allowed to get location */
	LocationManager locationManager();

	/** Android's clipboard manager */
	ClipboardManager clipboardManager();

	/** Event bus, with events payload, which is not related to service and widget processing */
	@UiBus
	EventBus uiEventBus();

	/** Event bus, with events payload, which is related to service and widget processing */
	@GcmBus
	EventBus gcmEventBus();

	/**
	 * An EventBus request without a qualifier resolves here, not to either qualified bus.
	 */
	EventBus eventBus();

	PermissionUtils permissionUtils();

	NotificationCenter notificationCenter();

	ConnectivityHelper connectivityHelper();

	void inject(final TrackingItemStatusChangedGcmMessageProcessor object);

	void inject(final GcmProcessingService object);

	void inject(final GcmAccessorService object);

	void inject(final DirectReplayReceiver object);

	void inject(final GeofenceListenerReceiver object);

	void inject(final GoogleGeofencesUpdateService object);

	void inject(final StorageGeofencesUpdateService object);

	void inject(final AuthService object);

	void inject(final RefreshReceiver object);

	/**
	 * The application object is created by Android, so it receives its dependencies through this
	 * method instead of being provided.
	 */
	void inject(final MobileApplication object);

	/**
	 * Content providers are also instantiated by Android, so this one is filled in here rather
	 * than constructed by the graph.
	 */
	void inject(final DBContentProvider object);

	/**
	 * A provision method listed after the inject methods; declaration order has no effect on how
	 * Dagger builds the graph.
	 */
	MapClientFragmentFactory mapClientFragmentFactory();
}
