/*
 * Displays one live coaching course with its coach, and drives the purchase from the buy button
 * through to WeChat payment. The detail is fetched through the presenter and stored by setDetail,
 * and the buy button depends on that stored bean. A tap sends presenter.buy, buySuccess opens
 * BuyDialog with the order preview, and the dialog's choice is sent as getRechargePay. The result
 * arrives in setRechargePay, which branches on the pay type saved when the dialog was confirmed.
 * mLoadingDialog is shown before each presenter request and dismissed in onComplete.
 */
package com.wb.wobang.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLTextView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wb.wobang.R;
import com.wb.wobang.app.App;
import com.wb.wobang.base.BaseActivtiy;
import com.wb.wobang.mode.bean.CourseOrdePrerBean;
import com.wb.wobang.mode.bean.LiveCoachDetailBean;
import com.wb.wobang.mode.bean.RechargePayBean;
import com.wb.wobang.mode.contract.LiveCoachDetailContract;
import com.wb.wobang.mode.presenter.LiveCoachDetailPresenter;
import com.wb.wobang.ui.dialog.BuyDialog;
import com.wb.wobang.ui.dialog.LoadingDialog;
import com.wb.wobang.utils.GlideAppUtil;
import com.wb.wobang.view.GlideImageLoader;
import com.youth.banner.Banner;

public class LiveCoachDetailActivity extends BaseActivtiy<LiveCoachDetailPresenter> implements LiveCoachDetailContract.View{

    /**
     * Intent extra key under which the caller passes the course id that initData sends to
     * getDetail.
     */
    public static final String ID = "ID";
    @BindView(R.id.title_info)
    TextView titleInfo;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_pingfen)
    LinearLayout llPingfen;
    @BindView(R.id.tv_pingfen_num)
    TextView tvPingfenNum;
    @BindView(R.id.tv_kc_desc)
    TextView tvKcDesc;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.riv_img)
    RoundedImageView rivImg;
    @BindView(R.id.tv_t_name)
    TextView tvTName;
    @BindView(R.id.tv_t_age)
    TextView tvTAge;
    @BindView(R.id.tv_t_time)
    TextView tvTTime;
    @BindView(R.id.tv_t_tc)
    TextView tvTTc;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_goumai)
    BLTextView tvGoumai;
    @BindView(R.id.ll_zysy)
    LinearLayout llZysy;

    private String mId;
    private LoadingDialog mLoadingDialog;

    private LiveCoachDetailBean mLiveCoachDetailBean;

    /**
     * Written only in the BuyDialog callback and read in setRechargePay; it stays 0 until a pay
     * type is chosen, and setRechargePay does nothing for 0.
     */
    private int mTransType;//支付方式 1 微信

    @Override
    protected void initLoadBefore() {
        mLoadingDialog = new LoadingDialog(this);
        // mId is read after the loading state starts, so the screen shows loading until the detail
        // request answers.
        showLoading(scrollView);

        mId = getIntent().getStringExtra(ID);
        titleInfo.setText("课程详情");
    }

    @Override
    protected void initView() {
        // mPresenter is created here, so initData's getDetail call needs initView to have run
        // first.
        mPresenter = new LiveCoachDetailPresenter();

        llPingfen.removeAllViews();
        // Always adds five identical star icons; setDetail never changes them, so they do not
        // reflect a score. removeAllViews stops a repeat call from adding a second row of five.
        for (int i = 0; i < 5; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(R.mipmap.ic_xing);
            llPingfen.addView(imageView);
        }
    }

    @Override
    protected void initData() {
        mPresenter.getDetail(mId);
    }

    @OnClick({R.id.iv_title_back, R.id.tv_goumai})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_goumai:
                // A logged-out user is sent to login and no order request is made.
                if (!App.isLogin()) {
                    startLogin();
                    return;
                }

                // Stays null until setDetail runs, so taps before the detail arrives are ignored,
                // and the course id read below cannot be missing.
                if (mLiveCoachDetailBean == null) {
                    return;
                }

                // onComplete dismisses this dialog when the buy request finishes.
                mLoadingDialog.show();
                mPresenter.buy(mLiveCoachDetailBean.getCourses().getClive_course_id());
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_coach_detail;
    }

    private String[] mStrings = new String[]{"入门", "初级", "中级", "高级"};

    @Override
    public void setDetail(LiveCoachDetailBean bean) {
        // Kept so the buy button and the BuyDialog callback can read the course id, coach id and
        // price later.
        mLiveCoachDetailBean = bean;

        // With a null or empty image list the banner is hidden rather than started with no images.
        if (bean.getImgs() == null || bean.getImgs().isEmpty()) {
            banner.setVisibility(View.GONE);
        } else {
            banner.setVisibility(View.VISIBLE);

            banner.setImageLoader(new GlideImageLoader())
                    .setImages(bean.getImgs())
                    .start();
        }

        tvTitle.setText(bean.getCourses().getClive_course_name());
        tvKcDesc.setText(bean.getCourses().getClive_course_desc());
        // fit_people must parse to 1..4 and maps to a level label one index lower; for example "3"
        // gives index 2, the third label.
        tvAge.setText(mStrings[Integer.parseInt(bean.getCourses().getClive_course_fit_people()) - 1]);
        // Course time is shown with a minutes suffix, so 45 shows as "45分钟".
        tvTime.setText(bean.getCourses().getClive_course_time() + "分钟");

        GlideAppUtil.loadImage(this, bean.getCoachs().getHead_img(), R.mipmap.default_img, rivImg);
        tvTName.setText(bean.getCoachs().getCoach_name());
        // Appending "" turns the age into text before it is displayed.
        tvTAge.setText(bean.getCoachs().getAge() + "");
        tvTTime.setText(bean.getCoachs().getWork_life() + "年");
        tvTTc.setText(bean.getCoachs().getSpecialties());
        tvDesc.setText(bean.getCoachs().getProfile());

        // Old rows are cleared first so a repeat setDetail does not duplicate the list; one 14sp
        // text row, padded 10dp on top, is added per attention item.
        llZysy.removeAllViews();
        for (int i = 0; i < bean.getCourses().getClive_course_attention_item().size(); i++) {
            TextView textView = new TextView(this);
            textView.setPadding(0, SizeUtils.dp2px(10), 0, 0);
            textView.setTextSize(14);
            textView.setTextColor(ContextCompat.getColor(this,R.color.black_89));
            textView.setText(bean.getCourses().getClive_course_attention_item().get(i).getAttention_content());
            llZysy.addView(textView);
        }

        // The currency sign is drawn at 14 and the amount at 22, so a price of "99" renders as a
        // small "￥" followed by a large "99".
        SpanUtils.with(tvPrice)
                .append("￥")
                .setFontSize(14, true)
                .append(bean.getCourses().getClive_course_price())
                .setFontSize(22, true)
                .create();
    }

    @Override
    public void setRechargePay(RechargePayBean bean) {
        // Pay type 3 opens the result screen directly, 1 starts the WeChat client with the
        // returned order, and any other type leaves the screen as it is.
        if (mTransType == 3) {
            TransactionSimpleResultActivity.setup(this, true);
        } else if (mTransType == 1) {//微信
            startWeiXin(bean);
        }
    }

    /**
     * 购买弹窗
     */
    private void showBuyDialog(String courseName,
                               String price, String courseTime, String coachName, String balance) {
        // price must be a numeric string, or parseDouble throws.
        BuyDialog buyDialog = new BuyDialog(this, courseName, Double.parseDouble(price), courseTime, coachName, balance);
        // The saved pay type must be written before the request goes out, because setRechargePay
        // branches on it when the answer arrives.
        buyDialog.setOnBuyListener(new BuyDialog.OnBuyListener() {
            @Override
            public void onBuy(int buyType, int payType) {
                mTransType = payType;
                mLoadingDialog.show();
                // Course id, coach id and price come from the stored detail, not from the preview;
                // the buy and pay types are sent as strings.
                mPresenter.getRechargePay(
                        mLiveCoachDetailBean.getCourses().getClive_course_id(),
                        mLiveCoachDetailBean.getCoachs().getCoach_id(),
                        mLiveCoachDetailBean.getCourses().getClive_course_price(),
                        buyType + "",
                        payType + "");
            }
        });
        buyDialog.show();
    }

    @Override
    public void buySuccess(CourseOrdePrerBean bean) {
        // The preview's remaining balance (surplus_amount) is passed to the dialog as the balance
        // to show.
        showBuyDialog(bean.getClive_course_name(), bean.getClive_course_price(), bean.getClive_course_time(), bean.getCoach_name(), bean.getSurplus_amount());
    }


    @Override
    public void onComplete() {
        // Called after either presenter request ends, and it dismisses the dialog shown before
        // getting the detail or paying.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * 微信请求
     */
    private void startWeiXin(RechargePayBean weiChatPay) {
        String appId = weiChatPay.getAppid();
        // The API is registered with the server-supplied app id before anything is sent through
        // it.
        IWXAPI api = WXAPIFactory.createWXAPI(this, appId, false);
        api.registerApp(appId);
        boolean isWXAppInstalled = api.isWXAppInstalled();
        // Without the WeChat client installed, a toast is shown and no request is sent.
        if (!isWXAppInstalled) {
            ToastUtils.showShort("需要安装微信客户端后才能进行支付");
            return;
        } else {
            // The shared recharge flag is set to false before the request, so any later check of
            // it starts from false instead of an earlier payment's value.
            App.isRecharge = false;//重置微信支付结果状态
            PayReq request = new PayReq();
            request.appId = weiChatPay.getAppid();//应用id
            request.partnerId = weiChatPay.getPartnerid();//商户号
            request.prepayId = weiChatPay.getPrepayid();//预支付订单号
            request.packageValue = weiChatPay.getPackageX();
            request.nonceStr = weiChatPay.getNoncestr();//随机字符串
            // The timestamp is converted to a string because PayReq holds it as text.
            request.timeStamp = weiChatPay.getTimestamp() + "";//时间戳
            request.sign = weiChatPay.getSign();//签名
            // Hands the signed order to the WeChat client; the payment result does not come back
            // through this activity.
            api.sendReq(request);
        }
    }
}
