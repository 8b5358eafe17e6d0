// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview) OptionsPickerView: up to three linked NumberPicker wheels.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener mListener;
    private final NumberPicker[] mWheels = new NumberPicker[3];
    private final int[] mSelected = new int[3];
    private List<T> mOptions1;
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title, int textColorCenter, int textSizeSp) {
        super(context, title);
        mListener = listener;
        for (int i = 0; i < 3; i++) {
            final int level = i;
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            // Text colour and size from the builder reach the wheels only on Android 10 and later;
            // below that the platform NumberPicker keeps its own look, while the library's wheel
            // applies them on every version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                wheel.setTextColor(textColorCenter);
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp, context.getResources().getDisplayMetrics()));
            }
            // Choosing a level resets the levels below it to their first item.
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
                int[] s = mSelected.clone();
                s[level] = newVal;
                for (int j = level + 1; j < 3; j++) s[j] = 0;
                setSelectOptions(s[0], s[1], s[2]);
            });
            mWheels[i] = wheel;
            contentContainer.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        mOptions1 = options1;
        mOptions2 = options2;
        mOptions3 = options3;
        setSelectOptions(0, 0, 0);
    }

    /** Selects these indices (out-of-range ones fall back to 0). */
    public void setSelectOptions(int option1, int option2, int option3) {
        mSelected[0] = option1;
        mSelected[1] = option2;
        mSelected[2] = option3;
        List<?> level2 = mOptions2 != null && option1 < mOptions2.size() ? mOptions2.get(option1) : null;
        List<?> level3 = mOptions3 != null && option1 < mOptions3.size() && option2 < mOptions3.get(option1).size()
                ? mOptions3.get(option1).get(option2) : null;
        fill(0, mOptions1, mOptions1 != null);
        fill(1, level2, mOptions2 != null);
        fill(2, level3, mOptions3 != null);
    }

    private void fill(int level, List<?> items, boolean shown) {
        int n = items == null ? 0 : items.size();
        String[] names = new String[Math.max(n, 1)];
        names[0] = "";
        for (int i = 0; i < n; i++) {
            Object item = items.get(i);
            names[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        if (mSelected[level] < 0 || mSelected[level] >= names.length) mSelected[level] = 0;
        NumberPicker wheel = mWheels[level];
        wheel.setVisibility(shown ? View.VISIBLE : View.GONE);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(mSelected[level]);
    }

    @Override
    public void returnData() {
        if (mListener != null) mListener.onOptionsSelect(mSelected[0], mSelected[1], mSelected[2], btnSubmit);
    }
}
