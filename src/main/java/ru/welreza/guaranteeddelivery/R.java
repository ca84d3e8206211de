package ru.welreza.guaranteeddelivery;

public final class R {

    public static final class attr {
        public static final int alpha = 2130968635;
        public static final int font = 2130969267;
        public static final int fontProviderAuthority = 2130969269;
        public static final int fontProviderCerts = 2130969270;
        public static final int fontProviderFetchStrategy = 2130969272;
        public static final int fontProviderFetchTimeout = 2130969273;
        public static final int fontProviderPackage = 2130969274;
        public static final int fontProviderQuery = 2130969275;
        public static final int fontProviderSystemFontFamily = 2130969276;
        public static final int fontStyle = 2130969277;
        public static final int fontVariationSettings = 2130969278;
        public static final int fontWeight = 2130969279;
        public static final int nestedScrollViewStyle = 2130969743;
        public static final int queryPatterns = 2130969864;
        public static final int shortcutMatchRequired = 2130969942;
        public static final int ttcIndex = 2130970253;
    }

    public static final class bool {
        public static final int enable_system_alarm_service_default = 2131034115;
        public static final int enable_system_foreground_service_default = 2131034116;
        public static final int enable_system_job_service_default = 2131034117;
        public static final int workmanager_test_configuration = 2131034121;
    }

    public static final class color {
        public static final int androidx_core_ripple_material_light = 2131099678;
        public static final int androidx_core_secondary_text_default_material_light = 2131099679;
        public static final int notification_action_color_filter = 2131100632;
        public static final int notification_icon_bg_color = 2131100633;
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165302;
        public static final int compat_button_inset_vertical_material = 2131165303;
        public static final int compat_button_padding_horizontal_material = 2131165304;
        public static final int compat_button_padding_vertical_material = 2131165305;
        public static final int compat_control_corner_material = 2131165306;
        public static final int compat_notification_large_icon_max_height = 2131165307;
        public static final int compat_notification_large_icon_max_width = 2131165308;
        public static final int notification_action_icon_size = 2131166263;
        public static final int notification_action_text_size = 2131166264;
        public static final int notification_big_circle_margin = 2131166265;
        public static final int notification_content_margin_start = 2131166266;
        public static final int notification_large_icon_height = 2131166267;
        public static final int notification_large_icon_width = 2131166268;
        public static final int notification_main_column_padding_top = 2131166269;
        public static final int notification_media_narrow_margin = 2131166270;
        public static final int notification_right_icon_size = 2131166271;
        public static final int notification_right_side_padding_top = 2131166272;
        public static final int notification_small_icon_background_padding = 2131166273;
        public static final int notification_small_icon_size_as_large = 2131166274;
        public static final int notification_subtext_size = 2131166275;
        public static final int notification_top_pad = 2131166276;
        public static final int notification_top_pad_large_text = 2131166277;
    }

    public static final class drawable {
        public static final int notification_action_background = 2131233039;
        public static final int notification_bg = 2131233040;
        public static final int notification_bg_low = 2131233041;
        public static final int notification_bg_low_normal = 2131233042;
        public static final int notification_bg_low_pressed = 2131233043;
        public static final int notification_bg_normal = 2131233044;
        public static final int notification_bg_normal_pressed = 2131233045;
        public static final int notification_icon_background = 2131233046;
        public static final int notification_template_icon_bg = 2131233048;
        public static final int notification_template_icon_low_bg = 2131233049;
        public static final int notification_tile_bg = 2131233050;
        public static final int notify_panel_notification_icon_bg = 2131233051;
    }

    public static final class id {
        public static final int accessibility_action_clickable_span = 2131361822;
        public static final int accessibility_custom_action_0 = 2131361823;
        public static final int accessibility_custom_action_1 = 2131361824;
        public static final int accessibility_custom_action_10 = 2131361825;
        public static final int accessibility_custom_action_11 = 2131361826;
        public static final int accessibility_custom_action_12 = 2131361827;
        public static final int accessibility_custom_action_13 = 2131361828;
        public static final int accessibility_custom_action_14 = 2131361829;
        public static final int accessibility_custom_action_15 = 2131361830;
        public static final int accessibility_custom_action_16 = 2131361831;
        public static final int accessibility_custom_action_17 = 2131361832;
        public static final int accessibility_custom_action_18 = 2131361833;
        public static final int accessibility_custom_action_19 = 2131361834;
        public static final int accessibility_custom_action_2 = 2131361835;
        public static final int accessibility_custom_action_20 = 2131361836;
        public static final int accessibility_custom_action_21 = 2131361837;
        public static final int accessibility_custom_action_22 = 2131361838;
        public static final int accessibility_custom_action_23 = 2131361839;
        public static final int accessibility_custom_action_24 = 2131361840;
        public static final int accessibility_custom_action_25 = 2131361841;
        public static final int accessibility_custom_action_26 = 2131361842;
        public static final int accessibility_custom_action_27 = 2131361843;
        public static final int accessibility_custom_action_28 = 2131361844;
        public static final int accessibility_custom_action_29 = 2131361845;
        public static final int accessibility_custom_action_3 = 2131361846;
        public static final int accessibility_custom_action_30 = 2131361847;
        public static final int accessibility_custom_action_31 = 2131361848;
        public static final int accessibility_custom_action_4 = 2131361849;
        public static final int accessibility_custom_action_5 = 2131361850;
        public static final int accessibility_custom_action_6 = 2131361851;
        public static final int accessibility_custom_action_7 = 2131361852;
        public static final int accessibility_custom_action_8 = 2131361853;
        public static final int accessibility_custom_action_9 = 2131361854;
        public static final int action_container = 2131361871;
        public static final int action_divider = 2131361874;
        public static final int action_image = 2131361877;
        public static final int action_text = 2131361887;
        public static final int actions = 2131361889;
        public static final int async = 2131362002;
        public static final int blocking = 2131362056;
        public static final int chronometer = 2131362277;
        public static final int dialog_button = 2131362540;
        public static final int forever = 2131362795;
        public static final int icon = 2131362883;
        public static final int icon_group = 2131362899;
        public static final int info = 2131362925;
        public static final int italic = 2131362974;
        public static final int line1 = 2131363103;
        public static final int line3 = 2131363104;
        public static final int normal = 2131363306;
        public static final int notification_background = 2131363314;
        public static final int notification_main_column = 2131363315;
        public static final int notification_main_column_container = 2131363316;
        public static final int right_icon = 2131363728;
        public static final int right_side = 2131363730;
        public static final int tag_accessibility_actions = 2131364032;
        public static final int tag_accessibility_clickable_spans = 2131364033;
        public static final int tag_accessibility_heading = 2131364034;
        public static final int tag_accessibility_pane_title = 2131364035;
        public static final int tag_on_apply_window_listener = 2131364037;
        public static final int tag_on_receive_content_listener = 2131364038;
        public static final int tag_on_receive_content_mime_types = 2131364039;
        public static final int tag_screen_reader_focusable = 2131364040;
        public static final int tag_state_description = 2131364041;
        public static final int tag_transition_group = 2131364043;
        public static final int tag_unhandled_key_event_manager = 2131364044;
        public static final int tag_unhandled_key_listeners = 2131364045;
        public static final int tag_window_insets_animation_callback = 2131364046;
        public static final int text = 2131364062;
        public static final int text2 = 2131364064;
        public static final int time = 2131364097;
        public static final int title = 2131364103;
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131427427;
    }

    public static final class layout {
        public static final int custom_dialog = 2131558495;
        public static final int notification_action = 2131558977;
        public static final int notification_action_tombstone = 2131558978;
        public static final int notification_template_custom_big = 2131558986;
        public static final int notification_template_icon_group = 2131558987;
        public static final int notification_template_part_chronometer = 2131558991;
        public static final int notification_template_part_time = 2131558992;
    }

    public static final class string {
        public static final int androidx_startup = 2132017296;
        public static final int status_bar_notification_info_overflow = 2132020085;
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2132083405;
        public static final int TextAppearance_Compat_Notification_Info = 2132083406;
        public static final int TextAppearance_Compat_Notification_Line2 = 2132083408;
        public static final int TextAppearance_Compat_Notification_Time = 2132083411;
        public static final int TextAppearance_Compat_Notification_Title = 2132083413;
        public static final int Widget_Compat_NotificationActionContainer = 2132083837;
        public static final int Widget_Compat_NotificationActionText = 2132083838;
    }

    public static final class styleable {
        public static final int Capability_queryPatterns = 0;
        public static final int Capability_shortcutMatchRequired = 1;
        public static final int ColorStateListItem_alpha = 3;
        public static final int ColorStateListItem_android_alpha = 1;
        public static final int ColorStateListItem_android_color = 0;
        public static final int ColorStateListItem_android_lStar = 2;
        public static final int ColorStateListItem_lStar = 4;
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFallbackQuery = 2;
        public static final int FontFamily_fontProviderFetchStrategy = 3;
        public static final int FontFamily_fontProviderFetchTimeout = 4;
        public static final int FontFamily_fontProviderPackage = 5;
        public static final int FontFamily_fontProviderQuery = 6;
        public static final int FontFamily_fontProviderSystemFontFamily = 7;
        public static final int GradientColorItem_android_color = 0;
        public static final int GradientColorItem_android_offset = 1;
        public static final int GradientColor_android_centerColor = 7;
        public static final int GradientColor_android_centerX = 3;
        public static final int GradientColor_android_centerY = 4;
        public static final int GradientColor_android_endColor = 1;
        public static final int GradientColor_android_endX = 10;
        public static final int GradientColor_android_endY = 11;
        public static final int GradientColor_android_gradientRadius = 5;
        public static final int GradientColor_android_startColor = 0;
        public static final int GradientColor_android_startX = 8;
        public static final int GradientColor_android_startY = 9;
        public static final int GradientColor_android_tileMode = 6;
        public static final int GradientColor_android_type = 2;
        public static final int[] Capability = {
            2130969864, 2130969942
        };
        public static final int[] ColorStateListItem = {
            16843173, 16843551, 16844359, 2130968635, 2130969432
        };
        public static final int[] FontFamily = {
            2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276
        };
        public static final int[] FontFamilyFont = {
            16844082, 16844083, 16844095, 16844143, 16844144, 2130969267, 2130969277, 2130969278, 2130969279, 2130970253
        };
        public static final int[] GradientColor = {
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051
        };
        public static final int[] GradientColorItem = {
            16843173, 16844052
        };
    }
}
