// Stand-in for Bugly's com.tencent.bugly.beta.UpgradeInfo (see Bugly.java): the description of an upgrade.
package com.tencent.bugly.beta;

public class UpgradeInfo {
    public String title;
    public String newFeature;
    public String versionName;
    public int versionCode;
    public String apkUrl;
}
