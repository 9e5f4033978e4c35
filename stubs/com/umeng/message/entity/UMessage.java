// Stand-in for Umeng push's com.umeng.message.entity.UMessage (not served): a push message read from its
// JSON form ({"body": {"title", "text", "after_open", "url", "activity", "custom"}, ...}).
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class UMessage {
    public String title;
    public String text;
    public String after_open;
    public String url;
    public String activity;
    public String custom;

    public UMessage(JSONObject json) throws JSONException {
        JSONObject body = json.has("body") ? json.getJSONObject("body") : json;
        title = body.optString("title", null);
        text = body.optString("text", null);
        after_open = body.optString("after_open", null);
        url = body.optString("url", null);
        activity = body.optString("activity", null);
        custom = body.optString("custom", null);
    }
}
