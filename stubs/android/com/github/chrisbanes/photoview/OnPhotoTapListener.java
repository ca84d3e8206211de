/* Stand-in for the PhotoView library (com.github.chrisbanes.photoview, a fork with OnViewDragListener.onFinish), which the registry does not serve: only the members the app calls. */
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    /** x and y are the tap's place on the image, from 0 to 1. */
    void onPhotoTap(ImageView view, float x, float y);
}
