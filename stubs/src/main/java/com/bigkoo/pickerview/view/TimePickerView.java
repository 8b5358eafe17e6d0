// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview) TimePickerView: a year-month-day DatePicker (and an hour-minute TimePicker) in a bottom dialog.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private final OnTimeSelectListener mListener;
    private final DatePicker mPicker;
    private final TimePicker mTime;
    private Calendar mDate;

    public TimePickerView(Context context, OnTimeSelectListener listener, Calendar date, boolean withTime) {
        super(context, "");
        mListener = listener;
        // Year, month and day always show, whatever setType asked for; hours and minutes come only
        // as a pair, and seconds never show, while the library shows each wheel whose flag is
        // true.
        mPicker = new DatePicker(context);
        contentContainer.addView(mPicker);
        mTime = withTime ? new TimePicker(context) : null;
        if (mTime != null) {
            mTime.setIs24HourView(true);
            contentContainer.addView(mTime);
        }
        setDate(date != null ? date : Calendar.getInstance());
    }

    public void setDate(Calendar date) {
        mDate = (Calendar) date.clone();
        mPicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        if (mTime != null) {
            mTime.setHour(date.get(Calendar.HOUR_OF_DAY));
            mTime.setMinute(date.get(Calendar.MINUTE));
        }
    }

    @Override
    public void returnData() {
        Calendar c = (Calendar) mDate.clone();
        c.set(mPicker.getYear(), mPicker.getMonth(), mPicker.getDayOfMonth());
        if (mTime != null) {
            c.set(Calendar.HOUR_OF_DAY, mTime.getHour());
            c.set(Calendar.MINUTE, mTime.getMinute());
        }
        if (mListener != null) mListener.onTimeSelect(c.getTime(), btnSubmit);
    }
}
