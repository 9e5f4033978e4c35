// Stand-in for the CC live SDK's com.bokecc.sdk.mobile.live.replay.pojo.ReplayBroadCastMsg (vendor AAR, not served): only
// named as a DWLiveReplayListener parameter type.
package com.bokecc.sdk.mobile.live.replay.pojo;

public class ReplayBroadCastMsg {
}
