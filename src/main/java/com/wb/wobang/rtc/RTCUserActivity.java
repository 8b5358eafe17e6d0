/*
 * Incoming-call screen for the callee: it parses the invite JSON from the MESSAGE extra into an
 * ImBean, shows the caller's avatar and name, and waits. Answering opens RTCActivity as callee
 * with the caller's id and room; declining sends CustomCmdVideoCallRefuse to the caller through
 * MLVBLiveRoom. A CustomCmdVideoCallCancel event from the caller closes the screen. Each of these
 * paths stops the vibration first.
 */
package com.wb.wobang.rtc;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.wb.wobang.R;
import com.wb.wobang.base.BaseActivtiy;
import com.wb.wobang.mode.bean.ImBean;
import com.wb.wobang.utils.GlideAppUtil;
import com.wb.wobang.utils.SystemUtil;

import liveroom.MLVBLiveRoom;

public class RTCUserActivity extends BaseActivtiy {

    public static final String MESSAGE = "MESSAGE";
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;

    private MLVBLiveRoom mLiveRoom;
    private ImBean mImBean;

    @Override
    protected void initLoadBefore() {
        StatusBarUtil.setTranslucentForImageView(this, 30, null);
        String message = getIntent().getStringExtra(MESSAGE);
        // The JSON is expected to carry the fields RTCActivity.enterRoom puts in its invite: user
        // id, name, avatar, message, command and room.
        mImBean = new Gson().fromJson(message, ImBean.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rtcuser;
    }

    @Override
    protected void initView() {
        mLiveRoom = MLVBLiveRoom.sharedInstance(this);
        GlideAppUtil.loadImage(this, mImBean.getUserAvatar(), 0, ivHead);
        tvName.setText(mImBean.getUserName());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onMessageEvent(String[] messageEvent) {
        super.onMessageEvent(messageEvent);
        // Event bus messages arrive as string arrays with the command in element 0.
        if (messageEvent[0].equals("CustomCmdVideoCallCancel")) {
            ToastUtils.showShort("对方取消了视频通话");
            SystemUtil.stopVibrator();
            finish();
        }
    }

    @OnClick({R.id.iv_item_jt, R.id.iv_item_gd})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_item_jt:
                SystemUtil.stopVibrator();
                // first=false, so the call screen neither resends the invite nor reports call
                // time.
                RTCActivity.setup(this, mImBean.getUserId(), mImBean.getRoom(), false);
                finish();
                break;
            case R.id.iv_item_gd:
                SystemUtil.stopVibrator();
                ImBean imBean = new ImBean();
                imBean.setCmd("CustomCmdVideoCallRefuse");
                mLiveRoom.sendC2CCCMsg(mImBean.getUserId(), new Gson().toJson(imBean), null);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Back does nothing, so the screen is left only by answering, declining or a cancel from the
     * caller.
     */
    @Override
    public void onBackPressed() {

    }
}
