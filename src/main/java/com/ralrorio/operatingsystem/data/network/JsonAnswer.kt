package com.ralrorio.operatingsystem.data.network

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import retrofit2.Response

/**
 * The body of a 200 answer as a JSON object, or null once this callback has been told otherwise:
 * an empty body is unavailable data, and a body that is not a JSON object is a conversion failure.
 */
fun Callback.jsonObjectOf(gson: Gson, body: String, response: Response<String>): JsonObject? {
    // An empty body is reported as unavailable data and never parsed. The caller gets null and
    // must stop, since the callback has already been told.
    if (body.isEmpty()) {
        onDataNotAvailable(response)
        return null
    }
    return try {
        gson.fromJson(body, JsonObject::class.java)
    } catch (e: JsonParseException) {
        onFailure(e)
        null
    }
}
