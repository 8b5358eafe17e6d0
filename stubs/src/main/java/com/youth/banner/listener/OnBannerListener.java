// Stand-in for Banner 1.4 (com.youth.banner) OnBannerListener: page `position` of the banner was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
