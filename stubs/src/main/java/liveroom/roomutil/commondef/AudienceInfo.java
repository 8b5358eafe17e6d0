// Stand-in for the MLVB live room's audience record (liveroom.roomutil.commondef.AudienceInfo); the app reads no member.
package liveroom.roomutil.commondef;

public class AudienceInfo {
}
