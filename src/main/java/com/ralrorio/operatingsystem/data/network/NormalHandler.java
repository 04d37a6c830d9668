package com.ralrorio.operatingsystem.data.network;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.ralrorio.operatingsystem.utils.EventBusUtil;

import retrofit2.Call;
import retrofit2.Response;

public class NormalHandler<RetType, DataType> extends ResponseHandler<RetType, DataType> {

    public NormalHandler(Class<RetType> retType, ProtocolType protocol, int hashCode) {
        super(retType, protocol, hashCode);
    }


    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (!response.isSuccessful()) {
            postError(mHashCode, response, null);
            return;
        }
        Gson gson = new Gson();
        JsonObject jsonObject;
        try {
            jsonObject = gson.fromJson(response.body(), JsonObject.class);
        } catch (JsonParseException e) {
            jsonObject = null;
        }
        if (jsonObject == null) {
            postError(mHashCode, null, new Exception("数据异常"));
        } else {
            Integer result = gson.fromJson(jsonObject.get("result"), Integer.class);

            // result == 1 means success; a missing result is an error
            if (result != null && result == 1) {
                RetType retType = gson.fromJson(jsonObject, mRetType);
                EventBusUtil.Companion.post(retType);
            } else {
                postError(mHashCode, response, null);
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        super.onFailure(call, t);
    }


    private void postError(int hashCode, Response<String> errorResponse, Throwable t) {
        RetTypes.Error retType = new RetTypes.Error();
        retType.setHashCode(hashCode);
        try {
            if (errorResponse != null) {
                if (!errorResponse.isSuccessful()) {
                    retType.setCode(errorResponse.code());
                    retType.setErrorMsg(errorResponse.message());
                } else {
                    Gson gson = new Gson();
                    JsonObject jsonObject = gson.fromJson(errorResponse.body(), JsonObject.class);
                    int code = gson.fromJson(jsonObject.get("result"), int.class);
                    String message = gson.fromJson(jsonObject.get("message"), String.class);
                    retType.setCode(code);
                    retType.setErrorMsg(message);
                }
            } else {
                retType.setCode(-1);
                retType.setErrorMsg("网络错误!");
            }
            retType.getCode();
            EventBusUtil.Companion.post(retType);
        } catch (Exception e) {
            retType.setCode(-1);
            retType.setErrorMsg("网络错误!");
            EventBusUtil.Companion.post(retType);
        }

    }
}
