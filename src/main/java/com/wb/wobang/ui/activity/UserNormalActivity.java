/*
 * Edits the signed-in user's profile: it loads the current details through UserNormalPresenter,
 * fills the form, and sends the edited values back on save. The presenter calls back setUser with
 * the loaded details, setImageUpload after an avatar upload, saveSuc after a successful save, and
 * onComplete to hide the shared loading dialog. The gender dialog, the date picker, the address
 * picker and the image picker change the form widgets or the m* fields. The save branch then
 * validates the form, reads the widgets into those fields and builds comma-joined id strings.
 * mUserDetailBean, set in setUser, must exist before save, because it maps the selected tag
 * positions to ids.
 */
package com.wb.wobang.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLEditText;
import com.wb.wobang.R;
import com.wb.wobang.base.BaseActivtiy;
import com.wb.wobang.mode.bean.ImageBean;
import com.wb.wobang.mode.bean.UserDetailBean;
import com.wb.wobang.mode.contract.UserNormalContract;
import com.wb.wobang.mode.presenter.UserNormalPresenter;
import com.wb.wobang.ui.adapter.UserNormalHealthAdapter;
import com.wb.wobang.ui.dialog.LoadingDialog;
import com.wb.wobang.utils.GlideAppUtil;
import com.wb.wobang.utils.ProvinceDialogUtil;
import com.wb.wobang.utils.SystemUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UserNormalActivity extends BaseActivtiy<UserNormalPresenter> implements UserNormalContract.View{


    @BindView(R.id.riv_head)
    RoundedImageView rivHead;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_height)
    EditText etHeight;
    @BindView(R.id.et_wight)
    EditText etWight;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.flowLayout)
    TagFlowLayout flowLayout;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.iv_next1)
    ImageView ivNext1;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.sw_switch)
    SwitchCompat swSwitch;
    @BindView(R.id.et_st_info)
    BLEditText etStInfo;
    @BindView(R.id.title_info)
    TextView titleInfo;

    /**
     * One dialog is shared by saving and uploading; it is shown in onClick and onActivityResult
     * and dismissed only in onComplete.
     */
    private LoadingDialog mLoadingDialog;

    private UserNormalHealthAdapter mHealthAdapter;

    /**
     * The array order fixes the gender code: index 0 maps to "1" and index 1 maps to "2", both in
     * the gender dialog and in setUser.
     */
    private String[] mSexArray = {"男","女"};
    //选择的参数
    private String mImgUrlSub = "";
    /**
     * mImgUrlSub stays empty unless an avatar upload finishes, so a save without a new avatar
     * submits an empty string for it.
     */
    private String mNikeName = "";
    private String mSex = "";
    private String mBirthday = "";
    private String mAddress = "";
    private String mHeight = "";
    private String mWeight = "";
    private String mFavorite_ids= "";
    private String mTag_ids= "";
    private String mTag_content= "";

    private UserDetailBean mUserDetailBean;

    @Override
    protected void initLoadBefore() {
        // Creates the loading dialog here, before initView and initData use it, because both the
        // click handlers and the presenter callbacks rely on it.
        showLoading(scrollView);
        titleInfo.setText("个人资料");
        mLoadingDialog = new LoadingDialog(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_normal;
    }

    @Override
    protected void initView() {
        // The presenter is assigned here, before initData calls getUser on it.
        mPresenter = new UserNormalPresenter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; setUser fills it with the health tags.
        mHealthAdapter = new UserNormalHealthAdapter(null);
        recyclerView.setAdapter(mHealthAdapter);
    }

    @Override
    protected void initData() {
        // proviceDialog is called before the user fetch. The address picker opens only once
        // ProvinceDialogUtil's three lists are all non-null.
        ProvinceDialogUtil.proviceDialog(this);
        mPresenter.getUser();
    }

    @OnClick({R.id.iv_title_back,R.id.rl_tx,R.id.rl_xb,R.id.rl_sr,R.id.rl_dz,R.id.tv_save})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_title_back:
                finish();
                break;

            case R.id.rl_tx:
                SystemUtil.startPhoto(this);
                break;

            // Choosing an item sets both the shown text and the mSex code. For example, position 1
            // shows "女" and stores "2".
            case R.id.rl_xb:
                final ActionSheetDialog dialog = new ActionSheetDialog(this, mSexArray, null);
                dialog.isTitleShow(true).title("性别修改").show();
                dialog.setOnOperItemClickL((parent, itemView, position, id) -> {
                    tvGender.setText(mSexArray[position]);
                    if (mSexArray[position].equals("男")){
                        mSex = "1";
                    }else {
                        mSex = "2";
                    }
                    dialog.dismiss();
                });
                break;

            case R.id.rl_sr:
                Calendar calendar = Calendar.getInstance();
                // The picker starts at today's date and only updates tvBirthday; mBirthday is read
                // from that text at save time.
                new TimePickerBuilder(UserNormalActivity.this, (date, v) -> tvBirthday.setText(TimeUtils.date2String(date,"yyyy-MM-dd")))
                        .setDate(calendar).build().show();
                break;

            // When any of the three lists is still null, the click does nothing.
            case R.id.rl_dz:
                if (ProvinceDialogUtil.options1Items != null && ProvinceDialogUtil.options2Items != null && ProvinceDialogUtil.options3Items != null){
                    OptionsPickerView pvOptions = new OptionsPickerBuilder(UserNormalActivity.this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            String province = ProvinceDialogUtil.options1Items.size() >0 ?ProvinceDialogUtil.options1Items.get(options1).getPickerViewText():"";
                            String city = ProvinceDialogUtil.options2Items.size() >0 && ProvinceDialogUtil.options2Items.get(options1).size() >0?ProvinceDialogUtil.options2Items.get(options1).get(option2):"";
                            String district = ProvinceDialogUtil.options2Items.size() >0 && ProvinceDialogUtil.options3Items.get(options1).size() >0 &&  ProvinceDialogUtil.options3Items.get(options1).get(option2).size() >0?ProvinceDialogUtil.options3Items.get(options1).get(option2).get(options3):"";
                            tvAddress.setText(province+"-"+city+"-"+district);
                        }
                    })
                            .setTitleText("城市选择").setDividerColor(Color.BLACK)
                            .setTextColorCenter(Color.BLACK)
                            .setContentTextSize(20).build();
                    pvOptions.setPicker(ProvinceDialogUtil.options1Items, ProvinceDialogUtil.options2Items, ProvinceDialogUtil.options3Items);
                    pvOptions.show();
                }
                break;

            case R.id.tv_save:
                // The checks run in the order of the form. The first empty field shows its toast
                // and returns before the loading dialog is shown, so nothing is submitted.
                if (TextUtils.isEmpty(etName.getText().toString().trim())){
                    ToastUtils.showShort("请填写名字");
                    return;
                }
                if (TextUtils.isEmpty(tvGender.getText().toString().trim())){
                    ToastUtils.showShort("请填写性别");
                    return;
                }
                if (TextUtils.isEmpty(tvBirthday.getText().toString().trim())){
                    ToastUtils.showShort("请填写生日");
                    return;
                }
                if (TextUtils.isEmpty(tvAddress.getText().toString().trim())){
                    ToastUtils.showShort("请填写地址");
                    return;
                }
                if (TextUtils.isEmpty(etHeight.getText().toString().trim())){
                    ToastUtils.showShort("请填写身高");
                    return;
                }
                if (TextUtils.isEmpty(etWight.getText().toString().trim())){
                    ToastUtils.showShort("请填写体重");
                    return;
                }

                // The health note is required only while the switch is on.
                if (swSwitch.isChecked() && TextUtils.isEmpty(etStInfo.getText().toString().trim())){
                    ToastUtils.showShort("请填写个人健康说明");
                    return;
                }

                if (!checkBox.isChecked()){
                    ToastUtils.showShort("请勾选承诺协议");
                    return;
                }

                mLoadingDialog.show();
                // The checks above use trimmed text, but the stored values take the raw text, so
                // surrounding spaces are sent as typed.
                mNikeName = etName.getText().toString();
                mBirthday = tvBirthday.getText().toString();
                mAddress = tvAddress.getText().toString();
                mHeight = etHeight.getText().toString();
                mWeight = etWight.getText().toString();
                // Reset on every save so that a repeated save does not append to the previous ids
                // or send an earlier note.
                mFavorite_ids = "";
                mTag_ids = "";
                mTag_content = "";
                // Each selected position indexes the bean's fav_tag_list, and its id gets a
                // trailing comma that is cut off afterwards. For example, selected ids 5 and 9
                // give "5,9," and then "5,9"; the order follows the order of the selected set.
                if (flowLayout.getSelectedList() != null && flowLayout.getSelectedList().size() > 0){
                    for (Integer position : flowLayout.getSelectedList()) {
                        mFavorite_ids += mUserDetailBean.getFav_tag_list().get(position).getId()+",";
                    }
                    mFavorite_ids = mFavorite_ids.substring(0, mFavorite_ids.length() - 1);
                }

                // Each selected health value from the adapter is appended with a trailing comma,
                // so [3, 4] gives "3,4,".
                List<Integer> selectList = mHealthAdapter.getSelectList();
                if (selectList != null && selectList.size() > 0){
                    for (int i = 0;i<selectList.size();i++){
                        mTag_ids += selectList.get(i)+",";
                    }

                }
                // A filled note with the switch on replaces any health ids collected above with
                // the single id "99" and sends the note as the tag content.
                if (swSwitch.isChecked() && !TextUtils.isEmpty(etStInfo.getText().toString())){
                    mTag_ids = "99,";
                    mTag_content = etStInfo.getText().toString();
                }

                // Cuts the trailing comma only when some id was added, so an empty string stays
                // empty.
                if (!TextUtils.isEmpty(mTag_ids)){
                    mTag_ids = mTag_ids.substring(0,mTag_ids.length() - 1);
                }
                mPresenter.submintUserDetailsInfo(mImgUrlSub,mNikeName,mSex,mBirthday,mAddress,mHeight,mWeight,mFavorite_ids,mTag_ids,mTag_content);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful CHOOSE_REQUEST result is handled, and only the first image is used.
        if (resultCode == RESULT_OK){
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    if (images != null && images.size() > 0){
                        String path;
                        // Uses the compressed file when the picker produced one and the original
                        // path otherwise.
                        if (images.get(0).isCompressed()){
                            path = images.get(0).getCompressPath();
                        }else {
                            path = images.get(0).getPath();
                        }
                        // The dialog stays visible until the presenter calls onComplete.
                        mLoadingDialog.show();
                        mPresenter.imageUpload(path);
                    }
                    break;
            }
        }
    }

    @Override
    public void setUser(UserDetailBean bean) {
        mUserDetailBean = bean;
        GlideAppUtil.loadImage(this,bean.getUser_head_img(),R.mipmap.default_head,rivHead);
        etName.setText(bean.getUser_nickname());
        mSex = bean.getGender();
        // Expects the gender to be "1" or "2" and shows mSexArray at that value minus one, so "2"
        // shows "女". mSex keeps the raw code, so saving without reopening the dialog sends it back
        // unchanged.
        tvGender.setText(mSexArray[Integer.parseInt(bean.getGender()) -1]);
        tvBirthday.setText(bean.getBirthday());
        tvAddress.setText(bean.getAddress());
        etHeight.setText(bean.getHeight());
        etWight.setText(bean.getWeight());

        List<UserDetailBean.FavTagListBean> fav_tag_list = bean.getFav_tag_list();

        // getView adds every tag marked selected to this set as the layout builds each tag view.
        // The filled set is then handed to the adapter as the preselected list.
        Set<Integer> selectedPositions = new HashSet<Integer>();
        flowLayout.setAdapter(new TagAdapter<UserDetailBean.FavTagListBean>(fav_tag_list)
        {
            @Override
            public View getView(FlowLayout parent, int position, UserDetailBean.FavTagListBean s) {
                TextView tv = (TextView) LayoutInflater.from(UserNormalActivity.this).inflate(R.layout.view_flowlayout_tv,
                        null);
                tv.setText(fav_tag_list.get(position).getName());
                if (fav_tag_list.get(position).getSelected() == 1) {
                    selectedPositions.add(position);
                }
                return tv;
            }

        });
        flowLayout.getAdapter().setSelectedList(selectedPositions);
        List<UserDetailBean.HealthTagListBean> health_tag_list = bean.getHealth_tag_list();
        // Removes health tags with empty names from the bean's own list. The i-- makes the loop
        // look again at the index that the next item shifted into. For example, names ["a", "",
        // "b"] leave ["a", "b"].
        for (int i = 0;i<health_tag_list.size();i++){
            if (TextUtils.isEmpty( health_tag_list.get(i).getName())){
                health_tag_list.remove(i);
                i--;
            }
        }
        mHealthAdapter.setNewData(health_tag_list);
    }

    @Override
    public void saveSuc() {
        finish();
    }

    @Override
    public void setImageUpload(ImageBean bean) {
        // Shows the full URL right away, but keeps url_sub as the value that save submits for the
        // avatar.
        GlideAppUtil.loadImage(this,bean.getUrl(),R.mipmap.default_head,rivHead);
        mImgUrlSub = bean.getUrl_sub();
    }

    @Override
    public void onComplete() {
        mLoadingDialog.dismiss();
    }
}
