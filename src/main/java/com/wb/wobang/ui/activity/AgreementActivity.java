/*
 * Shows a one-time consent screen whose text depends on App.mIsNativeCoach. For coaches it shows a
 * live-streaming agreement with one link. For everyone else it shows user-information terms with
 * two links, one to the user agreement and one to the privacy policy. Each link opens
 * WebViewActivity with a URL from URLConstans. The back key is ignored, and the only call to
 * finish is in the agree branch, which first stores a flag in SPUtils. Declining only shows a
 * toast and leaves the screen open.
 */
package com.wb.wobang.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jaeger.library.StatusBarUtil;
import com.wb.wobang.R;
import com.wb.wobang.api.URLConstans;
import com.wb.wobang.app.App;
import com.wb.wobang.base.BaseActivtiy;
import com.wb.wobang.utils.CustomLinkMovementMethod;

public class AgreementActivity extends BaseActivtiy {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * Starts the screen with no extras. Which text it shows is decided later from
     * App.mIsNativeCoach, not from the intent.
     */
    public static void setUp(Context context) {
        context.startActivity(new Intent(context, AgreementActivity.class));
    }

    @Override
    protected void initLoadBefore() {
        // Makes the status bar translucent with alpha 30 out of 255. The null argument means no
        // view is offset to clear it.
        StatusBarUtil.setTranslucentForImageView(this, 30, null);
    }

    @Override
    protected void initView() {
        // Only the coach branch replaces the title. The other branch keeps whatever title the
        // layout defines.
        if (App.mIsNativeCoach) {
            tvTitle.setText("恭喜你\n成为喔帮直播家族的一员");
            // SpanUtils applies setClickSpan and setForegroundColor to the segment appended just
            // before them, so only the bracketed agreement name becomes the link.
            SpanUtils.with(tvContent)
                    .append("为延续喔帮直播平台“健康”、“绿色”、“安全”的宗旨，创建更优良的网络环境，喔帮会引导或约束喔帮直播的内容（包括音频、视频、文字等信息\n" +
                            "\n" +
                            "查看完整")
                    .append("[喔帮直播协议]").setClickSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    WebViewActivity.setUp(AgreementActivity.this, URLConstans.LIVERULE);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Calls super first so the default link styling is applied, then overrides its
                    // color and turns off the underline.
                    super.updateDrawState(ds);
                    ds.setColor(ContextCompat.getColor(AgreementActivity.this, R.color.main_color));
                    ds.setUnderlineText(false); // 去掉下划线
                }

            })
                    .setForegroundColor(ContextCompat.getColor(this, R.color.main_color))
                    .create();
            // Without a movement method, the ClickableSpan would never receive taps.
            tvContent.setMovementMethod(CustomLinkMovementMethod.getInstance());
            // Replaces the default tap highlight behind a pressed link with white.
            tvContent.setHighlightColor(ContextCompat.getColor(AgreementActivity.this, R.color.white));
        } else {
            // The two links are separate segments joined by "和", and each gets its own click span
            // and color.
            SpanUtils.with(tvContent)
                    .append("为更好地提供课程推荐、内容浏览、注册认证等服务，喔帮会根据具体功能需要，收集必要的用户信息（可能涉及帐号、设备、交易记录等相关信息）；\n" +
                            "未经您的同意，喔帮不会在第三方获取、共享或对外提供您的个人信息；\n" +
                            "您可以随时查看、更正或删除您的个人信息，喔帮将提供注销和投诉的方式。\n" +
                            "查看完整")
                    .append("[用户协议]").setClickSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    WebViewActivity.setUp(AgreementActivity.this, URLConstans.USERRULE);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(ContextCompat.getColor(AgreementActivity.this, R.color.main_color));
                    ds.setUnderlineText(false); // 去掉下划线
                }

            })
                    .setForegroundColor(ContextCompat.getColor(this, R.color.main_color))
                    .append("和")
                    .append("[隐私政策]").setClickSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    WebViewActivity.setUp(AgreementActivity.this, URLConstans.CONCEALRULE);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(ContextCompat.getColor(AgreementActivity.this, R.color.main_color));
                    ds.setUnderlineText(false); // 去掉下划线
                }

            })
                    .setForegroundColor(ContextCompat.getColor(this, R.color.main_color))
                    .create();
            tvContent.setMovementMethod(CustomLinkMovementMethod.getInstance());
            tvContent.setHighlightColor(ContextCompat.getColor(AgreementActivity.this, R.color.white));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void initData() {

    }


    /**
     * Neither super nor finish is called, so the back key does nothing and the user has to pick
     * one of the buttons.
     */
    @Override
    public void onBackPressed() {

    }

    @OnClick({R.id.tv_tongyi, R.id.tv_no})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_tongyi:
                if (App.mIsNativeCoach) {
                    // The coach path only records consent and finishes, which returns to whichever
                    // screen launched this one.
                    SPUtils.getInstance().put("is_zhxy", true);
                } else {
                    // The non-coach path records consent under a different key and opens
                    // MainActivity before finishing.
                    SPUtils.getInstance().put("is_yhxy", true);
                    startActivity(new Intent(this, MainActivity.class));
                }
                finish();
                break;
            // Declining never closes the screen. It only repeats which agreement must be accepted.
            case R.id.tv_no:
                if (App.mIsNativeCoach) {
                    ToastUtils.showShort("请同意 喔帮直播协议");
                } else {
                    ToastUtils.showShort("请同意 用户协议 和 隐私政策");
                }
                break;
        }
    }
}
