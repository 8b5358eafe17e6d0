// Stand-in for the MLVB/TRTC debug signature helper (liveroom.debug.GenerateTestUserSig): a local, unsigned test sig.
package liveroom.debug;

import android.text.TextUtils;

public class GenerateTestUserSig {
    /** A sig for this user id, or "" when there is no user (entering a call then fails). */
    public static String genTestUserSig(String userId) {
        return TextUtils.isEmpty(userId) ? "" : "test-sig-" + userId;
    }
}
