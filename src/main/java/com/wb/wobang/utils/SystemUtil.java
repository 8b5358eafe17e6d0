/*
 * Static helpers used across screens: a 60-second verification-code countdown on a label,
 * compound-drawable setters, hiding the keyboard on touch, image picking, number and URL
 * formatting, dialing and vibration. The session helpers keep the App fields and their JSON copies
 * in SharedPreferences in step: the two update methods write both, and removeUserInfo clears both.
 * startVibrator keeps going until stopVibrator is called.
 */
package com.wb.wobang.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.wb.wobang.app.App;
import com.wb.wobang.mode.bean.LoginBean;
import com.wb.wobang.mode.bean.UserBean;
import com.wb.wobang.view.GlideEngine;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class SystemUtil {

    //发送验证码
    public static CountDownTimerUtils sendCode(TextView textView) {
        // The label stays disabled until the finish delegate re-enables it, so no new code can be
        // requested during the countdown; the timer is returned to the caller.
        textView.setEnabled(false);
        CountDownTimerUtils countDownTimerUtils = CountDownTimerUtils.getCountDownTimer();
        countDownTimerUtils.setCountDownInterval(1000);
        countDownTimerUtils.setMillisInFuture(1000*60);
        // The timer ticks every 1000 ms over 60000 ms, and the milliseconds left are cut to whole
        // seconds, so 59400 shows as "59 s".
        countDownTimerUtils.setTickDelegate(millisUntilFinished -> textView.setText(millisUntilFinished / 1000 + " s"));
        countDownTimerUtils.setFinishDelegate(() -> {
            textView.setEnabled(true);
            textView.setText("点击重试");
        });
        countDownTimerUtils.start();
        return countDownTimerUtils;
    }

    /**
     * 设置上面的图片
     * @param tv
     * @param resId
     */
    public static void setTextViewTopDrawable(TextView tv, int resId) {
        // Passing 0 for the other sides clears any drawable already there, so each of these
        // setters replaces existing icons; left and right map to start and end.
        tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0,resId, 0, 0);
    }

    /**
     * 设置左边的图片
     * @param tv
     * @param resId
     */
    public static void setTextViewLeftDrawable(TextView tv, int resId) {
        tv.setCompoundDrawablesRelativeWithIntrinsicBounds(resId, 0,0, 0);
    }

    /**
     * 设置右边的图片
     * @param tv
     * @param resId
     */
    public static void setTextViewRightDrawable(TextView tv, int resId) {
        tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,resId, 0);
    }

    public static void keyboardPackUp(MotionEvent ev, Activity activity) {
        // Only ACTION_DOWN counts, so each gesture hides the keyboard at most once; a null
        // activity is ignored.
        if(ev.getAction() == MotionEvent.ACTION_DOWN){
            if (activity != null && KeyboardUtils.isSoftInputVisible(activity)) {
                KeyboardUtils.hideSoftInput(activity);
            }
        }
    }


    public static void updateUserInfo(UserBean userBean) {
        App.mUserBean = userBean;
        // Stored as fastjson text under "login_info", the key removeUserInfo deletes.
        SPUtils.getInstance().put("login_info", JSON.toJSONString(App.mUserBean));
    }


    public static void updataLoginInfo(LoginBean loginBean) {
        App.mLoginBean = loginBean;
        SPUtils.getInstance().put("login_token", JSON.toJSONString(loginBean));
    }

    public static void removeUserInfo() {
        SPUtils.getInstance().remove("login_token");
        SPUtils.getInstance().remove("login_info");
        // Also drops the "is_coach" flag, in step with App.mIsNativeCoach below.
        SPUtils.getInstance().remove("is_coach");
        App.mLoginBean = null;
        App.mUserBean = null;
        App.mIsNativeCoach = false;
    }

    public static void startPhoto(Activity context) {
        // A single image is picked with no camera button and compressed at quality 75; the result
        // comes back to the activity under PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)// 最大图片选择数量
                .selectionMode(1) // 单选
                .previewImage(true)
                .isCamera(false)// 是否显示拍照按钮
                .imageFormat(".png")// 图片格式后缀
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .enableCrop(false)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .rotateEnabled(false)
                .compress(true)
                .previewEggs(true)
                .minimumCompressSize(100)
                .compressQuality(75)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 保留两位小数,四舍五入
     * @param value
     * @return
     */
    public static String format2(double value) {
        // Always prints two decimals, rounding half up: 3.14159 gives "3.14", 2.5 gives "2.50" and
        // 0.125 gives "0.13".
        DecimalFormat df = new DecimalFormat("0.00");
        df.setRoundingMode(RoundingMode.HALF_UP);
        return df.format(value);
    }

    /**
     * 获取完整URL中的截取部分
     * @param imgUrl
     * @return
     */
    public static String getImgSub(String imgUrl) {
        return imgUrl.substring(imgUrl.indexOf("/", 8));
    }

    /**
     * 拨打电话
     * @param context
     * @param phone
     */
    public static void call(Context context, String phone) {
        Intent intent = new Intent();
        // ACTION_CALL dials at once instead of opening the dialer, which needs the CALL_PHONE
        // permission.
        intent.setAction(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        context.startActivity(intent);
    }

    public static void startVibrator() {
        // 获取系统震动服务
        Vibrator vib = (Vibrator) App.mContext.getSystemService(Context.VIBRATOR_SERVICE);
        long[] pattern = {500, 1000, 500, 1000}; // 停止 开启 停止 开启
        // Repeat index 0 means the buzzing only ends when stopVibrator cancels it.
        vib.vibrate(pattern, 0);  //代表震动是否重复  0是重复 -1是不重复
    }

    public static void stopVibrator() {
        Vibrator vib = (Vibrator) App.mContext.getSystemService(Context.VIBRATOR_SERVICE);
        vib.cancel();
    }

}
