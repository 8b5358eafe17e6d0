/*
 * Runs the anchor side of a live broadcast. It previews the camera into the pusher view and logs
 * into the shared live room if needed. It then creates the room named by the intent's room id and
 * counts air time once a second. Room text messages and custom commands arrive through the room
 * listener and are appended to the comment list, and a gift command also shows the gift image for
 * two seconds. Leaving through back or the finish control goes through a confirm dialog. That
 * dialog sends a delete-group custom message, reports the end to the presenter, exits the room and
 * opens the end screen.
 */
package com.wb.wobang.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.noober.background.view.BLTextView;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.wb.wobang.R;
import com.wb.wobang.app.App;
import com.wb.wobang.base.BaseActivtiy;
import com.wb.wobang.mode.bean.ImBean;
import com.wb.wobang.mode.bean.LiveCommentBean;
import com.wb.wobang.mode.contract.LiveContract;
import com.wb.wobang.mode.presenter.LivePresenter;
import com.wb.wobang.ui.adapter.LiveCommentAdapter;
import com.wb.wobang.ui.dialog.LoadingDialog;
import com.wb.wobang.utils.GlideAppUtil;
import com.wb.wobang.utils.TCUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import liveroom.IMLVBLiveRoomListener;
import liveroom.MLVBLiveRoom;
import liveroom.roomutil.commondef.AnchorInfo;
import liveroom.roomutil.commondef.AudienceInfo;
import liveroom.roomutil.commondef.LoginInfo;

/**
 * Serves both as the live room's listener and as the presenter's view; most listener callbacks
 * below are intentionally left empty.
 */
public class LiveActivity extends BaseActivtiy<LivePresenter> implements IMLVBLiveRoomListener, LiveContract.View {
    @BindView(R.id.ll_finish)
    LinearLayout llFinish;
    @BindView(R.id.pusher_tx_cloud_view)
    TXCloudVideoView pusherTxCloudView;
    @BindView(R.id.tv_time)
    BLTextView tvTime;
    @BindView(R.id.iv_camear)
    ImageView ivCamear;
    @BindView(R.id.tv_yuyin)
    TextView tvYuyin;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;

    @BindView(R.id.rl_loading)
    RelativeLayout rlLoaing;
    @BindView(R.id.iv_liwu)
    ImageView ivLiWu;

    /**
     * Non-null from the first successful room creation on; startTimer uses it as the guard that
     * keeps a second timer from being scheduled.
     */
    private Timer mBroadcastTimer;
    private BroadcastTimerTask mBroadcastTimerTask;
    private MLVBLiveRoom mLiveRoom;
    /**
     * Intent extra keys read in initLoadBefore; the room id names the room passed to createRoom,
     * and both ids go to the end-live request and on to LiveEndActivity.
     */
    public static final String CLIVE_ROOM_ID = "CLIVE_ROOM_ID";
    public static final String CLIVE_RSCENE_ID = "CLIVE_RSCENE_ID";
    private String mRoom_id;
    private String mRscene_id;
    private LoadingDialog mLoadingDialog;
    private LiveCommentAdapter mLiveCommentAdapter;
    /**
     * Backing list handed to the adapter; showCommnet only appends, so it grows for the whole
     * broadcast.
     */
    private List<LiveCommentBean> mCommentBeanList = new ArrayList<>();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the tick task and its timer thread so no further time updates are posted to a
        // destroyed activity, and stops the room's callbacks to it when it closed without the
        // confirm path.
        stopTimer();
        if (mLiveRoom != null) mLiveRoom.setListener(null);
    }

    @Override
    protected int getLayoutId() {
        // Set while the layout id is requested, so the screen stays on for the whole broadcast.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.activity_live;
    }


    @Override
    protected void initLoadBefore() {
        StatusBarUtil.setTranslucentForImageView(this, 30, null);
        mLoadingDialog = new LoadingDialog(this);
        // The loading state stays until room creation succeeds or login or creation reports an
        // error.
        showLoading(rlLoaing);
        // Read here, before initView, so creatRoom and stopPublish already have both ids.
        mRoom_id = getIntent().getStringExtra(CLIVE_ROOM_ID);
        mRscene_id = getIntent().getStringExtra(CLIVE_RSCENE_ID);
    }

    @Override
    protected void initView() {
        mPresenter = new LivePresenter();
        // The room is a shared instance, and registering this activity replaces any earlier
        // listener, which is why it is set back to null on exit and in onDestroy.
        mLiveRoom = MLVBLiveRoom.sharedInstance(this);
        mLiveRoom.setListener(this);
        // Preview starts at once, before login or room creation complete.
        mLiveRoom.startLocalPreview(true, pusherTxCloudView);
        // Starts the clock text at zero; the first timer tick replaces it one second after the
        // room is created.
        tvTime.setText(String.format(Locale.US, "%s", "00:00:00"));
        // An existing IM login is reused; otherwise the room is created only from the login
        // success callback, using the user id and signature of the current login bean.
        if (mLiveRoom.isImLogin()) {
            //creat room
            creatRoom();
        } else {
            //login
            LoginInfo info = new LoginInfo();
            // IM SDK app id
            info.sdkAppID = 0L;
            info.userID = App.mLoginBean.getC_UserID();
            info.userSig = App.mLoginBean.getC_UserSig();
            mLiveRoom.login(info, new LoginCallback() {
                @Override
                public void onError(int errCode, String errInfo) {
                    ToastUtils.showShort("登录失败--" + errInfo);
                    showError();
                }

                @Override
                public void onSuccess() {
                    creatRoom();
                }
            });
        }
        // The adapter keeps a reference to mCommentBeanList, so appending to the list and
        // notifying is enough to show new entries.
        rvComment.setLayoutManager(new LinearLayoutManager(this));
        mLiveCommentAdapter = new LiveCommentAdapter(mCommentBeanList);
        rvComment.setAdapter(mLiveCommentAdapter);
    }

    /**
     * Uses the intent's room id and an empty second argument. Success clears loading and starts
     * the air-time clock; failure shows the SDK's message and the error state.
     */
    private void creatRoom() {
        mLiveRoom.createRoom(mRoom_id, "", new CreateRoomCallback() {
            @Override
            public void onSuccess(String roomId) {
                showSuccess();
                startTimer();
            }

            @Override
            public void onError(int errCode, String errInfo) {
                ToastUtils.showShort("创建直播间失败-" + errInfo);
                showError();
            }
        });
    }


    /**
     * All four controls are routed here by the binding class; the finish control reuses the
     * back-press confirm flow rather than closing directly.
     */
    @OnClick({R.id.iv_camear, R.id.ll_finish, R.id.tv_yuyin, R.id.tv_comment_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_finish:
                onBackPressed();
                break;
            case R.id.iv_camear:
                mLiveRoom.switchCamera();
                break;
            case R.id.tv_yuyin:
                // The label text itself holds the mute state. If it reads 开启, audio is unmuted and
                // the label becomes 关闭; otherwise audio is muted and the label becomes 开启. No code
                // here sets its first text, so the first tap depends on the layout.
                if (tvYuyin.getText().toString().equals("开启")) {
                    tvYuyin.setText("关闭");
                    mLiveRoom.muteLocalAudio(false);
                } else {
                    mLiveRoom.muteLocalAudio(true);
                    tvYuyin.setText("开启");
                }

                break;
            case R.id.tv_comment_send:
                // Whitespace-only input is rejected, but the text shown and sent is the untrimmed
                // original.
                if (TextUtils.isEmpty(etComment.getText().toString().trim())) {
                    ToastUtils.showShort("请输入发送内容");
                    return;
                }
                // Own messages are listed as type 2, received room text as type 1 and custom
                // commands as type 3.
                showCommnet(2, App.mUserBean.getUser_info().getUser_nickname() + ": " + etComment.getText().toString());
                //普通消息
                mLiveRoom.sendRoomTextMsg(App.mUserBean.getUser_info().getUser_nickname(), "", etComment.getText().toString(), null);
                // Cleared only after both the local entry and the send have read the text.
                etComment.setText("");
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Every back press, including the finish control, opens this dialog instead of closing;
        // the first button only dismisses it.
        NormalDialog dialog = new NormalDialog(this);
        dialog.isTitleShow(false)
                .content("确定退出直播间吗？")
                .widthScale(0.7f)
                .cornerRadius(10)
                .contentGravity(Gravity.CENTER)
                .btnText("取消", "确定")
                .btnTextColor(ContextCompat.getColor(this, R.color.black_3b), ContextCompat.getColor(this, R.color.main_color))
                .show();
        dialog.setOnBtnClickL(() -> {
            dialog.dismiss();
        }, () -> {
            // stopPublish waits for the delete-group message, so the room is notified before it
            // is exited; if the message fails, the error shows and the room is exited all the same.
            mLoadingDialog.show();
            ImBean liveBean = new ImBean();
            liveBean.setCmd("CustomCmdDeleteGroup");
            mLiveRoom.sendRoomCustomMsg("CustomCmdDeleteGroup", new ImBean(), new SendRoomCustomMsgCallback() {
                @Override
                public void onSuccess() {
                    stopPublish();
                }

                @Override
                public void onError(int errCode, String errInfo) {
                    ToastUtils.showShort(errInfo);
                    stopPublish();
                }

            });
        });
    }

    /**
     * Fires the end-live request without waiting for it, then exits the room. Only a successful
     * exit closes this screen and opens LiveEndActivity, passing the same two ids under the keys
     * ROOM_ID and RSCENE_ID. If the exit fails, the loading dialog closes and the anchor stays
     * here, so the confirm flow can be run again.
     */
    protected void stopPublish() {
        mPresenter.getEndLiveRoom(mRoom_id, mRscene_id);
        mLiveRoom.exitRoom(new IMLVBLiveRoomListener.ExitRoomCallback() {
            @Override
            public void onSuccess() {
                mLoadingDialog.dismiss();
                finish();
                Intent intent = new Intent(LiveActivity.this, LiveEndActivity.class);
                intent.putExtra("ROOM_ID", mRoom_id);
                intent.putExtra("RSCENE_ID", mRscene_id);
                startActivity(intent);
                // Cleared because this activity is finishing and the shared room must not call
                // back into it.
                mLiveRoom.setListener(null);
            }

            @Override
            public void onError(int errCode, String errInfo) {
                mLoadingDialog.dismiss();
                ToastUtils.showShort(errInfo);
            }

        });
    }


    @Override
    protected void initData() {

    }

    @Override
    public void onError(int errCode, String errMsg, Bundle extraInfo) {

    }

    @Override
    public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {

    }

    @Override
    public void onDebugLog(String log) {
        // Every SDK debug line goes to standard output with a log-- prefix.
        System.out.println("log--" + log);
    }

    @Override
    public void onRoomDestroy(String roomId) {

    }

    @Override
    public void onAnchorEnter(AnchorInfo anchorInfo) {

    }

    @Override
    public void onAnchorExit(AnchorInfo anchorInfo) {

    }

    @Override
    public void onAudienceEnter(AudienceInfo audienceInfo) {

    }

    @Override
    public void onAudienceExit(AudienceInfo audienceInfo) {

    }

    @Override
    public void onRequestJoinAnchor(AnchorInfo anchorInfo, String reason) {

    }

    @Override
    public void onKickoutJoinAnchor() {

    }

    @Override
    public void onRequestRoomPK(AnchorInfo anchorInfo) {

    }

    @Override
    public void onQuitRoomPK(AnchorInfo anchorInfo) {

    }

    @Override
    public void onRecvRoomTextMsg(String roomId, String userId, String userName, String userAvatar, String message) {
        //普通消息回调
        showCommnet(1, userName + ": " + message);
    }

    @Override
    public void onRecvRoomCustomMsg(String cmd, String message, String extend) {
        // Maps the command string to a code so related commands share a case; any other command
        // keeps -1, matches no case and is ignored.
        int cmdType = -1;
        if ("CustomCmdJoinGroup".equals(cmd)) {
            cmdType = 0;
        } else if ("CustomCmdExitGroup".equals(cmd)) {
            cmdType = 1;
        } else if ("CustomCmdLikeCoach".equals(cmd)) {
            cmdType = 2;
        } else if ("CustomCmdSuperManageWarning".equals(cmd)) {
            cmdType = 3;
        } else if ("CustomCmdGiveGift".equals(cmd)) {
            cmdType = 4;
        }
        switch (cmdType) {
            case 0: //用户加入直播
            case 1: //用户退出直播
                // For join and exit, extend must hold an ImBean JSON object whose user name is
                // shown before the message.
                ImBean data = new Gson().fromJson(extend, ImBean.class);
                showCommnet(3, data.getUserName() + message);
                break;
            case 2://点赞主播
            case 3://管理警告
                // Like and warning commands show the message text as is; extend is not read.
                showCommnet(3, message);
                break;
            case 4://扔礼物
                // Only the gift image from extend is used; the listed text is the message alone.
                ImBean liveBean = new Gson().fromJson(extend, ImBean.class);
                showCommnet(3, message);
                ivLiWu.setVisibility(View.VISIBLE);
                //展示礼物
                GlideAppUtil.loadImage(this, liveBean.getLroom_gift_img(), 0, ivLiWu);
                // Hides the gift after 2000 ms. A second gift within that time reloads the image,
                // but the first runnable still hides it at its own time.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ivLiWu.setVisibility(View.GONE);
                    }
                }, 2000);
                break;

        }
    }

    /**
     * Appends one entry, refreshes the whole list and scrolls to the new last item; after the
     * fifth entry, size is 5 and the scroll target is position 4.
     */
    private void showCommnet(int type, String content) {
        //显示消息
        LiveCommentBean commentBean = new LiveCommentBean();
        commentBean.setType(type);
        commentBean.setContent(content);
        mCommentBeanList.add(commentBean);
        mLiveCommentAdapter.notifyDataSetChanged();
        rvComment.scrollToPosition(mCommentBeanList.size() - 1);
    }

    /**
     * Runs on the timer's thread and increments mSecond there. The view update is handed to the UI
     * thread, where the runnable reads mSecond when it runs.
     */
    private class BroadcastTimerTask extends TimerTask {
        public void run() {
            mSecond++;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onBroadcasterTimeUpdate(mSecond);
                }
            });
        }
    }

    /**
     * Seconds on air since the room was created; only the timer task increments it.
     */
    protected long mSecond = 0;

    /**
     * Conversion to display text is left to TCUtils.formattedTime; for example, 3725 seconds is 1
     * h 2 min 5 s.
     */
    protected void onBroadcasterTimeUpdate(long second) {
        tvTime.setText(TCUtils.formattedTime(second));
    }

    /**
     * Daemon timer whose first tick comes after 1000 ms and then every 1000 ms, so mSecond is 1
     * one second after creation and 60 after a minute.
     */
    private void startTimer() {
        if (mBroadcastTimer == null) {
            mBroadcastTimer = new Timer(true);
            mBroadcastTimerTask = new BroadcastTimerTask();
            mBroadcastTimer.schedule(mBroadcastTimerTask, 1000, 1000);
        }
    }

    private void stopTimer() {
        if (mBroadcastTimer != null) {
            // mBroadcastTimer stays set, so later startTimer calls on this instance do nothing.
            mBroadcastTimerTask.cancel();
            mBroadcastTimer.cancel();
        }
    }
}
