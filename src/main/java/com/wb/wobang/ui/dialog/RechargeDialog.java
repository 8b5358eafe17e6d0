/*
 * Shows a bottom payment dialog with the amount due, the user's balance and a choice between
 * paying from the balance or with the rb_wx option, with balance preselected. The radio group
 * listener turns the checked button into transType: 3 for balance and 1 for rb_wx. The pay button
 * passes the current transType to OnChoosePayTypeListener and then dismisses the dialog.
 * setUiBeforShow needs the views that onCreateView binds.
 */
package com.wb.wobang.ui.dialog;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.wb.wobang.R;

public class RechargeDialog extends BottomBaseDialog<RechargeDialog> {
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_real_price)
    TextView tvRealPrice;
    @BindView(R.id.rb_balance)
    RadioButton rbBalance;
    @BindView(R.id.rb_wx)
    RadioButton rbWx;
    @BindView(R.id.rg_recharge)
    RadioGroup rg;
    private String mBalance;
    private String mPrice;
    public RechargeDialog(Context context, String price, String balance) {
        super(context);
        mPrice = price;
        mBalance = balance;
    }
    @Override
    public View onCreateView() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_recharge_layout, null);
        ButterKnife.bind(this,inflate);
        return inflate;
    }
    @Override
    public void setUiBeforShow() {
        // Checking rb_balance here happens before the change listener is attached, so this call
        // triggers no callback; transType already starts at 3 to match.
        rg.check(R.id.rb_balance);
        tvPrice.setText("需支付："+mPrice);
        rbBalance.setText("余额：\u00a5 "+mBalance);
        // The HTML markup draws only the price enlarged twice and in #FC645C, while the label
        // before it keeps the TextView's normal style.
        String s= "实际支付："+"<font color='#FC645C'><big><big>"+ mPrice+"</font></big></big>";
        tvRealPrice.setText(Html.fromHtml(s));
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_balance){
                    transType = 3;
                }else if (checkedId == R.id.rb_wx){
                    transType = 1;
                }
            }
        });
    }
    /**
     * Starts at 3 to match the preselected balance button, and it stays 3 if the user never
     * changes the choice.
     */
    private int transType = 3;
    @OnClick(R.id.tv_recharge_btn)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_recharge_btn:
                if (onChoosePayTypeListener != null){
                    onChoosePayTypeListener.onCheck(transType);
                }
                // Dismisses after reporting, even when no listener is set.
                dismiss();
                break;
        }
    }
    private OnChoosePayTypeListener onChoosePayTypeListener;
    public void setOnChoosePayTypeListener(OnChoosePayTypeListener onChoosePayTypeListener) {
        this.onChoosePayTypeListener = onChoosePayTypeListener;
    }
    // 选择支付方式接口
    public interface OnChoosePayTypeListener {
        void onCheck(int type);
    }
}
