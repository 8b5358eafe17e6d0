package com.wb.wobang.app;

import com.bumptech.glide.request.RequestOptions;

/**
 * The module's options type; it adds no extensions.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
