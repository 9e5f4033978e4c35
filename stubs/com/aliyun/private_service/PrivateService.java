// Stand-in for the Aliyun player SDK's com.aliyun.private_service.PrivateService, which loads the
// key for privately encrypted videos. The stand-in player and downloader fetch plain files and
// decrypt nothing, so there is nothing to load.
package com.aliyun.private_service;

import android.content.Context;

public class PrivateService {
    public static void initService(Context context, String key) {
    }
}
