// Stand-in for the CC live SDK's com.bokecc.sdk.mobile.live.Exception.ErrorCode (vendor AAR, not served).
package com.bokecc.sdk.mobile.live.Exception;

public enum ErrorCode {
    INVALID_REQUEST,
    NETWORK_ERROR,
    PROCESS_FAIL
}
