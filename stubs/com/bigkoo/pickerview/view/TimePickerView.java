// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry here serves: shows the picker's layout in a dialog;
// returnData hands the listener the date the picker was given.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import java.util.Calendar;

public class TimePickerView {
    private final Context context;
    private final int layoutRes;
    private final CustomListener customListener;
    private final OnTimeSelectListener listener;
    private final Calendar date;
    private Dialog dialog;
    private View layout;

    public TimePickerView(Context context, int layoutRes, CustomListener customListener,
                          OnTimeSelectListener listener, Calendar date) {
        this.context = context;
        this.layoutRes = layoutRes;
        this.customListener = customListener;
        this.listener = listener;
        this.date = date;
    }

    public void show() {
        if (dialog == null) {
            dialog = new Dialog(context);
            if (layoutRes != 0) {
                layout = LayoutInflater.from(context).inflate(layoutRes, null);
                if (customListener != null) customListener.customLayout(layout);
                dialog.setContentView(layout);
            }
        }
        dialog.show();
    }

    public void returnData() {
        if (listener != null) listener.onTimeSelect(date.getTime(), layout);
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
