/*
 * Groups string identifiers for app screens and screen fragments as constants, with nested
 * interfaces splitting them by feature area. Every field is implicitly public static final and
 * every nested interface implicitly public static, so callers reach a value as
 * ScreenId.Login.BY_PIN without an instance. Each value is a compile-time constant String, so
 * callers' class files hold their own copy, and editing a value needs those callers rebuilt too.
 * Alongside whole identifiers sit pieces (Prefix, Suffix, Format) that are meant to be joined with
 * other text to form one.
 */
package ru.ralveno.applogger.api.model;

public interface ScreenId {
    /**
     * The string, not the constant name, is the identifier: PARCELS carries "Packages", not
     * "Parcels". Casing varies too, since "cardSmsInfo" and "unknown" start lowercase, so anything
     * comparing these case-sensitively needs each value kept exactly as written.
     */
    String CARD_SMS_INFO     = "cardSmsInfo",
           CARD_PRIVILEGES   = "CardsPrivileges",
           SAMSUNG_GOOGLE    = "SamsungGooglePayBinding",
           CLIENT_IDENT      = "ClientIdent",
           PARCELS           = "Packages",
           HEALTH_CARE       = "HealthCare",
           CALLBACK          = "Callback",
           UNKNOWN           = "unknown",
          MOBILE_PHONE_PAYMENT      = "MobilePhonePayment",
          MOBILE_PHONE_AUTOPAYMENT  = "MobilePhoneAutopayment",
          ALL_PRODUCTS              = "AllProducts",
          AUTH                      = "Auth",
          BLOCK_CARD                = "BlockCard",
          OTP                       = "OtpVerification",
          WITHDRAW_CASH             = "WithdrawCash",
          BIOMETRY                  = "Biometry",
          DASHBOARD                 = "Dashboard",
          FEEDBACK                  = "Feedback",
          DOC_LIST                  = "DocsList",
          BOTTOM_TAP_BAR            = "BottomTabBar",
          LEFT_MENU                 = "NavigationLeftMenu",
          STORIES                   = "Stories",
          SERVICE_LIST              = "ServiceList",
          CARD_DESIGN_LANDING       = "CardDesignLanding",
          CARD_DESIGN_ACtIVAtION    = "CardDesignActivation",
          SERVICE_FORM              = "ServiceForm",
          TRACK_PHOTO               = "TrackPhoto",
          SHOPPER                   = "Shopper",
          LOCK_SCREEN               = "LockScreen",
          WEB_VIEW_3DS              = "3DSWebView",
          IMAGE_RECOGNITION         = "ImageRecognition",
          SCHEDULE_PAYMENT          = "SchedulePayment",
          SECURE_BANK               = "SecureBank",
	      PYATOROCHKA_BONUS         =   "PyatorochkaBonus",
	      CONTROL_LIMITS            =   "ControlLimits",
	      PENSION_INFORMATION       =   "PensionInformation";

    /**
     * DOC_LIST here is "ProductDocumentsList", which differs from Suffix.PRODUCT_DOC_LIST only by
     * that constant's leading underscore, so the two are not interchangeable.
     */
    interface Product {
        String INFO = "ProductInfo",
               DOC_LIST = "ProductDocumentsList",
               MENU = "ProductMenu",
               STYLE = "ProductStyle",
               STYLE_CROP_PHOTO = "ProductStyle_CropPhoto",
               ORDER = "OrderProduct",
               DETAILS = "ProductDetails",
               DETAILS_VIRTUAL_CARD = "VirtualCardDetails",
               NEW = "NewProducts";
    }

    /**
     * Besides the generic RESULT there is one result identifier per outcome: failed, success and
     * undefined.
     */
    interface Operation {
        String OPERATION = "Operation",
               RESULT = "OperationResult",
               RESULT_FAILED = "OperationResultFailed",
               RESULT_SUCCESS = "OperationResultSuccess",
               RESULT_UNDEFINED = "OperationResultUndefined";
    }

    /**
     * FROM_OTHER and TO_OTHER start lowercase ("p2p...") while TRANFER starts uppercase, so the
     * shared stem differs in case within this group.
     */
    interface P2p {
        String TRANFER = "P2pTransfer",
               FROM_OTHER = "p2pFromOtherBankCard",
               TO_OTHER = "p2pToOtherBankCard",
               ADD_OTHER = "AddOtherBankCard";
    }


    interface Push {
        String NOTIFICATION = "PushNotification",
               DEVICES = "PushDevices";
    }

    /**
     * EXIT_DIALOG's value is BY_USER_PASS's value plus "_ExitDialog", tying the dialog to that
     * login screen by name.
     */
    interface Login {
        String SETUP_PIN = "SetupPin",
               LOGIN_OR_REGISTER = "LoginOrRegister",
               BY_PIN = "LoginByPin",
               FINGERPRINT_PROMO = "FingerprintLoginPromo",
               BY_USER_PASS = "LoginByUserpass",
               EXIT_DIALOG = "LoginByUserpass_ExitDialog",
               SPLASH = "SplashScreen",
               LOGOUT_BY_TIMER = "LogoutByTimer",
               WELCOME_MESSAGE_DIALOG = "WelcomeMessageDialog";
    }

    /**
     * The PIN change has separate identifiers for the old-PIN and the new-PIN step, so each step
     * is told apart.
     */
    interface Settings {
        String CHANGE_LOGIN = "ChangeLogin",
               CHANGE_PASS = "ChangePass",
               CHANGE_PIN_NEW = "ChangePINNewPIN",
               CHANGE_PIN_OLD = "ChangePINOldPIN",
               CHANGE_LOGIN_PIN = "ChangeLoginPin",
               RESET_PIN = "ResetPin",
               EDIT_PROFILE = "EditProfile",
               SECURITY = "SecuritySettings",
               EDIT_PHOTO = "EditPhoto",
               EDIT_PICTURE = "EditPicture";

    }

    /**
     * Every value here starts with "Register", so the registration steps share one stem.
     */
    interface Registration {
        String PHONE_EMAIL = "RegisterPhoneEmail",
               DATE_CODE = "RegisterDateCode",
               CARD_PAN = "RegisterCardPAN",
               PHONE_VERIFY = "RegisterPhoneVerifyByOTP",
               SETUP_LOGIN = "RegisterSetupLogin",
               SETUP_PASS = "RegisterSetupPassword",
               CONFIRM_PASS = "RegisterConfirmPassword",
               TOS = "RegisterTOSView";
    }


   /**
    * One summary identifier per product kind, each ending in "Summary".
    */
   interface Summary {
        String ACCOUNT = "AccountSummary",
               CREDIT_CARD = "CreditCardSummary",
               DEPOSIT = "DepositSummary",
               DEBIT_CARD = "DebitCardSummary",
               THIRD_PARTY_CARD = "ThirdPartyCardSummary",
               VIRTUAL_CARD = "VirtualCardSummary",
               ANOTHER_BANK = "AnotherBankCardSummary";

        /**
         * Reached as Summary.Credit, a different type from the top-level Credit interface below;
         * both are named Credit, so code importing one must qualify the other. Values extend
         * "CreditSummary" with an underscore-separated area, e.g.
         * "CreditSummary_SchedulePaymentList".
         */
        interface Credit {
            String SUMMARY = "CreditSummary",
                   PRODUCT_INFO_GRACE = "CreditSummary_ProductInfo_GraceArea",
                   SCHEDULE_PAYMENT_LIST = "CreditSummary_SchedulePaymentList",
                   SCHEDULE_PAYMENT_INFO = "CreditSummary_Modal_SchedulePaymentInfo";
        }
   }

    /**
     * Fragments to append, not full identifiers. Only PRODUCT_DOC_LIST and WARNING carry their own
     * underscore: "CreditSummary" + WARNING gives "CreditSummary_WarningMessage", while "Service"
     * + "Loan" + STEP1 gives "ServiceLoanStep1" with no separator, so adding a separator before
     * the others changes the result.
     */
    interface Suffix {
           String STEP1 = "Step1",
                  PRODUCT_DOC_LIST = "_ProductDocumentsList",
                  ARCHIVE = "Archive",
                  HISTORY = "History",
                  WARNING = "_WarningMessage";
    }

   /**
    * Most values begin with "Transfer", but BUDGET, TAX and CUSTOMS end with it instead, so a
    * prefix match on "Transfer" does not find all of them.
    */
   interface Transfer {
        String TRANSFER = "Transfer",
               TO_OTHER_ACC = "TransferToOtherAcc",
               FL = "TransferFL",
               BUDGET = "BudgetTransfer",
               TAX = "TaxTransfer",
               CUSTOMS = "CustomsTransfer",
               TRANSFER_OWN_ACCOUNT = "TransferOwnAccount",
               UL = "TransferUL";


        /**
         * Reached as Transfer.Other: one identifier per way of addressing the other client, all
         * starting "TransferOther".
         */
        interface Other {
                        String CLIENT = "TransferOtherClient",
                        BY_CARD = "TransferOtherByCardNum",
                        BY_PHONE = "TransferOtherByPhoneNum",
                        BY_QR = "TransferOtherByQrCode",
                        BY_ACCOUNT = "TransferOtherByAccountNum",
                        BY_CONTRACT = "TransferOtherByContractNum";
            }
   }

    /**
     * SET_COLOR's "TemplateGroupEdit_" prefix ties it to GROUP_EDIT as a modal inside that screen.
     */
    interface Templates {
        String LIST = "TemplateList",
               TEMPLATE_GROUPS  = "TemplateGroups",
               GROUP_EDIT  = "TemplateGroupEdit",
               SET_COLOR  = "TemplateGroupEdit_SetColorModal",
               EDIT  = "TemplateEdit",
               CREATE  = "CreateTemplate";
    }

    interface VirtualCard {
        String CREATE = "CreateVirtualCard",
               REISSUE = "ReissueVirtualCard",
               CLOSE = "CloseVirtualCard";
    }

    /**
     * The final creation screen has two values, "FinalIdent" and "FinalNonIdent", matching the
     * pair in Goal.
     */
    interface Deposit {
        String CLOSE = "DepositClose",
               CLOSE_FINAL = "DepositClose_Final",
               PROLONGATION = "DepositProlongation",
               CREATE_FINAL_IDENT ="DepositCreate_FinalIdent",
               CREATE_FINAL_NON ="DepositCreate_FinalNonIdent";
    }

    /**
     * Every action except REPAY_LOAN comes in three forms: a base value, the base plus
     * "_Modal_Confirm", and the base plus "_Result".
     */
    interface Credit {
        String REPAY_LOAN = "RepayLoan",
               EARLY_PAY = "CreditEarlyPay",
               CHANGE_PAY_DATE = "CreditChangePayDate",
               CHANGE_PAY_DATE_CONFIRM = "CreditChangePayDate_Modal_Confirm",
               CHANGE_PAY_DATE_RESULT = "CreditChangePayDate_Result",
               EARLY_PAY_CONFIRM = "CreditEarlyPay_Modal_Confirm",
               EARLY_PAY_RESULT = "CreditEarlyPay_Result",
               REDUCE_PAY = "CreditReducePay",
               REDUCE_PAY_CONFIRM = "CreditReducePay_Modal_Confirm",
               REDUCE_PAY_RESULT = "CreditReducePay_Result",
               SKIP = "CreditSkipPay",
               SKIP_CONFIRM = "CreditSkipPay_Modal_Confirm",
               SKIP_RESULT = "CreditSkipPay_Result";
    }

    /**
     * Tutorial step identifiers, all lowercase-first and sharing the "dashboardTutor" stem.
     */
    interface DashboardTutorial {
        String MENU = "dashboardTutorMenu",
               PAYMENTS = "dashboardTutorPayments",
               INBOX = "dashboardTutorInbox",
               AVATAR = "dashboardTutorAvatar",
               PRODUCTS = "dashboardTutorProducts";
    }

    /**
     * Same scheme as DashboardTutorial, with the "paymentCardTutor" stem.
     */
    interface PaymentCardTutorial {
        String CONTROL = "paymentCardTutorControl",
               INFO = "paymentCardTutorInfo",
               HISTORY = "paymentCardTutorHistory",
               SUBSTRATE = "paymentCardTutorSubstrate",
               SETTINGS = "paymentCardTutorSettings";
    }

    /**
     * GOAL is all uppercase, "GOAL", unlike the camel-cased values beside it.
     */
    interface Goal {
        String TUTORIAL = "GoalTutorial",
               CREATE = "GoalCreate",
               CREATE_FINAL_NON = "GoalCreate_FinalNonIdent",
               CREATE_FINAL_IDENT = "GoalCreate_FinalIdent",
               GOAL = "GOAL";
    }

    /**
     * Pieces to place before other text; LIMIT and PRODUCT_PFM start lowercase while SERVICE does
     * not.
     */
    interface Prefix {
        String SERVICE  = "Service",
               LIMIT  = "limit",
            PRODUCT_PFM = "productPFM";
    }


    /**
     * Most values share the "PfmHistory" stem, but ALLPRODUCT_PFM does not: its value is "all"
     * followed by Prefix.PRODUCT_PFM.
     */
    interface History {
        String HISTORY = "PfmHistory",
               CATEGORY_LIST = "PfmHistory_Modal_CatItemsList",
               CATEGORY_NAME = "PfmHistory_Modal_InputCatName",
               CHANGE_CHAT ="PfmHistory_Modal_ChangeCat",
               OPERATION_INFO = "PfmHistory_OpInfo",
               MODAL_INFO = "PfmHistory_Modal_Info",
               SELECT_ICON = "PfmHistory_Modal_SelectIcon",
               SELECT_ICON_COLOR = "PfmHistory_Modal_SelectIconColor",
            ALLPRODUCT_PFM = "allproductPFM";


    }

    /**
     * Each value ends in "MetadataField", preceded by the field kind.
     */
    interface MetadataFields {
        String CHECKBOX = "CheckboxMetadataField",
               DATE = "DateMetadataField",
               PERIOD = "PeriodMetadataField";
    }

    interface Geo {
        String GEO_PERMISSION = "GetLocationPermission",
               HOME_REGION = "HomeRegion",
               POI_FILTER = "POIFilter",
               POI_MAP = "POIMap";
    }

    interface Dice {
        String GAME = "diceGame",
               LIST= "diceList";
    }

    /**
     * ADVERTISEMENT's value is "SuperLoanAds", and MODAL_ADD starts lowercase, so neither shares
     * the "SuperRate" stem.
     */
    interface SuperRate {
         String SUPER_RATE = "SuperRate",
                MODAL_ADD = "modalAddSR",
                ADVERTISEMENT = "SuperLoanAds",
                INFO = "SuperRateInfo";
    }



    /**
     * CUR_ACC_MENU and DEPOSIT_MENU lack the "Active" stem that the other values carry.
     */
    interface TarifActive {
        String LANGING = "ActiveTarifLanding",
                INFO = "ActiveTarifInfo",
                CATEGORIES = "ActiveTarifServiceCategories",
                CUR_ACC_MENU = "CurAccMenu",
                DEPOSIT_MENU = "DepositMenu",
                ACTIVE_CREDIT_INFO = "ActiveCreditInfo",
                ACTIVE_DEBIT_INFO = "ActiveDebitInfo",
                ACTIVE_CUR_ACC_INFO = "ActiveCurAccInfo";

    }

    /**
     * One identifier per product kind, each ending in "Information".
     */
    interface Information {
        String CARD = "CardInformation",
               MASTER_ACCOUNT = "MasterAccountInformation",
               DEPOSIT = "DepositInformation",
               GOAL = "GoalInformation",
               LOAN = "LoanInformation",
               WALLET = "WalletInformation";
    }


    /**
     * One identifier for each stage and one for each of the two outcomes, all starting
     * "FaceRecognition".
     */
    interface FaceRecognition {
        String PROMO = "FaceRecognitionPromo",
               CAMERA = "FaceRecognitionCamera",
               SUCCESS = "FaceRecognitionSuccess",
               FAIL = "FaceRecognitionFail";
    }

    /**
     * All values share the "AddChild" stem.
     */
    interface AddChild {
        String PROMO = "AddChildPromo",
                DOC_LIST = "AddChildDocsList",
                BC_PHOTO = "AddChildBCPhoto",
                DOC_SCREEN = "AddChildDocsScreen",
                FORM = "AddChildForm",
                FINAL = "AddChildFinal";
    }

    interface DVC {
        String INFO_NEW = "InfoNewDVC",
                INFO_UPGRADE = "InfoUpgradeDVC",
                NOT = "NotDVC";
    }

             /**
              * The value holds one %s placeholder: String.format(ScreenId.Format.SERVICE_STEP1,
              * "Loan") gives "ServiceLoanStep1", the same text as Prefix.SERVICE + "Loan" +
              * Suffix.STEP1. A null argument gives "ServicenullStep1".
              */
             interface Format {
                 String SERVICE_STEP1 = "Service%sStep1";
    }

}
