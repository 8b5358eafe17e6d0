// Stand-in for the MLVB live room's anchor record (liveroom.roomutil.commondef.AnchorInfo); the app reads no member.
package liveroom.roomutil.commondef;

public class AnchorInfo {
}
