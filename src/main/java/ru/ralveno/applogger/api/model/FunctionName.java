/*
 * Gathers the string names that identify logged functions, plus prefixes for names built at
 * runtime. Every field is an implicit public static final String constant, so its value is copied
 * into calling code at compile time and a change needs the callers recompiled. Values are exact,
 * case-sensitive strings that follow mixed conventions, so the wire text, not the Java name, is
 * what must stay stable.
 */
package ru.ralveno.applogger.api.model;

/**
 * Contains function names used for {@link Function}
 */

@SuppressWarnings("unused")
public interface FunctionName {
    /**
     * Distinct from Prefix.LOAD_, which adds an underscore and expects a suffix after it.
     */
    String LOAD = "Load";
    String AUTO_COMPLETE_LOGIN = "autoCompleteLogin";
    String COMPARE_PINS = "comparePins";
    String SEND_ATTEMPT = "sendAttempt";
    String SHOW_STORIE_PAGE = "showStoriePage";
    String STORIE_SHOWN = "storieShown";
    String LOAD_STORIE_PAGE = "loadStoriePage";
    String SAVE_SETTINGS = "saveSettings";
    String SHOW_EDIT_PROFILE = "showEditProfile";
    String SHOW_EDIT_PHOTO = "showEditPhoto";
    String SHOW_PHOTO_SOURCE = "showPhotoSource";
    String SHOW_GALLERY = "showGallery";
    String SHOW_CAMERA = "showCamera";
    /**
     * Underscores inside some values, here and in CREDIT_SUMMARY_SCHEDULE_PAYMENT_LIST_SHARE, are
     * part of the name and must be kept.
     */
    String SHOW_MENU_MY_PACKAGE = "showMenu_MyPackage";
    String ADD_OTHER_BANK_CARD = "AddOtherBankCard";
    String SHOW_MENU_PUSH = "showMenu_Push";
    String SHOW_LEFT_MENU_PROFILE = "showLeftMenu_Profile";
    String BCPHOTO = "BCPhoto";
    String BCPHOTO_FILEDS_RECOGNITION = "BCPhotoFiledsRecognition";
    String LOGOUT_BY_TIMER = "LogoutByTimer";
    String AUTH_INCIDENT = "AuthIncident";
    String RECOGNIZE_FINGERPRINT = "recognizeFingerprint";
    String MATCH_PASSWORDS = "matchPasswords";
    String VALIDATE_PASSWORD = "validatePassword";
    String GET_LOCATION = "getLocation";
    String GET_LOCATION_FAILED = "getLocationFailed";
    String SHOW_BTN_SAVE_FORESTS = "showBtnSaveForests";
    String CHECK_PASSWORD_EQ = "checkPasswordEq";
    String NO_USER_FINGERPRINTS = "NoUserFingerprints";
    String GOOGLE_PAY_RESULT = "GooglePayResult";
    String SET_PIN = "setPin";
    String SHOW_SETUP_PIN = "showSetUpPin";
    String HIDE_SET_UP_PIN_REPEAT = "hideSetUpPinRepeat";
    String TIPS = "tips";
    String SHOW_SETUP_PIN_REPEAT = "showSetUpPinRepeat";
    String PUSH_DEVICES = "PushDevices";
    String COSTS_CHOOSE = "CostsChoose";
    String UPDATE_SUMM_INPUT = "UpdateSummInput";
    /**
     * Uses snake case, unlike the camel-case values around it.
     */
    String BIOMETRY_RESULT = "biometry_result";
    String CARD_NUMBER_ENTERED = "CardNumberEntered";
    String SHOW_PRIVILEGES_MENU = "showPrivilegesMenu";
    String FINGERPRINT_CHECK = "FingerprintCheck";
    String CHANGE_PROMO = "changePromo";
    String MAKE_TRANSFER = "makeTransfer";
    String SHOW_PRODUCT_MENU = "showProductMenu";
    String CARD_BINDED_TO_GOOGLE_PAY = "cardBindedToGooglePay";
    String CARD_BINDED_TO_SAMSUNG_PAY = "cardBindedToSamsungPay";
    String SHOW_INFORMATION = "showInformation";
    String SHOW_WELCOME_MESSAGE_DIALOG = "showWelcomeMessageDialog";
    String SHOW_FIRST_LOGIN_PUSH_POPUP = "showFirstLoginPushPopup";
    String SHOW_PRODUCT_INFO = "showProductInfo";
    /**
     * The value ends in "Shown" though the constant ends in SHOW; code emits the value, so search
     * logs for "FingerprintIconShown".
     */
    String FINGERPRINT_ICON_SHOW = "FingerprintIconShown";
    String SHOW_TRACK_INFO = "showTrackInfo";
    String SHOW_PRODUCT_DETAILS = "showProductDetails";
    String SHOW_CONFIRMATION_BTN = "showConfirmationBtn";
    /**
     * The value starts with "3DS" while the constant puts the words in another order; these four
     * share the "3DSWebView" stem.
     */
    String WEB_VIEW_3DS_START = "3DSWebViewStart";
    String WEB_VIEW_3DS_ERROR = "3DSWebViewError";
    String WEB_VIEW_3DS_CLOSE = "3DSWebViewClose";
    String WEB_VIEW_3DS_WAITING = "3DSWebViewWaiting";
    String DISPLAY_GRACE = "DisplayGrace";
    String SHOW_PYATOROCHKA_WEBVIEW = "showPyatorochkaWebview";
    String SHOW_MY_PACKAGE = "showMyPackage";
    String START_RESEND_OTPTIMER = "startResendOTPTimer";
    String CAN_RESEND_OTP = "canResendOTP";
    String SHOW_PYATOROCHKA_POINTS = "showPyatorochkaPoints";
    String SHOW_PYATOROCHKA_BONUS = "showPyatorochkaBonus";
    String ADD_TARIF_TO_PRODUCT_DOCUMENTS_LIST = "addTarifToProductDocumentsList";
    String UPDATE_NEEDED = "UpdateNeeded";
    String SHOW_SCREEN_QRCODE_GENERATOR = "showScreen_QRcodeGenerator";
    String CREDIT_SUMMARY_SCHEDULE_PAYMENT_LIST_SHARE = "CreditSummary_SchedulePaymentList_Share";
    String SHOW_DEVICE_POPUP = "showDevicePopup";
    String OTP_AUTO_FILL = "OTPAutoFill";
    String OTP_AUTO_CONFIRMED = "OTPAutoConfirmed";
    String SHOW_PRODUCT_MENU_BONUS_PROGRAM = "showProductMenu_BonusProgram";
    String SHOW_SHOPPERS_STATUS_POPUP = "showShopperStatusPopup";
    String SHOW_ADD_SHOPPER = "showAddShopper";
    String SHOW_WEB_VIEW_SHOPPER = "showWebviewShopper";
    String RECOGNITION = "recognition";
    String SAMSUNG_PAY_ADD_CARD = "SamsungPayAddCard";

    /**
     * Prefixes, not full names; each keeps its own separator, so SHOW_SCREEN plus "Login" gives
     * "ShowScreen_Login" and VERSION plus "1.2" gives "Version:1.2".
     */
    interface Prefix {
        String SHOW_SCREEN = "ShowScreen_";
        String VERSION = "Version:";
        /**
         * HIDE and SHOW carry no separator, so a suffix is joined directly, as "show" plus "Menu"
         * gives "showMenu".
         */
        String HIDE = "hide";
        String SHOW = "show";
        String ROUND_RATE_ = "roundRate_";
        String LOAD_ = "Load_";
        String MOVE_SLIDER_ = "moveSlider_";
    }
}
