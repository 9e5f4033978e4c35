// Stand-in for the Aliyun player SDK's com.aliyun.player.nativeclass.PlayerConfig: handed back and
// forth only, the stand-in player has no settings in it.
package com.aliyun.player.nativeclass;

public class PlayerConfig {
}
