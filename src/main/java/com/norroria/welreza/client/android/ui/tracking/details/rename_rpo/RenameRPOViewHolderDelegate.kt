/*
 * Binds an RPONameData to an input list row and reports edits, focus changes and keyboard actions
 * back through three callbacks. The text field's end icon is an edit icon while unfocused and a
 * clear icon while focused. The clear icon is hidden while the field is focused and empty. The
 * focus listener and the text watcher compute that visibility separately, so the two rules must
 * stay in step. bind writes the name and hint, and when asked, schedules focus and the keyboard
 * after a short delay.
 */
package com.norroria.welreza.client.android.ui.tracking.details.rename_rpo

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ListItemInputViewBinding
import ru.welreza.android.utils.extensions.hideKeyboard
import ru.welreza.android.utils.extensions.requestFocusAndShowKeyboard
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleDiffUtils
import ru.welreza.mobileapp.widget.adapterdelegates.ViewHolderDelegate

internal class RenameRPOViewHolderDelegate(
    private val onNameChanged: (String) -> Unit,
    private val changeFocused: (Boolean) -> Unit,
    private val onNameChangeRequested: () -> Unit
) : ViewHolderDelegate<RPONameData, ListItemInputViewBinding> {

    override val viewType = 5002

    override fun isForItem(item: Any): Boolean = item is RPONameData

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<RPONameData, ListItemInputViewBinding> {
        return ViewHolder(ListItemInputViewBinding.inflate(inflater, parent, false))
    }

    override val diffCallback = SingleDiffUtils<RPONameData>()

    inner class ViewHolder(
        binding: ListItemInputViewBinding
    ) : BaseViewHolder<RPONameData, ListItemInputViewBinding>(binding) {

        // Clearing the text goes through the TextWatcher below, so onNameChanged receives an empty
        // string and the icon is hidden while the field keeps focus.
        private val clearClickListener = View.OnClickListener {
            binding.editRpo.text?.clear()
        }

        // Runs 300 ms after bind, so the holder may have been recycled or its screen closed by
        // then; it only grabs focus if it is still in a window.
        private val restoreFocusRunnable = Runnable {
            if (isRecyclable() && itemView.isAttachedToWindow) {
                binding.editRpo.requestFocus()
                binding.editRpo.requestFocusAndShowKeyboard()
            }
        }

        init {
            binding.editRpo.setOnFocusChangeListener { _, hasFocus ->
                changeFocused(hasFocus)
                // For example, focused with empty text hides the icon. Focused with "abc" shows
                // the clear icon. Unfocused always shows the edit icon, which has no click action.
                val isDrawCloseButton = hasFocus && binding.editRpo.text.isNullOrEmpty()
                binding.inputLayout.isEndIconVisible = !isDrawCloseButton
                if (hasFocus) {
                    binding.inputLayout.setEndIconDrawable(R.drawable.ic24_action_close)
                    binding.inputLayout.setEndIconOnClickListener(clearClickListener)
                } else {
                    binding.inputLayout.setEndIconDrawable(R.drawable.ic24_action_edit)
                    binding.inputLayout.setEndIconOnClickListener(null)
                }
            }

            binding.editRpo.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // no op
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // no op
                }

                override fun afterTextChanged(s: Editable?) {
                    // Text changes made while the field is detached neither update the icon nor
                    // reach onNameChanged.
                    if (!binding.editRpo.isAttachedToWindow) return

                    // This is the same rule as in the focus listener, inverted. The icon shows
                    // unless the field is focused and empty.
                    val isDrawCloseButton = !s.isNullOrEmpty() || !binding.editRpo.hasFocus()
                    binding.inputLayout.isEndIconVisible = isDrawCloseButton
                    onNameChanged(s.toString())
                }

            })

            // Done asks for the name to be saved. Next only hides the keyboard and keeps focus.
            // Returning true consumes every action, so the default editor handling never runs.
            binding.editRpo.setOnEditorActionListener { view, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onNameChangeRequested()
                }
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    view.hideKeyboard(clearFocus = false)
                }
                true
            }
        }

        override fun bind(data: RPONameData?) {
            // A null item leaves the row showing whatever it was last bound to.
            if (data == null) return

            // setText fires the TextWatcher, so its attached-to-window check decides whether this
            // programmatic text reaches onNameChanged.
            binding.editRpo.setText(data.name)
            // A null or empty hint falls back to the string resource.
            if (!data.hint.isNullOrEmpty()) {
                binding.editRpo.hint = data.hint
            } else {
                binding.editRpo.setHint(R.string.tracking_rename_item)
            }

            // Drops any runnable pending from an earlier bind, so at most one is queued and a
            // rebound holder never grabs focus for old data.
            binding.editRpo.removeCallbacks(restoreFocusRunnable)
            if (data.needRestoreFocus) {
                // The cursor is placed at the end of the text. For example, the name "Parcel"
                // gives selection 6.
                binding.editRpo.setSelection(data.name.length)
                binding.editRpo.postDelayed(restoreFocusRunnable, 300)
            }
        }
    }

    companion object
}
