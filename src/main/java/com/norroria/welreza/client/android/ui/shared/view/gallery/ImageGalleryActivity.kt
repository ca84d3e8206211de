/*
 * Hosts the image gallery. It inflates the view binding, makes the toolbar the action bar and, on
 * first creation, places an ImageGalleryFragment built from the intent extras. Callers fill those
 * extras with putGalleryExtras before launch, because onCreate requires the image list. The
 * binding lives from onCreate to onDestroy, and the control methods that ImageFragment calls reach
 * it through getBinding. Subclasses supply the GalleryComponent used for injection here.
 */
package com.norroria.welreza.client.android.ui.shared.view.gallery

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.activity.BaseActivity
import com.norroria.welreza.client.android.databinding.ActivityGalleryBinding
import com.norroria.welreza.client.android.di.HasComponent
import com.norroria.welreza.client.android.ui.shared.widget.TypefaceToolbar
import ru.welreza.android.utils.ActivityUtils
import ru.welreza.android.utils.extensions.isGone
import ru.welreza.android.utils.extensions.makeGone
import ru.welreza.android.utils.extensions.makeVisible
import ru.welreza.core.ui.applyInsetsMargins

/**
 * image gallery host activity
 */
abstract class ImageGalleryActivity : BaseActivity(), HasComponent<GalleryComponent> {

    private var binding: ActivityGalleryBinding? = null

    /**
     * Throws once onDestroy has cleared the binding, so callers must stay within the created
     * lifecycle.
     */
    private fun getBinding(): ActivityGalleryBinding {
        return binding!!
    }

    override fun getToolbar(): TypefaceToolbar {
        return binding!!.appBar.toolbar
    }

    override fun onDelegateInit() {
        super.onDelegateInit()
        getComponent().injectImageGalleryActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGalleryBinding.inflate(layoutInflater)

        getBinding().appBar.toolbar.apply {
            setTitle(R.string.chat_image_gallery_activity_label)
            setNavigationIcon(R.drawable.ic_arrow_back_blue_24dp)
            setSupportActionBar(this)
        }

        setContentView(binding!!.root)

        // On recreation the fragment manager restores the earlier fragment, so it is only added
        // once.
        if (savedInstanceState == null) {
            // The !! makes a missing image list crash at launch, while the position defaults to 0.
            val images = intent.getStringArrayListExtra(extraImagesKey)!!
            val selectedPosition = intent.getIntExtra(extraSelectedPositionKey, 0)
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.content_container, ImageGalleryFragment.newInstance(images, selectedPosition))
                .commit()
        }
        getBinding().root.applyInsetsMargins(horizontal = true)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.m_image_gallery, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's back arrow closes the gallery.
            android.R.id.home -> { finish(); return true }
        }
        return super.onOptionsItemSelected(item)
    }

    fun hideControls() {
        getBinding().topView.makeGone()
        getBinding().bottomView.makeGone()
    }

    fun areControlsVisible(): Boolean {
        return getBinding().topView.isGone() && getBinding().bottomView.isGone()
    }

    fun showControls() {
        getBinding().topView.makeVisible()
        getBinding().bottomView.makeVisible()
    }

    companion object {

        /**
         * Both keys come from ActivityUtils.withPackagePrefix and are shared by putGalleryExtras
         * and onCreate.
         */
        private val extraImagesKey: String = ActivityUtils.withPackagePrefix("EXTRA_IMAGES")
        private val extraSelectedPositionKey: String = ActivityUtils.withPackagePrefix("EXTRA_SELECTED_POSITION")

        fun putGalleryExtras(intent: Intent, imageUris: List<String>, selectedPosition: Int): Intent {
            // Copies the URIs into an ArrayList so that onCreate can read them back with
            // getStringArrayListExtra.
            return intent
                    .putExtra(extraImagesKey, ArrayList(imageUris))
                    .putExtra(extraSelectedPositionKey, selectedPosition)

        }
    }
}
