/*
 * Holds backend base addresses for one of three environments in public mutable static fields and
 * builds every endpoint URL by appending a fixed path to one of those bases. setHost picks the
 * environment by name and overwrites the fields. Each getter reads the fields at the moment it is
 * called, so setHost has to run before the first URL is built. A later setHost changes only URLs
 * built after it. environment_type records which branch of setHost ran last.
 */
package com.zenvidex.diction.apadlogin;

public class URLs {

    /**
     * All base fields start as null and stay so until a matching setHost branch assigns them.
     */
    public static String CLOTHES_HOST;
    public static String SHOES_BAG_HOST;
    public static String OTHER_HOST;
    public static String UPLOAD_IMAGE;
    public static String FASHION_CIRCLE;
    public static String LOGIN;
    public static String EDUCATION_COURSE;
    /**
     * Starts at 1 before any setHost call. The three branches set it to 1, 2 and 3 respectively.
     */
    public static String environment_type = "1";

    /**
     * Matches the name exactly and case-sensitively. Any other string falls through the switch and
     * leaves every field as it was. A null host throws NullPointerException, because a switch on a
     * String calls hashCode on it.
     */
    public static void setHost(String host) {
        switch (host) {
            case "release_host"://接口正式环境地址
                CLOTHES_HOST = "http://epdapi2.app.vendor.example/Api/";
                SHOES_BAG_HOST = "http://epdapi5.app.vendor.example/Api/";
                OTHER_HOST = "http://epdapi.app.vendor.example/Api/";
                UPLOAD_IMAGE = "http://epdapi.app.vendor.example/Upload/app_upload_face";
                FASHION_CIRCLE = "http://epdapi5.app.vendor.example/Api/";
                environment_type = "1";

                // EDUCATION_COURSE and LOGIN come from separate bases rather than from the three
                // product hosts above, so each environment sets them on their own lines.
                EDUCATION_COURSE = "http://app.app.vendor.example/Api/";
                LOGIN = "http://sso.vendor.example/ClientsLogin/";
                break;
            case "preview_release_host"://接口预发布环境地址
                CLOTHES_HOST = "http://tepdapi2.app.vendor.example/Api/";
                SHOES_BAG_HOST = "http://tepdapi5.app.vendor.example/Api/";
                OTHER_HOST = "http://tepdapi.app.vendor.example/Api/";
                UPLOAD_IMAGE = "http://tepdapi.app.vendor.example/Upload/app_upload_face";
                FASHION_CIRCLE = "http://tepdapi5.app.vendor.example/Api/";
                environment_type = "2";
                EDUCATION_COURSE = "http://tapp.app.vendor.example/Api/";
                LOGIN = "http://sso.vendor-preview.example/ClientsLogin/";
                break;

            case "test_host"://接口测试环境地址
                CLOTHES_HOST = "http://api2.testhost.example/Api/";
                SHOES_BAG_HOST = "http://api5.testhost.example/Api/";
                OTHER_HOST = "http://api.testhost.example/Api/";
                UPLOAD_IMAGE = "http://api.testhost.example/Upload/app_upload_face";
                FASHION_CIRCLE = "http://api.testhost.example/Api/";
                EDUCATION_COURSE = "http://app.testhost.example/Api/";
                environment_type = "3";

                break;
        }

    }


    public static String getLoginUrl() {
        // With LOGIN still null, Java string concatenation gives the text nullindex instead of
        // throwing, so a missing setHost shows up only when the request fails.
        return LOGIN + "index";
    }


    /*
    获取女服装风格*/

    public static String getWonmanStyleUrl() {
        // Like every getter below, this concatenates at call time. For example, after
        // setHost("release_host") it returns the release CLOTHES_HOST followed by channelList. A
        // caller that stores the result keeps the old host after a later setHost.
        return CLOTHES_HOST + "channelList";
    }

    /*
    女服装 标题下的数据
     */
    public static String getWCTitleListDataUrl() {
        return CLOTHES_HOST + "listData";
    }

    /*
    获取女服装风格下标题下的选择
     */
    public static String getWCTitleListFilterUrl() {
        return CLOTHES_HOST + "getSelectList";
    }

    /**
     * 鞋包下的 商品分类
     **/

    public static String getShoesBagHost() {
        // Same channelList path as getWonmanStyleUrl, but on SHOES_BAG_HOST, so the two product
        // areas differ only in which base field is prefixed.
        return SHOES_BAG_HOST + "channelList";
    }

    /*
  标题下的数据
   */
    public static String getShoesListDataUrl() {
        return SHOES_BAG_HOST + "listData";
    }

    public static String getShoesSelectorURL() {
        return SHOES_BAG_HOST + "getSelectList";
    }

    /*
    获取商品详情*/
    public static String getShoesDetail() {
        return SHOES_BAG_HOST + "detailData";
    }

    /*
    登录*/
    public static String getUserLogin() {
        // Login and account endpoints go to OTHER_HOST, not to the product-specific clothes or
        // shoes hosts.
        return OTHER_HOST + "user_login";
    }


    /*
    获取商品详情*/
    public static String getDetailData() {
        return CLOTHES_HOST + "detailData";
    }

    /*
    商品收藏*/
    public static String getCollection() {
        return CLOTHES_HOST + "addFavorite";
    }

    /*
            取消服装收藏*/
    public static String delCollection() {
        // Builds exactly the same string as getDelClothesFavorite further down, CLOTHES_HOST plus
        // delFavorite, so callers of either reach one endpoint.
        return CLOTHES_HOST + "delFavorite";
    }

    /*
   鞋包商品收藏*/
    public static String getShoeCollection() {
        return SHOES_BAG_HOST + "addFavorite";
    }

    /*
     取消鞋包收藏*/
    public static String delShoeCollection() {
        return SHOES_BAG_HOST + "delFavorite";
    }


    /*
    服装商品收藏列表*/
    public static String getClothesCollectionList() {
        return CLOTHES_HOST + "favoriteList";
    }

    /*鞋包品收藏列表*/
    public static String getShoesBagCollectionList() {
        return SHOES_BAG_HOST + "favoriteList";
    }


    /*
        服装删除收藏*/
    public static String getDelClothesFavorite() {
        return CLOTHES_HOST + "delFavorite";
    }

    /*
 鞋和包删除收藏
  */
    public static String getDelShoesBagsFavorite() {
        // Same string as delShoeCollection above, SHOES_BAG_HOST plus delFavorite.
        return SHOES_BAG_HOST + "delFavorite";
    }

    /*
    服装商品点击历史列表*/
    public static String getclotheFootPrint() {
        return CLOTHES_HOST + "footprintList";
    }

    /*
    服装商品点击历史列表删除
     */
    public static String deleteclotheFootPrint() {
        return CLOTHES_HOST + "delFootprint";
    }

    /*
        鞋包商品点击历史列表*/
    public static String getShoesFootPrint() {
        return SHOES_BAG_HOST + "footprintList";
    }

    /*
            鞋包商品点击历史列表删除
             */
    public static String deleteShoesFootPrint() {
        return SHOES_BAG_HOST + "DetailBrowseHistory";
    }

    /**
     * 获取搭配历史
     **/

    public static String getCirclePrint() {
        // Outfit-history endpoints are built on SHOES_BAG_HOST, not FASHION_CIRCLE, even though
        // FASHION_CIRCLE exists as a separate base.
        return SHOES_BAG_HOST + "fashionFootPrintList";
    }

    /**
     * 获取搭配历史删除
     *
     **/

    public static String deletefashionFootPrint() {
        return SHOES_BAG_HOST + "delFashionFootPrint";
    }


    /*
            短信登录*/
    public static String getUserMobileLoginUrl() {
        return OTHER_HOST + "user_mobile_login";
    }


    /*
    获取潮流第一栏目*/
    public static String getFashionCirlce() {
        // The fashion column and circle lists also use SHOES_BAG_HOST, while the fashion favourite
        // endpoints below use FASHION_CIRCLE. The two bases are assigned independently in each
        // setHost branch.
        return SHOES_BAG_HOST + "fashionColumnList";
    }


    /*
    获取潮流的展示列表*/
    public static String getFashionCircleList() {
        return SHOES_BAG_HOST + "fashionCircle";
    }

    /**
     * 获取服装里的搜索结果*/
    public static String getClothesSearchList() {
        return CLOTHES_HOST + "search";
    }

    /*
     获取鞋包里的搜索结果*/
    public static String getShoesSearchList() {
        return SHOES_BAG_HOST + "search";
    }

    /*
    获取授权商品的列表
    */
    public static String getAuthorzied() {
        return CLOTHES_HOST + "authorized";
    }

    public static String getAuthorziedShoes() {
        return SHOES_BAG_HOST + "authorized";
    }


    /*
    获取搭配购商品收藏列表
    */
    public static String getFashionCircleFavList() {
        // FASHION_CIRCLE is set separately in each environment. It matches SHOES_BAG_HOST in the
        // release and preview branches but not in the test branch, so these three URLs may point
        // at another server than getFashionCircleList.
        return FASHION_CIRCLE + "fashionFavoriteList";
    }


    /*
    取消搭配购收藏*/
    public static String getFashionCircleFavDel() {
        return FASHION_CIRCLE + "delFashionFavorite";
    }

    /*
    添加搭配购收藏*/
    public static String addFashionCircleFav() {
        return FASHION_CIRCLE + "addFashionFavorite";
    }


    /*
    获取用户懂币
    */
    public static String getUserIntegral() {
        // Points and sign-in endpoints share OTHER_HOST with the user login calls.
        return OTHER_HOST + "user_integral";
    }

    /*
    签到*/
    public static String getUserIntegralSign() {
        return OTHER_HOST + "user_integral_sign";
    }


    /*
获取学院课程栏目数据*/
    public static String getEducationCourseColumnList() {
        // EDUCATION_COURSE is assigned in all three setHost branches, so these course URLs have a
        // base in every environment once setHost has run.
        return EDUCATION_COURSE + "courseColumnList";
    }

    /*
        获取话题栏目下的数据*/
    public static String getEducationSubjectList() {
        return EDUCATION_COURSE + "courseCircle";
    }
}
