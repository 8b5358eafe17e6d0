/*
 * Lists published courses fetched page by page, and lets a row be swiped toward the start to
 * delete it. initView builds the adapter and the swipe handling, and registers refresh and
 * load-more listeners that adjust mPage and call initData. onResume resets mPage to 1 and calls
 * initData as well. initData fetches one page and merges it into mAllList, the list the adapter
 * displays. A swipe records the course id when it starts and sends a delete request once the row
 * has been swiped away.
 */
package com.wb.wobang.ui.activity;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wb.wobang.R;
import com.wb.wobang.api.ServerApi;
import com.wb.wobang.base.BaseActivtiy;
import com.wb.wobang.mode.bean.MySendCourseBean;
import com.wb.wobang.mode.callback.HttpResponse;
import com.wb.wobang.mode.callback.SimpleResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 我发布的  发布的课程
 */
public class MySendCourseActivity extends BaseActivtiy {
    @BindView(R.id.title_info)
    TextView titleInfo;
    @BindView(R.id.tv_title_right)
    TextView tvPublish;


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private MySendCourseAdapter mMySendCourseAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * 1-based page number. Pull-to-refresh resets it to 1 and load-more increments it; a failed
     * load-more puts it back.
     */
    private int mPage = 1;
    /**
     * Shared with the adapter: it is changed in place, then notifyDataSetChanged redraws the rows.
     */
    private List<MySendCourseBean.ListBean> mAllList = new ArrayList<>();
    /**
     * Labels read in convert by fit-people level minus one.
     */
    private String[] mStrings = {"入门", "初级", "中级", "高级"};
    /**
     * Written when a swipe starts and read when that swipe completes.
     */
    private String mDeleteCourseId;

    @Override
    protected void initLoadBefore() {
        titleInfo.setText("我发布的");
        tvPublish.setText("发布课程");
    }

    @Override
    protected void initView() {
        // The loading state stays until the response handlers in initData switch it to success,
        // empty or error.
        showLoading(refreshLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mMySendCourseAdapter = new MySendCourseAdapter(mAllList);
        // Measures the "删除" label once at 50px text size; onItemSwipeMoving uses these bounds to
        // place it on every frame.
        Paint paint = new Paint();
        paint.setTextSize(50f);
        paint.setColor(Color.BLACK);
        Rect bounds = new Rect();
        String deleteLabel = "删除";
        paint.getTextBounds(deleteLabel, 0, deleteLabel.length(), bounds);
        //滑动删除监听
        OnItemSwipeListener listener = new OnItemSwipeListener() {
            @Override
            public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos) {
                // The id is read here, while pos still indexes the row in mAllList; onItemSwiped
                // then sends this stored id instead of reading the list again.
                mDeleteCourseId = mAllList.get(pos).getClive_course_id();
            }

            @Override
            public void clearView(RecyclerView.ViewHolder viewHolder, int pos) {
            }

            @Override
            public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos) {
                //在服务器上删除被滑走的课程
                deleteCourse(mDeleteCourseId);

            }

            @Override
            public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {
                canvas.drawColor(Color.RED);
                // The x position is |dX| minus twice the label width; for example, a 300px swipe
                // with a 100px-wide label draws it at x=100. The baseline is half the row height
                // plus half the text height (integer division): a 120px row and 40px text give 80.
                canvas.drawText("删除", Math.abs(dX) - bounds.width() * 2,
                        viewHolder.itemView.getHeight() / 2 + bounds.height() / 2, paint);
            }
        };
        //创建回调
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mMySendCourseAdapter);
        //创建辅助类
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        //关联
        itemTouchHelper.attachToRecyclerView(recyclerView);
        //开启滑动
        mMySendCourseAdapter.enableSwipeItem();
        mMySendCourseAdapter.setOnItemSwipeListener(listener);
        //只允许向起始方向滑动
        itemDragAndSwipeCallback.setSwipeMoveFlags(ItemTouchHelper.START);
        recyclerView.setAdapter(mMySendCourseAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the response replace the list instead of appending to
                // it.
                mPage = 1;
                initData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is incremented before the request; onError undoes this if the request
                // fails.
                mPage++;
                initData();
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_send_course;
    }

    @Override
    protected void initData() {
        ServerApi.getSendCourse(mPage)
                .compose(bindToLife())
                .subscribe(new Observer<HttpResponse<MySendCourseBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<MySendCourseBean> mySendCourseBeanHttpResponse) {
                        // error_code 200 means success. Any other code shows the empty state, even
                        // during a load-more.
                        if (mySendCourseBeanHttpResponse.getError_code() == 200) {
                            showSuccess();
                            List<MySendCourseBean.ListBean> list = mySendCourseBeanHttpResponse.getData().getList();
                            // A non-empty page 1 replaces the list, and later pages append. For
                            // example, page 1 with 10 items gives 10 rows; page 2 with 10 more
                            // gives 20.
                            if (!list.isEmpty()) {
                                if (mPage == 1) {
                                    mAllList.clear();
                                }
                                mAllList.addAll(list);
                                mMySendCourseAdapter.notifyDataSetChanged();
                            } else {
                                // An empty first page shows the empty state. An empty later page
                                // tells the refresh layout there is no more data, which stops
                                // further load-more.
                                if (mPage == 1) {
                                    showEmpty();
                                } else {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                        } else {
                            showEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError();
                        // Undoes the load-more increment so the next attempt asks for the same
                        // page again; page 1 is never decremented.
                        if (mPage > 1) {
                            mPage--;
                        }
                        // RxJava never calls onComplete after onError, so it is called here to
                        // stop the refresh and load-more indicators.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        // refreshLayout is null once the binding's unbind has cleared it, so a
                        // late response does not touch a released view.
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishRefresh();
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one, so initView only shows the loading state
        // and does not fetch. It reloads from page 1, so a course published meanwhile shows.
        mPage = 1;
        initData();
    }

    /**
     * An inner class so that convert can read the activity's mStrings.
     */
    class MySendCourseAdapter extends BaseItemDraggableAdapter<MySendCourseBean.ListBean, BaseViewHolder> {


        public MySendCourseAdapter(List<MySendCourseBean.ListBean> data) {
            super(R.layout.adapter_my_money_detail, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MySendCourseBean.ListBean item) {
            // The fit-people value must parse to 1 through 4; for example, "3" reads mStrings[2],
            // 中级. Each row shows name, minutes and level, separated by spaces.
            helper.setText(R.id.tv_item_name, item.getItem_name())
                    .setText(R.id.tv_item_time, item.getClive_course_name() + "     " + item.getClive_course_time() +
                            "分钟" + "      " + mStrings[Integer.parseInt(item.getClive_course_fit_people()) - 1])
                    .setText(R.id.tv_item_money, item.getClive_course_price() + "元");
        }
    }

    @OnClick({R.id.iv_title_back, R.id.tv_title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_title_right:
                // When the user comes back from publishing, onResume reloads from page 1, so the
                // new course appears.
                PublishCourseActivity.setup(this);
                break;
        }
    }

    /**
     * id is the value captured in onItemSwipeStart; onNext ignores the response body.
     */
    private void deleteCourse(String id) {
        // The response is ignored; a failed request is told with a toast.
        ServerApi.deleteCourse(id)
                .compose(bindToLifecycle())
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SimpleResponse<Void> response) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast("处理失败了");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
