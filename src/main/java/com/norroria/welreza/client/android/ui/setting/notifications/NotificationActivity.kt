/*
 * Hosts NotificationsFragment on a screen whose toolbar shows a back arrow. It builds a
 * NotificationComponent from the main component and an ActivityModule for this activity, and
 * exposes it through getComponent for injection. The fragment is created only when there is no
 * saved state, so recreation does not make a second instance here.
 */
package com.norroria.welreza.client.android.ui.setting.notifications

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.activity.BaseActivity
import com.norroria.welreza.client.android.di.ActivityComponent
import com.norroria.welreza.client.android.di.module.ActivityModule
import com.norroria.welreza.client.android.ui.shared.widget.TypefaceToolbar

class NotificationActivity : BaseActivity(), ActivityComponent {

  companion object {

    /**
     * The tag is the fragment's class name and is passed along with the new fragment.
     */
    val tag: String = NotificationsFragment::class.java.name

    internal fun createIntent(context: Context): Intent =
        Intent(context, NotificationActivity::class.java)
  }

  /**
   * Assigned in injectDependencies; calling getComponent before that throws.
   */
  private lateinit var mNotificationComponent: NotificationComponent

  override fun injectDependencies() {

    mNotificationComponent = DaggerNotificationComponent.builder()
        .mainComponent(mainComponent)
        .activityModule(ActivityModule(this))
        .build()
  }

  override fun getComponent() = mNotificationComponent

  /**
   * The toolbar is looked up on each call rather than cached.
   */
  override fun getToolbar(): TypefaceToolbar = findViewById(R.id.toolbar)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContentView(R.layout.activity_base)

    findViewById<TypefaceToolbar>(R.id.toolbar).apply {

      setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
    }

    // A null bundle means first creation, so the new fragment is passed with the container id and
    // tag below.
    if (null == savedInstanceState) {

      val fragment = NotificationsFragment.newInstance()

      g()
          .a()
          .b(R.id.primary_content_container, fragment, tag).c()
    }
  }
}
