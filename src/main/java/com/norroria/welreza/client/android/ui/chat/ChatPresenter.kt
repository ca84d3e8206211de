/*
 * Drives the chat screen by loading cached and remote history, fetching new messages on push
 * events and on a timer, sending text and image messages, and keeping the draft and attachment
 * list on the view. Each loader and the sender keep their own Disposable and start a subscription
 * only when it reports disposed, so repeated triggers do not stack requests. Loading flags, input
 * text, attachments and lastUpdated live on ChatView; the presenter writes them and reads them
 * back. Two self-rescheduling SafeRunnable commands posted through AppUtils drive periodic refresh
 * and network checks. Chat event subscriptions sit in a CompositeDisposable cleared on pause,
 * while loaders are disposed in destroy.
 */
package com.norroria.welreza.client.android.ui.chat

import android.net.Uri
import com.norroria.welreza.client.android.base.presenter.ApiCheckerNullViewPresenter
import com.norroria.welreza.client.android.base.event.notification.NotificationEvents
import com.norroria.welreza.client.android.base.helper.NotificationEventsSourceContainer
import com.norroria.welreza.client.android.ui.chat.viewmodel.ChatViewModel
import com.norroria.welreza.client.android.ui.chat.viewmodel.MessageViewModelMapper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.io.File
import java.util.concurrent.TimeUnit
import ru.welreza.android.domain.exception.NoChatHistoryException
import ru.welreza.android.domain.helper.ConnectivityHelper
import ru.welreza.android.domain.model.chat.ChatInput
import ru.welreza.android.domain.model.chat.ChatMessage
import ru.welreza.android.domain.provider.MediaProcessingService
import ru.welreza.android.domain.usecase.base.EmptyDisposable
import ru.welreza.android.domain.usecase.chat.ChatModel
import ru.welreza.android.domain.usecase.chat.GetChatHistory
import ru.welreza.android.domain.usecase.chat.GetChatInput
import ru.welreza.android.domain.usecase.chat.GetLocalAndRecentChat
import ru.welreza.android.domain.usecase.chat.GetNewChatMessage
import ru.welreza.android.domain.usecase.chat.SaveChatInput
import ru.welreza.android.domain.usecase.chat.SendMessage
import ru.welreza.android.domain.usecase.share.CheckApiVersion
import ru.welreza.android.logger.Logger
import ru.welreza.android.utils.AppUtils
import ru.welreza.android.utils.AsyncUtils
import ru.welreza.android.utils.SafeRunnable
import ru.welreza.entities.media.FileType
import ru.welreza.mobileapp.network.api.ConnectionException

class ChatPresenter(
    mGetChatHistory: GetChatHistory,
    mGetNewMessages: GetNewChatMessage,
    mGetLocalAndRecentChat: GetLocalAndRecentChat,
    mSendMessage: SendMessage,
    mGetChatInput: GetChatInput,
    mSaveChatInput: SaveChatInput,
    mChatViewModelMapper: MessageViewModelMapper,
    mConnectivityHelper: ConnectivityHelper,
    private val chatModel: ChatModel,
    checkApiVersion: CheckApiVersion,
    private val mediaProcessingService: MediaProcessingService,
    notificationEventsSourceContainer: NotificationEventsSourceContainer,
) : ApiCheckerNullViewPresenter<ChatView>(checkApiVersion) {

    private val chatHistory = mGetChatHistory
    private val newChatMessages = mGetNewMessages
    private val localAndRecentChat = mGetLocalAndRecentChat
    private val sendMessage = mSendMessage
    private val chatInput = mGetChatInput
    private val saveChatInput = mSaveChatInput
    private val messageViewModelMapper = mChatViewModelMapper
    private val connectivityHelper = mConnectivityHelper

    /**
     * The guards below subscribe only when the stored Disposable reports isDisposed, so whether
     * the first call of each loader runs depends on EmptyDisposable's isDisposed.
     */
    private var chatHistoryDisposable: Disposable = EmptyDisposable()
    private var newMessagesDisposable: Disposable = EmptyDisposable()
    private var localChatDisposable: Disposable = EmptyDisposable()
    private var sendMessageDisposable: Disposable = EmptyDisposable()
    private var chatMessageEventDisposable: Disposable = EmptyDisposable()
    private var chatRateEventDisposable: Disposable = EmptyDisposable()

    /**
     * Holds the two chat event subscriptions; onPause clears and disposes them, which makes their
     * stored fields report disposed so subscribeChatEvents can subscribe again later.
     */
    private val disposables = CompositeDisposable()

    private val chatMessageEvents =
        notificationEventsSourceContainer.getChatMessageSource()

    private val chatRateEvents =
        notificationEventsSourceContainer.getChatRateSource()

    /**
     * A null lastUpdated counts as stale; with lastUpdated = 1000 and the 5000 ms threshold, data
     * turns stale only once the clock passes 6000.
     */
    private fun isDataStale(): Boolean {
        val lastUpdated = view.lastUpdated ?: return true
        return (System.currentTimeMillis() > lastUpdated + STALE_THRESHOLD_MS)
    }

    /**
     * The flag is passed to chatHistory.setLoadOlder and also mirrored into isHistoryLoading, so
     * only refreshHistoryIfStale calls (which pass true) mark history as loading.
     */
    private fun loadChatHistory(useSecondarySevice: Boolean) {
        if (chatHistoryDisposable.isDisposed) {
            view.isHistoryLoading = useSecondarySevice
            chatHistoryDisposable = chatHistory.setLoadOlder(useSecondarySevice).createObservable()
                .subscribe(
                    {
                        showMessages(it, false)
                        view.hideProgress()
                        // Clearing the timestamp makes isDataStale return true, so the next
                        // refreshHistoryIfStale call may load again.
                        view.lastUpdated = null
                    },
                    {
                        if (it is ConnectionException) {
                            scheduleNetworkCheck(true)
                        } else if (it is NoChatHistoryException) {
                            view.showNoHistory(true)
                        }
                        // Recording the failure time makes refreshHistoryIfStale wait
                        // STALE_THRESHOLD_MS before retrying.
                        view.lastUpdated = System.currentTimeMillis()
                        view.isHistoryLoading = false
                        handleCommonErrors(it, true)
                    },
                    { view.isHistoryLoading = false }
                )
        }
    }

    private fun loadLocalChat(useSecondaryService: Boolean) {
        if (localChatDisposable.isDisposed) {
            // Captures the current view so the callbacks below use the same instance that was set
            // refreshing.
            val view: ChatView = this.view
            view.setListRefreshing(useSecondaryService)
            view.showProgress()
            localChatDisposable = localAndRecentChat.createObservable().subscribe(
                {
                    showMessages(it, false)
                },
                {
                    if (it is NoChatHistoryException) {
                        view.showNoHistory(true)
                    } else if (it is ConnectionException) {
                        scheduleNetworkCheck(true)
                    }
                    view.setListRefreshing(false)
                    view.hideProgress()
                    handleCommonErrors(it, true)
                },
                {
                    view.setListRefreshing(false)
                    view.hideProgress()
                }
            )
        }
    }

    private fun sendChatMessage(text: String?, attachments: List<String>) {
        if (sendMessageDisposable.isDisposed) {
            // Marking the view as sending before the request also makes refreshHistoryIfStale skip
            // history loads until the send ends.
            view.isSending = true
            bindViewState()
            sendMessageDisposable = sendMessage.setArgs(SendMessage.Args(text, attachments)).createObservable()
                .doOnComplete {
                    view.isSending = false
                    bindViewState()
                }
                .doOnError {
                    view.isSending = false
                    bindViewState()
                }
                .subscribe(
                    {
                        val view = this.view
                        // Clearing text and attachments after a successful send stops the same
                        // input from being sent again.
                        view.inputText = null
                        view.attachments = emptyList()
                        view.hideProgress()
                        showMessages(it, true)
                    },
                    {
                        if (it is ConnectionException) {
                            scheduleNetworkCheck(true)
                        }
                        handleCommonErrors(it)
                    }
                )
        }
    }


    /**
     * Every message list from history, local cache, polling or sending goes through this mapper
     * into a fresh ChatViewModel before rendering.
     */
    private fun showMessages(messages: List<ChatMessage>, isAnimationNeeded: Boolean) {
        val viewModel = ChatViewModel(messageViewModelMapper.mapList(messages))
        view.renderMessages(viewModel, isAnimationNeeded)
    }

    private fun bindViewState() {
        val view = this.view
        // The send button state is recomputed from the view's attachments, text and upload flag,
        // and the online indicator from connectivityHelper, each time input, attachments or the
        // network change.
        view.setSendEnabled(canSendState(view.attachments, view.inputText, view.isUploading))
        view.setOnline(connectivityHelper.isConnected())
    }

    private fun setMaxAttachments() {
        view.setMaxAttachments(MAX_COUNT)
    }

    /**
     * New URIs are appended to the existing ones and then cut to MAX_COUNT; with one attachment
     * already present and one new URI, the size is 2 > 1, so the view is warned and only the
     * earlier attachment is kept.
     */
    private fun updateAttachments(imageUris: List<Uri>) {
        var newImageUris: List<Uri> = ArrayList(view.attachments + imageUris)
        if (newImageUris.size > MAX_COUNT) {
            setMaxAttachments()
            newImageUris = newImageUris.subList(0, MAX_COUNT)
        }
        view.attachments = newImageUris
    }

    /**
     * Called from chat push events, the periodic update command and onChatShown; the guard keeps
     * at most one fetch in flight.
     */
    private fun subscribeNewMessages() {
        if (newMessagesDisposable.isDisposed) {
            newMessagesDisposable = newChatMessages.createObservable().subscribe(
                {
                    showMessages(it, false)
                    view.hideProgress()
                },
                {
                    if (it is ConnectionException) {
                        scheduleNetworkCheck(true)
                    }
                    handleCommonErrors(it, true)
                }
            )
        }
    }

    private fun subscribeChatEvents() {
        // Новые сообщения из чата
        if (chatMessageEventDisposable.isDisposed) {
            chatMessageEventDisposable = chatMessageEvents.observe()
                .subscribe {
                    subscribeNewMessages()
                }
            disposables.add(chatMessageEventDisposable)
        }
        // Оценка чата
        if (chatRateEventDisposable.isDisposed) {
            chatRateEventDisposable = chatRateEvents.observe()
                .subscribe {
                    view.showChatRate(it as NotificationEvents.ChatRateEvent)
                }
            disposables.add(chatRateEventDisposable)
        }
    }

    /**
     * Удаляет файл изображения по [uri] в фоне
     */
    private fun removePreview(uri: Uri) {
        val file = File(uri.path)

        // Deletion runs off the calling thread; a failed delete is only logged and the attachment
        // list is unaffected.
        AsyncUtils.runInBackground(object : SafeRunnable() {
            override fun runSafely() {
                if (!file.delete()) {
                    Logger.warn(LOG_TAG) { "Could not deleteMessage image: $file" }
                }
            }
        })
    }

    /**
     * Fetches new messages and then reposts itself through scheduleUpdate, repeating every
     * UPDATE_INTERVAL_MS until cancelUpdateCommand removes it.
     */
    private val mUpdateCommand = object : SafeRunnable() {
        override fun runSafely() {
            subscribeNewMessages()
            scheduleUpdate()
        }
    }

    /**
     * Switches the view between offline and online mode, refreshes the send state and reposts
     * itself every NETWORK_CHECK_DELAY_MS until cancelNetworkCheckCommand.
     */
    private val mCheckNetworkCommand = object : SafeRunnable() {
        override fun runSafely() {
            view.setOfflineMode(!connectivityHelper.isConnected())
            bindViewState()
            scheduleNetworkCheck()
        }
    }

    fun scheduleUpdate() {
        // Removing the pending command before posting keeps at most one copy queued.
        AppUtils.removeCallbacks(mUpdateCommand)
        AppUtils.postDelayed(mUpdateCommand, UPDATE_INTERVAL_MS)
    }

    /**
     * Error handlers pass now = true to run the check at once; the command then re-arms itself
     * with the delay.
     */
    fun scheduleNetworkCheck(now: Boolean = false) {
        AppUtils.removeCallbacks(mCheckNetworkCommand)

        if (now) {
            AppUtils.post(mCheckNetworkCommand)
        } else {
            AppUtils.postDelayed(mCheckNetworkCommand, NETWORK_CHECK_DELAY_MS)
        }
    }

    /**
     * State 0 loads local and recent chat; states 1 and 2 redraw the cached view model at once and
     * then fetch history; any other value does nothing.
     */
    fun onViewStateChanged(view: ChatView, viewState: Int) {
        when (viewState) {
            0 -> {
                subscribeChatEvents()
                loadLocalChat(true)
            }

            1, 2 -> {
                subscribeChatEvents()
                view.chatViewModel?.let {
                    view.renderMessages(it, false)
                }
                loadChatHistory(false)
            }
        }
    }

    /**
     * With MAX_COUNT = 1, a single attachment shows the limit; any other count clears the
     * attachments on the view.
     */
    fun onPhotosChanged() {
        if (view.attachments.size == MAX_COUNT) {
            setMaxAttachments()
        } else {
            view.clearAttachments()
        }
    }

    fun onAttachmentsUpdated() = bindViewState()

    fun onMessageTextChanged() = bindViewState()

    fun onChatShown() {
        view.showProgress()

        subscribeNewMessages()
    }

    /**
     * Loads history only while no send or history load is in progress and the data is stale.
     */
    fun refreshHistoryIfStale() {
        if (!view.isSending && !view.isHistoryLoading && isDataStale()) {
            loadChatHistory(true)
        }
    }

    fun onComposeOpened() {
        view.focusInput()
    }

    /**
     * Сохраняет текущий ввод: текст (пустой сохраняется как null) и изображения.
     */
    fun saveDraft() {
        // Blank text is stored as null and URIs as strings; restoreDraft turns them back into Uris
        // with Uri.parse.
        saveChatInput.createUseCase(
            ChatInput(
                text = view.inputText?.takeUnless { it.isBlank() },
                imageUrls = view.attachments.map { it.toString() }
            )
        ).execute()
    }

    fun removePhoto(imageUri: Uri) {
        removePreview(imageUri)
        // Kotlin's minus on a list drops only the first equal element, and the file is deleted in
        // the background before the list changes.
        view.attachments = view.attachments  - imageUri
    }

    /**
     * Replaces the attachments; given three URIs, the view is warned and only the first one is
     * kept.
     */
    fun setPhotos(imageUris: List<Uri>) {
        view.attachments = when {
            imageUris.size > MAX_COUNT -> {
                setMaxAttachments()
                imageUris.subList(0, MAX_COUNT)
            }

            else -> imageUris
        }
    }

    /**
     * Вытаскивает сохранённые данные запроса
     */
    fun restoreDraft() {
        val input = chatInput.execute()
        view.inputText = input.text
        view.attachments = input.imageUrls.map { Uri.parse(it) }.toList()
    }

    /**
     * Отправляет введённое сообщение
     */
    fun submitMessage() {
        // Blank text is sent as null, and attachments go as file-system paths; a Uri without a
        // path makes the !! throw.
        sendChatMessage(
            text = view.inputText?.takeUnless { it.isBlank() },
            attachments = view.attachments.map { it.path!! }
        )
    }

    fun requestChatCreation(score: Float) {
        val requestChatCreationDisposable: Disposable = chatModel
            .submitRating(score)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
            }, {
            })

        requestChatCreationDisposable.addDisposable()
    }

    /**
     * The loaded chats are only logged on the main thread, and load failures are logged as
     * warnings.
     */
    fun observeChatCreation() {
        val observeChatCreationDisposable: Disposable = chatModel
            .loadChats()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { }
            .subscribe(
                {
                    Logger.debug { it.toString() }
                },
                {
                    Logger.warn(LOG_TAG) { "Could not load chats: $it" }
                }
            )

        observeChatCreationDisposable.addDisposable()
    }

    /**
     * Only successful JPG processing results become attachments, and they go through
     * updateAttachments, so the MAX_COUNT cap applies.
     */
    override fun attachView(view: ChatView) {
        super.attachView(view)

        val attachImageDisposable: Disposable = mediaProcessingService.observeProcessing()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { processingState ->
                if (processingState?.stepState == MediaProcessingService.Companion.StepState.SUCCESS &&
                    processingState?.precessedData?.mediaType == FileType.JPG
                ) {
                    processingState?.precessedData?.let {
                        updateAttachments(listOf(Uri.parse(it.filePath)))
                    }
                }
            }

        attachImageDisposable.addDisposable()
    }

    fun cancelUpdateCommand() {
        AppUtils.removeCallbacks(mUpdateCommand)
    }

    fun cancelNetworkCheckCommand() {
        AppUtils.removeCallbacks(mCheckNetworkCommand)
    }

    /**
     * Disposes the three loaders; their guards then allow new subscriptions if the presenter is
     * used again.
     */
    override fun destroy() {
        chatHistoryDisposable.dispose()
        newMessagesDisposable.dispose()
        localChatDisposable.dispose()
        super.destroy()
    }

    /**
     * Clearing disposes the chat event subscriptions, which subscribeChatEvents restores on the
     * next view state change.
     */
    override fun onPause() {
        disposables.clear()

        super.onPause()
    }

    companion object {

        private val LOG_TAG = ChatPresenter::class.java.simpleName

        /**
         * Polling period for mUpdateCommand, delay between network checks, and the age after which
         * history is reloaded.
         */
        private val UPDATE_INTERVAL_MS = TimeUnit.SECONDS.toMillis(10)
        private val NETWORK_CHECK_DELAY_MS = TimeUnit.SECONDS.toMillis(2)
        private val STALE_THRESHOLD_MS = TimeUnit.SECONDS.toMillis(5)

        /**
         * Caps attachments in updateAttachments, setPhotos and onPhotosChanged, and is the number
         * shown by setMaxAttachments.
         */
        private const val MAX_COUNT = 1

        private fun canSendState(
            attachments: List<Uri>?,
            inputText: String?,
            isUploading: Boolean
        ) = isUploading || (attachments != null && attachments.isEmpty() && inputText != null && inputText.isBlank())

    }

}
