package com.cmcc.hbb.android.phone.teachers.openregistration;

public final class R {
    private R() {
    }

    public static final class anim {
        private anim() {
        }

        public static final int umeng_socialize_fade_in = 2130772008;
        public static final int umeng_socialize_fade_out = 2130772009;
        public static final int umeng_socialize_shareboard_animation_in = 2130772010;
        public static final int umeng_socialize_shareboard_animation_out = 2130772011;
        public static final int umeng_socialize_slide_in_from_bottom = 2130772012;
        public static final int umeng_socialize_slide_out_from_bottom = 2130772013;
    }

    public static final class attr {
        private attr() {
        }

        public static final int actionText = 2130968609;
        public static final int ahv_arc_height = 2130968615;
        public static final int ahv_control_point_offset = 2130968616;
        public static final int ahv_end_color = 2130968617;
        public static final int ahv_show_img = 2130968618;
        public static final int ahv_start_color = 2130968619;
        public static final int ahv_top_img = 2130968620;
        public static final int ahv_top_placeholder_img = 2130968621;
        public static final int ahv_top_rect_height = 2130968622;
        public static final int barBackground = 2130968648;
        public static final int barDividerColor = 2130968649;
        public static final int barDividerHeight = 2130968650;
        public static final int barHeight = 2130968651;
        public static final int barItemPadding = 2130968652;
        public static final int baseTitleBarStyle = 2130968654;
        public static final int coordinatorLayoutStyle = 2130968770;
        public static final int cttl_text_selected_color = 2130968777;
        public static final int cttl_text_size = 2130968778;
        public static final int cttl_text_unselect_color = 2130968779;
        public static final int ctv_direction = 2130968780;
        public static final int ctv_progress = 2130968781;
        public static final int ctv_red_point_color = 2130968782;
        public static final int ctv_red_point_radius = 2130968783;
        public static final int ctv_text = 2130968784;
        public static final int ctv_text_selected_color = 2130968785;
        public static final int ctv_text_size = 2130968786;
        public static final int ctv_text_unselect_color = 2130968787;
        public static final int flv_loading_view_color = 2130968844;
        public static final int flv_loading_view_size = 2130968845;
        public static final int font = 2130968846;
        public static final int fontProviderAuthority = 2130968848;
        public static final int fontProviderCerts = 2130968849;
        public static final int fontProviderFetchStrategy = 2130968850;
        public static final int fontProviderFetchTimeout = 2130968851;
        public static final int fontProviderPackage = 2130968852;
        public static final int fontProviderQuery = 2130968853;
        public static final int fontStyle = 2130968854;
        public static final int fontWeight = 2130968856;
        public static final int keylines = 2130968906;
        public static final int layout_anchor = 2130968933;
        public static final int layout_anchorGravity = 2130968934;
        public static final int layout_behavior = 2130968935;
        public static final int layout_dodgeInsetEdges = 2130968938;
        public static final int layout_insetEdge = 2130968939;
        public static final int layout_keyline = 2130968940;
        public static final int leftIcon = 2130968943;
        public static final int leftMark = 2130968944;
        public static final int lineColor = 2130968946;
        public static final int matProg_barColor = 2130968962;
        public static final int matProg_barSpinCycleTime = 2130968963;
        public static final int matProg_barWidth = 2130968964;
        public static final int matProg_circleRadius = 2130968965;
        public static final int matProg_fillRadius = 2130968966;
        public static final int matProg_linearProgress = 2130968967;
        public static final int matProg_progressIndeterminate = 2130968968;
        public static final int matProg_rimColor = 2130968969;
        public static final int matProg_rimWidth = 2130968970;
        public static final int matProg_spinSpeed = 2130968971;
        public static final int maxValue = 2130968978;
        public static final int mixValue = 2130969000;
        public static final int ptvBgColor = 2130969053;
        public static final int ptvBorderColor = 2130969054;
        public static final int ptvBorderWidth = 2130969055;
        public static final int ptvCornerRadius = 2130969056;
        public static final int ptvDefaultTextColor = 2130969057;
        public static final int ptvDividerColor = 2130969058;
        public static final int ptvDividerMargin = 2130969059;
        public static final int ptvDividerWidth = 2130969060;
        public static final int ptvSelectItemIndex = 2130969061;
        public static final int ptvSelectedTextColor = 2130969062;
        public static final int ptvTabChangedCallback = 2130969063;
        public static final int ptvTabHeight = 2130969064;
        public static final int ptvTabItems = 2130969065;
        public static final int ptvTextSize = 2130969066;
        public static final int qmui_linkBackgroundColor = 2130969067;
        public static final int qmui_linkTextColor = 2130969068;
        public static final int rightMsg = 2130969079;
        public static final int rpvCurrentProgress = 2130969096;
        public static final int rpvMaxProgress = 2130969097;
        public static final int rpvRingBorderColor = 2130969098;
        public static final int rpvRingBorderWidth = 2130969099;
        public static final int rpvRingColor = 2130969100;
        public static final int rpvRingProgressColor = 2130969101;
        public static final int rpvRingWidth = 2130969102;
        public static final int rpvTextColor = 2130969103;
        public static final int rpvTextSize = 2130969104;
        public static final int sgcvCenterTipText = 2130969121;
        public static final int sgcvCenterTipTextColor = 2130969122;
        public static final int sgcvCenterTipTextSize = 2130969123;
        public static final int sgcvSeepEndColor = 2130969124;
        public static final int sgcvShowStaticTime = 2130969125;
        public static final int sgcvSweepStartColor = 2130969126;
        public static final int sgcvTimeText = 2130969127;
        public static final int sgcvTimeTextColor = 2130969128;
        public static final int sgcvTimeTextSize = 2130969129;
        public static final int sgcvTitle = 2130969130;
        public static final int sgcvTitleTextColor = 2130969131;
        public static final int sgcvTitleTextSize = 2130969132;
        public static final int showBackBtn = 2130969136;
        public static final int showCloseBtn = 2130969138;
        public static final int showDivider = 2130969139;
        public static final int starCount = 2130969165;
        public static final int starEmpty = 2130969166;
        public static final int starFill = 2130969167;
        public static final int starImageSize = 2130969168;
        public static final int starPadingRight = 2130969169;
        public static final int starSelect = 2130969170;
        public static final int state_1 = 2130969171;
        public static final int state_2 = 2130969172;
        public static final int state_4 = 2130969173;
        public static final int statusBarBackground = 2130969186;
        public static final int titleIcon = 2130969279;
        public static final int titleText = 2130969286;
        public static final int tlvBgColor = 2130969290;
        public static final int tlvBorderColor = 2130969291;
        public static final int tlvBorderWidth = 2130969292;
        public static final int tlvDefaultTextColor = 2130969293;
        public static final int tlvDividerColor = 2130969294;
        public static final int tlvDividerMargin = 2130969295;
        public static final int tlvDividerWidth = 2130969296;
        public static final int tlvIndicatorColor = 2130969297;
        public static final int tlvIndicatorExtendWidth = 2130969298;
        public static final int tlvIndicatorHeight = 2130969299;
        public static final int tlvSelectItemIndex = 2130969300;
        public static final int tlvSelectedTextColor = 2130969301;
        public static final int tlvTabChangedCallback = 2130969302;
        public static final int tlvTabHeight = 2130969303;
        public static final int tlvTabItems = 2130969304;
        public static final int tlvTextSize = 2130969305;
        public static final int translucentStatusBar = 2130969325;
        public static final int value = 2130969344;
    }

    public static final class bool {
        private bool() {
        }

        public static final int abc_action_bar_embed_tabs = 2131034112;
    }

    public static final class color {
        private color() {
        }

        public static final int black = 2131099682;
        public static final int black_de = 2131099683;
        public static final int card_background = 2131099725;
        public static final int card_shadow = 2131099726;
        public static final int config_color_10_pure_black = 2131099751;
        public static final int config_color_10_white = 2131099752;
        public static final int config_color_15_pure_black = 2131099753;
        public static final int config_color_15_white = 2131099754;
        public static final int config_color_25_pure_black = 2131099755;
        public static final int config_color_25_white = 2131099756;
        public static final int config_color_50_pure_black = 2131099757;
        public static final int config_color_50_white = 2131099758;
        public static final int config_color_60_pure_black = 2131099759;
        public static final int config_color_75_pure_black = 2131099760;
        public static final int config_color_75_white = 2131099761;
        public static final int config_color_pure_black = 2131099762;
        public static final int config_color_transparent = 2131099763;
        public static final int config_color_white = 2131099764;
        public static final int dark_text_color = 2131099776;
        public static final int divider_color = 2131099797;
        public static final int gray_d = 2131099835;
        public static final int hbb_secondary_green_color = 2131099870;
        public static final int hbb_secondary_orange_color = 2131099873;
        public static final int hbb_secondary_orange_text_color = 2131099874;
        public static final int hbb_secondary_red_color = 2131099876;
        public static final int loadmore_bgcolor = 2131099928;
        public static final int loadmore_fgcolor = 2131099929;
        public static final int loadmore_vertical_line_color = 2131099930;
        public static final int notification_action_color_filter = 2131099996;
        public static final int notification_icon_bg_color = 2131099997;
        public static final int notification_material_background_media_default_color = 2131099998;
        public static final int primary_text_default_material_dark = 2131100010;
        public static final int progress_color = 2131100017;
        public static final int qmui_config_color_50_blue = 2131100018;
        public static final int qmui_config_color_blue = 2131100019;
        public static final int qmui_s_link_color = 2131100020;
        public static final int refresh_layout_bg = 2131100025;
        public static final int ripple_material_light = 2131100028;
        public static final int secondary_text_default_material_dark = 2131100032;
        public static final int secondary_text_default_material_light = 2131100033;
        public static final int sel_classmanage_tab_text_color = 2131100040;
        public static final int title_bar_text_color = 2131100059;
        public static final int transparent = 2131100064;
        public static final int umeng_socialize_color_group = 2131100067;
        public static final int umeng_socialize_comments_bg = 2131100068;
        public static final int umeng_socialize_divider = 2131100069;
        public static final int umeng_socialize_edit_bg = 2131100070;
        public static final int umeng_socialize_grid_divider_line = 2131100071;
        public static final int umeng_socialize_list_item_bgcolor = 2131100072;
        public static final int umeng_socialize_list_item_textcolor = 2131100073;
        public static final int umeng_socialize_shareactivity = 2131100074;
        public static final int umeng_socialize_shareactivitydefault = 2131100075;
        public static final int umeng_socialize_text_friends_list = 2131100076;
        public static final int umeng_socialize_text_share_content = 2131100077;
        public static final int umeng_socialize_text_time = 2131100078;
        public static final int umeng_socialize_text_title = 2131100079;
        public static final int umeng_socialize_text_ucenter = 2131100080;
        public static final int umeng_socialize_ucenter_bg = 2131100081;
        public static final int umeng_socialize_web_bg = 2131100082;
        public static final int wheelpicker_BackgroundColor = 2131100085;
        public static final int wheelpicker_canceltextcolor = 2131100086;
        public static final int wheelpicker_dividercolor = 2131100087;
        public static final int wheelpicker_pressedtextcolor = 2131100088;
        public static final int wheelpicker_submittextcolor = 2131100089;
        public static final int wheelpicker_textcolorfocus = 2131100090;
        public static final int wheelpicker_textcolornormal = 2131100091;
        public static final int wheelpicker_topbackgroundcolor = 2131100092;
        public static final int white = 2131100093;
        public static final int yellow_ff8 = 2131100114;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int action_button_height = 2131165259;
        public static final int action_button_min_width = 2131165260;
        public static final int action_button_padding_horizontal = 2131165261;
        public static final int action_button_text_size = 2131165262;
        public static final int activity_horizontal_margin = 2131165263;
        public static final int activity_vertical_margin = 2131165264;
        public static final int alphabet_size = 2131165269;
        public static final int compat_button_inset_horizontal_material = 2131165322;
        public static final int compat_button_inset_vertical_material = 2131165323;
        public static final int compat_button_padding_horizontal_material = 2131165324;
        public static final int compat_button_padding_vertical_material = 2131165325;
        public static final int compat_control_corner_material = 2131165326;
        public static final int divider_height = 2131165379;
        public static final int dp_0_3 = 2131165381;
        public static final int dp_0_5 = 2131165382;
        public static final int dp_1 = 2131165383;
        public static final int dp_1_5 = 2131165405;
        public static final int dp_10 = 2131165384;
        public static final int dp_100 = 2131165385;
        public static final int dp_12 = 2131165389;
        public static final int dp_120 = 2131165390;
        public static final int dp_16 = 2131165397;
        public static final int dp_18 = 2131165401;
        public static final int dp_2 = 2131165406;
        public static final int dp_24 = 2131165412;
        public static final int dp_32 = 2131165424;
        public static final int dp_36 = 2131165427;
        public static final int dp_4 = 2131165429;
        public static final int dp_40 = 2131165430;
        public static final int dp_48 = 2131165436;
        public static final int dp_5 = 2131165438;
        public static final int dp_52 = 2131165440;
        public static final int dp_56 = 2131165443;
        public static final int dp_6 = 2131165444;
        public static final int dp_64 = 2131165447;
        public static final int dp_7 = 2131165449;
        public static final int dp_72 = 2131165451;
        public static final int dp_8 = 2131165454;
        public static final int dp_96 = 2131165460;
        public static final int large_text_size = 2131165485;
        public static final int middle_text_size = 2131165494;
        public static final int notification_action_icon_size = 2131165546;
        public static final int notification_action_text_size = 2131165547;
        public static final int notification_big_circle_margin = 2131165548;
        public static final int notification_content_margin_start = 2131165549;
        public static final int notification_large_icon_height = 2131165550;
        public static final int notification_large_icon_width = 2131165551;
        public static final int notification_main_column_padding_top = 2131165552;
        public static final int notification_media_narrow_margin = 2131165553;
        public static final int notification_right_icon_size = 2131165554;
        public static final int notification_right_side_padding_top = 2131165555;
        public static final int notification_small_icon_background_padding = 2131165556;
        public static final int notification_small_icon_size_as_large = 2131165557;
        public static final int notification_subtext_size = 2131165558;
        public static final int notification_top_pad = 2131165559;
        public static final int notification_top_pad_large_text = 2131165560;
        public static final int toolbar_height = 2131165593;
        public static final int toolbar_item_padding = 2131165594;
        public static final int toolbar_title_text_size = 2131165595;
        public static final int umeng_socialize_pad_window_height = 2131165604;
        public static final int umeng_socialize_pad_window_width = 2131165605;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int bg_button_normal = 2131230827;
        public static final int bg_button_pressed = 2131230828;
        public static final int bg_textgrade_selector = 2131230829;
        public static final int bg_textgradeview_selector = 2131230830;
        public static final int button = 2131230911;
        public static final int icon_tip_dialog_fail = 2131230964;
        public static final int icon_tip_dialog_info = 2131230965;
        public static final int icon_tip_dialog_success = 2131230966;
        public static final int icon_titlebar_add = 2131230967;
        public static final int icon_titlebar_arrow_down = 2131230968;
        public static final int icon_titlebar_back = 2131230969;
        public static final int icon_titlebar_calendar = 2131230970;
        public static final int icon_titlebar_close = 2131230971;
        public static final int icon_titlebar_delete = 2131230972;
        public static final int icon_titlebar_edit = 2131230973;
        public static final int icon_titlebar_help = 2131230974;
        public static final int icon_titlebar_more = 2131230975;
        public static final int icon_titlebar_scan_qr_code = 2131230976;
        public static final int icon_titlebar_setting = 2131230977;
        public static final int icon_titlebar_share = 2131230978;
        public static final int img_titlebar_bg = 2131230986;
        public static final int layer_indicator_2dp_white_bg = 2131231000;
        public static final int material_card = 2131231005;
        public static final int material_dialog_window = 2131231006;
        public static final int notification_action_background = 2131231020;
        public static final int notification_bg = 2131231021;
        public static final int notification_bg_low = 2131231022;
        public static final int notification_bg_low_normal = 2131231023;
        public static final int notification_bg_low_pressed = 2131231024;
        public static final int notification_bg_normal = 2131231025;
        public static final int notification_bg_normal_pressed = 2131231026;
        public static final int notification_icon_background = 2131231027;
        public static final int notification_template_icon_bg = 2131231028;
        public static final int notification_template_icon_low_bg = 2131231029;
        public static final int notification_tile_bg = 2131231030;
        public static final int notify_panel_notification_icon_bg = 2131231031;
        public static final int rating_bar_view_bgstart = 2131231037;
        public static final int rating_bar_view_selectstart = 2131231038;
        public static final int sel_check_pass_bg = 2131231081;
        public static final int sel_check_pass_fg = 2131231082;
        public static final int sel_check_reject_fg = 2131231083;
        public static final int sel_check_unpass_bg = 2131231084;
        public static final int sel_classmanage_tab_bg = 2131231090;
        public static final int sel_classmanager_select_all = 2131231091;
        public static final int sel_round_3dp_red_bg = 2131231125;
        public static final int sel_round_5dp_red_border_bg = 2131231126;
        public static final int shape_common_round_btn_120dp_green_bg = 2131231152;
        public static final int shape_common_round_btn_120dp_red_bg = 2131231154;
        public static final int shape_cycle_gray_120dp_bg = 2131231162;
        public static final int shape_dashed_line = 2131231163;
        public static final int shape_round_flower_loading_dialog_black_bg = 2131231177;
        public static final int shape_round_gray_05dp_border_white_4dp_bg = 2131231178;
        public static final int shape_round_msg_bg = 2131231182;
        public static final int tip_dialog_bg = 2131231204;
        public static final int tv_addamount_selector = 2131231213;
        public static final int tv_subamount_selector = 2131231215;
        public static final int umeng_socialize_back_icon = 2131231216;
        public static final int umeng_socialize_btn_bg = 2131231217;
        public static final int umeng_socialize_copy = 2131231218;
        public static final int umeng_socialize_copyurl = 2131231219;
        public static final int umeng_socialize_delete = 2131231220;
        public static final int umeng_socialize_edit_bg = 2131231221;
        public static final int umeng_socialize_fav = 2131231222;
        public static final int umeng_socialize_menu_default = 2131231223;
        public static final int umeng_socialize_more = 2131231224;
        public static final int umeng_socialize_share_music = 2131231225;
        public static final int umeng_socialize_share_pic = 2131231226;
        public static final int umeng_socialize_share_video = 2131231227;
        public static final int umeng_socialize_share_web = 2131231228;
        public static final int umeng_socialize_shareboard_item_background = 2131231229;
        public static final int umeng_socialize_sms = 2131231230;
        public static final int umeng_socialize_title_back_bt = 2131231231;
        public static final int umeng_socialize_title_back_bt_normal = 2131231232;
        public static final int umeng_socialize_title_back_bt_selected = 2131231233;
        public static final int umeng_socialize_title_right_bt = 2131231234;
        public static final int umeng_socialize_title_right_bt_normal = 2131231235;
        public static final int umeng_socialize_title_right_bt_selected = 2131231236;
        public static final int umeng_socialize_wechat = 2131231237;
        public static final int umeng_socialize_window_shadow_pad = 2131231238;
        public static final int umeng_socialize_wxcircle = 2131231239;
        public static final int umeng_socialize_x_button = 2131231240;
    }

    public static final class id {
        private id() {
        }

        public static final int action0 = 2131296263;
        public static final int action_container = 2131296271;
        public static final int action_divider = 2131296273;
        public static final int action_image = 2131296274;
        public static final int action_text = 2131296280;
        public static final int actions = 2131296281;
        public static final int async = 2131296298;
        public static final int blocking = 2131296305;
        public static final int bottom = 2131296307;
        public static final int btn_n = 2131296321;
        public static final int btn_p = 2131296322;
        public static final int buttonLayout = 2131296327;
        public static final int cancel_action = 2131296331;
        public static final int cb_select = 2131296339;
        public static final int cb_selectAll = 2131296340;
        public static final int center_icon = 2131296345;
        public static final int center_layout = 2131296346;
        public static final int center_text = 2131296348;
        public static final int chronometer = 2131296359;
        public static final int contentView = 2131296391;
        public static final int divider = 2131296414;
        public static final int end = 2131296426;
        public static final int end_padder = 2131296427;
        public static final int expand_collapse = 2131296455;
        public static final int expandable_text = 2131296460;
        public static final int flvLoadingView = 2131296487;
        public static final int forever = 2131296493;
        public static final int icon = 2131296565;
        public static final int icon_group = 2131296567;
        public static final int info = 2131296580;
        public static final int itemViewBirthday = 2131296584;
        public static final int itemViewName = 2131296585;
        public static final int itemViewParentName = 2131296586;
        public static final int itemViewPhone = 2131296587;
        public static final int itemViewRelationship = 2131296588;
        public static final int itemViewSex = 2131296589;
        public static final int italic = 2131296583;
        public static final int iv_creator_avatar = 2131296628;
        public static final int left = 2131296651;
        public static final int left_layout = 2131296653;
        public static final int left_layout2 = 2131296654;
        public static final int line1 = 2131296657;
        public static final int line3 = 2131296658;
        public static final int llContainer = 2131296668;
        public static final int llTitleBarCenter = 2131296683;
        public static final int llTitleBarContainer = 2131296684;
        public static final int llTitleBarContent = 2131296685;
        public static final int llTitleBarLeft = 2131296686;
        public static final int llTitleBarRight = 2131296687;
        public static final int ll_center = 2131296693;
        public static final int ll_left = 2131296699;
        public static final int ll_right = 2131296706;
        public static final int loading_text = 2131296713;
        public static final int material_background = 2131296720;
        public static final int media_actions = 2131296722;
        public static final int message = 2131296725;
        public static final int message_content_root = 2131296726;
        public static final int message_content_view = 2131296727;
        public static final int none = 2131296751;
        public static final int normal = 2131296752;
        public static final int notification_background = 2131296757;
        public static final int notification_main_column = 2131296758;
        public static final int notification_main_column_container = 2131296759;
        public static final int progress_bar_parent = 2131296785;
        public static final int progress_wheel = 2131296789;
        public static final int recyclerView = 2131296818;
        public static final int right = 2131296828;
        public static final int right_icon = 2131296830;
        public static final int right_layout = 2131296831;
        public static final int right_layout2 = 2131296832;
        public static final int right_side = 2131296834;
        public static final int right_text = 2131296835;
        public static final int rl_bottom = 2131296844;
        public static final int simpleDraweeView = 2131296893;
        public static final int socialize_image_view = 2131296902;
        public static final int socialize_text_view = 2131296903;
        public static final int start = 2131296911;
        public static final int status_bar_latest_event_content = 2131296916;
        public static final int stvRedPoint = 2131296924;
        public static final int swipeRefreshLayout = 2131296932;
        public static final int tag_transition_group = 2131296941;
        public static final int text = 2131296949;
        public static final int text2 = 2131296950;
        public static final int time = 2131296968;
        public static final int title = 2131296970;
        public static final int titleBar = 2131296971;
        public static final int top = 2131296982;
        public static final int tvConnected = 2131297007;
        public static final int tvDesc = 2131297019;
        public static final int tvIcon = 2131297036;
        public static final int tvInvitationCode = 2131297042;
        public static final int tvInviteCode = 2131297043;
        public static final int tvInviteParent = 2131297044;
        public static final int tvMark = 2131297055;
        public static final int tvMsg = 2131297057;
        public static final int tvPending = 2131297068;
        public static final int tvRecreateInvitation = 2131297078;
        public static final int tvSchoolName = 2131297087;
        public static final int tvStudent_name = 2131297100;
        public static final int tvTip = 2131297112;
        public static final int tv_created_at = 2131297141;
        public static final int tv_creator_display_name = 2131297142;
        public static final int tv_pass = 2131297170;
        public static final int tv_unpass = 2131297187;
        public static final int umeng_back = 2131297191;
        public static final int umeng_share_btn = 2131297192;
        public static final int umeng_socialize_follow = 2131297193;
        public static final int umeng_socialize_follow_check = 2131297194;
        public static final int umeng_socialize_shareboard_image = 2131297195;
        public static final int umeng_socialize_shareboard_pltform_name = 2131297196;
        public static final int umeng_socialize_titlebar = 2131297197;
        public static final int umeng_title = 2131297198;
        public static final int vTitleBarLine = 2131297211;
        public static final int vVerticalLine = 2131297213;
        public static final int v_line = 2131297214;
        public static final int viewPager = 2131297222;
        public static final int webView = 2131297229;
    }

    public static final class integer {
        private integer() {
        }

        public static final int cancel_button_image_alpha = 2131361796;
        public static final int status_bar_notification_info_maxnum = 2131361809;
    }

    public static final class layout {
        private layout() {
        }

        public static final int activity_classmanagement = 2131492921;
        public static final int activity_invitation_code = 2131492955;
        public static final int activity_stuent_msg = 2131492985;
        public static final int fragment_class_manage_connected = 2131493038;
        public static final int fragment_class_manage_pending = 2131493039;
        public static final int include_dotted_line_divider = 2131493069;
        public static final int item_classmanager_connected = 2131493085;
        public static final int item_classmanager_pending = 2131493086;
        public static final int item_msg_view = 2131493091;
        public static final int layout_amount_view = 2131493096;
        public static final int layout_base_title_bar = 2131493097;
        public static final int layout_color_title_bar = 2131493098;
        public static final int layout_flower_loading_dialog = 2131493102;
        public static final int layout_loadingmore = 2131493109;
        public static final int layout_material_dialog = 2131493111;
        public static final int layout_tip_dialog = 2131493115;
        public static final int notification_action = 2131493183;
        public static final int notification_action_tombstone = 2131493184;
        public static final int notification_media_action = 2131493185;
        public static final int notification_media_cancel_action = 2131493186;
        public static final int notification_template_big_media = 2131493187;
        public static final int notification_template_big_media_custom = 2131493188;
        public static final int notification_template_big_media_narrow = 2131493189;
        public static final int notification_template_big_media_narrow_custom = 2131493190;
        public static final int notification_template_custom_big = 2131493191;
        public static final int notification_template_icon_group = 2131493192;
        public static final int notification_template_lines_media = 2131493193;
        public static final int notification_template_media = 2131493194;
        public static final int notification_template_media_custom = 2131493195;
        public static final int notification_template_part_chronometer = 2131493196;
        public static final int notification_template_part_time = 2131493197;
        public static final int socialize_share_menu_item = 2131493225;
        public static final int umeng_socialize_oauth_dialog = 2131493227;
        public static final int umeng_socialize_shareboard_item = 2131493228;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static final int icon_back = 2131558490;
        public static final int icon_birthday = 2131558493;
        public static final int icon_checkbox_nor = 2131558502;
        public static final int icon_checkbox_sel = 2131558503;
        public static final int icon_class_code = 2131558504;
        public static final int icon_classmanager_selected = 2131558513;
        public static final int icon_classmanager_unselect = 2131558514;
        public static final int icon_cycle_back = 2131558528;
        public static final int icon_cycle_back_black = 2131558529;
        public static final int icon_cycle_close = 2131558530;
        public static final int icon_cycle_close_black = 2131558531;
        public static final int icon_invitation_parent = 2131558564;
        public static final int icon_menu_more = 2131558578;
        public static final int icon_name = 2131558602;
        public static final int icon_parent = 2131558608;
        public static final int icon_phone = 2131558619;
        public static final int icon_relationship = 2131558649;
        public static final int icon_selected = 2131558654;
        public static final int icon_sex = 2131558656;
        public static final int icon_titlebar_nav_down = 2131558673;
        public static final int icon_titlebar_nav_up = 2131558674;
        public static final int icon_unselect = 2131558677;
        public static final int img_school_logo = 2131558693;
        public static final int img_tab_or = 2131558696;
        public static final int ic_launcher = 2131558458;
    }

    public static final class string {
        private string() {
        }

        public static final int action_cb_select_all = 2131689522;
        public static final int action_menu_class_code = 2131689561;
        public static final int action_menu_invitation_parent = 2131689562;
        public static final int action_recreate_invitation_code = 2131689572;
        public static final int action_settings = 2131689582;
        public static final int action_text_check_pass = 2131689587;
        public static final int action_text_check_unpass = 2131689588;
        public static final int app_name = 2131689618;
        public static final int cube_views_load_more_click_to_load_more = 2131689739;
        public static final int cube_views_load_more_error = 2131689740;
        public static final int cube_views_load_more_loaded_empty = 2131689741;
        public static final int cube_views_load_more_loaded_no_more = 2131689742;
        public static final int cube_views_load_more_loading = 2131689743;
        public static final int default_flower_loading_msg = 2131689751;
        public static final int default_flower_loading_submit_msg = 2131689752;
        public static final int dialog_loading = 2131689767;
        public static final int empty_class_manage_no_connected = 2131689785;
        public static final int format_classmanager_connected_list_desc = 2131689834;
        public static final int format_invitation_class = 2131689843;
        public static final int format_invitation_main_title = 2131689844;
        public static final int format_invitation_subtitle = 2131689845;
        public static final int hello_world = 2131689873;
        public static final int itemmsg_birthday = 2131689939;
        public static final int itemmsg_name = 2131689940;
        public static final int itemmsg_parent = 2131689941;
        public static final int itemmsg_phone = 2131689942;
        public static final int itemmsg_relationship = 2131689943;
        public static final int itemmsg_sex = 2131689944;
        public static final int msg_net_busy_exception = 2131690070;
        public static final int msg_net_exception = 2131690071;
        public static final int msg_yet_no_approval_data = 2131690132;
        public static final int page_class_invitation_code = 2131690193;
        public static final int page_class_invitation_tips = 2131690194;
        public static final int page_copy_invitation_code = 2131690195;
        public static final int status_bar_notification_info_overflow = 2131690339;
        public static final int student_msg_boy_baby = 2131690343;
        public static final int student_msg_girl_baby = 2131690344;
        public static final int title_class_invitation_code = 2131690380;
        public static final int title_class_manager = 2131690381;
        public static final int title_student_msg = 2131690434;
        public static final int toast_get_invitation_code_error = 2131690455;
        public static final int toast_invitation_error = 2131690459;
        public static final int toast_invitation_pass = 2131690460;
        public static final int toast_invitation_unpass = 2131690461;
        public static final int umeng_example_home_btn_plus = 2131690478;
        public static final int umeng_socialize_cancel_btn_str = 2131690479;
        public static final int umeng_socialize_content_hint = 2131690480;
        public static final int umeng_socialize_female = 2131690481;
        public static final int umeng_socialize_mail = 2131690482;
        public static final int umeng_socialize_male = 2131690483;
        public static final int umeng_socialize_send_btn_str = 2131690484;
        public static final int umeng_socialize_share = 2131690485;
        public static final int umeng_socialize_sina = 2131690486;
        public static final int umeng_socialize_sms = 2131690487;
        public static final int umeng_socialize_text_add_custom_platform = 2131690488;
        public static final int umeng_socialize_text_alipay_key = 2131690489;
        public static final int umeng_socialize_text_dingding_key = 2131690490;
        public static final int umeng_socialize_text_douban_key = 2131690491;
        public static final int umeng_socialize_text_dropbox_key = 2131690492;
        public static final int umeng_socialize_text_evernote_key = 2131690493;
        public static final int umeng_socialize_text_facebook_key = 2131690494;
        public static final int umeng_socialize_text_facebookmessager_key = 2131690495;
        public static final int umeng_socialize_text_flickr_key = 2131690496;
        public static final int umeng_socialize_text_foursquare_key = 2131690497;
        public static final int umeng_socialize_text_googleplus_key = 2131690498;
        public static final int umeng_socialize_text_instagram_key = 2131690499;
        public static final int umeng_socialize_text_kakao_key = 2131690500;
        public static final int umeng_socialize_text_laiwangdynamic_key = 2131690501;
        public static final int umeng_socialize_text_line_key = 2131690502;
        public static final int umeng_socialize_text_linkedin_key = 2131690503;
        public static final int umeng_socialize_text_more_key = 2131690504;
        public static final int umeng_socialize_text_pinterest_key = 2131690505;
        public static final int umeng_socialize_text_pocket_key = 2131690506;
        public static final int umeng_socialize_text_qq_key = 2131690507;
        public static final int umeng_socialize_text_qq_zone_key = 2131690508;
        public static final int umeng_socialize_text_renren_key = 2131690509;
        public static final int umeng_socialize_text_sina_key = 2131690510;
        public static final int umeng_socialize_text_tencent_key = 2131690511;
        public static final int umeng_socialize_text_tumblr_key = 2131690512;
        public static final int umeng_socialize_text_twitter_key = 2131690513;
        public static final int umeng_socialize_text_vkontakte_key = 2131690514;
        public static final int umeng_socialize_text_waitting_share = 2131690515;
        public static final int umeng_socialize_text_weixin_circle_key = 2131690516;
        public static final int umeng_socialize_text_weixin_fav_key = 2131690517;
        public static final int umeng_socialize_text_weixin_key = 2131690518;
        public static final int umeng_socialize_text_wenxin_fav = 2131690519;
        public static final int umeng_socialize_text_whatsapp_key = 2131690520;
        public static final int umeng_socialize_text_ydnote_key = 2131690521;
        public static final int umeng_socialize_text_yixin_key = 2131690522;
        public static final int umeng_socialize_text_yixincircle_key = 2131690523;
    }

    public static final class style {
        private style() {
        }

        public static final int ACPLDialog = 2131755008;
        public static final int ActionButton = 2131755009;
        public static final int TextAppearance_Compat_Notification = 2131755305;
        public static final int TextAppearance_Compat_Notification_Info = 2131755306;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131755307;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131755308;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131755309;
        public static final int TextAppearance_Compat_Notification_Media = 2131755310;
        public static final int TextAppearance_Compat_Notification_Time = 2131755311;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131755312;
        public static final int TextAppearance_Compat_Notification_Title = 2131755313;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131755314;
        public static final int Theme_UMDefault = 2131755392;
        public static final int Theme_UMDialog = 2131755393;
        public static final int TipDialog = 2131755415;
        public static final int ToolBarMenuTextStyle = 2131755416;
        public static final int ToolBarTitleStyle = 2131755417;
        public static final int Widget_Compat_NotificationActionContainer = 2131755490;
        public static final int Widget_Compat_NotificationActionText = 2131755491;
        public static final int Widget_Support_CoordinatorLayout = 2131755539;
        public static final int toolBarStyle = 2131755555;
        public static final int umeng_socialize_action_bar_item_im = 2131755556;
        public static final int umeng_socialize_action_bar_item_tv = 2131755557;
        public static final int umeng_socialize_action_bar_itemlayout = 2131755558;
        public static final int umeng_socialize_divider = 2131755559;
        public static final int umeng_socialize_edit_padding = 2131755560;
        public static final int umeng_socialize_list_item = 2131755561;
        public static final int umeng_socialize_popup_dialog = 2131755562;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] AmountView;
        public static final int AmountView_maxValue = 0;
        public static final int AmountView_mixValue = 1;
        public static final int AmountView_value = 2;

        public static final int[] ArcHeaderView;
        public static final int ArcHeaderView_ahv_arc_height = 0;
        public static final int ArcHeaderView_ahv_control_point_offset = 1;
        public static final int ArcHeaderView_ahv_end_color = 2;
        public static final int ArcHeaderView_ahv_show_img = 3;
        public static final int ArcHeaderView_ahv_start_color = 4;
        public static final int ArcHeaderView_ahv_top_img = 5;
        public static final int ArcHeaderView_ahv_top_placeholder_img = 6;
        public static final int ArcHeaderView_ahv_top_rect_height = 7;

        public static final int[] ColorTextViewState;
        public static final int ColorTextViewState_state_1 = 0;
        public static final int ColorTextViewState_state_2 = 1;
        public static final int ColorTextViewState_state_4 = 2;

        public static final int[] ColorTrackTabLayout;
        public static final int ColorTrackTabLayout_cttl_text_selected_color = 0;
        public static final int ColorTrackTabLayout_cttl_text_size = 1;
        public static final int ColorTrackTabLayout_cttl_text_unselect_color = 2;

        public static final int[] ColorTrackView;
        public static final int ColorTrackView_ctv_direction = 0;
        public static final int ColorTrackView_ctv_progress = 1;
        public static final int ColorTrackView_ctv_red_point_color = 2;
        public static final int ColorTrackView_ctv_red_point_radius = 3;
        public static final int ColorTrackView_ctv_text = 4;
        public static final int ColorTrackView_ctv_text_selected_color = 5;
        public static final int ColorTrackView_ctv_text_size = 6;
        public static final int ColorTrackView_ctv_text_unselect_color = 7;

        public static final int[] CoordinatorLayout;
        public static final int CoordinatorLayout_keylines = 0;
        public static final int CoordinatorLayout_statusBarBackground = 1;
        public static final int[] CoordinatorLayout_Layout;
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;
        public static final int CoordinatorLayout_Layout_layout_anchor = 1;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 2;
        public static final int CoordinatorLayout_Layout_layout_behavior = 3;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;
        public static final int CoordinatorLayout_Layout_layout_keyline = 6;

        public static final int[] DashLineView;
        public static final int DashLineView_lineColor = 0;

        public static final int[] FlowerLoadingView;
        public static final int FlowerLoadingView_flv_loading_view_color = 0;
        public static final int FlowerLoadingView_flv_loading_view_size = 1;

        public static final int[] FontFamily;
        public static final int[] FontFamilyFont;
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
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;

        public static final int[] ItemMsgView;
        public static final int ItemMsgView_leftIcon = 0;
        public static final int ItemMsgView_leftMark = 1;
        public static final int ItemMsgView_rightMsg = 2;

        public static final int[] PageTabView;
        public static final int PageTabView_ptvBgColor = 0;
        public static final int PageTabView_ptvBorderColor = 1;
        public static final int PageTabView_ptvBorderWidth = 2;
        public static final int PageTabView_ptvCornerRadius = 3;
        public static final int PageTabView_ptvDefaultTextColor = 4;
        public static final int PageTabView_ptvDividerColor = 5;
        public static final int PageTabView_ptvDividerMargin = 6;
        public static final int PageTabView_ptvDividerWidth = 7;
        public static final int PageTabView_ptvSelectItemIndex = 8;
        public static final int PageTabView_ptvSelectedTextColor = 9;
        public static final int PageTabView_ptvTabChangedCallback = 10;
        public static final int PageTabView_ptvTabHeight = 11;
        public static final int PageTabView_ptvTabItems = 12;
        public static final int PageTabView_ptvTextSize = 13;

        public static final int[] ProgressWheel;
        public static final int ProgressWheel_matProg_barColor = 0;
        public static final int ProgressWheel_matProg_barSpinCycleTime = 1;
        public static final int ProgressWheel_matProg_barWidth = 2;
        public static final int ProgressWheel_matProg_circleRadius = 3;
        public static final int ProgressWheel_matProg_fillRadius = 4;
        public static final int ProgressWheel_matProg_linearProgress = 5;
        public static final int ProgressWheel_matProg_progressIndeterminate = 6;
        public static final int ProgressWheel_matProg_rimColor = 7;
        public static final int ProgressWheel_matProg_rimWidth = 8;
        public static final int ProgressWheel_matProg_spinSpeed = 9;

        public static final int[] QMUILinkTextView;
        public static final int QMUILinkTextView_qmui_linkBackgroundColor = 0;
        public static final int QMUILinkTextView_qmui_linkTextColor = 1;

        public static final int[] RatingBarView;
        public static final int RatingBarView_starCount = 0;
        public static final int RatingBarView_starEmpty = 1;
        public static final int RatingBarView_starFill = 2;
        public static final int RatingBarView_starImageSize = 3;
        public static final int RatingBarView_starPadingRight = 4;
        public static final int RatingBarView_starSelect = 5;

        public static final int[] RingProgressView;
        public static final int RingProgressView_rpvCurrentProgress = 0;
        public static final int RingProgressView_rpvMaxProgress = 1;
        public static final int RingProgressView_rpvRingBorderColor = 2;
        public static final int RingProgressView_rpvRingBorderWidth = 3;
        public static final int RingProgressView_rpvRingColor = 4;
        public static final int RingProgressView_rpvRingProgressColor = 5;
        public static final int RingProgressView_rpvRingWidth = 6;
        public static final int RingProgressView_rpvTextColor = 7;
        public static final int RingProgressView_rpvTextSize = 8;

        public static final int[] SweepGradientCircleView;
        public static final int SweepGradientCircleView_sgcvCenterTipText = 0;
        public static final int SweepGradientCircleView_sgcvCenterTipTextColor = 1;
        public static final int SweepGradientCircleView_sgcvCenterTipTextSize = 2;
        public static final int SweepGradientCircleView_sgcvSeepEndColor = 3;
        public static final int SweepGradientCircleView_sgcvShowStaticTime = 4;
        public static final int SweepGradientCircleView_sgcvSweepStartColor = 5;
        public static final int SweepGradientCircleView_sgcvTimeText = 6;
        public static final int SweepGradientCircleView_sgcvTimeTextColor = 7;
        public static final int SweepGradientCircleView_sgcvTimeTextSize = 8;
        public static final int SweepGradientCircleView_sgcvTitle = 9;
        public static final int SweepGradientCircleView_sgcvTitleTextColor = 10;
        public static final int SweepGradientCircleView_sgcvTitleTextSize = 11;

        public static final int[] TabLayoutView;
        public static final int TabLayoutView_tlvBgColor = 0;
        public static final int TabLayoutView_tlvBorderColor = 1;
        public static final int TabLayoutView_tlvBorderWidth = 2;
        public static final int TabLayoutView_tlvDefaultTextColor = 3;
        public static final int TabLayoutView_tlvDividerColor = 4;
        public static final int TabLayoutView_tlvDividerMargin = 5;
        public static final int TabLayoutView_tlvDividerWidth = 6;
        public static final int TabLayoutView_tlvIndicatorColor = 7;
        public static final int TabLayoutView_tlvIndicatorExtendWidth = 8;
        public static final int TabLayoutView_tlvIndicatorHeight = 9;
        public static final int TabLayoutView_tlvSelectItemIndex = 10;
        public static final int TabLayoutView_tlvSelectedTextColor = 11;
        public static final int TabLayoutView_tlvTabChangedCallback = 12;
        public static final int TabLayoutView_tlvTabHeight = 13;
        public static final int TabLayoutView_tlvTabItems = 14;
        public static final int TabLayoutView_tlvTextSize = 15;

        public static final int[] TitleBarStyleable;
        public static final int TitleBarStyleable_actionText = 0;
        public static final int TitleBarStyleable_barBackground = 1;
        public static final int TitleBarStyleable_barDividerColor = 2;
        public static final int TitleBarStyleable_barDividerHeight = 3;
        public static final int TitleBarStyleable_barHeight = 4;
        public static final int TitleBarStyleable_barItemPadding = 5;
        public static final int TitleBarStyleable_showBackBtn = 6;
        public static final int TitleBarStyleable_showCloseBtn = 7;
        public static final int TitleBarStyleable_showDivider = 8;
        public static final int TitleBarStyleable_titleIcon = 9;
        public static final int TitleBarStyleable_titleText = 10;
        public static final int TitleBarStyleable_translucentStatusBar = 11;

        static {
            ItemMsgView = new int[]{R.attr.leftIcon, R.attr.leftMark, R.attr.rightMsg};
            AmountView = new int[]{R.attr.maxValue, R.attr.mixValue, R.attr.value};
            ArcHeaderView = new int[]{R.attr.ahv_arc_height, R.attr.ahv_control_point_offset, R.attr.ahv_end_color, R.attr.ahv_show_img, R.attr.ahv_start_color, R.attr.ahv_top_img, R.attr.ahv_top_placeholder_img, R.attr.ahv_top_rect_height};
            ColorTextViewState = new int[]{R.attr.state_1, R.attr.state_2, R.attr.state_4};
            ColorTrackTabLayout = new int[]{R.attr.cttl_text_selected_color, R.attr.cttl_text_size, R.attr.cttl_text_unselect_color};
            ColorTrackView = new int[]{R.attr.ctv_direction, R.attr.ctv_progress, R.attr.ctv_red_point_color, R.attr.ctv_red_point_radius, R.attr.ctv_text, R.attr.ctv_text_selected_color, R.attr.ctv_text_size, R.attr.ctv_text_unselect_color};
            CoordinatorLayout = new int[]{R.attr.keylines, R.attr.statusBarBackground};
            CoordinatorLayout_Layout = new int[]{android.R.attr.layout_gravity, R.attr.layout_anchor, R.attr.layout_anchorGravity, R.attr.layout_behavior, R.attr.layout_dodgeInsetEdges, R.attr.layout_insetEdge, R.attr.layout_keyline};
            DashLineView = new int[]{R.attr.lineColor};
            FlowerLoadingView = new int[]{R.attr.flv_loading_view_color, R.attr.flv_loading_view_size};
            FontFamily = new int[]{R.attr.fontProviderAuthority, R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery};
            FontFamilyFont = new int[]{android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle, android.R.attr.ttcIndex, android.R.attr.fontVariationSettings, R.attr.font, R.attr.fontStyle, 2130968855, R.attr.fontWeight, 2130969326};
            PageTabView = new int[]{R.attr.ptvBgColor, R.attr.ptvBorderColor, R.attr.ptvBorderWidth, R.attr.ptvCornerRadius, R.attr.ptvDefaultTextColor, R.attr.ptvDividerColor, R.attr.ptvDividerMargin, R.attr.ptvDividerWidth, R.attr.ptvSelectItemIndex, R.attr.ptvSelectedTextColor, R.attr.ptvTabChangedCallback, R.attr.ptvTabHeight, R.attr.ptvTabItems, R.attr.ptvTextSize};
            ProgressWheel = new int[]{R.attr.matProg_barColor, R.attr.matProg_barSpinCycleTime, R.attr.matProg_barWidth, R.attr.matProg_circleRadius, R.attr.matProg_fillRadius, R.attr.matProg_linearProgress, R.attr.matProg_progressIndeterminate, R.attr.matProg_rimColor, R.attr.matProg_rimWidth, R.attr.matProg_spinSpeed};
            QMUILinkTextView = new int[]{R.attr.qmui_linkBackgroundColor, R.attr.qmui_linkTextColor};
            RatingBarView = new int[]{R.attr.starCount, R.attr.starEmpty, R.attr.starFill, R.attr.starImageSize, R.attr.starPadingRight, R.attr.starSelect};
            RingProgressView = new int[]{R.attr.rpvCurrentProgress, R.attr.rpvMaxProgress, R.attr.rpvRingBorderColor, R.attr.rpvRingBorderWidth, R.attr.rpvRingColor, R.attr.rpvRingProgressColor, R.attr.rpvRingWidth, R.attr.rpvTextColor, R.attr.rpvTextSize};
            SweepGradientCircleView = new int[]{R.attr.sgcvCenterTipText, R.attr.sgcvCenterTipTextColor, R.attr.sgcvCenterTipTextSize, R.attr.sgcvSeepEndColor, R.attr.sgcvShowStaticTime, R.attr.sgcvSweepStartColor, R.attr.sgcvTimeText, R.attr.sgcvTimeTextColor, R.attr.sgcvTimeTextSize, R.attr.sgcvTitle, R.attr.sgcvTitleTextColor, R.attr.sgcvTitleTextSize};
            TabLayoutView = new int[]{R.attr.tlvBgColor, R.attr.tlvBorderColor, R.attr.tlvBorderWidth, R.attr.tlvDefaultTextColor, R.attr.tlvDividerColor, R.attr.tlvDividerMargin, R.attr.tlvDividerWidth, R.attr.tlvIndicatorColor, R.attr.tlvIndicatorExtendWidth, R.attr.tlvIndicatorHeight, R.attr.tlvSelectItemIndex, R.attr.tlvSelectedTextColor, R.attr.tlvTabChangedCallback, R.attr.tlvTabHeight, R.attr.tlvTabItems, R.attr.tlvTextSize};
            TitleBarStyleable = new int[]{R.attr.actionText, R.attr.barBackground, R.attr.barDividerColor, R.attr.barDividerHeight, R.attr.barHeight, R.attr.barItemPadding, R.attr.showBackBtn, R.attr.showCloseBtn, R.attr.showDivider, R.attr.titleIcon, R.attr.titleText, R.attr.translucentStatusBar};
        }
    }
}
