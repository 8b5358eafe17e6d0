/*
 * Shows the summary after a live broadcast ends. The room and scene ids from the intent are sent
 * to getLiveRoomHarvest. On success, setViewData fills the host's avatar and name, the duration,
 * three counts and a gift list shown through the inner adapter. A non-200 code shows the empty
 * state and a failed request shows the error state.
 */
package com.wb.wobang.ui.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaeger.library.StatusBarUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.wb.wobang.R;
import com.wb.wobang.api.ServerApi;
import com.wb.wobang.base.BaseActivtiy;
import com.wb.wobang.mode.bean.LiveEndBean;
import com.wb.wobang.mode.callback.HttpResponse;
import com.wb.wobang.utils.GlideAppUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * <pre>
 *    @desc   ：直播结束
 * </pre>
 */
public class LiveEndActivity extends BaseActivtiy {

    /**
     * Intent extra keys; both ids are forwarded unchanged to the harvest request.
     */
    public static final String ROOM_ID = "ROOM_ID";
    public static final String RSCENE_ID = "RSCENE_ID";
    @BindView(R.id.riv_head)
    RoundedImageView rivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_gk_num)
    TextView tvGkNum;
    @BindView(R.id.tv_gz_num)
    TextView tvGzNum;
    @BindView(R.id.tv_ds_num)
    TextView tvDsNum;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_liwu_list)
    LinearLayout llLiwuList;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;

    private String mRoom_id;
    private String mRscene_id;

    @Override
    protected void initLoadBefore() {
        // Makes the status bar translucent at alpha 30 with no view offset.
        StatusBarUtil.setTranslucentForImageView(this, 30, null);

        mRoom_id = getIntent().getStringExtra(ROOM_ID);
        mRscene_id = getIntent().getStringExtra(RSCENE_ID);

        showLoading(llLoading);
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; rows appear only when setViewData passes a gift list.
        mLiveEndAdapter = new LiveEndAdapter(null);
        recyclerView.setAdapter(mLiveEndAdapter);
    }

    @Override
    protected void initData() {
        ServerApi.getLiveRoomHarvest(mRoom_id, mRscene_id)
                .compose(bindToLife())
                .subscribe(new Observer<HttpResponse<LiveEndBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse<LiveEndBean> response) {
                // Only error code 200 counts as success; any other code shows the empty state and
                // leaves the views unfilled.
                if (response.getError_code() == 200) {
                    showSuccess();

                    LiveEndBean data = response.getData();
                    setViewData(data);
                } else {
                    showEmpty();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed request shows the error state instead of the summary.
                showError();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private LiveEndAdapter mLiveEndAdapter;

    private void setViewData(LiveEndBean data) {
        //头像
        GlideAppUtil.loadImage(this, data.getUser_info().getProfile_img(), R.mipmap.default_img, rivHead);
        tvName.setText(data.getUser_info().getUsername());
        // time_len is shown exactly as received after the "直播时长：" label.
        tvTime.setText("直播时长：" + data.getTime_len());
        tvGkNum.setText(data.getSee_p_num());
        tvGzNum.setText(data.getLike_p_num());
        tvDsNum.setText(data.getReward_amount());

        List<LiveEndBean.HarvestGiftInfo> harvest_gift_info = data.getHarvest_gift_info();
        // The gift section is hidden when the list is null or empty; otherwise setNewData replaces
        // the adapter's rows with the new list.
        if (harvest_gift_info == null || harvest_gift_info.isEmpty()) {
            llLiwuList.setVisibility(View.GONE);
        } else {
            llLiwuList.setVisibility(View.VISIBLE);

            mLiveEndAdapter.setNewData(harvest_gift_info);
        }

    }

    @OnClick(R.id.iv_close)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_end;
    }

    /**
     * Each gift row shows its image and a "name × count" line.
     */
    class LiveEndAdapter extends BaseQuickAdapter<LiveEndBean.HarvestGiftInfo, BaseViewHolder> {

        public LiveEndAdapter(List<LiveEndBean.HarvestGiftInfo> data) {
            super(R.layout.adapter_live_end, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, LiveEndBean.HarvestGiftInfo item) {

            ImageView ivItemImg = helper.getView(R.id.iv_item_img);
            // 0 is passed where the other calls pass a placeholder drawable.
            GlideAppUtil.loadImage(mContext, item.getLroom_gift_img(), 0, ivItemImg);

            TextView tvItemNum = helper.getView(R.id.tv_item_num);

            // The name and "×" are drawn grey at 14 and the count black at 23, so a gift named
            // "Rose" with count "3" reads as a small grey "Rose × " followed by a large black "3".
            SpanUtils.with(tvItemNum)
                    .append(item.getLroom_gift_name() + " × ").setForegroundColor(Color.parseColor("#888888")).setFontSize(14, true)
                    .append(item.getCount()).setForegroundColor(Color.parseColor("#000000")).setFontSize(23, true)
                    .create();

        }
    }

}
