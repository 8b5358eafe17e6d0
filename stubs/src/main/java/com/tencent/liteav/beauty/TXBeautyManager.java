// Stand-in for Tencent LiteAV's beauty filter settings (com.tencent.liteav.beauty.TXBeautyManager): kept, not applied.
package com.tencent.liteav.beauty;

public class TXBeautyManager {
    private int style;
    private float beautyLevel, whitenessLevel;

    public void setBeautyStyle(int style) {
        this.style = style;
    }

    public void setBeautyLevel(float level) {
        beautyLevel = level;
    }

    public void setWhitenessLevel(float level) {
        whitenessLevel = level;
    }
}
