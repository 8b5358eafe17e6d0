/*
 * Shows an invite page with a back button and a share button. Sharing builds a ShareBean whose
 * link is URLConstans.SHARE_URL followed by the current user's invite code, and shows it in a
 * ShareDialog. The lifecycle hooks have no work to do, because the layout holds all the content.
 */
package com.wb.wobang.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.wb.wobang.R;
import com.wb.wobang.api.URLConstans;
import com.wb.wobang.app.App;
import com.wb.wobang.base.BaseActivtiy;
import com.wb.wobang.mode.bean.ShareBean;
import com.wb.wobang.ui.dialog.ShareDialog;

public class InviteActivity extends BaseActivtiy {


    @BindView(R.id.btn_back)
    ImageView btnBack;

    /**
     * Starts the page with no extras.
     */
    public static void setUp(Context context) {
        context.startActivity(new Intent(context, InviteActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite;
    }

    @Override
    protected void initLoadBefore() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.btn_back, R.id.iv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.iv_save:
                ShareBean shareBean = new ShareBean();
                shareBean.setTitle("喔帮分享");
                shareBean.setContent("看专业教练直播不花钱，注册就得1k币");
                // App.mUserBean and its user_info are dereferenced without checks, so a user must
                // be loaded before the share button is tapped.
                shareBean.setLink(URLConstans.SHARE_URL + App.mUserBean.getUser_info().getInvite_code());
                new ShareDialog(this, shareBean).show();
                break;
        }
    }
}
