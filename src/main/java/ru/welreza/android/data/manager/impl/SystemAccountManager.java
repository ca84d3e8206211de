/*
 * Keeps the signed-in user's profile and tokens in the Android AccountManager, on one account of
 * ACCOUNT_TYPE. hasUserInfo creates that account when none exists and then fills it through
 * updateUserInfo, which writes every profile field as a string user-data entry and nested objects
 * as Gson JSON. findUserInfo reads the same keys back into a UserInfoEntity, parsing the JSON with
 * jsonMapper. getAccount finds the account lazily and caches it in a volatile field, and
 * clearSession deletes it and clears that field. After each profile write or logout, the single
 * registered callback gets the new entity, or an empty one on logout.
 */
package ru.welreza.android.data.manager.impl;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.Set;
import java.util.UUID;

import javax.inject.Singleton;

import ru.welreza.android.data.auth.PochtaIdAccount;
import ru.welreza.android.data.manager.AccountRemovingManager;
import ru.welreza.android.data.manager.AccountService;
import ru.welreza.android.data.mapper.entity.ud.UserInfoEntityMapper;
import ru.welreza.android.data.mapper.json.JsonMapperKotlin;
import ru.welreza.android.domain.auth.DeviceTokenChangeDetector;
import ru.welreza.android.domain.manager.AccountManagerHelper;
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager;
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;
import ru.welreza.android.logger.Logger;
import ru.welreza.entities.analytics.UserAnalyticInfo;
import ru.welreza.entities.sendpackage.Recipient;
import ru.welreza.entities.ud.AdvAgreementEntity;
import ru.welreza.entities.ud.BonusProgramEntity;
import ru.welreza.entities.ud.E22DetailsEntity;
import ru.welreza.entities.ud.EzpSettingsEntity;
import ru.welreza.entities.ud.UserInfoEntity;

@Singleton
public class SystemAccountManager implements AccountService {

    /**
     * Account type used by getAccountsByType and invalidateAuthToken; the two token-type strings
     * below label the auth tokens stored on that account.
     */
    private static final String ACCOUNT_TYPE = "ru.welreza.android.pochta_id.ACCOUNT_TYPE";
    private static final String USER_TOKEN_TYPE = "ru.welreza.android.pochta_id.AUTH_TOKEN_TYPE_USER";
    private static final String ACCOUNT_TOKEN_TYPE = "ru.welreza.android.pochta_id.AUTH_TOKEN_TYPE_DEVICE";

    /**
     * Keys for user-data entries on the account. Each one is written in updateUserInfo and read in
     * findUserInfo, so changing a value leaves data stored under the old key unreadable.
     */
    private static final String KEY_FIRST_NAME = "KEY_FIRST_NAME";
    private static final String KEY_MIDDLE_NAME = "KEY_MIDDLE_NAME";
    private static final String KEY_LAST_NAME = "KEY_LAST_NAME";
    private static final String KEY_EMAIL = "KEY_EMAIL";
    private static final String KEY_PHONE = "KEY_PHONE";
    private static final String KEY_LOCAL_EMAIL = "KEY_LOCAL_EMAIL";
    private static final String KEY_LOCAL_PHONE = "KEY_LOCAL_PHONE";
    private static final String KEY_EMAIL_CONFIRMATION_STATUS = "KEY_EMAIL_CONFIRMATION_STATUS";
    private static final String KEY_EMAIL_SUBSCRIPTION_EVENT = "KEY_EMAIL_SUBSCRIPTION_EVENT";
    private static final String KEY_IS_READ_ONLY = "KEY_IS_READ_ONLY";
    private static final String KEY_READ_ONLY_REASON = "KEY_READ_ONLY_REASON";
    private static final String KEY_PEP_STATUS = "KEY_PEP_STATUS";
    private static final String KEY_IS_REGISTERED = "KEY_IS_REGISTERED";
    private static final String KEY_AUTO_ADD_WITH_ORDER_NAME = "KEY_AUTO_ADD_WITH_ORDER_NAME";
    private static final String KEY_AUTO_ADD_BY_FIO_AND_ADDRESS = "KEY_AUTO_ADD_BY_FIO_AND_ADDRESS";
    /**
     * KEY_VALID_ADDRESS holds the city, KEY_ADDRESS_GUID the region and KEY_VALID_INDEX the house
     * number, as updateUserInfo writes them.
     */
    private static final String KEY_VALID_ADDRESS = "KEY_VALID_ADDRESS";
    private static final String KEY_ADDRESS_GUID = "KEY_ADDRESS_GUID";
    private static final String KEY_VALID_INDEX = "KEY_VALID_INDEX";
    private static final String KEY_LINKED_ESIA = "KEY_LINKED_ESIA";
    private static final String KEY_EZP_SETTINGS = "KEY_EZP_SETTINGS";
    private static final String KEY_E22_STATUS = "KEY_E22_STATUS";
    private static final String KEY_E22_DETAILS = "KEY_E22_DETAILS";
    private static final String KEY_MAIL_AGREEMENT = "KEY_MAIL_AGREEMENT";
    private static final String KEY_PARCEL_BY_PHONE_STATUS = "KEY_PARCEL_BY_PHONE_STATUS";
    private static final String KEY_RECIPIENT_BY_PHONE = "KEY_RECIPIENT_BY_PHONE";
    private static final String KEY_MARKETPLACE_ID = "KEY_MARKETPLACE_ID";
    private static final String KEY_BONUS_PROGRAM = "KEY_BONUS_PROGRAM";
    private static final String KEY_ANALYTIC_INFO = "KEY_ANALYTIC_INFO";
    private static final String KEY_HID = "KEY_HID";
    private static final String KEY_QR_IDENTITY_ENABLED = "KEY_QR_IDENTITY_ENABLED";

    private final AccountManagerHelper accountManagerHelper;
    private final AccountRemovingManager accountRemovingManager;
    private final AccountManager accountManager;
    private final JsonMapperKotlin jsonMapper;
    private final AnalyticsManager analyticsManager;
    private final Gson gson;
    private final CrashlyticsManager crashlyticsManager;

    /**
     * Null means no user is signed in, and the token and profile methods then return null or false
     * or do nothing. It is volatile because the getters read it without the lock that guards the
     * writes in addAccount and clearSession.
     */
    private volatile Account account;
    /**
     * Holds only one listener at a time; requestUserInfo replaces it.
     */
    private AccountService.CallBack callBack;

    public SystemAccountManager(
            Context context, AccountRemovingManager accountRemovingManager,
            AccountManagerHelper accountManagerHelper,
            JsonMapperKotlin jsonMapper,
            AnalyticsManager analyticsManager,
            Gson gson,
            CrashlyticsManager crashlyticsManager
    ) {
        this.accountManagerHelper = accountManagerHelper;
        this.accountRemovingManager = accountRemovingManager;
        this.accountManager = AccountManager.get(context);
        // getAccount uses accountManager, so that field must be assigned first; the lookup adopts
        // an account left from an earlier run, if one exists.
        this.account = getAccount();
        this.analyticsManager = analyticsManager;
        this.jsonMapper = jsonMapper;
        this.gson = gson;
        this.crashlyticsManager = crashlyticsManager;
    }

    @Override
    public void addDeviceTokenChangeDetector(DeviceTokenChangeDetector detector) {
        // Nothing to do here
    }

    @Override
    public synchronized boolean hasUserInfo(UserInfoEntity entity) {
        // Creates the account and stores the entity in it, starting retries at attempt 0. It
        // returns false if an account already exists, so callers that already have one need
        // updateUserInfo instead.
        return addAccount(entity, 0);
    }

    @Override
    public synchronized boolean updateUserInfo(UserInfoEntity userInfo) {
        Logger.debug(() -> "Update account with user info: %s", userInfo);
        // Nothing is stored without an account; hasUserInfo has to create it first.
        if (account == null) {
            return false;
        }

        // User data
        String firstName = userInfo.getFirstName();
        // Text fields like this are written only when non-empty, so a null or empty value keeps
        // what an earlier call stored instead of clearing it.
        if (!TextUtils.isEmpty(firstName)) {
            accountManager.setUserData(account, KEY_FIRST_NAME, firstName);
        }
        String middleName = userInfo.getMiddleName();
        if (!TextUtils.isEmpty(middleName)) {
            accountManager.setUserData(account, KEY_MIDDLE_NAME, middleName);
        }

        String lastName = userInfo.getLastName();
        if (!TextUtils.isEmpty(lastName)) {
            accountManager.setUserData(account, KEY_LAST_NAME, lastName);
        }

        String email = userInfo.getEmail();
        if (!TextUtils.isEmpty(email)) {
            accountManager.setUserData(account, KEY_EMAIL, email);
        }

        String phone = userInfo.getPhone();
        if (!TextUtils.isEmpty(phone)) {
            accountManager.setUserData(account, KEY_PHONE, phone);
        }

        String localEmail = userInfo.getLocalEmail();
        if (!TextUtils.isEmpty(localEmail)) {
            accountManager.setUserData(account, KEY_LOCAL_EMAIL, localEmail);
        }

        String localPhone = userInfo.getLocalPhone();
        if (!TextUtils.isEmpty(localPhone)) {
            accountManager.setUserData(account, KEY_LOCAL_PHONE, localPhone);
        }

        String emailConfirmationStatus = userInfo.getEmailConfirmationStatus();
        if (!TextUtils.isEmpty(emailConfirmationStatus)) {
            accountManager.setUserData(account, KEY_EMAIL_CONFIRMATION_STATUS, emailConfirmationStatus);
        }

        String emailSubscriptionEvent = userInfo.getEmailSubscriptionEvent();
        if (!TextUtils.isEmpty(emailSubscriptionEvent)) {
            accountManager.setUserData(account, KEY_EMAIL_SUBSCRIPTION_EVENT, emailSubscriptionEvent);
        }

        // Booleans are stored as the string from getAccountName and turned back with
        // isAccountPresent in findUserInfo. Unlike the text fields, these keys are written on
        // every call.
        String isReadOnly = accountManagerHelper.getAccountName(userInfo.isReadOnly());
        accountManager.setUserData(account, KEY_IS_READ_ONLY, isReadOnly);

        // The set of reasons is joined into one string here; findUserInfo splits it with
        // getAccountsByType and casts the result to Set<String>.
        String readOnlyReason = accountManagerHelper.joinAccounts(userInfo.getReadOnlyReason());
        accountManager.setUserData(account, KEY_READ_ONLY_REASON, readOnlyReason);

        String pepStatus = userInfo.getPepStatus();
        if (!TextUtils.isEmpty(pepStatus)) {
            accountManager.setUserData(account, KEY_PEP_STATUS, pepStatus);
        }

        String isRegistered = accountManagerHelper.getAccountName(userInfo.isRegistered());
        accountManager.setUserData(account, KEY_IS_REGISTERED, isRegistered);

        String autoAddWithOrderName = userInfo.getAutoAddWithOrderName();
        if (!TextUtils.isEmpty(autoAddWithOrderName)) {
            accountManager.setUserData(account, KEY_AUTO_ADD_WITH_ORDER_NAME, autoAddWithOrderName);
        }

        String autoAddByFioAndAddress = userInfo.getAutoAddByFioAndAddress();
        if (!TextUtils.isEmpty(autoAddByFioAndAddress)) {
            accountManager.setUserData(account, KEY_AUTO_ADD_BY_FIO_AND_ADDRESS, autoAddByFioAndAddress);
        }

        // The address is flattened into three keys. Example: with a city and house number 12, the
        // city goes to KEY_VALID_ADDRESS, the region to KEY_ADDRESS_GUID and "12" to
        // KEY_VALID_INDEX. With a city but no house number, only the index is written as an empty
        // string.
        UserInfoEntityMapper.Companion mapper = UserInfoEntityMapper.Companion;
        String city = mapper.getCity(userInfo.getAddress());
        // When getCity gives null, all three address keys are written as empty strings, so
        // no part of an earlier address survives.
        if (city != null) {
            accountManager.setUserData(account, KEY_VALID_ADDRESS, city);
        } else {
            accountManager.setUserData(account, KEY_VALID_ADDRESS, "");
        }
        String region = mapper.getRegion(userInfo.getAddress());
        // The region is gated by the city check, not by its own null check, so a region without a
        // city is stored as an empty string.
        if (city != null) {
            accountManager.setUserData(account, KEY_ADDRESS_GUID, region);
        } else {
            accountManager.setUserData(account, KEY_ADDRESS_GUID, "");
        }
        Integer houseNumberValue = mapper.getHouseNumberValue(userInfo.getAddress());
        if (city != null && houseNumberValue != null) {
            accountManager.setUserData(account, KEY_VALID_INDEX, houseNumberValue.toString());
        } else {
            accountManager.setUserData(account, KEY_VALID_INDEX, "");
        }

        String linkedEsia = accountManagerHelper.getAccountName(userInfo.getLinkedEsia());
        accountManager.setUserData(account, KEY_LINKED_ESIA, linkedEsia);

        // Nested objects become Gson JSON. A null object becomes an empty string, which the
        // matching deserializer turns back into null.
        String ezpSettings = serializeEzpSettings(userInfo.getEzpSettings());
        accountManager.setUserData(account, KEY_EZP_SETTINGS, ezpSettings);

        // This key and the status, customer and JSON keys below are written on every call, so a
        // null or empty value replaces the stored one.
        String e22Status = userInfo.getE22Status();
        accountManager.setUserData(account, KEY_E22_STATUS, e22Status);

        String e22Details = serializeE22Details(userInfo.getE22Details());
        accountManager.setUserData(account, KEY_E22_DETAILS, e22Details);

        String mailAgreement = serializeAdvAgreement(userInfo.getMailingAgreement());
        accountManager.setUserData(account, KEY_MAIL_AGREEMENT, mailAgreement);

        String parcelByPhoneStatus = userInfo.getParcelByPhoneStatus();
        accountManager.setUserData(account, KEY_PARCEL_BY_PHONE_STATUS, parcelByPhoneStatus);

        String recipientByPhone = serializeRecipient(userInfo.getRecipientByPhone());
        accountManager.setUserData(account, KEY_RECIPIENT_BY_PHONE, recipientByPhone);

        String marketplaceId = userInfo.getCustomerId();
        accountManager.setUserData(account, KEY_MARKETPLACE_ID, marketplaceId);


        String bonusProgram = serializeBonusProgram(userInfo.getBonusProgram());
        accountManager.setUserData(account, KEY_BONUS_PROGRAM, bonusProgram);
        String analyticInfo = serializeAnalyticInfo(userInfo.getAnalyticInfo());
        accountManager.setUserData(account, KEY_ANALYTIC_INFO, analyticInfo);

        String hid = userInfo.getHid();
        // Guarded like the name fields, so an empty hid keeps the stored one.
        if (!TextUtils.isEmpty(hid)) {
            accountManager.setUserData(account, KEY_HID, hid);
        }

        String qrIdentityEnabled = accountManagerHelper.getAccountName(userInfo.getQrIdentityEnabled());
        accountManager.setUserData(account, KEY_QR_IDENTITY_ENABLED, qrIdentityEnabled);

        // The listener is called only after every key above has been written.
        notifyCallBack(userInfo);

        return true;
    }

    @Override
    public void setAccessToken(String accessToken) {
        if (account == null) {
            return;
        }
        // Stores the token under ACCOUNT_TOKEN_TYPE, the type getDeviceToken peeks. Without an
        // account the token is dropped.
        accountManager.setAuthToken(account, ACCOUNT_TOKEN_TYPE, accessToken);
    }

    @Override
    public UserInfoEntity getUserInfo() {
        // Same read as findUserInfo, with no address GUID passed.
        return findUserInfo(null);
    }

    @Override
    public UserInfoEntity findUserInfo(String excludedAddressGuid){
        if (account == null) {
            return null;
        }
        // Each field is read back from user data; a key that was never written yields null from
        // getUserData.
        UserInfoEntity userInfo = new UserInfoEntity();
        try {
            // User data
            userInfo.setFirstName(accountManager.getUserData(account, KEY_FIRST_NAME));
            userInfo.setMiddleName(accountManager.getUserData(account, KEY_MIDDLE_NAME));
            userInfo.setLastName(accountManager.getUserData(account, KEY_LAST_NAME));
            userInfo.setEmail(accountManager.getUserData(account, KEY_EMAIL));
            userInfo.setPhone(accountManager.getUserData(account, KEY_PHONE));
            userInfo.setLocalEmail(accountManager.getUserData(account, KEY_LOCAL_EMAIL));
            userInfo.setLocalPhone(accountManager.getUserData(account, KEY_LOCAL_PHONE));
            userInfo.setEmailSubscriptionEvent(accountManager.getUserData(account, KEY_EMAIL_SUBSCRIPTION_EVENT));
            userInfo.setEmailConfirmationStatus(accountManager.getUserData(account, KEY_EMAIL_CONFIRMATION_STATUS));
            userInfo.setReadOnly(accountManagerHelper.isAccountPresent(accountManager.getUserData(account, KEY_IS_READ_ONLY)));
            userInfo.setReadOnlyReason((Set<String>) accountManagerHelper.getAccountsByType(accountManager.getUserData(account, KEY_READ_ONLY_REASON)));
            userInfo.setPepStatus(accountManager.getUserData(account, KEY_PEP_STATUS));
            userInfo.setRegistered(accountManagerHelper.isAccountPresent(accountManager.getUserData(account, KEY_IS_REGISTERED)));
            userInfo.setAutoAddWithOrderName(accountManager.getUserData(account, KEY_AUTO_ADD_WITH_ORDER_NAME));
            userInfo.setAutoAddByFioAndAddress(accountManager.getUserData(account, KEY_AUTO_ADD_BY_FIO_AND_ADDRESS));
            userInfo.setLinkedEsia(accountManagerHelper.isAccountPresent(accountManager.getUserData(account, KEY_LINKED_ESIA)));
            userInfo.setEzpSettings(deserializeEzpSettings(accountManager.getUserData(account, KEY_EZP_SETTINGS)));
            // createAddress takes the city, house number and region in that order, matching how
            // updateUserInfo split the address.
            userInfo.setAddress(UserInfoEntityMapper.Companion.createAddress(
                    accountManager.getUserData(account, KEY_VALID_ADDRESS),
                    accountManager.getUserData(account, KEY_VALID_INDEX),
                    accountManager.getUserData(account, KEY_ADDRESS_GUID)));
            userInfo.setE22Status(accountManager.getUserData(account, KEY_E22_STATUS));
            userInfo.setE22Details(deserializeE22Details(accountManager.getUserData(account, KEY_E22_DETAILS)));
            userInfo.setMailingAgreement(deserializeAdvAgreement(accountManager.getUserData(account, KEY_MAIL_AGREEMENT)));
            userInfo.setParcelByPhoneStatus(accountManager.getUserData(account, KEY_PARCEL_BY_PHONE_STATUS));
            userInfo.setRecipientByPhone(deserializeRecipient(accountManager.getUserData(account, KEY_RECIPIENT_BY_PHONE)));
            userInfo.setCustomerId(accountManager.getUserData(account, KEY_MARKETPLACE_ID));
            // deserializeBonusProgram records a bad value and yields null. The other parsers let
            // their exceptions leave this block, and only an IllegalArgumentException is caught
            // below.
            userInfo.setBonusProgram(deserializeBonusProgram(accountManager.getUserData(account, KEY_BONUS_PROGRAM)));
            userInfo.setAnalyticInfo(deserializeAnalyticInfo(accountManager.getUserData(account, KEY_ANALYTIC_INFO)));

            userInfo.setHid(accountManager.getUserData(account, KEY_HID));

            userInfo.setQrIdentityEnabled(accountManagerHelper.isAccountPresent(accountManager.getUserData(account, KEY_QR_IDENTITY_ENABLED)));
        } catch (IllegalArgumentException e) {
            // An IllegalArgumentException from any step in the block discards the partly filled
            // entity, and the caller gets null.
            return null;
        }

        return userInfo;
    }

    @Override
    public String getAccessToken() {
        if (account == null) {
            return null;
        }
        // peekAuthToken returns only a token already cached on the account, or null, and does not
        // ask the authenticator for a new one. This reads USER_TOKEN_TYPE, which setDeviceToken
        // writes.
        return accountManager.peekAuthToken(account, USER_TOKEN_TYPE);
    }

    @Override
    public String getDeviceToken() {
        if (account == null) {
            return null;
        }

        // Reads ACCOUNT_TOKEN_TYPE, which setAccessToken writes.
        return accountManager.peekAuthToken(account, ACCOUNT_TOKEN_TYPE);
    }

    /* --- Callback --- */

    @Override
    public void requestUserInfo(AccountService.CallBack callBack) {
        // Not synchronized. The new listener gets only later notifications; nothing is sent when
        // it registers.
        this.callBack = callBack;
    }

    public void notifyCallBack(UserInfoEntity userInfo){
        // Passes the entity and the current listener to the shared notifyUserInfo helper. The
        // listener is still null if requestUserInfo was never called.
        AccountService.Companion.notifyUserInfo(userInfo, callBack);
    }

    @Override
    public void setDeviceToken(String deviceToken) {
        if (account == null) {
            return;
        }
        // Stores under USER_TOKEN_TYPE, the type getAccessToken peeks.
        accountManager.setAuthToken(account, USER_TOKEN_TYPE, deviceToken);
    }

    @Override
    public synchronized void clearSession() {
        Logger.debug(() -> "Delete PochtaId account: %s", account);
        if (account == null) {
            return;
        }
        // The account is removed and the cached reference dropped before notifying, so a listener
        // that calls back in already finds no account. It receives an empty entity.
        accountManager.removeAccountExplicitly(account);
        account = null;
        notifyCallBack(new UserInfoEntity());
    }

    /**
     * Creates a new account named by a random UUID. On success it caches the account and writes
     * the entity through updateUserInfo, whose result becomes the return value.
     */
    private boolean addAccount(UserInfoEntity entity, int attemptNumber) {
        Logger.debug(() -> "Create account with user info: %s", entity);
        // getAccount also adopts an existing account of this type, so a repeated call does not add
        // a second one.
        if (getAccount() != null) {
            Logger.debug(() -> "Account already exists");
            return false;
        }

        String accountName = UUID.randomUUID().toString();
        Account newAccount = new PochtaIdAccount(accountName);
        boolean added;
        try {
            // No password or initial user data is passed; all data is written afterwards by
            // updateUserInfo. A false result ends the call without a retry.
            added = accountManager.addAccountExplicitly(newAccount, null, null);
        } catch (SecurityException se){
            // Each failure is reported with its attempt number before any recovery step.
            analyticsManager.reportNamedEvent("AccountManager.addAccountExplicitly", "attempt number: " + attemptNumber, "SecurityException");

            // Try a different recovery step before each retry, giving up after the third attempt
            if (attemptNumber == 0) accountManager.invalidateAuthToken(ACCOUNT_TYPE, USER_TOKEN_TYPE);
            else if (attemptNumber == 1) clearSession();

            // Trace: attempt 0 fails, the token is invalidated and attempt 1 runs. If that fails,
            // clearSession runs and attempt 2 runs. If that fails too, attemptNumber is 2 and
            // false is returned without a fourth try.
            return (attemptNumber != 2) && addAccount(entity, attemptNumber + 1);
        }
        if (added) {
            account = newAccount;
            // The listener is notified here, before the data is written, and again by
            // updateUserInfo once it is stored.
            notifyCallBack(entity);
            return updateUserInfo(entity);
        } else {
            return false;
        }
    }

    /**
     * Each serializer maps null to an empty string and anything else to Gson JSON, so an absent
     * object replaces stale JSON with an empty entry.
     */
    private String serializeAnalyticInfo(UserAnalyticInfo userInfo) {
        if (userInfo == null) {
            return "";
        }

        return gson.toJson(userInfo);
    }

    private String serializeRecipient(Recipient recipient) {
        if( recipient == null ){
            return "";
        }

        return gson.toJson(recipient);
    }

    private String serializeAdvAgreement(AdvAgreementEntity advAgreement) {
        if( advAgreement == null ){
            return "";
        }

        return gson.toJson(advAgreement);
    }

    private String serializeBonusProgram(BonusProgramEntity bonusProgram) {
        if (bonusProgram == null) {
            return "";
        }

        return gson.toJson(bonusProgram);
    }

    private String serializeE22Details(E22DetailsEntity e22Details) {
        if (e22Details == null) {
            return "";
        }

        return gson.toJson(e22Details);
    }

    private String serializeEzpSettings(EzpSettingsEntity ezpSettings) {
        if (ezpSettings == null) {
            return "";
        }

        return gson.toJson(ezpSettings);
    }

    /**
     * Queries the system only while no account is cached. With several accounts of the type, the
     * first one returned is used; with none, the field stays null.
     */
    private Account getAccount() {
        Logger.debug(() -> "Get account");
        if (account == null) {
            Account[] accounts = accountManager.getAccountsByType(ACCOUNT_TYPE);
            if (accounts.length > 0) {
                account = accounts[0];
            }
        }
        return account;
    }

    /**
     * Each deserializer treats null (key never written) and empty (null object written) alike and
     * returns null without parsing.
     */
    private AdvAgreementEntity deserializeAdvAgreement(String advAgreement){
        if (advAgreement == null || advAgreement.isEmpty()) {
            return null;
        }
        return jsonMapper.fromJson(advAgreement, AdvAgreementEntity.class);
    }

    private BonusProgramEntity deserializeBonusProgram(String bonusProgram) {
        if (bonusProgram == null || bonusProgram.isEmpty()) {
            return null;
        }
        // Wrapped so that a stored value which no longer parses is sent to crash reporting and
        // read as null, instead of failing the whole profile read.
        try {
            return jsonMapper.fromJson(bonusProgram, BonusProgramEntity.class);
        } catch (Exception exception) {
            crashlyticsManager.recordException(exception);
        }
        return null;
    }

    private E22DetailsEntity deserializeE22Details(String e22Details) {
        if (e22Details == null || e22Details.isEmpty()) {
            return null;
        }
        return jsonMapper.fromJson(e22Details, E22DetailsEntity.class);
    }

    private EzpSettingsEntity deserializeEzpSettings(String ezpSettings) {
        if (ezpSettings == null || ezpSettings.isEmpty()) {
            return null;
        }
        return jsonMapper.fromJson(ezpSettings, EzpSettingsEntity.class);
    }

    private Recipient deserializeRecipient(String recipient){
        if( recipient == null || recipient.isEmpty() ){
            return null;
        }
        return jsonMapper.fromJson(recipient, Recipient.class);
    }

    private UserAnalyticInfo deserializeAnalyticInfo(String info){
        if( info == null || info.isEmpty() ){
            return null;
        }

        return jsonMapper.fromJson(info, UserAnalyticInfo.class);
    }

}
