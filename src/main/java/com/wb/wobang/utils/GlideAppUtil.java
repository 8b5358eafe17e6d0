/*
 * Loads an image into an ImageView through GlideApp, choosing between a remote URL and a local
 * file path by the string's prefix. The two overloads differ only in whether Glide receives an
 * Activity or a Context.
 */
package com.wb.wobang.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.wb.wobang.app.GlideApp;

import java.io.File;

public class GlideAppUtil {
    /**
     * Passing an Activity ties the Glide request to that activity's lifecycle.
     */
    public static void loadImage(Activity mContext, String url, int error, ImageView img) {
        // With no url, the error resource is set directly and Glide is not used.
        if (TextUtils.isEmpty(url)) {
            img.setImageResource(error);
        } else {
            // Any url beginning with http, which includes https, is loaded remotely; anything else
            // is treated as a file path.
            if (url.startsWith("http") || url.startsWith("https")) {
                // error 0 means no placeholder or error drawable; any other value serves as both.
                if (error == 0) {
                    GlideApp.with(mContext).load(url).into(img);
                } else {
                    GlideApp.with(mContext).load(url).placeholder(error).error(error).into(img);
                }
            } else {
                File file = new File(url);
                if (error == 0) {
                    GlideApp.with(mContext).load(file).into(img);
                } else {
                    GlideApp.with(mContext).load(file).placeholder(error).error(error).into(img);
                }
            }

        }
    }

    /**
     * Same steps as the Activity version, with Glide scoped to the given Context.
     */
    public static void loadImage(Context mContext, String url, int error, ImageView img) {
        if (TextUtils.isEmpty(url)) {
            img.setImageResource(error);
        } else {
            if (url.startsWith("http") || url.startsWith("https")) {
                if (error == 0) {
                    GlideApp.with(mContext).load(url).into(img);
                } else {
                    GlideApp.with(mContext).load(url).placeholder(error).error(error).into(img);
                }
            } else {
                File file = new File(url);
                if (error == 0) {
                    GlideApp.with(mContext).load(file).into(img);
                } else {
                    GlideApp.with(mContext).load(file).placeholder(error).error(error).into(img);
                }
            }

        }
    }
}
