// Stand-in for Tencent TRTC's event listener (com.tencent.trtc.TRTCCloudListener): no-op events to override.
package com.tencent.trtc;

import android.os.Bundle;

public abstract class TRTCCloudListener {
    public void onUserVideoAvailable(String userId, boolean available) {
    }

    public void onError(int errCode, String errMsg, Bundle extraInfo) {
    }

    public void onExitRoom(int reason) {
    }

    public void onUserExit(String userId, int reason) {
    }
}
