package com.quaravia.mahjongaccounting;

public final class R {
    public static final class color {
        public static final int bg_main = 2131034112;
        public static final int color_1F2231 = 2131034210;
        public static final int color_accent = 2131034211;
        public static final int color_primary = 2131034212;
        public static final int color_primary_dark = 2131034213;
        public static final int color_translate = 2131034214;
    }

    public static final class drawable {
        public static final int background_account_1 = 2131165565;
        public static final int background_account_2 = 2131165566;
        public static final int background_add_account_1 = 2131165567;
        public static final int background_add_account_2 = 2131165568;
        public static final int background_add_account_3 = 2131165569;
        public static final int background_loading = 2131165570;
        public static final int background_mine_1 = 2131165571;
        public static final int background_mine_2 = 2131165572;
        public static final int background_scene_1 = 2131165573;
        public static final int background_time_picker = 2131165574;
        public static final int background_today_fate_1 = 2131165575;
        public static final int background_today_fate_2 = 2131165576;
        public static final int background_vip_1 = 2131165577;
        public static final int background_vip_2 = 2131165578;
        public static final int background_vip_3 = 2131165579;
        public static final int background_vip_4 = 2131165580;
        public static final int background_vip_5 = 2131165581;
        public static final int background_vip_6 = 2131165582;
        public static final int background_vip_7 = 2131165583;
        public static final int background_vip_tab1 = 2131165584;
        public static final int bg_22 = 2131165585;
        public static final int bg_popup = 2131165586;
        public static final int default_mine = 2131165587;
        public static final int gif1 = 2131165588;
        public static final int gif2 = 2131165589;
        public static final int gif_tab2_1 = 2131165710;
        public static final int gif_tab2_2 = 2131165711;
        public static final int icon_account_vip_1 = 2131165736;
        public static final int icon_account_vip_2 = 2131165737;
        public static final int icon_account_vip_3 = 2131165738;
        public static final int icon_add_account_1 = 2131165739;
        public static final int icon_add_account_10 = 2131165740;
        public static final int icon_add_account_11 = 2131165741;
        public static final int icon_add_account_12 = 2131165742;
        public static final int icon_add_account_13 = 2131165743;
        public static final int icon_add_account_14 = 2131165744;
        public static final int icon_add_account_15 = 2131165745;
        public static final int icon_add_account_16 = 2131165746;
        public static final int icon_add_account_17 = 2131165747;
        public static final int icon_add_account_18 = 2131165748;
        public static final int icon_add_account_19 = 2131165749;
        public static final int icon_add_account_2 = 2131165750;
        public static final int icon_add_account_20 = 2131165751;
        public static final int icon_add_account_21 = 2131165752;
        public static final int icon_add_account_22 = 2131165753;
        public static final int icon_add_account_3 = 2131165754;
        public static final int icon_add_account_4 = 2131165755;
        public static final int icon_add_account_5 = 2131165756;
        public static final int icon_add_account_6 = 2131165757;
        public static final int icon_add_account_7 = 2131165758;
        public static final int icon_add_account_8 = 2131165759;
        public static final int icon_add_account_9 = 2131165760;
        public static final int icon_back_black = 2131165761;
        public static final int icon_go = 2131165764;
        public static final int icon_loading = 2131165765;
        public static final int icon_mine_1 = 2131165766;
        public static final int icon_mine_2 = 2131165767;
        public static final int icon_mine_3 = 2131165768;
        public static final int icon_mine_4 = 2131165769;
        public static final int icon_mine_5 = 2131165770;
        public static final int icon_mine_6 = 2131165771;
        public static final int icon_mine_7 = 2131165772;
        public static final int icon_scene_1 = 2131165773;
        public static final int icon_scene_use_1 = 2131165774;
        public static final int icon_scene_use_2 = 2131165775;
        public static final int icon_splash_des = 2131165776;
        public static final int icon_tab1_1 = 2131165777;
        public static final int icon_tab1_2 = 2131165778;
        public static final int icon_tab1_3 = 2131165779;
        public static final int icon_tab1_4 = 2131165780;
        public static final int icon_tab1_5 = 2131165781;
        public static final int icon_tab1_6 = 2131165782;
        public static final int icon_tab1_7 = 2131165783;
        public static final int icon_tab2_1 = 2131165784;
        public static final int icon_tab2_10 = 2131165785;
        public static final int icon_tab2_11 = 2131165786;
        public static final int icon_tab2_2 = 2131165787;
        public static final int icon_tab2_3 = 2131165788;
        public static final int icon_tab2_4 = 2131165789;
        public static final int icon_tab2_5 = 2131165790;
        public static final int icon_tab2_6 = 2131165791;
        public static final int icon_tab2_7 = 2131165792;
        public static final int icon_tab2_8 = 2131165793;
        public static final int icon_tab2_9 = 2131165794;
        public static final int icon_tab_select_1 = 2131165795;
        public static final int icon_tab_select_2 = 2131165796;
        public static final int icon_tab_select_add = 2131165797;
        public static final int icon_tab_unselect_1 = 2131165798;
        public static final int icon_tab_unselect_2 = 2131165799;
        public static final int icon_tab_unselect_add = 2131165800;
        public static final int icon_today_fate_1 = 2131165801;
        public static final int icon_today_fate_2 = 2131165802;
        public static final int icon_today_fate_3 = 2131165803;
        public static final int icon_vip_1 = 2131165804;
        public static final int icon_vip_10 = 2131165805;
        public static final int icon_vip_2 = 2131165806;
        public static final int icon_vip_3 = 2131165807;
        public static final int icon_vip_4 = 2131165808;
        public static final int icon_vip_5 = 2131165809;
        public static final int icon_vip_6 = 2131165810;
        public static final int icon_vip_7 = 2131165811;
        public static final int icon_vip_8 = 2131165812;
        public static final int icon_vip_9 = 2131165813;
        public static final int icon_vip_wl_1 = 2131165814;
        public static final int icon_vip_wl_2 = 2131165815;
        public static final int icon_vip_wl_3 = 2131165816;
        public static final int icon_vip_wl_4 = 2131165817;
        public static final int junk_drawable_147 = 2131165818;
        public static final int junk_drawable_119 = 2131165819;
        public static final int junk_drawable_0 = 2131165820;
        public static final int junk_drawable_49 = 2131165821;
        public static final int junk_drawable_143 = 2131165822;
        public static final int junk_drawable_29 = 2131165823;
        public static final int junk_drawable_111 = 2131165824;
        public static final int junk_drawable_144 = 2131165825;
        public static final int junk_drawable_19 = 2131165826;
        public static final int junk_drawable_125 = 2131165827;
        public static final int junk_drawable_30 = 2131165828;
        public static final int junk_drawable_46 = 2131165829;
        public static final int junk_drawable_1 = 2131165830;
        public static final int junk_drawable_95 = 2131165831;
        public static final int junk_drawable_7 = 2131165832;
        public static final int junk_drawable_148 = 2131165833;
        public static final int junk_drawable_57 = 2131165834;
        public static final int junk_drawable_79 = 2131165835;
        public static final int junk_drawable_52 = 2131165836;
        public static final int junk_drawable_120 = 2131165837;
        public static final int junk_drawable_139 = 2131165838;
        public static final int junk_drawable_105 = 2131165839;
        public static final int junk_drawable_134 = 2131165840;
        public static final int junk_drawable_10 = 2131165841;
        public static final int junk_drawable_104 = 2131165842;
        public static final int junk_drawable_36 = 2131165843;
        public static final int junk_drawable_93 = 2131165844;
        public static final int junk_drawable_48 = 2131165845;
        public static final int junk_drawable_35 = 2131165846;
        public static final int junk_drawable_116 = 2131165847;
        public static final int junk_drawable_78 = 2131165848;
        public static final int junk_drawable_141 = 2131165849;
        public static final int junk_drawable_118 = 2131165850;
        public static final int junk_drawable_100 = 2131165851;
        public static final int junk_drawable_77 = 2131165852;
        public static final int junk_drawable_34 = 2131165853;
        public static final int junk_drawable_103 = 2131165854;
        public static final int junk_drawable_86 = 2131165855;
        public static final int junk_drawable_149 = 2131165856;
        public static final int junk_drawable_51 = 2131165857;
        public static final int junk_drawable_140 = 2131165858;
        public static final int junk_drawable_2 = 2131165859;
        public static final int junk_drawable_66 = 2131165860;
        public static final int junk_drawable_145 = 2131165861;
        public static final int junk_drawable_12 = 2131165862;
        public static final int junk_drawable_94 = 2131165863;
        public static final int junk_drawable_107 = 2131165864;
        public static final int junk_drawable_136 = 2131165865;
        public static final int junk_drawable_85 = 2131165866;
        public static final int junk_drawable_124 = 2131165867;
        public static final int junk_drawable_131 = 2131165868;
        public static final int junk_drawable_21 = 2131165869;
        public static final int junk_drawable_26 = 2131165870;
        public static final int junk_drawable_146 = 2131165871;
        public static final int junk_drawable_138 = 2131165872;
        public static final int junk_drawable_142 = 2131165873;
        public static final int junk_drawable_73 = 2131165874;
        public static final int junk_drawable_137 = 2131165875;
        public static final int junk_drawable_63 = 2131165876;
        public static final int junk_drawable_11 = 2131165877;
        public static final int junk_drawable_97 = 2131165878;
        public static final int junk_drawable_41 = 2131165879;
        public static final int junk_drawable_27 = 2131165880;
        public static final int junk_drawable_64 = 2131165881;
        public static final int junk_drawable_69 = 2131165882;
        public static final int junk_drawable_123 = 2131165883;
        public static final int junk_drawable_61 = 2131165884;
        public static final int junk_drawable_88 = 2131165885;
        public static final int junk_drawable_132 = 2131165886;
        public static final int junk_drawable_65 = 2131165887;
        public static final int junk_drawable_15 = 2131165888;
        public static final int junk_drawable_5 = 2131165889;
        public static final int junk_drawable_90 = 2131165890;
        public static final int junk_drawable_127 = 2131165891;
        public static final int junk_drawable_60 = 2131165892;
        public static final int junk_drawable_33 = 2131165893;
        public static final int junk_drawable_130 = 2131165894;
        public static final int junk_drawable_53 = 2131165895;
        public static final int junk_drawable_82 = 2131165896;
        public static final int junk_drawable_112 = 2131165897;
        public static final int junk_drawable_39 = 2131165898;
        public static final int junk_drawable_13 = 2131165899;
        public static final int junk_drawable_99 = 2131165900;
        public static final int junk_drawable_45 = 2131165901;
        public static final int junk_drawable_87 = 2131165902;
        public static final int junk_drawable_59 = 2131165903;
        public static final int junk_drawable_67 = 2131165904;
        public static final int junk_drawable_8 = 2131165905;
        public static final int junk_drawable_126 = 2131165906;
        public static final int junk_drawable_56 = 2131165907;
        public static final int junk_drawable_133 = 2131165908;
        public static final int junk_drawable_68 = 2131165909;
        public static final int junk_drawable_40 = 2131165910;
        public static final int junk_drawable_43 = 2131165911;
        public static final int junk_drawable_9 = 2131165912;
        public static final int junk_drawable_81 = 2131165913;
        public static final int junk_drawable_50 = 2131165914;
        public static final int junk_drawable_24 = 2131165915;
        public static final int junk_drawable_89 = 2131165916;
        public static final int junk_drawable_28 = 2131165917;
        public static final int junk_drawable_122 = 2131165918;
        public static final int junk_drawable_75 = 2131165919;
        public static final int junk_drawable_18 = 2131165920;
        public static final int junk_drawable_22 = 2131165921;
        public static final int junk_drawable_110 = 2131165922;
        public static final int junk_drawable_76 = 2131165923;
        public static final int junk_drawable_62 = 2131165924;
        public static final int junk_drawable_128 = 2131165925;
        public static final int junk_drawable_20 = 2131165926;
        public static final int junk_drawable_106 = 2131165927;
        public static final int junk_drawable_135 = 2131165928;
        public static final int junk_drawable_3 = 2131165929;
        public static final int junk_drawable_117 = 2131165930;
        public static final int junk_drawable_71 = 2131165931;
        public static final int junk_drawable_114 = 2131165932;
        public static final int junk_drawable_42 = 2131165933;
        public static final int junk_drawable_31 = 2131165934;
        public static final int junk_drawable_83 = 2131165935;
        public static final int junk_drawable_113 = 2131165936;
        public static final int junk_drawable_101 = 2131165937;
        public static final int junk_drawable_58 = 2131165938;
        public static final int junk_drawable_108 = 2131165939;
        public static final int junk_drawable_55 = 2131165940;
        public static final int junk_drawable_102 = 2131165941;
        public static final int junk_drawable_129 = 2131165942;
        public static final int junk_drawable_16 = 2131165943;
        public static final int junk_drawable_121 = 2131165944;
        public static final int junk_drawable_23 = 2131165945;
        public static final int junk_drawable_74 = 2131165946;
        public static final int junk_drawable_54 = 2131165947;
        public static final int junk_drawable_84 = 2131165948;
        public static final int junk_drawable_37 = 2131165949;
        public static final int junk_drawable_38 = 2131165950;
        public static final int junk_drawable_44 = 2131165951;
        public static final int junk_drawable_14 = 2131165952;
        public static final int junk_drawable_72 = 2131165953;
        public static final int junk_drawable_115 = 2131165954;
        public static final int junk_drawable_91 = 2131165955;
        public static final int junk_drawable_47 = 2131165956;
        public static final int junk_drawable_32 = 2131165957;
        public static final int junk_drawable_17 = 2131165958;
        public static final int junk_drawable_70 = 2131165959;
        public static final int junk_drawable_25 = 2131165960;
        public static final int junk_drawable_92 = 2131165961;
        public static final int junk_drawable_98 = 2131165962;
        public static final int junk_drawable_80 = 2131165963;
        public static final int junk_drawable_6 = 2131165964;
        public static final int junk_drawable_96 = 2131165965;
        public static final int junk_drawable_4 = 2131165966;
        public static final int junk_drawable_109 = 2131165967;
        public static final int logo = 2131166215;
        public static final int pross_style = 2131166262;
        public static final int scene_default_1 = 2131166263;
        public static final int scene_default_2 = 2131166264;
        public static final int scene_default_3 = 2131166265;
        public static final int scene_default_4 = 2131166266;
        public static final int scene_tab_bg_select = 2131166267;
        public static final int selected = 2131166268;
        public static final int shape_gender_button_selected = 2131166269;
        public static final int splash_bg = 2131166358;
        public static final int tab_1 = 2131166359;
        public static final int tab_2 = 2131166360;
        public static final int tab_2_selected = 2131166361;
    }

    public static final class font {
        public static final int berlinskd = 2131230721;
        public static final int type_face_1 = 2131230720;
    }

    public static final class id {
        public static final int base_title = 2131296655;
        public static final int bt_back = 2131296656;
        public static final int calculate_view = 2131296657;
        public static final int container = 2131296658;
        public static final int content_layout = 2131296659;
        public static final int custom_right_fl = 2131296660;
        public static final int et_dp_time = 2131296661;
        public static final int et_name = 2131296662;
        public static final int et_notes = 2131296663;
        public static final int et_sx = 2131296664;
        public static final int fl_new = 2131296665;
        public static final int fl_take_photo = 2131296666;
        public static final int iv_1 = 2131296922;
        public static final int iv_10 = 2131296923;
        public static final int iv_11 = 2131296924;
        public static final int iv_12 = 2131296925;
        public static final int iv_13 = 2131296926;
        public static final int iv_14 = 2131296927;
        public static final int iv_15 = 2131296928;
        public static final int iv_16 = 2131296929;
        public static final int iv_2 = 2131296930;
        public static final int iv_3 = 2131296931;
        public static final int iv_4 = 2131296932;
        public static final int iv_5 = 2131296933;
        public static final int iv_6 = 2131296934;
        public static final int iv_7 = 2131296935;
        public static final int iv_8 = 2131296936;
        public static final int iv_9 = 2131296937;
        public static final int iv_back = 2131296938;
        public static final int iv_bg = 2131296939;
        public static final int iv_gif1 = 2131296940;
        public static final int iv_gif2 = 2131296941;
        public static final int iv_home = 2131296942;
        public static final int iv_image = 2131296943;
        public static final int iv_img = 2131296944;
        public static final int iv_more = 2131296945;
        public static final int iv_new_close = 2131296946;
        public static final int iv_wechat = 2131296947;
        public static final int listView = 2131296948;
        public static final int list_view = 2131296949;
        public static final int mAdView = 2131296950;
        public static final int num_view = 2131296951;
        public static final int price_rv = 2131297837;
        public static final int progress_bar = 2131297844;
        public static final int recyclerView = 2131297845;
        public static final int rv_buy1 = 2131297922;
        public static final int rv_buy2 = 2131297923;
        public static final int tabView = 2131297924;
        public static final int tabhost = 2131297925;
        public static final int totalView = 2131297926;
        public static final int total_view = 2131297927;
        public static final int tv_S = 2131297928;
        public static final int tv_birth = 2131297929;
        public static final int tv_close = 2131297930;
        public static final int tv_commit = 2131297931;
        public static final int tv_content = 2131297932;
        public static final int tv_count_down = 2131297933;
        public static final int tv_current = 2131297934;
        public static final int tv_date = 2131297935;
        public static final int tv_des = 2131297936;
        public static final int tv_dp_date = 2131297937;
        public static final int tv_good_name = 2131297938;
        public static final int tv_input = 2131297939;
        public static final int tv_money = 2131297940;
        public static final int tv_msg = 2131297941;
        public static final int tv_nan = 2131297942;
        public static final int tv_nv = 2131297943;
        public static final int tv_pay = 2131297944;
        public static final int tv_price = 2131297945;
        public static final int tv_protocol = 2131298121;
        public static final int tv_province_price = 2131298122;
        public static final int tv_result = 2131298123;
        public static final int tv_save = 2131298124;
        public static final int tv_see_ad = 2131298125;
        public static final int tv_sy = 2131298126;
        public static final int tv_tab_1 = 2131298127;
        public static final int tv_tab_2 = 2131298128;
        public static final int tv_text_aecnym = 2131298183;
        public static final int tv_text_avaijt = 2131298184;
        public static final int tv_text_blishz = 2131298185;
        public static final int tv_text_bqspun = 2131298186;
        public static final int tv_text_cnkfuu = 2131298187;
        public static final int tv_text_djeffa = 2131298190;
        public static final int tv_text_dpjmol = 2131298191;
        public static final int tv_text_dqgcig = 2131298192;
        public static final int tv_text_eakyap = 2131298193;
        public static final int tv_text_eothng = 2131298194;
        public static final int tv_text_erwzam = 2131298195;
        public static final int tv_text_fxtbdp = 2131298196;
        public static final int tv_text_gecyry = 2131298197;
        public static final int tv_text_gggcym = 2131298198;
        public static final int tv_text_gisrdy = 2131298199;
        public static final int tv_text_hhrfkf = 2131298200;
        public static final int tv_text_hkujhi = 2131298201;
        public static final int tv_text_hlgfur = 2131298202;
        public static final int tv_text_hpxrzh = 2131298204;
        public static final int tv_text_hrsmmh = 2131298205;
        public static final int tv_text_iecqdk = 2131298206;
        public static final int tv_text_iiiwnb = 2131298207;
        public static final int tv_text_ijplvc = 2131298208;
        public static final int tv_text_ilnwhf = 2131298209;
        public static final int tv_text_iluszs = 2131298210;
        public static final int tv_text_imzwsj = 2131298211;
        public static final int tv_text_izwari = 2131298213;
        public static final int tv_text_jcfsqc = 2131298215;
        public static final int tv_text_jcpipy = 2131298216;
        public static final int tv_text_jdhdil = 2131298217;
        public static final int tv_text_jkejls = 2131298218;
        public static final int tv_text_kkuwci = 2131298219;
        public static final int tv_text_klirmb = 2131298223;
        public static final int tv_text_kppusu = 2131298224;
        public static final int tv_text_loxyvh = 2131298226;
        public static final int tv_text_lxhvid = 2131298227;
        public static final int tv_text_mvmgmm = 2131298228;
        public static final int tv_text_nidcyd = 2131298229;
        public static final int tv_text_nlxroz = 2131298230;
        public static final int tv_text_nrtqez = 2131298231;
        public static final int tv_text_pgfnoh = 2131298233;
        public static final int tv_text_qnvrdv = 2131298234;
        public static final int tv_text_qnyvws = 2131298235;
        public static final int tv_text_qskrhr = 2131298236;
        public static final int tv_text_rjmizj = 2131298237;
        public static final int tv_text_rvyuoh = 2131298238;
        public static final int tv_text_shhqah = 2131298239;
        public static final int tv_text_sidcgz = 2131298240;
        public static final int tv_text_sqwadx = 2131298241;
        public static final int tv_text_tqiwcr = 2131298242;
        public static final int tv_text_tszqvo = 2131298243;
        public static final int tv_text_ucajez = 2131298244;
        public static final int tv_text_udxgee = 2131298245;
        public static final int tv_text_uiptrq = 2131298246;
        public static final int tv_text_uwdwnv = 2131298247;
        public static final int tv_text_vblbug = 2131298249;
        public static final int tv_text_viumcx = 2131298250;
        public static final int tv_text_vosrbk = 2131298251;
        public static final int tv_text_vvefzw = 2131298252;
        public static final int tv_text_vwddio = 2131298253;
        public static final int tv_text_wjelvb = 2131298254;
        public static final int tv_text_wscqnl = 2131298255;
        public static final int tv_text_wsodxp = 2131298256;
        public static final int tv_text_wvvhsz = 2131298257;
        public static final int tv_text_wzdvxi = 2131298258;
        public static final int tv_text_xcyjsn = 2131298259;
        public static final int tv_text_xrvpti = 2131298260;
        public static final int tv_text_xunhwa = 2131298261;
        public static final int tv_text_yeyzkc = 2131298262;
        public static final int tv_text_ykbtir = 2131298263;
        public static final int tv_text_zozrkc = 2131298264;
        public static final int tv_text_ztkqpn = 2131298265;
        public static final int tv_title = 2131298129;
        public static final int tv_title1 = 2131298130;
        public static final int tv_total_money = 2131298133;
        public static final int tv_type = 2131298134;
        public static final int tv_use = 2131298135;
        public static final int tv_vip = 2131298136;
        public static final int tv_vip_type = 2131298137;
        public static final int tv_y = 2131298138;
        public static final int tv_year = 2131298139;
        public static final int tv_year_select = 2131298140;
        public static final int viewPager = 2131298141;
    }

    public static final class raw {
        public static final int android_junk_code_keep = 2131755008;
    }

    public static final class layout {
      /**  aapt resource value: 0x7f0c001f */
      public static final int activity_main = 0x7f0c001f;

      /**  aapt resource value: 0x7f0c0021 */
      public static final int activity_splash = 0x7f0c0021;

      /**  aapt resource value: 0x7f0c00c8 */
      public static final int dialog_account_notes = 0x7f0c00c8;

      /**  aapt resource value: 0x7f0c00c9 */
      public static final int dialog_account_vip = 0x7f0c00c9;

      /**  aapt resource value: 0x7f0c00ca */
      public static final int dialog_account_year_select = 0x7f0c00ca;

      /**  aapt resource value: 0x7f0c00d4 */
      public static final int dialog_loading = 0x7f0c00d4;

      /**  aapt resource value: 0x7f0c00d7 */
      public static final int dialog_vip_tab1 = 0x7f0c00d7;

      /**  aapt resource value: 0x7f0c00d8 */
      public static final int dialog_vip_wl = 0x7f0c00d8;

      /**  aapt resource value: 0x7f0c00d9 */
      public static final int fragment_account_month = 0x7f0c00d9;

      /**  aapt resource value: 0x7f0c00db */
      public static final int fragment_add_account = 0x7f0c00db;

      /**  aapt resource value: 0x7f0c00e1 */
      public static final int fragment_mine = 0x7f0c00e1;

      /**  aapt resource value: 0x7f0c00e3 */
      public static final int fragment_scene = 0x7f0c00e3;

      /**  aapt resource value: 0x7f0c00e4 */
      public static final int fragment_scene_use = 0x7f0c00e4;

      /**  aapt resource value: 0x7f0c00e5 */
      public static final int fragment_tab1 = 0x7f0c00e5;

      /**  aapt resource value: 0x7f0c00e6 */
      public static final int fragment_tab2 = 0x7f0c00e6;

      /**  aapt resource value: 0x7f0c00e7 */
      public static final int fragment_today_fate = 0x7f0c00e7;

      /**  aapt resource value: 0x7f0c00e8 */
      public static final int fragment_today_fate_result = 0x7f0c00e8;

      /**  aapt resource value: 0x7f0c00e9 */
      public static final int fragment_vip = 0x7f0c00e9;

      /**  aapt resource value: 0x7f0c00ee */
      public static final int item_account = 0x7f0c00ee;

      /**  aapt resource value: 0x7f0c00ef */
      public static final int item_account_year_select = 0x7f0c00ef;

      /**  aapt resource value: 0x7f0c00f9 */
      public static final int item_scene = 0x7f0c00f9;

      /**  aapt resource value: 0x7f0c00fa */
      public static final int item_vip = 0x7f0c00fa;

      /**  aapt resource value: 0x7f0c00fb */
      public static final int item_vip_buy = 0x7f0c00fb;

      /**  aapt resource value: 0x7f0c00fc */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_ajhkarc69_activity_eglkwc2 = 0x7f0c00fc;

      /**  aapt resource value: 0x7f0c00fd */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_ajhkarc69_activity_ekjyhd3 = 0x7f0c00fd;

      /**  aapt resource value: 0x7f0c00fe */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_ajhkarc69_activity_nrlfrb1 = 0x7f0c00fe;

      /**  aapt resource value: 0x7f0c00ff */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_ajhkarc69_activity_ohcwce4 = 0x7f0c00ff;

      /**  aapt resource value: 0x7f0c0100 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_ajhkarc69_activity_rufgda0 = 0x7f0c0100;

      /**  aapt resource value: 0x7f0c0101 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_alcsjxc75_activity_abfdlb1 = 0x7f0c0101;

      /**  aapt resource value: 0x7f0c0102 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_alcsjxc75_activity_bwfqfe4 = 0x7f0c0102;

      /**  aapt resource value: 0x7f0c0103 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_alcsjxc75_activity_gknnld3 = 0x7f0c0103;

      /**  aapt resource value: 0x7f0c0104 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_alcsjxc75_activity_qqomwc2 = 0x7f0c0104;

      /**  aapt resource value: 0x7f0c0105 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_alcsjxc75_activity_waqjja0 = 0x7f0c0105;

      /**  aapt resource value: 0x7f0c0106 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_alzrnwc74_activity_gjoznc2 = 0x7f0c0106;

      /**  aapt resource value: 0x7f0c0107 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_alzrnwc74_activity_hsffkd3 = 0x7f0c0107;

      /**  aapt resource value: 0x7f0c0108 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_alzrnwc74_activity_sxjbrb1 = 0x7f0c0108;

      /**  aapt resource value: 0x7f0c0109 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_alzrnwc74_activity_txqibe4 = 0x7f0c0109;

      /**  aapt resource value: 0x7f0c010a */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_alzrnwc74_activity_yqgjsa0 = 0x7f0c010a;

      /**  aapt resource value: 0x7f0c010b */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_aqirfy24_activity_abolpc2 = 0x7f0c010b;

      /**  aapt resource value: 0x7f0c010c */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_aqirfy24_activity_cdzwud3 = 0x7f0c010c;

      /**  aapt resource value: 0x7f0c010d */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_aqirfy24_activity_hvgvue4 = 0x7f0c010d;

      /**  aapt resource value: 0x7f0c010e */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_aqirfy24_activity_jmcmga0 = 0x7f0c010e;

      /**  aapt resource value: 0x7f0c010f */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_aqirfy24_activity_prngab1 = 0x7f0c010f;

      /**  aapt resource value: 0x7f0c0110 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_avxagxb49_activity_aslrfe4 = 0x7f0c0110;

      /**  aapt resource value: 0x7f0c0111 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_avxagxb49_activity_ekgowa0 = 0x7f0c0111;

      /**  aapt resource value: 0x7f0c0112 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_avxagxb49_activity_orqkdb1 = 0x7f0c0112;

      /**  aapt resource value: 0x7f0c0113 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_avxagxb49_activity_swkbmd3 = 0x7f0c0113;

      /**  aapt resource value: 0x7f0c0114 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_avxagxb49_activity_tkxwcc2 = 0x7f0c0114;

      /**  aapt resource value: 0x7f0c0115 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_bebmhn13_activity_jhjvea0 = 0x7f0c0115;

      /**  aapt resource value: 0x7f0c0116 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_bebmhn13_activity_sjzijc2 = 0x7f0c0116;

      /**  aapt resource value: 0x7f0c0117 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_bebmhn13_activity_tiifud3 = 0x7f0c0117;

      /**  aapt resource value: 0x7f0c0118 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_bebmhn13_activity_ubiixe4 = 0x7f0c0118;

      /**  aapt resource value: 0x7f0c0119 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_bebmhn13_activity_udgklb1 = 0x7f0c0119;

      /**  aapt resource value: 0x7f0c011a */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_bfsafz25_activity_cweyla0 = 0x7f0c011a;

      /**  aapt resource value: 0x7f0c011b */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_bfsafz25_activity_juqvac2 = 0x7f0c011b;

      /**  aapt resource value: 0x7f0c011c */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_bfsafz25_activity_lsskfe4 = 0x7f0c011c;

      /**  aapt resource value: 0x7f0c011d */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_bfsafz25_activity_wpigvb1 = 0x7f0c011d;

      /**  aapt resource value: 0x7f0c011e */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_bfsafz25_activity_xekpzd3 = 0x7f0c011e;

      /**  aapt resource value: 0x7f0c011f */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_cmogvuc72_activity_bvywsd3 = 0x7f0c011f;

      /**  aapt resource value: 0x7f0c0120 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_cmogvuc72_activity_kyvwcc2 = 0x7f0c0120;

      /**  aapt resource value: 0x7f0c0121 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_cmogvuc72_activity_nhbzca0 = 0x7f0c0121;

      /**  aapt resource value: 0x7f0c0122 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_cmogvuc72_activity_sxoueb1 = 0x7f0c0122;

      /**  aapt resource value: 0x7f0c0123 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_cmogvuc72_activity_zckyze4 = 0x7f0c0123;

      /**  aapt resource value: 0x7f0c0124 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_cslciyc76_activity_hjfvnd3 = 0x7f0c0124;

      /**  aapt resource value: 0x7f0c0125 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_cslciyc76_activity_lygjze4 = 0x7f0c0125;

      /**  aapt resource value: 0x7f0c0126 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_cslciyc76_activity_lzwxua0 = 0x7f0c0126;

      /**  aapt resource value: 0x7f0c0127 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_cslciyc76_activity_qyfuoc2 = 0x7f0c0127;

      /**  aapt resource value: 0x7f0c0128 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_cslciyc76_activity_xrcbnb1 = 0x7f0c0128;

      /**  aapt resource value: 0x7f0c0129 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_cwesipc67_activity_cqplta0 = 0x7f0c0129;

      /**  aapt resource value: 0x7f0c012a */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_cwesipc67_activity_pbgujc2 = 0x7f0c012a;

      /**  aapt resource value: 0x7f0c012b */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_cwesipc67_activity_qyzpxb1 = 0x7f0c012b;

      /**  aapt resource value: 0x7f0c012c */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_cwesipc67_activity_wvjase4 = 0x7f0c012c;

      /**  aapt resource value: 0x7f0c012d */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_cwesipc67_activity_xzwhjd3 = 0x7f0c012d;

      /**  aapt resource value: 0x7f0c012e */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_dftvnd3_activity_cqonod3 = 0x7f0c012e;

      /**  aapt resource value: 0x7f0c012f */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_dftvnd3_activity_fkebbc2 = 0x7f0c012f;

      /**  aapt resource value: 0x7f0c0130 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_dftvnd3_activity_glwgdb1 = 0x7f0c0130;

      /**  aapt resource value: 0x7f0c0131 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_dftvnd3_activity_lpodze4 = 0x7f0c0131;

      /**  aapt resource value: 0x7f0c0132 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_dftvnd3_activity_ylinaa0 = 0x7f0c0132;

      /**  aapt resource value: 0x7f0c0133 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_dtsjwib34_activity_djnnmb1 = 0x7f0c0133;

      /**  aapt resource value: 0x7f0c0134 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_dtsjwib34_activity_fvxjpa0 = 0x7f0c0134;

      /**  aapt resource value: 0x7f0c0135 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_dtsjwib34_activity_qudpre4 = 0x7f0c0135;

      /**  aapt resource value: 0x7f0c0136 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_dtsjwib34_activity_wxbwlc2 = 0x7f0c0136;

      /**  aapt resource value: 0x7f0c0137 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_dtsjwib34_activity_ygwcdd3 = 0x7f0c0137;

      /**  aapt resource value: 0x7f0c0138 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_dylowl11_activity_bwiore4 = 0x7f0c0138;

      /**  aapt resource value: 0x7f0c0139 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_dylowl11_activity_cditea0 = 0x7f0c0139;

      /**  aapt resource value: 0x7f0c013a */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_dylowl11_activity_cxjxpd3 = 0x7f0c013a;

      /**  aapt resource value: 0x7f0c013b */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_dylowl11_activity_lbmuib1 = 0x7f0c013b;

      /**  aapt resource value: 0x7f0c013c */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_dylowl11_activity_ysydqc2 = 0x7f0c013c;

      /**  aapt resource value: 0x7f0c013d */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_egfgmg6_activity_gagwfb1 = 0x7f0c013d;

      /**  aapt resource value: 0x7f0c013e */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_egfgmg6_activity_hsrfne4 = 0x7f0c013e;

      /**  aapt resource value: 0x7f0c013f */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_egfgmg6_activity_meecjc2 = 0x7f0c013f;

      /**  aapt resource value: 0x7f0c0140 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_egfgmg6_activity_wcwika0 = 0x7f0c0140;

      /**  aapt resource value: 0x7f0c0141 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_egfgmg6_activity_yojpmd3 = 0x7f0c0141;

      /**  aapt resource value: 0x7f0c0142 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_ehbuwcd80_activity_gizowc2 = 0x7f0c0142;

      /**  aapt resource value: 0x7f0c0143 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_ehbuwcd80_activity_gnllne4 = 0x7f0c0143;

      /**  aapt resource value: 0x7f0c0144 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_ehbuwcd80_activity_tdedlb1 = 0x7f0c0144;

      /**  aapt resource value: 0x7f0c0145 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_ehbuwcd80_activity_txzhdd3 = 0x7f0c0145;

      /**  aapt resource value: 0x7f0c0146 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_ehbuwcd80_activity_uidyaa0 = 0x7f0c0146;

      /**  aapt resource value: 0x7f0c0147 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_eigokr17_activity_iikbla0 = 0x7f0c0147;

      /**  aapt resource value: 0x7f0c0148 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_eigokr17_activity_lfnysb1 = 0x7f0c0148;

      /**  aapt resource value: 0x7f0c0149 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_eigokr17_activity_nkcudd3 = 0x7f0c0149;

      /**  aapt resource value: 0x7f0c014a */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_eigokr17_activity_ukdrae4 = 0x7f0c014a;

      /**  aapt resource value: 0x7f0c014b */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_eigokr17_activity_uyqzfc2 = 0x7f0c014b;

      /**  aapt resource value: 0x7f0c014c */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_eiwmulb37_activity_ggixka0 = 0x7f0c014c;

      /**  aapt resource value: 0x7f0c014d */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_eiwmulb37_activity_guqmxb1 = 0x7f0c014d;

      /**  aapt resource value: 0x7f0c014e */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_eiwmulb37_activity_gvpcje4 = 0x7f0c014e;

      /**  aapt resource value: 0x7f0c014f */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_eiwmulb37_activity_mttqmd3 = 0x7f0c014f;

      /**  aapt resource value: 0x7f0c0150 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_eiwmulb37_activity_vzxdnc2 = 0x7f0c0150;

      /**  aapt resource value: 0x7f0c0151 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_ekfbmvc73_activity_dijbpe4 = 0x7f0c0151;

      /**  aapt resource value: 0x7f0c0152 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_ekfbmvc73_activity_dlcnzd3 = 0x7f0c0152;

      /**  aapt resource value: 0x7f0c0153 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_ekfbmvc73_activity_ieycoc2 = 0x7f0c0153;

      /**  aapt resource value: 0x7f0c0154 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_ekfbmvc73_activity_lagifb1 = 0x7f0c0154;

      /**  aapt resource value: 0x7f0c0155 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_ekfbmvc73_activity_laixoa0 = 0x7f0c0155;

      /**  aapt resource value: 0x7f0c0156 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_flyzgob40_activity_atvnza0 = 0x7f0c0156;

      /**  aapt resource value: 0x7f0c0157 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_flyzgob40_activity_givfne4 = 0x7f0c0157;

      /**  aapt resource value: 0x7f0c0158 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_flyzgob40_activity_hykypc2 = 0x7f0c0158;

      /**  aapt resource value: 0x7f0c0159 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_flyzgob40_activity_tcdcpd3 = 0x7f0c0159;

      /**  aapt resource value: 0x7f0c015a */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_flyzgob40_activity_vzbtmb1 = 0x7f0c015a;

      /**  aapt resource value: 0x7f0c015b */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_fsbpljb35_activity_dxtvnb1 = 0x7f0c015b;

      /**  aapt resource value: 0x7f0c015c */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_fsbpljb35_activity_gdhghe4 = 0x7f0c015c;

      /**  aapt resource value: 0x7f0c015d */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_fsbpljb35_activity_geozxd3 = 0x7f0c015d;

      /**  aapt resource value: 0x7f0c015e */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_fsbpljb35_activity_ivhkrc2 = 0x7f0c015e;

      /**  aapt resource value: 0x7f0c015f */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_fsbpljb35_activity_rhqeua0 = 0x7f0c015f;

      /**  aapt resource value: 0x7f0c0160 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_fsfjfsb44_activity_jphzid3 = 0x7f0c0160;

      /**  aapt resource value: 0x7f0c0161 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_fsfjfsb44_activity_lziaab1 = 0x7f0c0161;

      /**  aapt resource value: 0x7f0c0162 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_fsfjfsb44_activity_rrlpta0 = 0x7f0c0162;

      /**  aapt resource value: 0x7f0c0163 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_fsfjfsb44_activity_vatgmc2 = 0x7f0c0163;

      /**  aapt resource value: 0x7f0c0164 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_fsfjfsb44_activity_zysyqe4 = 0x7f0c0164;

      /**  aapt resource value: 0x7f0c0165 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_gchyygd84_activity_dddvod3 = 0x7f0c0165;

      /**  aapt resource value: 0x7f0c0166 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_gchyygd84_activity_nrjqsa0 = 0x7f0c0166;

      /**  aapt resource value: 0x7f0c0167 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_gchyygd84_activity_rskbye4 = 0x7f0c0167;

      /**  aapt resource value: 0x7f0c0168 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_gchyygd84_activity_uyfkhc2 = 0x7f0c0168;

      /**  aapt resource value: 0x7f0c0169 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_gchyygd84_activity_wgqcmb1 = 0x7f0c0169;

      /**  aapt resource value: 0x7f0c016a */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_gfceltd97_activity_itxtfb1 = 0x7f0c016a;

      /**  aapt resource value: 0x7f0c016b */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_gfceltd97_activity_mrhwld3 = 0x7f0c016b;

      /**  aapt resource value: 0x7f0c016c */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_gfceltd97_activity_nraqma0 = 0x7f0c016c;

      /**  aapt resource value: 0x7f0c016d */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_gfceltd97_activity_sdrejc2 = 0x7f0c016d;

      /**  aapt resource value: 0x7f0c016e */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_gfceltd97_activity_vpgjre4 = 0x7f0c016e;

      /**  aapt resource value: 0x7f0c016f */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_giunsyb50_activity_eueuoe4 = 0x7f0c016f;

      /**  aapt resource value: 0x7f0c0170 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_giunsyb50_activity_muxbfb1 = 0x7f0c0170;

      /**  aapt resource value: 0x7f0c0171 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_giunsyb50_activity_odkqyd3 = 0x7f0c0171;

      /**  aapt resource value: 0x7f0c0172 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_giunsyb50_activity_oqgtya0 = 0x7f0c0172;

      /**  aapt resource value: 0x7f0c0173 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_giunsyb50_activity_zzocec2 = 0x7f0c0173;

      /**  aapt resource value: 0x7f0c0174 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_gmlptf5_activity_attuoa0 = 0x7f0c0174;

      /**  aapt resource value: 0x7f0c0175 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_gmlptf5_activity_bmirce4 = 0x7f0c0175;

      /**  aapt resource value: 0x7f0c0176 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_gmlptf5_activity_jsassb1 = 0x7f0c0176;

      /**  aapt resource value: 0x7f0c0177 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_gmlptf5_activity_rkacyc2 = 0x7f0c0177;

      /**  aapt resource value: 0x7f0c0178 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_gmlptf5_activity_ufvohd3 = 0x7f0c0178;

      /**  aapt resource value: 0x7f0c0179 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_grxarsd96_activity_afflvc2 = 0x7f0c0179;

      /**  aapt resource value: 0x7f0c017a */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_grxarsd96_activity_gqufbe4 = 0x7f0c017a;

      /**  aapt resource value: 0x7f0c017b */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_grxarsd96_activity_julixb1 = 0x7f0c017b;

      /**  aapt resource value: 0x7f0c017c */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_grxarsd96_activity_jxmyca0 = 0x7f0c017c;

      /**  aapt resource value: 0x7f0c017d */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_grxarsd96_activity_wdfutd3 = 0x7f0c017d;

      /**  aapt resource value: 0x7f0c017e */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_gwwgedd81_activity_bhanue4 = 0x7f0c017e;

      /**  aapt resource value: 0x7f0c017f */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_gwwgedd81_activity_hrnsvd3 = 0x7f0c017f;

      /**  aapt resource value: 0x7f0c0180 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_gwwgedd81_activity_jxhtmb1 = 0x7f0c0180;

      /**  aapt resource value: 0x7f0c0181 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_gwwgedd81_activity_lfeofa0 = 0x7f0c0181;

      /**  aapt resource value: 0x7f0c0182 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_gwwgedd81_activity_ocwuyc2 = 0x7f0c0182;

      /**  aapt resource value: 0x7f0c0183 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_gyizzld89_activity_atjule4 = 0x7f0c0183;

      /**  aapt resource value: 0x7f0c0184 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_gyizzld89_activity_bgtdna0 = 0x7f0c0184;

      /**  aapt resource value: 0x7f0c0185 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_gyizzld89_activity_hgwkxc2 = 0x7f0c0185;

      /**  aapt resource value: 0x7f0c0186 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_gyizzld89_activity_lrdnjd3 = 0x7f0c0186;

      /**  aapt resource value: 0x7f0c0187 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_gyizzld89_activity_oiqxib1 = 0x7f0c0187;

      /**  aapt resource value: 0x7f0c0188 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_hypmtwb48_activity_jgfyxd3 = 0x7f0c0188;

      /**  aapt resource value: 0x7f0c0189 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_hypmtwb48_activity_jjdmfb1 = 0x7f0c0189;

      /**  aapt resource value: 0x7f0c018a */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_hypmtwb48_activity_lpxlra0 = 0x7f0c018a;

      /**  aapt resource value: 0x7f0c018b */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_hypmtwb48_activity_mizltc2 = 0x7f0c018b;

      /**  aapt resource value: 0x7f0c018c */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_hypmtwb48_activity_xfhfbe4 = 0x7f0c018c;

      /**  aapt resource value: 0x7f0c018d */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_impuojc61_activity_djictd3 = 0x7f0c018d;

      /**  aapt resource value: 0x7f0c018e */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_impuojc61_activity_jsxyjb1 = 0x7f0c018e;

      /**  aapt resource value: 0x7f0c018f */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_impuojc61_activity_qbpcmc2 = 0x7f0c018f;

      /**  aapt resource value: 0x7f0c0190 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_impuojc61_activity_vtfpra0 = 0x7f0c0190;

      /**  aapt resource value: 0x7f0c0191 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_impuojc61_activity_yacoue4 = 0x7f0c0191;

      /**  aapt resource value: 0x7f0c0192 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_ivpfub1_activity_hchxlc2 = 0x7f0c0192;

      /**  aapt resource value: 0x7f0c0193 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_ivpfub1_activity_mqexdd3 = 0x7f0c0193;

      /**  aapt resource value: 0x7f0c0194 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_ivpfub1_activity_nkxmua0 = 0x7f0c0194;

      /**  aapt resource value: 0x7f0c0195 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_ivpfub1_activity_nvwfce4 = 0x7f0c0195;

      /**  aapt resource value: 0x7f0c0196 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_ivpfub1_activity_pluokb1 = 0x7f0c0196;

      /**  aapt resource value: 0x7f0c0197 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_iycgvkc62_activity_rlncub1 = 0x7f0c0197;

      /**  aapt resource value: 0x7f0c0198 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_iycgvkc62_activity_rmpihc2 = 0x7f0c0198;

      /**  aapt resource value: 0x7f0c0199 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_iycgvkc62_activity_typnbe4 = 0x7f0c0199;

      /**  aapt resource value: 0x7f0c019a */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_iycgvkc62_activity_uzjdad3 = 0x7f0c019a;

      /**  aapt resource value: 0x7f0c019b */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_iycgvkc62_activity_yvuqva0 = 0x7f0c019b;

      /**  aapt resource value: 0x7f0c019c */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_jpzuafc57_activity_buztxb1 = 0x7f0c019c;

      /**  aapt resource value: 0x7f0c019d */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_jpzuafc57_activity_cmzloc2 = 0x7f0c019d;

      /**  aapt resource value: 0x7f0c019e */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_jpzuafc57_activity_dmcpnd3 = 0x7f0c019e;

      /**  aapt resource value: 0x7f0c019f */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_jpzuafc57_activity_qytfce4 = 0x7f0c019f;

      /**  aapt resource value: 0x7f0c01a0 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_jpzuafc57_activity_tratea0 = 0x7f0c01a0;

      /**  aapt resource value: 0x7f0c01a1 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_jzjfzj9_activity_eiycxb1 = 0x7f0c01a1;

      /**  aapt resource value: 0x7f0c01a2 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_jzjfzj9_activity_inclid3 = 0x7f0c01a2;

      /**  aapt resource value: 0x7f0c01a3 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_jzjfzj9_activity_rjyxle4 = 0x7f0c01a3;

      /**  aapt resource value: 0x7f0c01a4 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_jzjfzj9_activity_tytqea0 = 0x7f0c01a4;

      /**  aapt resource value: 0x7f0c01a5 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_jzjfzj9_activity_yxgpac2 = 0x7f0c01a5;

      /**  aapt resource value: 0x7f0c01a6 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_kfinvdb29_activity_eqhwjb1 = 0x7f0c01a6;

      /**  aapt resource value: 0x7f0c01a7 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_kfinvdb29_activity_igmbua0 = 0x7f0c01a7;

      /**  aapt resource value: 0x7f0c01a8 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_kfinvdb29_activity_jefqic2 = 0x7f0c01a8;

      /**  aapt resource value: 0x7f0c01a9 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_kfinvdb29_activity_ufhebe4 = 0x7f0c01a9;

      /**  aapt resource value: 0x7f0c01aa */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_kfinvdb29_activity_wfphdd3 = 0x7f0c01aa;

      /**  aapt resource value: 0x7f0c01ab */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_kigxezb51_activity_bpwumc2 = 0x7f0c01ab;

      /**  aapt resource value: 0x7f0c01ac */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_kigxezb51_activity_ehilfb1 = 0x7f0c01ac;

      /**  aapt resource value: 0x7f0c01ad */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_kigxezb51_activity_knohfa0 = 0x7f0c01ad;

      /**  aapt resource value: 0x7f0c01ae */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_kigxezb51_activity_lvthme4 = 0x7f0c01ae;

      /**  aapt resource value: 0x7f0c01af */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_kigxezb51_activity_mabkqd3 = 0x7f0c01af;

      /**  aapt resource value: 0x7f0c01b0 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_klqjbk10_activity_fjchjd3 = 0x7f0c01b0;

      /**  aapt resource value: 0x7f0c01b1 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_klqjbk10_activity_hbplaa0 = 0x7f0c01b1;

      /**  aapt resource value: 0x7f0c01b2 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_klqjbk10_activity_jnbsxb1 = 0x7f0c01b2;

      /**  aapt resource value: 0x7f0c01b3 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_klqjbk10_activity_kueooe4 = 0x7f0c01b3;

      /**  aapt resource value: 0x7f0c01b4 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_klqjbk10_activity_ubtjgc2 = 0x7f0c01b4;

      /**  aapt resource value: 0x7f0c01b5 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_lbtwyac52_activity_apbjie4 = 0x7f0c01b5;

      /**  aapt resource value: 0x7f0c01b6 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_lbtwyac52_activity_kpzlod3 = 0x7f0c01b6;

      /**  aapt resource value: 0x7f0c01b7 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_lbtwyac52_activity_pidkza0 = 0x7f0c01b7;

      /**  aapt resource value: 0x7f0c01b8 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_lbtwyac52_activity_rwzxsb1 = 0x7f0c01b8;

      /**  aapt resource value: 0x7f0c01b9 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_lbtwyac52_activity_ysfoec2 = 0x7f0c01b9;

      /**  aapt resource value: 0x7f0c01ba */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_liqughd85_activity_cmnrla0 = 0x7f0c01ba;

      /**  aapt resource value: 0x7f0c01bb */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_liqughd85_activity_jkerhc2 = 0x7f0c01bb;

      /**  aapt resource value: 0x7f0c01bc */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_liqughd85_activity_mrjqud3 = 0x7f0c01bc;

      /**  aapt resource value: 0x7f0c01bd */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_liqughd85_activity_vbaoke4 = 0x7f0c01bd;

      /**  aapt resource value: 0x7f0c01be */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_liqughd85_activity_xbawkb1 = 0x7f0c01be;

      /**  aapt resource value: 0x7f0c01bf */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_lrsezoc66_activity_engxdb1 = 0x7f0c01bf;

      /**  aapt resource value: 0x7f0c01c0 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_lrsezoc66_activity_hikymd3 = 0x7f0c01c0;

      /**  aapt resource value: 0x7f0c01c1 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_lrsezoc66_activity_hmftse4 = 0x7f0c01c1;

      /**  aapt resource value: 0x7f0c01c2 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_lrsezoc66_activity_mvdurc2 = 0x7f0c01c2;

      /**  aapt resource value: 0x7f0c01c3 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_lrsezoc66_activity_qsykoa0 = 0x7f0c01c3;

      /**  aapt resource value: 0x7f0c01c4 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_lyakwzc77_activity_igruad3 = 0x7f0c01c4;

      /**  aapt resource value: 0x7f0c01c5 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_lyakwzc77_activity_kbrmqe4 = 0x7f0c01c5;

      /**  aapt resource value: 0x7f0c01c6 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_lyakwzc77_activity_pgvcya0 = 0x7f0c01c6;

      /**  aapt resource value: 0x7f0c01c7 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_lyakwzc77_activity_pxxqec2 = 0x7f0c01c7;

      /**  aapt resource value: 0x7f0c01c8 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_lyakwzc77_activity_wvdazb1 = 0x7f0c01c8;

      /**  aapt resource value: 0x7f0c01c9 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_lyjeftb45_activity_ahaamd3 = 0x7f0c01c9;

      /**  aapt resource value: 0x7f0c01ca */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_lyjeftb45_activity_divire4 = 0x7f0c01ca;

      /**  aapt resource value: 0x7f0c01cb */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_lyjeftb45_activity_pnrqoa0 = 0x7f0c01cb;

      /**  aapt resource value: 0x7f0c01cc */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_lyjeftb45_activity_rusegc2 = 0x7f0c01cc;

      /**  aapt resource value: 0x7f0c01cd */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_lyjeftb45_activity_ysjrzb1 = 0x7f0c01cd;

      /**  aapt resource value: 0x7f0c01ce */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_mceorvb47_activity_dsrqpb1 = 0x7f0c01ce;

      /**  aapt resource value: 0x7f0c01cf */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_mceorvb47_activity_eejyne4 = 0x7f0c01cf;

      /**  aapt resource value: 0x7f0c01d0 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_mceorvb47_activity_hxsbfd3 = 0x7f0c01d0;

      /**  aapt resource value: 0x7f0c01d1 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_mceorvb47_activity_rapdoc2 = 0x7f0c01d1;

      /**  aapt resource value: 0x7f0c01d2 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_mceorvb47_activity_xvgcla0 = 0x7f0c01d2;

      /**  aapt resource value: 0x7f0c01d3 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_mmfgtcc54_activity_euxrza0 = 0x7f0c01d3;

      /**  aapt resource value: 0x7f0c01d4 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_mmfgtcc54_activity_ioxatd3 = 0x7f0c01d4;

      /**  aapt resource value: 0x7f0c01d5 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_mmfgtcc54_activity_msitvb1 = 0x7f0c01d5;

      /**  aapt resource value: 0x7f0c01d6 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_mmfgtcc54_activity_orrbhc2 = 0x7f0c01d6;

      /**  aapt resource value: 0x7f0c01d7 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_mmfgtcc54_activity_xpapee4 = 0x7f0c01d7;

      /**  aapt resource value: 0x7f0c01d8 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_mmsjsad78_activity_btmtgc2 = 0x7f0c01d8;

      /**  aapt resource value: 0x7f0c01d9 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_mmsjsad78_activity_dcbmub1 = 0x7f0c01d9;

      /**  aapt resource value: 0x7f0c01da */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_mmsjsad78_activity_qzvixa0 = 0x7f0c01da;

      /**  aapt resource value: 0x7f0c01db */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_mmsjsad78_activity_vfmene4 = 0x7f0c01db;

      /**  aapt resource value: 0x7f0c01dc */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_mmsjsad78_activity_zldpjd3 = 0x7f0c01dc;

      /**  aapt resource value: 0x7f0c01dd */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_moryni8_activity_bwckge4 = 0x7f0c01dd;

      /**  aapt resource value: 0x7f0c01de */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_moryni8_activity_fntpsa0 = 0x7f0c01de;

      /**  aapt resource value: 0x7f0c01df */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_moryni8_activity_ijizvc2 = 0x7f0c01df;

      /**  aapt resource value: 0x7f0c01e0 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_moryni8_activity_lhfugb1 = 0x7f0c01e0;

      /**  aapt resource value: 0x7f0c01e1 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_moryni8_activity_ukrlyd3 = 0x7f0c01e1;

      /**  aapt resource value: 0x7f0c01e2 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_mqzvcic60_activity_cyqrde4 = 0x7f0c01e2;

      /**  aapt resource value: 0x7f0c01e3 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_mqzvcic60_activity_dupxtd3 = 0x7f0c01e3;

      /**  aapt resource value: 0x7f0c01e4 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_mqzvcic60_activity_fhwvjc2 = 0x7f0c01e4;

      /**  aapt resource value: 0x7f0c01e5 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_mqzvcic60_activity_kutklb1 = 0x7f0c01e5;

      /**  aapt resource value: 0x7f0c01e6 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_mqzvcic60_activity_xjcuna0 = 0x7f0c01e6;

      /**  aapt resource value: 0x7f0c01e7 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_mscmsud98_activity_ahhihb1 = 0x7f0c01e7;

      /**  aapt resource value: 0x7f0c01e8 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_mscmsud98_activity_apmhwc2 = 0x7f0c01e8;

      /**  aapt resource value: 0x7f0c01e9 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_mscmsud98_activity_oklela0 = 0x7f0c01e9;

      /**  aapt resource value: 0x7f0c01ea */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_mscmsud98_activity_rinuae4 = 0x7f0c01ea;

      /**  aapt resource value: 0x7f0c01eb */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_mscmsud98_activity_uitamd3 = 0x7f0c01eb;

      /**  aapt resource value: 0x7f0c01ec */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_naktcu20_activity_ggrsmb1 = 0x7f0c01ec;

      /**  aapt resource value: 0x7f0c01ed */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_naktcu20_activity_gubxye4 = 0x7f0c01ed;

      /**  aapt resource value: 0x7f0c01ee */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_naktcu20_activity_gzbhta0 = 0x7f0c01ee;

      /**  aapt resource value: 0x7f0c01ef */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_naktcu20_activity_rlwqoc2 = 0x7f0c01ef;

      /**  aapt resource value: 0x7f0c01f0 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_naktcu20_activity_xeasjd3 = 0x7f0c01f0;

      /**  aapt resource value: 0x7f0c01f1 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_ndzdhhb33_activity_aljpkb1 = 0x7f0c01f1;

      /**  aapt resource value: 0x7f0c01f2 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_ndzdhhb33_activity_eckijd3 = 0x7f0c01f2;

      /**  aapt resource value: 0x7f0c01f3 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_ndzdhhb33_activity_jcfhva0 = 0x7f0c01f3;

      /**  aapt resource value: 0x7f0c01f4 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_ndzdhhb33_activity_ovbmbc2 = 0x7f0c01f4;

      /**  aapt resource value: 0x7f0c01f5 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_ndzdhhb33_activity_ryodue4 = 0x7f0c01f5;

      /**  aapt resource value: 0x7f0c01f6 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_neqdjt19_activity_hkuapc2 = 0x7f0c01f6;

      /**  aapt resource value: 0x7f0c01f7 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_neqdjt19_activity_jxywxb1 = 0x7f0c01f7;

      /**  aapt resource value: 0x7f0c01f8 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_neqdjt19_activity_qeouje4 = 0x7f0c01f8;

      /**  aapt resource value: 0x7f0c01f9 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_neqdjt19_activity_vezpfd3 = 0x7f0c01f9;

      /**  aapt resource value: 0x7f0c01fa */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_neqdjt19_activity_xnkzza0 = 0x7f0c01fa;

      /**  aapt resource value: 0x7f0c01fb */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_nrzosv21_activity_hwibfc2 = 0x7f0c01fb;

      /**  aapt resource value: 0x7f0c01fc */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_nrzosv21_activity_mrwque4 = 0x7f0c01fc;

      /**  aapt resource value: 0x7f0c01fd */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_nrzosv21_activity_tachqd3 = 0x7f0c01fd;

      /**  aapt resource value: 0x7f0c01fe */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_nrzosv21_activity_tgnxkb1 = 0x7f0c01fe;

      /**  aapt resource value: 0x7f0c01ff */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_nrzosv21_activity_xhoasa0 = 0x7f0c01ff;

      /**  aapt resource value: 0x7f0c0200 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_ocnsdpb41_activity_awljrc2 = 0x7f0c0200;

      /**  aapt resource value: 0x7f0c0201 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_ocnsdpb41_activity_bamyxe4 = 0x7f0c0201;

      /**  aapt resource value: 0x7f0c0202 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_ocnsdpb41_activity_mczvsb1 = 0x7f0c0202;

      /**  aapt resource value: 0x7f0c0203 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_ocnsdpb41_activity_pvgnba0 = 0x7f0c0203;

      /**  aapt resource value: 0x7f0c0204 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_ocnsdpb41_activity_twakod3 = 0x7f0c0204;

      /**  aapt resource value: 0x7f0c0205 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_odzfks18_activity_eeiyqb1 = 0x7f0c0205;

      /**  aapt resource value: 0x7f0c0206 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_odzfks18_activity_hjzgke4 = 0x7f0c0206;

      /**  aapt resource value: 0x7f0c0207 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_odzfks18_activity_itarnc2 = 0x7f0c0207;

      /**  aapt resource value: 0x7f0c0208 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_odzfks18_activity_pduvpd3 = 0x7f0c0208;

      /**  aapt resource value: 0x7f0c0209 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_odzfks18_activity_qvepma0 = 0x7f0c0209;

      /**  aapt resource value: 0x7f0c020a */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_ogpjpjd87_activity_ojuadb1 = 0x7f0c020a;

      /**  aapt resource value: 0x7f0c020b */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_ogpjpjd87_activity_pioecc2 = 0x7f0c020b;

      /**  aapt resource value: 0x7f0c020c */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_ogpjpjd87_activity_psmfua0 = 0x7f0c020c;

      /**  aapt resource value: 0x7f0c020d */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_ogpjpjd87_activity_xosyrd3 = 0x7f0c020d;

      /**  aapt resource value: 0x7f0c020e */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_ogpjpjd87_activity_zilmie4 = 0x7f0c020e;

      /**  aapt resource value: 0x7f0c020f */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_ohrjrab26_activity_djkgfa0 = 0x7f0c020f;

      /**  aapt resource value: 0x7f0c0210 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_ohrjrab26_activity_gxemab1 = 0x7f0c0210;

      /**  aapt resource value: 0x7f0c0211 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_ohrjrab26_activity_imvrke4 = 0x7f0c0211;

      /**  aapt resource value: 0x7f0c0212 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_ohrjrab26_activity_nfzpgd3 = 0x7f0c0212;

      /**  aapt resource value: 0x7f0c0213 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_ohrjrab26_activity_xrlspc2 = 0x7f0c0213;

      /**  aapt resource value: 0x7f0c0214 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_pckqxfb31_activity_hwbbga0 = 0x7f0c0214;

      /**  aapt resource value: 0x7f0c0215 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_pckqxfb31_activity_jymzge4 = 0x7f0c0215;

      /**  aapt resource value: 0x7f0c0216 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_pckqxfb31_activity_nhhnbd3 = 0x7f0c0216;

      /**  aapt resource value: 0x7f0c0217 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_pckqxfb31_activity_wjeicc2 = 0x7f0c0217;

      /**  aapt resource value: 0x7f0c0218 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_pckqxfb31_activity_yrlfgb1 = 0x7f0c0218;

      /**  aapt resource value: 0x7f0c0219 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_pgunfnc65_activity_cproce4 = 0x7f0c0219;

      /**  aapt resource value: 0x7f0c021a */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_pgunfnc65_activity_lkgiad3 = 0x7f0c021a;

      /**  aapt resource value: 0x7f0c021b */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_pgunfnc65_activity_qxbemc2 = 0x7f0c021b;

      /**  aapt resource value: 0x7f0c021c */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_pgunfnc65_activity_suikna0 = 0x7f0c021c;

      /**  aapt resource value: 0x7f0c021d */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_pgunfnc65_activity_zuthnb1 = 0x7f0c021d;

      /**  aapt resource value: 0x7f0c021e */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_pifvhtc71_activity_azjizd3 = 0x7f0c021e;

      /**  aapt resource value: 0x7f0c021f */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_pifvhtc71_activity_hhhnla0 = 0x7f0c021f;

      /**  aapt resource value: 0x7f0c0220 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_pifvhtc71_activity_ilmymc2 = 0x7f0c0220;

      /**  aapt resource value: 0x7f0c0221 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_pifvhtc71_activity_khyjwe4 = 0x7f0c0221;

      /**  aapt resource value: 0x7f0c0222 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_pifvhtc71_activity_lwiqxb1 = 0x7f0c0222;

      /**  aapt resource value: 0x7f0c0223 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_piktcmb38_activity_dewjye4 = 0x7f0c0223;

      /**  aapt resource value: 0x7f0c0224 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_piktcmb38_activity_djsraa0 = 0x7f0c0224;

      /**  aapt resource value: 0x7f0c0225 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_piktcmb38_activity_jxsmwb1 = 0x7f0c0225;

      /**  aapt resource value: 0x7f0c0226 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_piktcmb38_activity_pysaud3 = 0x7f0c0226;

      /**  aapt resource value: 0x7f0c0227 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_piktcmb38_activity_vmmquc2 = 0x7f0c0227;

      /**  aapt resource value: 0x7f0c0228 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_pqlrmvd99_activity_lqgbbe4 = 0x7f0c0228;

      /**  aapt resource value: 0x7f0c0229 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_pqlrmvd99_activity_rhayja0 = 0x7f0c0229;

      /**  aapt resource value: 0x7f0c022a */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_pqlrmvd99_activity_siqcoc2 = 0x7f0c022a;

      /**  aapt resource value: 0x7f0c022b */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_pqlrmvd99_activity_wxzvtb1 = 0x7f0c022b;

      /**  aapt resource value: 0x7f0c022c */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_pqlrmvd99_activity_zfgbtd3 = 0x7f0c022c;

      /**  aapt resource value: 0x7f0c022d */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_ptdfqmd90_activity_fstswa0 = 0x7f0c022d;

      /**  aapt resource value: 0x7f0c022e */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_ptdfqmd90_activity_gbqqgd3 = 0x7f0c022e;

      /**  aapt resource value: 0x7f0c022f */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_ptdfqmd90_activity_jxyqee4 = 0x7f0c022f;

      /**  aapt resource value: 0x7f0c0230 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_ptdfqmd90_activity_lnasbb1 = 0x7f0c0230;

      /**  aapt resource value: 0x7f0c0231 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_ptdfqmd90_activity_qjpunc2 = 0x7f0c0231;

      /**  aapt resource value: 0x7f0c0232 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_ptxzpid86_activity_cvfxtb1 = 0x7f0c0232;

      /**  aapt resource value: 0x7f0c0233 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_ptxzpid86_activity_lqenna0 = 0x7f0c0233;

      /**  aapt resource value: 0x7f0c0234 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_ptxzpid86_activity_qmxtad3 = 0x7f0c0234;

      /**  aapt resource value: 0x7f0c0235 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_ptxzpid86_activity_slxbne4 = 0x7f0c0235;

      /**  aapt resource value: 0x7f0c0236 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_ptxzpid86_activity_uhegoc2 = 0x7f0c0236;

      /**  aapt resource value: 0x7f0c0237 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_pxghmrb43_activity_ghcwhb1 = 0x7f0c0237;

      /**  aapt resource value: 0x7f0c0238 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_pxghmrb43_activity_lqvmbd3 = 0x7f0c0238;

      /**  aapt resource value: 0x7f0c0239 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_pxghmrb43_activity_nbzxjc2 = 0x7f0c0239;

      /**  aapt resource value: 0x7f0c023a */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_pxghmrb43_activity_sqeiga0 = 0x7f0c023a;

      /**  aapt resource value: 0x7f0c023b */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_pxghmrb43_activity_tcqgje4 = 0x7f0c023b;

      /**  aapt resource value: 0x7f0c023c */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_qbqeqa0_activity_botuhc2 = 0x7f0c023c;

      /**  aapt resource value: 0x7f0c023d */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_qbqeqa0_activity_cnznzb1 = 0x7f0c023d;

      /**  aapt resource value: 0x7f0c023e */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_qbqeqa0_activity_grnkke4 = 0x7f0c023e;

      /**  aapt resource value: 0x7f0c023f */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_qbqeqa0_activity_txyjza0 = 0x7f0c023f;

      /**  aapt resource value: 0x7f0c0240 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_qbqeqa0_activity_zemgbd3 = 0x7f0c0240;

      /**  aapt resource value: 0x7f0c0241 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_qdfbnfd83_activity_dcpqpa0 = 0x7f0c0241;

      /**  aapt resource value: 0x7f0c0242 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_qdfbnfd83_activity_euzuqd3 = 0x7f0c0242;

      /**  aapt resource value: 0x7f0c0243 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_qdfbnfd83_activity_nrctfc2 = 0x7f0c0243;

      /**  aapt resource value: 0x7f0c0244 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_qdfbnfd83_activity_qrcavb1 = 0x7f0c0244;

      /**  aapt resource value: 0x7f0c0245 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_qdfbnfd83_activity_vpqgee4 = 0x7f0c0245;

      /**  aapt resource value: 0x7f0c0246 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_qfkzkec56_activity_lonhgb1 = 0x7f0c0246;

      /**  aapt resource value: 0x7f0c0247 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_qfkzkec56_activity_nqkuje4 = 0x7f0c0247;

      /**  aapt resource value: 0x7f0c0248 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_qfkzkec56_activity_qjsfkc2 = 0x7f0c0248;

      /**  aapt resource value: 0x7f0c0249 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_qfkzkec56_activity_rddthd3 = 0x7f0c0249;

      /**  aapt resource value: 0x7f0c024a */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_qfkzkec56_activity_zjycga0 = 0x7f0c024a;

      /**  aapt resource value: 0x7f0c024b */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_qmtwddc55_activity_frgpva0 = 0x7f0c024b;

      /**  aapt resource value: 0x7f0c024c */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_qmtwddc55_activity_fsjvge4 = 0x7f0c024c;

      /**  aapt resource value: 0x7f0c024d */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_qmtwddc55_activity_lveuqc2 = 0x7f0c024d;

      /**  aapt resource value: 0x7f0c024e */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_qmtwddc55_activity_obqplb1 = 0x7f0c024e;

      /**  aapt resource value: 0x7f0c024f */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_qmtwddc55_activity_uwxmpd3 = 0x7f0c024f;

      /**  aapt resource value: 0x7f0c0250 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_qnebfqb42_activity_cpyjka0 = 0x7f0c0250;

      /**  aapt resource value: 0x7f0c0251 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_qnebfqb42_activity_mlhmmc2 = 0x7f0c0251;

      /**  aapt resource value: 0x7f0c0252 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_qnebfqb42_activity_palwue4 = 0x7f0c0252;

      /**  aapt resource value: 0x7f0c0253 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_qnebfqb42_activity_uylaib1 = 0x7f0c0253;

      /**  aapt resource value: 0x7f0c0254 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_qnebfqb42_activity_xawwhd3 = 0x7f0c0254;

      /**  aapt resource value: 0x7f0c0255 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_racyvsc70_activity_kwwxlb1 = 0x7f0c0255;

      /**  aapt resource value: 0x7f0c0256 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_racyvsc70_activity_mcmfhc2 = 0x7f0c0256;

      /**  aapt resource value: 0x7f0c0257 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_racyvsc70_activity_qpuuzd3 = 0x7f0c0257;

      /**  aapt resource value: 0x7f0c0258 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_racyvsc70_activity_tyieke4 = 0x7f0c0258;

      /**  aapt resource value: 0x7f0c0259 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_racyvsc70_activity_utkyta0 = 0x7f0c0259;

      /**  aapt resource value: 0x7f0c025a */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_rdyojod92_activity_ckpomd3 = 0x7f0c025a;

      /**  aapt resource value: 0x7f0c025b */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_rdyojod92_activity_kvviqc2 = 0x7f0c025b;

      /**  aapt resource value: 0x7f0c025c */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_rdyojod92_activity_ngpzpe4 = 0x7f0c025c;

      /**  aapt resource value: 0x7f0c025d */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_rdyojod92_activity_qccqwb1 = 0x7f0c025d;

      /**  aapt resource value: 0x7f0c025e */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_rdyojod92_activity_qwnwza0 = 0x7f0c025e;

      /**  aapt resource value: 0x7f0c025f */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_reyovbb27_activity_capvja0 = 0x7f0c025f;

      /**  aapt resource value: 0x7f0c0260 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_reyovbb27_activity_euyixe4 = 0x7f0c0260;

      /**  aapt resource value: 0x7f0c0261 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_reyovbb27_activity_jeuubb1 = 0x7f0c0261;

      /**  aapt resource value: 0x7f0c0262 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_reyovbb27_activity_ntesid3 = 0x7f0c0262;

      /**  aapt resource value: 0x7f0c0263 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_reyovbb27_activity_vfsvic2 = 0x7f0c0263;

      /**  aapt resource value: 0x7f0c0264 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_rhqqec2_activity_cfohhb1 = 0x7f0c0264;

      /**  aapt resource value: 0x7f0c0265 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_rhqqec2_activity_reenka0 = 0x7f0c0265;

      /**  aapt resource value: 0x7f0c0266 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_rhqqec2_activity_rxolpe4 = 0x7f0c0266;

      /**  aapt resource value: 0x7f0c0267 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_rhqqec2_activity_sbtmlc2 = 0x7f0c0267;

      /**  aapt resource value: 0x7f0c0268 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_rhqqec2_activity_xfwted3 = 0x7f0c0268;

      /**  aapt resource value: 0x7f0c0269 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_rloiolc63_activity_afwetb1 = 0x7f0c0269;

      /**  aapt resource value: 0x7f0c026a */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_rloiolc63_activity_ovaksa0 = 0x7f0c026a;

      /**  aapt resource value: 0x7f0c026b */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_rloiolc63_activity_plqryc2 = 0x7f0c026b;

      /**  aapt resource value: 0x7f0c026c */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_rloiolc63_activity_xizdod3 = 0x7f0c026c;

      /**  aapt resource value: 0x7f0c026d */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_rloiolc63_activity_xnxade4 = 0x7f0c026d;

      /**  aapt resource value: 0x7f0c026e */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_rqlkagb32_activity_ergzge4 = 0x7f0c026e;

      /**  aapt resource value: 0x7f0c026f */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_rqlkagb32_activity_jxtytb1 = 0x7f0c026f;

      /**  aapt resource value: 0x7f0c0270 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_rqlkagb32_activity_mwkfga0 = 0x7f0c0270;

      /**  aapt resource value: 0x7f0c0271 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_rqlkagb32_activity_nimobd3 = 0x7f0c0271;

      /**  aapt resource value: 0x7f0c0272 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_rqlkagb32_activity_xbkyhc2 = 0x7f0c0272;

      /**  aapt resource value: 0x7f0c0273 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_sdimrrd95_activity_abghqb1 = 0x7f0c0273;

      /**  aapt resource value: 0x7f0c0274 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_sdimrrd95_activity_bumzfe4 = 0x7f0c0274;

      /**  aapt resource value: 0x7f0c0275 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_sdimrrd95_activity_gfmxcc2 = 0x7f0c0275;

      /**  aapt resource value: 0x7f0c0276 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_sdimrrd95_activity_jzibna0 = 0x7f0c0276;

      /**  aapt resource value: 0x7f0c0277 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_sdimrrd95_activity_llgxxd3 = 0x7f0c0277;

      /**  aapt resource value: 0x7f0c0278 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_slvohh7_activity_huhfrc2 = 0x7f0c0278;

      /**  aapt resource value: 0x7f0c0279 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_slvohh7_activity_opnbka0 = 0x7f0c0279;

      /**  aapt resource value: 0x7f0c027a */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_slvohh7_activity_ueymse4 = 0x7f0c027a;

      /**  aapt resource value: 0x7f0c027b */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_slvohh7_activity_wuwrsb1 = 0x7f0c027b;

      /**  aapt resource value: 0x7f0c027c */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_slvohh7_activity_zgtuld3 = 0x7f0c027c;

      /**  aapt resource value: 0x7f0c027d */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_smcktub46_activity_ahxjmb1 = 0x7f0c027d;

      /**  aapt resource value: 0x7f0c027e */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_smcktub46_activity_avbxac2 = 0x7f0c027e;

      /**  aapt resource value: 0x7f0c027f */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_smcktub46_activity_dogmaa0 = 0x7f0c027f;

      /**  aapt resource value: 0x7f0c0280 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_smcktub46_activity_rpbfme4 = 0x7f0c0280;

      /**  aapt resource value: 0x7f0c0281 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_smcktub46_activity_wwqund3 = 0x7f0c0281;

      /**  aapt resource value: 0x7f0c0282 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_ssqfzgc58_activity_ngzrgd3 = 0x7f0c0282;

      /**  aapt resource value: 0x7f0c0283 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_ssqfzgc58_activity_qkwxqe4 = 0x7f0c0283;

      /**  aapt resource value: 0x7f0c0284 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_ssqfzgc58_activity_sjegqb1 = 0x7f0c0284;

      /**  aapt resource value: 0x7f0c0285 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_ssqfzgc58_activity_vpkeea0 = 0x7f0c0285;

      /**  aapt resource value: 0x7f0c0286 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_ssqfzgc58_activity_zrpnuc2 = 0x7f0c0286;

      /**  aapt resource value: 0x7f0c0287 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_tpfvim12_activity_abempb1 = 0x7f0c0287;

      /**  aapt resource value: 0x7f0c0288 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_tpfvim12_activity_mdbila0 = 0x7f0c0288;

      /**  aapt resource value: 0x7f0c0289 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_tpfvim12_activity_ofyimd3 = 0x7f0c0289;

      /**  aapt resource value: 0x7f0c028a */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_tpfvim12_activity_rnrjae4 = 0x7f0c028a;

      /**  aapt resource value: 0x7f0c028b */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_tpfvim12_activity_wrokdc2 = 0x7f0c028b;

      /**  aapt resource value: 0x7f0c028c */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_txusuw22_activity_hnoovd3 = 0x7f0c028c;

      /**  aapt resource value: 0x7f0c028d */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_txusuw22_activity_mrpgle4 = 0x7f0c028d;

      /**  aapt resource value: 0x7f0c028e */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_txusuw22_activity_rtetdc2 = 0x7f0c028e;

      /**  aapt resource value: 0x7f0c028f */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_txusuw22_activity_vumgsb1 = 0x7f0c028f;

      /**  aapt resource value: 0x7f0c0290 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_txusuw22_activity_wgwula0 = 0x7f0c0290;

      /**  aapt resource value: 0x7f0c0291 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_ucoixpd93_activity_cnnoxe4 = 0x7f0c0291;

      /**  aapt resource value: 0x7f0c0292 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_ucoixpd93_activity_kmjlbb1 = 0x7f0c0292;

      /**  aapt resource value: 0x7f0c0293 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_ucoixpd93_activity_nochud3 = 0x7f0c0293;

      /**  aapt resource value: 0x7f0c0294 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_ucoixpd93_activity_nyucbc2 = 0x7f0c0294;

      /**  aapt resource value: 0x7f0c0295 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_ucoixpd93_activity_sgdfra0 = 0x7f0c0295;

      /**  aapt resource value: 0x7f0c0296 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_ujqzdnb39_activity_oprwfa0 = 0x7f0c0296;

      /**  aapt resource value: 0x7f0c0297 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_ujqzdnb39_activity_prwrjd3 = 0x7f0c0297;

      /**  aapt resource value: 0x7f0c0298 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_ujqzdnb39_activity_qyzrrc2 = 0x7f0c0298;

      /**  aapt resource value: 0x7f0c0299 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_ujqzdnb39_activity_tzyike4 = 0x7f0c0299;

      /**  aapt resource value: 0x7f0c029a */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_ujqzdnb39_activity_vnzreb1 = 0x7f0c029a;

      /**  aapt resource value: 0x7f0c029b */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_uqtjxmc64_activity_dgwpsa0 = 0x7f0c029b;

      /**  aapt resource value: 0x7f0c029c */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_uqtjxmc64_activity_odfwqe4 = 0x7f0c029c;

      /**  aapt resource value: 0x7f0c029d */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_uqtjxmc64_activity_peuzkd3 = 0x7f0c029d;

      /**  aapt resource value: 0x7f0c029e */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_uqtjxmc64_activity_scrqfb1 = 0x7f0c029e;

      /**  aapt resource value: 0x7f0c029f */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_uqtjxmc64_activity_uvjmlc2 = 0x7f0c029f;

      /**  aapt resource value: 0x7f0c02a0 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_vmqsnkb36_activity_bszjrb1 = 0x7f0c02a0;

      /**  aapt resource value: 0x7f0c02a1 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_vmqsnkb36_activity_bzixfa0 = 0x7f0c02a1;

      /**  aapt resource value: 0x7f0c02a2 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_vmqsnkb36_activity_gswhfd3 = 0x7f0c02a2;

      /**  aapt resource value: 0x7f0c02a3 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_vmqsnkb36_activity_wmvrjc2 = 0x7f0c02a3;

      /**  aapt resource value: 0x7f0c02a4 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_vmqsnkb36_activity_xziwee4 = 0x7f0c02a4;

      /**  aapt resource value: 0x7f0c02a5 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_wuncwhc59_activity_bbkdqd3 = 0x7f0c02a5;

      /**  aapt resource value: 0x7f0c02a6 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_wuncwhc59_activity_dexpaa0 = 0x7f0c02a6;

      /**  aapt resource value: 0x7f0c02a7 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_wuncwhc59_activity_lazime4 = 0x7f0c02a7;

      /**  aapt resource value: 0x7f0c02a8 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_wuncwhc59_activity_ydbzub1 = 0x7f0c02a8;

      /**  aapt resource value: 0x7f0c02a9 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_wuncwhc59_activity_zqtjac2 = 0x7f0c02a9;

      /**  aapt resource value: 0x7f0c02aa */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_wwgijed82_activity_bjywdb1 = 0x7f0c02aa;

      /**  aapt resource value: 0x7f0c02ab */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_wwgijed82_activity_jmaema0 = 0x7f0c02ab;

      /**  aapt resource value: 0x7f0c02ac */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_wwgijed82_activity_rxffed3 = 0x7f0c02ac;

      /**  aapt resource value: 0x7f0c02ad */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_wwgijed82_activity_ujlbfc2 = 0x7f0c02ad;

      /**  aapt resource value: 0x7f0c02ae */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_wwgijed82_activity_zwunqe4 = 0x7f0c02ae;

      /**  aapt resource value: 0x7f0c02af */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_xaxbjbc53_activity_lbhclc2 = 0x7f0c02af;

      /**  aapt resource value: 0x7f0c02b0 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_xaxbjbc53_activity_qvxccb1 = 0x7f0c02b0;

      /**  aapt resource value: 0x7f0c02b1 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_xaxbjbc53_activity_rycjba0 = 0x7f0c02b1;

      /**  aapt resource value: 0x7f0c02b2 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_xaxbjbc53_activity_xhyand3 = 0x7f0c02b2;

      /**  aapt resource value: 0x7f0c02b3 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_xaxbjbc53_activity_yzgphe4 = 0x7f0c02b3;

      /**  aapt resource value: 0x7f0c02b4 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_xbppqq16_activity_hjbfra0 = 0x7f0c02b4;

      /**  aapt resource value: 0x7f0c02b5 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_xbppqq16_activity_nlxruc2 = 0x7f0c02b5;

      /**  aapt resource value: 0x7f0c02b6 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_xbppqq16_activity_npdrzd3 = 0x7f0c02b6;

      /**  aapt resource value: 0x7f0c02b7 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_xbppqq16_activity_uapree4 = 0x7f0c02b7;

      /**  aapt resource value: 0x7f0c02b8 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_xbppqq16_activity_yxfrfb1 = 0x7f0c02b8;

      /**  aapt resource value: 0x7f0c02b9 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_xciblx23_activity_bmsiza0 = 0x7f0c02b9;

      /**  aapt resource value: 0x7f0c02ba */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_xciblx23_activity_fstihe4 = 0x7f0c02ba;

      /**  aapt resource value: 0x7f0c02bb */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_xciblx23_activity_iiygdd3 = 0x7f0c02bb;

      /**  aapt resource value: 0x7f0c02bc */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_xciblx23_activity_mwsqjc2 = 0x7f0c02bc;

      /**  aapt resource value: 0x7f0c02bd */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_xciblx23_activity_nsirrb1 = 0x7f0c02bd;

      /**  aapt resource value: 0x7f0c02be */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_xfowge4_activity_aavroc2 = 0x7f0c02be;

      /**  aapt resource value: 0x7f0c02bf */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_xfowge4_activity_lxumsa0 = 0x7f0c02bf;

      /**  aapt resource value: 0x7f0c02c0 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_xfowge4_activity_mkjtze4 = 0x7f0c02c0;

      /**  aapt resource value: 0x7f0c02c1 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_xfowge4_activity_xbvfqd3 = 0x7f0c02c1;

      /**  aapt resource value: 0x7f0c02c2 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_xfowge4_activity_ywtknb1 = 0x7f0c02c2;

      /**  aapt resource value: 0x7f0c02c3 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_xumcxbd79_activity_alraad3 = 0x7f0c02c3;

      /**  aapt resource value: 0x7f0c02c4 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_xumcxbd79_activity_jjvvje4 = 0x7f0c02c4;

      /**  aapt resource value: 0x7f0c02c5 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_xumcxbd79_activity_nreoob1 = 0x7f0c02c5;

      /**  aapt resource value: 0x7f0c02c6 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_xumcxbd79_activity_wtktuc2 = 0x7f0c02c6;

      /**  aapt resource value: 0x7f0c02c7 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_xumcxbd79_activity_ymjdga0 = 0x7f0c02c7;

      /**  aapt resource value: 0x7f0c02c8 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_ygrzdcb28_activity_bdadgb1 = 0x7f0c02c8;

      /**  aapt resource value: 0x7f0c02c9 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_ygrzdcb28_activity_bqrtoc2 = 0x7f0c02c9;

      /**  aapt resource value: 0x7f0c02ca */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_ygrzdcb28_activity_edcrbd3 = 0x7f0c02ca;

      /**  aapt resource value: 0x7f0c02cb */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_ygrzdcb28_activity_ipyfda0 = 0x7f0c02cb;

      /**  aapt resource value: 0x7f0c02cc */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_ygrzdcb28_activity_uohype4 = 0x7f0c02cc;

      /**  aapt resource value: 0x7f0c02cd */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_yiqqmp15_activity_jfjkbc2 = 0x7f0c02cd;

      /**  aapt resource value: 0x7f0c02ce */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_yiqqmp15_activity_mfstqb1 = 0x7f0c02ce;

      /**  aapt resource value: 0x7f0c02cf */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_yiqqmp15_activity_qrpoje4 = 0x7f0c02cf;

      /**  aapt resource value: 0x7f0c02d0 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_yiqqmp15_activity_vbslaa0 = 0x7f0c02d0;

      /**  aapt resource value: 0x7f0c02d1 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_yiqqmp15_activity_vqdyqd3 = 0x7f0c02d1;

      /**  aapt resource value: 0x7f0c02d2 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_ynxgmqd94_activity_bgbiyd3 = 0x7f0c02d2;

      /**  aapt resource value: 0x7f0c02d3 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_ynxgmqd94_activity_cfktac2 = 0x7f0c02d3;

      /**  aapt resource value: 0x7f0c02d4 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_ynxgmqd94_activity_smxiua0 = 0x7f0c02d4;

      /**  aapt resource value: 0x7f0c02d5 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_ynxgmqd94_activity_svbtkb1 = 0x7f0c02d5;

      /**  aapt resource value: 0x7f0c02d6 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_ynxgmqd94_activity_wqxcoe4 = 0x7f0c02d6;

      /**  aapt resource value: 0x7f0c02d7 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_zfdfdnd91_activity_avxkoe4 = 0x7f0c02d7;

      /**  aapt resource value: 0x7f0c02d8 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_zfdfdnd91_activity_ezqrgc2 = 0x7f0c02d8;

      /**  aapt resource value: 0x7f0c02d9 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_zfdfdnd91_activity_fayqnd3 = 0x7f0c02d9;

      /**  aapt resource value: 0x7f0c02da */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_zfdfdnd91_activity_jvizga0 = 0x7f0c02da;

      /**  aapt resource value: 0x7f0c02db */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_zfdfdnd91_activity_olwtxb1 = 0x7f0c02db;

      /**  aapt resource value: 0x7f0c02dc */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_zmcxvo14_activity_ctnzyd3 = 0x7f0c02dc;

      /**  aapt resource value: 0x7f0c02dd */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_zmcxvo14_activity_erffbe4 = 0x7f0c02dd;

      /**  aapt resource value: 0x7f0c02de */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_zmcxvo14_activity_ptejoa0 = 0x7f0c02de;

      /**  aapt resource value: 0x7f0c02df */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_zmcxvo14_activity_udygtb1 = 0x7f0c02df;

      /**  aapt resource value: 0x7f0c02e0 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_zmcxvo14_activity_woqiyc2 = 0x7f0c02e0;

      /**  aapt resource value: 0x7f0c02e1 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_zmtgpkd88_activity_btedod3 = 0x7f0c02e1;

      /**  aapt resource value: 0x7f0c02e2 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_zmtgpkd88_activity_jivzke4 = 0x7f0c02e2;

      /**  aapt resource value: 0x7f0c02e3 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_zmtgpkd88_activity_nzsrya0 = 0x7f0c02e3;

      /**  aapt resource value: 0x7f0c02e4 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_zmtgpkd88_activity_oibxyb1 = 0x7f0c02e4;

      /**  aapt resource value: 0x7f0c02e5 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_zmtgpkd88_activity_yrqmsc2 = 0x7f0c02e5;

      /**  aapt resource value: 0x7f0c02e6 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_zrudneb30_activity_aciloc2 = 0x7f0c02e6;

      /**  aapt resource value: 0x7f0c02e7 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_zrudneb30_activity_clovad3 = 0x7f0c02e7;

      /**  aapt resource value: 0x7f0c02e8 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_zrudneb30_activity_iuwzpa0 = 0x7f0c02e8;

      /**  aapt resource value: 0x7f0c02e9 */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_zrudneb30_activity_vtammb1 = 0x7f0c02e9;

      /**  aapt resource value: 0x7f0c02ea */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_zrudneb30_activity_xsyape4 = 0x7f0c02ea;

      /**  aapt resource value: 0x7f0c02eb */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_zsihsqc68_activity_fpprvb1 = 0x7f0c02eb;

      /**  aapt resource value: 0x7f0c02ec */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_zsihsqc68_activity_nakpsd3 = 0x7f0c02ec;

      /**  aapt resource value: 0x7f0c02ed */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_zsihsqc68_activity_nbeora0 = 0x7f0c02ed;

      /**  aapt resource value: 0x7f0c02ee */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_zsihsqc68_activity_rlleqc2 = 0x7f0c02ee;

      /**  aapt resource value: 0x7f0c02ef */
      public static final int iwvcma_com_quaravia_mahjongaccounting_module_zsihsqc68_activity_tcvdre4 = 0x7f0c02ef;

      /**  aapt resource value: 0x7f0c042a */
      public static final int view_account_list = 0x7f0c042a;

      /**  aapt resource value: 0x7f0c042b */
      public static final int view_account_total = 0x7f0c042b;

      /**  aapt resource value: 0x7f0c042c */
      public static final int view_add_account_calculate = 0x7f0c042c;

      /**  aapt resource value: 0x7f0c042d */
      public static final int view_add_account_num = 0x7f0c042d;

      /**  aapt resource value: 0x7f0c042e */
      public static final int view_base_title = 0x7f0c042e;

      /**  aapt resource value: 0x7f0c042f */
      public static final int view_scene = 0x7f0c042f;

      /**  aapt resource value: 0x7f0c0430 */
      public static final int view_scene_tab = 0x7f0c0430;

      public static final int huifu_pay_dialog = 0x7f0c0431;

      /** The name FragmentTab1Binding/FragmentTab2Binding inflate: the same layouts. */
      public static final int fragment_tab_1 = fragment_tab1;
      public static final int fragment_tab_2 = fragment_tab2;
    }

    public static final class mipmap {
        public static final int ic_arrows_icon = 2131623936;
        public static final int ic_arrows_noicon = 2131623937;
        public static final int ic_launcher = 2131623938;
    }

    public static final class string {
        public static final int app_name = 2131820544;
        public static final int tab_home_message = 2131820545;
        public static final int tab_mine_message = 2131820546;
        public static final int tab_mine_message_1 = 2131820547;
    }

    public static final class style {
        public static final int AppTheme = 2131886080;
        public static final int LoadingDialog = 2131887299;
        public static final int SheetDialogAnimation = 2131887300;
    }
}
