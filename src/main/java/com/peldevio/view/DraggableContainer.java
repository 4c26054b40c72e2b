package com.peldevio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Root of the file detail sheet: it follows a downward drag and, when let go more than a quarter
 * of its height down, slides out and reports onPageDismiss; a shorter drag springs back. Taps
 * still reach the children, since the drag is taken over only once it clearly heads downwards.
 */
public class DraggableContainer extends FrameLayout {
    /**
     * Distance in pixels a finger must move down before the container takes the gesture from its
     * children.
     */
    private final int touchSlop;
    private DragListener dragListener;
    private float downX;
    private float downY;
    private boolean dragging;

    public DraggableContainer(Context context) {
        this(context, null);
    }

    public DraggableContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DraggableContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true takes the rest of the gesture from the child, and that happens only once
        // checkDragStart has set dragging.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                checkDragStart(ev);
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // This runs again after onInterceptTouchEvent has already handled the same down,
                // and setting the same values twice changes nothing.
                startTouch(event);
                break;
            case MotionEvent.ACTION_MOVE:
                checkDragStart(event);
                // Moves back above the start point are clamped to 0, so the sheet never rises
                // above its resting place.
                if (dragging) {
                    // Raw coordinates, since moving the view shifts its local ones.
                    setTranslationY(Math.max(0, event.getRawY() - downY));
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    // Example: with a height of 800 px, a release past 200 px dismisses, while 200
                    // px or less springs back.
                    release(getTranslationY() > getHeight() / 4f);
                }
                dragging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // A cancelled gesture always springs back, however far it went.
                    release(false);
                }
                dragging = false;
                break;
            default:
                break;
        }
        // Always true, so a gesture that began on empty space keeps sending its moves here.
        return true;
    }

    private void startTouch(MotionEvent event) {
        downX = event.getRawX();
        downY = event.getRawY();
        dragging = false;
    }

    private void checkDragStart(MotionEvent event) {
        if (dragging) {
            return;
        }
        float dx = event.getRawX() - downX;
        float dy = event.getRawY() - downY;
        // A move that goes mostly sideways or upwards never starts the drag, and such gestures
        // stay with the children.
        if (dy > touchSlop && dy > Math.abs(dx)) {
            dragging = true;
            // Measured from here, so the sheet does not jump by the slop.
            downY = event.getRawY();
        }
    }

    private void release(boolean dismiss) {
        // Stops a running slide first, so two animations never fight over translationY.
        animate().cancel();
        if (dismiss) {
            // Sliding by its own height moves the sheet fully below its top edge. An end action is
            // skipped if the animation is cancelled, so a new release during the slide drops this
            // dismiss.
            animate().translationY(getHeight()).withEndAction(new Runnable() {
                @Override
                public void run() {
                    // With no listener, the sheet simply stays out of view.
                    if (dragListener != null) {
                        dragListener.onPageDismiss();
                    }
                }
            }).start();
        } else {
            animate().translationY(0).start();
        }
    }

    /**
     * Called once the slide-out animation has finished.
     */
    public interface DragListener {
        void onPageDismiss();
    }
}
