package com.example.administrator.livezhengren;

import com.example.administrator.livezhengren.net.HttpInitializer;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

import apiserver.ApiServer;

/**
 * Points the app's OSS client at a test's stand-in server. OssManager builds its client once per process, so
 * this builds another through OssManager's own constructor with the setting (livezhengren.oss.url) of this
 * test's server, and hands it to the instance the app uses.
 */
public final class OssClientSwap {

    private OssClientSwap() {
    }

    public static void pointAt(ApiServer server) throws Exception {
        System.setProperty(HttpInitializer.OSS_URL_PROPERTY, server.ossUrl());
        try {
            Constructor<OssManager> constructor = OssManager.class.getDeclaredConstructor();
            constructor.setAccessible(true);
            Field client = OssManager.class.getDeclaredField("ossClient");
            client.setAccessible(true);
            client.set(OssManager.getInstance(), client.get(constructor.newInstance()));
        } finally {
            System.clearProperty(HttpInitializer.OSS_URL_PROPERTY);
        }
    }
}
