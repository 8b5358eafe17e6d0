// Stand-in for BackgroundLibrary (com.noober.background) DrawableCreator: builds a rounded, stroked GradientDrawable.
package com.noober.background.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class DrawableCreator {
    public static class Builder {
        private float mStrokeWidth, mCornersRadius;
        private int mStrokeColor;

        public Builder setStrokeWidth(float strokeWidth) {
            mStrokeWidth = strokeWidth;
            return this;
        }

        public Builder setStrokeColor(int strokeColor) {
            mStrokeColor = strokeColor;
            return this;
        }

        public Builder setCornersRadius(float cornersRadius) {
            mCornersRadius = cornersRadius;
            return this;
        }

        /** A rectangle with no fill, the given corner radius (px) and stroke (px, colour). */
        public Drawable build() {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setCornerRadius(mCornersRadius);
            if (mStrokeWidth > 0) drawable.setStroke((int) mStrokeWidth, mStrokeColor);
            return drawable;
        }
    }
}
