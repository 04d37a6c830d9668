/*
 * Wraps one shared Gson instance for object-to-JSON and JSON-to-object conversion, returning null
 * instead of throwing on malformed JSON. It also has two string helpers: one cuts a file's base
 * name out of a URL, and one reads an upload path from a server reply.
 */
package com.ralrorio.operatingsystem.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public final class GsonUtil {
    /**
     * Dates are written in this pattern to minutes only, so seconds are dropped on output.
     */
    private static Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm") .create();

    /**
     * 转成json
     *
     * @param object
     * @return
     */
    public static String toJson ( Object object ) {
        return gson.toJson ( object );
    }

    /**
     * 转成bean
     *
     * @param gsonString
     * @param cls
     * @return
     */
    public static <O> O fromJson(String gsonString, Type cls) {
        // Stays null if Gson throws JsonSyntaxException, so callers must null-check; other runtime
        // exceptions still propagate.
        O t = null;
        try {
            t = gson.fromJson(gsonString, cls);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            System.out.println("数据转换异常");
        }
        return t;
    }

    /**
     * 转成bean，类型由 cls 给出
     */
    public static <O> O fromJson(String gsonString, Class<O> cls) {
        // The cast selects the Type overload above; without it the call would resolve to this
        // method and recurse.
        return fromJson(gsonString, (Type) cls);
    }

    // object to json
    public static String  objectToJson(Object obj){
        return  gson.toJson(obj);
    }

    public static String getFileNum(String fileUrl){
        // Keeps the text after the last slash; with no slash, lastIndexOf is -1 and the whole
        // string is kept. For example, "a/b/123.jpg" gives "123.jpg".
        String filename=fileUrl.substring(fileUrl.lastIndexOf("/")+1,fileUrl.length());
        String num="";
        // A name without a dot yields "". Only the last extension is cut, so "x.tar.gz" gives
        // "x.tar".
        if (filename.contains("."))
            num = filename.substring(0, filename.lastIndexOf("."));
        return num;
    }

    /**
     * Expects {"retCode":0,"result":{<tableId>:{"uploadPath":...}}}. A nonzero retCode, a parse
     * error or a missing key all return "".
     */
    public static String parseUpLoadJson(String resultJson,String tableId){
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(resultJson);
            int code = jsonObject.getInt("retCode");
            if (code==0) {
                JSONObject result = jsonObject.getJSONObject("result");
                JSONObject json = result.getJSONObject(tableId);
                return json.getString("uploadPath");
            }else {//图片上传失败
                return  "";
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return  "";
        }
    }
}
