/*
 * Shows the wallet values from getUserMoneyInfo: the balance in tvMoney and the
 * getUser_have_wbc_num count in tvJinbi. initLoadBefore shows the loading state over llLoading.
 * getData then shows success and fills both views when error_code is 200, shows empty for other
 * codes, and shows error if the request fails. getData runs on every onResume, so the values
 * reload each time the activity comes back to the foreground, for example after RechargeActivity
 * closes.
 */
package com.wb.wobang.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.noober.background.view.BLRelativeLayout;
import com.wb.wobang.R;
import com.wb.wobang.api.ServerApi;
import com.wb.wobang.base.BaseActivtiy;
import com.wb.wobang.mode.bean.UserWallteBean;
import com.wb.wobang.mode.callback.HttpResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MyUserWalletActivity extends BaseActivtiy {


    @BindView(R.id.title_info)
    TextView titleInfo;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.rl_money)
    BLRelativeLayout rlMoney;
    @BindView(R.id.tv_jinbi)
    TextView tvJinbi;
    @BindView(R.id.rl_jinbi)
    BLRelativeLayout rlJinbi;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_user_wallet;
    }

    @Override
    protected void initLoadBefore() {
        titleInfo.setText("我的钱包");
        // Loading is shown before any request; one of the getData handlers replaces it.
        showLoading(llLoading);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_title_back,R.id.rl_jinbi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.rl_jinbi://充值
                // Passes the balance text currently displayed; before the first successful
                // response, this is the layout's initial text.
                RechargeActivity.setup(this,tvMoney.getText().toString());
                break;

            default:break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also covers the first load, since initData and initView are empty.
        getData();
    }

    private void getData(){
        ServerApi.getUserMoneyInfo()
                .compose(bindToLife())
                .subscribe(new Observer<HttpResponse<UserWallteBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<UserWallteBean> userWallteBeanHttpResponse) {
                        // For a non-200 code, the text views keep whatever they showed before.
                        if (userWallteBeanHttpResponse.getError_code() == 200){
                            showSuccess();
                            UserWallteBean data = userWallteBeanHttpResponse.getData();
                            // Both values are set directly with setText, so the bean getters are
                            // expected to return text, not numbers.
                            tvMoney.setText(data.getUser_account().getUser_balance());
                            tvJinbi.setText(data.getUser_account().getUser_have_wbc_num());
                        }else {
                            showEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
