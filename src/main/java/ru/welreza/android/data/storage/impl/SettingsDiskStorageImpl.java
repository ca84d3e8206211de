/*
 * Stores an app Settings object in a named preference store, one key per field. It reads the
 * values back into a new Settings, using a default for each absent key (null for JSON values).
 * Flags and numbers are written as booleans, ints and strings. The agreement list and two nested
 * setting objects are written as JSON through Gson and parsed back the same way. getItem and
 * setItem delegate to loadSettings and saveSettings, and getSize reports a stored timestamp rather
 * than a count.
 */
package ru.welreza.android.data.storage.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import javax.inject.Singleton;

import ru.welreza.android.data.R;
import ru.welreza.android.data.sp.BasePreferences;
import ru.welreza.android.data.storage.SettingsDiskStorage;
import ru.welreza.entities.settings.Settings;

@Singleton
public class SettingsDiskStorageImpl extends BasePreferences implements SettingsDiskStorage {
    /**
     * A TypeToken keeps the list's element type at runtime; without it Gson would parse the
     * agreements as untyped maps instead of Settings.Agreement objects.
     */
    private static final TypeToken<List<Settings.Agreement>> agreementListType = new TypeToken<List<Settings.Agreement>>() {
    };
    private final Gson gson;

    public SettingsDiskStorageImpl(Context context, Gson gson) {
        super(context);
        this.gson = gson;
    }

    /**
     * Reads storage on each call and builds a new Settings, keeping no cached copy. Each key
     * string must match the one saveSettings writes exactly, including spellings such as
     * key_group_history_enables. A mismatch silently yields the default.
     */
    public Settings loadSettings() {
        Settings settings = new Settings();
        // With no stored phone, the default comes from the app's string resource, so it follows
        // the device's current configuration.
        String supportPhone = getString("key_support_phone", getContext().getString(R.string.support_phone));
        int otpLength = getInt("key_otp_length", 8);
        // Both ezp flags default to true, unlike most flags here, which default to false.
        boolean ezpDisabled = getBoolean("key_ezp_disabled", true);
        boolean ezpSendDisabled = getBoolean("key_ezp_send_disabled", true);
        boolean subscriptionEnabled = getBoolean("key_subscription_enabled", false);
        boolean goodsEnabled = getBoolean("key_goods_enabled", false);
        boolean e22ActivationEnabled = getBoolean("key_e22_activation_enabled", false);
        boolean pepActivationEnabled = getBoolean("key_pep_activation_enabled", false);
        boolean parcelByPhoneActivationEnabled = getBoolean("key_parcel_by_phone_activation_enabled", false);
        // The password length bounds default to 8 and 30 when nothing is stored; the OTP length
        // above also defaults to 8.
        int minPasswordLength = getInt("key_min_password_len", 8);
        int maxPasswordLength = getInt("key_max_password_len", 30);
        boolean letterOfAuthorityEnabled = getBoolean("key_letter_of_authority", false);
        settings.setSupportPhone(supportPhone);
        settings.setOtpLength(otpLength);
        settings.setEzpDisabled(ezpDisabled);
        settings.setEzpSendDisabled(ezpSendDisabled);
        settings.setSubscriptionEnabled(subscriptionEnabled);
        settings.setGoodsEnabled(goodsEnabled);
        settings.setE22ActivationEnabled(e22ActivationEnabled);
        settings.setPepActivationEnabled(pepActivationEnabled);
        settings.setParcelByPhoneActivationEnabled(parcelByPhoneActivationEnabled);
        settings.setMinPasswordLength(minPasswordLength);
        settings.setMaxPasswordLength(maxPasswordLength);
        settings.setSendingFormlessEnabled(getBoolean("key_sendingFormlessEnabled", true));
        settings.setSendingPayonlineEnabled(getBoolean("key_sendingPayonlineEnabled", true));
        settings.setLetterOfAuthorityEnabled(letterOfAuthorityEnabled);
        settings.setElectronicPowerOfAttorneyEnabled(getBoolean("key_electronic_power_of_attorney", false));
        // Electronic claims is held as a Boolean object. The stored primitive is boxed here, and
        // saveSettings writes false for a null value, so null never survives a round trip.
        settings.setElectronicClaimsEnabled(Boolean.valueOf(getBoolean("key_electronic_claims_enabled", false)));
        settings.setRalveNoIntegrationEnabled(getBoolean("key_ralveno_enabled", false));
        Gson gson = this.gson;
        String agreementsJson = getString("key_agreements", null);
        TypeToken<List<Settings.Agreement>> typeToken = agreementListType;
        // Gson returns null for a null string, so with no stored value the agreements are null
        // rather than an empty list. A saved null list also comes back as null, because toJson
        // writes it as the literal null.
        settings.setAgreements((List) gson.fromJson(agreementsJson, typeToken));
        // Both flags are always set to false here, whatever saveSettings has written under
        // key_sumk_stories_enabled and key_sumk_banners_enabled.
        settings.setSumkStoriesEnabled(false);
        settings.setSumkBannersEnabled(false);
        settings.setQrIdentityEnabled(getBoolean("key_qr_identity_enabled", false));
        settings.setPostAuthQrIdentityEnabled(getBoolean("key_post_auth_qr_identity_enabled", false));
        settings.setWeightAndDimensionsEnabled(getBoolean("key_weight_and_dimensions_enabled", false));
        settings.setNotificationHistoryEnabled(getBoolean("key_notification_history_enabled", false));
        settings.setShipmentOfferEnabled(getBoolean("key_is_shipment_offer_enabled", false));
        settings.setGroupHistoryEnabled(getBoolean("key_group_history_enables", false));
        settings.setShowQrInHeaderEnabled(getBoolean("key_show_qr_in_header_enabled", true));
        settings.setAnonymousTrackingEnabled(getBoolean("key_is_anonymous_tracking_enabled", false));
        settings.setTnVadSearchEnabled(getBoolean("key_tn_vad_search_enabled", false));
        settings.setPaymentUponReceiptOfferEnabled(getBoolean("key_payment_upon_receipt_enable", true));
        settings.setEmsCommentEnabled(getBoolean("key_ems_comment_enabled", false));
        settings.setEmsPickerClientEnabled(getBoolean("key_ems_picker_client_enabled", false));
        settings.setEmsPickerClientNewOpsEnabled(getBoolean("key_ems_picker_client_new_ops_enabled", false));
        // Parsed straight into Settings.EventsCalendarSettings; an absent key gives null, as it
        // does for the agreements.
        settings.setEventsCalendarSettings((Settings.EventsCalendarSettings) this.gson.fromJson(getString("key_events_calendar_settings", null), Settings.EventsCalendarSettings.class));
        settings.setC2CProfEnabled(getBoolean("key_c2c_prof_enabled", false));
        settings.setServiceOnboardingEnabled(getBoolean("key_service_onboarding_enabled", false));
        // The advertising holder uses the same JSON handling.
        settings.setAdvertisingSettings((Settings.AdvertisingHolder) this.gson.fromJson(getString("key_advertising_settings", null), Settings.AdvertisingHolder.class));
        settings.setQrFlocktoryEnabled(getBoolean("key_qr_flocktory_enabled", false));
        settings.setSuccessfulRpoCreationScreenEnabled(getBoolean("key_successful_rpo_creation_screen_enabled", false));
        return settings;
    }

    /**
     * Writes every field under the keys loadSettings reads, including the two sumk flags that
     * loadSettings ignores, and ends by recording a sync timestamp.
     */
    public void saveSettings(Settings settings) {
        putString("key_support_phone", settings.getSupportPhone());
        putInt("key_otp_length", settings.getOtpLength());
        putBoolean("key_ezp_disabled", settings.isEzpDisabled());
        putBoolean("key_ezp_send_disabled", settings.isEzpSendDisabled());
        putBoolean("key_subscription_enabled", settings.isSubscriptionEnabled());
        putBoolean("key_goods_enabled", settings.isGoodsEnabled());
        putBoolean("key_e22_activation_enabled", settings.getE22ActivationEnabled());
        putBoolean("key_pep_activation_enabled", settings.getPepActivationEnabled());
        putBoolean("key_parcel_by_phone_activation_enabled", settings.isParcelByPhoneActivationEnabled());
        putInt("key_min_password_len", settings.getMinPasswordLength());
        putInt("key_max_password_len", settings.getMaxPasswordLength());
        putBoolean("key_sendingFormlessEnabled", settings.getSendingFormlessEnabled());
        putBoolean("key_sendingPayonlineEnabled", settings.getSendingPayonlineEnabled());
        putBoolean("key_letter_of_authority", settings.isLetterOfAuthorityEnabled());
        putBoolean("key_electronic_power_of_attorney", settings.isElectronicPowerOfAttorneyEnabled());
        Boolean electronicClaimsEnabled = settings.isElectronicClaimsEnabled();
        // A null Boolean is stored as false, because only a primitive is written.
        putBoolean("key_electronic_claims_enabled", electronicClaimsEnabled != null ? electronicClaimsEnabled.booleanValue() : false);
        putBoolean("key_ralveno_enabled", settings.isRalveNoIntegrationEnabled());
        // Serialised with the injected Gson; loadSettings parses it back with agreementListType.
        putString("key_agreements", this.gson.toJson(settings.getAgreements()));
        putBoolean("key_sumk_stories_enabled", settings.isSumkStoriesEnabled());
        putBoolean("key_sumk_banners_enabled", settings.isSumkBannersEnabled());
        putBoolean("key_qr_identity_enabled", settings.getQrIdentityEnabled());
        putBoolean("key_post_auth_qr_identity_enabled", settings.isPostAuthQrIdentityEnabled());
        putBoolean("key_weight_and_dimensions_enabled", settings.isWeightAndDimensionsEnabled());
        putBoolean("key_notification_history_enabled", settings.isNotificationHistoryEnabled());
        putBoolean("key_is_shipment_offer_enabled", settings.isShipmentOfferEnabled());
        putBoolean("key_group_history_enables", settings.isGroupHistoryEnabled());
        putBoolean("key_show_qr_in_header_enabled", settings.isShowQrInHeaderEnabled());
        putBoolean("key_is_anonymous_tracking_enabled", settings.isAnonymousTrackingEnabled());
        putBoolean("key_tn_vad_search_enabled", settings.isTnVadSearchEnabled());
        putBoolean("key_payment_upon_receipt_enable", settings.isPaymentUponReceiptOfferEnabled());
        putBoolean("key_ems_comment_enabled", settings.isEmsCommentEnabled());
        putBoolean("key_ems_picker_client_enabled", settings.isEmsPickerClientEnabled());
        putBoolean("key_ems_picker_client_new_ops_enabled", settings.isEmsPickerClientNewOpsEnabled());
        putString("key_events_calendar_settings", this.gson.toJson(settings.getEventsCalendarSettings()));
        putBoolean("key_c2c_prof_enabled", settings.isC2CProfEnabled());
        putBoolean("key_service_onboarding_enabled", settings.isServiceOnboardingEnabled());
        putString("key_advertising_settings", this.gson.toJson(settings.getAdvertisingSettings()));
        putBoolean("key_qr_flocktory_enabled", settings.isQrFlocktoryEnabled());
        putBoolean("key_successful_rpo_creation_screen_enabled", settings.isSuccessfulRpoCreationScreenEnabled());
        // Called last, so the timestamp is taken after all fields have been written.
        saveSyncTimestamp();
    }

    @Override
    public Settings getItem() {
        return loadSettings();
    }

    @Override
    public long getSize() {
        // Reports getTimestamp(), not a number of entries or bytes.
        return getTimestamp();
    }

    @Override
    protected String getPreferencesName() {
        return "settings_preferences";
    }

    @Override
    public void setItem(Settings item) {
        // Delegates to saveSettings, so setItem also refreshes the sync timestamp.
        saveSettings(item);
    }
}
