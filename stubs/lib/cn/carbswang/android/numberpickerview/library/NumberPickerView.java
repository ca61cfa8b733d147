/* Stand-in for cn.carbswang.android:NumberPickerView (not served): a picker over displayed values, handed to android.widget.NumberPicker. */
package cn.carbswang.android.numberpickerview.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class NumberPickerView extends NumberPicker {
    public NumberPickerView(Context context) {
        super(context);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the values as indexes 0..length-1; the range follows the new length, the value is kept in it. */
    @Override
    public void setDisplayedValues(String[] values) {
        setDisplayedValues(values, true);
    }

    public void setDisplayedValues(String[] values, boolean needRefresh) {
        if (values == null) {
            super.setDisplayedValues(null);
            return;
        }
        int value = getValue();
        super.setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(values.length - 1, 0));
        super.setDisplayedValues(values);
        setValue(Math.min(value, values.length - 1));
    }

    public void setPickedIndexRelativeToMin(int index) {
        setValue(getMinValue() + index);
    }
}
