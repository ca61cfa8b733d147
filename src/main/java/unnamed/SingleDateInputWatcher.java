/*
 * Connects a date text field to a SingleDateSelector: the format, layout and constraints go to the
 * superclass, an incomplete entry only notifies the listener, and a parsed value or null is stored
 * in the selector before the listener receives the new selection.
 */
package unnamed;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.OnSelectionChangedListener;
import com.google.android.material.datepicker.SingleDateSelector;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;

/**
 * 监听日期输入框文本，并将输入的日期更新到 {@link SingleDateSelector}
 */
public final class SingleDateInputWatcher extends com.google.android.material.datepicker.f {

    public final SingleDateSelector selector;
    public final OnSelectionChangedListener listener;

    public SingleDateInputWatcher(SingleDateSelector dateSelector,
                                  String todayFormat,
                                  SimpleDateFormat dateFormat,
                                  TextInputLayout textInputLayout,
                                  CalendarConstraints constraints,
                                  OnSelectionChangedListener listener) {
        super(todayFormat, dateFormat, textInputLayout, constraints);
        selector = dateSelector;
        this.listener = listener;
    }

    @Override
    public void a() {
        listener.onIncompleteSelectionChanged();
    }

    @Override
    public void b(Long aLong) {
        if (aLong == null) {
            selector.a = null;
        } else {
            selector.select(aLong);
        }
        // The selector is updated first, so getSelection already reflects the value just handled.
        listener.onSelectionChanged(selector.getSelection());
    }
}
