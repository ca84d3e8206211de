/*
 * An abstract bottom-sheet dialog fragment that inflates a shared selector layout and fills its
 * vertical list with the adapter a subclass supplies from createAdapter. The views are found
 * lazily through requireView, so none may be touched before onCreateView returns. In onViewCreated
 * the title and caption are hidden, the reset label is applied, and close and scroll listeners are
 * attached. A button placed in an ActionSnackbar over the root view is built on first use, which
 * is in onStart, and onDismiss dismisses that bar before the dialog itself closes.
 */
package ru.ralveno.ui.widgets.controls.selector

import android.content.DialogInterface
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.ralveno.utils.DimensionUtils
import ru.ralveno.sdk.R
import sheet.ActionSnackbar
import sheet.SelectorCloseListener
import sheet.SelectorScrollListener

abstract class BottomSheetSelector : BottomSheetDialogFragment() {

    /**
     * Each lazy lookup caches the first view it finds, and requireView throws if it is read before
     * the view exists.
     */
    val recyclerView: RecyclerView by lazy {
        requireView().findViewById(R.id.recyclerView)
    }
    private val headerContainer: ConstraintLayout by lazy {
        requireView().findViewById(R.id.header_container)
    }
    private val titleContainer: ConstraintLayout by lazy {
        requireView().findViewById(R.id.title_container)
    }
    val cardViewContainer: CardView by lazy {
        requireView().findViewById(R.id.card_view_container)
    }
    private val titleView: TextView by lazy {
        requireView().findViewById(R.id.title)
    }
    private val captionView: TextView by lazy {
        requireView().findViewById(R.id.caption)
    }
    private val endContainer: ConstraintLayout by lazy {
        requireView().findViewById(R.id.end_container)
    }
    private val closeButtonView: ImageView by lazy {
        requireView().findViewById(R.id.end_icon)
    }
    private val clearTextView: TextView by lazy {
        requireView().findViewById(R.id.end_text)
    }
    private val dragIcon: ImageView by lazy {
        requireView().findViewById(R.id.drag_icon)
    }
    /**
     * The snackbar is attached to the root view rather than to the sheet layout; its padding is 16
     * dp on the left, top and right and 24 dp at the bottom.
     */
    private val button: ActionSnackbar by lazy {
        val buttonView = Button(
            ContextThemeWrapper(requireContext(), R.style.PochtaButtonNew), null,
            R.style.PochtaButtonNew
        )
        val snackbar = ActionSnackbar.makeFromButton(requireView().rootView, buttonView)
        snackbar.view.setPadding(
            DimensionUtils.dpToPx(16),
            DimensionUtils.dpToPx(16),
            DimensionUtils.dpToPx(16),
            DimensionUtils.dpToPx(24)
        )
        snackbar
    }
    private val buttonView: Button? by lazy {
        button.buttonView
    }

    /**
     * Applied only in onViewCreated, so it must be set before the view is created for the new
     * label to appear.
     */
    var clearLabel: CharSequence = "Сбросить"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.bottom_sheet_selector, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // If the button has not been read yet, this call creates the snackbar before dismissing
        // it.
        button.dismissBar()
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // This is the first read of buttonView after the view exists, so the snackbar and its
        // button are created here, and any text is cleared on every start.
        buttonView?.text = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // createAdapter runs once for each view creation, so a subclass gets a fresh adapter
        // whenever the view is rebuilt.
        recyclerView.adapter = createAdapter()
        titleView.text = null
        titleView.visibility = View.GONE
        captionView.text = null
        captionView.visibility = View.GONE
        clearTextView.text = clearLabel
        closeButtonView.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_close_30x30dp
            )
        )
        closeButtonView.setOnClickListener(SelectorCloseListener(this))
        recyclerView.addOnScrollListener(SelectorScrollListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    abstract fun createAdapter(): RecyclerView.Adapter<*>

    /**
     * BottomSheetDialogFragment uses this style when it builds the dialog.
     */
    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }
}
