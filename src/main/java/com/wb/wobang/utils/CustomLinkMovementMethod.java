/*
 * Lets a TextView keep clickable links while passing other taps to its parent: when the base link
 * handling does not consume an ACTION_UP, the parent ViewGroup's click is performed instead.
 */
package com.wb.wobang.utils;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

public class CustomLinkMovementMethod extends LinkMovementMethod {

    private static CustomLinkMovementMethod sInstance;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        boolean handled = super.onTouchEvent(widget, buffer, event);
        if (!handled && event.getAction() == MotionEvent.ACTION_UP) {
            //未点中链接时把点击交给父布局
            ViewParent parent = widget.getParent();
            if (parent instanceof ViewGroup) {
                // Returns the parent's performClick result; if the parent is not a ViewGroup, the
                // unhandled result is returned.
                return ((ViewGroup) parent).performClick();
            }
        }
        return handled;
    }

    public static CustomLinkMovementMethod getInstance() {
        // Created on the first call and reused afterwards.
        if (sInstance == null) {
            sInstance = new CustomLinkMovementMethod();
        }
        return sInstance;
    }
}
