/*
 * Shows a chat as a reversed message list with a text input, an image attachment preview and an
 * offline banner, and forwards user actions (send, attach, text edits, history paging, image
 * deletion) to the injected ChatPresenter. The presenter calls back through the ChatView members
 * to render messages and switch the input state. Dependencies and fragment arguments are set up in
 * onCreate. Listeners are wired in onViewCreated and detached in onDestroyView, and the
 * presenter's update and network checks run only between onStart and onStop. Requests to show UI
 * while the fragment is not resumed are queued in pendingActions and replayed from onResume, and
 * the public state fields go through saveState and restoreState.
 */
package com.norroria.welreza.client.android.ui.chat

import android.animation.ValueAnimator
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.event.notification.NotificationEvents
import com.norroria.welreza.client.android.base.notification.NotificationCenter
import com.norroria.welreza.client.android.base.view.activity.ToolbarOwner
import com.norroria.welreza.client.android.base.view.dialog_fragment.SingleButtonInfoDialog
import com.norroria.welreza.client.android.base.view.fragment.ApiCheckerMvpFragment
import com.norroria.welreza.client.android.base.view.images.GlideImageLoader
import com.norroria.welreza.client.android.databinding.FragmentChatBinding
import com.norroria.welreza.client.android.ui.StubPm
import com.norroria.welreza.client.android.ui.chat.dialog.ChatContextDialog
import com.norroria.welreza.client.android.ui.chat.viewmodel.ChatViewModel
import com.norroria.welreza.client.android.ui.chat.viewmodel.MessageViewModel
import com.norroria.welreza.client.android.ui.shared.ChatPaginationRecyclerScrollListener
import com.norroria.welreza.client.android.ui.shared.view.dialog.ChatRateDialog
import com.norroria.welreza.client.android.ui.shared.view.dialog.RoundCornerDialogFragment
import com.norroria.welreza.client.android.ui.shared.view.image.AttachImageDialog
import com.norroria.welreza.client.android.ui.shared.widget.ImageModel
import com.norroria.welreza.client.android.ui.shared.widget.ImagePreviewView
import com.norroria.welreza.client.android.ui.shared.widget.TypefaceToolbar
import java.util.TreeSet
import javax.inject.Inject
import ru.welreza.android.utils.AppUtils
import ru.welreza.android.utils.SafeRunnable
import ru.welreza.android.utils.ToastFactory
import ru.welreza.android.utils.extensions.addAfterTextChangedListener
import ru.welreza.android.utils.extensions.disableChangeAnimations
import ru.welreza.android.utils.extensions.isItemPartiallyVisible
import ru.welreza.android.utils.extensions.isKeyboardVisible
import ru.welreza.android.utils.extensions.makeGone
import ru.welreza.android.utils.extensions.makeVisible
import ru.welreza.android.utils.extensions.removeGlobalLayoutListener

/**
 * Also serves as the listener for the rate dialog and the single-button info dialog shown from it,
 * which report back through onRatingConfirmed and onConfirm.
 */
@FragmentWithArgs
class ChatFragment : ApiCheckerMvpFragment<ChatView, ChatPresenter, StubPm, FragmentChatBinding>(), ChatView, ChatRateDialog.ChatRate,
        SingleButtonInfoDialog.SingleButtonInfoDialogListener {

    /**
     * Assigned in onViewCreated from the host activity, so setListRefreshing must not run before
     * the view is created.
     */
    lateinit var mToolbar: TypefaceToolbar

    @Inject
    internal lateinit var mMessageListAdapter: MessageListAdapter

    @Inject
    lateinit var mImageLoader: GlideImageLoader

    @Inject
    lateinit var mChatsNavigator: ChatsNavigator

    @Inject
    lateinit var mNotificationCenter: NotificationCenter

    /**
     * Holds the last model passed to renderMessages. When it comes back non-null from saved state,
     * onViewCreated skips onChatShown and restoreDraft.
     */
    override var chatViewModel: ChatViewModel? = null

    @JvmField
    var isSendButtonHidden: Boolean = false

    @JvmField
    var isSendButtonActive: Boolean = false

    @JvmField
    var areInputFieldsDisabled: Boolean = false

    @JvmField
    var showSendingProgress: Boolean = false

    @JvmField
    var needShowKeyboard: Boolean = false

    @JvmField
    var isFullHistory: Boolean = false

    @JvmField
    var lastErrorHistoryRequestTimestamp: Long? = null

    /**
     * Attached image URIs, replaced with a fresh copy by showAttachments and handed to the
     * presenter in onViewCreated.
     */
    @JvmField
    var imageUris: ArrayList<Uri> = ArrayList()

    @JvmField
    var stableText = ""

    /**
     * Remembers the last value given to setOfflineMode so the banner animation runs only when that
     * value changes.
     */
    private var inputPanelShown = false
    /**
     * A TreeSet keeps each code once and iterates in ascending order, so repeated requests while
     * paused collapse into one and code 1 (dialog) replays before code 2.
     */
    private val pendingActions: MutableSet<Int> = TreeSet()

    override fun onRated(rateType: RoundCornerDialogFragment.Companion.RateType, rating: Float, comment: String?) {
    }

    override fun onDismissed() {
    }

    override fun showChatRate(event: NotificationEvents.ChatRateEvent) {
        ChatRateDialog.showFromFragment(this, null, event.text)
    }

    override fun getLayoutResource(): Int = R.layout.fragment_chat

    override fun createPresenter(): ChatPresenter {
        // Requires a ChatsComponent to be reachable from getComponent, otherwise the !! throws.
        return getComponent(ChatsComponent::class.java)!!.chatPresenter
    }

    override fun createPm(): StubPm {
        return StubPm()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentChatBinding {
        // Inflates without the container, so no parent is used at inflation time.
        return FragmentChatBinding.inflate(inflater)
    }

    override fun injectDependencies() {
        super.injectDependencies()
        // Runs after the base injection and fills the @Inject members from the same ChatsComponent
        // that supplies the presenter.
        getComponent(ChatsComponent::class.java)!!.injectChatFragment(this)
    }

    override fun getAnalyticsLocation(): Int {
        return R.string.ym_location_chat
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copies the fragment arguments into this instance before any view is created.
        ChatFragmentBuilder.inject(this)
    }

    override fun onDestroyView() {
        // Both listeners refer to this fragment and its binding, so they are detached before the
        // view goes away.
        mMessageListAdapter.setListener(null)

        val binding = getBinding()
        binding.inputText.removeGlobalLayoutListener(inputLayoutListener)

        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Replays the actions queued while the fragment was not resumed.
        runPendingActions()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // restoreState reads these values back in onViewCreated.
        saveState(this, outState)
    }

    override fun onStart() {
        super.onStart()
        // Dismisses the notification with this fixed id whenever the chat comes to the foreground.
        mNotificationCenter.dismissNotification(134217727)

        // The work scheduled here is cancelled in onStop, so updates and network checks run only
        // while the fragment is started.
        presenter.scheduleUpdate()
        presenter.scheduleNetworkCheck(true)
        presenter.observeChatCreation()
    }

    override fun onStop() {
        // Saves the draft on every stop, so restoreDraft can bring it back on a fresh view.
        presenter.saveDraft()
        presenter.cancelUpdateCommand()
        presenter.cancelNetworkCheckCommand()

        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Restores the state before any listener or presenter call below, so the chatViewModel
        // check and setPhotos see the saved values.
        restoreState(this, savedInstanceState)

        // The host activity must implement ToolbarOwner and supply a toolbar, or the cast or !!
        // throws.
        mToolbar = (activity as ToolbarOwner).toolbar!!

        with(getBinding()) {
            sendMessage.setOnClickListener { handleSendClick(this@ChatFragment, it) }

            attachImage.setOnClickListener { handleAttachClick(this@ChatFragment, it) }

            inputText.addAfterTextChangedListener { handleInputTextChange(this@ChatFragment, it) }
            // Fires on every layout pass of the tree to refresh needShowKeyboard, and is removed
            // in onDestroyView.
            inputText.viewTreeObserver.addOnGlobalLayoutListener(inputLayoutListener)

            imagePreview.setImageLoader(mImageLoader)
            imagePreview.setOnDeleteListener(deleteImageListener)

            mMessageListAdapter.setListener(messageAdapterListener)

            recyclerMessage.apply {
                layoutManager = LinearLayoutManager(activity).apply {
                    // With a reversed layout, adapter position 0 sits at the bottom, so the newest
                    // message is index 0 and scrolling to 0 shows the end of the chat.
                    reverseLayout = true
                }
                // Passes scroll events to paginationScrollListener, which asks the presenter for
                // history.
                addOnScrollListener(ChatPaginationRecyclerScrollListener(paginationScrollListener))
                adapter = mMessageListAdapter
                disableChangeAnimations()
            }

            // Only a first show without a restored model starts the chat and loads the draft.
            // After recreation, the saved model is kept.
            if (chatViewModel == null) {
                presenter.onChatShown()
                presenter.restoreDraft()
            }

            // Always sends the current attachments, restored or empty, to the presenter.
            presenter.setPhotos(imageUris)
        }
    }

    /**
     * Property initializers run during construction, so this and the listeners below already exist
     * when onViewCreated uses them, even though they are declared later.
     */
    private val inputLayoutListener: ViewTreeObserver.OnGlobalLayoutListener =
            ViewTreeObserver.OnGlobalLayoutListener { updateNeedShowKeyboard(this) }

    private val messageAdapterListener: MessageListAdapter.MessageListAdapterListener =
            object : MessageListAdapter.MessageListAdapterListener {
                override fun onImageClicked(url: List<String>, position: Int) {
                    mChatsNavigator.openImageGallery(url.map { Uri.parse(it) }, position)
                }

                override fun onMessageClicked(messageViewModel: MessageViewModel) {
                    // Messages whose text view model or text is null ignore the click.
                    if (messageViewModel.mTextViewModel?.text != null) {
                        ChatContextDialog.show(this@ChatFragment, resources.getString(R.string.message), messageViewModel.mTextViewModel?.text.toString())
                    }
                }
            }

    private val deleteImageListener: ImagePreviewView.OnDeleteClickListener = object : ImagePreviewView.OnDeleteClickListener {
        override fun onDelete(item: ImageModel) {
            // The preview reports items with string URIs, so the URI is parsed again before the
            // presenter removes it.
            presenter.removePhoto(Uri.parse(item.uri))
        }
    }

    /**
     * Обрабатывает запросы на подгрузку истории
     */
    private val paginationScrollListener: ChatPaginationRecyclerScrollListener.PaginationListener =
            object : ChatPaginationRecyclerScrollListener.PaginationListener {
                override fun onLoadMore() {
                    presenter.refreshHistoryIfStale()
                }
            }

    /**
     * Имеется ли в данный момент полная история сообщений на клиенте?
     */
    override fun showNoHistory(hasFullHistory: Boolean) {
        // Kept in isFullHistory, which is saved and restored with the fragment state.
        isFullHistory = hasFullHistory
    }

    override fun setSendEnabled(visible: Boolean) {
        isSendButtonHidden = visible
        updateSendButton()
    }

    /**
     * The getter trims surrounding whitespace, so "  hi \n" gives "hi" and an input of only spaces
     * gives "".
     */
    override var inputText: String?
        get() = getBinding().inputText.text.toString().trim()
        set(text) {
            getBinding().inputText.setText(text)
        }

    override var attachments: List<Uri>
        get() = imageUris
        set(uriStrings) = showAttachments(uriStrings)

    override var lastUpdated: Long?
        get() = lastErrorHistoryRequestTimestamp
        set(timestamp) {
            lastErrorHistoryRequestTimestamp = timestamp
        }

    val isSendButtonIsActive: Boolean
        get() = isSendButtonActive

    val isInputDisabled: Boolean
        get() = areInputFieldsDisabled

    override var isHistoryLoading: Boolean
        get() = mMessageListAdapter.isLoading()
        set(loading) = showHistoryLoading(loading)

    override var isSending: Boolean
        get() = isFullHistory
        set(sending) = showSending(sending)

    override val isUploading: Boolean
        get() = showSendingProgress

    override fun setMaxAttachments(maxAttachments: Int) {
        // Shows a short toast with the maximum count formatted into the message.
        showToast(ToastFactory.createShortToastText(context, getString(R.string.attach_image_not_all_photos_been_attached, maxAttachments)))
    }

    override fun focusInput() {
        if (isResumed) {
            activity!!.finish()
        } else {
            // While not resumed, the request is queued and handled again from onResume.
            pendingActions.add(FOCUS_INPUT)
        }
    }

    fun showChatNotFoundDialog() {
        // The dialog is shown only while the fragment is resumed, otherwise the request is queued
        // for onResume.
        if (isResumed) {
            SingleButtonInfoDialog.showInfo(this,
                    resources.getString(R.string.error_message_chat_not_found), resources.getString(R.string.ok))
        } else {
            pendingActions.add(SHOW_CHAT_NOT_FOUND_DIALOG)
        }
    }

    override fun setListRefreshing(refreshing: Boolean) {
        mToolbar.setProgress(refreshing)
    }

    private fun showHistoryLoading(loading: Boolean) {
        // Returns early when the adapter is already in that state, which avoids a full rebind of
        // the list.
        if (loading == mMessageListAdapter.isLoading()) return
        // Runs the adapter change on the main thread, where adapter updates must happen.
        AppUtils.executeInMainThread { updateAdapterState(this@ChatFragment, loading) }
    }

    override fun renderMessages(viewModel: ChatViewModel, forceScrollToEnd: Boolean) {
        chatViewModel = viewModel
        val newList = viewModel.messages ?: emptyList()
        // Snapshot taken before setItems, so DiffUtil compares the old list with the new one.
        val oldList = mMessageListAdapter.itemsCopy
        // Прокручиваем к последнему сообщению, если это требуется явно или если оно было видно и появились новые сообщения
        val scrollToEnd = if (forceScrollToEnd) {
            true
        } else {
            val lm = getBinding().recyclerMessage.layoutManager
            // Example: with position 0 (newest) at least partly visible, going from 20 to 22
            // messages scrolls to the end. If the user has scrolled up to older messages, or the
            // count did not grow, the position is kept.
            lm != null && lm.isItemPartiallyVisible(0) && newList.size > oldList.size
        }
        val adapter = mMessageListAdapter
        // The adapter receives the new list before the updates are dispatched, so its item count
        // matches the changes DiffUtil reports.
        val result = DiffUtil.calculateDiff(MessageDiffCallback(oldList, newList))
        adapter.setItems(newList)
        result.dispatchUpdatesTo(adapter)

        if (scrollToEnd) {
            // Posted so the scroll runs after the dispatched changes have been laid out.
            getBinding().recyclerMessage.post(scrollToTopTask)
        }
    }

    /**
     * Scrolls to position 0, which the reversed layout shows at the bottom as the newest message.
     */
    private val scrollToTopTask: SafeRunnable = object : SafeRunnable() {
        override fun runSafely() {
            getBinding().recyclerMessage.scrollToPosition(0)
        }
    }

    override fun setOfflineMode(isOffline: Boolean) {
        if (inputPanelShown == isOffline) return
        inputPanelShown = isOffline
        animateInputPanel(isOffline)
    }

    override fun setOnline(isOnline: Boolean) {
        // updateSendButton reads this through isSendButtonIsActive to enable or disable the
        // button.
        isSendButtonActive = isOnline
        updateSendButton()
    }

    private fun showSending(isSending: Boolean) {
        // Stored so the disabled state is saved and restored with the fragment.
        areInputFieldsDisabled = isSending
        with(getBinding()) {
            val active = !isSending
            setViewEnabledState(inputContainer, active)
            setViewEnabledState(imagePreview, active)
            setViewEnabledState(attachImage, active)
            inputText.apply {
                isFocusable = active
                isFocusableInTouchMode = active
            }
            // Focus goes back to the input only when sending ends, and focusability is restored
            // first so requestFocus can take effect.
            if (!isSending) inputText.requestFocus()
        }
    }

    override fun showProgress() {
        // contentAnimator switches children by index, so the child's index is looked up instead of
        // using a fixed number.
        getBinding().contentAnimator.displayedChild = getBinding().contentAnimator.indexOfChild(getBinding().progressBar)
    }

    override fun hideProgress() {
        getBinding().contentAnimator.displayedChild = getBinding().contentAnimator.indexOfChild(getBinding().recyclerMessage)
    }

    private fun showAttachments(uriStrings: List<Uri>) {
        // Copies into a new ArrayList so the stored list is separate from the caller's list and
        // can be put in the Bundle.
        imageUris = ArrayList(uriStrings)
        with(getBinding()) {
            val images = uriStrings.map { it.toString() }
            // The preview is hidden when there are no images and shown otherwise.
            if (images.isEmpty()) imagePreview.makeGone() else imagePreview.makeVisible()
            imagePreview.setImages(images)
        }
        // The presenter is told only after the preview shows the new set.
        presenter.onAttachmentsUpdated()
    }

    override fun clearAttachments() {
        hideSoftInput()
        // Hides the keyboard before opening the attach dialog in the child fragment manager.
        AttachImageDialog.showDialog(this.childFragmentManager, false, true, AttachImageDialog.ScreenTypeCalling.CHAT)
    }

    fun sendMessage() {
        presenter.submitMessage()
        // Logs the tap against this screen's analytics location after the message is submitted.
        getAnalyticsManager().logEvent(getAnalyticsLocation(), R.string.ym_target_send_button, R.string.ym_id_tap)
    }

    fun requestAttachImages() {
        presenter.onPhotosChanged()
    }

    fun notifyTextChanged() {
        presenter.onMessageTextChanged()
    }

    fun hideSoftInput() {
        // Needs an attached activity for its window, and passes focusEater to the keyboard helper.
        AppUtils.hideKeyboard(activity!!.window, getBinding().focusEater)
    }

    private fun runPendingActions() {
        // Codes are handled in ascending order.
        for (type in pendingActions) {
            when (type) {
                FOCUS_INPUT -> {
                    focusInput()
                }
                SHOW_CHAT_NOT_FOUND_DIALOG -> showChatNotFoundDialog()
            }
        }
        // Cleared after the loop, so each queued code is handled once per resume.
        pendingActions.clear()
    }

    override fun onRatingConfirmed(rating: Float) {
        presenter.requestChatCreation(rating)
    }

    override fun onConfirm() {
        presenter.onComposeOpened()
    }

    private fun animateInputPanel(isOffline: Boolean) {
        // Posted so offlineView has been measured and its height is known when the animation
        // starts.
        getBinding().offlineView.post { startPanelAnimation(this@ChatFragment, isOffline) }
    }

    private fun setViewEnabledState(view: View, enabled: Boolean) {
        // Disabled views are drawn at half opacity.
        view.alpha = if (enabled) 1f else 0.5f
        view.isEnabled = enabled
        view.isClickable = enabled
    }

    private fun updateSendButton() {
        // INVISIBLE keeps the button's space in the layout, so the input does not shift.
        getBinding().sendMessage.visibility = if (isSendButtonHidden) View.INVISIBLE else View.VISIBLE
        getBinding().sendMessage.isEnabled = isSendButtonIsActive
    }

    override fun onAttached() {
    }

    companion object {
        /**
         * Also returned by fragmentTag for use as the fragment tag.
         */
        val className: String = ChatFragment::class.java.name

        fun fragmentTag(): String = className
        /**
         * Codes stored in pendingActions. Their numeric order sets the replay order.
         */
        private const val FOCUS_INPUT = 2
        private const val SHOW_CHAT_NOT_FOUND_DIALOG = 1

        private fun updateAdapterState(fragment: ChatFragment, loading: Boolean) {
            with(fragment.mMessageListAdapter) {
                setLoading(loading)
                // Rebinds the whole list after the loading flag changes.
                notifyDataSetChanged()
            }
        }

        // Обновляем флаг "нужно показать клавиатуру"
        private fun updateNeedShowKeyboard(fragment: ChatFragment) {
            // requireActivity and requireView throw once the view is gone, which is why the
            // listener is removed in onDestroyView.
            fragment.needShowKeyboard = (fragment.requireActivity() as AppCompatActivity).isKeyboardVisible(fragment.requireView())
        }

        private fun handleAttachClick(fragment: ChatFragment, v: View) {
            fragment.requestAttachImages()
        }

        private fun handleInputTextChange(fragment: ChatFragment, editable: Editable?) {
            fragment.notifyTextChanged()
        }

        private fun handleSendClick(fragment: ChatFragment, v: View) {
            fragment.sendMessage()
        }

        private fun startPanelAnimation(fragment: ChatFragment, isOffline: Boolean) {
            // Example: with a 48 px banner, going offline animates translationY from -48 to 0 so
            // it slides into view, and going online animates from 0 to -48.
            val animationHeight = fragment.getBinding().offlineView.height.toFloat()
            val va = if (isOffline) ValueAnimator.ofFloat(-animationHeight, 0f) else ValueAnimator.ofFloat(0f, -animationHeight)
            va.interpolator = DecelerateInterpolator()
            va.addUpdateListener { animation -> applyAnimatedTranslation(fragment, animation) }
            va.start()
        }

        private fun applyAnimatedTranslation(fragment: ChatFragment, animation: ValueAnimator) {
            val v = fragment.getBinding().offlineView
            // Made visible on every frame so the banner shows while sliding in. After sliding out
            // it stays visible at the negative offset.
            v.makeVisible()
            val value = animation.animatedValue as Float
            v.translationY = value
        }
    }
}
