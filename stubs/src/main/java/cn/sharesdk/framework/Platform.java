// Stand-in for ShareSDK's share target (cn.sharesdk.framework.Platform): WeChat targets on a device without the WeChat client.
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

public abstract class Platform {
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_SHARE = 9;

    private PlatformActionListener listener;

    public static class ShareParams {
        private String title, text, url;
        private Bitmap imageData;
        private int shareType;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }

    /** No account is ever stored here, so there is none to remove. */
    public void removeAccount(boolean removeCookie) {
    }

    /** Login always goes through the (missing) client app here. */
    public void SSOSetting(boolean disable) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** The share is handed to the WeChat client, which is not installed here: the listener gets onError on the main looper. */
    public void share(ShareParams params) {
        PlatformActionListener l = listener;
        if (l == null) return;
        new Handler(Looper.getMainLooper()).post(() ->
                l.onError(this, ACTION_SHARE, new Exception("WechatClientNotExistException: the WeChat client is not installed")));
    }
}
