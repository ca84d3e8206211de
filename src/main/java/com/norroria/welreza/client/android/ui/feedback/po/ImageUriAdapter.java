/*
 * Feeds a RecyclerView from its own list of image URIs, handing each URI to the image loader set
 * through setImageLoader and showing or hiding a remove control. setImageUris replaces the list,
 * and the holder's click handlers read and change that same list. A remove click takes the URI
 * out, redraws all rows and reports the URI to the OnImageActionListener, while an image click
 * reports only the position. The deletion flag is read on every bind, so changing it redraws every
 * item.
 */
package com.norroria.welreza.client.android.ui.feedback.po;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.c.a.b.c_2;
import com.c.a.b.d_2;
import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.ProgressDrawable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ru.welreza.android.utils.ViewUtils;

public final class ImageUriAdapter extends RecyclerView.Adapter<ImageUriAdapter.ViewHolder> {
    /**
     * Built once in the constructor, with both builder flags set true and the progress drawable,
     * then passed unchanged to every loader call.
     */
    private final c_2 mDisplayImageOptions;
    private final LayoutInflater mLayoutInflater;
    private final List<Uri> mImageUris = new ArrayList<>();
    private boolean mEnablePhotoDeletion;

    private d_2 mImageLoader;
    private OnImageActionListener mCallback;

    public ImageUriAdapter(Activity activity) {
        mDisplayImageOptions = new c_2.a_2()
                .a(true)
                .b(true)
                .a(getProgressDrawable(activity))
                .a();
        mLayoutInflater = LayoutInflater.from(activity);
        // Stable ids are off because the list may hold equal URIs, and getItemId cannot give each
        // item its own id.
        setHasStableIds(false);
    }

    /**
     * Returns a ProgressDrawable that is already indeterminate and started before it goes into the
     * display options.
     */
    private ProgressDrawable getProgressDrawable(Activity activity) {
        ProgressDrawable progressDrawable = new ProgressDrawable(activity);
        progressDrawable.setIndeterminate(true);
        progressDrawable.start();
        return progressDrawable;
    }

    public Uri getItem(int position) {
        return mImageUris.get(position);
    }

    @Override
    public int getItemCount() {
        return mImageUris.size();
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).hashCode();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Uri imageUri = mImageUris.get(position);

        // mImageLoader is used without a null check, so setImageLoader must run before the first
        // bind.
        mImageLoader.a(imageUri.toString(), holder.image, mDisplayImageOptions);

        // Both branches are needed because holders are recycled: a control shown for an earlier
        // item would otherwise stay visible after deletion is turned off.
        if (mEnablePhotoDeletion) {
            ViewUtils.show(holder.removeImageContainer);
        } else {
            ViewUtils.hide(holder.removeImageContainer);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.list_item_photo, parent, false));
    }

    public void setCallback(OnImageActionListener callback) {
        mCallback = callback;
    }

    public void setEnablePhotoDeletion(boolean enablePhotoDeletion) {
        mEnablePhotoDeletion = enablePhotoDeletion;
        notifyDataSetChanged();
    }

    public void setImageLoader(d_2 imageLoader) {
        mImageLoader = imageLoader;
    }

    public void setImageUris(Collection<Uri> uris) {
        // A null collection just empties the list; the URIs are copied into the adapter's own
        // list, so later changes to the caller's collection are not seen.
        mImageUris.clear();

        if (uris != null) {
            mImageUris.addAll(uris);
        }

        notifyDataSetChanged();
    }

    final class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image) ImageView image;
        @BindView(R.id.remove_image_container) ViewGroup removeImageContainer;

        ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.image) public void onImageClick() {
            final int position = e();

            // The position from e() is checked against the current list, so a negative or
            // out-of-range value never reaches the listener.
            if ((mCallback != null) && (position >= 0) && (position < mImageUris.size())) {
                mCallback.onImageClicked(position);
            }
        }

        @OnClick(R.id.remove_image_btn) public void onRemoveButtonClick() {
            final int position = e();

            if ((position >= 0) && (position < mImageUris.size())) {
                // The adapter removes the URI from its own list and redraws every row even when no
                // callback is set; the listener only learns which URI was removed.
                final Uri removedImage = mImageUris.remove(position);

                notifyDataSetChanged();

                if (mCallback != null) {
                    mCallback.onImageRemoved(removedImage);
                }
            }
        }
    }

    public interface OnImageActionListener {
        void onImageRemoved(Uri imageUri);
        void onImageClicked(int position);
    }
}
