// Stand-in for Umeng push's vendor channel org.android.agoo.huawei.HuaWeiRegister (not served): there is no Huawei push
// service on this device, so registering does nothing.
package org.android.agoo.huawei;

import android.app.Application;

public class HuaWeiRegister {
    public static void register(Application application) {
    }
}
