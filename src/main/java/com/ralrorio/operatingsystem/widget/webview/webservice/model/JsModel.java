/*
 * Holds a message sent from the web page: an action string plus a params object, which Gson fills
 * from JSON. parseJson returns null for empty input or any parse failure, so callers must check
 * for null. The nested interfaces hold the string names used for actions, for handlers registered
 * on the bridge, and for handlers called in the page.
 */
package com.ralrorio.operatingsystem.widget.webview.webservice.model;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.net.URLDecoder;

public class JsModel {

    /**
     * Gson sets these fields by reflection from the JSON keys "action" and "params", and either
     * stays null when its key is absent.
     */
    private String action;
    private JsParams params;

    public String action() {
        return action;
    }

    public JsParams params() {
        return params;
    }

    public static JsModel parseJson(String data) {
        JsModel result = null;
        try {
            // Null or empty data skips Gson entirely and leaves result null.
            if (!TextUtils.isEmpty(data)) {
                Gson gson = new Gson();
                result = gson.fromJson(data, JsModel.class);
            }
        } catch (Exception ignored) {

        }
        return result;
    }

    public static class JsParams {
        /**
         * Numeric and boolean fields default to 0 and false when the JSON omits them, so a missing
         * goods_id cannot be told apart from 0.
         */
        private int goods_id;
        private int member_id;
        private String nickname;
        private String enmember_id;
        private String share_type;
        private String title;
        private String sub_title;
        private String img_url;
        private String url;
        private String path;
        private String speed;
        private boolean can_share;

        public int goods_id() {
            return goods_id;
        }

        public int member_id() {
            return member_id;
        }

        public String enmember_id() {
            return enmember_id;
        }

        /**
         * Percent-decodes on every call, e.g. "a%20b" becomes "a b", using the platform default
         * charset; null when the page sent no nickname.
         */
        public String nickname() {
            return nickname == null ? null : URLDecoder.decode(nickname);
        }

        public String share_type() {
            return share_type;
        }

        public String title() {
            return title;
        }

        /**
         * Package-private, unlike most getters here, so only code in this package can read it.
         */
        String sub_title() {
            return sub_title;
        }

        public String img_url() {
            return img_url;
        }

        public String url() {
            return url;
        }

        String path() {
            return path;
        }

        public String speed() {
            return speed;
        }

        public boolean can_share() {
            return can_share;
        }
    }

    public interface ActionName {
        String REFRESH = "refresh";
        String LOGIN = "login";
        String MAIN = "main";
        String BACK = "back";
        String SHARE_PAGE = "share_page";
        String VIEW_INIT = "view_init";
        String RESOURCE_READY = "resource_ready";
    }

    public interface RegisterName {
        /**
         * These values are the handler names the page calls, and WebServiceManager registers the
         * click service under ON_NATIVE_CLICK.
         */
        String ON_NATIVE_CLICK = "testMethod";
        String ON_NATIVE_GET_TOKEN = "getTokenMethod";
        String ON_NATIVE_HANDLE_CALL_PHONE = "handleCallPhone";
        String ON_NATIVE_DUMP_SPECIAL_PAGE = "dumpSpecialPage";
        String ON_NATIVE_BACK_HOME_PAGE = "getBackHomePage";
        String ON_NATIVE_MODIFY_MSG_READ = "modifyMessageRead";
        String ON_NATIVE_TOUCH_IMAGE = "touchImage";
        String ON_NATIVE_CALLBACK = "on_native_callback";
        String ON_NATIVE_PAY_SUCCEED = "getSucceedPayment";
    }

    public interface CallName {
        String ON_JS_CALLBACK = "onJSCallback";
        String NOTIFY_MESSAGE_UPDATE = "getMessageList";
        String ON_NATIVE_PAY_SUCCEED = "getSucceedPayment";
    }
}
