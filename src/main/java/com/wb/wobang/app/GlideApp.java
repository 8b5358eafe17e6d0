/*
 * Typed front for Glide.with; the casts hold because the generated factory builds every request
 * manager as GlideRequests.
 */
package com.wb.wobang.app;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * Entry point whose managers are GlideRequests (built by GeneratedRequestManagerFactory).
 */
public final class GlideApp {
  /**
   * Private, so only the static entry points are used.
   */
  private GlideApp() {
  }

  @NonNull
  public static GlideRequests with(@NonNull Context context) {
    return (GlideRequests) Glide.with(context);
  }

  @NonNull
  public static GlideRequests with(@NonNull Activity activity) {
    return (GlideRequests) Glide.with(activity);
  }
}
