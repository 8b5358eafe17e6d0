/*
 * Shows a paged list of messages for either a user or a coach, chosen by the int extra passed to
 * setup. Pull-to-refresh resets to page 1 and load-more moves to the next page. Both ask
 * MessagePresenter for mType and mPage. The presenter calls back setMessageList with the page's
 * items, and onComplete ends the refresh and load-more spinners. isLoadMore tells setMessageList
 * whether to replace the shared mList or append to it before the adapter is told to redraw.
 */
package com.wb.wobang.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wb.wobang.R;
import com.wb.wobang.base.BaseActivtiy;
import com.wb.wobang.mode.bean.Message;
import com.wb.wobang.mode.contract.MessageContract;
import com.wb.wobang.mode.presenter.MessagePresenter;
import com.wb.wobang.ui.adapter.MessageAdapter;
import com.wb.wobang.view.SimpleItemDecoration;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivtiy<MessagePresenter> implements MessageContract.View{


	private static final String KEY_TYPE = "key_type";

	/**
	 * Limits setup's type argument to TYPE_USER or TYPE_COACH; the check happens only at source
	 * level.
	 */
	@IntDef({TYPE_USER, TYPE_COACH})
	@Retention(RetentionPolicy.SOURCE)
	private @interface TYPE {
	}

	public static final int TYPE_USER = 1;
	public static final int TYPE_COACH = 2;

	private MessageAdapter mAdapter;
	@BindView(R.id.title_info)
	TextView tvTitle;
	@BindView(R.id.refresh_message)
	SmartRefreshLayout refreshLayout;
	@BindView(R.id.rv_message)
	RecyclerView rv;

	/**
	 * The same list instance is given to MessageAdapter, so changes here become visible after
	 * notifyDataSetChanged.
	 */
	private List<Message.ListBean> mList = new ArrayList<>();
	private int mPage = 1;
	private int mType = TYPE_USER;
	/**
	 * Set by the two listeners just before they request data, and read by setMessageList to pick
	 * append or replace.
	 */
	private boolean isLoadMore = false;


	public static void setup(Context context,@TYPE int type) {
		Intent intent = new Intent(context, MessageActivity.class);
		intent.putExtra(KEY_TYPE, type);
		context.startActivity(intent);
	}


	@Override
	protected void initLoadBefore() {
		tvTitle.setText("我的消息");
	}

	@Override
	protected void initView() {
        showLoading(refreshLayout);
		// Without the extra the screen falls back to user messages.
		mType = getIntent().getIntExtra(KEY_TYPE, TYPE_USER);
		mPresenter = new MessagePresenter();

		rv.setLayoutManager(new LinearLayoutManager(this));
        SimpleItemDecoration itemDecoration = SimpleItemDecoration.getInstance(this);
		itemDecoration.setPaddingLeft(16);
		itemDecoration.setPaddingRight(16);
		rv.addItemDecoration(itemDecoration);
        mAdapter = new MessageAdapter(mList);
		rv.setAdapter(mAdapter);

		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh starts again from page 1 and clears the load-more flag, so the answer
                // replaces the list.
                mPage = 1;
				isLoadMore = false;
				initData();
			}
		});

		refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is raised before the request, so the presenter receives the next
                // page.
                mPage++;
				isLoadMore = true;
				initData();
			}
		});
	}

	@Override
	protected void initData() {
		mPresenter.getMessageList(mType,mPage);
	}

    /**
     * Fewer than 20 items is read as the last page. For example, a load-more answer of 7 items
     * appends them and turns load-more off. A first-page answer of 20 replaces the list and keeps
     * load-more on. An empty or null first page shows the empty state and returns before mList is
     * cleared.
     */
    @Override
    public void setMessageList(List<Message.ListBean> list) {
		showSuccess();
		if(isLoadMore){
			if(list!=null){
				mList.addAll(list);
			}
			if(list==null ||list.size()<20){
				refreshLayout.finishLoadMoreWithNoMoreData();
			}
		}else {
			if(list==null|| list.size()==0){
				showEmpty();
				return;
			}
			if(list.size()<20){
				refreshLayout.finishLoadMoreWithNoMoreData();
			}
			mList.clear();
			mList.addAll(list);
		}
		mAdapter.notifyDataSetChanged();
    }

	@Override
	public void onComplete() {
		// Both spinners are ended here, whichever of the two requests has finished.
		refreshLayout.finishRefresh();
		refreshLayout.finishLoadMore();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_message;
	}

	@OnClick({R.id.iv_title_back})
	void onClick(View view){
		switch (view.getId()){
			case R.id.iv_title_back:
				finish();
			break;
		}
	}


}
