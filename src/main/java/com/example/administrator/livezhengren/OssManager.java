package com.example.administrator.livezhengren;

import android.net.Uri;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.example.administrator.livezhengren.app.LiveZalnozaApplication;
import com.example.administrator.livezhengren.net.HttpInitializer;

/**
 * Eager singleton: the client is built when the class loads. LiveZalnozaApplication.getInstance
 * must already return the application before the first getInstance call here.
 */
public class OssManager {

    private static final OssManager INSTANCE = new OssManager();
    private OSSClient ossClient = null;

    private OssManager() {
        OSSAuthCredentialsProvider credentialProvider  = new OSSAuthCredentialsProvider(HttpInitializer.resolveUrl("https://sts.example/getOssTmpInfo"));

        ClientConfiguration conf = new ClientConfiguration();
        // 30 * 1000 = 30000 ms, used for both the connection and the socket timeout.
        conf.setConnectionTimeout(30 * 1000); // 连接超时
        conf.setSocketTimeout(30 * 1000); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        // Each failed request is retried up to 3 more times.
        conf.setMaxErrorRetry(3);
        String endpoint = System.getProperty(HttpInitializer.OSS_URL_PROPERTY, "https://oss-cn-beijing.aliyuncs.com");
        if (!endpoint.contains(".aliyuncs.com")) {
            // another OSS host (the stand-in): no HttpDNS, and the Host header names that host
            conf.setHttpDnsEnable(false);
            conf.setIpWithHeader(Uri.parse(endpoint).getHost());
        }
        ossClient = new OSSClient(LiveZalnozaApplication.getInstance(), endpoint, credentialProvider, conf);
    }

    public static OssManager getInstance() {
        return INSTANCE;
    }

    public OSSClient getOssClient() {
        return ossClient;
    }
}
