// Stand-in for the CC live SDK's com.bokecc.sdk.mobile.live.DWLivePlayer (vendor AAR, not served): the live
// stream's player; DWLive.start hands it the room's stream (no end) and prepares it.
package com.bokecc.sdk.mobile.live;

import android.content.Context;

import tv.danmaku.ijk.media.player.AbstractMediaPlayer;

public class DWLivePlayer extends AbstractMediaPlayer {
    public DWLivePlayer(Context context) {
    }
}
