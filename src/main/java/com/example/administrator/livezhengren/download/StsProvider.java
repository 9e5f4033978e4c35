/*
 * Supplies temporary access credentials for the video player: fetchVidSts requests them from the
 * server and wraps them in a VidSts for the given video id. It returns null whenever they cannot
 * be obtained, whether through a failed request, an unparsable body, a status code other than 200
 * or any exception.
 */
package com.example.administrator.livezhengren.download;

import com.aliyun.player.source.VidSts;
import com.example.administrator.livezhengren.model.response.ResponsePlayStsEntity;
import com.example.administrator.livezhengren.net.HttpInitializer;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.bellanix.zr.sts.StsRefreshCallback;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;

public class StsProvider implements StsRefreshCallback {
    @Override
    public VidSts fetchVidSts(String vid, String quality, String format, String title, boolean encrypted) {
        SimpleResponse<String, Object> response = null;
        VidSts vidSts = null;
        try {
            // perform returns the response directly, so the calling thread waits for the network
            // round trip.
            response = Kalle.get(HttpInitializer.resolveUrl("https://media.example/getTmpInfo")).perform(String.class, Object.class);
            if (response.isSucceed()) {
                // The body is parsed with Gson into the response entity; only a statusCode of 200
                // counts as success.
                ResponsePlayStsEntity entity = MingToolGsonHelper.toBean(response.succeed(), ResponsePlayStsEntity.class);
                if (entity != null && entity.statusCode == 200) {
                    vidSts = new VidSts();
                    vidSts.setVid(vid);
                    vidSts.setAccessKeyId(entity.access_key_id);
                    vidSts.setAccessKeySecret(entity.access_key_secret);
                    vidSts.setSecurityToken(entity.security_token);
                }
            }
        } catch (Exception e) {
        }
        return vidSts;
    }
}
