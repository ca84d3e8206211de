package com.norroria.welreza.client.android.ui.chat

import android.net.Uri
import com.norroria.welreza.client.android.base.event.notification.NotificationEvents
import com.norroria.welreza.client.android.base.view.ApiCheckerView
import com.norroria.welreza.client.android.ui.chat.viewmodel.ChatViewModel

interface ChatView : ApiCheckerView {

    fun showNoHistory(show: Boolean)

    fun setSendEnabled(isEnabled: Boolean)

    fun showChatRate(chatRateEvent: NotificationEvents.ChatRateEvent)

    var inputText: String?

    var attachments: List<Uri>

    fun hideProgress()

    /**
     * Идёт ли в данный момент загрузка.
     */
    val isUploading: Boolean

    /**
     * Null makes the presenter treat history as stale. It is set to the current time after a
     * failed history load.
     */
    var lastUpdated: Long?

    fun setListRefreshing(refreshing: Boolean)

    /**
     * While true, refreshHistoryIfStale will not start another history load.
     */
    var isHistoryLoading: Boolean

    /**
     * Receives MAX_COUNT when the attachment limit is reached.
     */
    fun setMaxAttachments(number: Int)

    fun setOfflineMode(offlineMode: Boolean)

    val chatViewModel: ChatViewModel?

    fun showProgress()

    /**
     * True from the start of a send until it completes or fails.
     */
    var isSending: Boolean

    fun focusInput()

    fun clearAttachments()

    /**
     * Вызвать, если устройство в режиме сети (online, offline).
     *
     * @param online в интернете ли устройство?
     */
    fun setOnline(online: Boolean)

    /**
     * Обновить виджет с сообщениями.
     *
     * @param viewModel    новая модель сообщений
     * @param needAnimate  нужна ли анимация при обновлении
     */
    fun renderMessages(viewModel: ChatViewModel, needAnimate: Boolean)

}
