/*
 * Runs the viewer side of a live room. It reads the scene id, room id and stream address from the
 * launching Intent, asks the presenter for the room details and the gift list, and plays the
 * stream into the video view when the room status is "1"; otherwise it shows the empty panel with
 * the anchor's head image and end time. Presenter results come back through the
 * LiveUserContract.View callbacks, and room events come back through IMLVBLiveRoomListener. Each
 * local action is sent to the room and also added to the shared comment list, while incoming
 * custom commands change the popularity count or end the viewing; stopPlay runs on back, on
 * destroy and when the room ends.
 */
package com.wb.wobang.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLEditText;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.wb.wobang.R;
import com.wb.wobang.app.App;
import com.wb.wobang.base.BaseActivtiy;
import com.wb.wobang.mode.bean.ImBean;
import com.wb.wobang.mode.bean.LiveCommentBean;
import com.wb.wobang.mode.bean.LiveDetailBean;
import com.wb.wobang.mode.bean.LiwuBean;
import com.wb.wobang.mode.contract.LiveUserContract;
import com.wb.wobang.mode.presenter.LiveUserPresenter;
import com.wb.wobang.ui.adapter.LiveCommentAdapter;
import com.wb.wobang.ui.dialog.ChaoGuanDialog;
import com.wb.wobang.ui.dialog.LiwuDialog;
import com.wb.wobang.ui.dialog.LoadingDialog;
import com.wb.wobang.utils.GlideAppUtil;

import java.util.ArrayList;
import java.util.List;

import liveroom.IMLVBLiveRoomListener;
import liveroom.MLVBLiveRoom;
import liveroom.roomutil.commondef.AnchorInfo;
import liveroom.roomutil.commondef.AudienceInfo;

//观看页面
public class LiveUserActivity extends BaseActivtiy<LiveUserPresenter> implements IMLVBLiveRoomListener, LiveUserContract.View {


    /**
     * Intent extra keys; the launcher puts these three values, and initLoadBefore reads them back.
     */
    public static final String RSCENE_ID = "RSCENE_ID";
    public static final String ROOM_ID = "ROOM_ID";
    public static final String PUSH_URL = "PUSH_URL";
    /**
     * mRscenneId goes to the detail request and the quit request, mRoomId only to the detail
     * request, and mPush_url is the address enterRoom plays.
     */
    private String mRscenneId;
    private String mRoomId;
    private String mPush_url;
    /**
     * Shown before a gift or warning request and dismissed in onComplete.
     */
    private LoadingDialog mLoadingDialog;
    private MLVBLiveRoom mLiveRoom;
    @BindView(R.id.pusher_tx_cloud_view)
    TXCloudVideoView pusherTxCloudView;//播放控件
    @BindView(R.id.ll_title_user)
    LinearLayout llTitleUser;//最上边view
    @BindView(R.id.et_comment)
    BLEditText etComment;//评论
    @BindView(R.id.iv_liwu)
    ImageView ivLiwu;//礼物
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;//空白页面 没有播放的时候显示
    @BindView(R.id.iv_empty_head)
    RoundedImageView ivEmptyHead;//空白页面显示的头像
    @BindView(R.id.tv_empty_time)
    TextView tvEmptyTime;//空白页面显示的时间 结束时间
    @BindView(R.id.tv_guanzhu)
    TextView tvGuanzhu;//关注按钮
    @BindView(R.id.riv_head)
    RoundedImageView rivHead;//头像
    @BindView(R.id.tv_name)
    TextView tvName;//名称
    @BindView(R.id.tv_renqi)
    TextView tvRenqi;//人气
    @BindView(R.id.iv_chaoguan)
    ImageView ivChaoGuan;//超管标志
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;//评论
    @BindView(R.id.iv_liwu_s)
    ImageView ivLiwuS;//礼物赠送 图片加载
    @BindView(R.id.rl_btn)
    RelativeLayout rlBtn;
    /**
     * Null until setLiwu runs, and the gift button does nothing while it is null.
     */
    private List<LiwuBean> mLiwuBeanList;//礼物列表
    private LiwuDialog mLiwuDialog;//礼物对话框
    private LiveCommentAdapter mLiveCommentAdapter;//评论适配器
    /**
     * The adapter holds this same list instance, so showCommnet only needs to add to it and
     * notify.
     */
    private List<LiveCommentBean> mCommentBeanList = new ArrayList<>();//评论数据
    /**
     * Null until setLive runs; the follow, warning and gift clicks return early while it is null.
     */
    private LiveDetailBean mLiveDetailBean;

    @Override
    protected int getLayoutId() {
        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.activity_live_user;
    }

    //直播前的准备工作
    @Override
    protected void initLoadBefore() {
        //设置图片沉浸式
        StatusBarUtil.setTranslucentForImageView(this, 30, null);

        // Shown for gift and warning requests and dismissed by onComplete.
        mLoadingDialog = new LoadingDialog(this);//弹框
        // The room object comes from sharedInstance, which is why stopPlay clears its listener to
        // detach this screen, at the latest in onDestroy.
        mLiveRoom = MLVBLiveRoom.sharedInstance(this);//初始化观看类
        mRscenneId = getIntent().getStringExtra(RSCENE_ID);
        mRoomId = getIntent().getStringExtra(ROOM_ID);
        mPush_url = getIntent().getStringExtra(PUSH_URL);
    }


    @Override
    protected void initView() {
        // initData calls mPresenter, so the presenter has to be created here, before initData
        // runs.
        mPresenter = new LiveUserPresenter();//实例presenter
        // This activity receives room events until stopPlay sets the listener back to null;
        // mLiveRoom must already be set by initLoadBefore.
        mLiveRoom.setListener(this);//设置消息接受监听
        rvComment.setLayoutManager(new LinearLayoutManager(this));//评论 布局
        mLiveCommentAdapter = new LiveCommentAdapter(mCommentBeanList);
        rvComment.setAdapter(mLiveCommentAdapter);//设置适配器
    }


    @Override
    protected void initData() {
        // The two requests answer through setLive and setLiwu.
        mPresenter.getLiveDetail(mRscenneId, mRoomId);//获取详情
        mPresenter.getLiwuList();//获取礼物列表
    }

    //主播详情
    @Override
    public void setLive(LiveDetailBean liveDetailBean) {
        // Kept in the field because setEmpty, the room callbacks and the click handlers all read
        // the details from it.
        mLiveDetailBean = liveDetailBean;
        //是否是超级管理员
        if (App.mUserBean.getUser_info().getIs_super_people() == 1) {
            ivChaoGuan.setVisibility(View.VISIBLE);
        }
        // The status is compared as the string "1", and any other value shows the empty panel.
        if (mLiveDetailBean.getClive_room_status().equals("1")) {
            llEmpty.setVisibility(View.GONE);
            //加入房间
            mLiveRoom.enterRoom(mLiveDetailBean.getClive_room_id(), mPush_url, pusherTxCloudView, new IMLVBLiveRoomListener.EnterRoomCallback() {
                @Override
                public void onError(int errCode, String errInfo) {
                    // Error code 10010 switches to the empty panel; any other error only shows its
                    // text.
                    if (errCode == 10010) {
                        setEmpty();
                    } else {
                        ToastUtils.showShort(errInfo);
                    }
                }

                //没有异常
                @Override
                public void onSuccess() {
                    // Announces the join to the room; other viewers handle CustomCmdJoinGroup in
                    // onRecvRoomCustomMsg, where it raises their count by one.
                    ImBean bean = new ImBean();
                    bean.setUserName(App.mUserBean.getUser_info().getUser_nickname());
                    bean.setCmd("CustomCmdJoinGroup");
                    bean.setMsg("进入直播间");
                    mLiveRoom.sendRoomCustomMsg("CustomCmdJoinGroup", bean, null);
                    showCommnet(3, App.mUserBean.getUser_info().getUser_nickname() + "进来了");
                    // The count is a string that is parsed, raised and stored back, so "12"
                    // becomes "13".
                    mLiveDetailBean.setLike_nums(String.valueOf(Integer.parseInt(mLiveDetailBean.getLike_nums()) + 1));
                    tvRenqi.setText("总人气：" + mLiveDetailBean.getLike_nums());
                }
            });
        } else {
            //主播还未直播
            setEmpty();
        }
        // is_like 1 means the anchor is followed, so the button shows the opposite action a tap
        // would take.
        if (mLiveDetailBean.getIs_like() == 1) {
            tvGuanzhu.setText("取消关注");
        } else {
            tvGuanzhu.setText("关注");
        }
        GlideAppUtil.loadImage(this, mLiveDetailBean.getHead_img(), R.mipmap.default_head, rivHead);//头像
        tvName.setText(mLiveDetailBean.getClive_room_name());
        tvRenqi.setText("总人气：" + mLiveDetailBean.getLike_nums());
    }

    private void setEmpty() {
        // Turns off the warning and gift buttons and comment input, then fills the panel from
        // mLiveDetailBean, which must already be set.
        ivChaoGuan.setEnabled(false);
        ivLiwu.setEnabled(false);
        etComment.setFocusable(false);
        GlideAppUtil.loadImage(this, mLiveDetailBean.getHead_img(), R.mipmap.default_head, ivEmptyHead);//头像
        // The end time is the server's value, or the moment the room closed when it is set by
        // onRoomDestroy or the delete command.
        tvEmptyTime.setText(mLiveDetailBean.getClive_rscene_end_time());
        llEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void setLiwu(List<LiwuBean> liwuBeanList) {
        // Marks the first gift as selected before the list is given to the gift dialog.
        liwuBeanList.get(0).setOpt(true);
        mLiwuBeanList = liwuBeanList;
    }

    //礼物赠送成功
    @Override
    public void setSendLiwu(String price, String giftName, String giftImg) {
        // Runs only after the presenter reports the gift as sent; the balance string drops by the
        // price, so "100" and "30" leave "70".
        int havaWbc = Integer.parseInt(App.mUserBean.getUser_info().getUser_have_wbc_num()) - Integer.parseInt(price);
        App.mUserBean.getUser_info().setUser_have_wbc_num(havaWbc + "");
        // mLiwuDialog was created in the gift click, where this request starts, so it exists here.
        mLiwuDialog.setUiBeforShow();
        ImBean bean = new ImBean();
        bean.setUserName(App.mUserBean.getUser_info().getUser_nickname());
        bean.setCmd("CustomCmdGiveGift");
        // Receivers read this image field to show the same gift picture.
        bean.setLroom_gift_img(giftImg);
        bean.setMsg(App.mUserBean.getUser_info().getUser_nickname() + " 赠送 " + giftName);
        mLiveRoom.sendRoomCustomMsg("CustomCmdGiveGift", bean, null);
        showCommnet(3, App.mUserBean.getUser_info().getUser_nickname() + "赠送" + giftName);
        ivLiwuS.setVisibility(View.VISIBLE);
        GlideAppUtil.loadImage(this, giftImg, 0, ivLiwuS);
        // The gift picture shows for 2000 ms; a second gift within that time reloads the image,
        // but the earlier runnable still hides it when its own time is up.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ivLiwuS.setVisibility(View.GONE);
            }
        }, 2000);
    }

    //超管警告发送成功
    @Override
    public void setCgSuc(String warnReason) {
        // No user name is set, so receivers show only the reason text.
        ImBean bean = new ImBean();
        bean.setCmd("CustomCmdSuperManageWarning");
        bean.setMsg(warnReason);
        // The reason is sent as the message body; receivers show it unchanged as a type 3 line.
        mLiveRoom.sendRoomCustomMsg("CustomCmdSuperManageWarning", bean, null);
        showCommnet(3, warnReason);
    }

    //框架finish
    @Override
    public void onComplete() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * One handler serves all five views, and the binding class routes their taps here.
     */
    @OnClick({R.id.tv_comment_send, R.id.tv_guanzhu, R.id.iv_chaoguan, R.id.iv_liwu, R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {


            case R.id.tv_guanzhu:
                if (mLiveDetailBean == null) {
                    return;
                }
                // The label and is_like change at once, without waiting for the request; only a
                // new follow is announced to the room, and unfollowing is silent.
                if (mLiveDetailBean.getIs_like() == 1) {

                    mPresenter.getGzCancel(mLiveDetailBean.getClive_room_id(), mLiveDetailBean.getCoach_id());
                    mLiveDetailBean.setIs_like(0);
                    tvGuanzhu.setText("关注");
                } else {

                    mPresenter.getGz(mLiveDetailBean.getClive_room_id(), mLiveDetailBean.getCoach_id(), mLiveDetailBean.getClive_rscene_id());
                    mLiveDetailBean.setIs_like(1);
                    tvGuanzhu.setText("取消关注");
                    ImBean bean = new ImBean();
                    bean.setCmd("CustomCmdLikeCoach");
                    bean.setUserName(App.mUserBean.getUser_info().getUser_nickname());
                    bean.setMsg(App.mUserBean.getUser_info().getUser_nickname() + "关注了主播");
                    mLiveRoom.sendRoomCustomMsg("CustomCmdLikeCoach", bean, null);
                    showCommnet(3, App.mUserBean.getUser_info().getUser_nickname() + "关注了主播");
                }
                break;
            //超管
            case R.id.iv_chaoguan:
                if (mLiveDetailBean == null) {
                    return;
                }
                // A new dialog opens on each tap; the chosen id is sent with the room id, and
                // setCgSuc announces the result.
                ChaoGuanDialog chaoGuanDialog = new ChaoGuanDialog(this);
                chaoGuanDialog.setPopupCommentListener(new ChaoGuanDialog.DialogListener() {
                    @Override
                    public void setOnClick(String id) {
                        mLoadingDialog.show();
                        mPresenter.getCg(mLiveDetailBean.getClive_room_id(), id);
                    }
                });
                chaoGuanDialog.show();
                break;
            //发送
            case R.id.tv_comment_send:
                // Blank or whitespace-only input is rejected, but the text is shown and sent
                // untrimmed.
                if (TextUtils.isEmpty(etComment.getText().toString().trim())) {
                    ToastUtils.showShort("请输入发送内容");
                    return;
                }
                // Type 2 marks the user's own text, and text received from others uses type 1.
                showCommnet(2, App.mUserBean.getUser_info().getUser_nickname() + ": " + etComment.getText().toString());
                mLiveRoom.sendRoomTextMsg(App.mUserBean.getUser_info().getUser_nickname(), "", etComment.getText().toString(), null);
                etComment.setText("");
                break;
            //礼物
            case R.id.iv_liwu:
                if (mLiveDetailBean == null) {
                    return;
                }
                // rlBtn is hidden while the gift dialog is open and shown again when the dialog is
                // dismissed.
                if (mLiwuBeanList != null) {
                    rlBtn.setVisibility(View.GONE);
                    mLiwuDialog = new LiwuDialog(this, mLiwuBeanList);
                    mLiwuDialog.setDialogListener(new LiwuDialog.DialogListener() {
                        @Override
                        public void setOnClick(String giftId, String price, String giftName, String giftImg) {
                            mLoadingDialog.show();
                            mPresenter.getSendLiwu(mLiveDetailBean.getClive_room_id(), mLiveDetailBean.getClive_rscene_id(), giftId, price, giftName, giftImg);
                        }
                    });
                    mLiwuDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            rlBtn.setVisibility(View.VISIBLE);
                        }
                    });
                    mLiwuDialog.show();
                }
                break;
            case R.id.iv_close:
                // The close button takes the same exit path as the back key.
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The exit notice is sent before stopPlay leaves the room, while this viewer is still in
        // it.
        ImBean bean = new ImBean();
        bean.setUserName(App.mUserBean.getUser_info().getUser_nickname());
        bean.setCmd("CustomCmdExitGroup");
        bean.setMsg("退出直播间");
        mLiveRoom.sendRoomCustomMsg("CustomCmdExitGroup", bean, null);
        stopPlay();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A screen closed without back or the room's end (rotated, finished elsewhere) leaves too.
        stopPlay();
    }

    /**
     * Reports the quit for the scene, leaves the room without acting on the result, and detaches
     * this listener. mLiveRoom stays set, so each later call, such as back followed by onDestroy,
     * repeats these steps.
     */
    private void stopPlay() {
        if (mLiveRoom != null) {
            mPresenter.getQuit(mRscenneId);
            mLiveRoom.exitRoom(new IMLVBLiveRoomListener.ExitRoomCallback() {
                @Override
                public void onError(int errCode, String errInfo) {
                }

                @Override
                public void onSuccess() {
                }
            });
            mLiveRoom.setListener(null);
        }
    }


    //系统错误回调
    @Override
    public void onError(int errCode, String errMsg, Bundle extraInfo) {
        // Error code 2301 switches to the empty panel; any other error is ignored.
        if (errCode == 2301) {
            setEmpty();
        }
    }

    @Override
    public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {
        // Warnings and debug logs are only printed.
        System.out.println("error--");
    }

    @Override
    public void onDebugLog(String log) {
        System.out.println("error--" + log);
    }

    //房间销毁
    @Override
    public void onRoomDestroy(String roomId) {
        // Does the same as the CustomCmdDeleteGroup command: stops playing, stamps the current
        // time as the end time, and shows the empty panel.
        stopPlay();
        mLiveDetailBean.setClive_rscene_end_time(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        setEmpty();
    }


    @Override
    public void onRecvRoomTextMsg(String roomId, String userId, String userName, String userAvatar, String message) {
        // Text from other users is shown as type 1.
        showCommnet(1, userName + ": " + message);
    }

    @Override
    public void onRecvRoomCustomMsg(String cmd, String message, String data) {
        // The command is first mapped to a local code and then acted on; for example
        // "CustomCmdGiveGift" becomes 4, which shows a type 3 line and the gift picture. An
        // unknown command stays -1 and matches no case.
        int commentType = -1;
        switch (cmd) {
            case "CustomCmdJoinGroup":
                commentType = 0;
                break;
            case "CustomCmdExitGroup":
                commentType = 1;
                break;
            case "CustomCmdLikeCoach":
                commentType = 2;
                break;
            case "CustomCmdGiveGift":
                commentType = 4;
                break;
            case "CustomCmdSuperManageWarning":
                commentType = 3;
                break;
            case "CustomCmdDeleteGroup":
                commentType = 5;
                break;
        }
        switch (commentType) {
            //进入 人气加一
            case 0:
                // Join raises the count by one, and the line is the sender's name, taken from the
                // JSON data, followed by the message text.
                mLiveDetailBean.setLike_nums(String.valueOf(Integer.parseInt(mLiveDetailBean.getLike_nums()) + 1));
                tvRenqi.setText("总人气：" + mLiveDetailBean.getLike_nums());
                ImBean bean = new Gson().fromJson(data, ImBean.class);
                showCommnet(3, bean.getUserName() + message);
                break;
            //退出
            case 1:
                // Exit lowers the count by one, the reverse of case 0.
                mLiveDetailBean.setLike_nums(String.valueOf(Integer.parseInt(mLiveDetailBean.getLike_nums()) - 1));
                tvRenqi.setText("总人气：" + mLiveDetailBean.getLike_nums());
                ImBean beanQuit = new Gson().fromJson(data, ImBean.class);
                showCommnet(3, beanQuit.getUserName() + message);
                break;
            //关注 超管警告
            case 3:
            // Follow and warning notices are shown exactly as sent.
            case 2:
                showCommnet(3, message);
                break;
            //礼物
            case 4:
                // The gift picture comes from the JSON data and shows for 2000 ms, the same way it
                // shows for the sender.
                ImBean beanGift = new Gson().fromJson(data, ImBean.class);
                showCommnet(3, message);
                ivLiwuS.setVisibility(View.VISIBLE);
                GlideAppUtil.loadImage(this, beanGift.getLroom_gift_img(), 0, ivLiwuS);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ivLiwuS.setVisibility(View.GONE);
                    }
                }, 2000);
                break;
            //房间销毁
            case 5:
                // The anchor closed the room, so viewing ends the same way as in onRoomDestroy.
                stopPlay();
                mLiveDetailBean.setClive_rscene_end_time(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                setEmpty();
                break;
        }

    }

    //显示评论
    private void showCommnet(int type, String msg) {
        // Adds a line of the given type (1 for received text, 2 for own text, 3 for notices),
        // refreshes the whole list, and scrolls to the last item; with 5 items it scrolls to
        // position 4.
        LiveCommentBean liveCommentBean = new LiveCommentBean();
        liveCommentBean.setType(type);
        liveCommentBean.setContent(msg);
        mCommentBeanList.add(liveCommentBean);
        mLiveCommentAdapter.notifyDataSetChanged();
        rvComment.scrollToPosition(mCommentBeanList.size() - 1);

    }

    /**
     * These room events for anchor, audience, joining and PK are left empty on the viewer screen.
     */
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

}
