/*
 * Shows a purchase confirmation for one course. The constructor stores the course name, unit
 * price, duration, coach name and balance text. onCreateView inflates the layout and binds the
 * views, and setUiBeforShow fills them and preselects balance payment. The add and reduce clicks
 * change the count within 1 to 10 and redraw the total. The buy button reports the count and the
 * payment code to the OnBuyListener and then closes the dialog.
 */
package com.wb.wobang.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.base.BaseDialog;
import com.wb.wobang.R;
import com.wb.wobang.utils.SystemUtil;

public class BuyDialog extends BaseDialog<BuyDialog> {
    @BindView(R.id.rb_balance)
    RadioButton rbBalance;
    @BindView(R.id.rb_wx)
    RadioButton rbWx;
    @BindView(R.id.rg_recharge)
    RadioGroup rg;
    @BindView(R.id.tv_buy_num)
    TextView tvNum;
    @BindView(R.id.tv_buy_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_buy_course_price)
    TextView tvPrice;
    @BindView(R.id.tv_buy_course_time)
    TextView tvCourseTime;
    @BindView(R.id.tv_buy_coach_name)
    TextView tvCoachName;


    /**
     * Constructor arguments are held here until setUiBeforShow writes them into the views, which
     * exist only after onCreateView has bound them.
     */
    private String mCourseName;
    private double mPrice;
    private String mCourseTime;
    private String mCoachName;
    private String mBalance;

    //1:微信,3:余额支付
    private int transType = 3;
    //数目
    private int mNum = 1;
    public BuyDialog(Context context, String courseName, double price, String courseTime, String coachName, String balance) {
        super(context);
        mCoachName = coachName;
        mPrice = price;
        mCourseName = courseName;
        mCourseTime = courseTime;
        mBalance = balance;
    }

    @Override
    public View onCreateView() {
        // The returned view is the dialog's content, and binding it here is what makes the
        // annotated fields usable in setUiBeforShow.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_buy_layout, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        tvCourseName.setText(mCourseName);
        // Shows the plain unit price; the add and reduce clicks later replace it with the price
        // times the count.
        tvPrice.setText("¥ "+SystemUtil.format2(mPrice));
        // The duration gets an m suffix, so "45" shows as "45m".
        tvCourseTime.setText(mCourseTime + "m");
        tvCoachName.setText(mCoachName);
        // transType defaults to 3 so that it matches this preselection even when no change event
        // fires for it.
        rg.check(R.id.rb_balance);
        rbBalance.setText("余额：¥ " + mBalance);
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other id leaves transType unchanged.
                if (checkedId == R.id.rb_balance) {
                    transType = 3;
                } else if (checkedId == R.id.rb_wx) {
                    transType = 1;
                }
            }
        });
    }

    @OnClick({R.id.tv_buy_cancel, R.id.tv_buy_add, R.id.tv_buy_reduce, R.id.tv_buy_btn})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_buy_cancel:
                dismiss();
                break;
            case R.id.tv_buy_add:
                // Clamped at 10, so pressing add at 10 leaves 10. With price 25.5 and a count of
                // 3, the price shows "¥ 76.50".
                mNum++;
                if (mNum > 10) {
                    mNum = 10;
                }
                tvNum.setText(mNum+"");
                tvPrice.setText("¥ "+SystemUtil.format2(mPrice*mNum));
                break;
            case R.id.tv_buy_reduce:
                // There is a floor of 1: pressing reduce at 1 leaves 1, and pressing it at 3 gives
                // 2 with a total of the price times 2.
                mNum--;
                if (mNum < 1) {
                    mNum = 1;
                }
                tvNum.setText(mNum + "");
                tvPrice.setText("¥ "+SystemUtil.format2(mPrice*mNum));
                break;
            // The listener is optional; without one the dialog still closes and the chosen count
            // and payment are lost.
            case R.id.tv_buy_btn:
                if (onBuyListener != null) {
                    onBuyListener.onBuy(mNum, transType);
                }
                dismiss();
                break;
        }
    }

    /**
     * Set through setOnBuyListener, and may stay null.
     */
    private OnBuyListener onBuyListener;

    public void setOnBuyListener(OnBuyListener onBuyListener) {
        this.onBuyListener = onBuyListener;
    }

    public interface OnBuyListener {
        void onBuy(int num, int transType);
    }

}
