package com.wb.wobang.ui.fragment;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wb.wobang.R;
import com.wb.wobang.app.App;
import com.wb.wobang.base.BaseFragment;
import com.wb.wobang.mode.bean.MyOrdersBean;
import com.wb.wobang.mode.bean.RechargePayBean;
import com.wb.wobang.mode.contract.MyOrdersContract;
import com.wb.wobang.mode.presenter.MyOrdersPresenter;
import com.wb.wobang.ui.activity.TransactionSimpleResultActivity;
import com.wb.wobang.ui.adapter.MyOrdersAdapter;
import com.wb.wobang.ui.dialog.BuyDialog;
import com.wb.wobang.ui.dialog.RefundDialog;
import com.wb.wobang.utils.SystemUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MyOrdersFragment extends BaseFragment<MyOrdersPresenter> implements MyOrdersContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private MyOrdersAdapter mAdapter;
    private int mPage = 1;

    private int mType;
    private static final String TYPE = "TYPE";
    private int mTransType; //支付方式 1 微信 3 余额
    private List<MyOrdersBean.ListBean> mAllList = new ArrayList<>();

    public static MyOrdersFragment newInstance(int type) {
        MyOrdersFragment fragment = new MyOrdersFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_orders;
    }

    @Override
    protected void initView(View view) {
        showLoading(recyclerView);
        mPresenter = new MyOrdersPresenter();
        if (getArguments() != null) {
            mType = getArguments().getInt(TYPE, 0);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MyOrdersAdapter(mAllList);
        recyclerView.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPage = 1;
                initData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPage++;
                initData();
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MyOrdersBean.ListBean bean = mAllList.get(position);
                switch (view.getId()) {
                    case R.id.tv_btn_1://拨打电话
                        mPresenter.getVirtualMobile(bean.getClive_order_id());
                        break;
                    case R.id.tv_btn_2://申请退款
                        RefundDialog refundDialog = new RefundDialog(mContext);
                        refundDialog.setOnActionListener((type, content) -> mPresenter.refund(bean.getClive_order_id(), type, content));
                        refundDialog.show();
                        break;
                    case R.id.tv_btn_3://去付款
                        BuyDialog buyDialog = new BuyDialog(mContext, bean.getClive_course_name(), Double.parseDouble(bean.getClive_order_price()),
                                bean.getClive_course_time(), bean.getCoach_name(), App.mUserBean.getUser_info().getUser_balance());
                        buyDialog.setOnBuyListener((num, payType) -> {
                            mTransType = payType;
                            mPresenter.getRechargePay(bean.getClive_course_id(), bean.getCoach_id(), bean.getClive_order_price(), num + "", payType + "");
                        });
                        buyDialog.show();
                        break;
                    case R.id.tv_btn_4://设置时间
                        new TimePickerBuilder(mContext, (date, v) -> mPresenter.getOrdersUpdateTime(bean.getClive_order_id(), TimeUtils.date2String(date, "yyyy-MM-dd HH:mm")))
                                .setType(new boolean[]{true, true, true, true, true, false}).setDate(Calendar.getInstance()).build().show();
                        break;
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (!isFirst & isVisibleToUser) {
            refreshLayout.autoRefresh();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void initData() {
        mPresenter.getUserOrders(mType, mPage);
    }

    public void refreshData() {
        refreshLayout.autoRefresh();
    }

    @Override
    public void setUserOrders(List<MyOrdersBean.ListBean> response) {
        if (response.isEmpty()) {
            if (mPage == 1) {
                showEmpty();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            if (mPage == 1) {
                mAllList.clear();
            }
            mAllList.addAll(response);
            mAdapter.setNewData(mAllList);
        }
    }

    @Override
    public void setRechargePay(RechargePayBean bean) {
        if (mTransType == 3) {
            TransactionSimpleResultActivity.setup(mContext, true);
        } else if (mTransType == 1) {//微信
            startWeiXin(bean);
        }
    }

    @Override
    public void refundSuccess() {
        showToast("退款成功");
        mPage = 1;
        initData();
    }

    @Override
    public void setOrdersUpdateTime() {
        showToast("设置成功");
        mPage = 1;
        initData();
    }

    @Override
    public void getVirtualMobile(String mobile) {
        if (!XXPermissions.isHasPermission(getActivity(), Manifest.permission.CALL_PHONE)) {
            XXPermissions.with(getActivity())
                    .permission(Manifest.permission.CALL_PHONE)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean all) {
                            if (all) {
                                SystemUtil.call(getContext(), mobile);
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean never) {

                        }
                    });
        } else {
            SystemUtil.call(getActivity(), mobile);
        }
    }

    @Override
    public void onComplete() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    /**
     * 微信请求
     */
    private void startWeiXin(RechargePayBean weiChatPay) {
        String appId = weiChatPay.getAppid();
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, appId, false);
        api.registerApp(appId);
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShort("需要安装微信客户端后才能进行支付");
        } else {
            App.isRecharge = false;//重置微信支付结果状态
            PayReq request = new PayReq();
            request.appId = weiChatPay.getAppid();
            request.partnerId = weiChatPay.getPartnerid();
            request.prepayId = weiChatPay.getPrepayid();
            request.packageValue = weiChatPay.getPackageX();
            request.nonceStr = weiChatPay.getNoncestr();
            request.timeStamp = weiChatPay.getTimestamp() + "";
            request.sign = weiChatPay.getSign();
            api.sendReq(request);
        }
    }
}
