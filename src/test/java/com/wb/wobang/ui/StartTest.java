package com.wb.wobang.ui;

import android.app.Activity;

import com.blankj.utilcode.util.SPUtils;
import com.wb.wobang.AppTestBase;
import com.wb.wobang.R;
import com.wb.wobang.ui.activity.AgreementActivity;
import com.wb.wobang.ui.activity.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTestBase {

    @Test
    public void firstStartAsksForConsentAndAgreeingOpensHome() {
        Activity agreement = launch();
        assertTrue(agreement instanceof AgreementActivity);
        click(agreement.findViewById(R.id.tv_tongyi));
        assertTrue(SPUtils.getInstance().getBoolean("is_yhxy"));
        assertTrue(next(agreement) instanceof MainActivity);
    }

    @Test
    public void refusingKeepsTheConsentScreen() {
        Activity agreement = launch();
        click(agreement.findViewById(R.id.tv_no));
        assertEquals("请同意 用户协议 和 隐私政策", toast());
        assertFalse(agreement.isFinishing());
    }

    @Test
    public void laterStartsOpenHome() {
        SPUtils.getInstance().put("is_yhxy", true);
        assertTrue(launch() instanceof MainActivity);
    }
}
