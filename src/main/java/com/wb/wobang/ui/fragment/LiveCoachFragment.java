/*
 * Shows live coaching courses in a two-column paged list and lets the user sort, filter or search
 * them. LiveCoachPresenter does the loading: results arrive in setListData, and onComplete ends
 * the refresh or load-more spinner. The same mPage is shared by list mode and search mode.
 * mSearchWords decides which request refresh and load-more send. The sort and filter popups are
 * built only once the presenter delivers their data. Choosing in a popup clears the search box and
 * starts an automatic refresh in list mode.
 */
package com.wb.wobang.ui.fragment;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wb.wobang.R;
import com.wb.wobang.base.BaseFragment;
import com.wb.wobang.mode.bean.CoachFilterBean;
import com.wb.wobang.mode.bean.CoachListBean;
import com.wb.wobang.mode.bean.CoachSortBean;
import com.wb.wobang.mode.contract.LiveCoachContract;
import com.wb.wobang.mode.presenter.LiveCoachPresenter;
import com.wb.wobang.ui.activity.LiveCoachDetailActivity;
import com.wb.wobang.ui.adapter.LiveCoachAdapter;
import com.wb.wobang.ui.dialog.CoachFilterPopup;
import com.wb.wobang.ui.dialog.CoachSortPopup;

import java.util.ArrayList;
import java.util.List;

public class LiveCoachFragment extends BaseFragment<LiveCoachPresenter> implements LiveCoachContract.View {
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private CoachFilterPopup mCoachFilterPopup;
    private CoachSortPopup mCoachSortPopup;

    private LiveCoachAdapter mLiveCoachAdapter;
    /**
     * Backs the adapter directly, so item clicks index into it and changes need
     * notifyDataSetChanged.
     */
    private List<CoachListBean.ListBean> mAllList = new ArrayList<>();  //学院教练明列
    /**
     * 1-based page: reset to 1 for each new query and raised by load-more; setListData uses it to
     * choose between replacing and appending.
     */
    private int mPage = 1;
    /**
     * The sort and filter values start empty, and filter cancel resets them to empty; all of them
     * are sent with every list request.
     */
    private String mSort = "";  //教练排序ID
    private String mClive_course_price_mix = "";  //教练筛选价格【最小值】
    private String mClive_course_price_max = "";  //教练筛选价格【最大值】
    private String mClive_course_fit_people = "";  //教练筛选适合人群
    private String mClive_course_time = "";  //教练筛选上课时段
    private String mClive_cos_cate_id = "";  //教练筛选课程类型
    /**
     * Null or empty means list mode; otherwise refresh and load-more run the keyword search.
     */
    private String mSearchWords;

    public static LiveCoachFragment newInstance() {
        return new LiveCoachFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_coach;
    }

    @Override
    protected void initView(View view) {
        showLoading(refreshLayout);
        // initData calls mPresenter, so it depends on this assignment.
        mPresenter = new LiveCoachPresenter();
        // Top padding by the status bar height keeps the title row below the status bar.
        llTitle.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        mLiveCoachAdapter = new LiveCoachAdapter(mAllList);
        recyclerView.setAdapter(mLiveCoachAdapter);
        mLiveCoachAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.setClass(mContext, LiveCoachDetailActivity.class);
                // The detail screen gets the course id of the tapped row under the key "ID".
                intent.putExtra("ID", mAllList.get(position).getClive_course_id());
                startActivity(intent);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                // Scrolling to the top goes with the reset to page 1, whose results replace the
                // list.
                recyclerView.scrollToPosition(0);
                if (mSearchWords != null && !mSearchWords.isEmpty()) {
                    // The box text is used, which afterTextChanged keeps equal to mSearchWords.
                    search(etSearch.getText().toString());
                } else {
                    refreshList();
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request, so after page 1 the next request asks for page 2.
                mPage++;
                if (mSearchWords != null && !mSearchWords.isEmpty()) {
                    search(etSearch.getText().toString());
                } else {
                    refreshList();
                }
            }
        });
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // With an empty box this shows a prompt and keeps the keyboard action handled.
                if (mSearchWords == null || StringUtils.isEmpty(mSearchWords)) {
                    ToastUtils.showLong("请输入搜索关键字");
                    return true;
                }
                mPage = 1;
                search(mSearchWords);
                return true;
            }
            return false;
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit restarts at page 1 and searches at once; clearing the box sets
                // mSearchWords to "" and autoRefresh then reloads list mode.
                mPage = 1;
                mSearchWords = s.toString();
                if (s != null && !StringUtils.isEmpty(s)) {
                    search(s.toString());
                }else {
                    refreshLayout.autoRefresh();
                }
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getSort();
        mPresenter.getFilter();
        refreshList();
    }

    /**
     * setText("") fires afterTextChanged, which sets mSearchWords to "" and starts a refresh of
     * its own.
     */
    private void disableSearch(){
        mSearchWords = null;
        etSearch.setText("");
    }

    private void refreshList() {
        // The filter and sort values and the page are passed in the presenter's parameter order.
        mPresenter.getCoachList(mSort, mClive_course_price_mix, mClive_course_price_max, mClive_course_fit_people,
                mClive_course_time, mClive_cos_cate_id, mPage);
    }

    // 搜索
    private void search(String key) {
        // Guards callers that pass the raw box text; no request is sent when it is empty.
        if (TextUtils.isEmpty(key)) {
            ToastUtils.showShort("请输入搜索的关键字");
            return;
        }
        mPresenter.getSearch(key, mPage);
    }

    @Override
    public void setSortData(final List<CoachSortBean> list) {
        // The popup opens below the title row.
        mCoachSortPopup = new CoachSortPopup(mContext, list).anchorView(llTitle).gravity(Gravity.BOTTOM);
        mCoachSortPopup.setPopupCommentListener(new CoachSortPopup.PopupListener() {
            @Override
            public void setOnClick(String type) {
                mSort = type;
                // Only the entry whose id equals the chosen type is marked, so exactly one matches
                // when ids are unique.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getId().equals(type)) {
                        list.get(i).setOpt(true);
                    } else {
                        list.get(i).setOpt(false);
                    }
                }
                disableSearch();
                refreshLayout.autoRefresh();
            }
        });
    }

    @Override
    public void setFilterData(CoachFilterBean coachFilterBean) {
        mCoachFilterPopup = new CoachFilterPopup(mContext, coachFilterBean).anchorView(llTitle).gravity(Gravity.BOTTOM);
        // setInfo is called once after the popup is built, and again when the filter is cancelled.
        mCoachFilterPopup.setInfo();
        mCoachFilterPopup.setPopupCommentListener(new CoachFilterPopup.PopupListener() {
            @Override
            public void setOnClick(String clive_course_price_mix, String clive_course_price_max, String crowd, String clive_course_time, String course_type) {
                mClive_course_price_mix = clive_course_price_mix;
                mClive_course_price_max = clive_course_price_max;
                mClive_course_fit_people = crowd;
                mClive_course_time = clive_course_time;
                mClive_cos_cate_id = course_type;
                disableSearch();
                refreshLayout.autoRefresh();
            }

            @Override
            public void setCancel() {
                // Cancel clears every filter value before the list reloads.
                mCoachFilterPopup.setInfo();
                mClive_course_price_mix = "";
                mClive_course_price_max = "";
                mClive_course_fit_people = "";
                mClive_course_time = "";
                mClive_cos_cate_id = "";
                disableSearch();
                refreshLayout.autoRefresh();
            }
        });
    }

    @Override
    public void setListData(List<CoachListBean.ListBean> list) {
        if (list.isEmpty()) {
            // An empty first page shows the empty state; an empty later page stops further
            // load-more.
            if (mPage == 1) {
                showEmpty();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            if (mPage == 1) {
                // Page 1 replaces the list; later pages append to it.
                mAllList.clear();
            }
            mAllList.addAll(list);
            mLiveCoachAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onComplete() {
        // refreshLayout may be null once view bindings are cleared, so this step is skipped then.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @OnClick({R.id.tv_filter, R.id.tv_sort})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_filter:
                // The popups stay null until the presenter delivers their data, so an early tap
                // does nothing.
                if (mCoachFilterPopup != null) {
		    mCoachFilterPopup.show();
		}
                break;
            case R.id.tv_sort:
                if (mCoachSortPopup != null) {
		    mCoachSortPopup.show();
		}
                break;
        }
    }
}
