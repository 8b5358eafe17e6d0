/*
 * Shows followed live rooms in a two-column grid and lets a logged-in user open one. initData
 * fetches page mPage, ten rooms at a time. On page 1 it replaces mAllList, and on later pages it
 * appends to it. mAllList is the same list object the adapter displays, so it is changed in place
 * and followed by notifyDataSetChanged. Pull-to-refresh resets to page 1 and clears the parent's
 * search box, and load-more advances the page unless a search is active. search, called by the
 * parent fragment, triggers a refresh for empty words or swaps the list for search results.
 */
package com.wb.wobang.ui.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wb.wobang.R;
import com.wb.wobang.api.ServerApi;
import com.wb.wobang.app.App;
import com.wb.wobang.base.BaseFragment;
import com.wb.wobang.mode.bean.LivePlazaListBean;
import com.wb.wobang.mode.callback.HttpResponse;
import com.wb.wobang.ui.activity.LiveUserActivity;
import com.wb.wobang.ui.adapter.LivePlazaAdapter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class LivePlazaAttentionFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Taken from getParentFragment in initView; the cast means this fragment must sit inside a
     * LivePlazaFragment, and refresh calls clearSearchWords on it.
     */
    private LivePlazaFragment parentFragment;
    private LivePlazaAdapter mLivePlazaAdapter;
    /**
     * One-based page sent to getLiveLike; on page 1 the list is rebuilt, and higher pages are
     * appended.
     */
    private int mPage = 1;
    private List<LivePlazaListBean.ListBean> mAllList = new ArrayList<>();
    /**
     * Holds the last words passed to search; null or empty means normal paging, and anything else
     * stops load-more.
     */
    private String mSearchWords;

    public static LivePlazaAttentionFragment newInstance() {
        return new LivePlazaAttentionFragment();
    }

    @Override
    protected void initData() {
        ServerApi.getLiveLike(mPage, 10)
                .compose(bindToLife())
                .subscribe(new Observer<HttpResponse<LivePlazaListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<LivePlazaListBean> response) {
                        // Only error_code 200 counts as success; any other code shows the empty
                        // state, whatever the page.
                        if (response.getError_code() == 200) {
                            showSuccess();
                            List<LivePlazaListBean.ListBean> list = response.getData().getList();
                            // For example, if page 3 returns no rooms, the footer switches to
                            // no-more-data and the list stays as is; if page 1 returns none, the
                            // empty view shows.
                            if (list.isEmpty()) {
                                if (mPage == 1) {
                                    showEmpty();
                                } else {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            } else {
                                if (mPage == 1) {
                                    mAllList.clear();
                                }
                                mAllList.addAll(list);
                                mLivePlazaAdapter.notifyDataSetChanged();
                            }
                        } else {
                            showEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError();
                        // A failed load-more asks for the same page again next time.
                        if (mPage > 1) {
                            mPage--;
                        }
                        // Calls this observer's own onComplete so the refresh and load-more
                        // indicators also stop after an error.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        // Guarded because unbind sets refreshLayout to null.
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishRefresh();
                        }
                    }
                });
    }

    @Override
    protected void initView(View view) {
        parentFragment = (LivePlazaFragment) getParentFragment();
        // Shows the loading state over the list until a response calls showSuccess, showEmpty or
        // showError.
        showLoading(recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mLivePlazaAdapter = new LivePlazaAdapter(mAllList);
        recyclerView.setAdapter(mLivePlazaAdapter);

        mLivePlazaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A logged-out tap goes to login; a logged-in user whose user bean is not loaded
                // gets a toast, and nothing opens.
                if (!App.isLogin()) {
                    startLogin();
                } else {
                    if (App.mUserBean == null) {
                        ToastUtils.showShort("获取登录信息失败,请重新登录");
                        return;
                    }
                    Intent intent = new Intent(mContext, LiveUserActivity.class);
                    // All three values come from the tapped room at the adapter position, which
                    // indexes mAllList because the adapter shows that list; the play URL is passed
                    // under the key PUSH_URL.
                    intent.putExtra("RSCENE_ID", mAllList.get(position).getClive_rscene_id());
                    intent.putExtra("ROOM_ID", mAllList.get(position).getClive_room_id());
                    intent.putExtra("PUSH_URL", mAllList.get(position).getClive_room_play_url());
                    startActivity(intent);
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                parentFragment.clearSearchWords();
                initData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Paging runs only while mSearchWords is null or empty. While a search is shown,
                // load-more ends at once.
                if (mSearchWords != null && !mSearchWords.isEmpty()) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    // The page advances before the request, and onError steps it back if the
                    // request fails.
                    mPage++;
                    initData();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_plaza_attention;
    }

    public void search(String searchWords) {
        mSearchWords = searchWords;
        // SmartRefreshLayout.autoRefresh fires the refresh listener set in initView, so empty
        // words reload page 1 of followed rooms.
        if (searchWords == null || searchWords.isEmpty()) {
            refreshLayout.autoRefresh();
        } else {
            searchList(searchWords);
        }
    }

    private void searchList(String searchWords) {
        ServerApi.getLiveLikeForSearch(searchWords)
                .compose(bindToLifecycle())
                .subscribe(new Observer<HttpResponse<LivePlazaListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<LivePlazaListBean> response) {
                        if (response.getError_code() == 200) {
                            // Unlike paging, search results replace the whole list; an empty
                            // result only shows the empty state and leaves mAllList untouched.
                            if (response.getData().getList() == null || response.getData().getList().size() == 0) {
                                showEmpty();
                            } else {
                                showSuccess();
                                mAllList.clear();
                                mAllList.addAll(response.getData().getList());
                                mLivePlazaAdapter.notifyDataSetChanged();
                            }
                        } else {
                            showEmpty();
                            // On a non-200 code the server's error_msg is shown to the user as a
                            // long toast.
                            ToastUtils.showLong(response.getError_msg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A search error leaves mPage and the refresh indicators untouched.
                        showError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
