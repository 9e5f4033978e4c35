// Stand-in for the Aliyun player SDK's com.aliyun.player.AliPlayer, the VOD player that
// AliPlayerFactory makes; all its calls are those of IPlayer.
package com.aliyun.player;

public interface AliPlayer extends IPlayer {
}
