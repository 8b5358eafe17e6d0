/*
 * Shows a bottom sheet that shares mShareInfo as a web page through ShareSDK, either to a WeChat
 * chat or to WeChat Moments. Each share carries the share link and uses the app launcher icon as
 * its image. The result of each share attempt is reported by a short toast from
 * MyPlatformActionListener. mShareInfo is assigned only by the constructor that takes a ShareBean.
 */
package com.wb.wobang.ui.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.wb.wobang.R;
import com.wb.wobang.mode.bean.ShareBean;

import java.util.HashMap;

/**
 * Dialog:底部分享
 */

public class ShareDialog extends BottomBaseDialog<ShareDialog> {

    /**
     * Share content; its title, content and link are read only when a share button is tapped.
     */
    private ShareBean mShareInfo;

    public ShareDialog(Context context, ShareBean info) {
        super(context);
        mShareInfo = info;
    }

    public ShareDialog(Context context, View animateView) {
        // This constructor leaves mShareInfo unset.
        super(context, animateView);
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_share, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setUiBeforShow() {

    }

    @OnClick({R.id.tv_wx, R.id.tv_friends, R.id.tv_cancel})
    public void onClick(View v) {
        // The dialog closes first for every button, including cancel, before any share starts.
        dismiss();
        switch (v.getId()) {
            case R.id.tv_wx:
                // The chat share sends title, text, image and link as a web page.
                Platform.ShareParams params = new Platform.ShareParams();
                params.setTitle(mShareInfo.getTitle());
                params.setText(mShareInfo.getContent());
                Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_launcher);
                Bitmap bitmap = ImageUtils.drawable2Bitmap(drawable);
                params.setImageData(bitmap);
                params.setUrl(mShareInfo.getLink());
                params.setShareType(Platform.SHARE_WEBPAGE);
                Platform weChatPlat = ShareSDK.getPlatform(Wechat.NAME);
                // Both branches reset the platform account and SSO setting the same way before
                // sharing.
                weChatPlat.removeAccount(true);
                weChatPlat.SSOSetting(false);
                // A new listener is attached for each share, so its toasts belong to that attempt.
                weChatPlat.setPlatformActionListener(new MyPlatformActionListener());
                weChatPlat.share(params);
                break;
            case R.id.tv_friends:
                // Unlike the chat branch, the Moments share sets no text, only title, image and
                // link.
                Platform.ShareParams momentsParams = new Platform.ShareParams();
                momentsParams.setTitle(mShareInfo.getTitle());
                Drawable momentsDrawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_launcher);
                Bitmap momentsBitmap = ImageUtils.drawable2Bitmap(momentsDrawable);
                momentsParams.setImageData(momentsBitmap);
                momentsParams.setUrl(mShareInfo.getLink());
                momentsParams.setShareType(Platform.SHARE_WEBPAGE);
                Platform pyFriendPlat = ShareSDK.getPlatform(WechatMoments.NAME);
                pyFriendPlat.removeAccount(true);
                pyFriendPlat.SSOSetting(false);
                pyFriendPlat.setPlatformActionListener(new MyPlatformActionListener());
                pyFriendPlat.share(momentsParams);
                break;
            case R.id.tv_cancel:
                // Cancel does nothing beyond the dismiss already done above.
                break;
        }
    }

    /**
     * Reports the share result by a short toast for cancel, error and success.
     */
    class MyPlatformActionListener implements PlatformActionListener {

        /**
         * 取消操作
         *
         * @param platform
         * @param action
         */
        @Override
        public void onCancel(Platform platform, int action) {
            ToastUtils.showShort("取消分享");
        }

        /**
         * 分享失败
         *
         * @param platform
         * @param action
         * @param t
         */
        @Override
        public void onError(Platform platform, int action, Throwable t) {
            ToastUtils.showShort("分享失败");

        }

        /**
         * 分享成功
         *
         * @param platform
         * @param action
         * @param hashMap
         */
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
            ToastUtils.showShort("分享成功");
        }
    }
}
