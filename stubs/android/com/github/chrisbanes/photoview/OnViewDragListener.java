/* Stand-in for the PhotoView library (com.github.chrisbanes.photoview, a fork with OnViewDragListener.onFinish), which the registry does not serve: only the members the app calls. */
package com.github.chrisbanes.photoview;

public interface OnViewDragListener {
    void onDrag(float dx, float dy);

    /** The finger that dragged is up. */
    void onFinish();
}
