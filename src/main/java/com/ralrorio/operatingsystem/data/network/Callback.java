package com.ralrorio.operatingsystem.data.network;

import retrofit2.Response;

/**
 * Outcomes shared by every data-source callback besides its own success method.
 * The result is boxed because a response without a "result" field reports null.
 */
public interface Callback {

    /**
     * The server answered, but its "result" is not 1 (e.g. 401 means the login has expired).
     */
    void onResultCodeNotMatch(Integer result, Response<String> response);

    /**
     * The HTTP status is not successful, or a successful answer carries nothing: a status other
     * than 200, or an empty body.
     */
    void onDataNotAvailable(Response<String> response);

    /**
     * Network or conversion failure, with no HTTP response to report.
     */
    void onFailure(Throwable t);
}
