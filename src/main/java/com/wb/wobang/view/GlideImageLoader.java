/*
 * Image loader for the youth banner: each slide's path is turned into a string and loaded through
 * GlideAppUtil with a default image, into a rounded view.
 */
package com.wb.wobang.view;

import android.content.Context;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.wb.wobang.R;
import com.wb.wobang.utils.GlideAppUtil;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {

    /**
     * 自定义加载图片的方式
     */
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {

        //使用Glide框架加载图片
        GlideAppUtil.loadImage(context,String.valueOf(path), R.mipmap.default_img,imageView);

    }


    /**
     * 自定义 ImageView
     */
    @Override
    public ImageView createImageView(Context context) {
        RoundedImageView view = new RoundedImageView(context);
        // The 4 dp radius is converted to pixels for the screen density.
        view.setCornerRadius(SizeUtils.dp2px(4));
        return view;
    }
}
