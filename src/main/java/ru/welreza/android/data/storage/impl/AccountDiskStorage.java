/*
 * Persists the signed-in user's profile in the access_token_preferences file. writeUserInfo
 * flattens a UserInfoEntity into one key per field, storing nested objects as JSON strings, and
 * findUserInfo rebuilds the entity from those keys. Two tokens are kept alongside, encrypted
 * through SecurityManager on write and decrypted on read. A stored profile exists only while at
 * least one of email, phone or local phone is non-empty, and both updateUserInfo and findUserInfo
 * test this. The write methods and clearSession hand an entity to the callback last set by
 * requestUserInfo.
 */
package ru.welreza.android.data.storage.impl;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.HashSet;

import javax.inject.Singleton;

import ru.welreza.android.data.manager.AccountService;
import ru.welreza.android.data.manager.impl.SecurityManager;
import ru.welreza.android.data.mapper.entity.ud.UserInfoEntityMapper;
import ru.welreza.android.data.mapper.json.JsonMapperKotlin;
import ru.welreza.android.data.sp.BasePreferences;
import ru.welreza.android.domain.auth.DeviceTokenChangeDetector;
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;
import ru.welreza.entities.analytics.UserAnalyticInfo;
import ru.welreza.entities.sendpackage.Recipient;
import ru.welreza.entities.ud.AdvAgreementEntity;
import ru.welreza.entities.ud.BonusProgramEntity;
import ru.welreza.entities.ud.E22DetailsEntity;
import ru.welreza.entities.ud.EzpSettingsEntity;
import ru.welreza.entities.ud.UserAddress;
import ru.welreza.entities.ud.UserInfoEntity;

@Singleton
public class AccountDiskStorage extends BasePreferences implements AccountService {

    /**
     * Only the latest callback from requestUserInfo is kept. The field is volatile so that a
     * callback set on one thread is seen when a write on another thread notifies. It stays null
     * until requestUserInfo runs.
     */
    private volatile CallBack callBack;

    private final SecurityManager securityManager;
    /**
     * jsonMapper reads the nested JSON fields back while gson writes them, so the two must agree
     * on the JSON form of each entity.
     */
    private final JsonMapperKotlin jsonMapper;
    private final Gson gson;
    /**
     * Used only to record a failed bonus-program parse.
     */
    private final CrashlyticsManager crashlyticsManager;

    public AccountDiskStorage(Context context, SecurityManager securityManager, JsonMapperKotlin jsonMapper, Gson gson, CrashlyticsManager crashlyticsManager) {
        super(context);
        this.securityManager = securityManager;
        this.jsonMapper = jsonMapper;
        this.gson = gson;
        this.crashlyticsManager = crashlyticsManager;
    }

    /**
     * A null entity becomes the empty string, and each fromJson helper maps an empty or null
     * string back to null, so null survives the round trip. The five toJson helpers below follow
     * the same rule.
     */
    private String toJsonAnalyticInfo(UserAnalyticInfo userAnalyticInfo) {
        String json;
        if (userAnalyticInfo == null) {
            json = "";
        } else {
            json = gson.toJson(userAnalyticInfo);
        }
        return json;
    }

    private String toJsonRecipient(Recipient recipient) {
        String json;
        if (recipient == null) {
            json = "";
        } else {
            json = gson.toJson(recipient);
        }
        return json;
    }

    private String toJsonAdvAgreement(AdvAgreementEntity advAgreement) {
        String json;
        if (advAgreement == null) {
            json = "";
        } else {
            json = gson.toJson(advAgreement);
        }
        return json;
    }

    private String toJsonBonusProgram(BonusProgramEntity bonusProgram) {
        String json;
        if (bonusProgram == null) {
            json = "";
        } else {
            json = gson.toJson(bonusProgram);
        }
        return json;
    }

    private String toJsonE22Details(E22DetailsEntity e22Details) {
        String json;
        if (e22Details == null) {
            json = "";
        } else {
            json = gson.toJson(e22Details);
        }
        return json;
    }

    private String toJsonEzpSettings(EzpSettingsEntity ezpSettings) {
        String json;
        if (ezpSettings == null) {
            json = "";
        } else {
            json = gson.toJson(ezpSettings);
        }
        return json;
    }

    /**
     * Parse errors from the mapper are not caught here and propagate out of findUserInfo. The same
     * holds for every fromJson helper except the bonus-program one.
     */
    private AdvAgreementEntity fromJsonAdvAgreement(String jsonRepresentation) {
        if (jsonRepresentation != null && !jsonRepresentation.isEmpty()) {
            return jsonMapper.fromJson(jsonRepresentation, AdvAgreementEntity.class);
        } else {
            return null;
        }
    }

    private BonusProgramEntity fromJsonBonusProgram(String jsonRepresentation) {
        // The one guarded parse: a malformed stored value is recorded and yields null, so
        // findUserInfo still returns a profile.
        if (jsonRepresentation != null && !jsonRepresentation.isEmpty()) {
            try {
                return jsonMapper.fromJson(jsonRepresentation, BonusProgramEntity.class);
            } catch (Exception e) {
                crashlyticsManager.recordException(e);
                return null;
            }
        } else {
            return null;
        }
    }

    private E22DetailsEntity fromJsonE22Details(String jsonRepresentation) {
        if (jsonRepresentation != null && !jsonRepresentation.isEmpty()) {
            return jsonMapper.fromJson(jsonRepresentation, E22DetailsEntity.class);
        } else {
            return null;
        }
    }

    private EzpSettingsEntity fromJsonEzpSettings(String jsonRepresentation) {
        if (jsonRepresentation != null && !jsonRepresentation.isEmpty()) {
            return jsonMapper.fromJson(jsonRepresentation, EzpSettingsEntity.class);
        } else {
            return null;
        }
    }

    private Recipient fromJsonRecipient(String jsonRepresentation) {
        if (jsonRepresentation != null && !jsonRepresentation.isEmpty()) {
            return jsonMapper.fromJson(jsonRepresentation, Recipient.class);
        } else {
            return null;
        }
    }

    private UserAnalyticInfo fromJsonAnalyticInfo(String jsonRepresentation) {
        if (jsonRepresentation != null && !jsonRepresentation.isEmpty()) {
            return jsonMapper.fromJson(jsonRepresentation, UserAnalyticInfo.class);
        } else {
            return null;
        }
    }

    /**
     * userInfo must be non-null, since its getters are called directly. Each field is written with
     * its own put, in the same key order that clearSession removes them.
     */
    private void writeUserInfo(UserInfoEntity userInfo) {
        putString("KEY_FIRST_NAME", userInfo.getFirstName());
        putString("KEY_MIDDLE_NAME", userInfo.getMiddleName());
        putString("KEY_LAST_NAME", userInfo.getLastName());
        putString("KEY_EMAIL", userInfo.getEmail());
        putString("KEY_PHONE", userInfo.getPhone());
        putString("KEY_LOCAL_EMAIL", userInfo.getLocalEmail());
        putString("KEY_LOCAL_PHONE", userInfo.getLocalPhone());
        putString("KEY_EMAIL_CONFIRMATION_STATUS", userInfo.getEmailConfirmationStatus());
        putString("KEY_EMAIL_SUBSCRIPTION_EVENT", userInfo.getEmailSubscriptionEvent());
        putBoolean("KEY_IS_READ_ONLY", userInfo.isReadOnly());
        // The read-only reasons are stored as a string set and read back with an empty HashSet as
        // the default.
        putStringSet("KEY_READ_ONLY_REASON", userInfo.getReadOnlyReason());
        putString("KEY_PEP_STATUS", userInfo.getPepStatus());
        putBoolean("KEY_IS_REGISTERED", userInfo.isRegistered());
        putString("KEY_AUTO_ADD_WITH_ORDER_NAME", userInfo.getAutoAddWithOrderName());
        putString("KEY_AUTO_ADD_BY_FIO_AND_ADDRESS", userInfo.getAutoAddByFioAndAddress());
        // City goes to KEY_VALID_ADDRESS, region to KEY_ADDRESS_GUID and the house number to
        // KEY_VALID_INDEX. findUserInfo reads them with the same mapping, so both sides must
        // change together.
        UserAddress address = userInfo.getAddress();
        putString("KEY_VALID_ADDRESS", UserInfoEntityMapper.Companion.getCity(address));
        putString("KEY_ADDRESS_GUID", UserInfoEntityMapper.Companion.getRegion(address));

        Integer houseNumberValue = UserInfoEntityMapper.Companion.getHouseNumberValue(address);
        // A missing house number is stored as the empty string; a house number of 12 is stored as
        // "12".
        if (houseNumberValue == null) {
            putString("KEY_VALID_INDEX", "");
        } else {
            putString("KEY_VALID_INDEX", houseNumberValue.toString());
        }
        putBoolean("KEY_LINKED_ESIA", userInfo.getLinkedEsia());
        putString("KEY_EZP_SETTINGS", toJsonEzpSettings(userInfo.getEzpSettings()));
        putString("KEY_E22_STATUS", userInfo.getE22Status());
        putString("KEY_E22_DETAILS", toJsonE22Details(userInfo.getE22Details()));
        putString("KEY_MAIL_AGREEMENT", toJsonAdvAgreement(userInfo.getMailingAgreement()));
        putString("KEY_PARCEL_BY_PHONE_STATUS", userInfo.getParcelByPhoneStatus());
        putString("KEY_RECIPIENT_BY_PHONE", toJsonRecipient(userInfo.getRecipientByPhone()));
        putString("KEY_MARKETPLACE_ID", userInfo.getCustomerId());
        putString("KEY_BONUS_PROGRAM", toJsonBonusProgram(userInfo.getBonusProgram()));
        putString("KEY_ANALYTIC_INFO", toJsonAnalyticInfo(userInfo.getAnalyticInfo()));
        putString("KEY_HID", userInfo.getHid());
        putBoolean("KEY_QR_IDENTITY_ENABLED", userInfo.getQrIdentityEnabled());
    }

    @Override
    public void addDeviceTokenChangeDetector(DeviceTokenChangeDetector changesDetector) {
        // Сторожить ничего не будем
    }

    @Override
    public boolean hasUserInfo(UserInfoEntity userInfo) {
        writeUserInfo(userInfo);
        notifyCallBack(userInfo);
        return true;
    }

    @Override
    public boolean updateUserInfo(UserInfoEntity userInfo) {
        // Refuses to write when no profile is stored yet. With email, phone and local phone all
        // null or empty it returns false and neither writes nor notifies. Example: after
        // clearSession, updateUserInfo returns false until hasUserInfo stores a profile.
        String email = getString("KEY_EMAIL", null);
        String phone = getString("KEY_PHONE", null);
        String localPhone = getString("KEY_LOCAL_PHONE", null);

        if (TextUtils.isEmpty(email) && TextUtils.isEmpty(phone) && TextUtils.isEmpty(localPhone)) {
            return false;
        }

        writeUserInfo(userInfo);
        notifyCallBack(userInfo);
        return true;
    }

    @Override
    public void setDeviceToken(String token) {
        // The encrypted value goes under pochta_id_token_key, the key that getAccessToken
        // decrypts.
        putString("pochta_id_token_key", securityManager.encryptString(token));
    }

    @Override
    public UserInfoEntity getUserInfo() {
        // Same as findUserInfo with a null argument.
        return findUserInfo(null);
    }

    @Override
    public UserInfoEntity findUserInfo(String ti) {
        String email = getString("KEY_EMAIL", null);
        String phone = getString("KEY_PHONE", null);
        String localPhone = getString("KEY_LOCAL_PHONE", null);

        // TextUtils.isEmpty treats null and "" alike, so an email of "" with a null phone and a
        // null local phone gives null: no profile.
        if (TextUtils.isEmpty(email) && TextUtils.isEmpty(phone) && TextUtils.isEmpty(localPhone)) {
            return null;
        }

        UserInfoEntity userInfo = new UserInfoEntity();
        userInfo.setFirstName(getString("KEY_FIRST_NAME", null));
        userInfo.setMiddleName(getString("KEY_MIDDLE_NAME", null));
        userInfo.setLastName(getString("KEY_LAST_NAME", null));
        userInfo.setEmail(email);
        userInfo.setPhone(phone);
        userInfo.setLocalEmail(getString("KEY_LOCAL_EMAIL", null));
        userInfo.setLocalPhone(localPhone);
        userInfo.setEmailSubscriptionEvent(getString("KEY_EMAIL_SUBSCRIPTION_EVENT", null));
        userInfo.setEmailConfirmationStatus(getString("KEY_EMAIL_CONFIRMATION_STATUS", null));
        userInfo.setReadOnly(getBoolean("KEY_IS_READ_ONLY", false));
        // Defaults when a key is absent: strings are null, booleans false and the reason set
        // empty. JSON fields default to "", which their helpers turn into null.
        userInfo.setReadOnlyReason(getStringSet("KEY_READ_ONLY_REASON", new HashSet<>()));
        userInfo.setPepStatus(getString("KEY_PEP_STATUS", null));
        userInfo.setRegistered(getBoolean("KEY_IS_REGISTERED", false));
        userInfo.setAutoAddWithOrderName(getString("KEY_AUTO_ADD_WITH_ORDER_NAME", null));
        userInfo.setAutoAddByFioAndAddress(getString("KEY_AUTO_ADD_BY_FIO_AND_ADDRESS", null));
        String city = getString("KEY_VALID_ADDRESS", null);
        String region = getString("KEY_ADDRESS_GUID", null);

        String houseNumberStr = getString("KEY_VALID_INDEX", null);
        // The house number is handed over as its stored string, which is "" when writeUserInfo had
        // none.
        userInfo.setAddress(UserInfoEntityMapper.Companion.createAddress(city, houseNumberStr, region));

        userInfo.setLinkedEsia(getBoolean("KEY_LINKED_ESIA", false));

        String ezpSettings = getString("KEY_EZP_SETTINGS", "");
        userInfo.setEzpSettings(fromJsonEzpSettings(ezpSettings));

        userInfo.setE22Status(getString("KEY_E22_STATUS", null));

        String e22Details = getString("KEY_E22_DETAILS", "");
        userInfo.setE22Details(fromJsonE22Details(e22Details));

        String advAgreement = getString("KEY_MAIL_AGREEMENT", "");
        userInfo.setMailingAgreement(fromJsonAdvAgreement(advAgreement));
        // Defaults to "", not to null like the other plain strings.
        userInfo.setParcelByPhoneStatus(getString("KEY_PARCEL_BY_PHONE_STATUS", ""));

        String recipient = getString("KEY_RECIPIENT_BY_PHONE", "");
        userInfo.setRecipientByPhone(fromJsonRecipient(recipient));

        userInfo.setCustomerId(getString("KEY_MARKETPLACE_ID", null));

        String bonusProgram = getString("KEY_BONUS_PROGRAM", "");
        userInfo.setBonusProgram(fromJsonBonusProgram(bonusProgram));

        String analyticInfo = getString("KEY_ANALYTIC_INFO", "");
        userInfo.setAnalyticInfo(fromJsonAnalyticInfo(analyticInfo));
        userInfo.setHid(getString("KEY_HID", null));

        userInfo.setQrIdentityEnabled(getBoolean("KEY_QR_IDENTITY_ENABLED", false));

        return userInfo;
    }

    public void notifyCallBack(UserInfoEntity userInfo) {
        // Passes the current callback to AccountService.Companion.notifyUserInfo even when none
        // has been registered.
        AccountService.Companion.notifyUserInfo(userInfo, callBack);
    }

    @Override
    public String getAccessToken() {
        // Decrypts the value that setDeviceToken stored; when nothing is stored, null is passed to
        // decryptString.
        return securityManager.decryptString(getString("pochta_id_token_key", null));
    }

    @Override
    public String getDeviceToken() {
        // Decrypts the value that setAccessToken stored under device_token_key.
        return securityManager.decryptString(getString("device_token_key", null));
    }

    @Override
    public void requestUserInfo(CallBack callBack) {
        // Replaces any earlier callback. Nothing is fetched here; the callback fires on the next
        // write or on clearSession.
        this.callBack = callBack;
    }

    @Override
    public void setAccessToken(String token) {
        // The encrypted value goes under device_token_key, the key that getDeviceToken decrypts.
        putString("device_token_key", securityManager.encryptString(token));
    }

    @Override
    public void clearSession() {
        // Removes each of the 30 profile keys that writeUserInfo writes but leaves both token
        // keys, so the tokens survive a session clear. A new profile field must be added here, in
        // writeUserInfo and in findUserInfo.
        remove("KEY_FIRST_NAME");
        remove("KEY_MIDDLE_NAME");
        remove("KEY_LAST_NAME");
        remove("KEY_EMAIL");
        remove("KEY_PHONE");
        remove("KEY_LOCAL_EMAIL");
        remove("KEY_LOCAL_PHONE");
        remove("KEY_EMAIL_CONFIRMATION_STATUS");
        remove("KEY_EMAIL_SUBSCRIPTION_EVENT");
        remove("KEY_IS_READ_ONLY");
        remove("KEY_READ_ONLY_REASON");
        remove("KEY_PEP_STATUS");
        remove("KEY_IS_REGISTERED");
        remove("KEY_AUTO_ADD_WITH_ORDER_NAME");
        remove("KEY_AUTO_ADD_BY_FIO_AND_ADDRESS");
        remove("KEY_VALID_ADDRESS");
        remove("KEY_ADDRESS_GUID");
        remove("KEY_VALID_INDEX");
        remove("KEY_LINKED_ESIA");
        remove("KEY_EZP_SETTINGS");
        remove("KEY_E22_STATUS");
        remove("KEY_E22_DETAILS");
        remove("KEY_MAIL_AGREEMENT");
        remove("KEY_PARCEL_BY_PHONE_STATUS");
        remove("KEY_RECIPIENT_BY_PHONE");
        remove("KEY_MARKETPLACE_ID");
        remove("KEY_BONUS_PROGRAM");
        remove("KEY_ANALYTIC_INFO");
        remove("KEY_HID");
        remove("KEY_QR_IDENTITY_ENABLED");
        // Listeners receive an empty entity, not null, after the profile is cleared.
        notifyCallBack(new UserInfoEntity());
    }

    @Override
    protected String getPreferencesName() {
        // Fixed file name shared by the profile fields and both tokens.
        return "access_token_preferences";
    }
}
