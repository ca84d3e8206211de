/*
 * Hosts the support chat screen. onDelegateInit builds the Dagger ChatsComponent that child
 * screens reach through getComponent. onCreate sets up the toolbar and, on first creation only,
 * adds WebChatFragment with the link type read from the launch intent. Callers start the screen
 * through createIntent, which stores the GetLinkType under the same private extra key that
 * linkType reads back.
 */
package com.norroria.welreza.client.android.ui.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.IntentCompat
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.activity.BaseActivity
import com.norroria.welreza.client.android.base.view.activity.ToolbarOwner
import com.norroria.welreza.client.android.di.HasComponent
import com.norroria.welreza.client.android.di.module.ActivityModule
import com.norroria.welreza.client.android.ui.chat.WebChatFragment.GetLinkType
import com.norroria.welreza.client.android.ui.shared.widget.TypefaceToolbar

class ChatActivity : BaseActivity(), HasComponent<ChatsComponent>, ToolbarOwner {


  /**
   * Stays unset until onDelegateInit runs. Calling getComponent earlier throws
   * UninitializedPropertyAccessException.
   */
  lateinit var mChatsComponent: ChatsComponent

  /**
   * Read lazily, once, from the intent. It is null when the extra is absent, and that null is
   * passed on to WebChatFragment.newInstance.
   */
  private val linkType: GetLinkType? by lazy {
    with(this) {
      IntentCompat.getParcelableExtra(
        intent,
        EXTRA_GET_LINK,
        GetLinkType::class.java,
      )
    }
  }

  override fun onDelegateInit() {
    super.onDelegateInit()
    mChatsComponent = DaggerChatsComponent.builder()
      .presentationComponent(appComponent)
      .activityModule(ActivityModule(this))
      .build()
  }

  override fun getComponent(): ChatsComponent = mChatsComponent

  override fun getToolbar(): TypefaceToolbar = findViewById(R.id.toolbar)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_base)

    getToolbar().apply {
      setNavigationIcon(R.drawable.ic_arrow_back_blue_24dp)
      setTitle(R.string.support)
    }

    // On recreation the fragment manager restores the fragment itself. Adding it again would stack
    // a duplicate and log the open-screen event twice.
    if (savedInstanceState == null) {
      supportFragmentManager.beginTransaction()
        .add(
          R.id.primary_content_container,
          WebChatFragment.newInstance(linkType),
          ChatFragment.fragmentTag(),
        ).commit()

      analyticsManager
        .logEvent(
          R.string.ym_location_chat,
          R.string.ym_target_self,
          R.string.ym_id_open_screen,
        )
    }
  }

  companion object {

    fun createIntent(context: Context, webGetLink: GetLinkType): Intent =
      Intent(context, ChatActivity::class.java)
        .putExtra(EXTRA_GET_LINK, webGetLink)

    /**
     * Shared by createIntent and linkType, so both must use this key.
     */
    private const val EXTRA_GET_LINK = "arg_get_link"
  }
}
