/*
 * Shows a swipeable pager of images and lets the user save the one on screen to a place they pick.
 * The flow runs as follows: the save menu item calls the presenter, the presenter asks this
 * fragment to open a file selector, and the selected Uri goes back through the presenter to
 * saveToTarget. If the image's path is an existing local file, it is copied at once. Otherwise it
 * is first loaded through GlideImageLoader, whose callback finishes the copy. The pager position
 * and the pending target Uri are kept across recreation so that getCurrentImage and onSuccess
 * still work afterwards.
 */
package com.norroria.welreza.client.android.ui.shared.view.gallery

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.load.engine.GlideException
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.fragment.BaseMvpFragment
import com.norroria.welreza.client.android.base.view.images.GlideImageLoader
import com.norroria.welreza.client.android.databinding.FragmentImageGalleryBinding
import com.norroria.welreza.client.android.ui.StubPm
import ru.welreza.android.logger.Logger
import ru.welreza.android.utils.IntentFactory
import ru.welreza.android.utils.PermissionUtils
import ru.welreza.android.utils.ToastFactory
import ru.welreza.android.utils.extensions.makeGone
import ru.welreza.android.utils.extensions.makeVisible
import java.io.File
import javax.inject.Inject

class ImageGalleryFragment:
    BaseMvpFragment<ImageGalleryView, ImageGalleryPresenter, StubPm, FragmentImageGalleryBinding>(),
    ImageGalleryView,
    GlideImageLoader.GlideImageLoaderListener {
    companion object {
        private const val ARG_IMAGES = "ARG_IMAGES"
        private const val ARG_SELECTED_POSITION = "ARG_SELECTED_POSITION"
        private const val STATE_SELECTED_POSITION = "STATE_SELECTED_POSITION"
        /**
         * Ties the selector started in openFileSelector to the result handled in onActivityResult;
         * results with any other code go to super.
         */
        private const val REQUEST_CODE_SELECT_DIR = 100

        /**
         * @param images - адреса картинок
         * @param position - позиция выбранной в данный момент в галерее
         */
        fun newInstance(images: ArrayList<String>, position: Int): ImageGalleryFragment {
            // For example, newInstance(list of three urls, 2) opens the pager on the third image
            // the first time the view is created.
            return ImageGalleryFragment().apply {
                arguments = Bundle().also {
                    it.putStringArrayList(ARG_IMAGES, images)
                    it.putInt(ARG_SELECTED_POSITION, position)
                }
            }
        }
    }

    @Inject
    lateinit var imageLoader: GlideImageLoader

    @Inject
    lateinit var permissionUtils: PermissionUtils

    override fun createPm(): StubPm = StubPm()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentImageGalleryBinding =
        FragmentImageGalleryBinding.inflate(inflater)

    override fun createPresenter(): ImageGalleryPresenter =
        getComponent(GalleryComponent::class.java).imageGalleryPresenter

    /**
     * Public field so the extension functions saveState and restoreState can reach it. It carries
     * the chosen target from saveToTarget to onSuccess while an image is still loading.
     */
    @JvmField
    var targetUri: Uri? = null

    private lateinit var images: List<String>

    /**
     * Index into images, kept in step with the pager by pageChangeListener; getCurrentImage relies
     * on it.
     */
    private var selectedPosition: Int = 0

    override fun getLayoutRes(): Int = R.layout.fragment_image_gallery

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun injectDependencies() {
        getComponent(GalleryComponent::class.java).injectImageGalleryFragment(this)
    }

    /**
     * Writes the pager position and, through saveState, the pending targetUri, which
     * readSelectedPosition and restoreState read back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(STATE_SELECTED_POSITION, selectedPosition)
        super.onSaveInstanceState(outState)
        saveState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        restoreState(savedInstanceState)
        // The image list always comes from arguments, so the fragment must be created through
        // newInstance or it throws here.
        images = arguments?.getStringArrayList(ARG_IMAGES)
            ?: throw IllegalArgumentException("Images cannot be null")

        selectedPosition = readSelectedPosition(savedInstanceState)
        binding.imagePager.run {
            adapter = ImageFragmentAdapter(childFragmentManager, images)
            // Sets the start page from the saved or initial position before the listener is
            // attached.
            setCurrentItem(selectedPosition)
            addOnPageChangeListener(pageChangeListener)
        }
    }

    /**
     * Only page selection matters: each selected page updates selectedPosition, so saving always
     * targets the page in view.
     */
    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageSelected(position: Int) {
            setSelectedPosition(position)
        }
    }

    /**
     * Saved state wins over arguments. With arguments holding 2 and a saved state holding 0 after
     * the user swiped back, the result is 0. A saved state without the key gives 0.
     */
    private fun readSelectedPosition(savedInstanceState: Bundle?): Int {
        return when {
            savedInstanceState != null -> savedInstanceState.getInt(STATE_SELECTED_POSITION, 0)
            arguments != null -> arguments!!.getInt(ARG_SELECTED_POSITION)
            else -> 0
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (R.id.mi_content_save == item.itemId) {
            presenter.requestSave()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The initial path comes from the presenter.
     */
    override fun openFileSelector(initialPath: String) {
        val intent = IntentFactory.newSelectFileImageIntent(requireContext(), initialPath)
        startActivityForResult(intent, REQUEST_CODE_SELECT_DIR)
    }

    /**
     * Precondition: selectedPosition is a valid index into images.
     */
    override fun getCurrentImage(): String {
        return images[selectedPosition]
    }

    override fun saveToTarget(targetUri: Uri) {
        val currentImage = getCurrentImage()
        Uri.parse(currentImage).path?.let {
            val imageFile = File(it)
            if (imageFile.exists()) {
                saveImage(imageFile, targetUri)
            } else {
                this.targetUri = targetUri
                imageLoader.load(requireContext(), currentImage, this)
            }
        }
    }

    private fun saveImage(srcFile: File, targetUri: Uri) {
        presenter.saveImage(srcFile, targetUri)
    }

    /**
     * A load error ends the save with the copy error message; targetUri is left as it was.
     */
    override fun onError(e: Throwable) {
        showCopyError()
    }

    override fun onFailure(url: String, glideException: GlideException?) {
        super.onFailure(url, glideException)
    }

    /**
     * Expects the loader to deliver a File and targetUri to have been set by saveToTarget or by
     * restoreState.
     */
    override fun onSuccess(imageUrl: String, resource: Any?) {
        saveImage(resource as File, targetUri!!)
    }

    override fun showCopySuccess() {
        showToast(ToastFactory.createLongToastText(
                activity,
                getString(R.string.info_image_has_been_successfully_copied)))
    }

    override fun showCopyError() {
        showToast(ToastFactory.createLongToastText(
                activity,
                getString(R.string.err_could_not_copy_image)))
    }

    override fun showProgress() {
        binding.progressBar.makeVisible()
    }

    override fun hideProgress() {
        binding.progressBar.makeGone()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful selector result that carries a Uri starts the copy; a cancelled
        // selection or an empty result does nothing more.
        if (requestCode == REQUEST_CODE_SELECT_DIR && resultCode == Activity.RESULT_OK && data != null) {
            Logger.debug { "intent: $data" }
            data.data?.also {
                presenter.onImageSelected(it)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
    }
}
