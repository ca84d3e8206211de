package ru.welreza.mobileapp.design.icons;

public final class R {

    public static final class drawable {
        public static final int ic12_action_done = 2131231293;

        public static final int ic12_action_edit = 2131231294;

        public static final int ic12_arrow_pointer_down = 2131231295;

        public static final int ic12_arrow_pointer_up = 2131231296;

        public static final int ic12_logo_pochta_bonus__solid_ = 2131231297;

        public static final int ic12_navigation_chevron_right = 2131231298;

        public static final int ic12_null = 2131231299;

        public static final int ic12_privacy_lock = 2131231300;

        public static final int ic12_rate_fav = 2131231301;

        public static final int ic12_rate_star_fill = 2131231302;

        public static final int ic12_time_watchface = 2131231303;

        public static final int ic18_action_add = 2131231304;

        public static final int ic18_action_add_circle_fill = 2131231305;

        public static final int ic18_action_add_circle_stroke = 2131231306;

        public static final int ic18_action_appearance = 2131231307;

        public static final int ic18_action_archive = 2131231308;

        public static final int ic18_action_attach = 2131231309;

        public static final int ic18_action_bookmark_fill = 2131231310;

        public static final int ic18_action_bookmark_stroke = 2131231311;

        public static final int ic18_action_cancel = 2131231312;

        public static final int ic18_action_catalog = 2131231313;

        public static final int ic18_action_category = 2131231314;

        public static final int ic18_action_click = 2131231315;

        public static final int ic18_action_close = 2131231316;

        public static final int ic18_action_copy = 2131231317;

        public static final int ic18_action_create = 2131231318;

        public static final int ic18_action_crop = 2131231319;

        public static final int ic18_action_delete = 2131231320;

        public static final int ic18_action_done = 2131231321;

        public static final int ic18_action_done_all = 2131231322;

        public static final int ic18_action_done_rounded_v1 = 2131231323;

        public static final int ic18_action_download = 2131231324;

        public static final int ic18_action_dragger_dots = 2131231325;

        public static final int ic18_action_edit = 2131231326;

        public static final int ic18_action_erase = 2131231327;

        public static final int ic18_action_link = 2131231328;

        public static final int ic18_action_list = 2131231329;

        public static final int ic18_action_menu = 2131231330;

        public static final int ic18_action_more_horiz = 2131231331;

        public static final int ic18_action_more_vert = 2131231332;

        public static final int ic18_action_notification_active = 2131231333;

        public static final int ic18_action_notification_default = 2131231334;

        public static final int ic18_action_outerlink = 2131231335;

        public static final int ic18_action_pin_object = 2131231336;

        public static final int ic18_action_remove = 2131231337;

        public static final int ic18_action_remove_circle = 2131231338;

        public static final int ic18_action_reorder = 2131231339;

        public static final int ic18_action_roller_brush = 2131231340;

        public static final int ic18_action_save = 2131231341;

        public static final int ic18_action_scissors = 2131231342;

        public static final int ic18_action_search = 2131231343;

        public static final int ic18_action_select_all = 2131231344;

        public static final int ic18_action_settings = 2131231345;

        public static final int ic18_action_share = 2131231346;

        public static final int ic18_action_share_v2 = 2131231347;

        public static final int ic18_action_stack = 2131231348;

        public static final int ic18_action_stack_error = 2131231349;

        public static final int ic18_action_stack_inoffice = 2131231350;

        public static final int ic18_action_stack_send = 2131231351;

        public static final int ic18_action_stack_waiting = 2131231352;

        public static final int ic18_action_unacrhive = 2131231353;

        public static final int ic18_action_unlink = 2131231354;

        public static final int ic18_action_upload = 2131231355;

        public static final int ic18_arrow_backward = 2131231356;

        public static final int ic18_arrow_branching = 2131231357;

        public static final int ic18_arrow_corner_dragger = 2131231358;

        public static final int ic18_arrow_down = 2131231359;

        public static final int ic18_arrow_dropdown_close = 2131231360;

        public static final int ic18_arrow_dropdown_open = 2131231361;

        public static final int ic18_arrow_enter = 2131231362;

        public static final int ic18_arrow_expand = 2131231363;

        public static final int ic18_arrow_left = 2131231364;

        public static final int ic18_arrow_loop = 2131231365;

        public static final int ic18_arrow_narrow = 2131231366;

        public static final int ic18_arrow_no_backward = 2131231367;

        public static final int ic18_arrow_oncoming_horiz = 2131231368;

        public static final int ic18_arrow_oncoming_vert = 2131231369;

        public static final int ic18_arrow_restore = 2131231370;

        public static final int ic18_arrow_right = 2131231371;

        public static final int ic18_arrow_rightup = 2131231372;

        public static final int ic18_arrow_subdirectory_downright = 2131231373;

        public static final int ic18_arrow_subdirectory_upright = 2131231374;

        public static final int ic18_arrow_unfold = 2131231375;

        public static final int ic18_arrow_up = 2131231376;

        public static final int ic18_arrow_wavy_up = 2131231377;

        public static final int ic18_commerce_alcohol = 2131231378;

        public static final int ic18_commerce_bag = 2131231379;

        public static final int ic18_commerce_barcode_default = 2131231380;

        public static final int ic18_commerce_barcode_scanline = 2131231381;

        public static final int ic18_commerce_bicycle = 2131231382;

        public static final int ic18_commerce_brush = 2131231383;

        public static final int ic18_commerce_cart = 2131231384;

        public static final int ic18_commerce_cart_add = 2131231385;

        public static final int ic18_commerce_cart_remove = 2131231386;

        public static final int ic18_commerce_coupon = 2131231387;

        public static final int ic18_commerce_coupon_add = 2131231388;

        public static final int ic18_commerce_coupon_cancel = 2131231389;

        public static final int ic18_commerce_coupon_done = 2131231390;

        public static final int ic18_commerce_employee = 2131231391;

        public static final int ic18_commerce_gift = 2131231392;

        public static final int ic18_commerce_handle_busket_ = 2131231393;

        public static final int ic18_commerce_lottery = 2131231394;

        public static final int ic18_commerce_magazine = 2131231395;

        public static final int ic18_commerce_percent = 2131231396;

        public static final int ic18_commerce_qr = 2131231397;

        public static final int ic18_commerce_restaurant = 2131231398;

        public static final int ic18_commerce_scan_laser = 2131231399;

        public static final int ic18_commerce_tag = 2131231400;

        public static final int ic18_commerce_ticket = 2131231401;

        public static final int ic18_commerce_toy = 2131231402;

        public static final int ic18_communication_chatbubble = 2131231403;

        public static final int ic18_communication_chatbubble_round = 2131231404;

        public static final int ic18_communication_language = 2131231405;

        public static final int ic18_communication_phone_default = 2131231406;

        public static final int ic18_communication_phone_done = 2131231407;

        public static final int ic18_communication_phone_error = 2131231408;

        public static final int ic18_communication_phone_fill = 2131231409;

        public static final int ic18_communication_send = 2131231410;

        public static final int ic18_communication_send_3 = 2131231411;

        public static final int ic18_communication_stories = 2131231412;

        public static final int ic18_control_changer = 2131231413;

        public static final int ic18_control_changer_pointer = 2131231414;

        public static final int ic18_control_checkbox_off = 2131231415;

        public static final int ic18_control_checkbox_on = 2131231416;

        public static final int ic18_control_checkbox_rounded_off = 2131231417;

        public static final int ic18_control_checkbox_rounded_on = 2131231418;

        public static final int ic18_control_deselect = 2131231419;

        public static final int ic18_control_filter_v2 = 2131231420;

        public static final int ic18_control_filter_v2_fill = 2131231421;

        public static final int ic18_control_radiobutton_off = 2131231422;

        public static final int ic18_control_radiobutton_on = 2131231423;

        public static final int ic18_control_sorting = 2131231424;

        public static final int ic18_control_sorting_list_down = 2131231425;

        public static final int ic18_control_sorting_list_up = 2131231426;

        public static final int ic18_device_ar = 2131231427;

        public static final int ic18_device_calculator = 2131231428;

        public static final int ic18_device_electronic_signature = 2131231429;

        public static final int ic18_device_flashdrive = 2131231430;

        public static final int ic18_device_flashlight_off = 2131231431;

        public static final int ic18_device_flashlight_on = 2131231432;

        public static final int ic18_device_hardware_provision = 2131231433;

        public static final int ic18_device_iphone = 2131231434;

        public static final int ic18_device_iphone_blocked = 2131231435;

        public static final int ic18_device_iphone_shield = 2131231436;

        public static final int ic18_device_iphone_wifi = 2131231437;

        public static final int ic18_device_laptop = 2131231438;

        public static final int ic18_device_macbook = 2131231439;

        public static final int ic18_device_mic = 2131231440;

        public static final int ic18_device_mouse = 2131231441;

        public static final int ic18_device_no_signal = 2131231442;

        public static final int ic18_device_photo = 2131231443;

        public static final int ic18_device_print = 2131231444;

        public static final int ic18_device_scanner = 2131231445;

        public static final int ic18_device_scanner_v2 = 2131231446;

        public static final int ic18_device_tv = 2131231447;

        public static final int ic18_device_wi_fi = 2131231448;

        public static final int ic18_file_add_column = 2131231449;

        public static final int ic18_file_address_book = 2131231450;

        public static final int ic18_file_bitmap = 2131231451;

        public static final int ic18_file_blank = 2131231452;

        public static final int ic18_file_doc_blocked = 2131231453;

        public static final int ic18_file_doc_default = 2131231454;

        public static final int ic18_file_doc_fast = 2131231455;

        public static final int ic18_file_doc_key = 2131231456;

        public static final int ic18_file_doc_preview = 2131231457;

        public static final int ic18_file_doc_reload = 2131231458;

        public static final int ic18_file_doc_return = 2131231459;

        public static final int ic18_file_doc_shield = 2131231460;

        public static final int ic18_file_doc_shredder = 2131231461;

        public static final int ic18_file_doc_table = 2131231462;

        public static final int ic18_file_folder = 2131231463;

        public static final int ic18_file_folder_add = 2131231464;

        public static final int ic18_file_folder_opened = 2131231465;

        public static final int ic18_file_set = 2131231466;

        public static final int ic18_file_stand_default = 2131231467;

        public static final int ic18_file_stand_done = 2131231468;

        public static final int ic18_file_stand_profile = 2131231469;

        public static final int ic18_file_sticker = 2131231470;

        public static final int ic18_file_table_compress = 2131231471;

        public static final int ic18_file_table_expand = 2131231472;

        public static final int ic18_file_telegram = 2131231473;

        public static final int ic18_finance_balance = 2131231474;

        public static final int ic18_finance_balance_higher = 2131231475;

        public static final int ic18_finance_balance_low = 2131231476;

        public static final int ic18_finance_cardholder = 2131231477;

        public static final int ic18_finance_cardplaceholder = 2131231478;

        public static final int ic18_finance_cash = 2131231479;

        public static final int ic18_finance_deposit = 2131231480;

        public static final int ic18_finance_digital_service = 2131231481;

        public static final int ic18_finance_insurance = 2131231482;

        public static final int ic18_finance_insurance_stroke = 2131231483;

        public static final int ic18_finance_invoice = 2131231484;

        public static final int ic18_finance_invoice_done = 2131231485;

        public static final int ic18_finance_invoice_error = 2131231486;

        public static final int ic18_finance_invoice_out = 2131231487;

        public static final int ic18_finance_invoice_wait = 2131231488;

        public static final int ic18_finance_money_transfer = 2131231489;

        public static final int ic18_finance_payment = 2131231490;

        public static final int ic18_finance_payment_add_v2 = 2131231491;

        public static final int ic18_finance_payment_done = 2131231492;

        public static final int ic18_finance_payment_failure = 2131231493;

        public static final int ic18_finance_payment_process = 2131231494;

        public static final int ic18_finance_payment_to = 2131231495;

        public static final int ic18_finance_pie_chart = 2131231496;

        public static final int ic18_finance_purse = 2131231497;

        public static final int ic18_finance_rouble = 2131231498;

        public static final int ic18_finance_rouble_recieve = 2131231499;

        public static final int ic18_finance_rouble_to = 2131231500;

        public static final int ic18_finance_rouble_verify = 2131231501;

        public static final int ic18_finance_total_amount = 2131231502;

        public static final int ic18_finance_wallet = 2131231503;

        public static final int ic18_gestures_bank_choice = 2131231504;

        public static final int ic18_gestures_box_service = 2131231505;

        public static final int ic18_gestures_clean_hand = 2131231506;

        public static final int ic18_gestures_extradition = 2131231507;

        public static final int ic18_gestures_handshake = 2131231508;

        public static final int ic18_gestures_palm_pointer = 2131231509;

        public static final int ic18_gestures_pickup = 2131231510;

        public static final int ic18_gestures_signature = 2131231511;

        public static final int ic18_gestures_special = 2131231512;

        public static final int ic18_gestures_tap = 2131231513;

        public static final int ic18_logo_aliexpress = 2131231514;

        public static final int ic18_logo_alisa = 2131231515;

        public static final int ic18_logo_android = 2131231516;

        public static final int ic18_logo_apple = 2131231517;

        public static final int ic18_logo_bonus = 2131231518;

        public static final int ic18_logo_bonus_level_bronze = 2131231519;

        public static final int ic18_logo_bonus_level_gold = 2131231520;

        public static final int ic18_logo_bonus_level_platinum = 2131231521;

        public static final int ic18_logo_bonus_level_silver = 2131231522;

        public static final int ic18_logo_chestny_znak = 2131231523;

        public static final int ic18_logo_chrome = 2131231524;

        public static final int ic18_logo_component = 2131231525;

        public static final int ic18_logo_confluence = 2131231526;

        public static final int ic18_logo_cryptopro = 2131231527;

        public static final int ic18_logo_emblem = 2131231528;

        public static final int ic18_logo_facebook = 2131231529;

        public static final int ic18_logo_google_store = 2131231530;

        public static final int ic18_logo_google_store__color_ = 2131231531;

        public static final int ic18_logo_gosuslugi = 2131231532;

        public static final int ic18_logo_gosuslugi_simplified = 2131231533;

        public static final int ic18_logo_gosuslugi_stroke = 2131231534;

        public static final int ic18_logo_huawei = 2131231535;

        public static final int ic18_logo_huawei_browser = 2131231536;

        public static final int ic18_logo_instagram = 2131231537;

        public static final int ic18_logo_jacarta = 2131231538;

        public static final int ic18_logo_jira = 2131231539;

        public static final int ic18_logo_marka = 2131231540;

        public static final int ic18_logo_mastercard_active = 2131231541;

        public static final int ic18_logo_mastercard_disable = 2131231542;

        public static final int ic18_logo_mir_active = 2131231543;

        public static final int ic18_logo_mir_disable = 2131231544;

        public static final int ic18_logo_ok = 2131231545;

        public static final int ic18_logo_opera = 2131231546;

        public static final int ic18_logo_pochta_bank = 2131231547;

        public static final int ic18_logo_pochta_bonus__hexagon_ = 2131231548;

        public static final int ic18_logo_pochta_bonus__ramp_ = 2131231549;

        public static final int ic18_logo_pochta_bonus__solid_ = 2131231550;

        public static final int ic18_logo_reddit = 2131231551;

        public static final int ic18_logo_russian_post__crimea_ = 2131231552;

        public static final int ic18_logo_russian_post__letter_ = 2131231553;

        public static final int ic18_logo_russian_post_v2 = 2131231554;

        public static final int ic18_logo_rutoken = 2131231555;

        public static final int ic18_logo_rutoken_lite = 2131231556;

        public static final int ic18_logo_sber = 2131231557;

        public static final int ic18_logo_sbp = 2131231558;

        public static final int ic18_logo_skype = 2131231559;

        public static final int ic18_logo_telegram = 2131231560;

        public static final int ic18_logo_twitter = 2131231561;

        public static final int ic18_logo_viber = 2131231562;

        public static final int ic18_logo_visa_active = 2131231563;

        public static final int ic18_logo_visa_active_dt = 2131231564;

        public static final int ic18_logo_visa_disable = 2131231565;

        public static final int ic18_logo_vk = 2131231566;

        public static final int ic18_logo_whatsapp = 2131231567;

        public static final int ic18_logo_yandexbrowser = 2131231568;

        public static final int ic18_map_car_fill = 2131231569;

        public static final int ic18_map_car_outline = 2131231570;

        public static final int ic18_map_ems_spot = 2131231571;

        public static final int ic18_map_end_point = 2131231572;

        public static final int ic18_map_fine = 2131231573;

        public static final int ic18_map_government = 2131231574;

        public static final int ic18_map_home = 2131231575;

        public static final int ic18_map_home_work = 2131231576;

        public static final int ic18_map_near_me = 2131231577;

        public static final int ic18_map_near_me_fill = 2131231578;

        public static final int ic18_map_pin = 2131231579;

        public static final int ic18_map_pin_bubble_add = 2131231580;

        public static final int ic18_map_pin_bubble_default = 2131231581;

        public static final int ic18_map_pin_v3 = 2131231582;

        public static final int ic18_map_postamat = 2131231583;

        public static final int ic18_map_postbox = 2131231584;

        public static final int ic18_map_postoffice_add = 2131231585;

        public static final int ic18_map_postoffice_fill = 2131231586;

        public static final int ic18_map_postoffice_horn = 2131231587;

        public static final int ic18_map_postoffice_inscreen = 2131231588;

        public static final int ic18_map_postoffice_locked = 2131231589;

        public static final int ic18_map_postoffice_tab = 2131231590;

        public static final int ic18_map_postoffice_waiting = 2131231591;

        public static final int ic18_map_route = 2131231592;

        public static final int ic18_map_scheme = 2131231593;

        public static final int ic18_map_start_point = 2131231594;

        public static final int ic18_map_storage = 2131231595;

        public static final int ic18_map_storage_exchange = 2131231596;

        public static final int ic18_map_storage_export = 2131231597;

        public static final int ic18_map_taxi_fullface = 2131231598;

        public static final int ic18_map_taxi_fullface_v2 = 2131231599;

        public static final int ic18_map_taxi_profile = 2131231600;

        public static final int ic18_map_walk = 2131231601;

        public static final int ic18_nature_bolt_style_1_active = 2131231602;

        public static final int ic18_nature_bolt_style_1_disable = 2131231603;

        public static final int ic18_nature_bolt_style_2 = 2131231604;

        public static final int ic18_nature_cloud = 2131231605;

        public static final int ic18_nature_hot_v1__parametric_ = 2131231606;

        public static final int ic18_nature_hot_v2__flatten_ = 2131231607;

        public static final int ic18_nature_magic = 2131231608;

        public static final int ic18_nature_moon = 2131231609;

        public static final int ic18_nature_snowflake = 2131231610;

        public static final int ic18_nature_sprout = 2131231611;

        public static final int ic18_nature_sun = 2131231612;

        public static final int ic18_navigation_back = 2131231613;

        public static final int ic18_navigation_chevron_down = 2131231614;

        public static final int ic18_navigation_chevron_left = 2131231615;

        public static final int ic18_navigation_chevron_right = 2131231616;

        public static final int ic18_navigation_chevron_up = 2131231617;

        public static final int ic18_navigation_close_rounded_v1 = 2131231618;

        public static final int ic18_navigation_close_rounded_v2 = 2131231619;

        public static final int ic18_navigation_dropdown_chevron_close = 2131231620;

        public static final int ic18_navigation_dropdown_chevron_open = 2131231621;

        public static final int ic18_navigation_exit = 2131231622;

        public static final int ic18_navigation_forward = 2131231623;

        public static final int ic18_navigation_list = 2131231624;

        public static final int ic18_navigation_listandcard = 2131231625;

        public static final int ic18_nosorted_bars = 2131231626;

        public static final int ic18_nosorted_checklist = 2131231627;

        public static final int ic18_nosorted_education = 2131231628;

        public static final int ic18_nosorted_holding = 2131231629;

        public static final int ic18_nosorted_magic_stick = 2131231630;

        public static final int ic18_nosorted_offline = 2131231631;

        public static final int ic18_nosorted_spinner = 2131231632;

        public static final int ic18_null_symbol = 2131231633;

        public static final int ic18_postal_accepted = 2131231634;

        public static final int ic18_postal_box_add = 2131231635;

        public static final int ic18_postal_box_damaged = 2131231636;

        public static final int ic18_postal_box_default = 2131231637;

        public static final int ic18_postal_box_done = 2131231638;

        public static final int ic18_postal_box_info = 2131231639;

        public static final int ic18_postal_box_inoffice = 2131231640;

        public static final int ic18_postal_box_open = 2131231641;

        public static final int ic18_postal_box_remove = 2131231642;

        public static final int ic18_postal_box_return = 2131231643;

        public static final int ic18_postal_box_send = 2131231644;

        public static final int ic18_postal_box_small = 2131231645;

        public static final int ic18_postal_box_undefined = 2131231646;

        public static final int ic18_postal_cell = 2131231647;

        public static final int ic18_postal_customs = 2131231648;

        public static final int ic18_postal_customs_v2 = 2131231649;

        public static final int ic18_postal_delivery = 2131231650;

        public static final int ic18_postal_delivery_change = 2131231651;

        public static final int ic18_postal_email = 2131231652;

        public static final int ic18_postal_epistolary = 2131231653;

        public static final int ic18_postal_fast_customs = 2131231654;

        public static final int ic18_postal_fine = 2131231655;

        public static final int ic18_postal_flight_arrival = 2131231656;

        public static final int ic18_postal_flight_departure = 2131231657;

        public static final int ic18_postal_fragile = 2131231658;

        public static final int ic18_postal_glyph_easy_return = 2131231659;

        public static final int ic18_postal_glyph_ec_mp = 2131231660;

        public static final int ic18_postal_glyph_ecom = 2131231661;

        public static final int ic18_postal_glyph_ems = 2131231662;

        public static final int ic18_postal_glyph_hypercargo = 2131231663;

        public static final int ic18_postal_glyph_hypercargoarrow = 2131231664;

        public static final int ic18_postal_letter_default = 2131231665;

        public static final int ic18_postal_letter_done = 2131231666;

        public static final int ic18_postal_letter_error = 2131231667;

        public static final int ic18_postal_letter_opened = 2131231668;

        public static final int ic18_postal_letter_return = 2131231669;

        public static final int ic18_postal_letter_shield = 2131231670;

        public static final int ic18_postal_magazine = 2131231671;

        public static final int ic18_postal_magician = 2131231672;

        public static final int ic18_postal_notice_default = 2131231673;

        public static final int ic18_postal_notice_done = 2131231674;

        public static final int ic18_postal_notice_error = 2131231675;

        public static final int ic18_postal_pension = 2131231676;

        public static final int ic18_postal_pickup = 2131231677;

        public static final int ic18_postal_postage_stamp = 2131231678;

        public static final int ic18_postal_postcard = 2131231679;

        public static final int ic18_postal_postman = 2131231680;

        public static final int ic18_postal_roll = 2131231681;

        public static final int ic18_postal_rover = 2131231682;

        public static final int ic18_postal_rubber_stamp = 2131231683;

        public static final int ic18_postal_scanner = 2131231684;

        public static final int ic18_postal_shipment_add = 2131231685;

        public static final int ic18_postal_shipment_default = 2131231686;

        public static final int ic18_postal_shipment_group = 2131231687;

        public static final int ic18_postal_shipment_info = 2131231688;

        public static final int ic18_postal_shipment_remove = 2131231689;

        public static final int ic18_postal_shipment_unsuccess = 2131231690;

        public static final int ic18_postal_small_packet = 2131231691;

        public static final int ic18_postal_subscribe = 2131231692;

        public static final int ic18_postal_telegram = 2131231693;

        public static final int ic18_postal_temperature_mode = 2131231694;

        public static final int ic18_postal_vehicle = 2131231695;

        public static final int ic18_postal_warehouse = 2131231696;

        public static final int ic18_postal_weight = 2131231697;

        public static final int ic18_postal_worldwide_processing = 2131231698;

        public static final int ic18_postal_worldwide_timing = 2131231699;

        public static final int ic18_postal_zipcode = 2131231700;

        public static final int ic18_privacy_face_scan = 2131231701;

        public static final int ic18_privacy_fingerprint = 2131231702;

        public static final int ic18_privacy_hide = 2131231703;

        public static final int ic18_privacy_key = 2131231704;

        public static final int ic18_privacy_key_processing = 2131231705;

        public static final int ic18_privacy_lock = 2131231706;

        public static final int ic18_privacy_show = 2131231707;

        public static final int ic18_privacy_unlock = 2131231708;

        public static final int ic18_rate_fav_add = 2131231709;

        public static final int ic18_rate_fav_default = 2131231710;

        public static final int ic18_rate_fav_done = 2131231711;

        public static final int ic18_rate_fav_fill = 2131231712;

        public static final int ic18_rate_fav_remove = 2131231713;

        public static final int ic18_rate_star_fill = 2131231714;

        public static final int ic18_rate_star_stroke = 2131231715;

        public static final int ic18_rate_thumb_down = 2131231716;

        public static final int ic18_rate_thumb_up = 2131231717;

        public static final int ic18_sign_contrast = 2131231718;

        public static final int ic18_sign_critical = 2131231719;

        public static final int ic18_sign_dot = 2131231720;

        public static final int ic18_sign_dot_active = 2131231721;

        public static final int ic18_sign_dot_small = 2131231722;

        public static final int ic18_sign_error = 2131231723;

        public static final int ic18_sign_high = 2131231724;

        public static final int ic18_sign_info_default = 2131231725;

        public static final int ic18_sign_info_fill = 2131231726;

        public static final int ic18_sign_laurel_left = 2131231727;

        public static final int ic18_sign_laurel_right = 2131231728;

        public static final int ic18_sign_low = 2131231729;

        public static final int ic18_sign_medium = 2131231730;

        public static final int ic18_sign_out_of_date = 2131231731;

        public static final int ic18_sign_question = 2131231732;

        public static final int ic18_sign_service = 2131231733;

        public static final int ic18_sign_stop = 2131231734;

        public static final int ic18_sign_warning = 2131231735;

        public static final int ic18_sign_warning_circle = 2131231736;

        public static final int ic18_sign_warning_fill = 2131231737;

        public static final int ic18_time_calendar = 2131231738;

        public static final int ic18_time_calendar_attention = 2131231739;

        public static final int ic18_time_calendar_crash = 2131231740;

        public static final int ic18_time_calendar_done = 2131231741;

        public static final int ic18_time_calendar_dots = 2131231742;

        public static final int ic18_time_calendar_new_month = 2131231743;

        public static final int ic18_time_timer = 2131231744;

        public static final int ic18_time_waiting = 2131231745;

        public static final int ic18_time_watchface_fill = 2131231746;

        public static final int ic18_time_watchface_stroke = 2131231747;

        public static final int ic18_user_add = 2131231748;

        public static final int ic18_user_attention = 2131231749;

        public static final int ic18_user_circle = 2131231750;

        public static final int ic18_user_error = 2131231751;

        public static final int ic18_user_group_done = 2131231752;

        public static final int ic18_user_group_error = 2131231753;

        public static final int ic18_user_group_regular = 2131231754;

        public static final int ic18_user_lock = 2131231755;

        public static final int ic18_user_passport = 2131231756;

        public static final int ic18_user_recipient = 2131231757;

        public static final int ic18_user_regular = 2131231758;

        public static final int ic18_user_sender = 2131231759;

        public static final int ic18_user_skull_fill = 2131231760;

        public static final int ic18_user_skull_stroke = 2131231761;

        public static final int ic24_action_add = 2131231762;

        public static final int ic24_action_add_circle_fill = 2131231763;

        public static final int ic24_action_add_circle_stroke = 2131231764;

        public static final int ic24_action_appearance = 2131231765;

        public static final int ic24_action_archive = 2131231766;

        public static final int ic24_action_attach = 2131231767;

        public static final int ic24_action_bookmark_fill = 2131231768;

        public static final int ic24_action_bookmark_stroke = 2131231769;

        public static final int ic24_action_cancel = 2131231770;

        public static final int ic24_action_catalog = 2131231771;

        public static final int ic24_action_category = 2131231772;

        public static final int ic24_action_click = 2131231773;

        public static final int ic24_action_close = 2131231774;

        public static final int ic24_action_copy = 2131231775;

        public static final int ic24_action_create = 2131231776;

        public static final int ic24_action_crop = 2131231777;

        public static final int ic24_action_delete = 2131231778;

        public static final int ic24_action_done = 2131231779;

        public static final int ic24_action_done_all = 2131231780;

        public static final int ic24_action_done_rounded_v1 = 2131231781;

        public static final int ic24_action_download = 2131231782;

        public static final int ic24_action_dragger_dots = 2131231783;

        public static final int ic24_action_edit = 2131231784;

        public static final int ic24_action_erase = 2131231785;

        public static final int ic24_action_link = 2131231786;

        public static final int ic24_action_list = 2131231787;

        public static final int ic24_action_menu = 2131231788;

        public static final int ic24_action_more_horiz = 2131231789;

        public static final int ic24_action_more_vert = 2131231790;

        public static final int ic24_action_notification_active = 2131231791;

        public static final int ic24_action_notification_default = 2131231792;

        public static final int ic24_action_outerlink = 2131231793;

        public static final int ic24_action_pin_object = 2131231794;

        public static final int ic24_action_remove = 2131231795;

        public static final int ic24_action_remove_circle = 2131231796;

        public static final int ic24_action_reorder = 2131231797;

        public static final int ic24_action_roller_brush = 2131231798;

        public static final int ic24_action_save = 2131231799;

        public static final int ic24_action_scissors = 2131231800;

        public static final int ic24_action_search = 2131231801;

        public static final int ic24_action_select_all = 2131231802;

        public static final int ic24_action_settings = 2131231803;

        public static final int ic24_action_share = 2131231804;

        public static final int ic24_action_share_v2 = 2131231805;

        public static final int ic24_action_stack = 2131231806;

        public static final int ic24_action_stack_error = 2131231807;

        public static final int ic24_action_stack_inoffice = 2131231808;

        public static final int ic24_action_stack_send = 2131231809;

        public static final int ic24_action_stack_waiting = 2131231810;

        public static final int ic24_action_unacrhive = 2131231811;

        public static final int ic24_action_unlink = 2131231812;

        public static final int ic24_action_upload = 2131231813;

        public static final int ic24_arrow_backward = 2131231814;

        public static final int ic24_arrow_branching = 2131231815;

        public static final int ic24_arrow_corner_dragger = 2131231816;

        public static final int ic24_arrow_down = 2131231817;

        public static final int ic24_arrow_dropdown_close = 2131231818;

        public static final int ic24_arrow_dropdown_open = 2131231819;

        public static final int ic24_arrow_enter = 2131231820;

        public static final int ic24_arrow_expand = 2131231821;

        public static final int ic24_arrow_left = 2131231822;

        public static final int ic24_arrow_loop = 2131231823;

        public static final int ic24_arrow_narrow = 2131231824;

        public static final int ic24_arrow_no_backward = 2131231825;

        public static final int ic24_arrow_oncoming_horiz = 2131231826;

        public static final int ic24_arrow_oncoming_vert = 2131231827;

        public static final int ic24_arrow_restore = 2131231828;

        public static final int ic24_arrow_right = 2131231829;

        public static final int ic24_arrow_rightup = 2131231830;

        public static final int ic24_arrow_subdirectory_downright = 2131231831;

        public static final int ic24_arrow_subdirectory_upright = 2131231832;

        public static final int ic24_arrow_unfold = 2131231833;

        public static final int ic24_arrow_up = 2131231834;

        public static final int ic24_arrow_wavy_up = 2131231835;

        public static final int ic24_commerce_alcohol = 2131231836;

        public static final int ic24_commerce_bag = 2131231837;

        public static final int ic24_commerce_barcode_default = 2131231838;

        public static final int ic24_commerce_barcode_scanline = 2131231839;

        public static final int ic24_commerce_bicycle = 2131231840;

        public static final int ic24_commerce_brush = 2131231841;

        public static final int ic24_commerce_cart = 2131231842;

        public static final int ic24_commerce_cart_add = 2131231843;

        public static final int ic24_commerce_cart_remove = 2131231844;

        public static final int ic24_commerce_coupon = 2131231845;

        public static final int ic24_commerce_coupon_add = 2131231846;

        public static final int ic24_commerce_coupon_cancel = 2131231847;

        public static final int ic24_commerce_coupon_done = 2131231848;

        public static final int ic24_commerce_employee = 2131231849;

        public static final int ic24_commerce_gift = 2131231850;

        public static final int ic24_commerce_handle_busket_ = 2131231851;

        public static final int ic24_commerce_lottery = 2131231852;

        public static final int ic24_commerce_magazine = 2131231853;

        public static final int ic24_commerce_percent = 2131231854;

        public static final int ic24_commerce_qr = 2131231855;

        public static final int ic24_commerce_restaurant = 2131231856;

        public static final int ic24_commerce_scan_laser = 2131231857;

        public static final int ic24_commerce_tag = 2131231858;

        public static final int ic24_commerce_ticket = 2131231859;

        public static final int ic24_commerce_toy = 2131231860;

        public static final int ic24_communication_chatbubble = 2131231861;

        public static final int ic24_communication_chatbubble_round = 2131231862;

        public static final int ic24_communication_language = 2131231863;

        public static final int ic24_communication_phone_default = 2131231864;

        public static final int ic24_communication_phone_done = 2131231865;

        public static final int ic24_communication_phone_error = 2131231866;

        public static final int ic24_communication_phone_fill = 2131231867;

        public static final int ic24_communication_send = 2131231868;

        public static final int ic24_communication_send_3 = 2131231869;

        public static final int ic24_communication_stories = 2131231870;

        public static final int ic24_control_changer = 2131231871;

        public static final int ic24_control_changer_pointer = 2131231872;

        public static final int ic24_control_checkbox_off = 2131231873;

        public static final int ic24_control_checkbox_on = 2131231874;

        public static final int ic24_control_checkbox_rounded_off = 2131231875;

        public static final int ic24_control_checkbox_rounded_on = 2131231876;

        public static final int ic24_control_deselect = 2131231877;

        public static final int ic24_control_filter_v2 = 2131231878;

        public static final int ic24_control_filter_v2_fill = 2131231879;

        public static final int ic24_control_radiobutton_off = 2131231880;

        public static final int ic24_control_radiobutton_on = 2131231881;

        public static final int ic24_control_sorting = 2131231882;

        public static final int ic24_control_sorting_list_down = 2131231883;

        public static final int ic24_control_sorting_list_up = 2131231884;

        public static final int ic24_device_ar = 2131231886;

        public static final int ic24_device_calculator = 2131231887;

        public static final int ic24_device_electronic_signature = 2131231888;

        public static final int ic24_device_flashdrive = 2131231889;

        public static final int ic24_device_flashlight_off = 2131231890;

        public static final int ic24_device_flashlight_on = 2131231891;

        public static final int ic24_device_hardware_provision = 2131231892;

        public static final int ic24_device_iphone = 2131231893;

        public static final int ic24_device_iphone_blocked = 2131231894;

        public static final int ic24_device_iphone_shield = 2131231895;

        public static final int ic24_device_iphone_wifi = 2131231896;

        public static final int ic24_device_laptop = 2131231897;

        public static final int ic24_device_macbook = 2131231898;

        public static final int ic24_device_mic = 2131231899;

        public static final int ic24_device_mouse = 2131231900;

        public static final int ic24_device_no_signal = 2131231901;

        public static final int ic24_device_photo = 2131231902;

        public static final int ic24_device_print = 2131231903;

        public static final int ic24_device_scanner = 2131231904;

        public static final int ic24_device_scanner_v2 = 2131231905;

        public static final int ic24_device_tv = 2131231906;

        public static final int ic24_device_wi_fi = 2131231907;

        public static final int ic24_file_add_column = 2131231908;

        public static final int ic24_file_address_book = 2131231909;

        public static final int ic24_file_bitmap = 2131231910;

        public static final int ic24_file_blank = 2131231911;

        public static final int ic24_file_doc_blocked = 2131231912;

        public static final int ic24_file_doc_default = 2131231913;

        public static final int ic24_file_doc_fast = 2131231914;

        public static final int ic24_file_doc_key = 2131231915;

        public static final int ic24_file_doc_preview = 2131231916;

        public static final int ic24_file_doc_reload = 2131231917;

        public static final int ic24_file_doc_return = 2131231918;

        public static final int ic24_file_doc_shield = 2131231919;

        public static final int ic24_file_doc_shredder = 2131231920;

        public static final int ic24_file_doc_table = 2131231921;

        public static final int ic24_file_folder = 2131231922;

        public static final int ic24_file_folder_add = 2131231923;

        public static final int ic24_file_folder_opened = 2131231924;

        public static final int ic24_file_set = 2131231925;

        public static final int ic24_file_stand_default = 2131231926;

        public static final int ic24_file_stand_done = 2131231927;

        public static final int ic24_file_stand_profile = 2131231928;

        public static final int ic24_file_sticker = 2131231929;

        public static final int ic24_file_table_compress = 2131231930;

        public static final int ic24_file_table_expand = 2131231931;

        public static final int ic24_file_telegram = 2131231932;

        public static final int ic24_finance_balance = 2131231933;

        public static final int ic24_finance_balance_higher = 2131231934;

        public static final int ic24_finance_balance_low = 2131231935;

        public static final int ic24_finance_cardholder = 2131231936;

        public static final int ic24_finance_cardplaceholder = 2131231937;

        public static final int ic24_finance_cash = 2131231939;

        public static final int ic24_finance_deposit = 2131231940;

        public static final int ic24_finance_digital_service = 2131231941;

        public static final int ic24_finance_insurance_shaded = 2131231942;

        public static final int ic24_finance_insurance_stroke = 2131231943;

        public static final int ic24_finance_invoice = 2131231944;

        public static final int ic24_finance_invoice_done = 2131231945;

        public static final int ic24_finance_invoice_error = 2131231946;

        public static final int ic24_finance_invoice_out = 2131231947;

        public static final int ic24_finance_invoice_wait = 2131231948;

        public static final int ic24_finance_money_transfer = 2131231949;

        public static final int ic24_finance_payment = 2131231950;

        public static final int ic24_finance_payment_add_v2 = 2131231951;

        public static final int ic24_finance_payment_done = 2131231952;

        public static final int ic24_finance_payment_failure = 2131231953;

        public static final int ic24_finance_payment_process = 2131231954;

        public static final int ic24_finance_payment_to = 2131231955;

        public static final int ic24_finance_pie_chart = 2131231956;

        public static final int ic24_finance_purse = 2131231957;

        public static final int ic24_finance_rouble = 2131231958;

        public static final int ic24_finance_rouble_recieve = 2131231959;

        public static final int ic24_finance_rouble_to = 2131231960;

        public static final int ic24_finance_rouble_verify = 2131231961;

        public static final int ic24_finance_total_amount = 2131231962;

        public static final int ic24_finance_wallet = 2131231963;

        public static final int ic24_gestures_bank_choice = 2131231964;

        public static final int ic24_gestures_box_service = 2131231965;

        public static final int ic24_gestures_clean_hand = 2131231966;

        public static final int ic24_gestures_extradition = 2131231967;

        public static final int ic24_gestures_handshake = 2131231968;

        public static final int ic24_gestures_palm_pointer = 2131231969;

        public static final int ic24_gestures_pickup = 2131231970;

        public static final int ic24_gestures_signature = 2131231971;

        public static final int ic24_gestures_special = 2131231972;

        public static final int ic24_gestures_tap = 2131231973;

        public static final int ic24_logo_aliexpress = 2131231975;

        public static final int ic24_logo_alisa = 2131231976;

        public static final int ic24_logo_android = 2131231977;

        public static final int ic24_logo_apple = 2131231978;

        public static final int ic24_logo_bonus = 2131231979;

        public static final int ic24_logo_bonus_level_bronze = 2131231980;

        public static final int ic24_logo_bonus_level_gold = 2131231981;

        public static final int ic24_logo_bonus_level_platinum = 2131231982;

        public static final int ic24_logo_bonus_level_silver = 2131231983;

        public static final int ic24_logo_chestny_znak = 2131231984;

        public static final int ic24_logo_chrome = 2131231985;

        public static final int ic24_logo_component = 2131231986;

        public static final int ic24_logo_confluence = 2131231987;

        public static final int ic24_logo_cryptopro = 2131231988;

        public static final int ic24_logo_emblem = 2131231989;

        public static final int ic24_logo_facebook = 2131231990;

        public static final int ic24_logo_google_store = 2131231991;

        public static final int ic24_logo_google_store__color_ = 2131231992;

        public static final int ic24_logo_gosuslugi = 2131231993;

        public static final int ic24_logo_gosuslugi_simplified = 2131231994;

        public static final int ic24_logo_gosuslugi_stroke = 2131231995;

        public static final int ic24_logo_huawei = 2131231996;

        public static final int ic24_logo_huawei_browser = 2131231997;

        public static final int ic24_logo_instagram = 2131231998;

        public static final int ic24_logo_jacarta = 2131231999;

        public static final int ic24_logo_jira = 2131232000;

        public static final int ic24_logo_marka = 2131232001;

        public static final int ic24_logo_mastercard_active = 2131232002;

        public static final int ic24_logo_mastercard_disable = 2131232004;

        public static final int ic24_logo_mir_active = 2131232005;

        public static final int ic24_logo_mir_disable = 2131232007;

        public static final int ic24_logo_ok = 2131232008;

        public static final int ic24_logo_opera = 2131232009;

        public static final int ic24_logo_pochta_bank = 2131232010;

        public static final int ic24_logo_pochta_bonus__hexagon_ = 2131232011;

        public static final int ic24_logo_pochta_bonus__ramp_ = 2131232012;

        public static final int ic24_logo_pochta_bonus__solid_ = 2131232013;

        public static final int ic24_logo_reddit = 2131232014;

        public static final int ic24_logo_russian_post__crimea_ = 2131232015;

        public static final int ic24_logo_russian_post__glyph_ = 2131232016;

        public static final int ic24_logo_russian_post__letter_ = 2131232017;

        public static final int ic24_logo_rutoken = 2131232018;

        public static final int ic24_logo_rutoken_lite = 2131232019;

        public static final int ic24_logo_sber = 2131232020;

        public static final int ic24_logo_sbp = 2131232021;

        public static final int ic24_logo_skype = 2131232022;

        public static final int ic24_logo_telegram = 2131232023;

        public static final int ic24_logo_twitter = 2131232024;

        public static final int ic24_logo_viber = 2131232025;

        public static final int ic24_logo_visa_active = 2131232026;

        public static final int ic24_logo_visa_active_dt = 2131232028;

        public static final int ic24_logo_visa_disable = 2131232029;

        public static final int ic24_logo_vk = 2131232030;

        public static final int ic24_logo_whatsapp = 2131232031;

        public static final int ic24_logo_yandexbrowser = 2131232032;

        public static final int ic24_map_car_fill = 2131232033;

        public static final int ic24_map_car_outline = 2131232034;

        public static final int ic24_map_ems_spot = 2131232035;

        public static final int ic24_map_end_point = 2131232036;

        public static final int ic24_map_fine = 2131232037;

        public static final int ic24_map_government = 2131232038;

        public static final int ic24_map_home = 2131232039;

        public static final int ic24_map_home_work = 2131232040;

        public static final int ic24_map_near_me = 2131232041;

        public static final int ic24_map_near_me_fill = 2131232042;

        public static final int ic24_map_pin = 2131232043;

        public static final int ic24_map_pin_bubble_add = 2131232044;

        public static final int ic24_map_pin_bubble_default = 2131232045;

        public static final int ic24_map_pin_v3 = 2131232046;

        public static final int ic24_map_postamat = 2131232047;

        public static final int ic24_map_postbox = 2131232048;

        public static final int ic24_map_postoffice_add = 2131232049;

        public static final int ic24_map_postoffice_fill = 2131232050;

        public static final int ic24_map_postoffice_horn = 2131232051;

        public static final int ic24_map_postoffice_inscreen = 2131232052;

        public static final int ic24_map_postoffice_locked = 2131232053;

        public static final int ic24_map_postoffice_tab = 2131232054;

        public static final int ic24_map_postoffice_waiting = 2131232055;

        public static final int ic24_map_route = 2131232056;

        public static final int ic24_map_scheme = 2131232057;

        public static final int ic24_map_start_point = 2131232058;

        public static final int ic24_map_storage = 2131232059;

        public static final int ic24_map_storage_exchange = 2131232060;

        public static final int ic24_map_storage_export = 2131232061;

        public static final int ic24_map_taxi_fullface_v1 = 2131232062;

        public static final int ic24_map_taxi_fullface_v2 = 2131232063;

        public static final int ic24_map_taxi_profile = 2131232064;

        public static final int ic24_map_walk = 2131232065;

        public static final int ic24_nature_bolt_style_1_active = 2131232066;

        public static final int ic24_nature_bolt_style_1_disable = 2131232067;

        public static final int ic24_nature_bolt_style_2 = 2131232068;

        public static final int ic24_nature_cloud = 2131232069;

        public static final int ic24_nature_hot_v1__parametric_ = 2131232070;

        public static final int ic24_nature_hot_v2__flatten_ = 2131232071;

        public static final int ic24_nature_magic = 2131232072;

        public static final int ic24_nature_moon = 2131232073;

        public static final int ic24_nature_snowflake = 2131232074;

        public static final int ic24_nature_sprout = 2131232075;

        public static final int ic24_nature_sun = 2131232076;

        public static final int ic24_navigation_back = 2131232077;

        public static final int ic24_navigation_chevron_down = 2131232078;

        public static final int ic24_navigation_chevron_left = 2131232079;

        public static final int ic24_navigation_chevron_right = 2131232080;

        public static final int ic24_navigation_chevron_up = 2131232081;

        public static final int ic24_navigation_close_rounded_v1 = 2131232082;

        public static final int ic24_navigation_close_rounded_v2 = 2131232083;

        public static final int ic24_navigation_dropdown_chevron_close = 2131232084;

        public static final int ic24_navigation_dropdown_chevron_open = 2131232085;

        public static final int ic24_navigation_exit = 2131232086;

        public static final int ic24_navigation_forward = 2131232087;

        public static final int ic24_navigation_list = 2131232088;

        public static final int ic24_navigation_listandcard = 2131232089;

        public static final int ic24_nosorted_bars = 2131232090;

        public static final int ic24_nosorted_checklist = 2131232091;

        public static final int ic24_nosorted_education = 2131232092;

        public static final int ic24_nosorted_holding = 2131232093;

        public static final int ic24_nosorted_list = 2131232094;

        public static final int ic24_nosorted_magic_stick = 2131232095;

        public static final int ic24_nosorted_offline = 2131232096;

        public static final int ic24_nosorted_post_horn = 2131232097;

        public static final int ic24_nosorted_product = 2131232098;

        public static final int ic24_nosorted_radar = 2131232099;

        public static final int ic24_nosorted_release = 2131232100;

        public static final int ic24_nosorted_sast = 2131232101;

        public static final int ic24_nosorted_spinner_android = 2131232102;

        public static final int ic24_nosorted_spinner_ios = 2131232103;

        public static final int ic24_null_symbol = 2131232104;

        public static final int ic24_postal_accepted = 2131232105;

        public static final int ic24_postal_box_add = 2131232106;

        public static final int ic24_postal_box_damaged = 2131232107;

        public static final int ic24_postal_box_default = 2131232108;

        public static final int ic24_postal_box_done = 2131232109;

        public static final int ic24_postal_box_info = 2131232110;

        public static final int ic24_postal_box_inoffice = 2131232111;

        public static final int ic24_postal_box_open = 2131232112;

        public static final int ic24_postal_box_remove = 2131232113;

        public static final int ic24_postal_box_return = 2131232114;

        public static final int ic24_postal_box_send = 2131232115;

        public static final int ic24_postal_box_small = 2131232116;

        public static final int ic24_postal_box_undefined = 2131232117;

        public static final int ic24_postal_cell = 2131232118;

        public static final int ic24_postal_customs = 2131232119;

        public static final int ic24_postal_customs_v2 = 2131232120;

        public static final int ic24_postal_delivery = 2131232121;

        public static final int ic24_postal_delivery_change = 2131232122;

        public static final int ic24_postal_email = 2131232123;

        public static final int ic24_postal_epistolary = 2131232124;

        public static final int ic24_postal_fast_customs = 2131232125;

        public static final int ic24_postal_fine = 2131232126;

        public static final int ic24_postal_flight_arrival = 2131232127;

        public static final int ic24_postal_flight_departure = 2131232128;

        public static final int ic24_postal_fragile = 2131232129;

        public static final int ic24_postal_glyph_easy_return = 2131232130;

        public static final int ic24_postal_glyph_ec_mp = 2131232131;

        public static final int ic24_postal_glyph_ecom = 2131232132;

        public static final int ic24_postal_glyph_ems = 2131232133;

        public static final int ic24_postal_glyph_hypercargo = 2131232134;

        public static final int ic24_postal_glyph_hypercargoarrow = 2131232135;

        public static final int ic24_postal_letter_default = 2131232136;

        public static final int ic24_postal_letter_done = 2131232137;

        public static final int ic24_postal_letter_error = 2131232138;

        public static final int ic24_postal_letter_opened = 2131232139;

        public static final int ic24_postal_letter_return = 2131232140;

        public static final int ic24_postal_letter_shield = 2131232141;

        public static final int ic24_postal_magazine = 2131232142;

        public static final int ic24_postal_magician = 2131232143;

        public static final int ic24_postal_notice_default = 2131232144;

        public static final int ic24_postal_notice_done = 2131232145;

        public static final int ic24_postal_notice_error = 2131232146;

        public static final int ic24_postal_pension = 2131232147;

        public static final int ic24_postal_pickup = 2131232148;

        public static final int ic24_postal_postage_stamp = 2131232149;

        public static final int ic24_postal_postcard = 2131232150;

        public static final int ic24_postal_postman = 2131232151;

        public static final int ic24_postal_roll = 2131232152;

        public static final int ic24_postal_rover = 2131232153;

        public static final int ic24_postal_rubber_stamp = 2131232154;

        public static final int ic24_postal_scanner = 2131232155;

        public static final int ic24_postal_shipment_add = 2131232156;

        public static final int ic24_postal_shipment_default = 2131232157;

        public static final int ic24_postal_shipment_group = 2131232158;

        public static final int ic24_postal_shipment_info = 2131232159;

        public static final int ic24_postal_shipment_remove = 2131232160;

        public static final int ic24_postal_shipment_unsuccess = 2131232161;

        public static final int ic24_postal_small_packet = 2131232162;

        public static final int ic24_postal_subscribe = 2131232163;

        public static final int ic24_postal_telegram = 2131232164;

        public static final int ic24_postal_temperature_mode = 2131232165;

        public static final int ic24_postal_vehicle = 2131232166;

        public static final int ic24_postal_warehouse = 2131232167;

        public static final int ic24_postal_weight = 2131232168;

        public static final int ic24_postal_worldwide_processing = 2131232169;

        public static final int ic24_postal_worldwide_timing = 2131232170;

        public static final int ic24_postal_zipcode = 2131232171;

        public static final int ic24_privacy_face_scan = 2131232172;

        public static final int ic24_privacy_fingerprint = 2131232173;

        public static final int ic24_privacy_hide = 2131232174;

        public static final int ic24_privacy_key = 2131232175;

        public static final int ic24_privacy_key_processing = 2131232176;

        public static final int ic24_privacy_lock = 2131232177;

        public static final int ic24_privacy_show = 2131232178;

        public static final int ic24_privacy_unlock = 2131232179;

        public static final int ic24_rate_fav_add = 2131232180;

        public static final int ic24_rate_fav_default = 2131232181;

        public static final int ic24_rate_fav_done = 2131232182;

        public static final int ic24_rate_fav_fill = 2131232183;

        public static final int ic24_rate_fav_remove = 2131232184;

        public static final int ic24_rate_star_fill = 2131232185;

        public static final int ic24_rate_star_stroke = 2131232186;

        public static final int ic24_rate_thumb_down = 2131232187;

        public static final int ic24_rate_thumb_up = 2131232188;

        public static final int ic24_sign_critical = 2131232189;

        public static final int ic24_sign_dot = 2131232190;

        public static final int ic24_sign_dot_active = 2131232191;

        public static final int ic24_sign_dot_small = 2131232192;

        public static final int ic24_sign_error = 2131232193;

        public static final int ic24_sign_high = 2131232194;

        public static final int ic24_sign_info_default = 2131232195;

        public static final int ic24_sign_info_fill = 2131232196;

        public static final int ic24_sign_laurel_left = 2131232197;

        public static final int ic24_sign_laurel_right = 2131232198;

        public static final int ic24_sign_low = 2131232199;

        public static final int ic24_sign_medium = 2131232200;

        public static final int ic24_sign_out_of_date = 2131232201;

        public static final int ic24_sign_question = 2131232202;

        public static final int ic24_sign_service = 2131232203;

        public static final int ic24_sign_stop = 2131232204;

        public static final int ic24_sign_warning = 2131232205;

        public static final int ic24_sign_warning_circle = 2131232206;

        public static final int ic24_sign_warning_fill = 2131232207;

        public static final int ic24_time_calendar = 2131232208;

        public static final int ic24_time_calendar_attention = 2131232209;

        public static final int ic24_time_calendar_crash = 2131232210;

        public static final int ic24_time_calendar_done = 2131232211;

        public static final int ic24_time_calendar_dots = 2131232212;

        public static final int ic24_time_calendar_new_month = 2131232213;

        public static final int ic24_time_timer = 2131232214;

        public static final int ic24_time_waiting = 2131232215;

        public static final int ic24_time_watchface_fill = 2131232216;

        public static final int ic24_time_watchface_stroke = 2131232217;

        public static final int ic24_user_add = 2131232218;

        public static final int ic24_user_attention = 2131232219;

        public static final int ic24_user_circle = 2131232220;

        public static final int ic24_user_error = 2131232221;

        public static final int ic24_user_group_done = 2131232222;

        public static final int ic24_user_group_error = 2131232223;

        public static final int ic24_user_group_regular = 2131232224;

        public static final int ic24_user_lock = 2131232225;

        public static final int ic24_user_passport = 2131232226;

        public static final int ic24_user_recipient = 2131232227;

        public static final int ic24_user_regular = 2131232228;

        public static final int ic24_user_sender = 2131232229;

        public static final int ic24_user_skull_fill = 2131232230;

        public static final int ic24_user_skull_stroke = 2131232231;

        public static final int ic30__gestures_box_service = 2131232232;

        public static final int ic30_action_add = 2131232233;

        public static final int ic30_action_add_circle_fill = 2131232234;

        public static final int ic30_action_add_circle_stroke = 2131232235;

        public static final int ic30_action_appearance = 2131232236;

        public static final int ic30_action_archive = 2131232237;

        public static final int ic30_action_attach = 2131232238;

        public static final int ic30_action_bookmark_fill = 2131232239;

        public static final int ic30_action_bookmark_stroke = 2131232240;

        public static final int ic30_action_cancel = 2131232241;

        public static final int ic30_action_catalog = 2131232242;

        public static final int ic30_action_category = 2131232243;

        public static final int ic30_action_click = 2131232244;

        public static final int ic30_action_close = 2131232245;

        public static final int ic30_action_copy = 2131232246;

        public static final int ic30_action_create = 2131232247;

        public static final int ic30_action_crop = 2131232248;

        public static final int ic30_action_delete = 2131232249;

        public static final int ic30_action_done = 2131232250;

        public static final int ic30_action_done_all = 2131232251;

        public static final int ic30_action_done_rounded_v1 = 2131232252;

        public static final int ic30_action_download = 2131232253;

        public static final int ic30_action_dragger_dots = 2131232254;

        public static final int ic30_action_edit = 2131232255;

        public static final int ic30_action_erase = 2131232256;

        public static final int ic30_action_link = 2131232257;

        public static final int ic30_action_list = 2131232258;

        public static final int ic30_action_menu = 2131232259;

        public static final int ic30_action_more_horiz = 2131232260;

        public static final int ic30_action_more_vert = 2131232261;

        public static final int ic30_action_notification_active = 2131232262;

        public static final int ic30_action_notification_default = 2131232263;

        public static final int ic30_action_outerlink = 2131232264;

        public static final int ic30_action_pin_object = 2131232265;

        public static final int ic30_action_remove = 2131232266;

        public static final int ic30_action_remove_circle = 2131232267;

        public static final int ic30_action_reorder = 2131232268;

        public static final int ic30_action_roller_brush = 2131232269;

        public static final int ic30_action_save = 2131232270;

        public static final int ic30_action_scissors = 2131232271;

        public static final int ic30_action_search = 2131232272;

        public static final int ic30_action_select_all = 2131232273;

        public static final int ic30_action_settings = 2131232274;

        public static final int ic30_action_share = 2131232275;

        public static final int ic30_action_share_v2 = 2131232276;

        public static final int ic30_action_stack = 2131232277;

        public static final int ic30_action_stack_error = 2131232278;

        public static final int ic30_action_stack_inoffice = 2131232279;

        public static final int ic30_action_stack_send = 2131232280;

        public static final int ic30_action_stack_waiting = 2131232281;

        public static final int ic30_action_unacrhive = 2131232282;

        public static final int ic30_action_unlink = 2131232283;

        public static final int ic30_action_upload = 2131232284;

        public static final int ic30_arrow_backward = 2131232285;

        public static final int ic30_arrow_branching = 2131232286;

        public static final int ic30_arrow_corner_dragger = 2131232287;

        public static final int ic30_arrow_down = 2131232288;

        public static final int ic30_arrow_dropdown_close = 2131232289;

        public static final int ic30_arrow_dropdown_open = 2131232290;

        public static final int ic30_arrow_enter = 2131232291;

        public static final int ic30_arrow_expand = 2131232292;

        public static final int ic30_arrow_left = 2131232293;

        public static final int ic30_arrow_loop = 2131232294;

        public static final int ic30_arrow_narrow = 2131232295;

        public static final int ic30_arrow_no_backward = 2131232296;

        public static final int ic30_arrow_oncoming_horiz = 2131232297;

        public static final int ic30_arrow_oncoming_vert = 2131232298;

        public static final int ic30_arrow_restore = 2131232299;

        public static final int ic30_arrow_right = 2131232300;

        public static final int ic30_arrow_rightup = 2131232301;

        public static final int ic30_arrow_subdirectory_downright = 2131232302;

        public static final int ic30_arrow_subdirectory_upright = 2131232303;

        public static final int ic30_arrow_unfold = 2131232304;

        public static final int ic30_arrow_up = 2131232305;

        public static final int ic30_arrow_wavy_up = 2131232306;

        public static final int ic30_commerce_alcohol = 2131232307;

        public static final int ic30_commerce_bag = 2131232308;

        public static final int ic30_commerce_barcode_default = 2131232309;

        public static final int ic30_commerce_barcode_scanline = 2131232310;

        public static final int ic30_commerce_bicycle = 2131232311;

        public static final int ic30_commerce_brush = 2131232312;

        public static final int ic30_commerce_cart = 2131232313;

        public static final int ic30_commerce_cart_add = 2131232314;

        public static final int ic30_commerce_cart_remove = 2131232315;

        public static final int ic30_commerce_coupon = 2131232316;

        public static final int ic30_commerce_coupon_add = 2131232317;

        public static final int ic30_commerce_coupon_cancel = 2131232318;

        public static final int ic30_commerce_coupon_done = 2131232319;

        public static final int ic30_commerce_employee = 2131232320;

        public static final int ic30_commerce_gift = 2131232321;

        public static final int ic30_commerce_handle_busket_ = 2131232322;

        public static final int ic30_commerce_lottery = 2131232323;

        public static final int ic30_commerce_magazine = 2131232324;

        public static final int ic30_commerce_percent = 2131232325;

        public static final int ic30_commerce_qr = 2131232326;

        public static final int ic30_commerce_restaurant = 2131232327;

        public static final int ic30_commerce_scan_laser = 2131232328;

        public static final int ic30_commerce_tag = 2131232329;

        public static final int ic30_commerce_ticket = 2131232330;

        public static final int ic30_commerce_toy = 2131232331;

        public static final int ic30_communication_chatbubble = 2131232332;

        public static final int ic30_communication_chatbubble_round = 2131232333;

        public static final int ic30_communication_language = 2131232334;

        public static final int ic30_communication_phone_default = 2131232335;

        public static final int ic30_communication_phone_done = 2131232336;

        public static final int ic30_communication_phone_error = 2131232337;

        public static final int ic30_communication_phone_fill = 2131232338;

        public static final int ic30_communication_send = 2131232339;

        public static final int ic30_communication_send_3 = 2131232340;

        public static final int ic30_communication_stories = 2131232341;

        public static final int ic30_control_changer = 2131232342;

        public static final int ic30_control_changer_pointer = 2131232343;

        public static final int ic30_control_checkbox_off = 2131232344;

        public static final int ic30_control_checkbox_on = 2131232345;

        public static final int ic30_control_checkbox_rounded_off = 2131232346;

        public static final int ic30_control_checkbox_rounded_on = 2131232347;

        public static final int ic30_control_deselect = 2131232348;

        public static final int ic30_control_filter_v2 = 2131232349;

        public static final int ic30_control_filter_v2_fill = 2131232350;

        public static final int ic30_control_radiobutton_off = 2131232351;

        public static final int ic30_control_radiobutton_on = 2131232352;

        public static final int ic30_control_sorting = 2131232353;

        public static final int ic30_control_sorting_list_down = 2131232354;

        public static final int ic30_control_sorting_list_up = 2131232355;

        public static final int ic30_device_ar = 2131232356;

        public static final int ic30_device_calculator = 2131232357;

        public static final int ic30_device_electronic_signature = 2131232358;

        public static final int ic30_device_flashdrive = 2131232359;

        public static final int ic30_device_flashlight_off = 2131232360;

        public static final int ic30_device_flashlight_on = 2131232361;

        public static final int ic30_device_hardware_provision = 2131232362;

        public static final int ic30_device_iphone = 2131232363;

        public static final int ic30_device_iphone_blocked = 2131232364;

        public static final int ic30_device_iphone_shield = 2131232365;

        public static final int ic30_device_iphone_wifi = 2131232366;

        public static final int ic30_device_laptop = 2131232367;

        public static final int ic30_device_macbook = 2131232368;

        public static final int ic30_device_mic = 2131232369;

        public static final int ic30_device_mouse = 2131232370;

        public static final int ic30_device_no_signal = 2131232371;

        public static final int ic30_device_photo = 2131232372;

        public static final int ic30_device_print = 2131232373;

        public static final int ic30_device_scanner = 2131232374;

        public static final int ic30_device_scanner_v2 = 2131232375;

        public static final int ic30_device_tv = 2131232376;

        public static final int ic30_device_wi_fi = 2131232377;

        public static final int ic30_file_add_column = 2131232378;

        public static final int ic30_file_address_book = 2131232379;

        public static final int ic30_file_bitmap = 2131232380;

        public static final int ic30_file_blank = 2131232381;

        public static final int ic30_file_doc_blocked = 2131232382;

        public static final int ic30_file_doc_default = 2131232383;

        public static final int ic30_file_doc_fast = 2131232384;

        public static final int ic30_file_doc_key = 2131232385;

        public static final int ic30_file_doc_preview = 2131232386;

        public static final int ic30_file_doc_reload = 2131232387;

        public static final int ic30_file_doc_return = 2131232388;

        public static final int ic30_file_doc_shield = 2131232389;

        public static final int ic30_file_doc_shredder = 2131232390;

        public static final int ic30_file_doc_table = 2131232391;

        public static final int ic30_file_folder = 2131232392;

        public static final int ic30_file_folder_add = 2131232393;

        public static final int ic30_file_folder_opened = 2131232394;

        public static final int ic30_file_set = 2131232395;

        public static final int ic30_file_stand_default = 2131232396;

        public static final int ic30_file_stand_done = 2131232397;

        public static final int ic30_file_stand_profile = 2131232398;

        public static final int ic30_file_sticker = 2131232399;

        public static final int ic30_file_table_compress = 2131232400;

        public static final int ic30_file_table_expand = 2131232401;

        public static final int ic30_file_telegram = 2131232402;

        public static final int ic30_finance_balance = 2131232403;

        public static final int ic30_finance_balance_higher = 2131232404;

        public static final int ic30_finance_balance_low = 2131232405;

        public static final int ic30_finance_cardholder = 2131232406;

        public static final int ic30_finance_cardplaceholder = 2131232407;

        public static final int ic30_finance_cash = 2131232408;

        public static final int ic30_finance_deposit = 2131232409;

        public static final int ic30_finance_digital_service = 2131232410;

        public static final int ic30_finance_insurance = 2131232411;

        public static final int ic30_finance_insurance_stroke = 2131232412;

        public static final int ic30_finance_invoice = 2131232413;

        public static final int ic30_finance_invoice_done = 2131232414;

        public static final int ic30_finance_invoice_error = 2131232415;

        public static final int ic30_finance_invoice_out = 2131232416;

        public static final int ic30_finance_invoice_wait = 2131232417;

        public static final int ic30_finance_money_transfer = 2131232418;

        public static final int ic30_finance_payment = 2131232419;

        public static final int ic30_finance_payment_add_v2 = 2131232420;

        public static final int ic30_finance_payment_done = 2131232421;

        public static final int ic30_finance_payment_failure = 2131232422;

        public static final int ic30_finance_payment_process = 2131232423;

        public static final int ic30_finance_payment_to = 2131232424;

        public static final int ic30_finance_pie_chart = 2131232425;

        public static final int ic30_finance_purse = 2131232426;

        public static final int ic30_finance_rouble = 2131232427;

        public static final int ic30_finance_rouble_recieve = 2131232428;

        public static final int ic30_finance_rouble_to = 2131232429;

        public static final int ic30_finance_rouble_verify = 2131232430;

        public static final int ic30_finance_total_amount = 2131232431;

        public static final int ic30_finance_wallet = 2131232432;

        public static final int ic30_gestures_bank_choice = 2131232433;

        public static final int ic30_gestures_clean_hand = 2131232434;

        public static final int ic30_gestures_extradition = 2131232435;

        public static final int ic30_gestures_handshake = 2131232436;

        public static final int ic30_gestures_palm_pointer = 2131232437;

        public static final int ic30_gestures_pickup = 2131232438;

        public static final int ic30_gestures_signature = 2131232439;

        public static final int ic30_gestures_special = 2131232440;

        public static final int ic30_gestures_tap = 2131232441;

        public static final int ic30_logo__component = 2131232442;

        public static final int ic30_logo_aliexpress = 2131232443;

        public static final int ic30_logo_alisa = 2131232444;

        public static final int ic30_logo_android = 2131232445;

        public static final int ic30_logo_apple = 2131232446;

        public static final int ic30_logo_bonus = 2131232447;

        public static final int ic30_logo_bonus_level_bronze = 2131232448;

        public static final int ic30_logo_bonus_level_gold = 2131232449;

        public static final int ic30_logo_bonus_level_platinum = 2131232450;

        public static final int ic30_logo_bonus_level_silver = 2131232451;

        public static final int ic30_logo_chestny_znak = 2131232452;

        public static final int ic30_logo_chrome = 2131232453;

        public static final int ic30_logo_confluence = 2131232454;

        public static final int ic30_logo_cryptopro = 2131232455;

        public static final int ic30_logo_emblem = 2131232456;

        public static final int ic30_logo_facebook = 2131232457;

        public static final int ic30_logo_google_store = 2131232458;

        public static final int ic30_logo_google_store__color_ = 2131232459;

        public static final int ic30_logo_gosuslugi = 2131232460;

        public static final int ic30_logo_gosuslugi_simplified = 2131232461;

        public static final int ic30_logo_gosuslugi_stroke = 2131232462;

        public static final int ic30_logo_huawei = 2131232463;

        public static final int ic30_logo_huawei_browser = 2131232464;

        public static final int ic30_logo_instagram = 2131232465;

        public static final int ic30_logo_jira = 2131232466;

        public static final int ic30_logo_marka = 2131232467;

        public static final int ic30_logo_mastercard_active = 2131232468;

        public static final int ic30_logo_mastercard_disable = 2131232469;

        public static final int ic30_logo_mir_active = 2131232470;

        public static final int ic30_logo_mir_disable = 2131232471;

        public static final int ic30_logo_ok = 2131232472;

        public static final int ic30_logo_opera = 2131232473;

        public static final int ic30_logo_pochta_bank = 2131232474;

        public static final int ic30_logo_pochta_bonus__hexagon_ = 2131232475;

        public static final int ic30_logo_pochta_bonus__ramp_ = 2131232476;

        public static final int ic30_logo_pochta_bonus__solid_ = 2131232477;

        public static final int ic30_logo_reddit = 2131232478;

        public static final int ic30_logo_russian_post__crimea_ = 2131232479;

        public static final int ic30_logo_russian_post__glyph_ = 2131232480;

        public static final int ic30_logo_russian_post__letter_ = 2131232481;

        public static final int ic30_logo_rutoken = 2131232482;

        public static final int ic30_logo_rutoken_lite = 2131232483;

        public static final int ic30_logo_sber = 2131232484;

        public static final int ic30_logo_sbp = 2131232485;

        public static final int ic30_logo_skype = 2131232486;

        public static final int ic30_logo_telegram = 2131232487;

        public static final int ic30_logo_twitter = 2131232488;

        public static final int ic30_logo_viber = 2131232489;

        public static final int ic30_logo_visa_active = 2131232490;

        public static final int ic30_logo_visa_active_dt = 2131232491;

        public static final int ic30_logo_visa_disable = 2131232492;

        public static final int ic30_logo_vk = 2131232493;

        public static final int ic30_logo_whatsapp = 2131232494;

        public static final int ic30_logo_yandexbrowser = 2131232495;

        public static final int ic30_map_car_fill = 2131232496;

        public static final int ic30_map_car_outline = 2131232497;

        public static final int ic30_map_ems_spot = 2131232498;

        public static final int ic30_map_end_point = 2131232499;

        public static final int ic30_map_fine = 2131232500;

        public static final int ic30_map_government = 2131232501;

        public static final int ic30_map_home = 2131232502;

        public static final int ic30_map_home_work = 2131232503;

        public static final int ic30_map_near_me = 2131232504;

        public static final int ic30_map_near_me_fill = 2131232505;

        public static final int ic30_map_pin = 2131232506;

        public static final int ic30_map_pin_bubble_add = 2131232507;

        public static final int ic30_map_pin_bubble_default = 2131232508;

        public static final int ic30_map_pin_v3 = 2131232509;

        public static final int ic30_map_postamat = 2131232510;

        public static final int ic30_map_postbox = 2131232511;

        public static final int ic30_map_postoffice_add = 2131232512;

        public static final int ic30_map_postoffice_fill = 2131232513;

        public static final int ic30_map_postoffice_horn = 2131232514;

        public static final int ic30_map_postoffice_inscreen = 2131232515;

        public static final int ic30_map_postoffice_locked = 2131232516;

        public static final int ic30_map_postoffice_tab = 2131232517;

        public static final int ic30_map_postoffice_waiting = 2131232518;

        public static final int ic30_map_route = 2131232519;

        public static final int ic30_map_scheme = 2131232520;

        public static final int ic30_map_start_point = 2131232521;

        public static final int ic30_map_storage = 2131232522;

        public static final int ic30_map_storage_exchange = 2131232523;

        public static final int ic30_map_storage_export = 2131232524;

        public static final int ic30_map_taxi_fullface = 2131232525;

        public static final int ic30_map_taxi_fullface_v2 = 2131232526;

        public static final int ic30_map_taxi_profile = 2131232527;

        public static final int ic30_map_walk = 2131232528;

        public static final int ic30_nature_bolt_style_1_active = 2131232529;

        public static final int ic30_nature_bolt_style_1_disable = 2131232530;

        public static final int ic30_nature_bolt_style_2 = 2131232531;

        public static final int ic30_nature_cloud = 2131232532;

        public static final int ic30_nature_hot_v1__parametric_ = 2131232533;

        public static final int ic30_nature_hot_v2__flatten_ = 2131232534;

        public static final int ic30_nature_magic = 2131232535;

        public static final int ic30_nature_moon = 2131232536;

        public static final int ic30_nature_snowflake = 2131232537;

        public static final int ic30_nature_sprout = 2131232538;

        public static final int ic30_nature_sun = 2131232539;

        public static final int ic30_navigation_back = 2131232540;

        public static final int ic30_navigation_chevron_down = 2131232541;

        public static final int ic30_navigation_chevron_left = 2131232542;

        public static final int ic30_navigation_chevron_right = 2131232543;

        public static final int ic30_navigation_chevron_up = 2131232544;

        public static final int ic30_navigation_close_rounded_v1 = 2131232545;

        public static final int ic30_navigation_close_rounded_v2 = 2131232546;

        public static final int ic30_navigation_dropdown_chevron_close = 2131232547;

        public static final int ic30_navigation_dropdown_chevron_open = 2131232548;

        public static final int ic30_navigation_exit = 2131232549;

        public static final int ic30_navigation_forward = 2131232550;

        public static final int ic30_navigation_list = 2131232551;

        public static final int ic30_navigation_listandcard = 2131232552;

        public static final int ic30_nosorted_bars = 2131232553;

        public static final int ic30_nosorted_checklist = 2131232554;

        public static final int ic30_nosorted_education = 2131232555;

        public static final int ic30_nosorted_holding = 2131232556;

        public static final int ic30_nosorted_list = 2131232557;

        public static final int ic30_nosorted_magic_stick = 2131232558;

        public static final int ic30_nosorted_offline = 2131232559;

        public static final int ic30_nosorted_spinner_android = 2131232560;

        public static final int ic30_nosorted_spinner_ios = 2131232561;

        public static final int ic30_null_symbol = 2131232562;

        public static final int ic30_postal_accepted = 2131232563;

        public static final int ic30_postal_box_add = 2131232564;

        public static final int ic30_postal_box_damaged = 2131232565;

        public static final int ic30_postal_box_default = 2131232566;

        public static final int ic30_postal_box_done = 2131232567;

        public static final int ic30_postal_box_info = 2131232568;

        public static final int ic30_postal_box_inoffice = 2131232569;

        public static final int ic30_postal_box_open = 2131232570;

        public static final int ic30_postal_box_remove = 2131232571;

        public static final int ic30_postal_box_return = 2131232572;

        public static final int ic30_postal_box_send = 2131232573;

        public static final int ic30_postal_box_small = 2131232574;

        public static final int ic30_postal_box_undefined = 2131232575;

        public static final int ic30_postal_cell = 2131232576;

        public static final int ic30_postal_customs = 2131232577;

        public static final int ic30_postal_customs_v2 = 2131232578;

        public static final int ic30_postal_delivery = 2131232579;

        public static final int ic30_postal_delivery_change = 2131232580;

        public static final int ic30_postal_email = 2131232581;

        public static final int ic30_postal_epistolary = 2131232582;

        public static final int ic30_postal_fast_customs = 2131232583;

        public static final int ic30_postal_fine = 2131232584;

        public static final int ic30_postal_flight_arrival = 2131232585;

        public static final int ic30_postal_flight_departure = 2131232586;

        public static final int ic30_postal_fragile = 2131232587;

        public static final int ic30_postal_glyph_easy_return = 2131232588;

        public static final int ic30_postal_glyph_ec_mp = 2131232589;

        public static final int ic30_postal_glyph_ecom = 2131232590;

        public static final int ic30_postal_glyph_ems = 2131232591;

        public static final int ic30_postal_glyph_hypercargo = 2131232592;

        public static final int ic30_postal_glyph_hypercargoarrow = 2131232593;

        public static final int ic30_postal_letter_default = 2131232594;

        public static final int ic30_postal_letter_done = 2131232595;

        public static final int ic30_postal_letter_error = 2131232596;

        public static final int ic30_postal_letter_opened = 2131232597;

        public static final int ic30_postal_letter_return = 2131232598;

        public static final int ic30_postal_letter_shield = 2131232599;

        public static final int ic30_postal_magazine = 2131232600;

        public static final int ic30_postal_magician = 2131232601;

        public static final int ic30_postal_notice_default = 2131232602;

        public static final int ic30_postal_notice_done = 2131232603;

        public static final int ic30_postal_notice_error = 2131232604;

        public static final int ic30_postal_pension = 2131232605;

        public static final int ic30_postal_pickup = 2131232606;

        public static final int ic30_postal_postage_stamp = 2131232607;

        public static final int ic30_postal_postcard = 2131232608;

        public static final int ic30_postal_postman = 2131232609;

        public static final int ic30_postal_roll = 2131232610;

        public static final int ic30_postal_rover = 2131232611;

        public static final int ic30_postal_rubber_stamp = 2131232612;

        public static final int ic30_postal_scanner = 2131232613;

        public static final int ic30_postal_shipment_add = 2131232614;

        public static final int ic30_postal_shipment_default = 2131232615;

        public static final int ic30_postal_shipment_group = 2131232616;

        public static final int ic30_postal_shipment_info = 2131232617;

        public static final int ic30_postal_shipment_remove = 2131232618;

        public static final int ic30_postal_shipment_unsuccess = 2131232619;

        public static final int ic30_postal_small_packet = 2131232620;

        public static final int ic30_postal_subscribe = 2131232621;

        public static final int ic30_postal_telegram = 2131232622;

        public static final int ic30_postal_temperature_mode = 2131232623;

        public static final int ic30_postal_vehicle = 2131232624;

        public static final int ic30_postal_warehouse = 2131232625;

        public static final int ic30_postal_weight = 2131232626;

        public static final int ic30_postal_worldwide_processing = 2131232627;

        public static final int ic30_postal_worldwide_timing = 2131232628;

        public static final int ic30_postal_zipcode = 2131232629;

        public static final int ic30_privacy_face_scan = 2131232630;

        public static final int ic30_privacy_fingerprint = 2131232631;

        public static final int ic30_privacy_hide = 2131232632;

        public static final int ic30_privacy_key = 2131232633;

        public static final int ic30_privacy_key_processing = 2131232634;

        public static final int ic30_privacy_lock = 2131232635;

        public static final int ic30_privacy_show = 2131232636;

        public static final int ic30_privacy_unlock = 2131232637;

        public static final int ic30_rate_fav_add = 2131232638;

        public static final int ic30_rate_fav_default = 2131232639;

        public static final int ic30_rate_fav_done = 2131232640;

        public static final int ic30_rate_fav_fill = 2131232641;

        public static final int ic30_rate_fav_remove = 2131232642;

        public static final int ic30_rate_star_fill = 2131232643;

        public static final int ic30_rate_star_stroke = 2131232644;

        public static final int ic30_rate_thumb_down = 2131232645;

        public static final int ic30_rate_thumb_up = 2131232646;

        public static final int ic30_sign_critical = 2131232647;

        public static final int ic30_sign_dot = 2131232648;

        public static final int ic30_sign_dot_active = 2131232649;

        public static final int ic30_sign_dot_small = 2131232650;

        public static final int ic30_sign_error = 2131232651;

        public static final int ic30_sign_high = 2131232652;

        public static final int ic30_sign_info_default = 2131232653;

        public static final int ic30_sign_info_fill = 2131232654;

        public static final int ic30_sign_laurel_left = 2131232655;

        public static final int ic30_sign_laurel_right = 2131232656;

        public static final int ic30_sign_low = 2131232657;

        public static final int ic30_sign_medium = 2131232658;

        public static final int ic30_sign_out_of_date = 2131232659;

        public static final int ic30_sign_question = 2131232660;

        public static final int ic30_sign_service = 2131232661;

        public static final int ic30_sign_stop = 2131232662;

        public static final int ic30_sign_warning = 2131232663;

        public static final int ic30_sign_warning_circle = 2131232664;

        public static final int ic30_sign_warning_fill = 2131232665;

        public static final int ic30_time_calendar = 2131232666;

        public static final int ic30_time_calendar_attention = 2131232667;

        public static final int ic30_time_calendar_crash = 2131232668;

        public static final int ic30_time_calendar_done = 2131232669;

        public static final int ic30_time_calendar_dots = 2131232670;

        public static final int ic30_time_calendar_new_month = 2131232671;

        public static final int ic30_time_timer = 2131232672;

        public static final int ic30_time_waiting = 2131232673;

        public static final int ic30_time_watchface_fill = 2131232674;

        public static final int ic30_time_watchface_stroke = 2131232675;

        public static final int ic30_user_add = 2131232676;

        public static final int ic30_user_attention = 2131232677;

        public static final int ic30_user_circle = 2131232678;

        public static final int ic30_user_error = 2131232679;

        public static final int ic30_user_group_done = 2131232680;

        public static final int ic30_user_group_error = 2131232681;

        public static final int ic30_user_group_regular = 2131232682;

        public static final int ic30_user_lock = 2131232683;

        public static final int ic30_user_passport = 2131232684;

        public static final int ic30_user_recipient = 2131232685;

        public static final int ic30_user_regular = 2131232686;

        public static final int ic30_user_sender = 2131232687;

        public static final int ic30_user_skull_fill = 2131232688;

        public static final int ic30_user_skull_stroke = 2131232689;

        public static final int ic36_action_add = 2131232690;

        public static final int ic36_action_add_circle_fill = 2131232691;

        public static final int ic36_action_add_circle_stroke = 2131232692;

        public static final int ic36_action_appearance = 2131232693;

        public static final int ic36_action_archive = 2131232694;

        public static final int ic36_action_attach = 2131232695;

        public static final int ic36_action_category = 2131232696;

        public static final int ic36_action_close = 2131232697;

        public static final int ic36_action_copy = 2131232698;

        public static final int ic36_action_create = 2131232699;

        public static final int ic36_action_delete = 2131232700;

        public static final int ic36_action_done = 2131232701;

        public static final int ic36_action_done_all = 2131232702;

        public static final int ic36_action_done_rounded_v1 = 2131232703;

        public static final int ic36_action_download = 2131232704;

        public static final int ic36_action_dragger_dots = 2131232705;

        public static final int ic36_action_edit = 2131232706;

        public static final int ic36_action_erase = 2131232707;

        public static final int ic36_action_link = 2131232708;

        public static final int ic36_action_menu = 2131232709;

        public static final int ic36_action_more_horiz = 2131232710;

        public static final int ic36_action_more_vert = 2131232711;

        public static final int ic36_action_notification_active = 2131232712;

        public static final int ic36_action_notification_default = 2131232713;

        public static final int ic36_action_remove = 2131232714;

        public static final int ic36_action_remove_circle = 2131232715;

        public static final int ic36_action_save = 2131232716;

        public static final int ic36_action_search = 2131232717;

        public static final int ic36_action_select_all = 2131232718;

        public static final int ic36_action_settings = 2131232719;

        public static final int ic36_action_share = 2131232720;

        public static final int ic36_action_share_v2 = 2131232721;

        public static final int ic36_action_stack = 2131232722;

        public static final int ic36_action_stack_error = 2131232723;

        public static final int ic36_action_upload = 2131232724;

        public static final int ic36_arrow_restore = 2131232725;

        public static final int ic36_device_no_signal = 2131232726;

        public static final int ic36_finance_money_transfer = 2131232727;

        public static final int ic36_finance_payment_add_v2 = 2131232728;

        public static final int ic36_finance_payment_failure = 2131232729;

        public static final int ic36_finance_payment_process = 2131232730;

        public static final int ic36_finance_total_amount = 2131232731;

        public static final int ic36_postal_box_inoffice = 2131232732;

        public static final int ic36_postal_box_open = 2131232733;

        public static final int ic36_postal_shipment_default = 2131232734;

        public static final int ic36_rate_fav_add = 2131232735;

        public static final int ic36_rate_fav_default = 2131232736;

        public static final int ic36_rate_fav_done = 2131232737;

        public static final int ic36_rate_fav_fill = 2131232738;

        public static final int ic36_rate_fav_remove = 2131232739;

        public static final int ic36_rate_star_fill = 2131232740;

        public static final int ic36_rate_star_stroke = 2131232741;

        public static final int ic36_rate_thumb_down = 2131232742;

        public static final int ic36_rate_thumb_up = 2131232743;

        public static final int ic36_sign_error = 2131232744;

        public static final int ic36_sign_info_default = 2131232745;

        public static final int ic36_sign_info_fill = 2131232746;

        public static final int ic36_sign_laurel_left = 2131232747;

        public static final int ic36_sign_laurel_right = 2131232748;

        public static final int ic36_sign_out_of_date = 2131232749;

        public static final int ic36_sign_question = 2131232750;

        public static final int ic36_sign_stop = 2131232751;

        public static final int ic36_sign_warning = 2131232752;

        public static final int ic36_sign_warning_circle = 2131232753;

        public static final int ic36_user_passport = 2131232754;
    }
}
