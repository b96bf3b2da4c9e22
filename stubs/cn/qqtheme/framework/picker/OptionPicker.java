// Stands in for AndroidPicker's OptionPicker: a plain dialog with one wheel of the given options.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

public class OptionPicker extends WheelPicker {

    public interface OnOptionPickListener {
        /** index is the position in the list the picker was made with. */
        void onOptionPicked(int index, String item);
    }

    protected final String[] items;
    protected int selectedIndex;
    protected NumberPicker wheel;
    private OnOptionPickListener listener;

    public OptionPicker(Activity activity, String[] items) {
        super(activity);
        this.items = items;
    }

    public OptionPicker(Activity activity, List<String> items) {
        this(activity, items.toArray(new String[0]));
    }

    /** An index outside the options leaves the first option selected. */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.listener = listener;
    }

    @Override
    protected boolean makeWheels(LinearLayout row) {
        if (items.length == 0) {
            return false;
        }
        wheel = addWheel(row);
        setRange(wheel, 0, items.length - 1);
        wheel.setDisplayedValues(items);
        wheel.setValue(selectedIndex >= 0 && selectedIndex < items.length ? selectedIndex : 0);
        return true;
    }

    @Override
    protected void onSubmit() {
        if (listener != null) {
            int index = wheel.getValue();
            listener.onOptionPicked(index, items[index]);
        }
    }
}
