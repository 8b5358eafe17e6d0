// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview) TimePickerView: a year-month-day DatePicker in a bottom dialog.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.DatePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private final OnTimeSelectListener mListener;
    private final DatePicker mPicker;
    private Calendar mDate;

    public TimePickerView(Context context, OnTimeSelectListener listener, Calendar date) {
        super(context, "");
        mListener = listener;
        mPicker = new DatePicker(context);
        contentContainer.addView(mPicker);
        setDate(date != null ? date : Calendar.getInstance());
    }

    public void setDate(Calendar date) {
        mDate = (Calendar) date.clone();
        mPicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void returnData() {
        Calendar c = (Calendar) mDate.clone();
        c.set(mPicker.getYear(), mPicker.getMonth(), mPicker.getDayOfMonth());
        if (mListener != null) mListener.onTimeSelect(c.getTime(), btnSubmit);
    }
}
