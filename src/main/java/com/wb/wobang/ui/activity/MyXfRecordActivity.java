/*
 * Shows a paged list of wallet records that the user filters by type through a popup and by month
 * through a date picker. initView builds the type options, the popup, the adapter and the refresh
 * callbacks; initData resets to the first page and getList loads. Every filter change calls
 * autoRefresh, which runs the refresh callback and so initData, so a new filter starts again from
 * page 1 and replaces the list. mPage and isLoadMore are shared between the load-more callback and
 * getList's observer, which reads isLoadMore to choose between replacing and appending.
 */
package com.wb.wobang.ui.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.blankj.utilcode.util.TimeUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wb.wobang.R;
import com.wb.wobang.api.ServerApi;
import com.wb.wobang.base.BaseActivtiy;
import com.wb.wobang.mode.bean.CoachSortBean;
import com.wb.wobang.mode.bean.MyXfRecordBean;
import com.wb.wobang.mode.callback.HttpResponse;
import com.wb.wobang.ui.adapter.MyMoneyDetailAdapter;
import com.wb.wobang.ui.dialog.MoneyInfoPopup;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The user's spending record: paged by 20, filtered by type ("" all, "1" income, "2" spending)
 * and by month ("yyyy-MM", "" for all months).
 */
public class MyXfRecordActivity extends BaseActivtiy {

    @BindView(R.id.title_info)
    TextView titleInfo;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.refresh_xf)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_xf)
    RecyclerView rv;

    /**
     * Backing list shared with mAdapter; getList changes it in place and then notifies the
     * adapter.
     */
    private final List<MyXfRecordBean.ListBean> mList = new ArrayList<>();
    /**
     * Options shown by the popup; the one whose opt flag is set is the current choice.
     */
    private final List<CoachSortBean> mTypes = new ArrayList<>();
    private MyMoneyDetailAdapter mAdapter;
    private MoneyInfoPopup mPopup;
    /**
     * Empty strings mean no filter; both values are sent as they are to ServerApi.getMyXf.
     */
    private String mType = "";
    private String mYearMonth = "";
    /**
     * 1-based page number; the load-more callback increments it before calling getList.
     */
    private int mPage = 1;
    private boolean isLoadMore;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_xf_record;
    }

    @Override
    protected void initLoadBefore() {
        titleInfo.setText("消费记录");
        // The list area stays in its loading state until a response calls showSuccess, showEmpty
        // or showError.
        showLoading(refreshLayout);
    }

    @Override
    protected void initView() {
        // Each row is {id, label}; the entry with an empty id starts selected, matching the
        // initial empty mType.
        String[][] types = {{"", "全部"}, {"1", "收入"}, {"2", "支出"}};
        for (String[] t : types) {
            CoachSortBean b = new CoachSortBean();
            b.setId(t[0]);
            b.setName(t[1]);
            b.setOpt(t[0].isEmpty());
            mTypes.add(b);
        }
        mPopup = new MoneyInfoPopup(this, mTypes).anchorView(llFilter).gravity(Gravity.BOTTOM);
        // On a pick, only the matching option is marked, its label with a ▾ goes on tvType, and
        // the list reloads from page 1 through the refresh callback.
        mPopup.setPopupCommentListener(id -> {
            mType = id;
            for (CoachSortBean b : mTypes) {
                b.setOpt(b.getId().equals(id));
                if (b.isOpt()) tvType.setText(b.getName() + " ▾");
            }
            refreshLayout.autoRefresh();
        });
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyMoneyDetailAdapter(mList);
        rv.setAdapter(mAdapter);
        // Pull-to-refresh goes through initData so the page and the append flag are reset first.
        refreshLayout.setOnRefreshListener(r -> initData());
        // Load more advances the page and sets isLoadMore so onNext appends; the first load more
        // asks for page 2.
        refreshLayout.setOnLoadMoreListener(r -> {
            mPage++;
            isLoadMore = true;
            getList();
        });
    }

    @Override
    protected void initData() {
        mPage = 1;
        isLoadMore = false;
        getList();
    }

    private void getList() {
        ServerApi.getMyXf(mType, mYearMonth, mPage)
                .compose(bindToLife())
                .subscribe(new Observer<HttpResponse<MyXfRecordBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResponse<MyXfRecordBean> response) {
                        // Any code other than 200 shows the server message and the error state and
                        // leaves mList as it was.
                        if (response.getError_code() != 200) {
                            showToast(response.getError_msg());
                            showError();
                            return;
                        }
                        List<MyXfRecordBean.ListBean> list = response.getData().getList();
                        // A fresh load replaces the rows and a load more appends them: page 1 with
                        // 20 items and then page 2 with 7 gives 27 rows.
                        if (!isLoadMore) mList.clear();
                        mList.addAll(list);
                        // A page shorter than 20 marks the end and stops load more; a full page of
                        // exactly 20 leaves it on, and the next call may return no items.
                        if (list.size() < 20) refreshLayout.finishLoadMoreWithNoMoreData();
                        mAdapter.notifyDataSetChanged();
                        // The empty state is judged on the whole list, so an empty later page
                        // still shows the rows already loaded.
                        if (mList.isEmpty()) showEmpty(); else showSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError();
                        // RxJava does not call onComplete after onError, so it is called here to
                        // stop the refresh and load-more spinners.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    @OnClick({R.id.iv_title_back, R.id.tv_type, R.id.tv_month})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_type:
                mPopup.show();
                break;
            case R.id.tv_month:
                // The picker opens at the current date; the chosen date is cut to year and month
                // as yyyy-MM, shown on tvMonth and used as the filter for a reload.
                new TimePickerBuilder(this, (date, v) -> {
                    mYearMonth = TimeUtils.date2String(date, "yyyy-MM");
                    tvMonth.setText(mYearMonth + " ▾");
                    refreshLayout.autoRefresh();
                }).setDate(Calendar.getInstance()).build().show();
                break;
            default:
                break;
        }
    }
}
