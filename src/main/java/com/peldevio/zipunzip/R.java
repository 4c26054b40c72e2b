package com.peldevio.zipunzip;

public final class R {
    public static final class anim {

        public static final int anim_dialog_enter = 2130771980;

        public static final int anim_dialog_exit = 2130771981;

        public static final int anim_title_search = 2130771982;

        public static final int dialog_bottom_in = 2130771999;

        public static final int dialog_bottom_out = 2130772000;

        public static final int dialog_top_in = 2130772001;

        public static final int dialog_top_out = 2130772002;

        public static final int fade_in_anim = 2130772003;

        public static final int fade_out_anim = 2130772004;

        public static final int slide_down = 2130772019;

        public static final int slide_up = 2130772021;
    }
    public static final class attr {
        public static final int tip_content = 2130969810;

        public static final int tip_text = 2130969811;
    }


    public static final class color {

        public static final int ad_bg = 2131099675;

        public static final int ad_divider = 2131099676;

        public static final int background = 2131099679;

        public static final int bg_card = 2131099684;

        public static final int bg_common = 2131099685;

        public static final int bg_page = 2131099686;

        public static final int bg_search = 2131099687;

        public static final int black = 2131099688;
        public static final int black_1 = 2131099689;

        public static final int black_10 = 2131099690;

        public static final int black_15 = 2131099691;

        public static final int black_20 = 2131099692;

        public static final int black_30 = 2131099693;

        public static final int black_40 = 2131099694;

        public static final int black_5 = 2131099695;

        public static final int black_50 = 2131099696;

        public static final int black_6 = 2131099697;

        public static final int black_60 = 2131099698;

        public static final int black_70 = 2131099699;

        public static final int black_8 = 2131099700;

        public static final int black_80 = 2131099701;

        public static final int black_85 = 2131099702;

        public static final int black_90 = 2131099703;

        public static final int black_95 = 2131099704;

        public static final int black_cmn = 2131099705;

        public static final int black_light = 2131099706;

        public static final int black_trans = 2131099707;

        public static final int black_trans_create = 2131099708;

        public static final int blue = 2131099709;
        public static final int blue_cmn = 2131099710;

        public static final int blue_common = 2131099711;

        public static final int blue_menu = 2131099712;


        public static final int colorAccent = 2131099725;

        public static final int colorBlack = 2131099726;

        public static final int colorDialogLight_F5F9FF = 2131099727;

        public static final int colorExcelSelectedBorder_00C92F = 2131099728;

        public static final int colorExcelSelected_DBFFD9 = 2131099729;

        public static final int colorGray = 2131099730;

        public static final int colorGray_BEC7D8 = 2131099731;

        public static final int colorGray_FFAEAFB1 = 2131099732;

        public static final int colorInactive_7D889C = 2131099733;

        public static final int colorNoFileB1BECD = 2131099734;

        public static final int colorOval_2392FF = 2131099735;

        public static final int colorPdfSelectedBorder_2392FF = 2131099736;

        public static final int colorPdfSelected_ECF6FF = 2131099737;

        public static final int colorPptSelectedBorder_00C92F = 2131099738;

        public static final int colorPptSelected_FFF6ED = 2131099739;

        public static final int colorPrimary = 2131099740;

        public static final int colorPrimaryContrast = 2131099741;

        public static final int colorPrimaryDark = 2131099742;

        public static final int colorTitle = 2131099743;

        public static final int colorWhite = 2131099744;

        public static final int colorWhite_ffffff = 2131099745;

        public static final int colorWordSelectedBorder_2392FF = 2131099746;

        public static final int colorWordSelected_ECF6FF = 2131099747;

        public static final int colorWord_2392FF = 2131099748;

        public static final int colorWord_CDE6FB = 2131099749;

        public static final int colorYellow = 2131099750;

        public static final int color_01C2AE = 2131099751;

        public static final int color_042834 = 2131099752;

        public static final int color_ads = 2131099753;

        public static final int color_black_30 = 2131099754;

        public static final int color_blue = 2131099755;

        public static final int color_gray_2_ads = 2131099756;

        public static final int color_mask = 2131099757;

        public static final int color_red = 2131099758;

        public static final int color_red_dark = 2131099759;

        public static final int color_white = 2131099760;

        public static final int color_white_60 = 2131099761;

        public static final int crop_frame = 2131099762;

        public static final int crop_grid = 2131099763;

        public static final int crop_normal = 2131099764;

        public static final int dark = 2131099765;

        public static final int divider_gray = 2131099808;

        public static final int divider_gray_darker = 2131099809;

        public static final int divider_gray_lighter = 2131099810;

        public static final int document = 2131099811;

        public static final int gray = 2131099824;

        public static final int green = 2131099825;
        public static final int img_crop_mask = 2131099828;
        public static final int light_blue = 2131099829;
        public static final int main_tab_txt_color = 2131100242;
        public static final int name_text = 2131100454;
        public static final int novel_bg_dark = 2131100458;

        public static final int novel_bg_green = 2131100459;

        public static final int novel_bg_white = 2131100460;

        public static final int novel_bg_yellow = 2131100461;

        public static final int novel_page_bg = 2131100462;

        public static final int novel_text_dark = 2131100463;
        public static final int pb_ring_1 = 2131100464;
        public static final int pb_ring_2 = 2131100465;

        public static final int pb_ring_3 = 2131100466;
        public static final int pink = 2131100467;

        public static final int post_bg_img_edit_feature = 2131100468;

        public static final int readItemDownloadBG = 2131100477;

        public static final int readItemDownloadBGOn = 2131100478;

        public static final int scan_list_bg = 2131100481;

        public static final int scan_text_white = 2131100482;

        public static final int scanning_blue = 2131100483;

        public static final int scanning_end = 2131100484;

        public static final int scanning_start = 2131100485;

        public static final int scanning_yellow = 2131100486;
        public static final int size_text = 2131100491;
        public static final int stocke_card = 2131100492;
        public static final int text = 2131100499;

        public static final int text_black = 2131100500;

        public static final int text_color = 2131100501;

        public static final int text_color_2 = 2131100502;

        public static final int text_gray = 2131100503;

        public static final int text_gray_light = 2131100504;

        public static final int text_search = 2131100505;

        public static final int title_excel = 2131100506;

        public static final int title_pdf = 2131100507;

        public static final int title_ppt = 2131100508;

        public static final int title_txt = 2131100509;

        public static final int title_word = 2131100510;

        public static final int tools = 2131100511;
        public static final int transparent = 2131100514;

        public static final int white = 2131100515;

        public static final int white_1 = 2131100516;

        public static final int white_blur = 2131100517;
        public static final int yellow = 2131100518;

        public static final int zip_slt_tab_text = 2131100519;

        public static final int zui_color_black_87 = 2131100520;
    }

    public static final class dimen {

        public static final int card_height = 2131165266;

        public static final int fs_popup_size = 2131165371;

        public static final int fs_popup_txt_size = 2131165372;

        public static final int home_ic_size = 2131165380;

        public static final int home_item_margin = 2131165381;

        public static final int padding_opr = 2131165995;

        public static final int padding_start_end_banner = 2131165996;

        public static final int padding_top_banner = 2131165997;

        public static final int pb_size = 2131165998;

        public static final int ripple_rounded_corners = 2131165999;

        public static final int splash_progress_margin = 2131166001;

        public static final int st_item_h = 2131166002;

        public static final int tab_height = 2131166003;

        public static final int text_details = 2131166004;

        public static final int text_ic_margin = 2131166005;

        public static final int text_size = 2131166006;

        public static final int text_size_big = 2131166007;

        public static final int text_size_small = 2131166008;

        public static final int title_height = 2131166009;

        public static final int xm_blank = 2131166018;
        public static final int zip_slt_tab_height = 2131166019;
    }

    public static final class drawable {
        public static final int audio_seek_bar = 2131230839;
        public static final int bg_audio_play = 2131230842;

        public static final int bg_btn_blue = 2131230843;

        public static final int bg_btn_clean = 2131230844;

        public static final int bg_dialog_bottom = 2131230845;
        public static final int bg_dialog_feedback_edit = 2131230846;
        public static final int bg_dialog_white = 2131230847;

        public static final int bg_duration = 2131230848;

        public static final int bg_gray_r20 = 2131230849;

        public static final int bg_home_rect = 2131230850;

        public static final int bg_hor_lan = 2131230851;

        public static final int bg_to_top = 2131230852;

        public static final int bg_web_progress_inner = 2131230853;
        public static final int bg_white_r10 = 2131230854;

        public static final int bg_white_r12 = 2131230855;

        public static final int bg_white_trl_r16 = 2131230856;

        public static final int btn_result_bg = 2131230867;

        public static final int btn_result_bg2 = 2131230868;

        public static final int cb_checked_ic = 2131230869;

        public static final int cb_selector_m = 2131230870;

        public static final int cb_uncheck_ic = 2131230871;

        public static final int close_x_ic = 2131230872;
        public static final int cmn_back_ic = 2131230873;

        public static final int cmn_white_back = 2131230874;

        public static final int custom_tab_back_ic = 2131230875;

        public static final int default_scroll_handle_bottom2 = 2131230877;

        public static final int default_scroll_handle_left2 = 2131230879;

        public static final int default_scroll_handle_right2 = 2131230881;

        public static final int default_scroll_handle_top2 = 2131230883;
        public static final int dialog_bg = 2131230889;

        public static final int dialog_bg_alpha = 2131230890;

        public static final int dialog_close2_ic = 2131230891;

        public static final int dialog_close_ic = 2131230892;

        public static final int dialog_input_bg = 2131230893;

        public static final int dialog_loading_close_ic = 2131230894;

        public static final int dir_alipay_ic = 2131230895;

        public static final int dir_android_ic = 2131230896;

        public static final int dir_app_ic = 2131230897;

        public static final int dir_browser_ic = 2131230898;

        public static final int dir_camera_ic = 2131230899;

        public static final int dir_doc_ic = 2131230900;

        public static final int dir_douyin_ic = 2131230901;

        public static final int dir_download_ic = 2131230902;

        public static final int dir_movies_ic = 2131230903;

        public static final int dir_music_ic = 2131230904;

        public static final int dir_picture_ic = 2131230905;
        public static final int dir_qq_ic = 2131230906;
        public static final int dir_screenshot_ic = 2131230907;
        public static final int dir_wx_ic = 2131230908;
        public static final int empty_img = 2131230910;
        public static final int file_ic_all = 2131230990;

        public static final int file_ic_apk = 2131230991;

        public static final int file_ic_audio = 2131230992;

        public static final int file_ic_code = 2131230993;

        public static final int file_ic_css = 2131230994;
        public static final int file_ic_csv = 2131230995;

        public static final int file_ic_excel = 2131230996;

        public static final int file_ic_folder = 2131230997;

        public static final int file_ic_img = 2131230998;
        public static final int file_ic_js = 2131230999;

        public static final int file_ic_md = 2131231000;
        public static final int file_ic_others = 2131231001;

        public static final int file_ic_pdf = 2131231002;
        public static final int file_ic_ppt = 2131231003;
        public static final int file_ic_rtf = 2131231004;
        public static final int file_ic_search = 2131231005;
        public static final int file_ic_share = 2131231006;
        public static final int file_ic_table = 2131231007;
        public static final int file_ic_txt = 2131231008;
        public static final int file_ic_video = 2131231009;
        public static final int file_ic_word = 2131231010;
        public static final int file_ic_xml = 2131231011;
        public static final int file_ic_zip = 2131231012;

        public static final int file_item_installed_bg = 2131231013;

        public static final int file_list_sort_ic = 2131231014;

        public static final int file_list_sort_item_bg = 2131231015;

        public static final int ic_agr = 2131231018;

        public static final int ic_arrow_right = 2131231020;

        public static final int ic_audio_close = 2131231021;

        public static final int ic_audio_pause = 2131231022;

        public static final int ic_audio_play = 2131231023;

        public static final int ic_back_dark = 2131231024;

        public static final int ic_back_gray = 2131231025;
        public static final int ic_close_dark = 2131231028;

        public static final int ic_copy_to = 2131231029;

        public static final int ic_date_gray = 2131231030;

        public static final int ic_date_slt = 2131231031;

        public static final int ic_del_dark = 2131231032;

        public static final int ic_del_white = 2131231033;

        public static final int ic_ex_u = 2131231034;

        public static final int ic_expand = 2131231035;

        public static final int ic_feedback = 2131231036;
        public static final int ic_file_more = 2131231037;
        public static final int ic_file_more_white = 2131231038;
        public static final int ic_file_sort_asc = 2131231039;
        public static final int ic_file_sort_desc = 2131231040;
        public static final int ic_fold = 2131231041;

        public static final int ic_folder_blue = 2131231042;

        public static final int ic_folder_gray = 2131231043;

        public static final int ic_follow_us = 2131231044;

        public static final int ic_home = 2131231045;

        public static final int ic_home_gray = 2131231046;

        public static final int ic_hor_lan_dark = 2131231047;
        public static final int ic_hor_lan_white = 2131231048;

        public static final int ic_input_clear = 2131231049;

        public static final int ic_item_unzip = 2131231050;

        public static final int ic_logo = 2131231052;

        public static final int ic_mark_dark = 2131231056;

        public static final int ic_mark_gray = 2131231057;

        public static final int ic_mark_white = 2131231058;

        public static final int ic_marked = 2131231059;

        public static final int ic_marked_18 = 2131231060;

        public static final int ic_move_to = 2131231061;
        public static final int ic_multi_select_mode = 2131231066;

        public static final int ic_outer_open = 2131231067;

        public static final int ic_pause = 2131231068;

        public static final int ic_phone2 = 2131231069;

        public static final int ic_play = 2131231070;

        public static final int ic_print_dark = 2131231071;

        public static final int ic_privacy = 2131231072;

        public static final int ic_question = 2131231073;

        public static final int ic_rct = 2131231074;

        public static final int ic_rct_gray = 2131231075;

        public static final int ic_rename_dark = 2131231076;

        public static final int ic_rename_white = 2131231077;

        public static final int ic_scope = 2131231078;

        public static final int ic_screen_rotation = 2131231079;
        public static final int ic_share_dark = 2131231081;
        public static final int ic_share_item = 2131231082;
        public static final int ic_share_white = 2131231083;
        public static final int ic_sort = 2131231084;

        public static final int ic_sort_sel = 2131231085;

        public static final int ic_sort_unsel = 2131231086;

        public static final int ic_st = 2131231087;

        public static final int ic_st_gray = 2131231088;

        public static final int ic_success = 2131231089;
        public static final int ic_tip_close = 2131231090;
        public static final int ic_unmark_18 = 2131231091;

        public static final int ic_unzip_dark = 2131231092;

        public static final int ic_upgrade = 2131231093;

        public static final int ic_view_big = 2131231094;

        public static final int ic_view_text = 2131231095;

        public static final int ic_volume_off = 2131231096;
        public static final int ic_volume_on = 2131231097;

        public static final int ic_zip_dark = 2131231098;

        public static final int ic_zip_file = 2131231099;

        public static final int ic_zip_files_gray = 2131231100;

        public static final int ic_zip_files_selected = 2131231101;

        public static final int ic_zip_rename = 2131231102;

        public static final int img_favor = 2131231103;

        public static final int img_feedback = 2131231104;

        public static final int img_img = 2131231105;

        public static final int img_img_hub = 2131231106;

        public static final int img_pmn_not_granted = 2131231107;

        public static final int img_tab_date_selector = 2131231108;

        public static final int img_tab_folder_selector = 2131231109;
        public static final int img_video = 2131231110;
        public static final int main_tab_home_selector = 2131231122;

        public static final int main_tab_st_selector = 2131231123;

        public static final int main_tab_tip_dot = 2131231124;

        public static final int main_tab_zip_files = 2131231125;

        public static final int mark_selector_dark = 2131231126;

        public static final int mark_selector_gray = 2131231127;
        public static final int mark_selector_white = 2131231128;
        public static final int pb_guide_indicator = 2131231189;

        public static final int player_bar_bg = 2131231190;

        public static final int progress_small = 2131231191;

        public static final int scan_import_btn_bg = 2131231192;

        public static final int scan_num_bg = 2131231193;

        public static final int search_ic = 2131231194;

        public static final int seek_bg = 2131231195;

        public static final int seek_thumb = 2131231196;

        public static final int sel_ed_ic = 2131231197;

        public static final int sel_un_ic = 2131231198;

        public static final int selector_fold_expand = 2131231199;

        public static final int slt_btn_bg = 2131231200;

        public static final int splash_img = 2131231201;

        public static final int splash_start = 2131231202;

        public static final int tab_record_gray_ic = 2131231203;

        public static final int tab_record_ic = 2131231204;

        public static final int tab_st_gray_ic = 2131231205;

        public static final int tab_st_ic = 2131231206;

        public static final int to_top_ic = 2131231208;

        public static final int upgrade_got_it_bg = 2131231211;

        public static final int volume_selector = 2131231212;

        public static final int zip_lock_ic = 2131231213;
    }

    public static final class id {

        public static final int ad_container = 2131361882;

        public static final int ad_divider = 2131361883;

        public static final int audio_play_view = 2131361898;

        public static final int barrier = 2131361903;

        public static final int body_layout = 2131361909;

        public static final int bottom_container = 2131361911;

        public static final int btn_container = 2131361917;

        public static final int btn_dialog_feedback_send = 2131361918;

        public static final int card_view = 2131361924;

        public static final int cb_bookmark = 2131361926;

        public static final int cb_container = 2131361927;

        public static final int cb_encrypt = 2131361928;

        public static final int cb_sel = 2131361929;

        public static final int cb_select = 2131361930;

        public static final int cb_tab = 2131361931;

        public static final int cb_volume = 2131361932;

        public static final int content_layout = 2131361957;

        public static final int del_ing_layout = 2131361974;

        public static final int doc_container = 2131361990;

        public static final int draggable_container = 2131361999;

        public static final int edt_dialog_rate_feedback_title = 2131362007;

        public static final int edt_input = 2131362008;

        public static final int edt_psw = 2131362009;

        public static final int edt_search = 2131362010;

        public static final int empty_view = 2131362013;

        public static final int exo_duration = 2131362032;

        public static final int exo_pause = 2131362047;

        public static final int exo_play = 2131362048;

        public static final int exo_position = 2131362051;

        public static final int exo_progress = 2131362053;

        public static final int feedback_layout = 2131362072;

        public static final int fl_load_complete = 2131362086;

        public static final int fl_load_end = 2131362087;

        public static final int fl_load_failed = 2131362088;

        public static final int follow_layout = 2131362091;

        public static final int footer_page_text = 2131362093;

        public static final int fragment_container = 2131362095;

        public static final int guide_line = 2131362108;

        public static final int header_layout = 2131362109;

        public static final int img_mask = 2131362122;

        public static final int ing_layout = 2131362128;

        public static final int item_layout = 2131362133;

        public static final int item_view_mask = 2131362135;

        public static final int iv_arrow = 2131362136;

        public static final int iv_back = 2131362137;

        public static final int iv_brush = 2131362138;

        public static final int iv_clear = 2131362139;

        public static final int iv_close = 2131362140;

        public static final int iv_close_select = 2131362141;

        public static final int iv_cover = 2131362142;

        public static final int iv_file_ic = 2131362143;

        public static final int iv_ic = 2131362144;

        public static final int iv_ic_logo = 2131362145;

        public static final int iv_icon = 2131362146;

        public static final int iv_icon_logo = 2131362147;

        public static final int iv_img = 2131362148;

        public static final int iv_img_blur = 2131362149;

        public static final int iv_lock = 2131362150;

        public static final int iv_more = 2131362151;

        public static final int iv_preview = 2131362152;

        public static final int iv_scope = 2131362153;

        public static final int iv_screen_rotation = 2131362154;

        public static final int iv_search = 2131362155;
        public static final int iv_select_mode = 2131362156;

        public static final int iv_share = 2131362157;

        public static final int iv_sort = 2131362158;

        public static final int iv_tip_close = 2131362159;

        public static final int iv_to_top = 2131362160;

        public static final int iv_unzip = 2131362161;

        public static final int iv_view_big = 2131362162;

        public static final int ll_content = 2131362176;

        public static final int ll_loading = 2131362177;

        public static final int loading_text = 2131362183;

        public static final int magic_indicator = 2131362185;
        public static final int md_view = 2131362211;

        public static final int opr_container = 2131362272;

        public static final int opr_layout = 2131362273;

        public static final int opr_mask = 2131362274;

        public static final int parent_item = 2131362283;

        public static final int pb_loading = 2131362288;

        public static final int pb_loading_data = 2131362289;

        public static final int pb_loading_hor = 2131362290;

        public static final int pb_progress = 2131362291;

        public static final int pb_search = 2131362292;

        public static final int pdfView = 2131362293;

        public static final int player_view = 2131362297;

        public static final int pmn_grant_tip_layout = 2131362298;

        public static final int privacy_layout = 2131362303;

        public static final int progress = 2131362304;

        public static final int psw_layout = 2131362307;

        public static final int pv_img = 2131362308;
        public static final int rb_7z = 2131362312;
        public static final int rb_all = 2131362313;

        public static final int rb_date = 2131362314;

        public static final int rb_name = 2131362315;

        public static final int rb_public = 2131362316;

        public static final int rb_size = 2131362317;

        public static final int rb_tar = 2131362318;

        public static final int rb_zip = 2131362319;
        public static final int records_layout = 2131362320;
        public static final int refresh_layout = 2131362322;
        public static final int rg_scope = 2131362327;

        public static final int rg_sort = 2131362328;

        public static final int rg_type = 2131362329;

        public static final int right_layout = 2131362333;

        public static final int root_layout = 2131362336;

        public static final int rv_album = 2131362339;

        public static final int rv_entries = 2131362340;

        public static final int rv_file_list = 2131362341;

        public static final int rv_file_records = 2131362342;
        public static final int rv_img = 2131362343;

        public static final int rv_list = 2131362344;
        public static final int rv_path = 2131362345;

        public static final int rv_search = 2131362346;

        public static final int rv_zips = 2131362347;

        public static final int scroll_view = 2131362357;

        public static final int search_box_container = 2131362362;

        public static final int search_result_layout = 2131362369;

        public static final int search_title_layout = 2131362371;

        public static final int seek_bar = 2131362386;

        public static final int share_layout = 2131362390;

        public static final int splash_container = 2131362409;

        public static final int sv_content = 2131362435;

        public static final int tip_container = 2131362470;

        public static final int tip_title_container = 2131362471;

        public static final int title_container = 2131362474;
        public static final int title_layout = 2131362475;

        public static final int title_layout1 = 2131362476;

        public static final int title_layout2 = 2131362477;

        public static final int title_layout_select = 2131362478;

        public static final int tos_layout = 2131362484;

        public static final int tv_agree = 2131362494;

        public static final int tv_back_to_home = 2131362495;

        public static final int tv_beian = 2131362496;

        public static final int tv_cancel = 2131362497;

        public static final int tv_confirm = 2131362498;

        public static final int tv_copy_to = 2131362499;

        public static final int tv_count = 2131362500;
        public static final int tv_date_size = 2131362501;

        public static final int tv_del = 2131362502;

        public static final int tv_del_tip = 2131362503;

        public static final int tv_delete = 2131362504;

        public static final int tv_desc = 2131362505;
        public static final int tv_disagree = 2131362506;

        public static final int tv_duration = 2131362507;

        public static final int tv_file_date = 2131362508;

        public static final int tv_file_info = 2131362509;

        public static final int tv_file_name = 2131362510;

        public static final int tv_file_path = 2131362511;

        public static final int tv_file_records = 2131362512;

        public static final int tv_file_scope = 2131362513;

        public static final int tv_file_size = 2131362514;

        public static final int tv_file_zip = 2131362515;

        public static final int tv_got_it = 2131362516;
        public static final int tv_goto_setup = 2131362517;
        public static final int tv_grant_tip = 2131362518;
        public static final int tv_header = 2131362519;
        public static final int tv_import = 2131362520;
        public static final int tv_info = 2131362521;
        public static final int tv_install_status = 2131362522;
        public static final int tv_is_psw = 2131362523;

        public static final int tv_move_to = 2131362524;

        public static final int tv_msg = 2131362525;

        public static final int tv_name = 2131362526;

        public static final int tv_negative = 2131362527;

        public static final int tv_new_dir = 2131362528;

        public static final int tv_num = 2131362529;

        public static final int tv_outer_open = 2131362530;

        public static final int tv_output_name = 2131362531;
        public static final int tv_output_path = 2131362532;
        public static final int tv_parent_mark = 2131362533;
        public static final int tv_path = 2131362534;
        public static final int tv_positive = 2131362535;
        public static final int tv_print = 2131362536;
        public static final int tv_prompt = 2131362537;
        public static final int tv_quick_entry = 2131362538;
        public static final int tv_rename = 2131362539;
        public static final int tv_save = 2131362540;
        public static final int tv_save_loc = 2131362541;
        public static final int tv_search_tip = 2131362542;

        public static final int tv_share = 2131362543;

        public static final int tv_share_app = 2131362544;

        public static final int tv_success_tip = 2131362545;
        public static final int tv_text = 2131362546;
        public static final int tv_tip = 2131362547;
        public static final int tv_tip_content = 2131362548;

        public static final int tv_tip_content2 = 2131362549;

        public static final int tv_title = 2131362550;

        public static final int tv_title2 = 2131362551;
        public static final int tv_title_select = 2131362552;
        public static final int tv_to_grant = 2131362553;
        public static final int tv_to_zip = 2131362554;
        public static final int tv_total = 2131362555;
        public static final int tv_unzip = 2131362556;
        public static final int tv_used = 2131362557;
        public static final int tv_version = 2131362558;
        public static final int tv_view_text = 2131362559;
        public static final int tv_view_tip = 2131362560;
        public static final int tv_zip = 2131362561;
        public static final int tv_zip_direct = 2131362562;
        public static final int txv_dialog_rate_feedback_title = 2131362563;
        public static final int upgrade_layout = 2131362568;
        public static final int video_view = 2131362572;
        public static final int view_divider = 2131362573;
        public static final int view_divider_opr = 2131362574;
        public static final int view_navigation_holder = 2131362575;
        public static final int view_place_holder = 2131362577;
        public static final int view_tip = 2131362578;
        public static final int vp_imgs = 2131362586;
        public static final int vp_list = 2131362587;
        public static final int vp_main = 2131362588;
        public static final int webView = 2131362589;
        public static final int web_view = 2131362590;
        public static final int webview = 2131362591;
        public static final int x_layout = 2131362600;
        public static final int zip_layout = 2131362603;
    }

    public static final class layout {
        public static final int activity_album_img_list = 2131558428;

        public static final int activity_bookmark_list = 2131558429;

        public static final int activity_browser = 2131558430;

        public static final int activity_custom_tab = 2131558431;

        public static final int activity_dir_local = 2131558432;

        public static final int activity_doc_list = 2131558433;

        public static final int activity_doc_reader = 2131558434;

        public static final int activity_external_devices = 2131558435;

        public static final int activity_file_list_audio = 2131558436;

        public static final int activity_file_list_img = 2131558437;

        public static final int activity_file_list_video = 2131558438;

        public static final int activity_file_manager = 2131558439;

        public static final int activity_file_opr_result = 2131558440;

        public static final int activity_follow_us = 2131558441;

        public static final int activity_html_reader = 2131558442;

        public static final int activity_img_albums = 2131558443;

        public static final int activity_img_preview = 2131558444;
        public static final int activity_img_select = 2131558445;
        public static final int activity_main = 2131558446;
        public static final int activity_md_reader = 2131558447;
        public static final int activity_pdfview = 2131558448;
        public static final int activity_recent_list = 2131558449;
        public static final int activity_rtf_reader = 2131558450;
        public static final int activity_splash = 2131558451;
        public static final int activity_splash_ad_gdt = 2131558452;
        public static final int activity_text_reader = 2131558453;
        public static final int activity_video_player = 2131558454;
        public static final int activity_zip_file_select = 2131558455;
        public static final int activity_zip_reader = 2131558456;
        public static final int app_video_view = 2131558457;
        public static final int audio_play_view = 2131558458;
        public static final int cmn_empty_view = 2131558460;
        public static final int cmn_empty_view_text = 2131558461;

        public static final int dialog_app_enter_tip = 2131558478;

        public static final int dialog_confirm_view = 2131558479;

        public static final int dialog_file_more = 2131558480;

        public static final int dialog_file_move_copy = 2131558481;

        public static final int dialog_file_zip = 2131558482;

        public static final int dialog_input_view = 2131558483;
        public static final int dialog_net_guide = 2131558484;

        public static final int dialog_rate_feedback = 2131558485;

        public static final int dialog_select_device = 2131558486;

        public static final int dialog_upgrade = 2131558487;
        public static final int fragment_file = 2131558499;

        public static final int fragment_file_list_with_loading = 2131558500;

        public static final int fragment_file_manager = 2131558501;

        public static final int fragment_img_albums = 2131558502;
        public static final int fragment_img_by_date = 2131558503;

        public static final int fragment_img_folder = 2131558504;
        public static final int fragment_main_home = 2131558505;
        public static final int fragment_main_setting = 2131558506;
        public static final int fragment_records_container = 2131558507;

        public static final int fragment_search = 2131558508;

        public static final int fragment_splash = 2131558509;

        public static final int fragment_unzip = 2131558510;

        public static final int fragment_unzip_records = 2131558511;

        public static final int fragment_zip_records = 2131558512;

        public static final int fragment_zip_select = 2131558513;

        public static final int img_preview = 2131558514;


        public static final int item_ad = 2131558515;

        public static final int item_ad_banner_inline = 2131558516;

        public static final int item_album_img = 2131558517;

        public static final int item_external_device = 2131558518;

        public static final int item_file = 2131558519;

        public static final int item_file_path = 2131558520;

        public static final int item_file_records = 2131558521;

        public static final int item_folder = 2131558522;

        public static final int item_folder_to_parent = 2131558523;

        public static final int item_grid_img = 2131558524;

        public static final int item_grid_img_album = 2131558525;

        public static final int item_grid_img_select = 2131558526;

        public static final int item_grid_video = 2131558527;

        public static final int item_main_home_rect = 2131558528;

        public static final int item_media_heder = 2131558529;

        public static final int item_media_section = 2131558530;
        public static final int item_select_device = 2131558531;



        public static final int item_to_parent = 2131558532;

        public static final int item_zip = 2131558533;
        public static final int layout_pmn_not_granted_tip = 2131558534;

        public static final int load_more = 2131558535;

        public static final int main_tab = 2131558541;
        public static final int player_controller = 2131558605;

        public static final int pop_scope = 2131558606;

        public static final int pop_scope_desc = 2131558607;

        public static final int pop_sort = 2131558608;

        public static final int reader_title = 2131558609;
        public static final int tab_zip_slt = 2131558614;
        public static final int tab_zip_unzip_records = 2131558615;
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131689472;

        public static final int ic_launcher_round = 2131689473;
    }

    public static final class raw {
        public static final int offical_qr = 2131820544;
    }

    public static final class string {

        public static final int _zip = 2131886080;

        public static final int agree = 2131886108;
        public static final int all = 2131886109;
        public static final int all_docs = 2131886110;

        public static final int analyze = 2131886111;


        public static final int apk = 2131886113;

        public static final int app_name = 2131886114;

        public static final int attention = 2131886116;

        public static final int audio = 2131886117;

        public static final int back = 2131886118;

        public static final int back_records = 2131886119;

        public static final int bookmark_files = 2131886120;

        public static final int by_date = 2131886131;

        public static final int by_folder = 2131886132;

        public static final int cancel = 2131886133;
        public static final int clear_all = 2131886137;
        public static final int clear_history_tip = 2131886138;
        public static final int clear_success = 2131886139;

        public static final int close = 2131886141;

        public static final int collection = 2131886142;
        public static final int confirm = 2131886143;

        public static final int copy_success = 2131886144;

        public static final int copy_to = 2131886145;

        public static final int create_shortcut = 2131886146;

        public static final int create_shortcut_success = 2131886147;

        public static final int date = 2131886148;

        public static final int delete = 2131886149;

        public static final int delete_albums_confirm = 2131886150;

        public static final int delete_confirm = 2131886151;

        public static final int delete_failed = 2131886152;

        public static final int delete_files_confirm = 2131886153;

        public static final int delete_ing_tip = 2131886154;

        public static final int delete_success = 2131886155;

        public static final int detect_usb_tips = 2131886156;

        public static final int device_low_tip = 2131886157;
        public static final int dir_dcim = 2131886158;
        public static final int dir_docs = 2131886159;
        public static final int directory = 2131886160;
        public static final int disagree = 2131886161;

        public static final int document = 2131886162;
        public static final int done = 2131886163;
        public static final int download_dir = 2131886164;
        public static final int download_dir_qq = 2131886165;
        public static final int download_dir_wx = 2131886166;
        public static final int edit_discard_tip = 2131886167;
        public static final int encrypt = 2131886168;
        public static final int encrypt_tip = 2131886169;

        public static final int excel = 2131886172;

        public static final int exit = 2131886173;

        public static final int feedback = 2131886230;

        public static final int file = 2131886231;

        public static final int file_copy_failed = 2131886232;

        public static final int file_copy_success = 2131886233;

        public static final int file_exists_tip = 2131886234;

        public static final int file_exists_title = 2131886235;

        public static final int file_manager = 2131886236;

        public static final int file_move_failed = 2131886237;

        public static final int file_move_success = 2131886238;

        public static final int file_name = 2131886239;
        public static final int file_not_exist = 2131886240;

        public static final int file_not_found = 2131886241;

        public static final int file_parse_failed = 2131886242;

        public static final int file_scope = 2131886243;
        public static final int file_scope_global_desc = 2131886244;
        public static final int file_scope_public_desc = 2131886245;

        public static final int file_size = 2131886246;
        public static final int file_size_ = 2131886247;

        public static final int file_ziping = 2131886248;
        public static final int fill_feedback = 2131886249;

        public static final int folder_create_failed = 2131886250;
        public static final int folder_create_success = 2131886251;
        public static final int folder_exists = 2131886252;
        public static final int folder_files = 2131886253;
        public static final int folder_zip = 2131886254;
        public static final int follow_tip = 2131886255;
        public static final int follow_us = 2131886256;
        public static final int gdt_app_id = 2131886257;
        public static final int gdt_banner = 2131886258;
        public static final int gdt_detail_insert = 2131886259;
        public static final int gdt_int = 2131886260;
        public static final int gdt_int_full = 2131886261;
        public static final int gdt_open = 2131886262;

        public static final int history = 2131886264;

        public static final int home = 2131886265;

        public static final int home_title = 2131886266;
        public static final int host = 2131886267;

        public static final int image = 2131886269;

        public static final int image_hub = 2131886270;

        public static final int image_zip = 2131886271;

        public static final int img_draggable_tip = 2131886272;

        public static final int input_unzip_psw_tip = 2131886273;

        public static final int install_failed = 2131886274;

        public static final int installed = 2131886275;

        public static final int internal_storage = 2131886276;

        public static final int is_psw = 2131886277;
        public static final int kind_tips = 2131886279;

        public static final int kind_tips_content = 2131886280;

        public static final int kind_tips_content2 = 2131886281;

        public static final int label_parent_dir = 2131886282;

        public static final int lan_en = 2131886283;

        public static final int lan_simple_zh = 2131886284;

        public static final int last_3_month = 2131886285;

        public static final int load_failed = 2131886286;

        public static final int loading = 2131886287;

        public static final int local_device = 2131886288;

        public static final int more = 2131886326;

        public static final int move_to = 2131886327;

        public static final int multi_media = 2131886390;

        public static final int name_empty_tip = 2131886391;

        public static final int new_files_detected = 2131886392;

        public static final int new_folder = 2131886393;

        public static final int no_content = 2131886394;
        public static final int no_file_found = 2131886395;
        public static final int no_more_content = 2131886396;
        public static final int no_netWork = 2131886397;

        public static final int no_outer_tip = 2131886398;

        public static final int not_install = 2131886399;

        public static final int not_select_tip = 2131886400;

        public static final int one_key_zip = 2131886402;

        public static final int open_by_outer = 2131886403;

        public static final int other = 2131886404;

        public static final int other_app_open = 2131886405;

        public static final int other_app_open_tip = 2131886406;

        public static final int outer_u = 2131886407;

        public static final int output_file_size = 2131886408;

        public static final int output_filepath = 2131886409;

        public static final int output_name = 2131886410;

        public static final int output_path = 2131886411;

        public static final int parent_dir = 2131886412;

        public static final int path_analyze_cards = 2131886414;
        public static final int path_browser = 2131886415;
        public static final int path_clear = 2131886416;
        public static final int path_custom_tab = 2131886417;
        public static final int path_hot_splash = 2131886418;
        public static final int path_main = 2131886419;
        public static final int pdf = 2131886424;
        public static final int plz_input_content = 2131886425;

        public static final int pmn_grant_tip = 2131886426;

        public static final int ppt = 2131886427;

        public static final int print = 2131886428;

        public static final int privacy_policy = 2131886429;

        public static final int privacy_policy_ = 2131886430;

        public static final int psw_error = 2131886431;

        public static final int quick_entrance = 2131886432;

        public static final int rar = 2131886433;
        public static final int rate_content_feedback = 2131886434;
        public static final int rate_feedback = 2131886435;

        public static final int rb_del_tip = 2131886436;

        public static final int rct_1_day = 2131886437;

        public static final int rct_1_month = 2131886438;

        public static final int rct_1_week = 2131886439;

        public static final int rct_3_day = 2131886440;

        public static final int recent_created = 2131886441;
        public static final int rename = 2131886442;

        public static final int rename_file = 2131886443;

        public static final int req_pmn = 2131886444;
        public static final int rtf = 2131886445;

        public static final int save = 2131886446;

        public static final int save_failed = 2131886447;

        public static final int save_location = 2131886448;

        public static final int save_success = 2131886449;

        public static final int save_to_album = 2131886450;
        public static final int scheme = 2131886451;

        public static final int search_file = 2131886452;

        public static final int search_result = 2131886454;

        public static final int select_albums = 2131886458;

        public static final int select_all = 2131886459;

        public static final int select_device = 2131886460;

        public static final int select_file = 2131886461;

        public static final int select_img = 2131886462;

        public static final int select_language = 2131886463;

        public static final int select_open_app = 2131886464;

        public static final int select_video = 2131886465;
        public static final int select_zip_files = 2131886466;
        public static final int selected_albums_format = 2131886467;

        public static final int selected_x_files = 2131886468;
        public static final int selected_x_imgs = 2131886469;

        public static final int selected_x_videos = 2131886470;
        public static final int send = 2131886471;

        public static final int setting = 2131886472;

        public static final int seven_zip = 2131886473;
        public static final int share = 2131886474;
        public static final int share_app = 2131886475;

        public static final int share_app_body = 2131886476;

        public static final int share_app_via = 2131886477;

        public static final int share_file = 2131886478;

        public static final int skip = 2131886481;

        public static final int splash_text = 2131886482;

        public static final int ss_all = 2131886483;
        public static final int ss_public = 2131886484;

        public static final int sure_exit = 2131886486;

        public static final int tab_unzip = 2131886487;

        public static final int tab_zip = 2131886488;

        public static final int table = 2131886489;

        public static final int tar = 2131886490;

        public static final int text = 2131886491;

        public static final int thank_share = 2131886492;

        public static final int tip_loading_error = 2131886493;

        public static final int title_zip_unzip = 2131886494;

        public static final int to_grant = 2131886495;

        public static final int to_set = 2131886496;

        public static final int to_unzip = 2131886497;

        public static final int to_view_output = 2131886498;

        public static final int to_view_tip = 2131886499;

        public static final int to_zip = 2131886500;

        public static final int today = 2131886501;

        public static final int tools = 2131886502;

        public static final int tools_records_view = 2131886503;

        public static final int typed_file = 2131886504;

        public static final int um_app_key = 2131886505;

        public static final int um_test_scheme = 2131886506;

        public static final int unselect_all = 2131886507;

        public static final int unzip_current_file = 2131886508;

        public static final int unzip_failed = 2131886509;

        public static final int unzip_file = 2131886510;

        public static final int unzip_psw = 2131886511;
        public static final int unzip_records = 2131886512;

        public static final int unzip_success = 2131886513;

        public static final int unzip_tip = 2131886514;

        public static final int upgrade_app = 2131886515;

        public static final int user_agreement = 2131886516;

        public static final int user_agreement_ = 2131886517;

        public static final int video = 2131886518;

        public static final int video_zip = 2131886519;

        public static final int view_now = 2131886520;

        public static final int view_text_content = 2131886521;

        public static final int word = 2131886522;

        public static final int wx_app_id = 2131886523;

        public static final int x_files = 2131886524;

        public static final int x_imgs = 2131886525;

        public static final int yes = 2131886526;

        public static final int yesterday = 2131886527;

        public static final int zip = 2131886528;

        public static final int zip_directly = 2131886529;

        public static final int zip_encrypted = 2131886530;

        public static final int zip_failed_tip = 2131886531;

        public static final int zip_file = 2131886532;

        public static final int zip_files = 2131886533;
        public static final int zip_multi_tip = 2131886534;

        public static final int zip_output_name = 2131886535;
        public static final int zip_records = 2131886536;
        public static final int zip_success = 2131886537;
        public static final int zip_success_tip = 2131886538;
        public static final int zip_tip = 2131886539;
        public static final int zip_type = 2131886540;

        public static final int zip_unzip_records = 2131886541;
    }

    public static final class style {
        public static final int AppTheme = 2131951625;
        public static final int BottomDialogAnimation = 2131951898;
        public static final int CustomPopActivity = 2131951902;

        public static final int FadeDialogAnimation = 2131951938;

        public static final int LeftTopLeftBottomRound16 = 2131951939;

        public static final int LeftTopLeftBottomRound20 = 2131951940;

        public static final int LeftTopRightTopRound20 = 2131951941;

        public static final int MyCheckBox = 2131951962;
        public static final int NormalDialog = 2131951963;

        public static final int RightBottomRound16 = 2131951978;

        public static final int RightBottomRound20 = 2131951979;

        public static final int RightTopLeftBottomRound20 = 2131951980;

        public static final int RightTopRightBottomRound16 = 2131951981;
        public static final int RightTopRound16 = 2131951982;
        public static final int RightTopRound20 = 2131951983;

        public static final int Round12 = 2131951984;
        public static final int Round14 = 2131951985;

        public static final int Round16 = 2131951986;
        public static final int Round20 = 2131951987;

        public static final int Round3 = 2131951988;

        public static final int Round4 = 2131951989;

        public static final int Round6 = 2131951990;

        public static final int Round8 = 2131951991;

        public static final int Theme_SplashAd = 2131952343;

        public static final int TopDialogAnimation = 2131952455;

        public static final int anim_open_dialog = 2131952830;

        public static final int bottom_opr_item = 2131952831;

        public static final int btn_result = 2131952832;

        public static final int card_bg = 2131952833;

        public static final int card_bg0 = 2131952834;

        public static final int circle = 2131952835;

        public static final int click_style = 2131952836;

        public static final int dialog_opr_item = 2131952837;

        public static final int main_home_rect = 2131952838;
        public static final int main_home_rect_ad = 2131952839;

        public static final int main_home_rect_list = 2131952840;

        public static final int main_home_title = 2131952841;

        public static final int mc_opr = 2131952842;

        public static final int rv_card_bg = 2131952843;

        public static final int st_item_img = 2131952844;

        public static final int st_item_layout = 2131952845;

        public static final int st_item_text = 2131952846;

        public static final int style_main = 2131952847;

        public static final int style_splash = 2131952848;
    }

    public static final class styleable {
        public static final int[] RvEmptyView = {2130969810};
        public static final int RvEmptyView_tip_content = 0;
        public static final int[] TextEmptyView = {2130969811};
        public static final int TextEmptyView_tip_text = 0;
    }

    public static final class xml {
        public static final int authenticator = 2132082688;
        public static final int network_security_config_debug = 2132082690;
        public static final int pangle_file_paths = 2132082691;
        public static final int provider_paths = 2132082692;
    }
}
