package com.wb.wobang.utils;

import android.os.CountDownTimer;

/**
 * Configurable wrapper of CountDownTimer: the timer is made on start() from the values set.
 */
public class CountDownTimerUtils {

    public interface TickDelegate {
        void onTick(long millisUntilFinished);
    }

    public interface FinishDelegate {
        void onFinish();
    }

    private long mMillisInFuture;
    private long mCountDownInterval;
    private TickDelegate mTickDelegate;
    private FinishDelegate mFinishDelegate;
    private CountDownTimer mCountDownTimer;

    public static CountDownTimerUtils getCountDownTimer() {
        return new CountDownTimerUtils();
    }

    public void setMillisInFuture(long millisInFuture) {
        mMillisInFuture = millisInFuture;
    }

    public void setCountDownInterval(long countDownInterval) {
        mCountDownInterval = countDownInterval;
    }

    public void setTickDelegate(TickDelegate tickDelegate) {
        mTickDelegate = tickDelegate;
    }

    public void setFinishDelegate(FinishDelegate finishDelegate) {
        mFinishDelegate = finishDelegate;
    }

    public void start() {
        cancel();
        mCountDownTimer = new CountDownTimer(mMillisInFuture, mCountDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (mTickDelegate != null) {
                    mTickDelegate.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                if (mFinishDelegate != null) {
                    mFinishDelegate.onFinish();
                }
            }
        }.start();
    }

    public void cancel() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }
}
