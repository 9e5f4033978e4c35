// Stand-in for the CC live SDK's com.bokecc.sdk.mobile.live.pojo.PracticeStatisInfo (vendor AAR, not served): only named
// as a DWLiveListener parameter type.
package com.bokecc.sdk.mobile.live.pojo;

public class PracticeStatisInfo {
}
