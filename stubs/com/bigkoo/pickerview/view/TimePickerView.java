// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry here serves: shows the picker's layout in a dialog
// and fills its wheels (year, month, day, hour, minute, second; those that the type turns off are hidden) with the values
// within the range, starting at the date given; the days follow the year and month shown. returnData hands the listener
// the date that the wheels show.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.function.Consumer;
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.R;

public class TimePickerView {
    /** The wheels of the picker's layout, in the order of the type: year, month, day, hour, minute, second. */
    private static final int[] WHEEL_IDS = {R.id.A9, R.id.y3, R.id.q0, R.id.I0, R.id.w3, R.id.c4};

    private final Context context;
    private final int layoutRes;
    private final CustomListener customListener;
    private final OnTimeSelectListener listener;
    private final Calendar date;
    private final Calendar start;
    private final Calendar end;
    private final boolean[] type;
    private final Consumer<WheelView> style;
    private final WheelView[] wheels = new WheelView[6];
    private Dialog dialog;
    private View layout;

    public TimePickerView(Context context, int layoutRes, CustomListener customListener, OnTimeSelectListener listener,
                          Calendar date, Calendar start, Calendar end, boolean[] type, Consumer<WheelView> style) {
        this.context = context;
        this.layoutRes = layoutRes;
        this.customListener = customListener;
        this.listener = listener;
        this.date = date;
        this.start = start;
        this.end = end;
        this.type = type;
        this.style = style;
    }

    public void show() {
        if (dialog == null) {
            dialog = new Dialog(context);
            if (layoutRes != 0) {
                layout = LayoutInflater.from(context).inflate(layoutRes, null);
                if (customListener != null) customListener.customLayout(layout);
                for (int i = 0; i < 6; i++) {
                    wheels[i] = layout.findViewById(WHEEL_IDS[i]);
                    style.accept(wheels[i]);
                    wheels[i].setVisibility(type[i] ? View.VISIBLE : View.GONE);
                }
                // A new year or month changes the months and days that the range and the month allow.
                wheels[0].setOnItemSelectedListener(index -> fill(shown()));
                wheels[1].setOnItemSelectedListener(index -> fill(shown()));
                fill(new int[] {date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH),
                        date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE), date.get(Calendar.SECOND)});
                dialog.setContentView(layout);
                // As the library's dialog, the picker spans the screen's width.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        dialog.show();
    }

    /** Fills the wheels for the values [year, month (1-12), day, hour, minute, second], each kept within what it may be. */
    private void fill(int[] v) {
        int startYear = start.get(Calendar.YEAR), startMonth = start.get(Calendar.MONTH) + 1;
        int endYear = end.get(Calendar.YEAR), endMonth = end.get(Calendar.MONTH) + 1;
        int year = fill(0, startYear, endYear, v[0]);
        int month = fill(1, year == startYear ? startMonth : 1, year == endYear ? endMonth : 12, v[1]);
        int days = new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        fill(2, year == startYear && month == startMonth ? start.get(Calendar.DAY_OF_MONTH) : 1,
                year == endYear && month == endMonth ? end.get(Calendar.DAY_OF_MONTH) : days, v[2]);
        fill(3, 0, 23, v[3]);
        fill(4, 0, 59, v[4]);
        fill(5, 0, 59, v[5]);
    }

    /** Gives wheel [i] the values from..to, shows [value] (or the nearest end) and returns what it shows. */
    private int fill(int i, int from, int to, int value) {
        List<Integer> values = new ArrayList<>();
        for (int n = from; n <= to; n++) values.add(n);
        value = Math.max(from, Math.min(to, value));
        wheels[i].setAdapter(new ArrayWheelAdapter<>(values));
        wheels[i].setCurrentItem(value - from);
        return value;
    }

    /** The values that the wheels show, in the order of [fill]. */
    private int[] shown() {
        int[] v = new int[6];
        for (int i = 0; i < 6; i++) v[i] = (Integer) wheels[i].getAdapter().getItem(wheels[i].getCurrentItem());
        return v;
    }

    public void returnData() {
        if (listener == null) return;
        int[] v = shown();
        listener.onTimeSelect(new GregorianCalendar(v[0], v[1] - 1, v[2], v[3], v[4], v[5]).getTime(), layout);
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
