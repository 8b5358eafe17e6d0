// Stand-in for Tencent TRTC (com.tencent.trtc.TRTCCloud): an in-process hub of call rooms; no audio or video.
package com.tencent.trtc;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.liteav.TXLiteAVCode;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class TRTCCloud {
    private static final Map<Integer, List<TRTCCloud>> rooms = new HashMap<>();
    private static TRTCCloud shared;

    private TRTCCloudListener listener;
    private String userId, userSig;
    private int roomId;
    private boolean entered; // from enterRoom to exitRoom, even when entering failed
    private boolean frontCamera = true, localAudio, camera; // camera: the local video is on (others see it)
    private TXCloudVideoView localView;
    private final Map<String, TXCloudVideoView> remoteViews = new HashMap<>();
    private TRTCCloudDef.TRTCVideoEncParam encParam;
    private final TXBeautyManager beautyManager = new TXBeautyManager();

    /** The app's own client. */
    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (shared == null) shared = new TRTCCloud();
        return shared;
    }

    public static synchronized void destroySharedInstance() {
        if (shared != null) shared.exitRoom();
        shared = null;
    }

    /** Another client on the same hub, as another phone would be. */
    public static TRTCCloud createPeer(Context context) {
        return new TRTCCloud();
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    /** Delivers an event on the main looper to the listener set at that time. */
    private void deliver(Consumer<TRTCCloudListener> event) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) event.accept(listener);
        });
    }

    public void enterRoom(TRTCCloudDef.TRTCParams params, int appScene) {
        exitRoom();
        entered = true;
        if (params.roomId <= 0 || TextUtils.isEmpty(params.userId) || TextUtils.isEmpty(params.userSig)) {
            deliver(l -> l.onError(TXLiteAVCode.ERR_ROOM_ENTER_FAIL, "enter room failed: empty room id, user id or sig", new Bundle()));
            return;
        }
        userId = params.userId;
        userSig = params.userSig;
        roomId = params.roomId;
        List<TRTCCloud> room = rooms.get(roomId);
        if (room == null) rooms.put(roomId, room = new ArrayList<>());
        for (TRTCCloud peer : room) {
            String peerId = peer.userId, me = userId;
            if (peer.camera) deliver(l -> l.onUserVideoAvailable(peerId, true));
            if (camera) peer.deliver(l -> l.onUserVideoAvailable(me, true));
        }
        room.add(this);
    }

    /** Leaves the room; once per enterRoom, onExitRoom follows later and the others get onUserExit. */
    public void exitRoom() {
        if (!entered) return;
        entered = false;
        List<TRTCCloud> room = rooms.get(roomId);
        if (room != null && room.remove(this)) {
            if (room.isEmpty()) rooms.remove(roomId);
            String me = userId;
            for (TRTCCloud peer : room) peer.deliver(l -> l.onUserExit(me, 0));
        }
        remoteViews.clear();
        deliver(l -> l.onExitRoom(0));
    }

    public void startLocalAudio() {
        localAudio = true;
    }

    public void stopLocalAudio() {
        localAudio = false;
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        this.frontCamera = frontCamera;
        localView = view;
        camera(true);
    }

    public void stopLocalPreview() {
        localView = null;
        camera(false);
    }

    /** The others in the room get onUserVideoAvailable when the camera goes on or off. */
    private void camera(boolean on) {
        if (camera == on) return;
        camera = on;
        List<TRTCCloud> room = rooms.get(roomId);
        String me = userId;
        if (room != null && room.contains(this))
            for (TRTCCloud peer : room) if (peer != this) peer.deliver(l -> l.onUserVideoAvailable(me, on));
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    public void startRemoteView(String userId, TXCloudVideoView view) {
        remoteViews.put(userId, view);
    }

    public void stopRemoteView(String userId) {
        remoteViews.remove(userId);
    }

    public TXBeautyManager getBeautyManager() {
        return beautyManager;
    }

    public void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {
        encParam = param;
    }
}
