/*
 * Supplies LoadSir with the error-state layout; taps on it keep the base Callback's reload
 * handling because onReloadEvent is not overridden.
 */
package com.wb.wobang.mode.callback;

import com.kingja.loadsir.callback.Callback;
import com.wb.wobang.R;

public class ErrorCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.loading_error;
    }

}
