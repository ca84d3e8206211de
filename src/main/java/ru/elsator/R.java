package ru.elsator;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int layout_res = 2130969531;
        private attr() {
        }
    }

    public static final class color {
        public static final int buzz_ads_action_button_background = 2131099721;
        public static final int buzz_ads_badge_promo_background = 2131099722;
        public static final int buzz_ads_badge_promo_text = 2131099723;
        public static final int buzz_ads_fullscreen_title = 2131099724;
        public static final int buzz_ads_hide_banner_background_dark = 2131099725;
        public static final int buzz_ads_hide_banner_background_light = 2131099726;
        public static final int buzz_ads_info_background = 2131099727;
        public static final int buzz_ads_main_background = 2131099728;
        public static final int buzz_ads_text_main = 2131099729;
        public static final int buzz_ads_text_secondary = 2131099730;
        public static final int buzz_ads_text_tertiary = 2131099731;
        public static final int buzz_ads_time_bar = 2131099732;
        private color() {
        }
    }

    public static final class drawable {
        public static final int buzz_ads_badge_promo = 2131231132;
        public static final int buzz_ads_bg_action_btn = 2131231133;
        public static final int buzz_ads_bg_age = 2131231134;
        public static final int buzz_ads_bg_countdown = 2131231135;
        public static final int buzz_ads_bg_icon = 2131231136;
        public static final int buzz_ads_bg_info_dialog = 2131231137;
        public static final int buzz_ads_bg_rewarded_info = 2131231138;
        public static final int buzz_ads_bg_skip_reward = 2131231139;
        public static final int buzz_ads_error_stub = 2131231140;
        public static final int buzz_ads_ic_ad_close = 2131231141;
        public static final int buzz_ads_ic_line = 2131231142;
        public static final int buzz_ads_ic_more = 2131231143;
        public static final int buzz_ads_ic_progress = 2131231144;
        public static final int buzz_ads_ic_sound = 2131231145;
        public static final int buzz_ads_ic_sound_off = 2131231146;
        public static final int buzz_ads_ic_sound_on = 2131231147;
        public static final int buzz_ads_squircle = 2131231148;
        private drawable() {
        }
    }

    public static final class font {
        public static final int buzz_ads_tt_fors_demibold = 2131296257;
        public static final int buzz_ads_tt_fors_medium = 2131296258;
        public static final int buzz_ads_tt_fors_regular = 2131296259;
        private font() {
        }
    }

    public static final class id {
        public static final int actionButton = 2131361857;
        public static final int adActionBtn = 2131361893;
        public static final int adAge = 2131361894;
        public static final int adBadge = 2131361895;
        public static final int adDescription = 2131361896;
        public static final int adDomain = 2131361897;
        public static final int adFavicon = 2131361898;
        public static final int adHideBtn = 2131361899;
        public static final int adIcon = 2131361900;
        public static final int adInfo = 2131361901;
        public static final int adInfoContainer = 2131361902;
        public static final int adLegal = 2131361903;
        public static final int adLegalTitle = 2131361904;
        public static final int adLogo = 2131361905;
        public static final int adMedia = 2131361906;
        public static final int adPrice = 2131361907;
        public static final int adRating = 2131361908;
        public static final int adReviews = 2131361909;
        public static final int adTitle = 2131361910;
        public static final int adWarning = 2131361911;
        public static final int barrier = 2131362044;
        public static final int bottomSheet = 2131362111;
        public static final int bufferingView = 2131362160;
        public static final int closeBtn = 2131362296;
        public static final int container = 2131362340;
        public static final int contentContainer = 2131362351;
        public static final int continueBtn = 2131362361;
        public static final int countdown = 2131362376;
        public static final int dialogView = 2131362539;
        public static final int interstitialImage = 2131362963;
        public static final int lineView = 2131363107;
        public static final int menuBtn = 2131363196;
        public static final int root = 2131363732;
        public static final int rootItems = 2131363733;
        public static final int shadowView = 2131363866;
        public static final int skipBtn = 2131363908;
        public static final int soundCheckBox = 2131363935;
        public static final int soundViewStub = 2131363937;
        public static final int stubVideoError = 2131363992;
        public static final int surfaceView = 2131364021;
        public static final int timeline = 2131364099;
        public static final int viewTop = 2131364333;
        private id() {
        }
    }

    public static final class layout {
        public static final int buzz_ads_fullscreen_info_container = 2131558477;
        public static final int buzz_ads_layout_error_stub = 2131558478;
        public static final int buzz_ads_layout_info_dialog = 2131558479;
        public static final int buzz_ads_layout_interstitial_image = 2131558480;
        public static final int buzz_ads_layout_interstitial_video = 2131558481;
        public static final int buzz_ads_layout_rewarded = 2131558482;
        public static final int buzz_ads_player = 2131558483;
        public static final int buzz_ads_skip_reward_dialog = 2131558484;
        public static final int buzz_ads_view_action_button = 2131558485;
        public static final int buzz_ads_view_badge = 2131558486;
        public static final int buzz_ads_view_sound_checkbox = 2131558487;
        public static final int buzz_ads_view_top_interstitial = 2131558488;
        public static final int buzz_ads_view_top_rewarded = 2131558489;
        private layout() {
        }
    }

    public static final class string {
        public static final int buzz_ads_ad = 2132017431;
        public static final int buzz_ads_ad_hidden = 2132017432;
        public static final int buzz_ads_ad_hide = 2132017433;
        public static final int buzz_ads_ad_legal_title = 2132017434;
        public static final int buzz_ads_continue_ads_button = 2132017435;
        public static final int buzz_ads_default_action_button_text = 2132017436;
        public static final int buzz_ads_message_error_stub = 2132017437;
        public static final int buzz_ads_skip_reward_button = 2132017438;
        public static final int buzz_ads_skip_reward_title = 2132017439;
        private string() {
        }
    }

    public static final class style {
        public static final int BuzzAdsAdActivityTheme = 2132083031;
        public static final int BuzzAdsDialogTheme = 2132083032;
        private style() {
        }
    }

    public static final class styleable {
        public static final int NativeAdView_layout_res = 0;
        public static final int[] NativeAdView = {
            2130969531
        };
        private styleable() {
        }
    }

}
