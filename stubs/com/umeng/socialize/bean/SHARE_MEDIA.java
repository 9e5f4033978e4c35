// Stand-in for Umeng share's com.umeng.socialize.bean.SHARE_MEDIA (not served): the platforms the app
// offers, with the package of the app each one needs.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ("qq", "com.tencent.mobileqq"),
    QZONE("qzone", "com.tencent.mobileqq"),
    WEIXIN("wxsession", "com.tencent.mm"),
    WEIXIN_CIRCLE("wxtimeline", "com.tencent.mm");

    private final String name;
    private final String appPackage;

    SHARE_MEDIA(String name, String appPackage) {
        this.name = name;
        this.appPackage = appPackage;
    }

    public String getName() {
        return name;
    }

    public String getAppPackage() {
        return appPackage;
    }
}
