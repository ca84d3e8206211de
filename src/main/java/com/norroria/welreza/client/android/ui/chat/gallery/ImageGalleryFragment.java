/*
 * Hosts a pager of chat images, starting at a chosen position and tracking the page in view, and
 * saves the current image to a local directory on request. The image list and the start position
 * arrive as arguments from newInstance. The page index lives in mSelectedPosition: onPageSelected
 * updates it, state saving keeps it across recreation, and the save handler reads it. Save
 * requests reach this fragment as events on the UI bus, but only between onStart and onStop. A
 * request copies the file on the io scheduler while a progress dialog shows, then reports the
 * outcome in a toast on the main thread.
 */
package com.norroria.welreza.client.android.ui.chat.gallery;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.view.fragment.BaseFragment;
import com.norroria.welreza.client.android.di.qualifier.UiBus;
import com.norroria.welreza.client.android.ui.chat.ChatsComponent;
import com.norroria.welreza.client.android.ui.shared.view.dialog.ProgressFragment;
import com.norroria.welreza.client.android.util.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ru.welreza.android.domain.helper.ImageHelper;
import ru.welreza.android.utils.IOUtils;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public final class ImageGalleryFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
    private static final String ARG_IMAGES = "ARG_IMAGES";
    private static final String ARG_SELECTED_POSITION = "ARG_SELECTED_POSITION";
    private static final String STATE_SELECTED_POSITION = "STATE_SELECTED_POSITION";
    /**
     * Index into getImages() of the page in view; the save action copies the image at this index.
     */
    private int mSelectedPosition;
    /**
     * Holds the most recent save copy so that onDestroy can cancel it.
     */
    private Subscription mSaveSubscription;

    @Inject
    @Named("chat_image_loader")
    ImageLoader mImageLoader;

    @Inject
    ImageHelper mImageHelper;

    @UiBus
    @Inject
    EventBus mEventBus;

    @BindView(R.id.image_pager)
    ViewPager mViewPager;

    public static ImageGalleryFragment newInstance(@NonNull ArrayList<String> images,
                                                   int selectedPosition) {
        ImageGalleryFragment _fragment = new ImageGalleryFragment();
        Bundle _args = new Bundle();
        _args.putStringArrayList(ARG_IMAGES, images);
        _args.putInt(ARG_SELECTED_POSITION, selectedPosition);
        _fragment.setArguments(_args);
        return _fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets this fragment take part in the options menu.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Must be set before the adapter and listener exist, because setCurrentItem below uses it.
        mSelectedPosition = getSelectedPosition(savedInstanceState);
        mViewPager.setAdapter(new ImageFragmentAdapter(getChildFragmentManager(), getImages()));
        // Restores the page that was selected before recreation, or the requested start page.
        mViewPager.setCurrentItem(mSelectedPosition);
        // The listener is added after setCurrentItem, so mSelectedPosition is already correct and
        // only later page changes update it.
        mViewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Save-menu events are received only while the fragment is started.
        mEventBus.register(this);
    }

    @Override
    public void onStop() {
        mEventBus.unregister(this);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // A copy still running when the gallery closes must not call back into this fragment.
        if (mSaveSubscription != null) mSaveSubscription.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Written before super, so the page survives recreation; getSelectedPosition reads it
        // back.
        outState.putInt(STATE_SELECTED_POSITION, mSelectedPosition);
        super.onSaveInstanceState(outState);
    }

    @NonNull
    public List<String> getImages() {
        // A fragment built without newInstance has no list and fails here.
        List<String> _images = getArguments().getStringArrayList(ARG_IMAGES);
        if (_images == null)
            throw new IllegalArgumentException("Images cannot be null");
        return _images;
    }

    public int getSelectedPosition(@Nullable Bundle saveState) {
        // Saved state takes precedence over the argument. Example: start argument 2, user swipes
        // to 5, rotation: the saved 5 is used, not 2. Missing keys read as 0.
        return saveState == null ? getArguments().getInt(ARG_SELECTED_POSITION) : saveState.getInt(
                STATE_SELECTED_POSITION, 0);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_image_gallery;
    }

    /* ======= Events ======= */

    @Subscribe
    public void onEvent(@NonNull ChatImageGalleryActivity.OnSaveImageMenuClickEvent e) {
        // Kept from event time for the toasts, which may run after the copy finishes.
        final Activity _activity = getActivity();
        mSaveSubscription = Observable.create(new Observable.OnSubscribe<File>() {

            @Override
            public void call(Subscriber<? super File> subscriber) {
                // Reads the position when the copy runs on the io thread, not at click time.
                String _imageUri = getImages().get(mSelectedPosition);
                // The target name is the URI's hash code followed by .jpg; a hash of -42 gives
                // -42.jpg. The same URI saved twice therefore yields the same file name.
                File _dstFile = new File(mImageHelper.getImageDirectory(), String.valueOf(_imageUri.hashCode() + ".jpg"));
                // A local file URI is copied directly; for a remote URI this path does not exist
                // on the device.
                File _srcFile = new File(Uri.parse(_imageUri).getPath());
                if (!_srcFile.exists()) {
                    // Falls back to the copy that ImageFragment's disk caching stored for this
                    // URI.
                    _srcFile = mImageLoader.getDiskCache().get(_imageUri);
                }
                try {
                    IOUtils.copy(_srcFile, _dstFile);
                    // onNext precedes onCompleted, so the success toast appears before the
                    // progress dialog is hidden.
                    subscriber.onNext(_dstFile);
                    subscriber.onCompleted();
                } catch (IOException e) {
                    // Only an IOException from the copy goes to onError; other exceptions are not
                    // caught in this block.
                    subscriber.onError(e);
                }
            }
            
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {

                    @Override
                    public void call() {
                        // Runs on the thread that subscribes, which is the thread delivering the
                        // event, before the copy starts on the io scheduler.
                        ProgressFragment.show(getChildFragmentManager());
                    }
                    
                }).subscribe(new Subscriber<File>() {
                    
                    @Override
                    public void onCompleted() {
                       ProgressFragment.hide(getChildFragmentManager());
                    }
                        
                    @Override
                    public void onError(Throwable e) {
                        // The progress dialog is hidden on failure as well, so it never stays open
                        // after an error.
                        ProgressFragment.hide(getChildFragmentManager());
                        ToastUtil.safeShowLong(_activity, getString(R.string.err_could_not_copy_image));
                    }

                    @Override
                    public void onNext(File s) {
                        // Shows the folder that holds the saved file, not its name.
                        ToastUtil.safeShowLong(_activity, getString(R.string.info_image_has_been_successfully_copied, s.getParentFile().getPath()));
                    }
                });
    }

    /* ======= Dependencies ======= */

    @Override
    public void injectDependencies() {
        // Sets the loader, the image helper and the bus; they must be present before onViewCreated
        // and onStart use them.
        getComponent(ChatsComponent.class).inject(this);
    }
    
    /* ====== OnPageChangeListener ====== */

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        /** nothing */
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the save target and the saved state in step with the page the user swiped to.
        mSelectedPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        /** nothing */
    }
}
