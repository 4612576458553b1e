/*
 * Holds app-wide constants: string keys for stored settings and cached data, plus int codes for
 * content types, scan modes, navigation targets and times. The keys are only names; AppManager
 * passes PHONE, PASSWORD and IS_CHECK_REMEMBER_PSW to SharedPrefsUtils to write and read login
 * fields, and passes RELEASE_HOST to URLs.setHost at startup. Fields in an interface are always
 * public, static and final, so the explicit final on some lines changes nothing.
 */
package com.zenvidex.diction.apadlogin;

/**
 * 描述	      应用程序常用常量配置
 */

public interface AppConfig {

    /**
     * The string values, not the constant names, are what get stored, so editing a value leaves
     * anything already saved under the old string out of reach of the new key.
     */
    String IS_BOOK = "is_book";
    String ENTRANCE = "entrance";//跳转入口类型(细节)
    String IS_LOGIN = "isLogin";//是否登录
    String CACHE_PAGE = "cache_page_first";//第一页
    final String IS_FIRST_ENTER = "is_firtst_enter";//是否第一次登录
    final String CUSTOMER_ID = "customer_id";//用户名id
    final String P_POSITION = "pic_position";//预览页面图片的id
    String APP_VERSION = "app_version";//app版本号
    String APP_CUSTOMER_INTEGRAL = "APP_CUSTOMER_INTEGRAL_";
    String DEVICE_ID = "device";//设备唯一标示码
    int CIRCLE = 99;
    String FAV_TYPE = "fav_type";//收藏的类型
    String FILTER_ID_LSIT = "filter_list_key_id";
    String FILTER_CACHE = "filter_chche";
    String FILLTER_KEY_LIST = "filter_list_key_name";
    final String GENDER = "gender";//性别
    final String BIRTHDAY = "birthday";//生日//
    final String JOB = "job";//职业//
    final String TRADE = "trade";//公司//
    final String SIGNATURE = "signature";//签名//
    final String HEAD = "head";//头像//
    final String NICK_NAME = "nick_name";//会员昵称//
    final String PHONE = "phone";//手机号//
    final String VIP = "vip";//会员//
    final String VIEW_TYPE = "VIEW_TYPE";
    /**
     * These three strings select the server environment; onCreate in AppManager hands RELEASE_HOST
     * to URLs.setHost, so switching environments means passing one of the other two there.
     */
    String RELEASE_HOST = "release_host";
    String PREVIEW_RELEASE_HOST = "preview_release_host";
    String TEST_HOST = "test_host";
    final String PICTURE_QUALITY = "picture_quality";
    String CURRENT_PAGE = "current_page";
    String CURRENT_COLUNN = "current_sub_column";
    /**
     * The stored string here does not follow the constant name, so code reading this data must use
     * the constant rather than rebuild the key from its name.
     */
    String CURRENT_COLUNN_NOW = "SEARCH_CUTTENT_ID";
    String CURRENT_SCAN_MODE = "CURRENT_SCAN_MODE";
    String CURRENT_SCAN_MODE_SHOES = "current_scan_mode_shoes";
    String CURRENT_FILTER_ID = "current_filter_id_list";
    String CURRENT_FILTER_KEY = "current_filter_key_list";
    String IS_LIST_DETAILS = "enter_details";
    String SUB_COLUMN_ID = "subcolumn_id";
    String COULUMN_ID = "column_id";
    String THEMENAME = "themename";//主题名称
    String SUBSUBJECTID = "SUBSUBJECTID";//主题
    String SUBTHEMEID = "subthemeid";//二级主题id
    String THEME_DESCRIPTION = "description";//主题描述
    String COLORVALUE = "colorvalue";
    String CHANNEL_ID = "channel_id2";
    String PANTONECODE = "pantonecode";
    String SHOE_KEYNAME = "shoe_keyname";
    String SHOE_KEYVALUE = "shoe_keyvalue";
    /**
     * These two codes share one comment but have different values, so each must be compared
     * against its own constant.
     */
    int ALREADY_FILTERED = 17354562;//删选筛选和搜索记录
    int ALTEADY_FITLERED_SHOWD = 136296984;//删选筛选和搜索记录
    String DETAILS_CHANNAL_ID = "details_channel_id";
    String DETAILS_COLUMN_ID = "details_column_id";
    String DETAILS_TIDS = "details_tids";
    String DETAILS_PAGE = "details_current_page";
    String DETAILS_TYPE = "fahion_type_shoes";
    String DETAILS_VIDEO_URL = "detaisl_url_video";
    String DETAILS_VIDEO_TITLE = "details_title_video";
    /**
     * Unlike its neighbours this value is text meant to be shown to the user, not a storage key.
     */
    String ERROR_NET_WORK = "当前网络不可用";
    String DETAILS_SHARE_URL = "share_ur;";
    String theme_shareurl = "shareurl";
    String ISATTACH = "isattach";
    String DETAILS_SHARE_PATH = "share_path";
    String DETAILS_lIST_DATA = "details_list_data";
    String IS_SHOW_GUIDE_PAGE = "is_show_guide_page";
    String DETAILS_SUBCOLUMN_ID = "detials_subcolumn_id";
    String PIC_COUNT = "pic_count";
    String IS_SHOES_PANTONG = "SHOES_PANTONG_FILTER";
    String DETAILS_COLOR = "details_colors_pan_tong_color";
    String PANTONG_COLOR_RGC = "pangtong_color_rgc";
    String PANTONG_COLOR_TITLE = "pangtong_color_title";
    String PANTONG_COLOR_NAME = "pangtong_color_name";
    String OS_VERSION = "os_version";
    String DETAILS_FILTER_COLRO = "PANTONG_TONG_FOLTER_COLOR";
    String EXIT_SHOES_POSOTION_EXIT = "EXIT_VIEW_PAGER_POSIITON_SHOES_dss";
    String EXIT_CIRCLE_POSOTION_EXIT = "EXIT_VIEW_PAGER_POSIITON_CIRLCE_dff";
    String EXIT_CLOTHES_POSOTION_EXIT = "EXIT_VIEW_PAGER_POSIITON_CLOTHES_smm";
    String EXIT_SHOES_CURRENT_CHANNEL = "EXIT_CURRENT_SHOES_CHANNAL_sll";
    String EXIT_CLOTHES_CURRENT_CHANNEL = "EXIT_CURRENT_CLOTHES_CHANNEL_sxx";
    String EXIT_EDUCATION_POSOTION_EXIT = "EXIT_VIEW_PAGER_POSITION_EDUCATION_POSIIOTN_SSS";



    /*SHARE*/
    String SP_CACHE_FILE_NAME = "dition_config_data";
    String CLOTHESPOWER = "clothesPower";
    String CLOTHESTRY = "clothesTry";
    String SHOESBAGPOWER = "shoesBagPower";
    String SHOESBAGTRY = "shoesBagTry";


    /*解析*/
    String SHOES_MEN_BEAN = "fashion_shoes_man_bean";
    String SHOES_WOME_BEAN = "fashion_shoes_women_bean";
    String SHOES_BAGS_BEAN = "fashion_shoes_bags_bean";
    String SHOES_SPORT_BEAN = "fashion_shoes_sports_bean";
    String FASHION_CIRCLE_BEAN = "FASHION_CIRCLE_BEAN";


    String WeiXinAppID = "YOUR_WEIXIN_APP_ID";
    /**
     * Keys compare case-sensitively, and SHOES_SPORT ends in upper case while SHOES_SPORT_BEAN
     * ends in lower case, so each must be used through its own constant.
     */
    String SHOES_MEN = "fashion_shoes_man";
    String SHOES_WOMEN = "fashion_shoes_women";
    String SHOES_BAGS = "fashion_shoes_bags";
    String SHOES_SPORT = "fashion_shoes_SPORT";
    String PLATFORM = "";

    String BROWSER_KEY_PACKAGENAME = "browser_key_packagename";
    String BROWSER_KEY_CLASSNAME = "browser_key_classname";
    String BROWSER_KEY_IMAGEID = "browser_key_imageid";
    String BROWSER_KEY_IMAGEID_DRAWABLE = "browser_key_imageid_drawable";
    String BROWSER_LOCAL = "browser_local";
    String BROWSER_GOOGLE = "browser_google";
    String BROWSER_OPERA = "browser_opera";
    String BROWSER_UC = "browser_uc";
    String INDICATOR_HEIGHT = "indicator_height";
    String TAB_HEIGHT = "filter_height";

    String FASHION_SHOES_CACHE = "FASHION_SHOES_CACHE";
    /**
     * The int codes are only unique inside their own group; 1 is also GOTO_CLOTHES, p_clothes and
     * STYLE_MAN, so a value should only be compared against constants from the same group.
     */
    final int VIEW_PAGER_CACHE = 1;//缓存专用
    String FREE_EDUCATION_CACHE = "FREEE_EDUCATION_CACHE";//福利教育缓存
    final int TYPE_VIDEO_LIST = 4;
    String FASHION_CIRCLE_CACHE = "FASHION_CIRCLE_CACHE";//缓存类型
    String FASHION_CIRCLE_LIST_CACHE = "FASHION_LIST_CACHE";
    String FASHION_CLOTHES_CACHE = "FASHION_COLTHES_CACHE";//服饰缓存
    String EDUCATION_CACHE = "FASHION_EDU_CACHE";//教育缓存
    /**
     * The three scan modes are 0xab = 171, 0xb5 = 181 and 0xbf = 191, ten apart, and must stay
     * distinct from one another.
     */
    int SCAN_BIG = 0xab;
    int SCAN_SMALL = 0xb5;
    int SCAN_LIST = 0xbf;
    /**
     * The navigation targets run 1 to 4, and p_clothes and p_shoe reuse 1 and 2 for the same two
     * sections.
     */
    int GOTO_CLOTHES = 1;
    int GOTO_SHOES = 2;
    int GOTO_FASHION_CIRCLE = 3;
    int GOTO_EDUCATION = 4;
    int p_clothes = 1;
    int p_shoe = 2;
    int FASHION_CIRCLE = 8;
    int EDUCATION = 95;
    int FASHION_CLOTHES = 5;
    int FASHION_SHOES = 6;
    /*
    * 鞋包
    * */
    int SHOES_SCAN_BIG = 0xab;
    int SHOES_SCAN_SMALL = 0xb5;
    int SHOES_SCAN_LIST = 0xbf;
    String PASSWORD = "password";//用户密码
    String IS_CHECK_REMEMBER_PSW = "is_check_remember_psw";//是否记住密码
    String TOKEN = "token";//用户凭证
    final String IS_FIRST_USE = "is_first_use";//是否第一次打开
    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 ms, one day, which fits in an int whose maximum is about
     * 2.1 billion.
     */
    int CACHE_SAVE_TIME = 24 * 60 * 60 * 1000;
    /**
     * 60 * 60 * 1000 = 3,600,000 ms, one hour.
     */
    final int diffTime = 60 * 60 * 1000;
    String ITEM_SUBJECT_ID = "item_subject_id";
    /**
     * Each style has a plain code and a separate bean code (1 and 11, 12 and 23, 77 and 777, 3 and
     * 33), and all eight values differ.
     */
    int STYLE_MAN = 1;
    int STYLE_MAN_BEAN = 11;
    int STYLE_WOMEN = 12;
    int STYLE_WOMEN_BEAN = 23;
    int STYLE_BABY = 77;
    int STYLE_BABY_BEAN = 777;
    int STYLE_KIDS = 3;
    int STYLE_KIDS_BEAN = 33;
    int DIE_XUN_EDUCATION = 38;
    long BREAK_TIME = 380;
}
