/*
 * Catalogue of server operations, each constant holding an act name, an op name and an https flag.
 * params() turns a constant into the act/op pair a request needs, leaving out either key when its
 * value is empty. The flag is exposed only through https(). Several constants share an act and
 * differ only in op, such as the member_bonus or member_address groups.
 */
package com.ralrorio.operatingsystem.data.network;

import android.text.TextUtils;

import java.util.HashMap;

public enum ProtocolType {

    /**
     * Its params() still yields {act=none, op=none}, since only empty strings are skipped.
     */
    NONE_NONE("none", "none", false),
    /**
     * APP_UPDATE and APP_AREA share the act app_update and differ only in op: check_version versus
     * area.
     */
    APP_UPDATE("app_update", "check_version", true),
    APP_SPLASH("index", "splash", true),
    APP_AREA("app_update", "area", true),
    APP_CONFIG("config", "getconfigex", false),

    MEMBER_SUBSCRIBER("member_relation", "subscriber", false),
    MEMBER_FOLLOWER("member_relation", "follower", false),
    MEMBER_KINS("member_relation", "kins", false),
    MEMBER_UNSUBSCRIBE("member_relation", "unsubscribe", false),
    MEMBER_SUBSCRIBE("member_relation", "subscribe", false),

    /**
     * Shares the act member_bonus with the marketing and red-packet constants further down.
     */
    MEMBER_RANKLIST("member_bonus", "daily_rank", false),

    /**
     * The login act covers six constants; params() for LOGIN_STATUS gives {act=login, op=status}.
     */
    WX_AUTH("login", "wxauthor", false),
    WX_BIND_MOBILE("login", "bind_mobilex", false),
    LOGIN_GETCODEX("login", "getcodex", false),
    WX_ACESSTOKEN("login", "wxaccesstoken", true),
    WX_USERINFO("login", "wxuserinfo", true),
    LOGIN_STATUS("login", "status", false),
    /**
     * Uses its own act, member_logout, with op index rather than the login act.
     */
    MEMBER_LOGOUT("member_logout", "index", false),

    MEMBER_GET("member_info", "get", false),
    MEMBER_EDIT("member_info", "edit", false),
    MEMBER_ICON("member_info", "icon", false),
    MEMBER_UPAVATER("member_info", "upavatar", false),
    MEMBER_CONTACTS("member_info", "upcontacts", false),

    /**
     * Both names are empty, so params() returns an empty map.
     */
    FILE_UPLOAD("", "", false),

    INDEX_HOME("index", "home", true),
    HOME_TABS("index", "tabs", true),
    SPECIAL_INDEX("special", "index", true),
    /**
     * Same act as the bonus constants but flagged https true, unlike them.
     */
    MATCH_GOODS("member_bonus", "match_goodsex", true),
    CART_GOODS("cart", "exgoods", true),
    PAY_SUCCESS("member_buy", "pay_confirm", true),

    SPECIAL_LIMIT_SALE_START("activity", "acting", true),
    SPECIAL_LIMIT_SALE_UNSTART("activity", "unstart", true),
    //发布
    ARTICLE_UPLOAD("member_ugc", "addex", true),
    ARTICLE_PUBLISH("member_ugc", "publishex", true),
    ARTICLE_TABS("member_ugc", "ugc_tabs", true),
    ARTICLE_PUB_LIST("member_ugc", "ugc_list", true),
    ARTICLE_PRI_LIST("member_ugc", "pri_list", true),
    ARTICLE_MINE_LIST("member_ugc", "mine_list", true),
    ARTICLE_SUPPORT("member_ugc", "support", true),
    ARTICLE_DEL("member_ugc", "del", true),
    /**
     * The only constant of the search act flagged false; SEARCH_INDEX, SEARCH_COUNT and the
     * suggest, history and report constants are all true.
     */
    ARTICLE_GOODS_LIST("search", "search_goods", false),
    SEARCH_INDEX("search", "price_cmp", true),
    SEARCH_COUNT("search", "cmp_count", true),
    //分类
    FIND_CATEGORY("category", "index", true),
    FIND_BRANDS("brand", "home", true),

    //商品
    GOODS_DETAIL("goods_common", "index", true),
    CAR_STORES("goods_common", "car_stores", true),

    F_CODE_LIST("member_fcode", "list", true),
    F_CODE_ADD("member_fcode", "add", true),
    GOODS_NOTIFY_ADD("member_notice", "add", true),
    GOODS_NOTIFY_DEL("member_notice", "del", true),
    //我的车商
    MINE_CARS("counselor", "cars", true),
    MINE_STORE("counselor", "index", true),
    CONFIRM_STORE("counselor", "confirm", true),
    SHARE_STORE("counselor", "share", true),
    SCANNER_STORE("counselor", "potential_customers", true),

    /**
     * 营销
     */
    BONUS_MAKE("member_bonus", "make", false),
    MAKEBY_BONUS("member_bonus", "makeby_bonus", false),
    BONUS_INVITE("member_bonus", "invite", false),
    SHARE_INFO("mshop", "share", false),
    BONUS_TOPUP("member_bonus", "topup", false),
    BONUS_PREDEPOSIT("member_bonus", "predepositex", false),

    //红包
    BONUS_SENDLIST("member_bonus", "send_listex", false),
    BONUS_PDLOG("member_bonus", "pdlog", false),
    BONUS_RECEIVED("member_bonus", "recv_listex", false),
    BONUS_SHAKE("member_bonus", "shake", false),
    BONUS_SHARE("member_bonus", "share", false),
    BONUS_THIEF("member_bonus", "thief", false),
    /**
     * 购物
     */
    CART_ADD("cart", "addex", false),
    CART_EDIT("cart", "edit", false),
    CART_LIST("cart", "list", false),
    CART_RATEMONEY("cart", "rate_money", false),
    // 地址
    ADDRESS_AREALIST("member_address", "area_list", false),
    ADDRESS_LIST("member_address", "address_list", false),
    ADDRESS_INFO("member_address", "address_info", false),
    ADDRESS_DEL("member_address", "address_del", false),
    ADDRESS_ADD("member_address", "address_add", false),
    ADDRESS_EDIT("member_address", "address_edit", false),
    ADDRESS_SETDEFAULT("member_address", "set_default", false),
    // 订单
    ORDER_CERTIFICATION("member_vorder", "upload_cert", false),
    ORDER_LIST("member_order", "list", false),
    VORDER_LIST("member_vorder", "list", false),
    ORDER_INFO("member_order", "info", false),
    VORDER_INFO("member_vorder", "info", false),
    ORDER_EVALUATIONS("goods_common", "comments", false),
    ORDER_EVALUATE_INFO("member_evaluate", "info", false),
    ORDER_EVALUATE("member_evaluate", "add", false),
    ORDER_CHANGE_STATE("member_order", "change_state", false),
    VORDER_CHANGE_STATE("member_vorder", "change_state", false),
    ORDER_COUNTSTATE("member_order", "orderCountState", false),

    ORDER_PAY_INFO("member_order", "pay_info", false),
    VORDER_PAY_INFO("member_vorder", "pay_info", false),
    ORDER_PAY("member_order", "pay", false),
    VORDER_PAY("member_vorder", "pay", false),
    //退款
    REFUND_RETURN_INFO("member_refund", "return_info", false),
    REFUND_GOODS_RETURN("member_refund", "goods_return", false),
    REFUND_ORDER("member_refund", "order_refund", false),
    REFUND_VORDER("member_refund", "vorder_refund", false),
    REFUND_LIST("member_refund", "list", false),
    REFUND_VIEW("member_refund", "view", false),
    REFUND_SHIP("member_refund", "ship", false),
    // 发票
    INVOICE_LIST("member_invoice", "invoice_list", false),
    INVOICE_ADD("member_invoice", "invoice_add", false),
    INVOICE_EDIT("member_invoice", "invoice_edit", false),
    INVOICE_DEL("member_invoice", "invoice_del", false),
    INVOICE_CONTENT_LIST("member_invoice", "invoice_content_list", false),

    // 购买
    CALC_CASH("member_buy", "calc_cash", false),
    /**
     * Every buy step shares the act member_buy, as does PAY_SUCCESS above, which alone of them is
     * https true.
     */
    BUY_STEP_FIRST("member_buy", "step_first", false),
    BUY_STEP_SECOND("member_buy", "step_second", false),
    BUY_STEP_SECOND_VIRTUAL("member_buy", "step_vsecond", false),
    BUY_CHANGE_ADDRESS("member_buy", "change_addrex", false),
    //订单
    BUY_QYERT_QUERY("app_pay", "orderquery", false),

    /**
     * UI界面控制
     */
    UI_ORDERDBUTTON("ui", "orderbutton", true),
    UI_TOOLBARTITLE("ui", "toolbartitle", true),
    UI_SMS("ui", "sms", true),
    UI_TIMETASK("ui", "timetask", true),
    UI_STARTTIMETASKERROR("ui", "starttimetaskerror", true),
    UI_FUCTION("ui", "fuction", true),
    UI_ADDRESSSELECT("ui", "addressselect", true),
    UI_ADDRESSSELECTRESULT("ui", "addressultresult", true),
    UI_SKUSELECT("ui", "skuselect", true),
    UI_CARTSELECT("ui", "cartselect", true),
    UI_CARTNUMBER("ui", "cartnumber", true),
    UI_GOODSCOMM("ui", "goodscomm", true),
    UI_SKUNUMER("ui", "skunumber", true),
    UI_WXLOGIN("ui", "wxlogin", true),
    UI_WXLOGINRESULT("ui", "wxloginresult", true),
    UI_QQLOGIN("ui", "qqlogin", true),
    UI_ALIPAYRESULT("ui", "alipayresult", true),
    UI_ORDERDLISTSELECT("ui", "orderlistselect", true),
    UI_ORDERLISTPAY("ui", "orderlistpay", true),
    UI_SALE_LIST_SELECT("ui", "sale_list_select", true),
    UI_ADD_BUY_DIALOG("ui", "add_buy_dialog", true),
    UI_CANCEL_ORDER("ui", "cancel_order", true),
    UI_CANCEL_ORDER_STATE("ui", "cancel_order_state", true),
    UI_BONUSSHARE("ui", "bonusshare", true),
    UI_NOTIFY_REFUND_STATE("ui", "ui_notify_refund_state", true),
    /**
     * 搜索
     */
    SEARCH_SUGGEST_WORDS("search", "suggest_words", true),
    SEARCH_HISTORY("search", "history", true),
    SEARCH_REPORT_CAR("search", "report_car", true),
    // 收藏
    FAVORITE_ADD("member_favorites", "add", true),
    FAVORITE_DEL("member_favorites", "del", true),
    FAVORITE_LIST("member_favorites", "index", true),
    //搜索品牌
    BRAND_LIST("brand", "alpha_list", true),
    // 卖场分类
    RECOMMEND_GO_OFFLINE("recommend", "go_offline", true),
    RECOMMEND_GO_SCHOLAR("recommend", "go_scholar", true),
    RECOMMEND_GO_MEMBER("recommend", "go_member", true),
    RECOMMEND_GO_LIVE("recommend", "go_live", true),
    // H5 支付返回
    H5_WXPAY_CALL_BACK("h5_wxpay", "call_back", true);

    /**
     * Initialized to false, then overwritten by the constructor for each constant, so the default
     * never survives.
     */
    private boolean https = false;
    /**
     * Enum constructors are implicitly private; each constant above passes act, op and https in
     * that order.
     */
    ProtocolType(String act, String op, boolean https) {
        this.act = act;
        this.op = op;
        this.https = https;
    }

    private String act;
    private String op;

    public String act() {
        return act;
    }

    public String op() {
        return op;
    }

    /**
     * Stored per constant but not used by params(), so callers must check it themselves.
     */
    public boolean https() {
        return https;
    }

    /**
     * Builds a new map on each call, so callers may add their own keys without affecting later
     * calls. Example: ADDRESS_LIST gives {act=member_address, op=address_list}.
     */
    public HashMap<String, String> params() {
        HashMap<String, String> params = new HashMap<>();
        // TextUtils.isEmpty treats null and "" alike, so a null or empty act leaves the key out.
        if (!TextUtils.isEmpty(act()))
            params.put("act", act());
        if (!TextUtils.isEmpty(op()))
            params.put("op", op());
        return params;
    }
}
