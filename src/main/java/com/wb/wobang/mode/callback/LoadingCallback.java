package com.wb.wobang.mode.callback;

import com.kingja.loadsir.callback.Callback;
import com.wb.wobang.R;

/**
 * Shown while a request is in progress; inflates the loading layout for LoadSir.
 */
public class LoadingCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.loading;
    }

}
