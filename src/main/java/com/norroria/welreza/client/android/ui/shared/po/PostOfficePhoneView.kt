/*
 * Shows a list of phone numbers as an expandable block. The first number sits in the header next
 * to an arrow, and each further number is added as a row in the collapsible area. setPhones stores
 * the list and calls renderPhones, which rebuilds every row and tags each row's TextView with its
 * Phone. Clicks and long clicks on tagged rows go to mOnPhoneClickListener, while clicks on
 * untagged areas toggle the block. The list is saved into a Bundle and drawn again on restore.
 */
package com.norroria.welreza.client.android.ui.shared.po

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.BundleCompat
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.images.DrawableColorRes
import com.norroria.welreza.client.android.databinding.ViewPoPhoneExpandableHeaderBinding
import ru.welreza.android.utils.UiUtils
import ru.welreza.android.utils.extensions.getColorCompat
import ru.welreza.android.utils.extensions.setVisibleOrGoneIfChanged

open class PostOfficePhoneView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BasePostOfficeExpandableView(
    context = context,
    attrs = attrs,
    defStyleAttr = defStyleAttr
), View.OnClickListener, View.OnLongClickListener {

    // The header layout is inflated into the base class's headerContainer and attached there, and
    // its arrow and text views back arrowView and headerView.
    private val binding = ViewPoPhoneExpandableHeaderBinding.inflate(
        LayoutInflater.from(context),
        headerContainer,
        true
    )

    private var phones = emptyList<Phone>()

    private val phonesContainer: LinearLayout

    init {
        // The layout is attached to expandableContainer first, which is what lets the
        // phones_container lookup on the next line find its view.
        View.inflate(context, R.layout.list_item_po_phones, expandableContainer)

        phonesContainer = expandableContainer.findViewById(R.id.phones_container)

        expandableContainer.setOnClickListener(this)
        headerContainer.setOnClickListener(this)
        arrowView.setOnClickListener(this)
    }

    override val arrowView: ImageView
        get() = binding.arrow

    // Subclasses can override this icon. renderPhones tints it with this colorRes on the header,
    // but with grayscale_blanc on the extra rows.
    protected open val headerIcon: DrawableColorRes
        get() = DrawableColorRes(
            R.drawable.ic24_communication_phone_default,
            R.color.grayscale_stone
        )

    override val headerView: TextView
        get() = binding.header

    // Rebuilds everything from phones. It first clears the old rows and resets the header's tag,
    // text and arrow, so calling it again never duplicates rows. With three phones, the first goes
    // to the header, two rows are inflated and the arrow shows. With one phone the arrow stays
    // gone, and with none the header is left empty.
    private fun renderPhones() {
        phonesContainer.removeAllViews()
        headerView.tag = null
        headerView.text = ""
        arrowView.setVisibleOrGoneIfChanged(false)
        val phoneTextColor = resources.getColorCompat(R.color.grayscale_carbon)
        var isFirst = true
        // The first phone is shown in the header, the rest go to the expandable list
        for (phone in phones) {
            val phoneView: TextView
            if (isFirst) {
                phoneView = headerView
                isFirst = false
                val isEmpty = phones.size <= 1
                arrowView.setVisibleOrGoneIfChanged(!isEmpty)
                applyHeaderIcon(phoneView, headerIcon.colorRes)
            } else {
                View.inflate(context, R.layout.view_po_expandable_phone, phonesContainer)
                // View.inflate with a root adds the row to phonesContainer and returns the
                // container, so the new row is read back as its last child.
                phoneView = phonesContainer.getChildAt(phonesContainer.childCount - 1) as TextView
                applyHeaderIcon(phoneView, R.color.grayscale_blanc)
            }
            // onClick and onLongClick use this tag to tell a phone row from the other clickable
            // areas.
            phoneView.tag = phone
            phoneView.text = buildPhoneText(phone).toString()
            phoneView.setTextColor(phoneTextColor)
            phoneView.setOnClickListener(this)
            phoneView.setOnLongClickListener(this)
        }
    }

    private fun applyHeaderIcon(headerView: TextView, iconColor: Int?) {
        // A null colour is passed on to UiUtils as -1.
        UiUtils.setLeftDrawable(headerView, headerIcon.drawableRes, iconColor ?: -1)
    }

    private fun buildPhoneText(phone: Phone): SpannableStringBuilder {
        return SpannableStringBuilder().apply {
            append(phone.mPhone)
            if (phone.mAdditionalInfo != null) {
                append(" ")
                append(phone.mAdditionalInfo)
            }
        }
    }

    // Once a list is shown, the header text carries a Phone tag, so tapping it reports that phone.
    // The header container, arrow and expandable container have no tag, so tapping them toggles
    // the block.
    override fun onClick(view: View) {
        val phone = view.tag as? Phone
        if (phone != null) {
            mOnPhoneClickListener?.onPhoneClick(phone)
        } else {
            toggle()
        }
    }

    // Returns true, consuming the press, only when a phone row is pressed and a listener is set.
    // Otherwise it returns false and leaves the press unhandled.
    override fun onLongClick(view: View): Boolean {
        val phone = view.tag as? Phone
        return if (phone != null && mOnPhoneClickListener != null) {
            mOnPhoneClickListener?.onPhoneLongClick(phone)
            true
        } else {
            false
        }
    }

    // Expects the Bundle built by onSaveInstanceState. The parent state is unwrapped from
    // STATE_SUPER, then the phones are read back and drawn; a missing list becomes an empty one.
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is Bundle) {
            super.onRestoreInstanceState(BundleCompat.getParcelable(state, STATE_SUPER, Parcelable::class.java))
            phones =
                BundleCompat.getParcelableArrayList(state, STATE_PHONES, Phone::class.java) ?: emptyList<Phone>()
            renderPhones()
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        return Bundle().apply {
            putParcelable(STATE_SUPER, super.onSaveInstanceState())
            putParcelableArrayList(STATE_PHONES, ArrayList(phones))
        }
    }

    fun setPhones(phones: List<Phone>) {
        this.phones = phones
        renderPhones()
    }

    // Unlike setPhones, this setter only stores the list. The rows do not change until
    // renderPhones next runs, through setPhones or a restore.
    var mPhones: List<Phone>
        get() = phones
        set(value) {
            phones = value
        }

    var mOnPhoneClickListener: OnPhoneClickListener? = null

    interface OnPhoneClickListener {
        fun onPhoneClick(phone: Phone)

        fun onPhoneLongClick(phone: Phone)
    }
    
    data class Phone(val mPhone: String, val mAdditionalInfo: String?) : Parcelable {

        /**
         * Reads the fields in the same order that writeToParcel writes them. mPhone is a non-null
         * String, which is why !! is used on the first read.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(mPhone)
            parcel.writeString(mAdditionalInfo)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Phone> {
            override fun createFromParcel(parcel: Parcel): Phone {
                return Phone(parcel)
            }

            override fun newArray(size: Int): Array<Phone?> {
                return arrayOfNulls(size)
            }
        }
    }

    private companion object {
        private const val STATE_SUPER = "STATE_SUPER"
        private const val STATE_PHONES = "STATE_PHONES"
    }
}
