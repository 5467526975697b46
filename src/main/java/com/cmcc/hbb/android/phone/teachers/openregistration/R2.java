/*
 * Holds Android resource ids for the openregistration package as static final int constants,
 * grouped by resource kind into eight nested classes: attr, bool, color, dimen, drawable, id,
 * integer and string. There are no methods and no mutable state, so callers simply read a value
 * such as R2.id.titleBar. Each value is an int literal, so it is a compile-time constant and can
 * appear wherever Java requires one, such as an annotation argument or a switch case label. Within
 * each nested class the names are in character-code order and the low 16 bits count up by one from
 * 0x0001.
 */
package com.cmcc.hbb.android.phone.teachers.openregistration;

import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * Serves only as a namespace: it declares no members of its own apart from the eight static nested
 * classes, so no instance is ever needed, and R2.color.white reads as 0x7f060044 directly. Every
 * value has 0x7f as its top byte, which keeps the sign bit clear, so each constant is a positive
 * int. Because the values are compile-time constants, Java copies them into the classes that read
 * them, so changing a number here has no effect on those classes until they are recompiled.
 */
public final class R2 {
    public static final class attr {
        /**
         * Numbering starts at 1, not 0. actionText sorts first among the attr names because 'c'
         * comes before the 'h' of the ahv_ names, so its id is the prefix 0x7f04 followed by entry
         * 0x0001.
         */
        @AttrRes
        public static final int actionText = 0x7f040001;
        @AttrRes
        public static final int ahv_arc_height = 0x7f040002;
        @AttrRes
        public static final int ahv_control_point_offset = 0x7f040003;
        @AttrRes
        public static final int ahv_end_color = 0x7f040004;
        @AttrRes
        public static final int ahv_show_img = 0x7f040005;
        @AttrRes
        public static final int ahv_start_color = 0x7f040006;
        @AttrRes
        public static final int ahv_top_img = 0x7f040007;
        @AttrRes
        public static final int ahv_top_placeholder_img = 0x7f040008;
        @AttrRes
        public static final int ahv_top_rect_height = 0x7f040009;
        /**
         * barBackground is entry 0x000a, that is 10, because exactly nine names sort ahead of it:
         * actionText and the eight ahv_ names, which hold 0x0002 through 0x0009.
         */
        @AttrRes
        public static final int barBackground = 0x7f04000a;
        @AttrRes
        public static final int barDividerColor = 0x7f04000b;
        @AttrRes
        public static final int barDividerHeight = 0x7f04000c;
        @AttrRes
        public static final int barHeight = 0x7f04000d;
        @AttrRes
        public static final int barItemPadding = 0x7f04000e;
        @AttrRes
        public static final int baseTitleBarStyle = 0x7f04000f;
        @AttrRes
        public static final int coordinatorLayoutStyle = 0x7f040010;
        @AttrRes
        public static final int cttl_text_selected_color = 0x7f040011;
        @AttrRes
        public static final int cttl_text_size = 0x7f040012;
        @AttrRes
        public static final int cttl_text_unselect_color = 0x7f040013;
        @AttrRes
        public static final int ctv_direction = 0x7f040014;
        @AttrRes
        public static final int ctv_progress = 0x7f040015;
        @AttrRes
        public static final int ctv_red_point_color = 0x7f040016;
        @AttrRes
        public static final int ctv_red_point_radius = 0x7f040017;
        @AttrRes
        public static final int ctv_text = 0x7f040018;
        @AttrRes
        public static final int ctv_text_selected_color = 0x7f040019;
        @AttrRes
        public static final int ctv_text_size = 0x7f04001a;
        @AttrRes
        public static final int ctv_text_unselect_color = 0x7f04001b;
        @AttrRes
        public static final int flv_loading_view_color = 0x7f04001c;
        @AttrRes
        public static final int flv_loading_view_size = 0x7f04001d;
        /**
         * font is entry 0x001e, that is 30, so 29 attribute names sort before it. An entry's value
         * depends only on how many names in its own class precede it.
         */
        @AttrRes
        public static final int font = 0x7f04001e;
        /**
         * fontProviderAuthority is 0x001f, one past font. A name that is a strict prefix of
         * another, as font is here, always sorts first.
         */
        @AttrRes
        public static final int fontProviderAuthority = 0x7f04001f;
        @AttrRes
        public static final int fontProviderCerts = 0x7f040020;
        @AttrRes
        public static final int fontProviderFetchStrategy = 0x7f040021;
        @AttrRes
        public static final int fontProviderFetchTimeout = 0x7f040022;
        @AttrRes
        public static final int fontProviderPackage = 0x7f040023;
        @AttrRes
        public static final int fontProviderQuery = 0x7f040024;
        /**
         * fontStyle is 0x0025 (37) and follows fontProviderQuery at 0x0024 (36). The two names
         * first differ at 'P' (0x50) and 'S' (0x53), so the whole fontProvider group comes first.
         */
        @AttrRes
        public static final int fontStyle = 0x7f040025;
        @AttrRes
        public static final int fontWeight = 0x7f040026;
        @AttrRes
        public static final int keylines = 0x7f040027;
        @AttrRes
        public static final int layout_anchor = 0x7f040028;
        @AttrRes
        public static final int layout_anchorGravity = 0x7f040029;
        @AttrRes
        public static final int layout_behavior = 0x7f04002a;
        @AttrRes
        public static final int layout_dodgeInsetEdges = 0x7f04002b;
        @AttrRes
        public static final int layout_insetEdge = 0x7f04002c;
        @AttrRes
        public static final int layout_keyline = 0x7f04002d;
        @AttrRes
        public static final int leftIcon = 0x7f04002e;
        @AttrRes
        public static final int leftMark = 0x7f04002f;
        @AttrRes
        public static final int lineColor = 0x7f040030;
        @AttrRes
        public static final int matProg_barColor = 0x7f040031;
        @AttrRes
        public static final int matProg_barSpinCycleTime = 0x7f040032;
        @AttrRes
        public static final int matProg_barWidth = 0x7f040033;
        @AttrRes
        public static final int matProg_circleRadius = 0x7f040034;
        @AttrRes
        public static final int matProg_fillRadius = 0x7f040035;
        @AttrRes
        public static final int matProg_linearProgress = 0x7f040036;
        @AttrRes
        public static final int matProg_progressIndeterminate = 0x7f040037;
        @AttrRes
        public static final int matProg_rimColor = 0x7f040038;
        @AttrRes
        public static final int matProg_rimWidth = 0x7f040039;
        @AttrRes
        public static final int matProg_spinSpeed = 0x7f04003a;
        /**
         * maxValue is 0x003b (59) and comes after the ten matProg_ names at 0x0031–0x003a.
         * "matProg" and "maxValue" first differ at their third character, where 't' (0x74) is
         * lower than 'x' (0x78).
         */
        @AttrRes
        public static final int maxValue = 0x7f04003b;
        /**
         * mixValue takes the next entry, 0x003c (60), because "ma" sorts before "mi". The name is
         * used here exactly as it is declared.
         */
        @AttrRes
        public static final int mixValue = 0x7f04003c;
        @AttrRes
        public static final int ptvBgColor = 0x7f04003d;
        @AttrRes
        public static final int ptvBorderColor = 0x7f04003e;
        @AttrRes
        public static final int ptvBorderWidth = 0x7f04003f;
        @AttrRes
        public static final int ptvCornerRadius = 0x7f040040;
        @AttrRes
        public static final int ptvDefaultTextColor = 0x7f040041;
        @AttrRes
        public static final int ptvDividerColor = 0x7f040042;
        @AttrRes
        public static final int ptvDividerMargin = 0x7f040043;
        @AttrRes
        public static final int ptvDividerWidth = 0x7f040044;
        @AttrRes
        public static final int ptvSelectItemIndex = 0x7f040045;
        @AttrRes
        public static final int ptvSelectedTextColor = 0x7f040046;
        @AttrRes
        public static final int ptvTabChangedCallback = 0x7f040047;
        @AttrRes
        public static final int ptvTabHeight = 0x7f040048;
        @AttrRes
        public static final int ptvTabItems = 0x7f040049;
        @AttrRes
        public static final int ptvTextSize = 0x7f04004a;
        @AttrRes
        public static final int qmui_linkBackgroundColor = 0x7f04004b;
        @AttrRes
        public static final int qmui_linkTextColor = 0x7f04004c;
        @AttrRes
        public static final int rightMsg = 0x7f04004d;
        @AttrRes
        public static final int rpvCurrentProgress = 0x7f04004e;
        @AttrRes
        public static final int rpvMaxProgress = 0x7f04004f;
        @AttrRes
        public static final int rpvRingBorderColor = 0x7f040050;
        @AttrRes
        public static final int rpvRingBorderWidth = 0x7f040051;
        @AttrRes
        public static final int rpvRingColor = 0x7f040052;
        @AttrRes
        public static final int rpvRingProgressColor = 0x7f040053;
        @AttrRes
        public static final int rpvRingWidth = 0x7f040054;
        @AttrRes
        public static final int rpvTextColor = 0x7f040055;
        @AttrRes
        public static final int rpvTextSize = 0x7f040056;
        @AttrRes
        public static final int sgcvCenterTipText = 0x7f040057;
        @AttrRes
        public static final int sgcvCenterTipTextColor = 0x7f040058;
        @AttrRes
        public static final int sgcvCenterTipTextSize = 0x7f040059;
        /**
         * The three sgcvS names sort by their letter after the 'S', which is 'e', 'h' and 'w'.
         * That gives sgcvSeepEndColor 0x005a, sgcvShowStaticTime 0x005b and sgcvSweepStartColor
         * 0x005c.
         */
        @AttrRes
        public static final int sgcvSeepEndColor = 0x7f04005a;
        @AttrRes
        public static final int sgcvShowStaticTime = 0x7f04005b;
        @AttrRes
        public static final int sgcvSweepStartColor = 0x7f04005c;
        @AttrRes
        public static final int sgcvTimeText = 0x7f04005d;
        @AttrRes
        public static final int sgcvTimeTextColor = 0x7f04005e;
        @AttrRes
        public static final int sgcvTimeTextSize = 0x7f04005f;
        @AttrRes
        public static final int sgcvTitle = 0x7f040060;
        @AttrRes
        public static final int sgcvTitleTextColor = 0x7f040061;
        @AttrRes
        public static final int sgcvTitleTextSize = 0x7f040062;
        /**
         * showBackBtn is 0x0063 (99) and comes after all twelve sgcv names, which run from 0x0057
         * to 0x0062, because 'g' sorts before 'h' at the second character.
         */
        @AttrRes
        public static final int showBackBtn = 0x7f040063;
        @AttrRes
        public static final int showCloseBtn = 0x7f040064;
        @AttrRes
        public static final int showDivider = 0x7f040065;
        @AttrRes
        public static final int starCount = 0x7f040066;
        @AttrRes
        public static final int starEmpty = 0x7f040067;
        @AttrRes
        public static final int starFill = 0x7f040068;
        @AttrRes
        public static final int starImageSize = 0x7f040069;
        @AttrRes
        public static final int starPadingRight = 0x7f04006a;
        @AttrRes
        public static final int starSelect = 0x7f04006b;
        /**
         * state_1, state_2 and state_4 take the consecutive entries 0x006c, 0x006d and 0x006e. The
         * value reflects position in the sorted list and not the digit in the name, so state_4 is
         * 108 + 2 = 110.
         */
        @AttrRes
        public static final int state_1 = 0x7f04006c;
        @AttrRes
        public static final int state_2 = 0x7f04006d;
        @AttrRes
        public static final int state_4 = 0x7f04006e;
        /**
         * statusBarBackground is 0x006f (111). It follows every state_ name because "state" and
         * "statu" first differ at 'e' versus 'u'.
         */
        @AttrRes
        public static final int statusBarBackground = 0x7f04006f;
        @AttrRes
        public static final int titleIcon = 0x7f040070;
        @AttrRes
        public static final int titleText = 0x7f040071;
        @AttrRes
        public static final int tlvBgColor = 0x7f040072;
        @AttrRes
        public static final int tlvBorderColor = 0x7f040073;
        @AttrRes
        public static final int tlvBorderWidth = 0x7f040074;
        @AttrRes
        public static final int tlvDefaultTextColor = 0x7f040075;
        @AttrRes
        public static final int tlvDividerColor = 0x7f040076;
        @AttrRes
        public static final int tlvDividerMargin = 0x7f040077;
        @AttrRes
        public static final int tlvDividerWidth = 0x7f040078;
        @AttrRes
        public static final int tlvIndicatorColor = 0x7f040079;
        @AttrRes
        public static final int tlvIndicatorExtendWidth = 0x7f04007a;
        @AttrRes
        public static final int tlvIndicatorHeight = 0x7f04007b;
        @AttrRes
        public static final int tlvSelectItemIndex = 0x7f04007c;
        @AttrRes
        public static final int tlvSelectedTextColor = 0x7f04007d;
        @AttrRes
        public static final int tlvTabChangedCallback = 0x7f04007e;
        @AttrRes
        public static final int tlvTabHeight = 0x7f04007f;
        @AttrRes
        public static final int tlvTabItems = 0x7f040080;
        @AttrRes
        public static final int tlvTextSize = 0x7f040081;
        @AttrRes
        public static final int translucentStatusBar = 0x7f040082;
        /**
         * value is the last attribute name in sort order, so its entry 0x0083 (131) equals the
         * number of constants in this class.
         */
        @AttrRes
        public static final int value = 0x7f040083;
    }

    /**
     * Holds a single boolean-resource id, 0x7f050001, under its own prefix 0x7f05. Even a class
     * with one member gets its own middle byte, so its value cannot clash with any id in another
     * nested class.
     */
    public static final class bool {
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 0x7f050001;
    }

    public static final class color {
        @ColorRes
        public static final int black = 0x7f060001;
        @ColorRes
        public static final int black_de = 0x7f060002;
        @ColorRes
        public static final int card_background = 0x7f060003;
        @ColorRes
        public static final int card_shadow = 0x7f060004;
        @ColorRes
        public static final int config_color_10_pure_black = 0x7f060005;
        @ColorRes
        public static final int config_color_10_white = 0x7f060006;
        @ColorRes
        public static final int config_color_15_pure_black = 0x7f060007;
        @ColorRes
        public static final int config_color_15_white = 0x7f060008;
        @ColorRes
        public static final int config_color_25_pure_black = 0x7f060009;
        @ColorRes
        public static final int config_color_25_white = 0x7f06000a;
        @ColorRes
        public static final int config_color_50_pure_black = 0x7f06000b;
        @ColorRes
        public static final int config_color_50_white = 0x7f06000c;
        @ColorRes
        public static final int config_color_60_pure_black = 0x7f06000d;
        @ColorRes
        public static final int config_color_75_pure_black = 0x7f06000e;
        @ColorRes
        public static final int config_color_75_white = 0x7f06000f;
        /**
         * config_color_pure_black is 0x0010 (16) and follows config_color_75_white at 0x000f. The
         * numbered names all sort first because digits (0x30–0x39) are lower than 'p' (0x70).
         */
        @ColorRes
        public static final int config_color_pure_black = 0x7f060010;
        @ColorRes
        public static final int config_color_transparent = 0x7f060011;
        @ColorRes
        public static final int config_color_white = 0x7f060012;
        @ColorRes
        public static final int dark_text_color = 0x7f060013;
        @ColorRes
        public static final int divider_color = 0x7f060014;
        @ColorRes
        public static final int gray_d = 0x7f060015;
        @ColorRes
        public static final int hbb_secondary_green_color = 0x7f060016;
        @ColorRes
        public static final int hbb_secondary_orange_color = 0x7f060017;
        @ColorRes
        public static final int hbb_secondary_orange_text_color = 0x7f060018;
        @ColorRes
        public static final int hbb_secondary_red_color = 0x7f060019;
        @ColorRes
        public static final int loadmore_bgcolor = 0x7f06001a;
        @ColorRes
        public static final int loadmore_fgcolor = 0x7f06001b;
        @ColorRes
        public static final int loadmore_vertical_line_color = 0x7f06001c;
        @ColorRes
        public static final int notification_action_color_filter = 0x7f06001d;
        @ColorRes
        public static final int notification_icon_bg_color = 0x7f06001e;
        @ColorRes
        public static final int notification_material_background_media_default_color = 0x7f06001f;
        @ColorRes
        public static final int primary_text_default_material_dark = 0x7f060020;
        @ColorRes
        public static final int progress_color = 0x7f060021;
        @ColorRes
        public static final int qmui_config_color_50_blue = 0x7f060022;
        @ColorRes
        public static final int qmui_config_color_blue = 0x7f060023;
        @ColorRes
        public static final int qmui_s_link_color = 0x7f060024;
        @ColorRes
        public static final int refresh_layout_bg = 0x7f060025;
        @ColorRes
        public static final int ripple_material_light = 0x7f060026;
        @ColorRes
        public static final int secondary_text_default_material_dark = 0x7f060027;
        @ColorRes
        public static final int secondary_text_default_material_light = 0x7f060028;
        @ColorRes
        public static final int sel_classmanage_tab_text_color = 0x7f060029;
        @ColorRes
        public static final int title_bar_text_color = 0x7f06002a;
        @ColorRes
        public static final int transparent = 0x7f06002b;
        @ColorRes
        public static final int umeng_socialize_color_group = 0x7f06002c;
        @ColorRes
        public static final int umeng_socialize_comments_bg = 0x7f06002d;
        @ColorRes
        public static final int umeng_socialize_divider = 0x7f06002e;
        @ColorRes
        public static final int umeng_socialize_edit_bg = 0x7f06002f;
        @ColorRes
        public static final int umeng_socialize_grid_divider_line = 0x7f060030;
        @ColorRes
        public static final int umeng_socialize_list_item_bgcolor = 0x7f060031;
        @ColorRes
        public static final int umeng_socialize_list_item_textcolor = 0x7f060032;
        @ColorRes
        public static final int umeng_socialize_shareactivity = 0x7f060033;
        @ColorRes
        public static final int umeng_socialize_shareactivitydefault = 0x7f060034;
        @ColorRes
        public static final int umeng_socialize_text_friends_list = 0x7f060035;
        @ColorRes
        public static final int umeng_socialize_text_share_content = 0x7f060036;
        @ColorRes
        public static final int umeng_socialize_text_time = 0x7f060037;
        @ColorRes
        public static final int umeng_socialize_text_title = 0x7f060038;
        @ColorRes
        public static final int umeng_socialize_text_ucenter = 0x7f060039;
        @ColorRes
        public static final int umeng_socialize_ucenter_bg = 0x7f06003a;
        @ColorRes
        public static final int umeng_socialize_web_bg = 0x7f06003b;
        /**
         * wheelpicker_BackgroundColor is 0x003c (60) and sorts before wheelpicker_canceltextcolor
         * at 0x003d, because uppercase 'B' (0x42) is lower than lowercase 'c' (0x63).
         */
        @ColorRes
        public static final int wheelpicker_BackgroundColor = 0x7f06003c;
        @ColorRes
        public static final int wheelpicker_canceltextcolor = 0x7f06003d;
        @ColorRes
        public static final int wheelpicker_dividercolor = 0x7f06003e;
        @ColorRes
        public static final int wheelpicker_pressedtextcolor = 0x7f06003f;
        @ColorRes
        public static final int wheelpicker_submittextcolor = 0x7f060040;
        @ColorRes
        public static final int wheelpicker_textcolorfocus = 0x7f060041;
        @ColorRes
        public static final int wheelpicker_textcolornormal = 0x7f060042;
        @ColorRes
        public static final int wheelpicker_topbackgroundcolor = 0x7f060043;
        /**
         * white is 0x0044 (68) and comes after every wheelpicker name, which ends at 0x0043,
         * because "whe" sorts before "whi".
         */
        @ColorRes
        public static final int white = 0x7f060044;
        /**
         * yellow_ff8 is the last color name, so its entry 0x0045 (69) equals the number of color
         * constants.
         */
        @ColorRes
        public static final int yellow_ff8 = 0x7f060045;
    }

    public static final class dimen {
        @DimenRes
        public static final int action_button_height = 0x7f080001;
        @DimenRes
        public static final int action_button_min_width = 0x7f080002;
        @DimenRes
        public static final int action_button_padding_horizontal = 0x7f080003;
        @DimenRes
        public static final int action_button_text_size = 0x7f080004;
        @DimenRes
        public static final int activity_horizontal_margin = 0x7f080005;
        @DimenRes
        public static final int activity_vertical_margin = 0x7f080006;
        @DimenRes
        public static final int alphabet_size = 0x7f080007;
        @DimenRes
        public static final int compat_button_inset_horizontal_material = 0x7f080008;
        @DimenRes
        public static final int compat_button_inset_vertical_material = 0x7f080009;
        @DimenRes
        public static final int compat_button_padding_horizontal_material = 0x7f08000a;
        @DimenRes
        public static final int compat_button_padding_vertical_material = 0x7f08000b;
        @DimenRes
        public static final int compat_control_corner_material = 0x7f08000c;
        @DimenRes
        public static final int divider_height = 0x7f08000d;
        @DimenRes
        public static final int dp_0_3 = 0x7f08000e;
        @DimenRes
        public static final int dp_0_5 = 0x7f08000f;
        @DimenRes
        public static final int dp_1 = 0x7f080010;
        @DimenRes
        public static final int dp_10 = 0x7f080011;
        @DimenRes
        public static final int dp_100 = 0x7f080012;
        @DimenRes
        public static final int dp_12 = 0x7f080013;
        @DimenRes
        public static final int dp_120 = 0x7f080014;
        @DimenRes
        public static final int dp_16 = 0x7f080015;
        @DimenRes
        public static final int dp_18 = 0x7f080016;
        @DimenRes
        public static final int dp_1_5 = 0x7f080017;
        @DimenRes
        public static final int dp_2 = 0x7f080018;
        @DimenRes
        public static final int dp_24 = 0x7f080019;
        @DimenRes
        public static final int dp_32 = 0x7f08001a;
        @DimenRes
        public static final int dp_36 = 0x7f08001b;
        @DimenRes
        public static final int dp_4 = 0x7f08001c;
        @DimenRes
        public static final int dp_40 = 0x7f08001d;
        @DimenRes
        public static final int dp_48 = 0x7f08001e;
        @DimenRes
        public static final int dp_5 = 0x7f08001f;
        @DimenRes
        public static final int dp_52 = 0x7f080020;
        @DimenRes
        public static final int dp_56 = 0x7f080021;
        @DimenRes
        public static final int dp_6 = 0x7f080022;
        @DimenRes
        public static final int dp_64 = 0x7f080023;
        @DimenRes
        public static final int dp_7 = 0x7f080024;
        @DimenRes
        public static final int dp_72 = 0x7f080025;
        @DimenRes
        public static final int dp_8 = 0x7f080026;
        @DimenRes
        public static final int dp_96 = 0x7f080027;
        @DimenRes
        public static final int large_text_size = 0x7f080028;
        @DimenRes
        public static final int middle_text_size = 0x7f080029;
        @DimenRes
        public static final int notification_action_icon_size = 0x7f08002a;
        @DimenRes
        public static final int notification_action_text_size = 0x7f08002b;
        @DimenRes
        public static final int notification_big_circle_margin = 0x7f08002c;
        @DimenRes
        public static final int notification_content_margin_start = 0x7f08002d;
        @DimenRes
        public static final int notification_large_icon_height = 0x7f08002e;
        @DimenRes
        public static final int notification_large_icon_width = 0x7f08002f;
        @DimenRes
        public static final int notification_main_column_padding_top = 0x7f080030;
        @DimenRes
        public static final int notification_media_narrow_margin = 0x7f080031;
        @DimenRes
        public static final int notification_right_icon_size = 0x7f080032;
        @DimenRes
        public static final int notification_right_side_padding_top = 0x7f080033;
        @DimenRes
        public static final int notification_small_icon_background_padding = 0x7f080034;
        @DimenRes
        public static final int notification_small_icon_size_as_large = 0x7f080035;
        @DimenRes
        public static final int notification_subtext_size = 0x7f080036;
        @DimenRes
        public static final int notification_top_pad = 0x7f080037;
        @DimenRes
        public static final int notification_top_pad_large_text = 0x7f080038;
        @DimenRes
        public static final int toolbar_height = 0x7f080039;
        @DimenRes
        public static final int toolbar_item_padding = 0x7f08003a;
        @DimenRes
        public static final int toolbar_title_text_size = 0x7f08003b;
        @DimenRes
        public static final int umeng_socialize_pad_window_height = 0x7f08003c;
        @DimenRes
        public static final int umeng_socialize_pad_window_width = 0x7f08003d;
    }

    public static final class drawable {
        @DrawableRes
        public static final int bg_button_normal = 0x7f090001;
        @DrawableRes
        public static final int bg_button_pressed = 0x7f090002;
        @DrawableRes
        public static final int bg_textgrade_selector = 0x7f090003;
        /**
         * bg_textgradeview_selector is 0x0004 and follows bg_textgrade_selector at 0x0003, because
         * at the first differing character the underscore (0x5F) is lower than 'v' (0x76).
         */
        @DrawableRes
        public static final int bg_textgradeview_selector = 0x7f090004;
        /**
         * button is 0x0005 and comes after all four bg_ names, because 'g' sorts before 'u' at the
         * second character.
         */
        @DrawableRes
        public static final int button = 0x7f090005;
        @DrawableRes
        public static final int icon_tip_dialog_fail = 0x7f090006;
        @DrawableRes
        public static final int icon_tip_dialog_info = 0x7f090007;
        @DrawableRes
        public static final int icon_tip_dialog_success = 0x7f090008;
        @DrawableRes
        public static final int icon_titlebar_add = 0x7f090009;
        @DrawableRes
        public static final int icon_titlebar_arrow_down = 0x7f09000a;
        @DrawableRes
        public static final int icon_titlebar_back = 0x7f09000b;
        @DrawableRes
        public static final int icon_titlebar_calendar = 0x7f09000c;
        @DrawableRes
        public static final int icon_titlebar_close = 0x7f09000d;
        @DrawableRes
        public static final int icon_titlebar_delete = 0x7f09000e;
        @DrawableRes
        public static final int icon_titlebar_edit = 0x7f09000f;
        @DrawableRes
        public static final int icon_titlebar_help = 0x7f090010;
        @DrawableRes
        public static final int icon_titlebar_more = 0x7f090011;
        @DrawableRes
        public static final int icon_titlebar_scan_qr_code = 0x7f090012;
        @DrawableRes
        public static final int icon_titlebar_setting = 0x7f090013;
        @DrawableRes
        public static final int icon_titlebar_share = 0x7f090014;
        @DrawableRes
        public static final int img_titlebar_bg = 0x7f090015;
        @DrawableRes
        public static final int layer_indicator_2dp_white_bg = 0x7f090016;
        @DrawableRes
        public static final int material_card = 0x7f090017;
        @DrawableRes
        public static final int material_dialog_window = 0x7f090018;
        @DrawableRes
        public static final int notification_action_background = 0x7f090019;
        @DrawableRes
        public static final int notification_bg = 0x7f09001a;
        @DrawableRes
        public static final int notification_bg_low = 0x7f09001b;
        @DrawableRes
        public static final int notification_bg_low_normal = 0x7f09001c;
        @DrawableRes
        public static final int notification_bg_low_pressed = 0x7f09001d;
        @DrawableRes
        public static final int notification_bg_normal = 0x7f09001e;
        @DrawableRes
        public static final int notification_bg_normal_pressed = 0x7f09001f;
        @DrawableRes
        public static final int notification_icon_background = 0x7f090020;
        @DrawableRes
        public static final int notification_template_icon_bg = 0x7f090021;
        @DrawableRes
        public static final int notification_template_icon_low_bg = 0x7f090022;
        @DrawableRes
        public static final int notification_tile_bg = 0x7f090023;
        /**
         * notify_panel_notification_icon_bg is 0x0024 (36) and follows notification_tile_bg at
         * 0x0023. "notifi" and "notify" first differ at 'i' versus 'y', so every notification_
         * name sorts ahead of it.
         */
        @DrawableRes
        public static final int notify_panel_notification_icon_bg = 0x7f090024;
        @DrawableRes
        public static final int rating_bar_view_bgstart = 0x7f090025;
        @DrawableRes
        public static final int rating_bar_view_selectstart = 0x7f090026;
        @DrawableRes
        public static final int sel_check_pass_bg = 0x7f090027;
        @DrawableRes
        public static final int sel_check_pass_fg = 0x7f090028;
        @DrawableRes
        public static final int sel_check_reject_fg = 0x7f090029;
        @DrawableRes
        public static final int sel_check_unpass_bg = 0x7f09002a;
        @DrawableRes
        public static final int sel_classmanage_tab_bg = 0x7f09002b;
        /**
         * sel_classmanager_select_all is 0x002c (44) and follows sel_classmanage_tab_bg at 0x002b,
         * because the underscore (0x5F) is lower than 'r' (0x72).
         */
        @DrawableRes
        public static final int sel_classmanager_select_all = 0x7f09002c;
        @DrawableRes
        public static final int sel_round_3dp_red_bg = 0x7f09002d;
        @DrawableRes
        public static final int sel_round_5dp_red_border_bg = 0x7f09002e;
        @DrawableRes
        public static final int shape_common_round_btn_120dp_green_bg = 0x7f09002f;
        @DrawableRes
        public static final int shape_common_round_btn_120dp_red_bg = 0x7f090030;
        @DrawableRes
        public static final int shape_cycle_gray_120dp_bg = 0x7f090031;
        @DrawableRes
        public static final int shape_dashed_line = 0x7f090032;
        @DrawableRes
        public static final int shape_round_flower_loading_dialog_black_bg = 0x7f090033;
        @DrawableRes
        public static final int shape_round_gray_05dp_border_white_4dp_bg = 0x7f090034;
        @DrawableRes
        public static final int shape_round_msg_bg = 0x7f090035;
        @DrawableRes
        public static final int tip_dialog_bg = 0x7f090036;
        @DrawableRes
        public static final int tv_addamount_selector = 0x7f090037;
        @DrawableRes
        public static final int tv_subamount_selector = 0x7f090038;
        @DrawableRes
        public static final int umeng_socialize_back_icon = 0x7f090039;
        @DrawableRes
        public static final int umeng_socialize_btn_bg = 0x7f09003a;
        @DrawableRes
        public static final int umeng_socialize_copy = 0x7f09003b;
        @DrawableRes
        public static final int umeng_socialize_copyurl = 0x7f09003c;
        @DrawableRes
        public static final int umeng_socialize_delete = 0x7f09003d;
        @DrawableRes
        public static final int umeng_socialize_edit_bg = 0x7f09003e;
        @DrawableRes
        public static final int umeng_socialize_fav = 0x7f09003f;
        @DrawableRes
        public static final int umeng_socialize_menu_default = 0x7f090040;
        @DrawableRes
        public static final int umeng_socialize_more = 0x7f090041;
        @DrawableRes
        public static final int umeng_socialize_share_music = 0x7f090042;
        @DrawableRes
        public static final int umeng_socialize_share_pic = 0x7f090043;
        @DrawableRes
        public static final int umeng_socialize_share_video = 0x7f090044;
        @DrawableRes
        public static final int umeng_socialize_share_web = 0x7f090045;
        @DrawableRes
        public static final int umeng_socialize_shareboard_item_background = 0x7f090046;
        @DrawableRes
        public static final int umeng_socialize_sms = 0x7f090047;
        @DrawableRes
        public static final int umeng_socialize_title_back_bt = 0x7f090048;
        @DrawableRes
        public static final int umeng_socialize_title_back_bt_normal = 0x7f090049;
        @DrawableRes
        public static final int umeng_socialize_title_back_bt_selected = 0x7f09004a;
        @DrawableRes
        public static final int umeng_socialize_title_right_bt = 0x7f09004b;
        @DrawableRes
        public static final int umeng_socialize_title_right_bt_normal = 0x7f09004c;
        @DrawableRes
        public static final int umeng_socialize_title_right_bt_selected = 0x7f09004d;
        @DrawableRes
        public static final int umeng_socialize_wechat = 0x7f09004e;
        @DrawableRes
        public static final int umeng_socialize_window_shadow_pad = 0x7f09004f;
        @DrawableRes
        public static final int umeng_socialize_wxcircle = 0x7f090050;
        /**
         * umeng_socialize_x_button is the last drawable name, so its entry 0x0051 (81) equals the
         * number of drawable constants.
         */
        @DrawableRes
        public static final int umeng_socialize_x_button = 0x7f090051;
    }

    public static final class id {
        @IdRes
        public static final int action0 = 0x7f0c0001;
        @IdRes
        public static final int action_container = 0x7f0c0002;
        @IdRes
        public static final int action_divider = 0x7f0c0003;
        @IdRes
        public static final int action_image = 0x7f0c0004;
        @IdRes
        public static final int action_text = 0x7f0c0005;
        @IdRes
        public static final int actions = 0x7f0c0006;
        @IdRes
        public static final int async = 0x7f0c0007;
        @IdRes
        public static final int blocking = 0x7f0c0008;
        @IdRes
        public static final int bottom = 0x7f0c0009;
        @IdRes
        public static final int btn_n = 0x7f0c000a;
        @IdRes
        public static final int btn_p = 0x7f0c000b;
        @IdRes
        public static final int buttonLayout = 0x7f0c000c;
        @IdRes
        public static final int cancel_action = 0x7f0c000d;
        @IdRes
        public static final int cb_select = 0x7f0c000e;
        @IdRes
        public static final int cb_selectAll = 0x7f0c000f;
        @IdRes
        public static final int center_icon = 0x7f0c0010;
        @IdRes
        public static final int center_layout = 0x7f0c0011;
        @IdRes
        public static final int center_text = 0x7f0c0012;
        @IdRes
        public static final int chronometer = 0x7f0c0013;
        @IdRes
        public static final int contentView = 0x7f0c0014;
        @IdRes
        public static final int divider = 0x7f0c0015;
        @IdRes
        public static final int end = 0x7f0c0016;
        @IdRes
        public static final int end_padder = 0x7f0c0017;
        @IdRes
        public static final int expand_collapse = 0x7f0c0018;
        @IdRes
        public static final int expandable_text = 0x7f0c0019;
        @IdRes
        public static final int flvLoadingView = 0x7f0c001a;
        @IdRes
        public static final int forever = 0x7f0c001b;
        @IdRes
        public static final int icon = 0x7f0c001c;
        @IdRes
        public static final int icon_group = 0x7f0c001d;
        @IdRes
        public static final int info = 0x7f0c001e;
        @IdRes
        public static final int italic = 0x7f0c001f;
        @IdRes
        public static final int itemViewBirthday = 0x7f0c0020;
        @IdRes
        public static final int itemViewName = 0x7f0c0021;
        @IdRes
        public static final int itemViewParentName = 0x7f0c0022;
        @IdRes
        public static final int itemViewPhone = 0x7f0c0023;
        @IdRes
        public static final int itemViewRelationship = 0x7f0c0024;
        @IdRes
        public static final int itemViewSex = 0x7f0c0025;
        @IdRes
        public static final int iv_creator_avatar = 0x7f0c0026;
        @IdRes
        public static final int left = 0x7f0c0027;
        @IdRes
        public static final int left_layout = 0x7f0c0028;
        @IdRes
        public static final int left_layout2 = 0x7f0c0029;
        @IdRes
        public static final int line1 = 0x7f0c002a;
        @IdRes
        public static final int line3 = 0x7f0c002b;
        @IdRes
        public static final int llContainer = 0x7f0c002c;
        @IdRes
        public static final int llTitleBarCenter = 0x7f0c002d;
        @IdRes
        public static final int llTitleBarContainer = 0x7f0c002e;
        @IdRes
        public static final int llTitleBarContent = 0x7f0c002f;
        @IdRes
        public static final int llTitleBarLeft = 0x7f0c0030;
        @IdRes
        public static final int llTitleBarRight = 0x7f0c0031;
        @IdRes
        public static final int ll_center = 0x7f0c0032;
        @IdRes
        public static final int ll_left = 0x7f0c0033;
        @IdRes
        public static final int ll_right = 0x7f0c0034;
        @IdRes
        public static final int loading_text = 0x7f0c0035;
        @IdRes
        public static final int material_background = 0x7f0c0036;
        @IdRes
        public static final int media_actions = 0x7f0c0037;
        @IdRes
        public static final int message = 0x7f0c0038;
        @IdRes
        public static final int message_content_root = 0x7f0c0039;
        @IdRes
        public static final int message_content_view = 0x7f0c003a;
        @IdRes
        public static final int none = 0x7f0c003b;
        @IdRes
        public static final int normal = 0x7f0c003c;
        @IdRes
        public static final int notification_background = 0x7f0c003d;
        @IdRes
        public static final int notification_main_column = 0x7f0c003e;
        @IdRes
        public static final int notification_main_column_container = 0x7f0c003f;
        @IdRes
        public static final int progress_bar_parent = 0x7f0c0040;
        @IdRes
        public static final int progress_wheel = 0x7f0c0041;
        @IdRes
        public static final int recyclerView = 0x7f0c0042;
        @IdRes
        public static final int right = 0x7f0c0043;
        @IdRes
        public static final int right_icon = 0x7f0c0044;
        @IdRes
        public static final int right_layout = 0x7f0c0045;
        @IdRes
        public static final int right_layout2 = 0x7f0c0046;
        @IdRes
        public static final int right_side = 0x7f0c0047;
        @IdRes
        public static final int right_text = 0x7f0c0048;
        @IdRes
        public static final int rl_bottom = 0x7f0c0049;
        @IdRes
        public static final int simpleDraweeView = 0x7f0c004a;
        @IdRes
        public static final int socialize_image_view = 0x7f0c004b;
        @IdRes
        public static final int socialize_text_view = 0x7f0c004c;
        @IdRes
        public static final int start = 0x7f0c004d;
        @IdRes
        public static final int status_bar_latest_event_content = 0x7f0c004e;
        @IdRes
        public static final int stvRedPoint = 0x7f0c004f;
        @IdRes
        public static final int swipeRefreshLayout = 0x7f0c0050;
        @IdRes
        public static final int tag_transition_group = 0x7f0c0051;
        @IdRes
        public static final int text = 0x7f0c0052;
        @IdRes
        public static final int text2 = 0x7f0c0053;
        @IdRes
        public static final int time = 0x7f0c0054;
        @IdRes
        public static final int title = 0x7f0c0055;
        @IdRes
        public static final int titleBar = 0x7f0c0056;
        @IdRes
        public static final int top = 0x7f0c0057;
        @IdRes
        public static final int tvConnected = 0x7f0c0058;
        @IdRes
        public static final int tvDesc = 0x7f0c0059;
        @IdRes
        public static final int tvIcon = 0x7f0c005a;
        @IdRes
        public static final int tvInvitationCode = 0x7f0c005b;
        @IdRes
        public static final int tvInviteCode = 0x7f0c005c;
        @IdRes
        public static final int tvInviteParent = 0x7f0c005d;
        @IdRes
        public static final int tvMark = 0x7f0c005e;
        @IdRes
        public static final int tvMsg = 0x7f0c005f;
        @IdRes
        public static final int tvPending = 0x7f0c0060;
        @IdRes
        public static final int tvRecreateInvitation = 0x7f0c0061;
        @IdRes
        public static final int tvSchoolName = 0x7f0c0062;
        @IdRes
        public static final int tvStudent_name = 0x7f0c0063;
        @IdRes
        public static final int tvTip = 0x7f0c0064;
        @IdRes
        public static final int tv_created_at = 0x7f0c0065;
        @IdRes
        public static final int tv_creator_display_name = 0x7f0c0066;
        @IdRes
        public static final int tv_pass = 0x7f0c0067;
        @IdRes
        public static final int tv_unpass = 0x7f0c0068;
        @IdRes
        public static final int umeng_back = 0x7f0c0069;
        @IdRes
        public static final int umeng_share_btn = 0x7f0c006a;
        @IdRes
        public static final int umeng_socialize_follow = 0x7f0c006b;
        @IdRes
        public static final int umeng_socialize_follow_check = 0x7f0c006c;
        @IdRes
        public static final int umeng_socialize_shareboard_image = 0x7f0c006d;
        @IdRes
        public static final int umeng_socialize_shareboard_pltform_name = 0x7f0c006e;
        @IdRes
        public static final int umeng_socialize_titlebar = 0x7f0c006f;
        @IdRes
        public static final int umeng_title = 0x7f0c0070;
        @IdRes
        public static final int vTitleBarLine = 0x7f0c0071;
        @IdRes
        public static final int vVerticalLine = 0x7f0c0072;
        @IdRes
        public static final int v_line = 0x7f0c0073;
        @IdRes
        public static final int viewPager = 0x7f0c0074;
        @IdRes
        public static final int webView = 0x7f0c0075;
    }

    public static final class integer {
        @IntegerRes
        public static final int cancel_button_image_alpha = 0x7f0d0001;
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 0x7f0d0002;
    }

    public static final class string {
        /**
         * action_cb_select_all is entry 0x0001. The action_ names fill 0x0001–0x0007 before
         * app_name at 0x0008, because 'c' sorts before 'p'.
         */
        @StringRes
        public static final int action_cb_select_all = 0x7f150001;
        @StringRes
        public static final int action_menu_class_code = 0x7f150002;
        @StringRes
        public static final int action_menu_invitation_parent = 0x7f150003;
        @StringRes
        public static final int action_recreate_invitation_code = 0x7f150004;
        @StringRes
        public static final int action_settings = 0x7f150005;
        @StringRes
        public static final int action_text_check_pass = 0x7f150006;
        @StringRes
        public static final int action_text_check_unpass = 0x7f150007;
        @StringRes
        public static final int app_name = 0x7f150008;
        @StringRes
        public static final int cube_views_load_more_click_to_load_more = 0x7f150009;
        @StringRes
        public static final int cube_views_load_more_error = 0x7f15000a;
        @StringRes
        public static final int cube_views_load_more_loaded_empty = 0x7f15000b;
        @StringRes
        public static final int cube_views_load_more_loaded_no_more = 0x7f15000c;
        @StringRes
        public static final int cube_views_load_more_loading = 0x7f15000d;
        @StringRes
        public static final int default_flower_loading_msg = 0x7f15000e;
        @StringRes
        public static final int default_flower_loading_submit_msg = 0x7f15000f;
        @StringRes
        public static final int dialog_loading = 0x7f150010;
        @StringRes
        public static final int empty_class_manage_no_connected = 0x7f150011;
        @StringRes
        public static final int format_classmanager_connected_list_desc = 0x7f150012;
        @StringRes
        public static final int format_invitation_class = 0x7f150013;
        @StringRes
        public static final int format_invitation_main_title = 0x7f150014;
        @StringRes
        public static final int format_invitation_subtitle = 0x7f150015;
        @StringRes
        public static final int hello_world = 0x7f150016;
        @StringRes
        public static final int itemmsg_birthday = 0x7f150017;
        @StringRes
        public static final int itemmsg_name = 0x7f150018;
        @StringRes
        public static final int itemmsg_parent = 0x7f150019;
        @StringRes
        public static final int itemmsg_phone = 0x7f15001a;
        @StringRes
        public static final int itemmsg_relationship = 0x7f15001b;
        @StringRes
        public static final int itemmsg_sex = 0x7f15001c;
        @StringRes
        public static final int msg_net_busy_exception = 0x7f15001d;
        @StringRes
        public static final int msg_net_exception = 0x7f15001e;
        @StringRes
        public static final int msg_yet_no_approval_data = 0x7f15001f;
        @StringRes
        public static final int page_class_invitation_code = 0x7f150020;
        @StringRes
        public static final int page_class_invitation_tips = 0x7f150021;
        @StringRes
        public static final int page_copy_invitation_code = 0x7f150022;
        @StringRes
        public static final int status_bar_notification_info_overflow = 0x7f150023;
        @StringRes
        public static final int student_msg_boy_baby = 0x7f150024;
        @StringRes
        public static final int student_msg_girl_baby = 0x7f150025;
        @StringRes
        public static final int title_class_invitation_code = 0x7f150026;
        @StringRes
        public static final int title_class_manager = 0x7f150027;
        @StringRes
        public static final int title_student_msg = 0x7f150028;
        @StringRes
        public static final int toast_get_invitation_code_error = 0x7f150029;
        @StringRes
        public static final int toast_invitation_error = 0x7f15002a;
        @StringRes
        public static final int toast_invitation_pass = 0x7f15002b;
        @StringRes
        public static final int toast_invitation_unpass = 0x7f15002c;
        @StringRes
        public static final int umeng_example_home_btn_plus = 0x7f15002d;
        @StringRes
        public static final int umeng_socialize_cancel_btn_str = 0x7f15002e;
        @StringRes
        public static final int umeng_socialize_content_hint = 0x7f15002f;
        @StringRes
        public static final int umeng_socialize_female = 0x7f150030;
        @StringRes
        public static final int umeng_socialize_mail = 0x7f150031;
        @StringRes
        public static final int umeng_socialize_male = 0x7f150032;
        @StringRes
        public static final int umeng_socialize_send_btn_str = 0x7f150033;
        @StringRes
        public static final int umeng_socialize_share = 0x7f150034;
        @StringRes
        public static final int umeng_socialize_sina = 0x7f150035;
        @StringRes
        public static final int umeng_socialize_sms = 0x7f150036;
        @StringRes
        public static final int umeng_socialize_text_add_custom_platform = 0x7f150037;
        @StringRes
        public static final int umeng_socialize_text_alipay_key = 0x7f150038;
        @StringRes
        public static final int umeng_socialize_text_dingding_key = 0x7f150039;
        @StringRes
        public static final int umeng_socialize_text_douban_key = 0x7f15003a;
        @StringRes
        public static final int umeng_socialize_text_dropbox_key = 0x7f15003b;
        @StringRes
        public static final int umeng_socialize_text_evernote_key = 0x7f15003c;
        @StringRes
        public static final int umeng_socialize_text_facebook_key = 0x7f15003d;
        @StringRes
        public static final int umeng_socialize_text_facebookmessager_key = 0x7f15003e;
        @StringRes
        public static final int umeng_socialize_text_flickr_key = 0x7f15003f;
        @StringRes
        public static final int umeng_socialize_text_foursquare_key = 0x7f150040;
        @StringRes
        public static final int umeng_socialize_text_googleplus_key = 0x7f150041;
        @StringRes
        public static final int umeng_socialize_text_instagram_key = 0x7f150042;
        @StringRes
        public static final int umeng_socialize_text_kakao_key = 0x7f150043;
        @StringRes
        public static final int umeng_socialize_text_laiwangdynamic_key = 0x7f150044;
        @StringRes
        public static final int umeng_socialize_text_line_key = 0x7f150045;
        @StringRes
        public static final int umeng_socialize_text_linkedin_key = 0x7f150046;
        @StringRes
        public static final int umeng_socialize_text_more_key = 0x7f150047;
        @StringRes
        public static final int umeng_socialize_text_pinterest_key = 0x7f150048;
        @StringRes
        public static final int umeng_socialize_text_pocket_key = 0x7f150049;
        @StringRes
        public static final int umeng_socialize_text_qq_key = 0x7f15004a;
        @StringRes
        public static final int umeng_socialize_text_qq_zone_key = 0x7f15004b;
        @StringRes
        public static final int umeng_socialize_text_renren_key = 0x7f15004c;
        @StringRes
        public static final int umeng_socialize_text_sina_key = 0x7f15004d;
        @StringRes
        public static final int umeng_socialize_text_tencent_key = 0x7f15004e;
        @StringRes
        public static final int umeng_socialize_text_tumblr_key = 0x7f15004f;
        @StringRes
        public static final int umeng_socialize_text_twitter_key = 0x7f150050;
        @StringRes
        public static final int umeng_socialize_text_vkontakte_key = 0x7f150051;
        @StringRes
        public static final int umeng_socialize_text_waitting_share = 0x7f150052;
        @StringRes
        public static final int umeng_socialize_text_weixin_circle_key = 0x7f150053;
        @StringRes
        public static final int umeng_socialize_text_weixin_fav_key = 0x7f150054;
        @StringRes
        public static final int umeng_socialize_text_weixin_key = 0x7f150055;
        @StringRes
        public static final int umeng_socialize_text_wenxin_fav = 0x7f150056;
        @StringRes
        public static final int umeng_socialize_text_whatsapp_key = 0x7f150057;
        @StringRes
        public static final int umeng_socialize_text_ydnote_key = 0x7f150058;
        @StringRes
        public static final int umeng_socialize_text_yixin_key = 0x7f150059;
        @StringRes
        public static final int umeng_socialize_text_yixincircle_key = 0x7f15005a;
    }
}
