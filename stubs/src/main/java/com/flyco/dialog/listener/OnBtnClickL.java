// Stand-in for FlycoDialog (com.flyco.dialog) OnBtnClickL: a button of NormalDialog / MaterialDialog was tapped.
package com.flyco.dialog.listener;

public interface OnBtnClickL {
    void onBtnClick();
}
