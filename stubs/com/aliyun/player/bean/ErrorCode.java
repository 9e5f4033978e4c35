// Stand-in for the Aliyun player SDK's com.aliyun.player.bean.ErrorCode: the errors that the
// stand-in player and downloader report, each with its number.
package com.aliyun.player.bean;

public enum ErrorCode {
    ERROR_UNKNOWN(0x20000000),
    ERROR_DATASOURCE_EMPTY(0x20010001),
    ERROR_NETWORK(0x20020001),
    ERROR_FILE_WRITE(0x20030001);

    private final int value;

    ErrorCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
