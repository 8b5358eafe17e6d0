/*
 * Builds a coach filter from a CoachFilterBean. setInfo, which needs the views bound in
 * onCreatePopupView, sizes the panel and shows a fit-people tag row, a course-time tag row and a
 * list of category tag groups, each only when its list is non-empty. FilterAdapter records each
 * category's selected tag positions in a map as the user taps. On save, onClick turns the two
 * price fields and every selection into comma-separated id strings and passes the five values to
 * the PopupListener; on cancel it calls setCancel, and both paths dismiss the popup.
 */
package com.wb.wobang.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.dialog.widget.popup.base.BasePopup;
import com.wb.wobang.R;
import com.wb.wobang.mode.bean.CoachFilterBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CoachFilterPopup extends BasePopup<CoachFilterPopup> {

    @BindView(R.id.flowLayout1)
    TagFlowLayout flowLayout1;
    @BindView(R.id.ll_renqun)
    LinearLayout llRenqun;
    @BindView(R.id.flowLayout2)
    TagFlowLayout flowLayout2;
    @BindView(R.id.ll_shichang)
    LinearLayout llShichang;
    @BindView(R.id.ll_zhonglei)
    LinearLayout llZhonglei;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.et_zdj)
    EditText etZdj;
    @BindView(R.id.et_zgj)
    EditText etZgj;

    /**
     * This field is public and is also set by setPopupCommentListener; while it is null, the
     * results are dropped.
     */
    public PopupListener mPopupListener;
    private CoachFilterBean mCoachFilterBean;
    /**
     * Stays null when the bean has no categories, and so does mFilterAdapter; onClick tests this
     * field to skip reading categories.
     */
    private LinearLayoutManager mLinearLayoutManager;
    private FilterAdapter mFilterAdapter;

    //价格
    private String clive_course_price_mix = "";
    private String clive_course_price_max = "";
    //适用人群,多个用,分开
    private String clive_course_fit_people = "";
    //课程时长，多个用,分开
    private String clive_course_time = "";
    //课程类型，多个用,分开
    private String clive_cos_cate_id = "";
    private boolean isReStart = false;

    public CoachFilterPopup(Context context, CoachFilterBean coachFilterBean) {
        super(context);
        mCoachFilterBean = coachFilterBean;
    }

    @Override
    public View onCreatePopupView() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.popup_coach_filter, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    /**
     * Must be called after the popup view is created, because it writes to bound views. Sections
     * whose list is null or empty keep the visibility the layout gives them.
     */
    public void setInfo() {
        //设置背景大小
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Full screen width and a fixed height of 400dp, which is 1200px at a density of 3.
        params.width = ScreenUtils.getScreenWidth();//指定宽度值
        params.height = SizeUtils.dp2px(400);//指定高度值
        rlBg.setLayoutParams(params);
        //适用人群
        if (mCoachFilterBean.getClive_course_fit_people() != null && !mCoachFilterBean.getClive_course_fit_people().isEmpty()) {
            List<CoachFilterBean.CliveCourseFitPeopleBean> clive_course_fit_people = mCoachFilterBean.getClive_course_fit_people();
            llRenqun.setVisibility(View.VISIBLE);
            // Tag positions index the bean's list, and onClick relies on this to map selections
            // back to ids.
            flowLayout1.setAdapter(new TagAdapter(clive_course_fit_people) {
                @Override
                public View getView(FlowLayout parent, int position, Object o) {
                    TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.view_flowlayout_tv, null);
                    tv.setText(clive_course_fit_people.get(position).getName());
                    return tv;
                }
            });
        }

        //课程时长
        if (mCoachFilterBean.getClive_course_time() != null && !mCoachFilterBean.getClive_course_time().isEmpty()) {
            List<CoachFilterBean.CliveCourseTimeBean> clive_course_time = mCoachFilterBean.getClive_course_time();
            llShichang.setVisibility(View.VISIBLE);
            flowLayout2.setAdapter(new TagAdapter(clive_course_time) {
                @Override
                public View getView(FlowLayout parent, int position, Object o) {
                    TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.view_flowlayout_tv, null);
                    tv.setText(clive_course_time.get(position).getName());
                    return tv;
                }
            });
        }

        //课程类型
        if (mCoachFilterBean.getClive_course_cate() != null && !mCoachFilterBean.getClive_course_cate().isEmpty()) {
            List<CoachFilterBean.CliveCourseCateBean> clive_course_cate = mCoachFilterBean.getClive_course_cate();
            // Repeats the outer test; the adapter and layout manager are created only here.
            if (clive_course_cate != null && !clive_course_cate.isEmpty()) {
                llZhonglei.setVisibility(View.VISIBLE);
                mLinearLayoutManager = new LinearLayoutManager(mContext);
                recyclerView.setLayoutManager(mLinearLayoutManager);
                mFilterAdapter = new FilterAdapter(clive_course_cate);
                recyclerView.setAdapter(mFilterAdapter);
            }
        }
    }

    /**
     * Renders one row per category, each with a title and its own tag flow of that category's
     * entries.
     */
    class FilterAdapter extends BaseQuickAdapter<CoachFilterBean.CliveCourseCateBean, BaseViewHolder> {
        // Selected tag positions per category, kept here because rows scrolled out of view are detached.
        final Map<CoachFilterBean.CliveCourseCateBean, Set<Integer>> mSelected = new HashMap<>();

        public FilterAdapter(List<CoachFilterBean.CliveCourseCateBean> list) {
            super(R.layout.adapter_popup_filter, list);
        }

        @Override
        protected void convert(BaseViewHolder holder, CoachFilterBean.CliveCourseCateBean item) {
            holder.setText(R.id.tv_title,item.getCate_name());
            TagFlowLayout flowLayout = holder.getView(R.id.flowLayout);
            // A new tag adapter is created on each bind, so its tags always match the bound item.
            TagAdapter tagAdapter = new TagAdapter(item.getCate_arr()) {
                @Override
                public View getView(FlowLayout parent, int position, Object o) {
                    TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.view_flowlayout_tv, null);
                    tv.setText(item.getCate_arr().get(position).getName());

                    return tv;
                }
            };
            // A recycled row gets its item's selection back.
            tagAdapter.setSelectedList(mSelected.get(item));
            flowLayout.setAdapter(tagAdapter);
            // Each change replaces the stored set for the item, keyed by the category bean itself.
            flowLayout.setOnSelectListener(set -> mSelected.put(item, set));

        }
    }


    @OnClick({R.id.tv_cancel, R.id.tv_save,})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                if (mPopupListener != null) {
                    mPopupListener.setCancel();
                }
                dismiss();
                break;
            //确定
            case R.id.tv_save:
                // Reset first so that a second save does not append to the previous result.
                clive_course_price_mix = "";
                clive_course_price_max = "";
                clive_course_fit_people = "";
                clive_course_time = "";
                clive_cos_cate_id = "";
                //价格
                if (!TextUtils.isEmpty(etZdj.getText().toString().trim())) {
                    clive_course_price_mix = etZdj.getText().toString();
                }
                if (!TextUtils.isEmpty(etZgj.getText().toString().trim())) {
                    clive_course_price_max = etZgj.getText().toString();
                }
                //适用人群
                if (flowLayout1.getSelectedList() != null && flowLayout1.getSelectedList().size() > 0) {
                    // Each selected position is looked up in the bean's list and its id is
                    // appended with a comma, then the last comma is cut; positions with ids 5 and
                    // 9 give "5,9".
                    for (Integer integer : flowLayout1.getSelectedList()) {
                        clive_course_fit_people += mCoachFilterBean.getClive_course_fit_people().get(integer).getId() + ",";
                    }
                    clive_course_fit_people = clive_course_fit_people.substring(0, clive_course_fit_people.length() - 1);
                }
                //上课时长
                if (flowLayout2.getSelectedList() != null && flowLayout2.getSelectedList().size() > 0) {
                    // The course-time selections are joined the same way.
                    for (Integer integer : flowLayout2.getSelectedList()) {
                        clive_course_time += mCoachFilterBean.getClive_course_time().get(integer).getId() + ",";
                    }
                    clive_course_time = clive_course_time.substring(0, clive_course_time.length() - 1);
                }

                //类型
                if (mLinearLayoutManager != null) {
                    // Each category's selection is read from the adapter, not from the attached rows.
                    for (int i = 0; i < mFilterAdapter.getData().size(); i++) {
                        Set<Integer> selected = mFilterAdapter.mSelected.get(mFilterAdapter.getData().get(i));
                        // A category the user never tapped has no entry and adds nothing.
                        for (Integer integer : selected == null ? Collections.<Integer>emptySet() : selected) {
                            // Ids from all categories go into one string, so id 7 from the first
                            // category and id 3 from the second give "7,3" after the trim below.
                            clive_cos_cate_id += mFilterAdapter.getData().get(i).getCate_arr().get(integer).getId() + ",";
                        }
                    }

                    // This guard is needed here because the loops may add nothing, and cutting one
                    // character from an empty string would throw.
                    if (!TextUtils.isEmpty(clive_cos_cate_id)) {
                        clive_cos_cate_id = clive_cos_cate_id.substring(0, clive_cos_cate_id.length() - 1);
                    }
                }

                if (mPopupListener != null) {
                    // The first price argument arrives as the listener's min parameter.
                    mPopupListener.setOnClick(clive_course_price_mix, clive_course_price_max, clive_course_fit_people, clive_course_time, clive_cos_cate_id);
                }


                dismiss();
                break;
        }
    }


    public void setPopupCommentListener(PopupListener popupListener) {
        this.mPopupListener = popupListener;
    }

    @Override
    public void setUiBeforShow() {

    }


    /**
     * Callback for the popup's two outcomes; setOnClick receives an empty string for every field
     * left unset.
     */
    public interface PopupListener {
        void setOnClick(String clive_course_price_min, String clive_course_price_max, String clive_course_fit_people, String clive_course_time, String clive_cos_cate_id);

        void setCancel();
    }

}
