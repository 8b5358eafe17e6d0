/*
 * Lets a coach edit their profile: name, gender, birthday, native province and city, height,
 * weight, work start date, specialty tags, a professional photo, both sides of an ID card, body
 * photos and certificate photos. The setup steps read the TYPE extra, build two horizontal image
 * lists and ask the presenter for the current details, which arrive in setCoach and fill the form
 * and the image fields. Each photo slot opens the gallery with its own request code (100 to 104).
 * onActivityResult uploads the picked file under that code, and setImageUpload routes the uploaded
 * sub-path back to the matching field or list. Saving validates every field, joins image sub-paths
 * and tag ids into comma-separated strings and submits them, and submitCoachSub closes the screen
 * on success.
 */
package com.wb.wobang.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLEditText;
import com.wb.wobang.R;
import com.wb.wobang.base.BaseActivtiy;
import com.wb.wobang.mode.bean.CoachDetailBean;
import com.wb.wobang.mode.bean.CoachDetailImgBean;
import com.wb.wobang.mode.bean.ImageBean;
import com.wb.wobang.mode.contract.UserCoachContract;
import com.wb.wobang.mode.presenter.UserCoachPresenter;
import com.wb.wobang.ui.adapter.UserCoachImgAdapter;
import com.wb.wobang.ui.dialog.LoadingDialog;
import com.wb.wobang.utils.GlideAppUtil;
import com.wb.wobang.utils.ProvinceDialogUtil;
import com.wb.wobang.utils.SystemUtil;
import com.wb.wobang.view.GlideEngine;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 修改教练资料
 */
public class UserCoachActivity extends BaseActivtiy<UserCoachPresenter> implements UserCoachContract.View {

    /**
     * Intent extra key read in initLoadBefore. Its int value is sent as a string in the last
     * argument of the submit call.
     */
    public static final String TYPE = "TYPE";
    //名字
    @BindView(R.id.et_name)
    EditText etName;
    //性别
    @BindView(R.id.tv_gender)
    TextView tvGender;
    //生日
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    //地址
    @BindView(R.id.tv_address)
    TextView tvAddress;
    //身高
    @BindView(R.id.et_height)
    EditText etHeight;
    //体重
    @BindView(R.id.et_wight)
    EditText etWight;
    //时间
    @BindView(R.id.tv_time)
    TextView tvTime;
    //标签
    @BindView(R.id.flowLayout)
    TagFlowLayout flowLayout;
    //标题
    @BindView(R.id.title_info)
    TextView titleInfo;
    //教练图片
    @BindView(R.id.rv_xt)
    RecyclerView rvXt;
    //职业证
    @BindView(R.id.riv_zyz)
    RoundedImageView rivZyz;
    //身份证正面
    @BindView(R.id.riv_sfz_z)
    RoundedImageView rivSfzZ;
    //身份证反面
    @BindView(R.id.riv_sfz_f)
    RoundedImageView rivSfzF;
    //证书图片
    @BindView(R.id.rv_zs)
    RecyclerView rvZs;
    //个人简介
    @BindView(R.id.et_user_desc)
    BLEditText etUserDesc;
    //性别
    @BindView(R.id.rl_xb)
    RelativeLayout rlXb;
    //生日
    @BindView(R.id.rl_sr)
    RelativeLayout rlSr;
    //地址
    @BindView(R.id.rl_dz)
    RelativeLayout rlDz;
    //时间
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    //姓名
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    //身高
    @BindView(R.id.rl_sg)
    RelativeLayout rlSg;
    //体重
    @BindView(R.id.rl_tz)
    RelativeLayout rlTz;
    //形体图片添加
    @BindView(R.id.iv_xt_add)
    ImageView ivXtAdd;
    //证书添加
    @BindView(R.id.iv_zs_add)
    ImageView ivZsAdd;
    /**
     * Passed to showLoading before the coach details arrive.
     */
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    //修改性别
    private String[] mSexArray = new String[]{"男", "女"};
    //性别
    private String mSex;
    //生日，身高，体重，工作时间
    private String mBirthday = "";
    /**
     * These start empty and are only overwritten from the form text when a save passes validation.
     */
    private String mHeight = "";
    private String mWeight = "";
    private String mTime = "";
    //省市
    private String mOpt1tx;
    private String mOpt2tx;

    //擅长标签
    private String mFavorite_ids = "";
    //个人简介
    private String mProfile;
    /**
     * Both are derived from mOpt1tx and mOpt2tx at save time, never from the address text view.
     */
    private String mCity_name;
    private String mNative_place;
    //形体图片
    private UserCoachImgAdapter mUserCoachImgAdapter;
    //证件图片
    private UserCoachImgAdapter mUserCertImgAdapter;
    //数据Bean
    private CoachDetailBean mCoachDetailBean;
    //职业证
    private String mZyz = "";
    //身份证正面,反面
    private String mSfzZ = "";
    /**
     * Each holds an image sub-path, either taken from the loaded details or from an upload result.
     * Save refuses to submit while any is still empty.
     */
    private String mSfzF = "";
    //姓名
    private String mName;
    //类型
    private int mType;

    /**
     * Shown just before an image upload starts and dismissed in onComplete.
     */
    private LoadingDialog mLoadingDialog;


    /**
     * Runs before the views are filled. It sets the title, shows the loading state and creates the
     * upload dialog. A missing TYPE extra defaults to 1.
     */
    @Override
    protected void initLoadBefore() {

        titleInfo.setText("个人资料");
        showLoading(scrollView);
        mLoadingDialog = new LoadingDialog(this);
        mType = getIntent().getIntExtra(TYPE, 1);
    }

    /**
     * Creates the presenter here, so it must run before initData, which calls the presenter.
     */
    @Override
    protected void initView() {

        mPresenter = new UserCoachPresenter();


        //教练图片
        LinearLayoutManager coachImgManager = new LinearLayoutManager(this);
        // Body photos scroll horizontally. The adapter starts with no data until setCoach or an
        // upload fills it.
        coachImgManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvXt.setLayoutManager(coachImgManager);
        mUserCoachImgAdapter = new UserCoachImgAdapter(null);
        rvXt.setAdapter(mUserCoachImgAdapter);
        // Deleting a photo drops the list below its limit of 5, so the add button is shown again.
        mUserCoachImgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_item_del) {
                    mUserCoachImgAdapter.getData().remove(position);
                    mUserCoachImgAdapter.notifyDataSetChanged();
                    ivXtAdd.setVisibility(View.VISIBLE);
                }
            }
        });

        //证件图片
        LinearLayoutManager certImgManager = new LinearLayoutManager(this);
        // Certificate list, set up the same way as the body photo list, with its own add button.
        certImgManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvZs.setLayoutManager(certImgManager);
        mUserCertImgAdapter = new UserCoachImgAdapter(null);
        rvZs.setAdapter(mUserCertImgAdapter);
        mUserCertImgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_item_del) {
                    mUserCertImgAdapter.getData().remove(position);
                    mUserCertImgAdapter.notifyDataSetChanged();
                    ivZsAdd.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    /**
     * Loads the province and city option lists into ProvinceDialogUtil's static fields, then asks
     * for the coach details that setCoach will display.
     */
    @Override
    protected void initData() {

        ProvinceDialogUtil.proviceDialog(this);

        //获取教练信息
        mPresenter.getCoachDetailInfo();

    }


    /**
     * 点击
     *
     * @param view
     */
    @OnClick({R.id.iv_title_back, R.id.rl_dz, R.id.rl_sr, R.id.rl_xb, R.id.rl_time, R.id.riv_zyz, R.id.riv_sfz_z,
            R.id.riv_sfz_f, R.id.iv_xt_add, R.id.iv_zs_add, R.id.tv_save})
    public void onClick(View view) {

        // Each photo case passes a request code that comes back in onActivityResult and then in
        // setImageUpload: 100 for the professional photo, 101 and 102 for the ID front and back,
        // 103 for body photos and 104 for certificates.
        switch (view.getId()) {

            //返回
            case R.id.iv_title_back:
                finish();
                break;

            //职业证
            case R.id.riv_zyz:
                startPhoto(100);
                break;

            //身份证
            case R.id.riv_sfz_z:
                startPhoto(101);
                break;
            case R.id.riv_sfz_f:
                startPhoto(102);
                break;
            //形体照片
            case R.id.iv_xt_add:
                //添加
                startPhoto(103);
                break;

            //证书照片
            case R.id.iv_zs_add:
                //添加
                startPhoto(104);
                break;

            //性别
            case R.id.rl_xb:

                // Options are the two entries of mSexArray. The chosen index sets both the label
                // and the gender code.
                ActionSheetDialog dialog = new ActionSheetDialog(this, mSexArray, null).isTitleShow(true).title("性别修改");
                dialog.show();
                dialog.setOnOperItemClickL((parent, itemView, position, id) -> {
                    tvGender.setText(mSexArray[position]);
                    // The code mirrors setCoach: "男" (index 0) becomes "1" and anything else
                    // becomes "2", so code minus one is the array index.
                    if (mSexArray[position].equals("男")) {
                        mSex = "1";
                    } else {
                        mSex = "2";
                    }
                    dialog.dismiss();
                });
                break;


            //地址
            case R.id.rl_dz:
                // If the province lists were never loaded, the tap does nothing.
                if (ProvinceDialogUtil.options1Items == null || ProvinceDialogUtil.options2Items == null || ProvinceDialogUtil.options3Items == null) {
                    return;
                }
                //条件选择器
                OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        mOpt1tx = ProvinceDialogUtil.options1Items.size() > 0 ? ProvinceDialogUtil.options1Items.get(options1).getPickerViewText() : "";
                        // A province with no cities gives an empty city, so the label reads
                        // "province-".
                        mOpt2tx = ProvinceDialogUtil.options2Items.size() > 0
                                && ProvinceDialogUtil.options2Items.get(options1).size() > 0 ?
                                ProvinceDialogUtil.options2Items.get(options1).get(options2) : "";

                        tvAddress.setText(mOpt1tx + "-" + mOpt2tx);
                    }

                }).setTitleText("城市选择")
                        .setDividerColor(Color.BLACK)
                        //设置选中项文字颜色
                        .setTextColorCenter(Color.BLACK)
                        .setContentTextSize(20)
                        .build();
                // Only two levels are given, so the picker shows province and city. The third
                // option list is only part of the null check above.
                pvOptions.setPicker(ProvinceDialogUtil.options1Items, ProvinceDialogUtil.options2Items);
                pvOptions.show();
                break;

            case R.id.rl_sr:
                Calendar calendar = Calendar.getInstance();
                // Opens on today's date. The chosen date is written as yyyy-MM-dd into the label,
                // which save reads back as the birthday.
                TimePickerView pvTime = new TimePickerBuilder(this, (date, v) -> {
                    tvBirthday.setText(TimeUtils.date2String(date, "yyyy-MM-dd"));
                }).setDate(calendar).build();
                pvTime.show();
                break;

            case R.id.rl_time:
                Calendar workDateCalendar = Calendar.getInstance();
                // Same picker as the birthday, but for the work start date shown in tvTime.
                TimePickerView pvWorkDate = new TimePickerBuilder(this, (date, v) -> {
                    tvTime.setText(TimeUtils.date2String(date, "yyyy-MM-dd"));
                }).setDate(workDateCalendar).build();
                pvWorkDate.show();
                break;
            case R.id.tv_save:
                // Checks run in form order. The first empty field shows its toast and aborts the
                // save, so nothing is submitted.
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    ToastUtils.showShort("请填写名字");
                    return;
                }
                if (TextUtils.isEmpty(tvGender.getText().toString().trim())) {
                    ToastUtils.showShort("请填写性别");
                    return;
                }
                if (TextUtils.isEmpty(tvBirthday.getText().toString().trim())) {
                    ToastUtils.showShort("请填写生日");
                    return;
                }
                if (TextUtils.isEmpty(tvAddress.getText().toString().trim())) {
                    ToastUtils.showShort("请填写籍贯");
                    return;
                }
                if (TextUtils.isEmpty(etHeight.getText().toString().trim())) {
                    ToastUtils.showShort("请填写身高");
                    return;
                }
                if (TextUtils.isEmpty(etWight.getText().toString().trim())) {
                    ToastUtils.showShort("请填写体重");
                    return;
                }
                if (TextUtils.isEmpty(tvTime.getText().toString().trim())) {
                    ToastUtils.showShort("请填写从业开始时间");
                    return;
                }
                if (TextUtils.isEmpty(etUserDesc.getText().toString().trim())) {
                    ToastUtils.showShort("请输入个人简介");
                    return;
                }
                if (TextUtils.isEmpty(mZyz)) {
                    ToastUtils.showShort("请上传职业照");
                    return;
                }
                if (TextUtils.isEmpty(mSfzZ)) {
                    ToastUtils.showShort("请上传身份证正面照片");
                    return;
                }
                if (TextUtils.isEmpty(mSfzF)) {
                    ToastUtils.showShort("请上传身份证反面照片");
                    return;
                }
                // At least 3 body photos are required. The upper bound of 5 is kept by hiding the
                // add button rather than checked here.
                if (mUserCoachImgAdapter.getData() == null || mUserCoachImgAdapter.getData().size() < 3) {
                    ToastUtils.showShort("请上传形体照片3-5张");
                    return;
                }
                if (mUserCertImgAdapter.getData() == null || mUserCertImgAdapter.getData().isEmpty()) {
                    ToastUtils.showShort("请上传证件照片");
                    return;
                }
                // Validation trimmed the text, but the untrimmed text is what gets stored and
                // submitted.
                mName = etName.getText().toString();
                mBirthday = tvBirthday.getText().toString();
                mHeight = etHeight.getText().toString();
                mWeight = etWight.getText().toString();
                mTime = tvTime.getText().toString();
                mProfile = etUserDesc.getText().toString();
                mCity_name = mOpt2tx;
                // The screen shows the address as "province-city", but it is submitted as
                // "province,city". When the address picker was never opened, both parts still hold
                // the loaded province and city.
                mNative_place = mOpt1tx + "," + mOpt2tx;
                // Joins the sub-paths with a trailing comma and then strips it. For sub-paths a, b
                // and c the loop gives "a,b,c," and the substring gives "a,b,c". The checks above
                // guarantee the lists are not empty, so the substring never gets a negative end.
                String img = "";
                for (int i = 0; i < mUserCoachImgAdapter.getData().size(); i++) {
                    img += mUserCoachImgAdapter.getData().get(i).getImgSub() + ",";
                }
                String coachImgSubs = img.substring(0, img.length() - 1);
                String sCert_id = "";
                for (int i = 0; i < mUserCertImgAdapter.getData().size(); i++) {
                    sCert_id += mUserCertImgAdapter.getData().get(i).getImgSub() + ",";
                }
                String certImgSubs = sCert_id.substring(0, sCert_id.length() - 1);
                //标签
                // Reset on every save so that a repeated save does not append to the previous ids.
                mFavorite_ids = "";
                // Selected positions are indexes into the bean's tag list. For selected positions
                // 0 and 2 with specialty ids 7 and 9, the result is "7,9".
                if (flowLayout.getSelectedList() != null && flowLayout.getSelectedList().size() > 0) {
                    Iterator<Integer> iterator = flowLayout.getSelectedList().iterator();
                    while (iterator.hasNext()) {
                        Integer next = iterator.next();
                        mFavorite_ids += mCoachDetailBean.getSpecialty_tag_list().get(next).getSpecialty_id() + ",";
                    }
                    // The comma is only trimmed when at least one tag was selected. With no
                    // selection the ids stay empty.
                    mFavorite_ids = mFavorite_ids.substring(0, mFavorite_ids.length() - 1);
                }
                //修改教练资料
                mPresenter.submitCoachDetailsInfo(mName, mSex, mHeight, mWeight, mBirthday, mProfile, mCity_name,
                        mNative_place, mTime, mFavorite_ids, mZyz, mSfzZ + "," + mSfzF, coachImgSubs, certImgSubs, mType + "");
                break;


        }
    }

    /**
     * 设置数据
     *
     * @param bean
     */
    @Override
    public void setCoach(CoachDetailBean bean) {

        // Kept so that save can map the selected tag positions to specialty ids.
        this.mCoachDetailBean = bean;
        //信息
        etName.setText(bean.getCoach_name());
        if (!TextUtils.isEmpty(bean.getGender())) {
            this.mSex = bean.getGender();
            // Gender codes "1" and "2" map to mSexArray by subtracting one. For example, "2" gives
            // index 1, "女". If no gender was loaded, it defaults to "1", "男".
            tvGender.setText(mSexArray[Integer.parseInt(bean.getGender()) - 1]);
        } else {
            this.mSex = "1";
            tvGender.setText("男");
        }

        tvBirthday.setText(bean.getBirthday());
        // The address label shows only the city name here. It becomes "province-city" once the
        // picker is used.
        tvAddress.setText(bean.getCity_name());
        etHeight.setText(bean.getHeight());
        etWight.setText(bean.getWeight());
        tvTime.setText(bean.getWork_date());
        etUserDesc.setText(bean.getProfile());
        // The address parts start as the loaded province and city, so a save without opening the
        // picker sends them back unchanged.
        mOpt1tx = bean.getArea_province();
        mOpt2tx = bean.getCity_name();
        //标签
        List<CoachDetailBean.SpecialtyTagListBean> specialty_tag_list = bean.getSpecialty_tag_list();
        Set<Integer> selectedPositions = new HashSet<>();
        // As each tag view is built, its position is added to selectedPositions when the tag's
        // selected flag equals 1. The same set instance is then handed to setSelectedList.
        flowLayout.setAdapter(new TagAdapter(specialty_tag_list) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                TextView textView = (TextView) LayoutInflater.from(UserCoachActivity.this).inflate(R.layout.view_flowlayout_tv, null);
                textView.setText(specialty_tag_list.get(position).getSpecialty_name());
                //设置选中，判断是否选中
                if (specialty_tag_list.get(position).getSelected() == 1) {
                    selectedPositions.add(position);
                }
                return textView;
            }
        });
        //设置列表，选中状态
        flowLayout.getAdapter().setSelectedList(selectedPositions);
        //职业证
        List<CoachDetailImgBean> headImgs = bean.getHead_img();
        // Only the first head image is used as the professional photo. The stored value is its
        // sub-path, and the full URL is used for display.
        if (headImgs != null && !headImgs.isEmpty()) {
            //职业证
            mZyz = SystemUtil.getImgSub(headImgs.get(0).getImg());
            GlideAppUtil.loadImage(this, headImgs.get(0).getImg(), R.mipmap.default_img, rivZyz);
        }
        //身份证正反面
        List<CoachDetailImgBean> idImgs = bean.getId_img();
        // Both ID sides are filled only when exactly two images come back. Otherwise both stay
        // empty and save asks for them to be uploaded.
        if (idImgs != null && idImgs.size() == 2) {
            //身份证正面
            mSfzZ = SystemUtil.getImgSub(idImgs.get(0).getImg());
            mSfzF = SystemUtil.getImgSub(idImgs.get(1).getImg());
            GlideAppUtil.loadImage(this, idImgs.get(0).getImg(), R.mipmap.default_img, rivSfzZ);
            GlideAppUtil.loadImage(this, idImgs.get(1).getImg(), R.mipmap.default_img, rivSfzF);
        }
        //形体图片
        List<CoachDetailImgBean> coachImgs = bean.getCoach_img();
        if (coachImgs != null && !coachImgs.isEmpty()) {
            // With 5 or more photos loaded, the add button is hidden so the list cannot grow past
            // the limit.
            if (coachImgs.size() >= 5) {
                ivXtAdd.setVisibility(View.GONE);
            }
            for (int i = 0; i < coachImgs.size(); i++) {
                // Save joins imgSub values, so each loaded image gets its sub-path derived from
                // its full URL before it is shown.
                coachImgs.get(i).setImgSub(SystemUtil.getImgSub(coachImgs.get(i).getImg()));
            }
            mUserCoachImgAdapter.setNewData(coachImgs);
        }
        //证书图片
        List<CoachDetailImgBean> certImgs = bean.getCert_img();
        if (certImgs != null && !certImgs.isEmpty()) {
            if (certImgs.size() >= 5) {
                ivZsAdd.setVisibility(View.GONE);
            }
            for (int i = 0; i < certImgs.size(); i++) {
                certImgs.get(i).setImgSub(SystemUtil.getImgSub(certImgs.get(i).getImg()));
            }
            mUserCertImgAdapter.setNewData(certImgs);
        }
    }


    /**
     * 图片上传成功
     *
     * @param bean
     * @param type
     */
    @Override
    public void setImageUpload(ImageBean bean, int type) {
        // Routes an upload result by the request code started in onClick. The sub-path is stored
        // for submission and the full URL is loaded into the view.
        if (type == 100) {
            //职业证
            mZyz = bean.getUrl_sub();
            GlideAppUtil.loadImage(this, bean.getUrl(), 0, rivZyz);
        } else if (type == 101) {
            //身份证正面
            mSfzZ = bean.getUrl_sub();
            GlideAppUtil.loadImage(this, bean.getUrl(), 0, rivSfzZ);
        } else if (type == 102) {
            //身份证反面
            mSfzF = bean.getUrl_sub();
            GlideAppUtil.loadImage(this, bean.getUrl(), 0, rivSfzF);
        } else if (type == 103) {
            //形体
            List<CoachDetailImgBean> data = mUserCoachImgAdapter.getData();
            CoachDetailImgBean coachDetailImgBean = new CoachDetailImgBean();
            coachDetailImgBean.setImg(bean.getUrl());
            coachDetailImgBean.setImgSub(bean.getUrl_sub());
            // New photos are inserted at the front. The adapter's own list is changed in place and
            // then set again to refresh it.
            data.add(0, coachDetailImgBean);
            mUserCoachImgAdapter.setNewData(data);
            if (data.size() >= 5) {
                //教练图片添加
                ivXtAdd.setVisibility(View.GONE);
            }
        } else if (type == 104) {
            //证书
            List<CoachDetailImgBean> data = mUserCertImgAdapter.getData();
            CoachDetailImgBean coachDetailImgBean = new CoachDetailImgBean();
            coachDetailImgBean.setImg(bean.getUrl());
            coachDetailImgBean.setImgSub(bean.getUrl_sub());
            data.add(0, coachDetailImgBean);
            // Hides the add button once 5 certificates are present, the same limit used for body
            // photos.
            if (data.size() >= 5) {
                //证件图片添加
                ivZsAdd.setVisibility(View.GONE);
            }
            mUserCertImgAdapter.setNewData(data);
        }
    }


    /**
     * 教练资料修改成功
     */
    @Override
    public void submitCoachSub() {
        // Called after a successful submit and simply closes the screen.
        finish();
    }

    @Override
    public void onComplete() {
        // Dismisses the upload dialog shown in onActivityResult.
        if (mLoadingDialog != null)
            mLoadingDialog.dismiss();
    }

    /**
     * 打开相册继续（图片）
     */
    public void startPhoto(int type) {
        // Opens the gallery for a single image with the camera off and compression on. The type
        // argument becomes the request code for onActivityResult.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                //单选模式
                .selectionMode(1)
                //可预览图片
                .previewImage(true)
                //是否拍照
                .isCamera(false)
                //图片格式
                .imageFormat(".png")
                //缩放动画
                .isZoomAnim(true)
                //列表图片缩放比例
                .sizeMultiplier(0.5f)
                //裁剪
                .enableCrop(false)
                //圆形/方形
                .circleDimmedLayer(true)
                //显示裁剪框
                .showCropFrame(false)
                //显示裁剪网格
                .showCropGrid(false)
                //显示裁剪旋转图标
                .rotateEnabled(false)
                //压缩
                .compress(true)
                //是否显示预览页中的蛋
                .previewEggs(true)
                //压缩图片大小
                .minimumCompressSize(100)
                //压缩质量
                .compressQuality(75)
                //返回码，请求码
                .forResult(type);

    }

    @Override
    protected int getLayoutId() {
        // Layout whose views the fields above are bound to.
        return R.layout.activity_user_coach;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick is ignored, so no upload starts and no dialog is shown.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            switch (requestCode) {
                case 100:
                case 101:
                case 102:
                case 103:
                case 104:
                    if (selectList != null && selectList.size() > 0) {
                        String path = "";
                        // Compression is enabled in startPhoto, so the compressed file is
                        // preferred when it exists, with the original path as the fallback.
                        if (selectList.get(0).isCompressed()) {
                            path = selectList.get(0).getCompressPath();
                        } else {
                            path = selectList.get(0).getPath();
                        }
                        // The request code is passed through unchanged, so setImageUpload knows
                        // which slot the uploaded image belongs to.
                        mLoadingDialog.show();
                        //上传图片
                        mPresenter.imageUpload(path, requestCode);
                    }
                    break;
            }
        }
    }

}
