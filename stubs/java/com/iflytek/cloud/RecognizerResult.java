/*
 * Stand-in for iFlytek's RecognizerResult: the dictation result as iFlytek's JSON,
 * {"sn":1,"ls":true,"bg":0,"ed":0,"ws":[{"bg":0,"cw":[{"sc":0,"w":"text"}]}]} — the words in
 * ws[].cw[0].w.
 */
package com.iflytek.cloud;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecognizerResult {
    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }

    /**
     * The last result of a recognition that heard text, as one word.
     */
    static RecognizerResult ofText(String text) {
        try {
            JSONObject word = new JSONObject().put("sc", 0).put("w", text);
            JSONObject ws = new JSONObject().put("bg", 0).put("cw", new JSONArray().put(word));
            JSONObject result = new JSONObject().put("sn", 1).put("ls", true).put("bg", 0).put("ed", 0)
                    .put("ws", new JSONArray().put(ws));
            return new RecognizerResult(result.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
