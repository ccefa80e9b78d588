// Stand-in for UMeng share's SHARE_MEDIA (not served): the platforms the app names, with UMeng's platform keywords.
package com.umeng.socialize.bean;

/**
 * Four constants only; UMeng's enum has many more.
 */
public enum SHARE_MEDIA {
    WEIXIN("wxsession"),
    WEIXIN_CIRCLE("wxtimeline"),
    QQ("qq"),
    ALIPAY("alipay");

    private final String name;

    SHARE_MEDIA(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
