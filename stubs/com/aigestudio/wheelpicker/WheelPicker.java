// Stand-in for the aigestudio WheelPicker, which no registry here serves: a View that draws nothing
// yet and does not scroll: it keeps the items, the selected position and the listener that the app
// sets (the listener would hear of a scroll).
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {
    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private List data = new ArrayList();
    private int selectedItemPosition;
    private OnItemSelectedListener onItemSelectedListener;

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public List getData() {
        return data;
    }

    public void setData(List data) {
        this.data = data;
        selectedItemPosition = 0;
    }

    public void setSelectedItemPosition(int position) {
        selectedItemPosition = position;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }
}
