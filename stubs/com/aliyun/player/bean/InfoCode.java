// Stand-in for the Aliyun player SDK's com.aliyun.player.bean.InfoCode: the kinds of info that the
// stand-in player reports.
package com.aliyun.player.bean;

public enum InfoCode {
    AutoPlayStart,
    BufferedPosition,
    CurrentPosition
}
