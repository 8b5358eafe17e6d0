package com.wb.wobang.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.SPUtils;

/**
 * The app's start: the consent screen until the user agreement is accepted, then the home screen.
 */
public class LauncherActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean agreed = SPUtils.getInstance().getBoolean("is_yhxy");
        startActivity(new Intent(this, agreed ? MainActivity.class : AgreementActivity.class));
        finish();
    }
}
