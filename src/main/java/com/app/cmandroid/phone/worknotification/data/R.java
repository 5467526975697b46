package com.app.cmandroid.phone.worknotification.data;

public final class R {

    private R() {}

    public static final class attr {

        private attr() {}

        public static final int font = 2130968846;
        public static final int fontProviderAuthority = 2130968848;
        public static final int fontProviderCerts = 2130968849;
        public static final int fontProviderFetchStrategy = 2130968850;
        public static final int fontProviderFetchTimeout = 2130968851;
        public static final int fontProviderPackage = 2130968852;
        public static final int fontProviderQuery = 2130968853;
        public static final int fontStyle = 2130968854;
        public static final int fontWeight = 2130968856;
    }

    public static final class bool {

        private bool() {}

        public static final int abc_action_bar_embed_tabs = 2131034112;
    }

    public static final class color {

        private color() {}

        public static final int notification_action_color_filter = 2131099996;
        public static final int notification_icon_bg_color = 2131099997;
        public static final int notification_material_background_media_default_color = 2131099998;
        public static final int primary_text_default_material_dark = 2131100010;
        public static final int ripple_material_light = 2131100028;
        public static final int secondary_text_default_material_dark = 2131100032;
        public static final int secondary_text_default_material_light = 2131100033;
    }

    public static final class dimen {

        private dimen() {}

        public static final int compat_button_inset_horizontal_material = 2131165322;
        public static final int compat_button_inset_vertical_material = 2131165323;
        public static final int compat_button_padding_horizontal_material = 2131165324;
        public static final int compat_button_padding_vertical_material = 2131165325;
        public static final int compat_control_corner_material = 2131165326;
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
    }

    public static final class drawable {

        private drawable() {}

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
    }

    public static final class id {

        private id() {}

        public static final int action0 = 2131296263;
        public static final int action_container = 2131296271;
        public static final int action_divider = 2131296273;
        public static final int action_image = 2131296274;
        public static final int action_text = 2131296280;
        public static final int actions = 2131296281;
        public static final int async = 2131296298;
        public static final int blocking = 2131296305;
        public static final int cancel_action = 2131296331;
        public static final int chronometer = 2131296359;
        public static final int end_padder = 2131296427;
        public static final int forever = 2131296493;
        public static final int icon = 2131296565;
        public static final int icon_group = 2131296567;
        public static final int info = 2131296580;
        public static final int italic = 2131296583;
        public static final int line1 = 2131296657;
        public static final int line3 = 2131296658;
        public static final int media_actions = 2131296722;
        public static final int normal = 2131296752;
        public static final int notification_background = 2131296757;
        public static final int notification_main_column = 2131296758;
        public static final int notification_main_column_container = 2131296759;
        public static final int right_icon = 2131296830;
        public static final int right_side = 2131296834;
        public static final int status_bar_latest_event_content = 2131296916;
        public static final int tag_transition_group = 2131296941;
        public static final int text = 2131296949;
        public static final int text2 = 2131296950;
        public static final int time = 2131296968;
        public static final int title = 2131296970;
    }

    public static final class integer {

        private integer() {}

        public static final int cancel_button_image_alpha = 2131361796;
        public static final int status_bar_notification_info_maxnum = 2131361809;
    }

    public static final class layout {

        private layout() {}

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
    }

    public static final class string {

        private string() {}

        public static final int app_name = 2131689618;
        public static final int status_bar_notification_info_overflow = 2131690339;
    }

    public static final class style {

        private style() {}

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
        public static final int Widget_Compat_NotificationActionContainer = 2131755490;
        public static final int Widget_Compat_NotificationActionText = 2131755491;
    }

    public static final class styleable {

        private styleable() {}

        public static final int[] FontFamily = new int[] { 2130968848, 2130968849, 2130968850, 2130968851, 2130968852, 2130968853 };
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamilyFont = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130968846, 2130968854, 2130968855, 2130968856, 2130969326 };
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
    }
}
