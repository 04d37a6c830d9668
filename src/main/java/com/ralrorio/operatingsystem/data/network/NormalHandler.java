/*
 * Retrofit callback that turns a raw String response into an event-bus post. A body whose result
 * field equals 1 is deserialized in full into the handler's return type. Every other outcome
 * becomes a RetTypes.Error tagged with the hash code supplied at construction, which lets
 * subscribers match errors to their request.
 */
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
        // On a non-2xx HTTP status the error takes the status code and reason phrase.
        if (!response.isSuccessful()) {
            postError(mHashCode, response, null);
            return;
        }
        Gson gson = new Gson();
        JsonObject jsonObject;
        try {
            // A null or empty body parses to null and unparseable text is caught, so both cases
            // reach the branch below that posts code -1.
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
                // The whole JSON object is mapped onto mRetType, not just one data field inside
                // it.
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
        RetTypes.Error error = new RetTypes.Error();
        error.setHashCode(hashCode);
        try {
            if (errorResponse != null) {
                if (!errorResponse.isSuccessful()) {
                    error.setCode(errorResponse.code());
                    error.setErrorMsg(errorResponse.message());
                } else {
                    Gson gson = new Gson();
                    JsonObject jsonObject = gson.fromJson(errorResponse.body(), JsonObject.class);
                    // Example: the body {"result":0,"message":"x"} yields code 0 and message x. A
                    // missing or non-numeric result throws and falls to the catch, which posts
                    // code -1.
                    int code = gson.fromJson(jsonObject.get("result"), int.class);
                    String message = gson.fromJson(jsonObject.get("message"), String.class);
                    error.setCode(code);
                    error.setErrorMsg(message);
                }
            } else {
                error.setCode(-1);
                error.setErrorMsg("网络错误!");
            }
            error.getCode();
            EventBusUtil.Companion.post(error);
        } catch (Exception e) {
            error.setCode(-1);
            error.setErrorMsg("网络错误!");
            EventBusUtil.Companion.post(error);
        }

    }
}
