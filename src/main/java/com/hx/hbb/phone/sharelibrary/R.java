package com.hx.hbb.phone.sharelibrary;

public final class R {
	private R() {}
	
	public static final class anim {
		public static final int umeng_socialize_fade_in = 0x7f010028;
		public static final int umeng_socialize_fade_out = 0x7f010029;
		public static final int umeng_socialize_shareboard_animation_in = 0x7f01002a;
		public static final int umeng_socialize_shareboard_animation_out = 0x7f01002b;
		public static final int umeng_socialize_slide_in_from_bottom = 0x7f01002c;
		public static final int umeng_socialize_slide_out_from_bottom = 0x7f01002d;

		private anim() {}
	}
	
	public static final class color {
		public static final int umeng_socialize_color_group = 0x7f0601a3;
		public static final int umeng_socialize_comments_bg = 0x7f0601a4;
		public static final int umeng_socialize_divider = 0x7f0601a5;
		public static final int umeng_socialize_edit_bg = 0x7f0601a6;
		public static final int umeng_socialize_grid_divider_line = 0x7f0601a7;
		public static final int umeng_socialize_list_item_bgcolor = 0x7f0601a8;
		public static final int umeng_socialize_list_item_textcolor = 0x7f0601a9;
		public static final int umeng_socialize_shareactivity = 0x7f0601aa;
		public static final int umeng_socialize_shareactivitydefault = 0x7f0601ab;
		public static final int umeng_socialize_text_friends_list = 0x7f0601ac;
		public static final int umeng_socialize_text_share_content = 0x7f0601ad;
		public static final int umeng_socialize_text_time = 0x7f0601ae;
		public static final int umeng_socialize_text_title = 0x7f0601af;
		public static final int umeng_socialize_text_ucenter = 0x7f0601b0;
		public static final int umeng_socialize_ucenter_bg = 0x7f0601b1;
		public static final int umeng_socialize_web_bg = 0x7f0601b2;

		private color() {}
	}
	
	public static final class dimen {
		public static final int alphabet_size = 0x7f070055;
		public static final int umeng_socialize_pad_window_height = 0x7f0701a4;
		public static final int umeng_socialize_pad_window_width = 0x7f0701a5;

		private dimen() {}
	}
	
	public static final class drawable {
		public static final int umeng_socialize_back_icon = 0x7f0801f0;
		public static final int umeng_socialize_btn_bg = 0x7f0801f1;
		public static final int umeng_socialize_copy = 0x7f0801f2;
		public static final int umeng_socialize_copyurl = 0x7f0801f3;
		public static final int umeng_socialize_delete = 0x7f0801f4;
		public static final int umeng_socialize_edit_bg = 0x7f0801f5;
		public static final int umeng_socialize_fav = 0x7f0801f6;
		public static final int umeng_socialize_menu_default = 0x7f0801f7;
		public static final int umeng_socialize_more = 0x7f0801f8;
		public static final int umeng_socialize_share_music = 0x7f0801f9;
		public static final int umeng_socialize_share_pic = 0x7f0801fa;
		public static final int umeng_socialize_share_video = 0x7f0801fb;
		public static final int umeng_socialize_share_web = 0x7f0801fc;
		public static final int umeng_socialize_shareboard_item_background = 0x7f0801fd;
		public static final int umeng_socialize_sms = 0x7f0801fe;
		public static final int umeng_socialize_title_back_bt = 0x7f0801ff;
		public static final int umeng_socialize_title_back_bt_normal = 0x7f080200;
		public static final int umeng_socialize_title_back_bt_selected = 0x7f080201;
		public static final int umeng_socialize_title_right_bt = 0x7f080202;
		public static final int umeng_socialize_title_right_bt_normal = 0x7f080203;
		public static final int umeng_socialize_title_right_bt_selected = 0x7f080204;
		public static final int umeng_socialize_wechat = 0x7f080205;
		public static final int umeng_socialize_window_shadow_pad = 0x7f080206;
		public static final int umeng_socialize_wxcircle = 0x7f080207;
		public static final int umeng_socialize_x_button = 0x7f080208;

		private drawable() {}
	}
	
	public static final class id {
		public static final int progress_bar_parent = 0x7f090211;
		public static final int socialize_image_view = 0x7f090286;
		public static final int socialize_text_view = 0x7f090287;
		public static final int umeng_back = 0x7f0903a7;
		public static final int umeng_share_btn = 0x7f0903a8;
		public static final int umeng_socialize_follow = 0x7f0903a9;
		public static final int umeng_socialize_follow_check = 0x7f0903aa;
		public static final int umeng_socialize_shareboard_image = 0x7f0903ab;
		public static final int umeng_socialize_shareboard_pltform_name = 0x7f0903ac;
		public static final int umeng_socialize_titlebar = 0x7f0903ad;
		public static final int umeng_title = 0x7f0903ae;
		public static final int webView = 0x7f0903cd;

		private id() {}
	}
	
	public static final class layout {
		public static final int socialize_share_menu_item = 0x7f0c0169;
		public static final int umeng_socialize_oauth_dialog = 0x7f0c016b;
		public static final int umeng_socialize_shareboard_item = 0x7f0c016c;

		private layout() {}
	}
	
	public static final class string {
		public static final int app_name = 0x7f0f0092;
		public static final int umeng_example_home_btn_plus = 0x7f0f03ee;
		public static final int umeng_socialize_cancel_btn_str = 0x7f0f03ef;
		public static final int umeng_socialize_content_hint = 0x7f0f03f0;
		public static final int umeng_socialize_female = 0x7f0f03f1;
		public static final int umeng_socialize_mail = 0x7f0f03f2;
		public static final int umeng_socialize_male = 0x7f0f03f3;
		public static final int umeng_socialize_send_btn_str = 0x7f0f03f4;
		public static final int umeng_socialize_share = 0x7f0f03f5;
		public static final int umeng_socialize_sina = 0x7f0f03f6;
		public static final int umeng_socialize_sms = 0x7f0f03f7;
		public static final int umeng_socialize_text_add_custom_platform = 0x7f0f03f8;
		public static final int umeng_socialize_text_alipay_key = 0x7f0f03f9;
		public static final int umeng_socialize_text_dingding_key = 0x7f0f03fa;
		public static final int umeng_socialize_text_douban_key = 0x7f0f03fb;
		public static final int umeng_socialize_text_dropbox_key = 0x7f0f03fc;
		public static final int umeng_socialize_text_evernote_key = 0x7f0f03fd;
		public static final int umeng_socialize_text_facebook_key = 0x7f0f03fe;
		public static final int umeng_socialize_text_facebookmessager_key = 0x7f0f03ff;
		public static final int umeng_socialize_text_flickr_key = 0x7f0f0400;
		public static final int umeng_socialize_text_foursquare_key = 0x7f0f0401;
		public static final int umeng_socialize_text_googleplus_key = 0x7f0f0402;
		public static final int umeng_socialize_text_instagram_key = 0x7f0f0403;
		public static final int umeng_socialize_text_kakao_key = 0x7f0f0404;
		public static final int umeng_socialize_text_laiwangdynamic_key = 0x7f0f0405;
		public static final int umeng_socialize_text_line_key = 0x7f0f0406;
		public static final int umeng_socialize_text_linkedin_key = 0x7f0f0407;
		public static final int umeng_socialize_text_more_key = 0x7f0f0408;
		public static final int umeng_socialize_text_pinterest_key = 0x7f0f0409;
		public static final int umeng_socialize_text_pocket_key = 0x7f0f040a;
		public static final int umeng_socialize_text_qq_key = 0x7f0f040b;
		public static final int umeng_socialize_text_qq_zone_key = 0x7f0f040c;
		public static final int umeng_socialize_text_renren_key = 0x7f0f040d;
		public static final int umeng_socialize_text_sina_key = 0x7f0f040e;
		public static final int umeng_socialize_text_tencent_key = 0x7f0f040f;
		public static final int umeng_socialize_text_tumblr_key = 0x7f0f0410;
		public static final int umeng_socialize_text_twitter_key = 0x7f0f0411;
		public static final int umeng_socialize_text_vkontakte_key = 0x7f0f0412;
		public static final int umeng_socialize_text_waitting_share = 0x7f0f0413;
		public static final int umeng_socialize_text_weixin_circle_key = 0x7f0f0414;
		public static final int umeng_socialize_text_weixin_fav_key = 0x7f0f0415;
		public static final int umeng_socialize_text_weixin_key = 0x7f0f0416;
		public static final int umeng_socialize_text_wenxin_fav = 0x7f0f0417;
		public static final int umeng_socialize_text_whatsapp_key = 0x7f0f0418;
		public static final int umeng_socialize_text_ydnote_key = 0x7f0f0419;
		public static final int umeng_socialize_text_yixin_key = 0x7f0f041a;
		public static final int umeng_socialize_text_yixincircle_key = 0x7f0f041b;

		private string() {}
	}
	
	public static final class style {
		public static final int ACPLDialog = 0x7f100000;
		public static final int Theme_UMDefault = 0x7f100180;
		public static final int Theme_UMDialog = 0x7f100181;
		public static final int umeng_socialize_action_bar_item_im = 0x7f100224;
		public static final int umeng_socialize_action_bar_item_tv = 0x7f100225;
		public static final int umeng_socialize_action_bar_itemlayout = 0x7f100226;
		public static final int umeng_socialize_divider = 0x7f100227;
		public static final int umeng_socialize_edit_padding = 0x7f100228;
		public static final int umeng_socialize_list_item = 0x7f100229;
		public static final int umeng_socialize_popup_dialog = 0x7f10022a;

		private style() {}
	}

}
