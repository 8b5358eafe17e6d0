/*
 * Supplies LoadSir with the empty-state layout and handles taps on that view itself.
 */
package com.wb.wobang.mode.callback;

import android.content.Context;
import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.wb.wobang.R;

public class EmptyCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.loading_empty;
    }

    @Override
    protected boolean onReloadEvent(Context context, View view) {
        // Returning true tells LoadSir the tap is already handled, so the page's reload listener
        // is not called from the empty view.
        return true;
    }
}
