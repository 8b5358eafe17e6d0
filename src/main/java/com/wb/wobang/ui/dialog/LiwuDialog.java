/*
 * Shows a bottom dialog with a five-column grid of gifts, the user's coin count, a recharge button
 * and a send button. Tapping a cell makes that gift the only one with opt set and stores its index
 * in mPosition, and the adapter marks the selection by toggling an overlay view. Send passes the
 * stored gift's id, coin price, name and image to the DialogListener. Recharge opens
 * RechargeActivity with the user's balance. onCreateView must bind the views before setUiBeforShow
 * touches them.
 */
package com.wb.wobang.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.wb.wobang.R;
import com.wb.wobang.app.App;
import com.wb.wobang.mode.bean.LiwuBean;
import com.wb.wobang.ui.activity.RechargeActivity;
import com.wb.wobang.utils.GlideAppUtil;

import java.util.List;

public class LiwuDialog extends BottomBaseDialog<LiwuDialog> {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    private List<LiwuBean> mLiwuBeanList;
    /**
     * Index of the selected gift. It stays 0 until a cell is tapped, so sending without a tap
     * reports the first gift, and the list must be non-empty when send is pressed.
     */
    private int mPosition;
    public LiwuDialog(Context context, List<LiwuBean> liwuBeanList) {
        super(context);
        this.mLiwuBeanList = liwuBeanList;
    }
    @Override
    public View onCreateView() {
        View bindView = LayoutInflater.from(mContext).inflate(R.layout.dialog_liwu, null);
        ButterKnife.bind(this,bindView);
        return bindView;
    }
    @Override
    public void setUiBeforShow() {
        // Turns off the dimmed backdrop; the next line sizes the dialog with a 0.4 height scale.
        dimEnabled(false);//灰色背景
        heightScale(0.4f);
        // Reads the coin count from the global App.mUserBean, which must already hold user_info
        // when the dialog is shown.
        tvMoney.setText(App.mUserBean.getUser_info().getUser_have_wbc_num());



        recyclerView.setLayoutManager(new GridLayoutManager(mContext,5));

        LiwuAdapter liwuAdapter = new LiwuAdapter(mLiwuBeanList);


        recyclerView.setAdapter(liwuAdapter);
        liwuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Example: tapping position 2 in a list of five sets opt on item 2 and clears it
                // on items 0, 1, 3 and 4. The grid is then redrawn so only item 2 shows the
                // overlay.
                mPosition = position;
                for (int i = 0; i < mLiwuBeanList.size(); i++) {
                    if (i == position){
                        mLiwuBeanList.get(i).setOpt(true);
                    }else {
                        mLiwuBeanList.get(i).setOpt(false);
                    }
                    liwuAdapter.notifyDataSetChanged();
                }
            }
        });
    }
    class LiwuAdapter extends BaseQuickAdapter<LiwuBean, BaseViewHolder> {
        public LiwuAdapter(List<LiwuBean> list){
            super(R.layout.adapter_liwu,list);
        }
        @Override
        protected void convert(BaseViewHolder helper, LiwuBean item) {
            ImageView imageView = helper.getView(R.id.iv_item_img);
            GlideAppUtil.loadImage(mContext,item.getLroom_gift_img(),0,imageView);
            helper.setText(R.id.tv_item_name,item.getLroom_gift_name())
                    .setText(R.id.tv_item_money,item.getLroom_gift_equal_wb_coin());

            // BaseQuickAdapter's setGone shows the view when passed true and hides it as GONE when
            // passed false, so the overlay appears only on the selected gift.
            if (item.isOpt()){
                helper.setGone(R.id.view,true);
            }else {
                helper.setGone(R.id.view,false);
            }
        }
    }
    @OnClick({R.id.tv_cz, R.id.tv_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cz:
                // Recharge passes the balance from App.mUserBean, and the gift dialog stays open
                // behind the new screen.
                RechargeActivity.setup(mContext, App.mUserBean.getUser_info().getUser_balance());
                break;
            case R.id.tv_send:
                // With no listener set, send does nothing and the dialog stays open; with one set,
                // the dialog is not dismissed here either.
                if (mDialogListener != null){
                    mDialogListener.setOnClick(
                            mLiwuBeanList.get(mPosition).getLroom_gift_id()
                            ,mLiwuBeanList.get(mPosition).getLroom_gift_equal_wb_coin(),
                            mLiwuBeanList.get(mPosition).getLroom_gift_name(),
                            mLiwuBeanList.get(mPosition).getLroom_gift_img());
                }
                break;
        }
    }
    public DialogListener mDialogListener;
    public void setDialogListener(DialogListener dialogListener) {
        this.mDialogListener = dialogListener;
    }
    public interface DialogListener{
        void setOnClick(String lroom_gift_id, String lroom_gift_equal_wb_coin,String name,String img);
    }
}
