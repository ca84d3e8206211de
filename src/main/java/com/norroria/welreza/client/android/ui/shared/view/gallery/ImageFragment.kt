/*
 * Shows one gallery image in a zoomable photo view, loading its URI from the fragment arguments
 * through the injected Glide loader. newInstance stores the URI, onViewCreated reads it and starts
 * the load, and the loader reports back through onSuccess or onFailure. Those callbacks switch the
 * image's alpha and the error view, and onPhotoTap treats alpha 0 as the failed state. Taps on a
 * loaded image are passed to the host ImageGalleryActivity to change its controls.
 */
package com.norroria.welreza.client.android.ui.shared.view.gallery

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.load.engine.GlideException
import com.github.chrisbanes.photoview.OnPhotoTapListener
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.helper.viewbinding.autoClearedBinding
import com.norroria.welreza.client.android.base.view.fragment.BaseFragment
import com.norroria.welreza.client.android.base.view.images.GlideImageLoader
import com.norroria.welreza.client.android.base.view.images.GlideImageLoader.GlideImageLoaderListener
import com.norroria.welreza.client.android.base.view.images.GlideImageLoader.ImageOptions
import com.norroria.welreza.client.android.databinding.FragmentImageBinding
import javax.inject.Inject
import ru.welreza.android.utils.extensions.makeGone
import ru.welreza.android.utils.extensions.makeVisible

/**
 * fragment to display image in gallery
 */
class ImageFragment : BaseFragment(), GlideImageLoaderListener, OnPhotoTapListener {

    /**
     * Filled by injectDependencies from the GalleryComponent, and it must be set before
     * onViewCreated starts a load.
     */
    @Inject
    lateinit var imageLoader: GlideImageLoader

    val binding: FragmentImageBinding by autoClearedBinding(FragmentImageBinding::bind)

    /**
     * Built lazily because the progress drawable needs requireContext(), which only works once the
     * fragment is attached. The first access is in onViewCreated.
     */
    private val imageOptions: ImageOptions by lazy {
        createImageOptions(this)
    }

    private fun createProgressDrawable(): CircularProgressDrawable {
        return CircularProgressDrawable(requireContext()).apply {
            strokeWidth = 2.0f
            centerRadius = 10.0f
            setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.grayscale_black))
            start()
        }
    }

    override fun onSuccess(imageUrl: String, drawable: Any?) {
        binding.image.alpha = 1.0f
        binding.error.makeGone()
    }

    override fun onFailure(imageUrl: String, exception: GlideException?) {
        // Alpha 0 hides the broken image and also acts as the failure flag that onPhotoTap checks.
        binding.image.alpha = 0.0f
        binding.error.makeVisible()
    }

    override fun injectDependencies() {
        // The !! fails fast when getComponent returns null for GalleryComponent.
        getComponent(GalleryComponent::class.java)!!.injectImageFragment(this)
    }

    override fun getLayoutRes(): Int = R.layout.fragment_image

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        val image = args?.getString(ARG_IMAGE_URI)
        if (image != null) {
            binding.image.setOnPhotoTapListener(this)
            imageLoader.loadImageToView<Drawable>(requireContext(), image, binding.image, imageOptions, this)
        } else {
            // newInstance always stores the URI, so this only fires for a fragment created without
            // it.
            throw IllegalArgumentException("Image cannot be null")
        }
    }

    override fun onPhotoTap(view: ImageView, x: Float, y: Float) {
        // if content view is hidden that mean image is failed and not in visible state
        if (binding.image.alpha == 0.0f) return

        // The safe cast gives null when the host is a different activity, and the tap is then
        // ignored.
        val activity = activity as? ImageGalleryActivity
        activity?.let {
            if (activity.areControlsVisible()) {
                activity.showControls()
            } else {
                activity.hideControls()
            }
        }
    }

    override fun onError(throwable: Throwable) {
        super<GlideImageLoaderListener>.onError(throwable)
    }

    companion object {

        private fun createImageOptions(fragment: ImageFragment): ImageOptions {
            return ImageOptions(
                    cacheInMemory = true,
                    cacheOnDisk = true,
                    progressOptions = fragment.createProgressDrawable()
            )
        }

        private const val ARG_IMAGE_URI = "ARG_IMAGE_URI"

        fun newInstance(image: String): ImageFragment {
            val fragment = ImageFragment()
            val args = Bundle()
            args.putString(ARG_IMAGE_URI, image)
            fragment.arguments = args
            return fragment
        }
    }
}
