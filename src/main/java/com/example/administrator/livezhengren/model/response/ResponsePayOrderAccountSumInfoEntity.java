package com.example.administrator.livezhengren.model.response;

/**
 * 获取下单页面的汇总信息
 */

public class ResponsePayOrderAccountSumInfoEntity {
}
