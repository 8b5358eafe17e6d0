/*
 * Shows an update prompt for Android version records and, once the user accepts, downloads and
 * installs the new APK. initMustUpdateApp picks a dialog from the alert type and sends the update
 * button to initUpdateDownApp. That method installs an APK already downloaded in this process, or
 * fetches one with OkGo while a progress dialog tracks it. The two static fields are shared by
 * every call: downloadedApk keeps the finished file, and dialogUpdateApk lasts for one download.
 */
package com.wb.wobang.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.flyco.dialog.widget.MaterialDialog;
import com.flyco.dialog.widget.NormalDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.wb.wobang.R;
import com.wb.wobang.mode.bean.VersionBean;

import java.io.File;

public class UpdateApkUtil {

    /**
     * Built lazily before a download and set back to null when that download finishes.
     */
    private static DialogUpdateApk dialogUpdateApk;

    /**
     * Set by a successful download; after that, every update click installs this file without
     * downloading again.
     */
    private static File downloadedApk;

    /**
     * 2可选升级  3必须升级
     * @param context
     * @param versionBean
     */
    public static void initMustUpdateApp(Context context, VersionBean versionBean) {
        if (!versionBean.getDevice_type().equals("android")) return;
        // Type 3 forces the update, with a single button and no way to close the dialog by back
        // press or outside touch; type 2 also has a cancel button, and any other type shows
        // nothing.
        if (versionBean.getAlert_type() == 3) {
            NormalDialog dialogOne = new NormalDialog(context);
            // Literal backslash-n sequences in the server text become real line breaks.
            dialogOne.title("更新提醒")
                    .content(versionBean.getAlert_info().replace("\\n","\n"))
                    .btnNum(1)
                    .btnText("立即更新")
                    .btnTextColor(ContextCompat.getColor(context,R.color.main_color));
            dialogOne.setCancelable(false);
            dialogOne.setCanceledOnTouchOutside(false);
            dialogOne.setOnBtnClickL(() -> initUpdateDownApp(context, versionBean.getUrl()));
            dialogOne.show();
        }else if (versionBean.getAlert_type() == 2) {

            final MaterialDialog dialog = new MaterialDialog(context);
            dialog.title("更新提醒")
                    .content(versionBean.getAlert_info().replace("\\n","\n"))
                    .btnText("取消", "更新")
                    .btnTextColor(ContextCompat.getColor(context,R.color.black_89),ContextCompat.getColor(context,R.color.main_color));
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setOnBtnClickL(
                    dialog::dismiss,
                    () -> initUpdateDownApp(context, versionBean.getUrl()));
            dialog.show();

        }
    }


    private static void initUpdateDownApp(Context context,String url) {
        // A file from an earlier successful download this process is installed at once.
        if (downloadedApk != null && !TextUtils.isEmpty(downloadedApk.getAbsolutePath())) {
            InstanllApkUtil.instanllApk(context,downloadedApk);
        }else {
            if(dialogUpdateApk == null) {
                dialogUpdateApk = new DialogUpdateApk(context);
            }
            dialogUpdateApk.show();
            OkGo.<File>get(url)
                    .execute(new FileCallback("wobang.apk") {
                        @Override
                        public void onSuccess(Response<File> response) {
                            downloadedApk = response.body();
                            InstanllApkUtil.instanllApk(context, response.body());
                        }

                        @Override
                        public void downloadProgress(Progress progress) {
                            super.downloadProgress(progress);
                            // fraction runs from 0 to 1 and is scaled to a percentage, so 0.42
                            // shows as 42.
                            dialogUpdateApk.setProgress((int) (progress.fraction * 100));
                        }

                        @Override
                        public void onError(Response<File> response) {
                            super.onError(response);
                            // The cached file stays null, so the next click tries the download
                            // again.
                            ToastUtils.showShort("更新异常，请重试");
                        }

                        @Override
                        public void onFinish() {
                            // Runs after both success and error, so the progress dialog is closed
                            // either way.
                            super.onFinish();
                            dialogUpdateApk.dismiss();
                            // Made again for the next download, on the screen that starts it.
                            dialogUpdateApk = null;
                        }
                    });
        }
    }

}
