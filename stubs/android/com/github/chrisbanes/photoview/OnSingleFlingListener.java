/* Stand-in for the PhotoView library (com.github.chrisbanes.photoview, a fork with OnViewDragListener.onFinish), which the registry does not serve: only the members the app calls. */
package com.github.chrisbanes.photoview;

import android.view.MotionEvent;

public interface OnSingleFlingListener {
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
