// Stand-in for the Tencent WeCom (WeWork) SDK (com.tencent.wework.api), written from the app's calls
// (helper/EntWxHelper.kt, ui/login/LoginPresenter.kt), not the vendor's code: there is no WeCom app here.
package com.tencent.wework.api.model;

/**
 * Sign-in through WeCom: the app sends a Req, the WeCom app answers with a Resp carrying the auth
 * code (errCode ERR_OK) or ERR_CANCEL when the user cancels.
 */
public class WWAuthMessage {

    public static final int ERR_OK = 0;
    public static final int ERR_CANCEL = -1;

    private static final int TYPE = 1;

    private WWAuthMessage() {
    }

    public static class Req extends BaseMessage {

        public String sch;
        public String appId;
        public String agentId;
        public String state;

        @Override
        public int getType() {
            return TYPE;
        }
    }

    public static class Resp extends BaseMessage {

        public int errCode;
        public String code;

        @Override
        public int getType() {
            return TYPE;
        }
    }
}
