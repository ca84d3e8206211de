/*
 * Shows a vertical, centred LinearLayout with an image, a title and an optional subtitle, or a
 * counter in place of the image, configured from XML attributes or the public properties. The
 * constructor reads attributes into the properties while no child views exist yet, so their
 * setters only store values. onFinishInflate then inflates the layout, and bindViews pushes the
 * stored values onto the views. After that, each setter updates its view directly through binding.
 */
package com.norroria.welreza.client.android.ui.shared.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ImageStateButtonBinding
import ru.welreza.android.utils.extensions.getColorStateList
import ru.welreza.android.utils.extensions.setVisibleOrGone

class ImageStateButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Null until bindViews runs from onFinishInflate; the setters use safe calls, so they can run
     * before that and only record the value.
     */
    private var binding: ImageStateButtonBinding? = null
    /**
     * Stored in pixels: applyDimension converts 14sp using the display's scaled density, giving
     * 28px at a scale of 2.0, and bindViews applies it with COMPLEX_UNIT_PX; the subtitle size
     * below follows the same rule.
     */
    private var titleTextSize: Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics)
    private var subtitleTextSize: Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)

    var titleText: String = ""
        set(value) {
            binding?.titleStateButton?.text = value
            field = value
        }

    var subtitleText: String = ""
        set(value) {
            binding?.subtitleStateButton?.text = value
            field = value
        }

    var showSubTitle: Boolean = true
        set(value) {
            binding?.subtitleStateButton?.setVisibleOrGone(value)
            field = value
        }

    /**
     * A drawable resource id; null leaves the current image as it is rather than clearing it.
     */
    var image: Int? = null
        set(value) {
            value?.let { binding?.imageStateButton?.setImageResource(it) }
            field = value
        }

    /**
     * Null clears the tint list; otherwise the colour resource is resolved into a ColorStateList,
     * whose colour depends on the image's state, such as enabled.
     */
    var imageTint: Int? = null
        set(value) {
            binding?.imageStateButton?.imageTintList = value?.let { getColorStateList(it) }
            field = value
        }

    var customBackground: Drawable? = null
        set(value) {
            background = value
            field = value
        }

    /**
     * A positive count replaces the image with the number, so 3 shows "3" and hides the image;
     * zero or below hides the counter and shows the image again.
     */
    var count: Int = 0
        set(value) {
            binding?.countTextView?.setVisibleOrGone(value > 0)
            binding?.imageStateButton?.setVisibleOrGone(value <= 0)
            binding?.countTextView?.text = value.toString()
            field = value
        }

    /**
     * Without attrs, as when the view is built from code, every property keeps its default.
     */
    init {
        attrs?.let { attributeSet ->
            applyAttributes(context, attributeSet)
        }
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet) {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.ImageStateButton)

        if (typedArray.hasValue(R.styleable.ImageStateButton_titleTextSize))
            titleTextSize =
                typedArray.getDimension(R.styleable.ImageStateButton_titleTextSize, titleTextSize

                )

        if (typedArray.hasValue(R.styleable.ImageStateButton_subtitleTextSize))
            subtitleTextSize = typedArray.getDimension(
                R.styleable.ImageStateButton_subtitleTextSize,
                subtitleTextSize
            )

        if (typedArray.hasValue(R.styleable.ImageStateButton_imageReference))
            // The -1 is only a fallback here, because hasValue has already confirmed the attribute
            // is present.
            image = typedArray.getResourceId(R.styleable.ImageStateButton_imageReference, -1)

        // Runs with or without the attribute, so the tint falls back to selector_enabled_black
        // when none is given.
        imageTint = typedArray.getResourceId(
            R.styleable.ImageStateButton_imageTintReference,
            R.color.selector_enabled_black
        )

        if (typedArray.hasValue(R.styleable.ImageStateButton_background)) {
            typedArray.getResourceId(R.styleable.ImageStateButton_background, -1).apply {
                // Skips the -1 fallback, so no drawable lookup is made with an invalid resource
                // id.
                if (this > -1) {
                    customBackground =
                        ContextCompat.getDrawable(context, this)
                }
            }
        }

        if (typedArray.hasValue(R.styleable.ImageStateButton_subtitleVisible)) {
            showSubTitle =
                typedArray.getBoolean(R.styleable.ImageStateButton_subtitleVisible, true)
        }

        if (typedArray.hasValue(R.styleable.ImageStateButton_titleTextState))
            titleText =
                typedArray.getString(R.styleable.ImageStateButton_titleTextState).orEmpty()

        if (typedArray.hasValue(R.styleable.ImageStateButton_subtitleTextState))
            subtitleText =
                typedArray.getString(R.styleable.ImageStateButton_subtitleTextState).orEmpty()

        // Releases the TypedArray, which must not be read after this point.
        typedArray.recycle()
    }

    private fun bindViews() {
        // Inflating with attachToRoot set to true adds the layout's children directly into this
        // LinearLayout.
        binding = ImageStateButtonBinding.inflate(LayoutInflater.from(context), this, true)
        orientation = VERTICAL
        gravity = Gravity.CENTER
        binding!!.apply {
            titleStateButton.text = titleText
            titleStateButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize)
            subtitleStateButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, subtitleTextSize)
            subtitleStateButton.text = subtitleText
            subtitleStateButton.setVisibleOrGone(showSubTitle)
            customBackground?.let { background = it }
            // These self-assignments re-run the setters now that binding exists, applying the
            // image and tint stored during applyAttributes.
            image = image
            imageTint = imageTint
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        bindViews()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding?.apply {
            imageStateButton.isEnabled = !enabled
            imageStateButton.isEnabled = enabled
            titleStateButton.isEnabled = enabled
        }
    }
}
