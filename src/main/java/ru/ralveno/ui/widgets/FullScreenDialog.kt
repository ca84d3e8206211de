/*
 * Shows a full-screen dialog fragment with an optional image, title, caption, top-right icon,
 * bottom button and bottom text, each set through a property. Every setter stores its value and,
 * once the fragment is added, writes it to the matching view: drawables show only when non-null,
 * texts only when non-null and non-empty. Values set before the view exists wait in the backing
 * fields until onViewCreated reassigns each property to itself. onCreate picks the style,
 * onCreateView inflates the layout and onStart stretches the window to full size.
 */
package ru.ralveno.ui.widgets

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.UiThread
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import ru.ralveno.sdk.R

internal class FullScreenDialog : DialogFragment() {

	/**
	 * Each view is looked up in the current view on every access, so a recreated view is used.
	 * requireView throws if it is read before onCreateView has returned a view.
	 */
	private val rootContainer get() = requireView().findViewById<ConstraintLayout>(R.id.root_container)

	private val topContainer get() = requireView().findViewById<ConstraintLayout>(R.id.top_container)

	private val topRightIconView get() = requireView().findViewById<ImageView>(R.id.top_right_icon)

	private val contentContainer get() = requireView().findViewById<ConstraintLayout>(R.id.content_container)

	private val contentImageView get() = requireView().findViewById<ImageView>(R.id.content_image)

	private val contentTitleView get() = requireView().findViewById<TextView>(R.id.content_title)

	private val contentCaptionView get() = requireView().findViewById<TextView>(R.id.content_caption)

	private val bottomContainer get() = requireView().findViewById<ConstraintLayout>(R.id.top_container)

	private val bottomButton get() = requireView().findViewById<Button>(R.id.bottom_button)

	private val bottomTextView get() = requireView().findViewById<TextView>(R.id.bottom_text)

	/**
	 * Callback type of bottomButtonListener and topRightIconListener; its one method takes a
	 * FullScreenDialog.
	 */
	interface OnActionListener {
		fun onAction(dialog: FullScreenDialog)
	}

	var contentImageDrawable: Drawable? = null
		@UiThread
		set(value) {
			field = value
			// Before the fragment is added only the field changes; onViewCreated applies the
			// stored value later.
			if (isAdded) {
				contentImageView.setImageDrawable(value)
				// A null drawable sets the image view to GONE, so it takes no space in the layout.
				contentImageView.isVisible = value != null
			}
		}

	var contentTitleText: CharSequence? = null
		@UiThread
		set(value) {
			field = value
			if (isAdded) {
				contentTitleView.text = value
				// Shown only for non-empty text: null or "" makes the view GONE, while "Hi" makes
				// it VISIBLE.
				contentTitleView.isVisible = value.isNullOrEmpty().not()
			}
		}

	var contentCaptionText: CharSequence? = null
		@UiThread
		set(value) {
			field = value
			if (isAdded) {
				contentCaptionView.text = value
				contentCaptionView.isVisible = value.isNullOrEmpty().not()
			}
		}

	var topRightIconDrawable: Drawable? = null
		@UiThread
		set(value) {
			field = value
			if (isAdded) {
				topRightIconView.setImageDrawable(value)
				topRightIconView.isVisible = value != null
			}
		}

	var bottomButtonText: CharSequence? = null
		@UiThread
		set(value) {
			field = value
			if (isAdded) {
				bottomButton.text = value
				bottomButton.isVisible = value.isNullOrEmpty().not()
			}
		}

	var bottomTextValue: CharSequence? = null
		@UiThread
		set(value) {
			field = value
			if (isAdded) {
				bottomTextView.text = value
				bottomTextView.isVisible = value.isNullOrEmpty().not()
			}
		}

	var bottomButtonListener: OnActionListener? = null
		set(value) {
			field = value
			// A click listener is installed only when the fragment is added and the value is
			// non-null. It is built from this dialog, not from the value. A null value is stored
			// but changes no view.
			if (isAdded && value != null) {
				bottomButton.setOnClickListener(BottomButtonClickListener(this))
			}
		}

	var topRightIconListener: OnActionListener? = null
		set(value) {
			field = value
			if (isAdded && value != null) {
				topRightIconView.setOnClickListener(TopRightIconClickListener(this))
			}
		}

	@SuppressLint("WrongConstant")
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// setStyle affects only a dialog that has not been created yet, so it runs here, before
		// onCreateDialog.
		setStyle(STYLE_NORMAL, R.style.FullScreenStyle)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is inflated without being attached to container, because the DialogFragment
        // puts it into its dialog.
        return inflater.inflate(R.layout.full_screen_dialog_layout, container, false)
	}

	override fun onStart() {
		super.onStart()
		// The window exists by onStart, and here it is stretched to match parent in both
		// directions. If there is no dialog or window, nothing is resized.
		dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The color is resolved once. Both the caption and the bottom text get LinkMovementMethod,
		// so their link spans react to taps, and they use this color for links.
		val linkTextColor = ContextCompat.getColor(requireContext(), R.color.blue_dark)
		// Attention! After creating views we need to sync some view's properties
		contentCaptionView.movementMethod = LinkMovementMethod.getInstance()
		contentCaptionView.setLinkTextColor(linkTextColor)
		bottomTextView.movementMethod = LinkMovementMethod.getInstance()
		bottomTextView.setLinkTextColor(linkTextColor)
		// Self-assignment runs each setter now that the view exists, pushing values that were
		// stored before it was created. A recreated view is refilled the same way.
		contentImageDrawable = contentImageDrawable
		contentTitleText = contentTitleText
		contentCaptionText = contentCaptionText
		topRightIconDrawable = topRightIconDrawable
		bottomButtonText = bottomButtonText
		bottomTextValue = bottomTextValue
        // The listeners are replayed last; a null one installs no click listener.
        bottomButtonListener = bottomButtonListener
        topRightIconListener = topRightIconListener
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

}
