// Stand-in for the CC live SDK's com.bokecc.sdk.mobile.live.replay.DWReplayPlayer (vendor AAR, not served):
// the replay's player; DWLiveReplay.start hands it the record and its duration and prepares it.
package com.bokecc.sdk.mobile.live.replay;

import android.content.Context;

import tv.danmaku.ijk.media.player.AbstractMediaPlayer;

public class DWReplayPlayer extends AbstractMediaPlayer {
    public DWReplayPlayer(Context context) {
    }
}
