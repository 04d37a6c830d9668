package com.ralrorio.operatingsystem.data.network;

import com.ralrorio.operatingsystem.utils.EventBusUtil;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Base of the Retrofit callbacks that post their outcome to the event bus: subclasses parse the
 * response into RetType; a failed call is posted here as a RetTypes.Error carrying the caller's
 * hash code, so the subscriber that made the request can recognise it.
 */
public abstract class ResponseHandler<RetType, DataType> implements Callback<String> {

    /**
     * mHashCode identifies the requester in every posted Error. It is not this handler's own
     * hashCode().
     */
    protected final Class<RetType> mRetType;
    protected final ProtocolType mProtocol;
    protected final int mHashCode;

    public ResponseHandler(Class<RetType> retType, ProtocolType protocol, int hashCode) {
        mRetType = retType;
        mProtocol = protocol;
        mHashCode = hashCode;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        RetTypes.Error error = new RetTypes.Error();
        error.setHashCode(mHashCode);
        // -1 marks a network failure, kept apart from the HTTP statuses and server results that
        // also travel in code.
        error.setCode(-1);
        error.setErrorMsg("网络错误!");
        EventBusUtil.Companion.post(error);
    }
}
