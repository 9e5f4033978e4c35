/*
 * Enumerates three payment choices (WePay, AliPay and AccountSumPay) with no data attached to any
 * of them.
 */
package com.example.administrator.livezhengren.model.normal;

public enum PayWay {
    WePay,
    AliPay,
    AccountSumPay
}
