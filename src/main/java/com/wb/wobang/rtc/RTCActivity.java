/*
 * Runs a one-to-one video call over the TRTC SDK. On launch it reads the peer user id, room id and
 * a caller flag from the intent, checks runtime permissions, then joins the room as anchor with
 * local audio and camera preview. When the flag is true this side is the caller: it sends a
 * CustomCmdVideoCall JSON invite to the peer through MLVBLiveRoom and, once remote video appears,
 * reports call time slices to the server every 120 seconds and once more on exit. The first remote
 * video sets isPlay, which starts a one-second on-screen timer and changes what the hang-up long
 * press does. Leaving the room raises onExitRoom, which tears down the SDK and finishes the
 * activity.
 */
package com.wb.wobang.rtc;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.tencent.liteav.TXLiteAVCode;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;
import com.wb.wobang.R;
import com.wb.wobang.api.ServerApi;
import com.wb.wobang.app.App;
import com.wb.wobang.base.BaseActivtiy;
import com.wb.wobang.mode.bean.ImBean;
import com.wb.wobang.mode.callback.SimpleResponse;
import com.wb.wobang.ui.dialog.RTCDialog;
import com.wb.wobang.utils.TCUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import liveroom.MLVBLiveRoom;

public class RTCActivity extends BaseActivtiy {

    /**
     * Intent extra keys: setup writes them and initLoadBefore reads them back.
     */
    private final static String USERID = "USERID";
    private final static String ROOMID = "ROOMID";
    private final static String FIRST = "FIRST";

    @BindView(R.id.trtc_tc_cloud_view_main)
    TXCloudVideoView trtcTcCloudViewMain;
    @BindView(R.id.video_view)
    TXCloudVideoView videoView;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_gd)
    ImageView ivGd;

    private String mUserid;
    private String mRoomid;
    private boolean mFirst;
    /**
     * Set once the remote user's video first becomes available and never cleared; it decides
     * whether the hang-up long press asks for confirmation or cancels the outgoing call, and
     * whether onExitRoom reports a last time slice.
     */
    private boolean isPlay;
    private boolean mIsFrontCamera = true;
    private TRTCCloud mTrtcCloud;
    private MLVBLiveRoom mLiveRoom;
    private static final int REQ_PERMISSION_CODE = 0x1000;
    /**
     * Bounds of the current reported slice as "yyyy-MM-dd HH:mm:ss" strings; each report moves the
     * old end into the start, so consecutive slices join end to start.
     */
    private String mStartTime = "0";
    private String mEndTime = "0";
    /**
     * False while the local preview is full screen and the remote view is the small window; true
     * after the two have been swapped.
     */
    private boolean isSelect;

    /**
     * Pass first=true for the caller, who sends the invite and the time reports, and false for the
     * callee answering an invite. roomId must parse as an int, because enterRoom feeds it to
     * Integer.parseInt.
     */
    public static void setup(Context context, String userId, String roomId, boolean first) {
        Intent intent = new Intent(context, RTCActivity.class);
        intent.putExtra(USERID, userId);
        intent.putExtra(ROOMID, roomId);
        intent.putExtra(FIRST, first);
        context.startActivity(intent);
    }

    @Override
    protected void initLoadBefore() {
        StatusBarUtil.setTranslucentForImageView(this, 30, null);
        mUserid = getIntent().getStringExtra(USERID);
        mRoomid = getIntent().getStringExtra(ROOMID);
        // A missing FIRST extra defaults to true, so this side then acts as the caller.
        mFirst = getIntent().getBooleanExtra(FIRST, true);
        // If a permission is missing, checkPermission requests it and returns false, and the room
        // is joined later from onRequestPermissionsResult.
        if (checkPermission()) {
            initView();
            enterRoom();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rtc;
    }

    @Override
    protected void initView() {
        // Before the peer's video appears, a long press sends CustomCmdVideoCallCancel with this
        // side's id to the peer and leaves at once; during a call it shows RTCDialog, whose own
        // long-press callback leaves. Either way onExitRoom then closes the screen.
        ivGd.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (isPlay){
                    RTCDialog rtcDialog = new RTCDialog(RTCActivity.this);
                    rtcDialog.setOnLongClickListener(new RTCDialog.OnLongClickListener() {
                        @Override
                        public void onLongClick() {
                            mTrtcCloud.exitRoom();
                        }
                    });
                    rtcDialog.show();
                }else {
                    ImBean imBean = new ImBean();
                    imBean.setCmd("CustomCmdVideoCallCancel");
                    // Coaches and ordinary users log in with different ids, so the sender id
                    // follows App.mIsNativeCoach the same way enterRoom picks it.
                    if (App.mIsNativeCoach)
                        imBean.setUserId(App.mLoginBean.getC_UserID());
                    else
                        imBean.setUserId(App.mLoginBean.getU_UserID());
                    mLiveRoom.sendC2CCCMsg(mUserid,new Gson().toJson(imBean),null);
                    mTrtcCloud.exitRoom();
                }
                return false;
            }
        });
        // Tapping the small remote view makes it full screen and shrinks the local preview to a
        // 78x125 dp window, 45 dp from the top and 25 dp from the right edge. Raising its Z to 100
        // keeps the small window drawn above the full-screen one.
        videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only acts while the remote view is the small one, so tapping the full-screen
                // view does nothing.
                if (!isSelect){
                    isSelect = true;
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.width = ScreenUtils.getScreenWidth();
                    layoutParams.height = ScreenUtils.getScreenHeight();
                    videoView.setLayoutParams(layoutParams);
                    RelativeLayout.LayoutParams smallParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    smallParams.width = SizeUtils.dp2px(78);
                    smallParams.height = SizeUtils.dp2px(125);
                    smallParams.topMargin = SizeUtils.dp2px(45);
                    smallParams.rightMargin = SizeUtils.dp2px(25);
                    smallParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    trtcTcCloudViewMain.setLayoutParams(smallParams);
                    videoView.setZ(0);
                    trtcTcCloudViewMain.setZ(100);
                }
            }
        });
        // Mirror of the listener above: tapping the small local preview puts it back to full
        // screen and shrinks the remote view into the corner window.
        trtcTcCloudViewMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSelect){
                    isSelect = false;
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.width = ScreenUtils.getScreenWidth();
                    layoutParams.height = ScreenUtils.getScreenHeight();
                    trtcTcCloudViewMain.setLayoutParams(layoutParams);
                    RelativeLayout.LayoutParams smallParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    smallParams.width = SizeUtils.dp2px(78);
                    smallParams.height = SizeUtils.dp2px(125);
                    smallParams.topMargin = SizeUtils.dp2px(45);
                    smallParams.rightMargin = SizeUtils.dp2px(25);
                    smallParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    videoView.setLayoutParams(smallParams);
                    trtcTcCloudViewMain.setZ(0);
                    videoView.setZ(100);
                }
            }
        });
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Event bus messages arrive as string arrays with the command in element 0; a refusal from the
     * callee makes the caller leave, and onExitRoom then finishes the screen.
     */
    @Override
    public void onMessageEvent(String[] messageEvent) {
        super.onMessageEvent(messageEvent);
        if (messageEvent[0].equals("CustomCmdVideoCallRefuse")) {
            ToastUtils.showShort("对方拒绝了视频通话");
            mTrtcCloud.exitRoom();
        }
    }

    /**
     * Joins as anchor in video-call mode with this login's id and signature, then starts the mic
     * and the camera preview into the main view. The caller also sends the invite here, carrying
     * coach name, avatar, user id and room. Beauty and encoder settings follow the join: 960x540
     * at 15 fps and 550 kbps.
     */
    private void enterRoom() {
        mTrtcCloud = TRTCCloud.sharedInstance(getApplicationContext());
        mTrtcCloud.setListener(new TRTCCloudImplListener(this));

        TRTCCloudDef.TRTCParams trtcParams = new TRTCCloudDef.TRTCParams();
        trtcParams.sdkAppId = 1400315950;
        if (App.mIsNativeCoach) {
            trtcParams.userId = App.mLoginBean.getC_UserID();
            trtcParams.userSig = App.mLoginBean.getC_UserSig();
        } else {
            trtcParams.userId = App.mLoginBean.getU_UserID();
            trtcParams.userSig = App.mLoginBean.getU_UserSig();
        }
        // Throws NumberFormatException if the room id is not a decimal int.
        trtcParams.roomId = Integer.parseInt(mRoomid);
        trtcParams.role = TRTCCloudDef.TRTCRoleAnchor;

        mTrtcCloud.enterRoom(trtcParams, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL);
        mTrtcCloud.startLocalAudio();
        mTrtcCloud.startLocalPreview(mIsFrontCamera, trtcTcCloudViewMain);
        // Used here only to send one-to-one custom messages to the peer.
        mLiveRoom = MLVBLiveRoom.sharedInstance(this);
        if (mFirst) {
            ImBean imBean = new ImBean();
            imBean.setUserName(App.mUserBean.getCoach_info().getCoach_name());
            imBean.setUserAvatar(App.mUserBean.getCoach_info().getCoach_head_img());
            imBean.setMsg("向你发起视频通话");
            if (App.mIsNativeCoach)
                imBean.setUserId(App.mLoginBean.getC_UserID());
            else
                imBean.setUserId(App.mLoginBean.getU_UserID());
            imBean.setCmd("CustomCmdVideoCall");
            imBean.setRoom(mRoomid);
            mLiveRoom.sendC2CCCMsg(mUserid, new Gson().toJson(imBean), null);
        }

        TXBeautyManager beautyManager = mTrtcCloud.getBeautyManager();
        beautyManager.setBeautyStyle(1);
        beautyManager.setBeautyLevel(5);
        beautyManager.setWhitenessLevel(1);

        TRTCCloudDef.TRTCVideoEncParam encParam = new TRTCCloudDef.TRTCVideoEncParam();
        encParam.videoResolution = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_960_540;
        encParam.videoFps = 15;
        encParam.videoBitrate = 550;
        encParam.videoResolutionMode = 1;
        mTrtcCloud.setVideoEncoderParam(encParam);
    }

    /**
     * Counts granted results within one permission callback; reset to zero after each.
     */
    private int mGrantedCount = 0;

    /**
     * Below Android 6.0 this returns true straight away. Otherwise it asks at once for whichever
     * of storage write, camera, mic and storage read are not yet granted and returns false,
     * leaving the join to onRequestPermissionsResult.
     */
    private boolean checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissions = new ArrayList<>();
            if (PackageManager.PERMISSION_GRANTED != ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (PackageManager.PERMISSION_GRANTED != ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA)) {
                permissions.add(Manifest.permission.CAMERA);
            }
            if (PackageManager.PERMISSION_GRANTED != ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)) {
                permissions.add(Manifest.permission.RECORD_AUDIO);
            }
            if (PackageManager.PERMISSION_GRANTED != ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (permissions.size() != 0) {
                ActivityCompat.requestPermissions(this,
                        permissions.toArray(new String[0]),
                        REQ_PERMISSION_CODE);
                return false;
            }
        }
        return true;
    }

    /**
     * Joins only when every requested permission was granted; e.g. camera and mic requested, only
     * camera granted gives a count of 1 against 2, so the user is told and the screen closes.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQ_PERMISSION_CODE) {
            for (int ret : grantResults) {
                if (ret == PackageManager.PERMISSION_GRANTED) mGrantedCount++;
            }
            // A request cut short delivers empty arrays, which count as a refusal.
            if (permissions.length > 0 && mGrantedCount == permissions.length) {
                enterRoom();
            } else {
                ToastUtils.showShort("用户没有允许需要的权限，加入通话失败");
                finish();
            }
            mGrantedCount = 0;
        }
    }

    /**
     * Receives the SDK callbacks; it holds the activity weakly for onError but, as an inner class,
     * also reads and writes the activity's fields directly.
     */
    private class TRTCCloudImplListener extends TRTCCloudListener {
        private WeakReference<RTCActivity> mContext;

        public TRTCCloudImplListener(RTCActivity activity) {
            super();
            mContext = new WeakReference<>(activity);
        }

        /**
         * 用户视频开关事件回调
         * <p>
         * 当房间中的主播打开或关闭摄像头时，房间中的其他成员会收到这个回调。
         *
         * @param userId    用户ID
         * @param available 画面是否开启
         */
        @Override
        public void onUserVideoAvailable(String userId, boolean available) {
            if (available) {
                // First appearance only: starts the on-screen timer, sets both slice bounds to now
                // and, for the caller, starts the periodic time reports.
                if (!isPlay) {
                    isPlay = true;
                    startTimer();
                    mStartTime = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                    mEndTime = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                    sendTime();
                }
                refreshRemoteVideoViews(userId);
            } else {
                // The view is stopped and then bound to videoView again, so a stream that comes
                // back shows without further calls.
                if (mTrtcCloud != null) {
                    mTrtcCloud.stopRemoteView(userId);
                    refreshRemoteVideoViews(userId);
                }
            }
        }

        private void refreshRemoteVideoViews(String userId) {
            mTrtcCloud.startRemoteView(userId, videoView);
        }

        /**
         * Every SDK error is shown as a toast; only a failed room entry also leaves the room,
         * which leads through onExitRoom to finishing.
         */
        @Override
        public void onError(int errorCode, String errorMsg, Bundle extraInfo) {
            RTCActivity activity = mContext.get();
            if (activity != null) {
                Toast.makeText(activity, "onError: " + errorMsg + "[" + errorCode + "]", Toast.LENGTH_SHORT).show();
                if (errorCode == TXLiteAVCode.ERR_ROOM_ENTER_FAIL) {
                    mTrtcCloud.exitRoom();
                }
            }
        }

        @Override
        public void onExitRoom(int reason) {
            super.onExitRoom(reason);
            // For the caller after the call connected, closes the last slice from the previous end
            // to now and reports it before teardown.
            if (isPlay) {
                ToastUtils.showShort("视频通话已结束");
                if (mFirst) {
                    mStartTime = mEndTime;
                    mEndTime = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                    updateTime();
                }
            }
            // Runs for every exit reason, so any way of leaving ends with the activity finished.
            exitRoom();
        }

        @Override
        public void onUserExit(String userId, int reason) {
            super.onUserExit(userId, reason);
            // When the peer leaves, this side leaves too.
            mTrtcCloud.exitRoom();
        }
    }

    /**
     * Stops capture, leaves, detaches listeners, destroys the shared SDK instance and finishes.
     * Clearing mTrtcCloud makes the camera button and the video-off branch skip their SDK calls
     * afterwards.
     */
    private void exitRoom() {
        mTrtcCloud.stopLocalAudio();
        mTrtcCloud.stopLocalPreview();
        mTrtcCloud.exitRoom();
        if (mTrtcCloud != null) {
            mTrtcCloud.setListener(null);
        }
        mTrtcCloud = null;
        if (mLiveRoom != null)
            mLiveRoom.setListener(null);
        TRTCCloud.destroySharedInstance();
        finish();
    }

    /**
     * Caller only. interval(0, 120 s) fires at once and then every two minutes, and each tick
     * shifts the slice forward and reports it. E.g. connected at 10:00:00: ticks report
     * 10:00:00–10:00:00, 10:00:00–10:02:00, then 10:02:00–10:04:00. The stream is composed with
     * bindToLife().
     */
    private void sendTime() {
        if (mFirst) {
            Observable.interval(0, 120, TimeUnit.SECONDS).compose(bindToLife()).subscribe(new Observer<Long>() {
                @Override
                public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                }

                @Override
                public void onNext(@io.reactivex.annotations.NonNull Long aLong) {
                    mStartTime = mEndTime;
                    mEndTime = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                    updateTime();
                }

                @Override
                public void onError(@io.reactivex.annotations.NonNull Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * Posts the room id and current slice bounds; only a failure is surfaced, as a toast.
     */
    private void updateTime() {
        ServerApi.recordEndLog(mRoomid, mStartTime, mEndTime).subscribe(new Observer<SimpleResponse<Void>>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull SimpleResponse<Void> voidSimpleResponse) {

            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                showToast("处理失败了");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.iv_camear)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_camear:
                // Skipped once exitRoom has cleared the SDK reference.
                if (mTrtcCloud != null)
                    mTrtcCloud.switchCamera();
                break;
            default:
                break;
        }
    }

    private Timer mBroadcastTimer;
    private BroadcastTimerTask mBroadcastTimerTask;
    /**
     * Seconds since the remote video first appeared; incremented on the timer thread and read on
     * the UI thread.
     */
    protected long mSecond = 0;

    /**
     * Shows the elapsed seconds as formatted by TCUtils.formattedTime; skipped while tvTime is
     * null.
     */
    protected void onBroadcasterTimeUpdate(long time) {
        try {
            if (tvTime != null) {
                tvTime.setText(TCUtils.formattedTime(time));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates one daemon timer ticking every second after a one-second delay; later calls do
     * nothing while the timer exists.
     */
    private void startTimer() {
        if (mBroadcastTimer == null) {
            mBroadcastTimer = new Timer(true);
            mBroadcastTimerTask = new RTCActivity.BroadcastTimerTask();
            // 每一秒触发一次
            mBroadcastTimer.schedule(mBroadcastTimerTask, 1000, 1000);
        }
    }

    /**
     * The fields stay set after cancelling, so startTimer would not create a new timer afterwards.
     */
    private void stopTimer() {
        if (mBroadcastTimer != null) {
            mBroadcastTimerTask.cancel();
            mBroadcastTimer.cancel();
        }
    }

    /**
     * Runs on the timer's own thread, so the text update is posted to the main thread.
     */
    private class BroadcastTimerTask extends TimerTask {
        public void run() {
            ++mSecond;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onBroadcasterTimeUpdate(mSecond);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so it does not keep ticking after the screen is gone.
        stopTimer();
        super.onDestroy();
    }

    /**
     * Back does nothing, so the call is left only through the hang-up button or the SDK and event
     * callbacks.
     */
    @Override
    public void onBackPressed() {

    }
}
