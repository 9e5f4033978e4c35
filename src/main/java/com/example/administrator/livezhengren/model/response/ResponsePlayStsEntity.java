/*
 * Bare holder for three credential strings and a status code in public fields, without accessors.
 */
package com.example.administrator.livezhengren.model.response;

/**
 * 播放视频获取sts
 */

public class ResponsePlayStsEntity {

    public String access_key_id;
    public String access_key_secret;
    public String security_token;
    public int statusCode;
}
