/*
 * Shows a banner and a two-column grid of live rooms, paged ten at a time through the presenter,
 * with pull-to-refresh and load-more. A non-empty search term from search() instead fetches one
 * result set directly from ServerApi and replaces the list. The presenter reports back through
 * setBanner, setList and onComplete. mPage decides whether setList replaces or appends, and
 * mAllList backs both the adapter and item clicks. Refresh resets mPage to 1 and clears the
 * parent's search words before reloading.
 */
package com.wb.wobang.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
import com.wb.wobang.mode.bean.LivePlazaListBannerBean;
import com.wb.wobang.mode.bean.LivePlazaListBean;
import com.wb.wobang.mode.callback.HttpResponse;
import com.wb.wobang.mode.contract.LivePlazaListContract;
import com.wb.wobang.mode.presenter.LivePlazaListPresenter;
import com.wb.wobang.ui.activity.InviteActivity;
import com.wb.wobang.ui.activity.LiveUserActivity;
import com.wb.wobang.ui.adapter.LivePlazaAdapter;
import com.wb.wobang.view.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class LivePlazaListFragment extends BaseFragment<LivePlazaListPresenter> implements LivePlazaListContract.View {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;

    /**
     * Set from getParentFragment() in initView. The fragment must be hosted inside a
     * LivePlazaFragment, because the cast there and the refresh handler depend on it.
     */
    private LivePlazaFragment parentFragment;

    /**
     * One-based page number sent to getLive. Refresh resets it to 1 and load-more raises it, so
     * after the first page a load-more requests page 2.
     */
    private int mPage = 1;
    private LivePlazaAdapter mLivePlazaAdapter;
    private List<String> mBannerList = new ArrayList<>();
    /**
     * Backing list handed to the adapter; item clicks read the room at the tapped position from
     * this list.
     */
    private List<LivePlazaListBean.ListBean> mAllList = new ArrayList<>();

    /**
     * Null or empty means normal paging. A search term turns off load-more.
     */
    private String mSearchWords;

    public static LivePlazaListFragment newInstance() {
        return new LivePlazaListFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_plaza_list;
    }

    @Override
    protected void initView(View rootView) {

        this.parentFragment = (LivePlazaFragment) this.getParentFragment();

        showLoading(llLoading);
        // The presenter must exist before initData calls getBanner and getLive on it.
        this.mPresenter = new LivePlazaListPresenter();
        recyclerView.setLayoutManager(new GridLayoutManager(this.mContext,2));
        this.mLivePlazaAdapter = new LivePlazaAdapter(this.mAllList);
        recyclerView.setAdapter(this.mLivePlazaAdapter);
        this.mLivePlazaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guests are sent to login first, and a logged-in session without a loaded user
                // bean only shows a toast, so neither case opens the room.
                if(!App.isLogin()){
                    startLogin();
                    return;
                }
                if (App.mUserBean == null) {
                    ToastUtils.showShort("获取登录信息失败,请重新登录");
                    return;
                }
                Intent intent = new Intent(mContext, LiveUserActivity.class);
                // The room ids and play URL come from the item at the clicked position;
                // LiveUserActivity receives them under these extra keys.
                intent.putExtra("RSCENE_ID",mAllList.get(position).getClive_rscene_id());
                intent.putExtra("ROOM_ID",mAllList.get(position).getClive_room_id());
                intent.putExtra("PUSH_URL",mAllList.get(position).getClive_room_play_url());
                startActivity(intent);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The page resets before reloading so that setList clears the list instead of
                // appending to it.
                mPage = 1;
                // Clearing the parent's search words puts the list back into normal paging.
                LivePlazaListFragment.this.parentFragment.clearSearchWords();
                initData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // Search results arrive in a single response, so load-more ends at once while a
                // term is set.
                if(mSearchWords != null && !mSearchWords.isEmpty()){
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }else{
                    // The page is raised before the request, so setList sees the new page number
                    // when the result arrives.
                    mPage = mPage + 1;
                    mPresenter.getLive(mPage,10);
                }
            }
        });
    }

    @Override
    protected void initData() {
        this.mPresenter.getBanner();
        // Loads the list at the current mPage, which is 1 on first load and after a refresh.
        this.mPresenter.getLive(mPage,10);
    }

    @Override
    public void setBanner(LivePlazaListBannerBean bean) {
        // The count only decides visibility; the loop walks the list's own size.
        if (bean.getCount() > 0) {
            banner.setVisibility(View.VISIBLE);
            // Clearing first keeps a refresh from adding the same pictures twice.
            mBannerList.clear();
            for (int i = 0; i < bean.getList().size(); i++) {
                mBannerList.add(bean.getList().get(i).getBanner_pic());
            }
            //设置图片加载器
            banner.setImageLoader(new GlideImageLoader())
                    //设置图片集合
                    .setImages(mBannerList)
                    //设置点击事件
                    .setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            // A tap on any banner position opens the same invite screen for
                            // logged-in users.
                            if (App.isLogin()) {
                                InviteActivity.setUp(mContext);
                            } else {
                                startLogin();
                            }
                        }
                    })
                    //启动banner
                    .start();
        } else {
            banner.setVisibility(View.GONE);
        }


    }

    @Override
    public void setList(LivePlazaListBean bean) {
        List<LivePlazaListBean.ListBean> list = bean.getList();

        // Load-more is turned back on for every response, because an empty first page turns it
        // off.
        refreshLayout.setEnableLoadMore(true);
        if(list.isEmpty()){
            // An empty first page shows the empty layout inside the RecyclerView's parent and
            // stops load-more. An empty later page only marks the end of the data.
            if(mPage == 1){
                mLivePlazaAdapter.setNewData(null);
                mLivePlazaAdapter.setEmptyView(R.layout.loading_empty,(ViewGroup) recyclerView.getParent());
                refreshLayout.setEnableLoadMore(false);
            }else{
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }else{
            if(mPage == 1){
                // Only page 1 clears, so later pages append. For example, two full pages give 20
                // items.
                mAllList.clear();
            }
            mAllList.addAll(list);
            // Handing mAllList back keeps the adapter and click lookups on the same list.
            mLivePlazaAdapter.setNewData(mAllList);
        }

    }

    @Override
    public void onComplete() {
        // ButterKnife unbinding nulls refreshLayout, so a response that arrives after the views
        // are gone is ignored.
        if(refreshLayout != null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    public void search(String searchWords) {
        this.mSearchWords = searchWords;
        // A non-empty term runs the search. Null or empty triggers autoRefresh, which goes through
        // onRefresh and back to page 1 of normal paging.
        if(this.mSearchWords != null && !this.mSearchWords.isEmpty()){
            searchList(searchWords);
        }else{
            if(refreshLayout != null){
                refreshLayout.autoRefresh();
            }
        }
    }

    private void searchList(String key){
        // bindToLifecycle ties the request to the fragment's lifecycle; error code 200 is treated
        // as success.
        ServerApi.getLiveListForSearch(key).compose(bindToLifecycle()).subscribe(new Observer<HttpResponse<LivePlazaListBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse<LivePlazaListBean> response) {
                if (response.getError_code() == 200) {
                    // A missing or empty result list shows the empty state and leaves the current
                    // items in place.
                    if(response.getData().getList() == null || response.getData().getList().size() == 0){
                        showEmpty();
                        return;
                    }
                    showSuccess();
                    // Search results replace the whole list in place, and the adapter is given it
                    // back (an empty first page left the adapter on a list of its own).
                    mAllList.clear();
                    mAllList.addAll(response.getData().getList());
                    mLivePlazaAdapter.setNewData(mAllList);
                } else {
                    // Any other code shows the empty state together with the server's message.
                    showEmpty();
                    ToastUtils.showLong(response.getError_msg());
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
