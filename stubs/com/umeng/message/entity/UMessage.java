// Stand-in for UMeng push's UMessage (not served): a pushed message.
package com.umeng.message.entity;

import java.util.HashMap;
import java.util.Map;

public class UMessage {
    public String title;
    public String text;
    public String ticker;
    public String activity;
    public String url;
    public Map<String, String> extra = new HashMap<>();
}
