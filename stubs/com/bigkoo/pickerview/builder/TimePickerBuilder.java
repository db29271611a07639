// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry here serves: keeps the settings of a time picker
// (its date, range, wheels turned on and the look of its wheels) and builds it.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.function.Consumer;

public class TimePickerBuilder {
    private final Context context;
    private final OnTimeSelectListener listener;
    private Calendar date = Calendar.getInstance();
    private Calendar start = new GregorianCalendar(1900, 0, 1);
    private Calendar end = new GregorianCalendar(2100, 11, 31);
    private boolean[] type = {true, true, true, false, false, false};
    private Consumer<WheelView> style = w -> { };
    private int layoutRes;
    private CustomListener customListener;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder setDate(Calendar date) { this.date = date; return this; }

    public TimePickerBuilder setRangDate(Calendar start, Calendar end) {
        this.start = start;
        this.end = end;
        return this;
    }

    public TimePickerBuilder setLayoutRes(int res, CustomListener customListener) {
        this.layoutRes = res;
        this.customListener = customListener;
        return this;
    }

    private TimePickerBuilder style(Consumer<WheelView> more) { style = style.andThen(more); return this; }

    public TimePickerBuilder setBgColor(int color) { return this; }
    public TimePickerBuilder isDialog(boolean dialog) { return this; }
    public TimePickerBuilder setOutSideColor(int color) { return this; }
    public TimePickerBuilder setDividerColor(int color) { return style(w -> w.setDividerColor(color)); }
    public TimePickerBuilder setTextColorCenter(int color) { return style(w -> w.setTextColorCenter(color)); }
    public TimePickerBuilder setTextColorOut(int color) { return style(w -> w.setTextColorOut(color)); }
    public TimePickerBuilder setItemVisibleCount(int count) { return style(w -> w.setItemsVisibleCount(count)); }
    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) { return style(w -> w.setLineSpacingMultiplier(multiplier)); }
    public TimePickerBuilder isCyclic(boolean cyclic) { return style(w -> w.setCyclic(cyclic)); }
    public TimePickerBuilder setContentTextSize(int size) { return style(w -> w.setTextSize(size)); }
    public TimePickerBuilder setType(boolean[] type) { this.type = type; return this; }
    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) { return this; }
    public TimePickerBuilder setTextXOffset(int year, int month, int day, int hours, int mins, int seconds) { return this; }
    public TimePickerBuilder isCenterLabel(boolean center) { return this; }

    public TimePickerView build() {
        return new TimePickerView(context, layoutRes, customListener, listener, date, start, end, type, style);
    }
}
