// Stand-in for the Tencent WeCom (WeWork) SDK (com.tencent.wework.api), written from the app's calls
// (helper/EntWxHelper.kt, ui/login/LoginPresenter.kt), not the vendor's code: there is no WeCom app here.
package com.tencent.wework.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.wework.api.model.BaseMessage;
import com.tencent.wework.api.model.WWAuthMessage;

/**
 * Creates the API. The WeCom app counts as installed; the user who signs in to it is the WeWork
 * user id of the system property "wework.userId", and none set means the user cancels.
 */
public class WWAPIFactory {

    private WWAPIFactory() {
    }

    public static IWWAPI createWWAPI(Context context) {
        return new LocalWWAPI();
    }

    private static class LocalWWAPI implements IWWAPI {

        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private String schema;
        private IWWAPIEventHandler handler;

        @Override
        public boolean registerApp(String schema) {
            this.schema = schema;
            return true;
        }

        @Override
        public void detach() {
            handler = null;
        }

        @Override
        public boolean sendMessage(BaseMessage msg, IWWAPIEventHandler callback) {
            if (!(msg instanceof WWAuthMessage.Req)) {
                return false;
            }
            handler = callback;
            final WWAuthMessage.Resp resp = new WWAuthMessage.Resp();
            String userId = System.getProperty("wework.userId");
            if (TextUtils.isEmpty(userId)) {
                resp.errCode = WWAuthMessage.ERR_CANCEL;
            } else {
                resp.errCode = WWAuthMessage.ERR_OK;
                resp.code = userId;
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (handler != null) {
                        handler.handleResp(resp);
                    }
                }
            });
            return true;
        }

        @Override
        public boolean isWWAppInstalled() {
            return true;
        }
    }
}
