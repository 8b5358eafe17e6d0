/*
 * Shows a payment outcome screen: setup passes a success flag, initView picks a success or failure
 * icon and status text from it and fills the tip from an HTML string resource. Tapping the order
 * view closes the screen.
 */
package com.wb.wobang.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.wb.wobang.R;
import com.wb.wobang.base.BaseActivtiy;

public class TransactionSimpleResultActivity extends BaseActivtiy {
    private static final String KEY_STATUS = "key_status";
    @BindView(R.id.tv_trans_simple_result_status)
    TextView tvStatus;
    @BindView(R.id.tv_trans_simple_result_tips)
    TextView tvTips;

    private boolean mIsSuccess;

    public static void setup(Context context, boolean isSuccess) {
        Intent intent = new Intent(context, TransactionSimpleResultActivity.class);
        intent.putExtra(KEY_STATUS, isSuccess);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transaction_simple_result;
    }

    @Override
    protected void initLoadBefore() {

    }

    @Override
    protected void initView() {
        // Defaults to false, so a launch without the extra shows the failure state.
        mIsSuccess = getIntent().getBooleanExtra(KEY_STATUS, false);
        Drawable drawable;
        if (mIsSuccess) {
            drawable = getResources().getDrawable(R.drawable.ic_mark_success);
            tvStatus.setText("支付成功");
        } else {
            drawable = getResources().getDrawable(R.drawable.ic_mark_failure);
            tvStatus.setText("支付失败");
        }
        // setCompoundDrawables draws using the drawable's own bounds, so without this 150 by 150
        // pixel box the icon would not appear.
        drawable.setBounds(0, 0, 150, 150);

        tvStatus.setCompoundDrawables(null, drawable, null, null);

        // Html.fromHtml turns the markup in the string resource into styled text.
        tvTips.setText(Html.fromHtml(getResources().getString(R.string.str_trans_result_tip)));
    }

    @Override
    protected void initData() {

    }

    /**
     * Only the order view is bound here; tapping it closes this screen.
     */
    @OnClick({R.id.tv_trans_simple_result_order})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_trans_simple_result_order:
                finish();
                break;
            default:
        }
    }
}
