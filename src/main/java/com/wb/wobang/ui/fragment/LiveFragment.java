/*
 * Lets a coach pick a cover image and a title, then open a live room. Picking an image runs the
 * gallery picker, onActivityResult sends the chosen file's path to the presenter for upload, and
 * setImageUpload keeps the returned url_sub and shows the image. Starting live checks the cover,
 * the title, the live permission and the saved is_zhxy flag, then goes either through the
 * record-permission check or to the agreement screen. startLive asks the presenter to create the
 * room, and setLiveStartBean opens LiveActivity with the room's ids. The loading dialog is shown
 * before each presenter call and closed in onComplete.
 */
package com.wb.wobang.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.wb.wobang.R;
import com.wb.wobang.app.App;
import com.wb.wobang.base.BaseFragment;
import com.wb.wobang.mode.bean.ImageBean;
import com.wb.wobang.mode.bean.LiveStartBean;
import com.wb.wobang.mode.contract.LiveStartContract;
import com.wb.wobang.mode.presenter.LiveStartPresenter;
import com.wb.wobang.ui.activity.AgreementActivity;
import com.wb.wobang.ui.activity.LiveActivity;
import com.wb.wobang.ui.dialog.LoadingDialog;
import com.wb.wobang.utils.GlideAppUtil;
import com.wb.wobang.utils.TCUtils;
import com.wb.wobang.view.GlideEngine;

import java.util.List;

public class LiveFragment extends BaseFragment<LiveStartPresenter> implements LiveStartContract.View {

    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.et_content)
    EditText etContent;
    private LoadingDialog mLoadingDialog;
    /**
     * Set only by setImageUpload from the upload result, so it stays null until an upload
     * succeeds, which blocks starting live; it is sent with the title when the room is created.
     */
    private String mImgHeadSub;

    public static LiveFragment newInstance() {
        return new LiveFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        // The presenter and loading dialog are created here; the click, permission and result
        // handlers all use them.
        mPresenter = new LiveStartPresenter();
        mLoadingDialog = new LoadingDialog(mContext);
    }

    @OnClick({R.id.tv_start_live, R.id.iv_cover})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cover:
                startPhoto();
                break;
            case R.id.tv_start_live:
                if (TextUtils.isEmpty(mImgHeadSub)) {
                    ToastUtils.showShort("请选择封面");
                    return;
                }
                if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    ToastUtils.showShort("请输入直播标题");
                    return;
                }
                // Live permission counts only when is_can_live is exactly the string "1"; without
                // user or coach info there is none.
                if(App.mUserBean == null || App.mUserBean.getCoach_info() == null
                        || !App.mUserBean.getCoach_info().getIs_can_live().equals("1")){
                    ToastUtils.showShort("请联系客服，开启直播权限");
                    return;
                }
                // Unless the is_zhxy flag is true in shared preferences, the agreement screen
                // opens instead and live does not start on this tap.
                if (SPUtils.getInstance().getBoolean("is_zhxy", false)) {
                    // startLive runs here only when the check returns true; otherwise it can only
                    // run from onRequestPermissionsResult for request code 100, once every result
                    // there is granted.
                    if (TCUtils.checkRecordPermission(getActivity())) {
                        startLive();
                    }
                } else {
                    AgreementActivity.setUp(mContext);
                }
                break;
        }
    }

    public void startPhoto() {
        // Picks a single gallery image with no camera and no crop, then compresses it.
        // PictureConfig.CHOOSE_REQUEST must match the case in onActivityResult.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .selectionMode(1)
                .previewImage(true)
                .isCamera(false)
                .imageFormat(".png")
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .enableCrop(false)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .rotateEnabled(false)
                .compress(true)
                .previewEggs(true)
                .minimumCompressSize(100)
                .compressQuality(75)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 100:
                // Any denied permission, or a request cut short with no results, aborts with a toast.
                if (grantResults.length == 0) {
                    ToastUtils.showShort("获取权限失败");
                    return;
                }
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        ToastUtils.showShort("获取权限失败");
                        return;
                    }
                }
                startLive();
                break;
        }
    }

    private void startLive() {
        mLoadingDialog.show();
        // The title is trimmed the same way as in the empty check, so a title made only of spaces
        // never reaches the presenter.
        mPresenter.getCreateLiveRoom(etContent.getText().toString().trim(), mImgHeadSub);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && selectList.size() > 0) {
                        String path;
                        // Compression is turned on in startPhoto, so the compressed file is
                        // preferred, and the original path is the fallback when the entry reports
                        // no compression. Only the first entry is read, because at most one image
                        // can be chosen.
                        if (selectList.get(0).isCompressed()) {
                            path = selectList.get(0).getCompressPath();
                        } else {
                            path = selectList.get(0).getPath();
                        }
                        mLoadingDialog.show();
                        mPresenter.imageUpload(path);
                    }
                    break;
            }
        }
    }

    @Override
    public void setImageUpload(ImageBean bean) {
        // url_sub is the value sent when the room is created, while url is used only to display
        // the cover, with default_img as the placeholder.
        mImgHeadSub = bean.getUrl_sub();
        GlideAppUtil.loadImage(mContext, bean.getUrl(), R.mipmap.default_img, ivCover);
    }

    @Override
    public void setLiveStartBean(LiveStartBean bean) {
        Intent intent = new Intent(mContext, LiveActivity.class);
        // LiveActivity must read the ids under these same extra keys.
        intent.putExtra("CLIVE_ROOM_ID", bean.getClive_room_id());
        intent.putExtra("CLIVE_RSCENE_ID", bean.getClive_rscene_id());
        startActivity(intent);

    }

    @Override
    public void onComplete() {
        // Null-checked because the dialog is assigned only in initView.
        if(mLoadingDialog != null){
            mLoadingDialog.dismiss();
        }
    }
}
