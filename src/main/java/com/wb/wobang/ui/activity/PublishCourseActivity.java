/*
 * Collects the fields of a new course and hands them to PublishPresenter, which answers through
 * publishCourseSuccess or showToast. The course type comes back from CourseTypeActivity through
 * onActivityResult, while duration, price and level are read only when publish is tapped. The
 * loading dialog is shown just before the presenter call and closed in the overridden showToast,
 * which both the success and the failure path go through.
 */
package com.wb.wobang.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.wb.wobang.R;
import com.wb.wobang.base.BaseActivtiy;
import com.wb.wobang.mode.contract.PublishCourseContract;
import com.wb.wobang.mode.presenter.PublishPresenter;
import com.wb.wobang.ui.dialog.LoadingDialog;

/**
 * 发布课程: the coach picks a course type in CourseTypeActivity, enters the duration in minutes and
 * the price in 元, picks the level (1 入门 … 4 高级) and publishes. On success it closes; the list in
 * MySendCourseActivity reloads in onResume.
 */
public class PublishCourseActivity extends BaseActivtiy<PublishPresenter> implements PublishCourseContract.View {
    /**
     * Request code matched in onActivityResult; results for any other code are ignored there.
     */
    private static final int REQUEST_COURSE_TYPE = 1;
    @BindView(R.id.title_info)
    TextView titleInfo;
    @BindView(R.id.tv_course_type)
    TextView tvCourseType;
    @BindView(R.id.tv_course_desc)
    TextView tvCourseDesc;
    @BindView(R.id.et_course_time)
    EditText etCourseTime;
    @BindView(R.id.et_course_price)
    EditText etCoursePrice;
    @BindView(R.id.rg_fit_people)
    RadioGroup rgFitPeople;
    /**
     * Null until a course type is picked, and publishing is refused while it is empty.
     */
    private String mCateId;
    /**
     * Created in initLoadBefore; showToast dismisses it, so it must exist before any toast is
     * shown.
     */
    private LoadingDialog mLoadingDialog;

    public static void setup(Context context) {
        context.startActivity(new Intent(context, PublishCourseActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_course;
    }

    @Override
    protected void initLoadBefore() {
        titleInfo.setText("发布课程");
        mLoadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void initView() {
        // Sets the base class's mPresenter; without it the publish branch of onClick would fail on
        // a null presenter.
        mPresenter = new PublishPresenter();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or missing data keeps the previous type, name and description.
        if (requestCode == REQUEST_COURSE_TYPE && resultCode == RESULT_OK && data != null) {
            mCateId = data.getStringExtra(CourseTypeActivity.KEY_CATE_ID);
            tvCourseType.setText(data.getStringExtra(CourseTypeActivity.KEY_COURSE_NAME));
            tvCourseDesc.setText(data.getStringExtra(CourseTypeActivity.KEY_COURSE_DESC));
        }
    }

    @OnClick({R.id.iv_title_back, R.id.ll_course_type, R.id.tv_publish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.ll_course_type:
                startActivityForResult(new Intent(this, CourseTypeActivity.class), REQUEST_COURSE_TYPE);
                break;
            case R.id.tv_publish:
                String time = etCourseTime.getText().toString().trim();
                String price = etCoursePrice.getText().toString().trim();
                // The level is the checked button's position, 1-based: 1 入门 … 4 高级.
                int level = rgFitPeople.indexOfChild(rgFitPeople.findViewById(rgFitPeople.getCheckedRadioButtonId())) + 1;
                // Checks run in this order and only the first failure's toast is shown.
                if (TextUtils.isEmpty(mCateId)) {
                    showToast("请选择课程类型");
                } else if (TextUtils.isEmpty(time)) {
                    showToast("请输入课程时长");
                } else if (TextUtils.isEmpty(price)) {
                    showToast("请输入课程价格");
                } else if (level < 1) {
                    showToast("请选择适用人群");
                } else {
                    // Shown only once every check passes; the presenter's reply closes it through
                    // showToast.
                    mLoadingDialog.show();
                    // Duration and price go out as trimmed text, not parsed; the level goes as its
                    // decimal string, such as "2".
                    mPresenter.publishCourse(mCateId, time, price, String.valueOf(level));
                }
                break;
        }
    }

    @Override
    public void publishCourseSuccess() {
        // This toast also dismisses the loading dialog before the screen closes.
        showToast("发布成功");
        finish();
    }

    /**
     * The presenter reports a failure only through this, so it also closes the loading dialog.
     */
    @Override
    public void showToast(String msg) {
        mLoadingDialog.dismiss();
        super.showToast(msg);
    }
}
