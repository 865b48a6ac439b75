/*
 * Parses with org.json. Any missing key, wrong type or empty "cw" array stops the loop. The stack
 * trace is printed and the words appended so far are returned. A bad input therefore gives a
 * partial or empty string, not an exception.
 */
package com.cloud.sale.view.record;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 解析语音听写结果：把 ws 数组里每个词的第一个候选 (cw[0].w) 连成一句
 */
public class JsonParser {

    public static String parseIatResult(String json) {
        StringBuilder ret = new StringBuilder();
        try {
            JSONArray words = new JSONObject(json).getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray items = words.getJSONObject(i).getJSONArray("cw");
                ret.append(items.getJSONObject(0).getString("w"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret.toString();
    }
}
