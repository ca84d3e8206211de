/*
 * Defines string identifiers for screen elements and gestures such as buttons, inputs, switches,
 * swipes, lists and menu entries. The interface has no methods, and every field is implicitly
 * public, static and final. Callers reference the values directly or inherit them by implementing
 * the interface. Most values are complete identifiers. Seven values end in an underscore so that a
 * suffix can be appended, and four are patterns for String.format. Comparison is case-sensitive,
 * and several names share the same value, so a logged string cannot always be traced back to a
 * single constant.
 */
package ru.ralveno.applogger.api.model;

/**
 * Each field is a compile-time constant, so the compiler copies its value into every class that
 * uses it. Changing a value here takes effect in those classes only after they are also
 * recompiled. Renaming a field breaks callers at compile time, but changing its text does not.
 */
public interface ElementId {


    /**
     * The value is all lower case, unlike the camel-cased values around it. Because String.equals
     * is case-sensitive, a caller producing "statusBar" would not match it.
     */
    String STATUS_BAR = "statusbar";
    /**
     * Left swipe
     */
    String LEFT_SWIPE = "leftSwipe";

    /**
     * Right swipe
     */
    String RIGHT_SWIPE = "rightSwipe";

    /**
     * Show screen
     */
    String SHOW_SCREEN = "showScreen_";

    /**
     * Left menu
     */
    String LEFT_MENU = "leftMenu";

    /**
     * Right menu
     */
    String RIGHT_MENU = "rightMenu";

    /**
     * Template list
     */
    String TEMPLATE_LIST = "TemplateList";

    /**
     * Transfer list
     */
    String TRANSFER_LIST = "transferList";

    /**
     * Transfer item
     */
    String TRANSFER_ITEM = "transferItem";

    /**
     * Zingaya call screen
     */
    String ZINGAYA_CALL = "zingayaCall";

    /**
     * Map button
     */
    String MAP_BUTTON = "btnMap";

    String STATEMENT = "Statement";

    String OPERATIONS_BUTTON = "btnOperations";


    String STORIES_LIST = "StoriesList";

    /**
     * Cards and credits
     */
    String CARDS_AND_CREDITS = "CardsAndCredits";

    /**
     * Card
     */
    String CARD = "card";

    /**
     * Info
     */
    String INFO = "info";

    /**
     * Change
     */
    String CHANGE = "Change";

    /**
     * Operation list
     */
    String OPERATION_LIST = "OperationsList";

    /**
     * Start date
     */
    String START_DATE = "startDate";

    /**
     * End date
     */
    String END_DATE = "endDate";

    /**
     * This differs from BTN_OFFICE_AND_ATM ("btnOfficesAndATM") both in the "btn" prefix and in
     * "Office" versus "Offices", so the screen name and the button name never compare equal.
     */
    String OFFICE_AND_ATM = "OfficeAndATM";

    String SCREEN_OUT = "screenOut";

    String CONTINUE = "Continue";

    String PLACE_OF_BIRTH = "placeOfBirth";

    String BIRTHDATE = "birthDate";

    String EMAIL = "email";

    String CHILD_PHONE = "childPhone";

    String SOURCE_GALLERY = "sourceGallery";

    String DELETE = "Delete";

    String RETRY = "Retry";

    String CONFIRM = "confirm";

    /**
     * This is the bare word form; BUTTON_DONE holds "btnDone" instead, so the two are separate
     * identifiers for similar actions.
     */
    String DONE = "Done";

    /**
     * Recognition
     */
    String RECOGNITION = "Recognition";

    /**
     * Recognition way
     */
    String RECOGNITION_WAY = "RecognitionWay";

    /**
     * Recognition back
     */
    String RECOGNITION_BACK = "RecognitionBack";

    String SIGN_IN = "SignIn";

    String FORGOT_CODE = "ForgotCode";
    String REGISTER_USER = "RegisterUser";

    String DONT_HAVE_CARD = "DontHaveCard";

    /**
     * Transfers
     */
    String TRANSFERS = "Transfers";

    /**
     * Transfer
     */
    String TRANSFER = "transfer";

    String TARIF = "Tarif";
    String CANCEL = "Cancel";


    String BACK = "Back";

    String OPEN_STORY = "OpenStory";

    /**
     * Document
     */
    String DOCUMENT = "Document";
    String NEXT = "Next";
    String RELATION = "relation";

    String GENDER = "gender";

    String LIMIT = "limit";

    /**
     * This is the four-letter text "null", not a null reference. Concatenating a null reference
     * into a string also yields "null", so a logged "null" looks the same whether this constant or
     * a missing value produced it.
     */
    String NULL = "null";

    /**
     * Despite the BTN prefix in its name, the value has no "btn" prefix. CANCEL holds "Cancel" and
     * BUTTON_CANCEL holds "btnCancel", so three distinct cancel identifiers exist.
     */
    String BTN_CANCEL = "CancelButton";

    String BUTTON_ACTION = "ActionButton";

    /**
     * Close button
     */
    String BUTTON_CLOSE = "btnClose";

    /**
     * Open map ATM button
     */
    String BUTTON_OPEN_MAP_ATM = "btnFindATM";

    /**
     * Add group button
     */
    String BUTTON_ADD_GROUP = "btnAddGroup";

    /**
     * Shopper popup button
     */
    String BUTTON_SHOPPER_POPUP = "btnShopperStatusPopup";

    /**
     * Shopper popup more button
     */
    String BUTTON_SHOPPER_POPUP_MORE = "btnShopperStatusPopupMore";

    /**
     * User name text view
     */
    String BUTTON_DRAWER_USER_NAME = "UserRealname";

    /**
     * Keyboard backspace button
     */
    String BUTTON_KEYBOARD_BACKSPACE = "btnKeyboardBackspace";

    /**
     * The drawer entries from here to BUTTON_DRAWER_LOGOUT use plain capitalised words without the
     * "btn" prefix, even though their names start with BUTTON.
     */
    String BUTTON_DRAWER_CHANGE_USER = "ChangeUser";

    String BUTTON_DRAWER_SECURITY = "SecuritySettings";

    String BUTTON_DRAWER_MESSAGES = "MessageHistory";

    String BUTTON_DRAWER_SERVICES = "Services";

    String BUTTON_DRAWER_LOGOUT = "Logout";

    /**
     * About credit button
     */
    String BUTTON_CREDIT_PRODUCT = "btnActiveCreditInfo";

    String BUTTON_DEPOSIT_PRODUCT = "btnActiveDepositInfo";

    String BUTTON_MASTER_PRODUCT = "btnActiveCurAccInfo";


    /**
     * Active timeline button
     */
    String BUTTON_ACTIVE_TIME_LINE = "btnActiveTimeLine";

    /**
     * Shopper video button
     */
    String BUTTON_SHOPPER_VIDEO = "btnShopperVideo";

    /**
     * Switch lock card
     */
    String SWITCH_LOCK_CARD = "switchLockCard";

    /**
     * Show number
     */
    String SWITCH_SHOW_NUMBER = "switchShowNumber";

    /**
     * Swipe device open
     */
    String SWIPE_DEVICE_OPEN = "swipeDeviceOpen";

    /**
     * Swipe device close
     */
    String SWIPE_DEVICE_CLOSE = "swipeDeviceClose";

    /**
     * PIN change
     */
    String PIN_CHANGE = "PINChange";

    /**
     * Switch save template
     */
    String SWITCH_SAVE_TEMPLATE = "switchSaveTemplate";

    /**
     * Template name
     */
    String FIELD_TEMPLATE_NAME = "fieldTemplateName";


    /**
     * Input email
     */
    String INPUT_EMAIL = "inputEmail";

    /**
     * Input username
     */
    String INPUT_USER_NAME = "inputUsername";

    /**
     * Input message
     */
    String INPUT_MESSAGE = "inputMsg";

    /**
     * Input transfer summ
     */
    String INPUT_TRANSFER_SUMM = "inputTransferSumm";

    /**
     * Carousel
     */
    String CAROUSEL = "carousel";

    /**
     * Edit username
     */
    String EDIT_USER_NAME = "inputUsername";

    /**
     * Tarif history button
     */
    String BUTTON_TARIF_HISTORY = "btnTariffHistory";

    /**
     * Edit current category button
     */
    String BTN_EDIT_CURRENT_CATEGORY = "btnEditCurrentCategory";

    /**
     * Change category button
     */
    String BTN_CHANGE_CATEGORY = "btnChangeCategory";

    /**
     * New category button
     */
    String BUTTON_NEW_CATEGORY = "btnNewCategory";

    /**
     * Re photo button
     */
    String BUTTON_RETRY_PHOTO = "btnRePhoto";


    /**
     * Inputs mostly start with "input". INPUT_USER_NAME and EDIT_USER_NAME above both hold
     * "inputUsername", so events logged with either one look identical.
     */
    String INPUT_ACCOUNT_NUMBER = "inputAccountNum";

    String MONTHLY_AMOUNT = "monthlyAmount";

    String PAYER_STATUS = "payerStatus";

    String LIST_SHOPPER_CARD_CLOSE = "listShopperCardClose";

    String LIST_SHOPPER_CARD_SHOW = "listShopperCardShow";

    String PFM_HISTORY_GRAPH = "PfmHistoryGraph";

    String PFM_OPERATION_TO = " PfmOperationTO.id";

    String VALUE = "Value";

    String CATEGORY = "category";

    String BUTTON_PERIOD_LEFT = "periodLeft";

    String BUTTON_PERIOD_RIGHT = "periodRight";

    String BUTTON_PERIOD_CLOSE = "periodClose";
    /**
     * This is a plain button id. BUTTON_PROFILE_SAVE ("btnProfileSave") is a separate value, not a
     * suffix built on this one.
     */
    String BUTTON_PROFILE = "btnProfile";

    /**
     * Pass button
     */

    String PASS_BUTTON = "btnPass";

    /**
     * Help me button
     */
    String HELP_ME_BUTTON = "btnHelpMe";

    /**
     * Replenish button
     */
    String BUTTON_REPLENISH = "btnReplenish";

    /**
     * Settings button
     */
    String BUTTON_SETTINGS = "btnSettings";

    /**
     * Offices and ATM card button
     */
    String BTN_OFFICE_AND_ATM = "btnOfficesAndATM";

    /**
     * Cards and credits button
     */
    String BTN_CARDS_AND_CREDITS = "btnCardsAndCredits";

    /**
     * Active information button
     */
    String BUTTON_ACTIVE_INFO = "btnActiveInfo";

    /**
     * Document
     */
    String BUTTON_DOCUMENT = "btnDocument";

    /**
     * Left menu
     */
    String BUTTON_ACTIVE_LEFT_MENU = "btnActiveTariffLanding";

    /**
     * Active bottom button
     */
    String BUTTON_ACTIVE_BOTTOM = "btnBottomActive";

    /**
     * Cheque
     */
    String BUTTON_CHEQUE = "btnCheque";

    /**
     * Mute button
     */
    String BUTTON_MUTE = "btnMute";

    /**
     * Speaker button
     */
    String BUTTON_SPEAKER = "btnSpeaker";

    /**
     * This holds the same text as BTN_KEYBOARD_BUTTON, so either name produces identical log
     * values.
     */
    String BUTTON_KEYBOARD_BUTTON = "btnKeyboardButton";

    /**
     * Voice call button
     */
    String VOIP_CALL_BUTTON = "btnVoIPCall";

    /**
     * Transfer type button
     */
    String TRANSFER_TYPE_BUTTON = "btnTransferType";

    /**
     * Make transfer
     */
    String MAKE_TRANSFER_BUTTON = "btnMakeTransfer";

    /**
     * Contact to bank
     */
    String CONTACT_TO_BANK = "ContactToBank";

    /**
     * Contacts button
     */
    String CONTACTS_BUTTON = "btnContacts";

    /**
     * OK
     */
    String OK_BUTTON = "OkButton";


    /**
     * Accounts button
     */
    String ACCOUNTS_BUTTON = "btnAccounts";

    /**
     * Product list
     */
    String PRODUCT_LIST = "productList";

    /**
     * Calendar
     */
    String CALENDAR = "calendar";
    /**
     * Calendar down
     */
    String CALENDAR_DOWN = "calendarDown";
    /**
     * Calendar Up
     */
    String CALENDAR_UP = "calendarUp";

    /**
     * Date button
     */
    String DATE_ = "date_";
    /**
     * Calendar cell button
     */
    String CALENDAR_CELL = "calendarCell_";

    /**
     * This is lower camel case with no "btn" prefix, matching PROMO_BLOCK below; both name content
     * areas rather than buttons.
     */
    String INFO_BLOCK = "infoBlock";

    String PROMO_BLOCK = "promoBlock";

    String PAYMENTS_INFO_MODAL_DIALOG = "paymentsInfoModalDialog";

    String ADDRESS = "address";

    /**
     * The value is "BCNumber". It shares the "BC" prefix with BCSERIES, BCISSUER and BCISSUEDATE,
     * which together form one group of related fields.
     */
    String BSNUMBER = "BCNumber";

    String BCSERIES = "BCSeries";

    String BCISSUER = "BCIssuer";

    String BCISSUEDATE = "BCIssueDate";

    String BTN_PRODUCT = "btnProduct";

    String BTN_PRODUCT_TIMELINE = "btnProductTimeline";

    String BTN_PRODUCT_REPAY = "btnProductRepay";

    String BTN_MORE_INFO = "btnMoreInfo";

    /**
     * This holds the same text as BUTTON_ACTIVE_LEFT_MENU, so the two are indistinguishable once
     * logged.
     */
    String BTN_ACTIVE_TARIFF_LANDING = "btnActiveTariffLanding";

    String BTN_MAKE_BC_PHOTO = "btnMakeBCPhoto";

    String BTN_MAKE_PHOTO = "btnMakePhoto";

    String AVATAR = "avatar";

    String PHOTO = "photo";

    String FIELD_PRODUCT_NAME = "fieldProductName";

    String BTN_GALLERY_CHOOSE = "btnGalleryChoose";

    String BTN_PHOTO_CHANGE = "btnPhotoChange";

    String BTN_PHOTO_AGAIN = "btnPhotoAgain";

    /**
     * The value has the word "Button" as a suffix rather than a "btn" prefix, like BTN_CANCEL and
     * OK_BUTTON.
     */
    String BTN_PROCEED = "ProceedButton";

    String PICK_PHONE_FROM_CONTACTS = "pickPhoneFromContacts";

    /**
     * "OK" differs from OK_BUTTON ("OkButton"), BTN_OK and BUTTON_OK ("btnOK") by case or prefix,
     * so four names cover three distinct values.
     */
    String OK = "OK";

    /**
     * BUTTON_SKIP holds the same "Skip", so both names log identically.
     */
    String SKIP = "Skip";

    String FINGERPRINT_SCANNER = "FingerprintScaner";
    String LOGIN_WITH_TOUCH = "LoginWithTouch";
    String FINGERPRINT_LOGIN_ENABLED = "FingerprintLoginEnabled";
    String FINGERPRINT_LOGIN_DISABLED = "FingerpintLoginDisabled";

    /**
     * UNKNOWN holds "unknownElementId". The two differ only in the case of the first letter, so
     * String.equals treats them as different values, while equalsIgnoreCase would match them.
     */
    String UNKNOWN_ELEMENT = "UnknownElementId";

    String TARIF_LINK = "TarifLink";

    String CREDIT_GOODS = "CreditGoods";


    String MIN_BALANCE = "minBalance";

    String GRACE_PERIOD_ITEM = "GracePeriodItem";
    String GRACE_PERIOD_LIST = "GracePeriodList";

    String GRACE_TOPUP_SETTLEMENT = "GraceTopupSettlement";

    String GRACE_TOPUP_DEBT = "GraceTopupDebt";

    String GRACE_TOPUP_MON_LIM = "GraceTopupMonLim";

    String GRACE_TIMELINE = "GraceTimeline";

    String  NDS = "nds";

    String SELECT_HISTORY_PERIOD = "SelectHistoryPeriod";

    /**
     * SEARCH_FIELD, SEARCH_VALUE, EMPTY_AREA, EMPTY_SEARCH_FILED and TAP_SEARCH_FIELD are distinct
     * values. FIELD_SEARCH_QUERY and SEARCH further down are separate search identifiers again.
     */
    String SEARCH_FIELD ="searchField";

    String SEARCH_VALUE = "searchValue";

    String EMPTY_AREA ="emptyArea";

    String EMPTY_SEARCH_FILED = "emptySearchField";

    String TAP_SEARCH_FIELD = "tapSearchField";

    String PRODUCT_MENU = "ProductMenu";

    /**
     * The value puts "list" first, unlike most list identifiers here, such as "paymentList" or
     * "productList", which end in "List".
     */
    String PAYMENT_TOOL_LIST = "listPaymentTool";
    String TRANSACTION_HISTORY = "transactionHistory";
    String GRAPH = "graph";

    String ICON_SET_COLOR = "iconSetColor";

    /**
     * DATE_ holds "date_" with a trailing underscore. A check such as startsWith("date") matches
     * both this value and any value built from that prefix.
     */
    String DATE = "date";

    String AMOUNT = "Amount";

    String NAME = "name";

    String TYPE_SCHEDULE = "typeSchedule";

    String PAYER_DOC_TYPE = "payerDocType";

    String CHECK_COMM_IN_SUMM = "CheckCommInSumm";

    String RESUME = "resume";

    /**
     * SET_REPIT_PIN_DIGIT on the next line holds a different value, so the first and second entry
     * of a PIN are logged under separate ids.
     */
    String SET_PIN_DIGIT = "setPinDigit";
    String SET_REPIT_PIN_DIGIT =  "setRepitPinDigit";

    String PICTURE_CARD = "PictureCard";

    /**
     * This holds the same "btnShare" as BTN_SHARE, and BUTTON_SEND below equals BTN_SEND, so each
     * pair logs identically.
     */
    String BUTTON_SHARE = "btnShare";

    String BUTTON_SEND = "btnSend";

    String BUTTON_REMOVE_OVERDUE = "btnRemoveOverdue";

    String COSTS_INFO = "costsInfo";

    /**
     * The value is "operation", which differs from OPERATION only by the missing trailing
     * underscore. A startsWith("operation") test matches this value and every value built from
     * OPERATION.
     */
    String CATEGORIES_LIST_ITEM = "operation";

    String CHANGES_PREVIEW = "changesPreview";

    String LOAN_RATE_FIELD = "loanRate";

    String SLIDER_AMOUNT ="sliderAmount";

    String CHB_AGREE = "chbAgree";
    /**
     * BTN_FORGOT_PASSWORD holds the same "btnForgotPassword", so both names produce one logged
     * value.
     */
    String FORGOT_PASSWORD = "btnForgotPassword";

    String FORGOT_LOGIN_CODE ="btnForgonLoginCode";
    String COMBO_FROM = "ComboFrom";
    String COMBO_TO = "ComboTo";

    String  PAYMENT_LIST = "paymentList";


    /**
     * This is a prefix with its separator included; OPERATION + 42 gives "operation_42". Plain
     * concatenation of a null suffix gives "operation_null".
     */
    String OPERATION = "operation_";
    String NETWORK_TYPE = "networkType";
    String PAYMENT_REASON = "paymentReason";
    String PAY_AMOUNT = "payAmount";

    String NEXT_SLIDE = "nextSlide";

    String PREVIOUS_SLIDE = "prevSlide";

    String FROM = "from";
    /**
     * This takes two arguments for String.format: the first goes before "id_", the second after.
     * For example, String.format(FORMAT_SID, "card", "7") gives "cardid_7". Passing only one
     * argument throws MissingFormatArgumentException, and extra arguments are ignored.
     */
    String FORMAT_SID = "%sid_%s";
    /**
     * One %s placeholder, so String.format(FORMAT_COLOR, "red") gives "color_red". A null argument
     * is formatted as "null", giving "color_null".
     */
    String FORMAT_COLOR = "color_%s";
    /**
     * This works the same way as FORMAT_COLOR; String.format(FORMAT_ICON, "bus") gives "icon_bus".
     */
    String FORMAT_ICON = "icon_%s";
    /**
     * String.format(FORMAT_CATEGORY, "food") gives "category_food". This never equals CATEGORY
     * ("category"), because the result always contains the underscore.
     */
    String FORMAT_CATEGORY = "category_%s";

    String GET_REGION_BY_LOCATION = "getRegionByLocation";


    /**
     * This is a prefix; CHOOSE_REGION + "north" gives "chooseRegion_north". REGION_SEARCH below is
     * a separate fixed value.
     */
    String CHOOSE_REGION = "chooseRegion_";

    String REGION_SEARCH = "regionSearch";

    String GRAPH_TYPE = "graphType";
    /**
     * Both graph values on these lines are entirely lower case, unlike PFM_HISTORY_GRAPH
     * ("PfmHistoryGraph"), so a case-sensitive match must use them exactly as written.
     */
    String GRAPH_COST_GRAPH = "costsgraph";
    String PFM_GRAPH = "pfmgraph";

    String BTN_PRODUCT_CARD_NUMBER = "btnProductCardNumber";
    String BTN_PRODUCT_BENEFITS = "btnProductBenefits";

    String BTN_PRODUCT_STYLE = "btnProductStyle";

    String FIELD_GOAL_AMOUNT = "fieldGoalAmount";
    String FIELD_GOAL = "fieldGoal";
    String FIELD_PERIOD = "fieldPeriod";
    String FIELD_AMOUNT = "fieldAmount";
    String BTN_PRODUCT_INFO = "btnProductInfo";
    String BTN_PRODUCT_TOP_UP = "btnProductTopUp";

    /**
     * This has the same value as BUTTON_SHARE. Similarly, BTN_SAVE below equals BUTTON_SAVE.
     */
    String BTN_SHARE = "btnShare";

    String BTN_SAVE = "btnSave";

    String BTN_PRODUCT_SCHEDULE = "btnProductSchedule";

    String BTN_PACKAGE = "btnPackage";

    String BTN_PRODUCT_DETAILS = "btnProductDetails";
    String BTN_PUSH = "btnPush";

    String BTN_CHANGE_PAYMENT_DATE = "btnChangePaymentDate";

    String BTN_SKIP_PAYMENT = "btnSkipPayment";

    String BTN_CANNOT_PAY = "btnCannotPay";

    String BTN_REDUCE_PAYMENT = "btnReducePayment";

    String BTN_SUPER_RATE = "btnSuperRate";

    String BTN_EARLY_PAYMENT = "btnEarlyPayment";

    String BTN_CREDIT_SCHEDULE = "btnCreditSchedule";

    String BTN_GRACE_PERIOD = "btnGracePeriod";

    String BTN_PRODUCT_MENU_CHANGE_GOAL = "btnProductMenuChangeGoal";

    String BTN_WITHDRAW_CASH = "btnWithdrawCash";
    String BTN_FINISH = "btnFinish";

    String BTN_INFO = "btnInfo";
    /**
     * This holds the same "btnOK" as BUTTON_OK, while OK and OK_BUTTON differ from it.
     */
    String BTN_OK = "btnOK";

    String BUTTON_ALL_PRODUCTS_CARD_POSITION_START = "btnAllProductsCardPositionStart";

    String BUTTON_ALL_PRODUCTS_CARD_POSITION_END = "btnAllProductsCardPositionEnd";

    String BUTTON_ALL_PRODUCTS_CARD_TIMELINE = "btnAllProductsCardTimeline";

    String BUTTON_ALL_PRODUCTS_CARD_REPLENISH = "btnAllProductsCardReplenish";

    String AMOUNT_FIELD = "amountField";

    String BTN_ADD_CHILD = "btnAddChild";

     String SWITCH_SAVE_LOGIN = "switchSaveLogin";

     String FIELD_CURRENT_AMOUNT = "fieldCurrentAmount";

    String FIELD_GROUP_NAME = "fieldGroupName";

    String  SERVICE_CATEGORIES = "ServiceCategories";

    String OPERATION_DOWN = "operationDown";

    String OPERATION_UP = "operationUp";

    String SEND_CODE_AGAIN = "SendCodeAgain";

    String NEW_GOAL = "newGoal";

    String LEFT_BACK_CLOSE = "leftBackClose";

    String LEFT_BACK = "leftBack";

    String LEFT_CLOSE = "leftClose";

    String BTN_CARD_SCAN = "btnCardScan";

    /**
     * The value is "btnRefresh", so events logged under this name appear as a refresh button, not
     * under any QR-related text.
     */
    String BUTTON_GET_QRCODE = "btnRefresh";

    String BUTTON_GET_THE_RECEIPT = "btnGetTheReceipt";

    /**
     * BTN_TOP_UP_CASH holds the same "btnTopupCash", and BTN_TOPUP_OWN_ACC below equals
     * BTN_TOP_UP_OWN_ACC, so each pair logs identically.
     */
    String BTN_TOPUP_CASH = "btnTopupCash";

    String BTN_TOPUP_OWN_ACC = "btnTopupOwnAcc";

    String BTN_TOPUP_3RD_PARTY = "btnTopup3rdPatry";

    String BTN_UPDATE_PVK_TO_DVK =  "btnUpdatePVKToDVK";

    String BTN_UPDATE_NOW =  "btnUpdateNow";

    String BTN_UPDATE_LATER = "btnUpdateLater";

    String BUTTON_READY = "btnReady";

    String  BTN_HIDE = "btnHide";

    String  BTN_LOCK_CARD = "btnLockCard";

    String BTN_CHANGE_PIN = "btnChangePIN";

    String BTN_CLOSE_CARD = "btnCloseCard";

    String BTN_CLOSE_APP ="btnCloseApp";

    String BNT_CARD_LIMITS = "btnCardLimits";

    String BTN_KEYBOARD_BUTTON = "btnKeyboardButton";

    String BTN_LATER =  "btnLater";

    String BTN_SHOW = "btnShow";

    /**
     * The value repeats the constant's own name in upper case with an underscore, instead of the
     * camel case used by most values.
     */
    String ABOUT_CARD = "ABOUT_CARD";

    String AMOUNT_SLIDER = "amountSlider";

    /**
     * This is a prefix with the underscore included; BNT_EDIT + "3" gives "btnEdit_3". BTN_DELETE
     * follows the same pattern with "btnDelete_".
     */
    String BNT_EDIT = "btnEdit_";

    String BOTTOM_BACK_CLOSE = "bottomBackClose";

    String BOTTOM_CLOSE = "bottomClose";

    String BTN_BENEFITS = "btnBenefits";

    /**
     * BUTTON_CLOSE_DEPOSIT holds the same "btnCloseDeposit", so both names produce one logged
     * value.
     */
    String BTN_CLOSE_DEPOSIT = "btnCloseDeposit";

    String BTN_CREATE_TEMPLATE = "btnCreateTemplate";

    String BTN_DELETE = "btnDelete_";

    String BTN_FORGOT_PASSWORD = "btnForgotPassword";

    String BTN_PIF = "btnPif";

    /**
     * Every value from here to BTN_PRODUCT_MENU_WITHDRAW starts with "btnProductMenu". A
     * startsWith("btnProductMenu") test therefore selects all of them, plus
     * BTN_PRODUCT_MENU_CHANGE_GOAL above.
     */
    String BTN_PRODUCT_MENU_ABOUT = "btnProductMenuAbout";
    String BTN_PRODUCT_MENU_ADD_MOBILE_PAY = "btnProductMenuAddMobilePay";
    String BTN_PRODUCT_MENU_BLOCK = "btnProductMenuBlock";
    String BTN_PRODUCT_MENU_BY_CASH = "btnProductMenuByCash";
    String BTN_PRODUCT_MENU_CHANGE_PAY_DATE = "btnProductMenuChangePayDate";
    String BTN_PRODUCT_MENU_CLOSE = "btnProductMenuClose";
    String BTN_PRODUCT_MENU_CONTROL = "btnProductMenuControl";
    String BTN_PRODUCT_MENU_DETAILS = "btnProductMenuDetails";
    String BTN_PRODUCT_MENU_EARLY_REPAY = "btnProductMenuEarlyRepay";
    String BTN_PRODUCT_MENU_FROM_MY = "btnProductMenuFromMy";
    String BTN_PRODUCT_MENU_HIDE = "btnProductMenuHide";
    String BTN_PRODUCT_MENU_HIDE_BALANCE = "btnProductMenuHideBalance";
    String BTN_PRODUCT_MENU_INFO = "btnProductMenuInfo";
    String BTN_PRODUCT_MENU_LIMITS = "btnProductMenuLimits";
    String BTN_PRODUCT_MENU_P2P = "btnProductMenuP2P";
    String BTN_PRODUCT_MENU_PROLONGATION = "btnProductMenuProlongation";
    String BTN_PRODUCT_MENU_REDUCE_PAY = "btnProductMenuReducePay";
    String BTN_PRODUCT_MENU_RENAME = "btnProductMenuRename";
    String BTN_PRODUCT_MENU_REPAY = "btnProductMenuRepay";
    String BTN_PRODUCT_MENU_SHOPPER = "btnProductMenuShopper";
    String BTN_PRODUCT_MENU_SKIP_PAY = "btnProductMenuSkipPay";
    String BTN_PRODUCT_MENU_SUPER_RATE = "btnProductMenuSuperRate";
    String BTN_PRODUCT_MENU_TARIF = "btnProductMenuTarif";
    String BTN_PRODUCT_MENU_TIMELINE = "btnProductMenuTimeline";
    String BTN_PRODUCT_MENU_TOP_UP = "btnProductMenuTopUp";
    String BTN_PRODUCT_MENU_WITHDRAW = "btnProductMenuWithdraw";

    String BTN_PYATOROCHKA_ABOUT = "btnPyatorochkaAbout";

    String BTN_PYATOROCHKA_LK = "btnPyatorochkaLK";

    String BTN_RECEIPT = "btnReceipt";

    String BTN_REGISTER = "btnRegister";

    String BTN_REPEAT = "btnRepeat";

    String BTN_SAVE_FORESTS = "btnSaveForests";

    String BTN_SEND = "btnSend";

    String BTN_SHOPPER_ADD = "btnShopperAdd";

    String BTN_SHOPPER_INFO = "btnShopperInfo";

    String BTN_SHOPPER_MENU_PACKAGE = "btnShopperMenuPackage";

    String BTN_SHOW_NUMBER = "btnShowNumber";

    String BTN_TARIFF = "btnTariff";

    String BTN_TOP_UP_3RD_PARTY = "btnTopup3rdParty";

    String BTN_TOP_UP_CASH = "btnTopupCash";

    String BTN_TOP_UP_OWN_ACC = "btnTopupOwnAcc";

    String BUTTON_BACK = "btnBack";

    String BUTTON_BANK_POI = "btnBankPOI";

    String BUTTON_CANCEL = "btnCancel";

    String BUTTON_CARDS_PRIVILEGIES = "btnCardsPrivileges";

    String BUTTON_CHANGE_LOGIN = "btnChangeLogin";

    String BUTTON_CHANGE_PASSWORD = "btnChangePassword";

    String BUTTON_CLOSE_DEPOSIT = "btnCloseDeposit";

    String BUTTON_CLOSE_VCARD = "btnCloseVirtualCard";

    String BUTTON_CONFIRM = "btnConfirm";

    String BUTTON_CREATE_VIRTUAL_CARD = "btnCreateVirtualCard";

    String BUTTON_CUSTOM_TILE = "btnCustomTile";

    String BUTTON_DONE = "btnDone";

    /**
     * This equals BTN_GALLERY_CHOOSE. Likewise, BUTTON_MAKE_PHOTO equals BTN_MAKE_PHOTO, and
     * BUTTON_PHOTO_CHANGE equals BTN_PHOTO_CHANGE.
     */
    String BUTTON_GALLERY_CHOOSE = "btnGalleryChoose";

    /**
     * Although the name starts with BUTTON, the value has no "btn" prefix and follows the
     * capitalised GracePeriod values above.
     */
    String BUTTON_GRACE_PERIOD_HELP = "GracePeriodHelp";

    String BUTTON_MAKE_PHOTO = "btnMakePhoto";

    String BUTTON_NEXT = "btnNext";

    String BUTTON_OK = "btnOK";

    String BUTTON_PHOTO_CHANGE = "btnPhotoChange";

    String BUTTON_PROFILE_SAVE = "btnProfileSave";

    String BUTTON_RECHARGE_CARD = "btnRechargeCard";

    String BUTTON_RESTORE_DEFAULT = "btnRestoreDefault";

    String BUTTON_SAVE = "btnSave";

    String BUTTON_SEARCH_CLEAR = "SearchClear";

    String BUTTON_SHOPPER_NEXT = "btnShopperNext";

    String BUTTON_SHOW_DOCUMENTS = "btnShowDocuments";

    /**
     * This has the same value as SKIP, without the "btn" prefix that most BUTTON names carry.
     */
    String BUTTON_SKIP = "Skip";

    String BUTTON_SUBMIT = "btnSubmit";

    String BUTTON_USE_SUPER_RATE = "btnUseSR";

    String CHANGE_BUTTON = "btnChange";

    String CHANGE_SUBSTRATE_BUTTON = "btnChangeSubstrate";

    String CITIZENSHIP = "citizenship";

    String CLOSE = "Close";

    String DAY_MONTHLY = "dayMonthly";

    String FIELD_SEARCH_QUERY = "fieldSearchQuery";

    String GRAPH_CHOOSE = "graphChoose";

    String INPUT_CARD_NUMBER = "inputCardPan";

    String INPUT_CONTRACT_NUMBER = "inputContractNum";

    String INPUT_PHONE = "inputPhone";

    String INPUT_PHONE_NUMBER = "inputPhoneNum";

    String INPUT_SUM = "inputSum";

    String LEFT_MENU_BUTTON = "btnLeftMenu";

    String LOAN_RATE_SLIDER = "loanRateSlider";

    String NEW_CARD = "newCard";

    String NEW_CREDIT = "newCredit";

    String NEW_DEBIT_CARD = "newDebitCard";

    String NEW_DEPOSIT = "newDeposit";

    String NEW_VIRTUAL_CARD = "newVirtualCard";

    /**
     * OP1 to OP3 are three distinct lower-case values that differ only in their final digit.
     */
    String OP1 = "op1";
    String OP2 = "op2";
    String OP3 = "op3";

    String OPEN = "Open";

    String OPERATION_LIST_ITEM = "OperationsListItem";

    String PATRONYMIC = "patronymic";

    String PAYMENTS_BUTTON = "btnPayments";

    /**
     * This is the only snake_case value here; INPUT_PHONE and INPUT_PHONE_NUMBER hold the separate
     * camel-case values "inputPhone" and "inputPhoneNum".
     */
    String PHONE_NUMBER = "phone_number";

    String PIN_SETUP_CANCEL = "PINSetupCancel";

    String SEARCH = "search";

    String SURNAME = "surname";

    String TOGGLE_CHAT_HEADS = "toggleChatHeads";

    String TOGGLE_DEVICE = "toggleDevice";

    String TOGGLE_NO_DEVICE = "toggleNoDevice";

    String TOGGLE_OTP_CONFIRM = "toggleOTPConfirm";

    String TOGGLE_TOUCH_ID = "toggleTouchId";

    String TOS = "TOS";

    /**
     * This differs from UNKNOWN_ELEMENT only by its lower-case first letter, so the two count as
     * different values under case-sensitive comparison.
     */
    String UNKNOWN = "unknownElementId";

    /**
     * This is the bare capitalised word; BTN_UPDATE_NOW and BTN_UPDATE_LATER are separate "btn"
     * values, not built from this one.
     */
    String UPDATE = "Update";
}
