/*
 * Shows a coach's paged order list for one order type and lets the coach call, reject, confirm or
 * start a video session for each order. Pull-to-refresh resets mPage to 1 and load-more increments
 * it; both go through initData to the presenter, which answers through setUserOrders and
 * onComplete. Fetched rows collect in mAllList, the same list handed to the adapter, so item
 * positions index it directly. Reject and confirm set mOperator before calling the presenter, so
 * doClassTimeSuccess can pick the toast and then reload from page one.
 */
package com.wb.wobang.ui.fragment;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wb.wobang.R;
import com.wb.wobang.base.BaseFragment;
import com.wb.wobang.mode.bean.MyOrdersBean;
import com.wb.wobang.mode.contract.CoachOrderContract;
import com.wb.wobang.mode.presenter.CoachOderPresenter;
import com.wb.wobang.rtc.RTCActivity;
import com.wb.wobang.ui.adapter.CoachOrdersAdapter;
import com.wb.wobang.utils.SystemUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderOfCoachFragment extends BaseFragment<CoachOderPresenter> implements CoachOrderContract.View {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private CoachOrdersAdapter mAdapter;
    /**
     * Page to request next; 1 is the first page, which setUserOrders treats as replacing the list
     * rather than appending to it.
     */
    private int mPage = 1;

    /**
     * Order type read from the arguments in initView, 0 if absent, and sent with every page
     * request.
     */
    private int mType;
    private static final String TYPE = "TYPE";
    /**
     * Last action sent to doClassTime, -1 until one is chosen; doClassTimeSuccess reads it to pick
     * the toast.
     */
    private int mOperator = -1; //1 拒绝 2 确认
    /**
     * Backing list shared with mAdapter; it is cleared and refilled in place, never replaced, so
     * the adapter always sees the current rows.
     */
    private List<MyOrdersBean.ListBean> mAllList = new ArrayList<>();

    /**
     * Stores type in the arguments bundle under TYPE so it survives recreation and is read back in
     * initView.
     */
    public static OrderOfCoachFragment newInstance(int type) {
        OrderOfCoachFragment fragment = new OrderOfCoachFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_of_coach;
    }

    @Override
    protected void initView(View view) {
        showLoading(recyclerView);
        // The presenter is created here, before any refresh listener or click handler can use it.
        mPresenter = new CoachOderPresenter();
        if (getArguments() != null) {
            mType = getArguments().getInt(TYPE, 0);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CoachOrdersAdapter(mAllList);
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
                switch (view.getId()) {
                    case R.id.tv_btn_1://拨打电话
                        // position indexes mAllList directly because the adapter was built over
                        // that same list.
                        mPresenter.getVirtualMobile(mAllList.get(position).getClive_order_id());
                        break;
                    case R.id.tv_btn_2://拒绝
                        mOperator = 1;
                        mPresenter.doClassTime(mAllList.get(position).getClive_order_id(), 1);
                        break;
                    case R.id.tv_btn_3://确认
                        mOperator = 2;
                        mPresenter.doClassTime(mAllList.get(position).getClive_order_id(), 2);
                        initData();
                        break;
                    case R.id.tv_btn_4://开启视频
                        RTCActivity.setup(mContext, mAllList.get(position).getUsername(), mAllList.get(position).getClive_order_id(), true);
                        break;
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Non-short-circuit & reads both flags; auto-refresh fires only when the fragment becomes
        // visible and isFirst is false.
        if (!isFirst & isVisibleToUser) {
            refreshLayout.autoRefresh();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void initData() {
        mPresenter.getCoachOrders(mType, mPage);
    }

    public void refreshData() {
        refreshLayout.autoRefresh();
    }

    @Override
    public void setUserOrders(List<MyOrdersBean.ListBean> response) {
        // An empty first page shows the empty state; an empty later page marks the list as having
        // no more data.
        if (response.isEmpty()) {
            if (mPage == 1) {
                showEmpty();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            // Page 1 replaces the old rows, later pages append; for example, 20 rows shown plus a
            // 10-row page 2 gives 30.
            if (mPage == 1) {
                mAllList.clear();
            }
            mAllList.addAll(response);
            mAdapter.setNewData(mAllList);
        }
    }

    @Override
    public void getVirtualMobile(String mobile) {
        // Calls at once if CALL_PHONE is held; otherwise asks for it, calls only when every
        // requested permission is granted, and does nothing on denial.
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
    public void doClassTimeSuccess() {
        if (mOperator == 1) {
            showToast("拒绝成功");
        } else if (mOperator == 2) {
            showToast("确认成功");
        }
        // After a reject or confirm the list reloads from page one so the changed order shows.
        mPage = 1;
        initData();
    }

    @Override
    public void onComplete() {
        // refreshLayout is null once the bindings are cleared; otherwise this stops both the
        // refresh and the load-more indicators.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }
}
