package com.wb.wobang.app;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module: GlideApp, GlideOptions, GlideRequests and GlideRequest belong to it.
 */
@GlideModule
public final class MyAppGlideModule extends AppGlideModule {
}
