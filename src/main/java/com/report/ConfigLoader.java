package com.report;

import android.content.Context;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

public class ConfigLoader {

    static WeakReference<ReportConfig> configRef;

    /**
     * Returns at once. The work runs on the report executor under the class lock. Client, key and
     * scheduler are filled in only where unset, and the config is then handed to ReportSender.
     */
    public static void initConfig(final Context context) {
        ReportExecutor.executor().submit(new Runnable() {
            @Override
            public void run() {
                synchronized (ConfigLoader.class) {
                    ReportConfig config = ConfigStore.load(configRef);
                    ConfigStore.configure(context, config, ReportParams.CONFIG_KIND,
                            50, 100 * 1024, "10");
                    // The client is built once and reused on later calls.
                    if (config.client == null) {
                        // Take the first device id that is not empty
                        String id = DeviceIds.primaryId(context);
                        // A null or empty id falls through to the next source. The fallback result
                        // is used even if it is empty.
                        if (TextUtils.isEmpty(id)) {
                            id = DeviceIds.secondaryId(context);
                            if (TextUtils.isEmpty(id)) {
                                id = DeviceIds.tertiaryId(context);
                                if (TextUtils.isEmpty(id)) {
                                    id = DeviceIds.fallbackId(context);
                                }
                            }
                        }
                        config.client = new HttpSender(new RequestBuilder(
                                context,
                                new Signer(),
                                new Encryptor(new Encoder(new DataCodec())),
                                "WImFwcG5hbWUiOiIlcyIsInBrZyI6IiVzIiwiZGl1IjoiJXMi",
                                DeviceUtils.deviceBrand(context),
                                DeviceUtils.deviceModel(context),
                                id)
                        );
                    }
                    // 4 * 3600000 ms is 14,400,000 ms, or four hours. It is set on every call.
                    config.intervalMillis = 4 * 3600000;
                    if (TextUtils.isEmpty(config.key)) {
                        config.key = "eKey";
                    }
                    // The scheduler receives interval and key at construction, so later changes to
                    // the config do not reach an existing scheduler.
                    if (config.scheduler == null) {
                        config.scheduler = new Scheduler(context, config.intervalMillis,
                                config.key, new RetryPolicy(5, config.endpoint, new ReportStorage(context, config.kind)));
                    }
                    ReportSender.send(config);
                }
            }
        });
    }
}
