// Stand-in for Launcher3's BothAxesSwipeDetector (no registry serves Launcher3): a swipe detector
// that starts a drag once the finger has moved past the touch slop in an allowed direction, then
// reports the displacement from the down point and, on release, the velocity (px/ms).
package com.android.launcher3.touch;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public class BothAxesSwipeDetector {
    public static final int DIRECTION_UP = 1;
    public static final int DIRECTION_DOWN = 1 << 1;

    public interface Listener {
        void onDragStart(boolean start);

        boolean onDrag(PointF displacement, MotionEvent ev);

        void onDragEnd(PointF velocity);
    }

    private enum State { IDLE, DRAGGING, SETTLING }

    private final Listener listener;
    private final float touchSlop;
    private final PointF down = new PointF();
    private int directions;
    private boolean ignoreSlop;
    private State state = State.IDLE;
    private VelocityTracker velocityTracker;

    public BothAxesSwipeDetector(Context context, Listener listener) {
        this.listener = listener;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDetectableScrollConditions(int scrollDirectionFlags, boolean ignoreSlop) {
        directions = scrollDirectionFlags;
        this.ignoreSlop = ignoreSlop;
    }

    public boolean isDraggingOrSettling() {
        return state != State.IDLE;
    }

    /** Called once the owner has finished the settle animation. */
    public void finishedScrolling() {
        state = State.IDLE;
    }

    public boolean onTouchEvent(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        PointF displacement = new PointF(ev.getX() - down.x, ev.getY() - down.y);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                down.set(ev.getX(), ev.getY());
                if (state == State.SETTLING && ignoreSlop) {
                    startDrag();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (state != State.DRAGGING && allowed(displacement)) {
                    startDrag();
                }
                if (state == State.DRAGGING) {
                    listener.onDrag(displacement, ev);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == State.DRAGGING) {
                    velocityTracker.computeCurrentVelocity(1);
                    state = State.SETTLING;
                    listener.onDragEnd(new PointF(velocityTracker.getXVelocity(), velocityTracker.getYVelocity()));
                }
                velocityTracker.recycle();
                velocityTracker = null;
                break;
            default:
                break;
        }
        return true;
    }

    private boolean allowed(PointF displacement) {
        boolean vertical = Math.abs(displacement.y) >= (ignoreSlop ? 0 : touchSlop);
        return vertical && (displacement.y < 0 ? (directions & DIRECTION_UP) != 0 : (directions & DIRECTION_DOWN) != 0);
    }

    private void startDrag() {
        state = State.DRAGGING;
        listener.onDragStart(true);
    }
}
