/*
 * Shows one chat image full-screen inside a pager page. The URI comes from the fragment arguments,
 * set by newInstance and read by getImage, and is loaded by the injected image loader once the
 * views are bound. The loader reports back through the ImageLoadingListener callbacks, and each of
 * these switches which one of the three views (progress, image, error) is visible. Caching on disk
 * lets the gallery's save action later find the file in the same loader's disk cache. A tap on the
 * photo closes the hosting activity, and destroying the view cancels a load that is still pending.
 */
package com.norroria.welreza.client.android.ui.chat.gallery;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.view.fragment.BaseFragment;
import com.norroria.welreza.client.android.ui.chat.ChatsComponent;

import javax.inject.Inject;
import javax.inject.Named;

import uk.co.senab.photoview.PhotoViewAttacher;

public final class ImageFragment extends BaseFragment implements ImageLoadingListener,
        PhotoViewAttacher.OnPhotoTapListener {
    /**
     * Argument key shared by newInstance and getImage; both must use the same key.
     */
    private static final String ARG_IMAGE = "ARG_IMAGE_URI";

    @BindView(R.id.progress)
    View mProgressView;

    @BindView(R.id.image)
    ImageView mImageView;

    @BindView(R.id.error)
    View mErrorView;

    @Inject
    @Named("chat_image_loader")
    ImageLoader mImageLoader;

    /* Fields */
    private final DisplayImageOptions mDisplayImageOptions = new DisplayImageOptions.Builder()
            .cacheOnDisk(true)
            .cacheInMemory(true)
            .build();

    public static ImageFragment newInstance(@NonNull String image) {
        ImageFragment _fragment = new ImageFragment();
        Bundle _args = new Bundle();
        _args.putString(ARG_IMAGE, image);
        _fragment.setArguments(_args);
        return _fragment;
    }

    @Override
    public void injectDependencies() {
        getComponent(ChatsComponent.class).inject(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_image;
    }

    @NonNull
    public final String getImage() {
        String _image = getArguments().getString(ARG_IMAGE);
        // A fragment built without newInstance has no image argument and fails here. Without any
        // arguments at all, getArguments() returns null and the call above throws first.
        if (_image == null)
            throw new IllegalArgumentException("Image cannot be null");
        return _image;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before the load, because displayImage and the listener callbacks touch
        // the bound views.
        ButterKnife.bind(this, view);
        // Passing this as listener lets the loader's progress, failure and completion callbacks
        // drive the view state.
        mImageLoader.displayImage(getImage(), mImageView, mDisplayImageOptions, this);
        // Adds pinch-zoom handling to the image view and routes single taps to onPhotoTap.
        new PhotoViewAttacher(mImageView).setOnPhotoTapListener(this);
    }

    @Override
    public void onDestroyView() {
        // Cancelled before super so the image view is still the one the load was started for, and
        // a late result does not land on a discarded view.
        mImageLoader.cancelDisplayTask(mImageView);
        super.onDestroyView();
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        showProgress();
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        showError();
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        showImage(loadedImage);
    }

    /**
     * The progress view stays as it was; a cancelled load shows neither image nor error.
     */
    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        /** no-op */
    }

    /**
     * Each show method makes exactly one of the three views visible and hides the other two.
     */
    private void showProgress() {
        mImageView.setVisibility(View.GONE);
        mErrorView.setVisibility(View.GONE);
        mProgressView.setVisibility(View.VISIBLE);
    }

    private void showError() {
        mImageView.setVisibility(View.GONE);
        mErrorView.setVisibility(View.VISIBLE);
        mProgressView.setVisibility(View.GONE);
    }

    private void showImage(@NonNull Bitmap bitmap) {
        mImageView.setVisibility(View.VISIBLE);
        mErrorView.setVisibility(View.GONE);
        mProgressView.setVisibility(View.GONE);
        // Sets the bitmap directly, since this listener receives the loaded image itself.
        mImageView.setImageBitmap(bitmap);
    }

    /* ====== OnPhotoTapListener ====== */

    @Override
    public void onPhotoTap(View view, float x, float y) {
        // Any tap on the photo, wherever it lands, leaves the gallery.
        getActivity().finish();
    }
}
