/*
 * Lets the user pick a bank from a list fetched by ServerApi.getBankList. The result goes back to
 * the caller through setResult. The adapter starts empty, and the network callback either fills it
 * and shows the content or switches to the empty or error state. Tapping a row puts the bank's
 * name and id in the result intent as "name" and "id", returns RESULT_OK, and finishes.
 */
package com.wb.wobang.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wb.wobang.R;
import com.wb.wobang.api.ServerApi;
import com.wb.wobang.base.BaseActivtiy;
import com.wb.wobang.mode.bean.BankListBean;
import com.wb.wobang.mode.callback.HttpResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class BlankListActivity extends BaseActivtiy {

    @BindView(R.id.title_info)
    TextView titleInfo;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private BlankListAdapter mBlankListAdapter;

    @Override
    protected void initLoadBefore() {
        // Shows the loading state over the list until the request callback replaces it.
        showLoading(recyclerView);
        titleInfo.setText("选择开户行");
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data. setNewData in the response handler fills the list later.
        mBlankListAdapter = new BlankListAdapter(null);
        recyclerView.setAdapter(mBlankListAdapter);
        mBlankListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The position indexes getData(), which holds the same list that setNewData
                // installed, so each row maps to its own bean.
                intent.putExtra("name", mBlankListAdapter.getData().get(position).getBank_name());
                intent.putExtra("id", mBlankListAdapter.getData().get(position).getBank_id());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blank_list;
    }

    @Override
    protected void initData() {
        ServerApi.getBankList().compose(bindToLife()).subscribe(new Observer<HttpResponse<List<BankListBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse<List<BankListBean>> listHttpResponse) {
                // Only error code 200 counts as success. Any other code shows the empty state,
                // even if the response carries data.
                if (listHttpResponse.getError_code() == 200) {
                    showSuccess();
                    List<BankListBean> data = listHttpResponse.getData();
                    mBlankListAdapter.setNewData(data);
                } else {
                    showEmpty();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network or parsing failures show the error state rather than the empty state.
                showError();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @OnClick(R.id.iv_title_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
        }
    }

    /**
     * Binds one row per bank, showing only its name.
     */
    class BlankListAdapter extends BaseQuickAdapter<BankListBean, BaseViewHolder> {

        public BlankListAdapter(List<BankListBean> data) {
            super(R.layout.adapter_blank_list, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, BankListBean item) {
            helper.setText(R.id.tv_item_name, item.getBank_name());
        }
    }
}
