// Stand-in for the MLVB live room (liveroom.MLVBLiveRoom): an in-process hub of IM users and live rooms; no video.
package liveroom;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.wb.wobang.mode.bean.ImBean;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import liveroom.roomutil.commondef.LoginInfo;

public class MLVBLiveRoom {
    private static final Map<String, MLVBLiveRoom> users = new HashMap<>(); // logged-in user id -> client
    private static final Map<String, Room> rooms = new HashMap<>();         // live room id -> room
    private static MLVBLiveRoom shared;

    private static class Room {
        final String id;
        final MLVBLiveRoom anchor;
        final List<MLVBLiveRoom> members = new ArrayList<>();

        Room(String id, MLVBLiveRoom anchor) {
            this.id = id;
            this.anchor = anchor;
            members.add(anchor);
        }
    }

    /** C2C messages {cmd, fromUserId, json} this peer received; the app's own client posts them on EventBus instead. */
    public final List<String[]> c2cReceived = new ArrayList<>();
    private final boolean own;
    private IMLVBLiveRoomListener listener;
    private String userID;
    private Room room;
    private boolean frontCamera = true, audioMuted;
    private TXCloudVideoView previewView, playView;

    private MLVBLiveRoom(boolean own) {
        this.own = own;
    }

    /** The app's own client. */
    public static synchronized MLVBLiveRoom sharedInstance(Context context) {
        if (shared == null) shared = new MLVBLiveRoom(true);
        return shared;
    }

    /** Another client on the same hub, as another phone would be. */
    public static MLVBLiveRoom createPeer(Context context) {
        return new MLVBLiveRoom(false);
    }

    public void setListener(IMLVBLiveRoomListener listener) {
        this.listener = listener;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** Delivers an event on the main looper to the listener set at that time. */
    private void deliver(Consumer<IMLVBLiveRoomListener> event) {
        post(() -> {
            if (listener != null) event.accept(listener);
        });
    }

    public void login(LoginInfo info, IMLVBLiveRoomListener.LoginCallback cb) {
        if (info == null || TextUtils.isEmpty(info.userID) || TextUtils.isEmpty(info.userSig)) {
            post(() -> cb.onError(-1, "userID or userSig is empty"));
            return;
        }
        if (userID != null && users.get(userID) == this) users.remove(userID);
        userID = info.userID;
        users.put(userID, this);
        post(cb::onSuccess);
    }

    public boolean isImLogin() {
        return userID != null;
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        this.frontCamera = frontCamera;
        previewView = view;
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    public void muteLocalAudio(boolean mute) {
        audioMuted = mute;
    }

    /** Opens the live room with the caller as its anchor. */
    public void createRoom(String roomID, String roomInfo, IMLVBLiveRoomListener.CreateRoomCallback cb) {
        Room r = rooms.get(roomID);
        if (userID == null || TextUtils.isEmpty(roomID)) {
            post(() -> cb.onError(-1, userID == null ? "not logged in" : "empty room id"));
        } else if (r != null && r.anchor != this) {
            post(() -> cb.onError(-1, "room " + roomID + " already has an anchor"));
        } else {
            if (r == null) {
                leave();
                room = new Room(roomID, this);
                rooms.put(roomID, room);
            }
            post(() -> cb.onSuccess(roomID));
        }
    }

    /** Joins a live room as audience; 10010 when the room is not live. */
    public void enterRoom(String roomID, String playUrl, TXCloudVideoView view, IMLVBLiveRoomListener.EnterRoomCallback cb) {
        Room r = rooms.get(roomID);
        if (userID == null) {
            post(() -> cb.onError(-1, "not logged in"));
        } else if (r == null) {
            post(() -> cb.onError(10010, "room " + roomID + " is not live"));
        } else {
            if (room != r) {
                leave();
                r.members.add(this);
                room = r;
            }
            playView = view;
            post(cb::onSuccess);
        }
    }

    /** Leaves the room; the anchor's exit ends it for everyone else. */
    public void exitRoom(IMLVBLiveRoomListener.ExitRoomCallback cb) {
        leave();
        if (cb != null) post(cb::onSuccess);
    }

    private void leave() {
        Room r = room;
        if (r == null) return;
        room = null;
        playView = null;
        r.members.remove(this);
        if (r.anchor != this) return;
        rooms.remove(r.id);
        for (MLVBLiveRoom m : r.members) {
            m.room = null;
            m.deliver(l -> l.onRoomDestroy(r.id));
        }
    }

    /** Queues an event for every other member of the caller's room; false when not in a room. */
    private boolean toOthers(Consumer<IMLVBLiveRoomListener> event) {
        if (room == null) return false;
        for (MLVBLiveRoom m : room.members) if (m != this) m.deliver(event);
        return true;
    }

    private static void answer(boolean ok, String error, Runnable onSuccess, Consumer<String> onError) {
        post(() -> {
            if (ok) onSuccess.run();
            else onError.accept(error);
        });
    }

    public void sendRoomTextMsg(String userName, String userAvatar, String message, IMLVBLiveRoomListener.SendRoomTextMsgCallback cb) {
        String roomID = room == null ? null : room.id, from = userID;
        boolean ok = toOthers(l -> l.onRecvRoomTextMsg(roomID, from, userName, userAvatar, message));
        if (cb != null) answer(ok, "not in a room", cb::onSuccess, e -> cb.onError(-1, e));
    }

    /** Others get (cmd, bean.msg, bean as JSON). */
    public void sendRoomCustomMsg(String cmd, ImBean bean, IMLVBLiveRoomListener.SendRoomCustomMsgCallback cb) {
        String msg = bean.getMsg(), json = new Gson().toJson(bean);
        boolean ok = toOthers(l -> l.onRecvRoomCustomMsg(cmd, msg, json));
        if (cb != null) answer(ok, "not in a room", cb::onSuccess, e -> cb.onError(-1, e));
    }

    /** Sends an ImBean JSON to the client logged in as toUserID. */
    public void sendC2CCCMsg(String toUserID, String json, IMLVBLiveRoomListener.SendC2CCustomMsgCallback cb) {
        MLVBLiveRoom to = users.get(toUserID);
        boolean ok = userID != null && to != null;
        if (ok) {
            String[] msg = {new Gson().fromJson(json, ImBean.class).getCmd(), userID, json};
            post(() -> {
                if (to.own) EventBus.getDefault().post(msg);
                else to.c2cReceived.add(msg);
            });
        }
        if (cb != null) answer(ok, userID == null ? "not logged in" : toUserID + " is not online", cb::onSuccess, e -> cb.onError(-1, e));
    }
}
