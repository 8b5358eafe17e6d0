// Stand-in for the MLVB live room's login data (liveroom.roomutil.commondef.LoginInfo).
package liveroom.roomutil.commondef;

public class LoginInfo {
    public long sdkAppID;
    public String userID;
    public String userSig;
}
