/*
 * Shows a two-pane course-type picker, with categories on the left and the selected category's
 * child types on the right. CourseTypePresenter loads the data and hands it to setCourseList. Both
 * adapters wrap list objects owned by this activity, so every update changes those lists in place
 * and then calls notifyDataSetChanged. Tapping a child returns its id, name and description under
 * the KEY_ constants with RESULT_OK.
 */
package com.wb.wobang.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wb.wobang.R;
import com.wb.wobang.base.BaseActivtiy;
import com.wb.wobang.mode.bean.CourseType;
import com.wb.wobang.mode.contract.CourseTypeContract;
import com.wb.wobang.mode.presenter.CourseTypePresenter;
import com.wb.wobang.ui.adapter.CourseTypeContentAdapter;
import com.wb.wobang.ui.adapter.CourseTypeMenuAdapter;

import java.util.ArrayList;
import java.util.List;

public class CourseTypeActivity extends BaseActivtiy<CourseTypePresenter> implements CourseTypeContract.View {
    @BindView(R.id.tv_menu)
    RecyclerView rvMenu;
    @BindView(R.id.tv_contenet)
    RecyclerView rvContent;
    @BindView(R.id.ll_course_type_root)
    LinearLayout rootView;
    @BindView(R.id.title_info)
    TextView titleInfo;
    private CourseTypeMenuAdapter menuAdapter;
    private CourseTypeContentAdapter contentAdapter;
    /**
     * Both lists are shared with the adapters and must never be reassigned. Reassigning them would
     * leave each adapter showing the old list.
     */
    private List<CourseType> menuDatas = new ArrayList<>();
    private List<CourseType.Child> contentDatas = new ArrayList<>();
    private int preSelectedIndex = 0;
    /**
     * These are the extra names for the result. A caller reads the chosen type back with them.
     */
    public static final String KEY_CATE_ID = "key_cate_id";
    public static final String KEY_COURSE_NAME = "key_course_name";
    public static final String KEY_COURSE_DESC = "key_course_desc";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_type;
    }

    @Override
    protected void initLoadBefore() {
        titleInfo.setText("选择课程类型");
    }

    @Override
    protected void initView() {
        // The presenter is created here, and initData then uses it to request the course list.
        mPresenter = new CourseTypePresenter();
        rvMenu.setLayoutManager(new LinearLayoutManager(this));
        menuAdapter = new CourseTypeMenuAdapter(menuDatas);
        rvMenu.setAdapter(menuAdapter);
        menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every flag before setting the tapped one, so only one category is marked.
                // For example, tapping index 2 after index 0 leaves only index 2 set.
                for (int i = 0; i < menuDatas.size(); i++) {
                    menuDatas.get(i).setSelected(false);
                }
                menuDatas.get(position).setSelected(true);
                menuAdapter.notifyDataSetChanged();
                // Refills the existing list instead of replacing it, so the content adapter still
                // points at the list it was built with.
                contentDatas.clear();
                contentDatas.addAll(menuDatas.get(position).getChild_list());
                contentAdapter.notifyDataSetChanged();
            }
        });
        contentAdapter = new CourseTypeContentAdapter(contentDatas);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        contentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // Reads from contentDatas, which at this moment holds the children of the category
                // currently selected.
                intent.putExtra(KEY_CATE_ID, contentDatas.get(position).getClive_cos_cate_id());//id
                intent.putExtra(KEY_COURSE_NAME, contentDatas.get(position).getClive_cos_cate_name());//课程类型名
                intent.putExtra(KEY_COURSE_DESC, contentDatas.get(position).getClive_cos_cate_desc());//课程类型描述
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        rvContent.setAdapter(contentAdapter);
    }

    @Override
    protected void initData() {
        // Covers the whole layout with the loading state while the presenter fetches data.
        showLoading(rootView);
        mPresenter.getCourseList();
    }

    @Override
    public void setCourseList(List<CourseType> cateList) {
        // A null or empty result returns early, which leaves both panes empty.
        if (null == cateList || cateList.isEmpty()) {
            return;
        }
        // Appends rather than replaces, so a second call would duplicate the categories. The right
        // pane starts with the children of category 0.
        menuDatas.addAll(cateList);
        contentDatas.addAll(menuDatas.get(0).getChild_list());
        menuAdapter.notifyDataSetChanged();
        contentAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.iv_title_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
        }
    }
}
