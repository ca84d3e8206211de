/*
 * Shows a full-screen swipeable photo gallery that opens with shared-element transitions and
 * returns a serializable record of deleted images to its caller. A caller uses startFromFragment
 * or startFromActivity, which tag each source view with a transition name built from the image's
 * file path and source and put the images and start position into GalleryScreenArgs in the intent.
 * The activity reads those args lazily, hands them to the presentation model, and applies its
 * commands and states to the pager, indicator and toolbar through the companion functions. Each
 * page holds a preview image used for dragging and a zoomable PhotoView; only one of them carries
 * the transition name and is opaque at a time.
 */
package com.norroria.welreza.client.android.ui.photo

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.transition.Fade
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.OnViewDragListener
import com.github.chrisbanes.photoview.PhotoView
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ActivityImageGaleryBinding
import com.norroria.welreza.client.android.ui.photo.PhotoGalleryActivityPm.Companion.GalleryImage
import com.norroria.welreza.client.android.ui.sendpackage.base.ActivityScreen
import java.io.Serializable
import kotlin.collections.getOrNull

class PhotoGalleryActivity : ActivityScreen<PhotoGalleryActivityPm, ActivityImageGaleryBinding>() {
    /**
     * Lazy, so the intent is read on first use; that first use fails if the extra is missing or is
     * not a GalleryScreenArgs.
     */
    private val galleryArgs: GalleryScreenArgs by lazy { extractArgs(this) }
    private val args get() = galleryArgs
    /**
     * Forwards every selected page to the presentation model so its currentPositionState follows
     * swipes; that position is later read by onFinishWithResult.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            presentationModel.setCurrentPosition(position)
        }
    }

    override fun createBinding(inflater: LayoutInflater): ActivityImageGaleryBinding {
        return ActivityImageGaleryBinding.inflate(inflater)
    }

    override fun providePresentationModel(): PhotoGalleryActivityPm {
        return PhotoGalleryActivityPm(args)
    }

    /**
     * Back does not finish directly; the screen closes only when the presentation model emits
     * resetCommand.
     */
    override fun onBackPressed() {
        presentationModel.onBackClick()
    }

    /**
     * initTransitions runs after super.onCreate because it uses binding and window;
     * enableCustomInsets runs before it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        enableCustomInsets()
        super.onCreate(savedInstanceState)
        initTransitions()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        setupPager()
        setupToolbar()
    }

    private fun initTransitions() {
        val decorView = window.decorView
        // The image at args.position must exist, otherwise this throws with the args in the
        // message. Naming the pager after it lets the entering shared element land on the pager as
        // a whole.
        val image = requireNotNull(with(GalleryScreenArgs) { args.getCurrentImage() }) { "args is: $args" }
        ViewCompat.setTransitionName(binding.viewPager, image.transitionName())

        // The same fade is used for enter and exit, with the toolbar and system bar backgrounds
        // excluded so they do not fade with the content.
        val transition = Fade().apply {
            excludeTarget(decorView.findViewById<View>(R.id.toolbar), true)
            excludeTarget(android.R.id.statusBarBackground, true)
            excludeTarget(android.R.id.navigationBarBackground, true)
        }
        window.enterTransition = transition
        window.exitTransition = transition
    }

    private fun setupToolbar() {
        with(findViewById<Toolbar>(R.id.toolbar)) {
            setOnMenuItemClickListener { item -> onMenuItemClick(this@PhotoGalleryActivity, item) }
            setNavigationOnClickListener { view -> onNavigationClick(this@PhotoGalleryActivity, view) }
        }
    }

    /**
     * The adapter starts from the current imagesState value; later list swaps come through
     * updateImages, and redraws come through the remove and load commands.
     */
    private fun setupPager() {
        val viewPager = binding.viewPager
        val adapter = PhotoGalleryAdapter(
            presentationModel.imagesState.value,
            { onDismissRequested(this) }
        )
        viewPager.adapter = adapter
        // Jumps to the start page without animation so the first frame already shows the chosen
        // image.
        viewPager.setCurrentItem(presentationModel.currentPositionState.value, false)
        binding.indicator.viewPager = viewPager
        viewPager.registerOnPageChangeCallback(pageChangeListener)
        // Lets the indicator react when items are removed or the data set changes.
        adapter.registerAdapterDataObserver(binding.indicator.adapterDataObserver)
        // Clears the pager's name after setup, leaving the per-page image views, named in
        // setTransitionStates, as the carriers of the transition name.
        ViewCompat.setTransitionName(viewPager, "")
    }

    override fun bindPresentationModel(pm: PhotoGalleryActivityPm) {
        bindCommand(pm.resetCommand) { onFinishWithResult(this@PhotoGalleryActivity, pm, it) }
        bindCommand(pm.imageRemovedCommand) { onItemRemoved(this@PhotoGalleryActivity, it) }
        bindCommand(pm.loadCommand) { onGalleryRefresh(this@PhotoGalleryActivity, it) }

        bindState(pm.imagesState) { updateImages(this@PhotoGalleryActivity, it) }
        bindState(pm.multipleImagesState) { setIndicatorVisible(this@PhotoGalleryActivity, it) }
        bindState(pm.navigationVisibleState) { setDeleteVisible(this@PhotoGalleryActivity, it) }
    }

    companion object {
        private const val GALLERY_ARGUMENTS = "GALLERY_ARGUMENTS"
        private const val GALLERY_RESULT = "GALLERY_RESULT"

        /**
         * activity!! throws if the fragment is not attached. Each view is renamed before the
         * options are built, and only the images, not the views, go into the intent.
         */
        fun startFromFragment(
            fragment: Fragment,
            requestCode: Int,
            imageWithView: List<Pair<GalleryImage, View>>,
            position: Int
        ) {
            val activity = fragment.activity
            val sharedElements = imageWithView.map { (image, view) ->
                val transitionName = image.transitionName()
                ViewCompat.setTransitionName(view, transitionName)
                androidx.core.util.Pair(view, transitionName)
            }.toTypedArray()
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity!!, *sharedElements)
            val intent = createIntent(activity, imageWithView.map { it.first }, position)
            fragment.startActivityForResult(intent, requestCode, options.toBundle())
        }

        fun startFromActivity(
            activity: Activity,
            requestCode: Int,
            imageWithView: List<Pair<GalleryImage, View>>,
            position: Int
        ) {
            val sharedElements = imageWithView.map { (image, view) ->
                val transitionName = image.transitionName()
                ViewCompat.setTransitionName(view, transitionName)
                androidx.core.util.Pair(view, transitionName)
            }.toTypedArray()
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, *sharedElements)
            val intent = createIntent(activity, imageWithView.map { it.first }, position)
            activity.startActivityForResult(intent, requestCode, options.toBundle())
        }

        private fun createIntent(
            activity: Activity,
            images: List<GalleryImage>,
            position: Int
        ): Intent {
            return Intent(activity, PhotoGalleryActivity::class.java).apply {
                putExtra(GALLERY_ARGUMENTS, GalleryScreenArgs(images, position))
            }
        }

        /**
         * Two images with the same path but a different source get different names; same path and
         * same source give the same name.
         */
        private fun GalleryImage.transitionName(): String {
            return "${getFilePath()}$source"
        }

        /**
         * Returns null when there is no intent or its result extra is absent or of another type.
         */
        fun getActionResult(intent: Intent?): GalleryActionResult? {
            return intent?.getSerializableExtra(GALLERY_RESULT) as? GalleryActionResult
        }

        /**
         * withTransition is true only while the current position still points at an image; after
         * the last image is deleted the list is empty, getOrNull gives null, and the activity
         * finishes without a shared-element return. The flag is also copied into the result so the
         * caller sees which exit happened. The result is put on the activity's own intent before
         * setResult.
         */
        private fun onFinishWithResult(activity: PhotoGalleryActivity, pm: PhotoGalleryActivityPm, ignore: Unit) {
            val withTransition = activity.presentationModel
                .imagesState.value
                .getOrNull(activity.presentationModel.currentPositionState.value)
                ?.transitionName() != null

            with(activity) {
                intent.putExtra(
                    GALLERY_RESULT,
                    pm.galleryActionsState.value.copy(withTransition = withTransition)
                )
                setResult(Activity.RESULT_OK, intent)
            }
            if (withTransition) activity.finishAfterTransition() else activity.finish()
        }

        private fun onItemRemoved(activity: PhotoGalleryActivity, position: Int) {
            // Only tells the pager which position went away; the list itself is replaced through
            // imagesState and updateImages.
            activity.binding.viewPager.adapter?.notifyItemRemoved(position)
        }

        private fun onGalleryRefresh(activity: PhotoGalleryActivity, ignore: Unit) {
            activity.binding.viewPager.adapter?.notifyDataSetChanged()
        }

        /**
         * setImages swaps the list without notifying, so redraws rely on imageRemovedCommand or
         * loadCommand.
         */
        private fun updateImages(activity: PhotoGalleryActivity, newImages: List<GalleryImage>) {
            val viewPagerAdapter = activity.binding.viewPager.adapter
            if (viewPagerAdapter is PhotoGalleryAdapter) {
                viewPagerAdapter.setImages(newImages)
            }
        }

        private fun setIndicatorVisible(activity: PhotoGalleryActivity, visible: Boolean) {
            activity.binding.indicator.isVisible = visible
        }

        private fun setDeleteVisible(activity: PhotoGalleryActivity, visible: Boolean) {
            // The safe call skips the update when the menu has no delete item.
            activity.binding.toolbar.menu.findItem(R.id.mi_action_delete)?.isVisible = visible
        }

        private fun onNavigationClick(activity: PhotoGalleryActivity, ignore: View) {
            activity.presentationModel.onCloseClick()
        }

        /**
         * Every menu item is reported as handled; only the delete item triggers an action.
         */
        private fun onMenuItemClick(
            activity: PhotoGalleryActivity,
            item: MenuItem
        ): Boolean {
            if (item.itemId == R.id.mi_action_delete) {
                activity.presentationModel.removeCurrentImage()
                return true
            }
            return true
        }

        /**
         * A fling on any page is passed to the presentation model's onRetryClick.
         */
        private fun onDismissRequested(activity: PhotoGalleryActivity) {
            activity.presentationModel.onRetryClick()
        }

        /**
         * Throws IllegalArgumentException when the extra is missing and ClassCastException when it
         * has another type.
         */
        private fun extractArgs(activity: PhotoGalleryActivity): GalleryScreenArgs {
            return requireNotNull(activity.intent.getSerializableExtra(GALLERY_ARGUMENTS)) as GalleryScreenArgs
        }

        private class PhotoGalleryAdapter(
            private var images: List<GalleryImage>,
            private val dismissListener: () -> Unit,
        ) : RecyclerView.Adapter<ImageViewHolder>() {

            /**
             * Shared by all pages: it holds the preview height of the most recently bound page and
             * is 0 until a preview has been laid out, in which case animateBackToPosition always
             * snaps to 0.
             */
            private var imageHeight = 0

            override fun getItemCount(): Int {
                return images.size
            }

            override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
                val photoView = holder.photoView
                val previewImage = holder.previewImage
                imageHeight = previewImage.height
                val image = images.getOrNull(position)
                val transitionName = image?.transitionName()!!

                // Per-page flag shared by the drag finish handler and the fling listener to tell a
                // fling apart from a plain release.
                var flung = false
                if (image != null) {
                    // Each page starts in the dragging state: the preview is visible and named,
                    // the PhotoView is hidden. Both views then load the same file with Glide.
                    setTransitionStates(true, previewImage, photoView, transitionName)
                    Glide.with(photoView)
                        .load(image.getFilePath())
                        .into(photoView)
                    // Touches on the preview are forwarded to the PhotoView, so zoom and drag
                    // gestures reach it while the preview lies on top.
                    previewImage.setOnTouchListener { view, event -> onPreviewTouch(photoView, view, event) }
                    Glide.with(previewImage)
                        .load(image.getFilePath())
                        .into(previewImage)
                }
                // Any zoom change switches to the PhotoView so the zoomed image is the one shown
                // and named.
                photoView.setOnScaleChangeListener { scaleFactor, focusX, focusY ->
                    onScaleChanged(this, previewImage, photoView, transitionName, scaleFactor, focusX, focusY)
                }
                photoView.setOnViewDragListener(object : OnViewDragListener {

                    override fun onDrag(dx: Float, dy: Float) {
                        // At scale 1 a drag shows the preview and moves it vertically by dy on top
                        // of its current y; when zoomed, the PhotoView stays visible for panning.
                        if (photoView.scale == 1f) {
                            setTransitionStates(true, previewImage, photoView, transitionName)
                            previewImage.translationY = previewImage.y + dy
                        } else {
                            setTransitionStates(false, previewImage, photoView, transitionName)
                        }
                    }

                    // Resets the flag, then waits 10 ms; if a fling arrives in that window the
                    // dismiss path handles it and the snap-back is skipped.
                    override fun onFinish() {
                        flung = false
                        previewImage.postDelayed({
                            if (!flung) {
                                animateBackToPosition(previewImage)
                            }
                        }, 10L)
                    }
                })
                // Marks the gesture as a fling so the pending snap-back is skipped, and reports
                // the fling as consumed.
                photoView.setOnSingleFlingListener { e1, e2, velocityX, velocityY ->
                    flung = true
                    dismissListener()
                    true
                }
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.pager_item_photoview, parent, false)
                return ImageViewHolder(view)
            }

            /**
             * Clears both names on detach so an off-screen page cannot share a transition name
             * with the visible one.
             */
            override fun onViewDetachedFromWindow(holder: ImageViewHolder) {
                super.onViewDetachedFromWindow(holder)
                ViewCompat.setTransitionName(holder.photoView, "")
                ViewCompat.setTransitionName(holder.previewImage, "")
            }

            // Moves the dragged view to the nearest resting position: off screen above, below, or back to center
            private fun animateBackToPosition(view: View) {
                // Integer half height: with imageHeight 800 the threshold is 400, so translation
                // -450 goes to -800, 300 goes back to 0, and 500 goes to 800.
                val imageHalfHeight = imageHeight / 2
                val translation = view.translationY
                val targetValue = when {
                    translation < -imageHalfHeight -> -imageHeight.toFloat()
                    translation > imageHalfHeight -> imageHeight.toFloat()
                    else -> 0f
                }
                // Animates from the current offset to the target over 200 ms.
                ObjectAnimator.ofFloat(view, "translationY", translation, targetValue)
                    .setDuration(200)
                    .start()
            }

            fun setImages(newImages: List<GalleryImage>) {
                images = newImages
            }

            /**
             * Keeps the rule that exactly one of the two views holds the transition name and is
             * fully opaque; the other is unnamed and transparent.
             */
            private fun setTransitionStates(
                dragging: Boolean,
                previewImage: ImageView,
                photoView: ImageView,
                transitionName: String
            ) {
                val (transitionView, hiddenView) = when (dragging) {
                    true -> Pair(previewImage, photoView)
                    false -> Pair(photoView, previewImage)
                }
                ViewCompat.setTransitionName(transitionView, transitionName)
                ViewCompat.setTransitionName(hiddenView, "")

                transitionView.alpha = 1f
                hiddenView.alpha = 0f
            }

            companion object {
                /**
                 * Returns the PhotoView's own result, so the preview reports a touch as handled
                 * only when the PhotoView handles it.
                 */
                private fun onPreviewTouch(photoView: PhotoView, view: View, event: MotionEvent): Boolean {
                    return photoView.onTouchEvent(event)
                }

                private fun onScaleChanged(
                    adapter: PhotoGalleryAdapter,
                    previewImage: ImageView,
                    photoView: PhotoView,
                    transitionName: String,
                    scaleFactor: Float,
                    focusX: Float,
                    focusY: Float
                ) {
                    // Any scale change, whatever its factor or focus, selects the PhotoView state.
                    adapter.setTransitionStates(false, previewImage, photoView, transitionName)
                }
            }
        }

        private class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {

            /**
             * Each view is looked up on first access and then reused for the holder's lifetime.
             */
            private val photoViewLazy = lazy { view.findPhotoView() }
            private val previewImageLazy = lazy { view.findPreviewImage() }

            val previewImage: ImageView by previewImageLazy

            val photoView: PhotoView by photoViewLazy

            private fun View.findPreviewImage(): ImageView {
                return findViewById(R.id.ivPreview)
            }

            private fun View.findPhotoView(): PhotoView {
                return findViewById(R.id.photoView)
            }
        }

        /**
         * Serializable so it can travel as an intent extra; position indexes into images.
         */
        data class GalleryScreenArgs(
            val images: List<GalleryImage>,
            val position: Int
        ) : Serializable {
            companion object {
                /**
                 * Null when position is outside the list, including for an empty list.
                 */
                fun GalleryScreenArgs.getCurrentImage(): GalleryImage? {
                    return images.getOrNull(position)
                }
            }
        }

        /**
         * withTransition defaults to true; onFinishWithResult always replaces it with the computed
         * value before returning the result.
         */
        data class GalleryActionResult(
            val deletedImages: List<GalleryImage>,
            val withTransition: Boolean = true
        ) : Serializable

        enum class ImageSource { LOCAL_FILE, NETWORK }
    }
}
