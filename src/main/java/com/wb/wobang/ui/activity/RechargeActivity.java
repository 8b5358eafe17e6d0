/*
 * Shows a recharge screen: it loads the user's avatar, name and balance plus a grid of coin
 * packages, lets the user pick one package, and on confirm opens a RechargeDialog to choose a
 * payment type. The chosen type and package id go to RechargePresenter.getRechargePay. Its answer
 * comes back through setRechargePay, which either sends an IWXAPI payment request (type 1) or
 * shows a toast (type 3), and onComplete hides the loading dialog. mClive_coin_id, mPrice and
 * mTransType are the shared state that links the grid taps, the dialog callback and the reply.
 */
package com.wb.wobang.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wb.wobang.R;
import com.wb.wobang.app.App;
import com.wb.wobang.base.BaseActivtiy;
import com.wb.wobang.mode.bean.RechargeBean;
import com.wb.wobang.mode.bean.RechargePayBean;
import com.wb.wobang.mode.contract.RechargeContract;
import com.wb.wobang.mode.presenter.RechargePresenter;
import com.wb.wobang.ui.adapter.RechargeAdapter;
import com.wb.wobang.ui.dialog.LoadingDialog;
import com.wb.wobang.ui.dialog.RechargeDialog;
import com.wb.wobang.utils.GlideAppUtil;

import java.util.List;

/**
 * @Description:充值
 */
public class RechargeActivity extends BaseActivtiy<RechargePresenter> implements RechargeContract.View {
    /**
     * Intent extra key under which setup passes the balance string that initView reads back into
     * mBalance.
     */
    private static final String KEY_BALANCE = "key_balance";
    @BindView(R.id.title_info)
    TextView titleInfo;
    @BindView(R.id.riv_head)
    RoundedImageView rivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private RechargeAdapter mRechargeAdapter;
    /**
     * Stays null until a grid item is tapped; onClick refuses to open the payment dialog while it
     * is null or empty.
     */
    private String mClive_coin_id;//充值类型
    /**
     * Price string of the selected package, handed to RechargeDialog when confirm is pressed.
     */
    private String mPrice;
    /**
     * Created in initLoadBefore, shown when a payment type is chosen and dismissed in onComplete.
     */
    private LoadingDialog mLoadingDialog;
    /**
     * -1 means no payment type chosen yet; the dialog callback sets it and setRechargePay reads it
     * later to decide how to use the server reply.
     */
    private int mTransType = -1;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    private String mBalance;

    /**
     * Starts the screen; the balance goes only to RechargeDialog through mBalance, while the
     * header balance text comes from the server response instead.
     */
    public static void setup(Context context, String balance) {
        Intent intent = new Intent(context, RechargeActivity.class);
        intent.putExtra(KEY_BALANCE, balance);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initLoadBefore() {
        mLoadingDialog = new LoadingDialog(this);
        titleInfo.setText("充值");
        showLoading(scrollView);
    }

    @Override
    protected void initView() {
        mBalance = getIntent().getStringExtra(KEY_BALANCE);
        mPresenter = new RechargePresenter();
        // Three packages per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Starts with no data; setRechargeInfo fills it through setNewData.
        mRechargeAdapter = new RechargeAdapter(null);
        recyclerView.setAdapter(mRechargeAdapter);

        mRechargeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Records the tapped package so the confirm button can use it.
                mClive_coin_id = mRechargeAdapter.getData().get(position).getClive_coin_id();
                mPrice = mRechargeAdapter.getData().get(position).getClive_coin_RMB();
                // Keeps exactly one item selected: with three packages and a tap on position 1,
                // items 0 and 2 get setOpt(false) and item 1 gets setOpt(true).
                for (int i = 0; i < mRechargeAdapter.getData().size(); i++) {
                    if (i == position) {
                        mRechargeAdapter.getData().get(i).setOpt(true);
                    } else {
                        mRechargeAdapter.getData().get(i).setOpt(false);
                    }
                }
                // A full refresh is needed so the previously selected cell is redrawn as well, not
                // only the tapped one.
                mRechargeAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getRechargeInfo();
    }

    @Override
    public void setRechargeInfo(RechargeBean data) {
        // Reads only the first user_info entry, so the response must contain at least one; an
        // empty list throws IndexOutOfBoundsException here.
        GlideAppUtil.loadImage(this, data.getUser_info().get(0).getProfile_img(), R.mipmap.default_head, rivHead);
        tvName.setText(data.getUser_info().get(0).getUsername());
        tvYue.setText("账户余额：" + data.getUser_info().get(0).getUser_coin_num() + "喔帮币");
        List<RechargeBean.CoinInfoBean> coin_info = data.getCoin_info();
        mRechargeAdapter.setNewData(coin_info);

    }

    @Override
    public void setRechargePay(RechargePayBean data) {
        // Only types 1 and 3 act on the reply; any other value, including the initial -1, leaves
        // the result unused.
        if (mTransType == 1) {
            startWeiXin(data);
        } else if (mTransType == 3) {
            showToast("支付成功");
        }
    }

    @Override
    public void onComplete() {
        mLoadingDialog.dismiss();
    }

    /**
     * Registers the app id taken from the server reply, then checks that the client is installed
     * before building a PayReq from the reply's fields.
     */
    private void startWeiXin(RechargePayBean result) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, result.getAppid(), false);
        api.registerApp(result.getAppid());
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShort("需要安装微信客户端后才能进行支付");
        } else {
            // Set just before the request is sent, so it stays unchanged when the client is
            // missing.
            App.isRecharge = true;
            PayReq request = new PayReq();
            request.appId = result.getAppid();
            request.partnerId = result.getPartnerid();
            request.prepayId = result.getPrepayid();
            request.packageValue = result.getPackageX();
            request.nonceStr = result.getNoncestr();
            // Concatenation turns the timestamp into the String that PayReq's field holds.
            request.timeStamp = result.getTimestamp() + "";
            request.sign = result.getSign();
            api.sendReq(request);
        }
    }

    @OnClick({R.id.iv_title_back, R.id.tv_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_ok:
                // isEmpty covers both null (nothing tapped yet) and an empty id from the server.
                if (TextUtils.isEmpty(mClive_coin_id)) {
                    ToastUtils.showShort("请选择要支付的金额");
                } else {
                    showRechargeDialog(mPrice);
                }
                break;
        }
    }


    private void showRechargeDialog(String price) {
        RechargeDialog rechargeDialog = new RechargeDialog(this,price,mBalance);
        rechargeDialog.setOnChoosePayTypeListener(new RechargeDialog.OnChoosePayTypeListener() {
            @Override
            public void onCheck(int type) {
                // Stored before the request so that setRechargePay, which runs later, knows which
                // path to take.
                mTransType = type;
                mLoadingDialog.show();
                mPresenter.getRechargePay(mTransType, mClive_coin_id);
            }
        });
        rechargeDialog.show();
    }

}
