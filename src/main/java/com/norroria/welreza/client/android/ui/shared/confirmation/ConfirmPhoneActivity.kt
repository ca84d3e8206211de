/*
 * Hosts the phone-confirmation fragment in the shared base layout and turns its outcome into an
 * activity result. Callers build the launch intent with createIntent, and onCreate reads the phone
 * and type back from it. The fragment reports through onPhoneChanged or onPhoneConfirmed. Both of
 * these, and back presses, end in finishWithResult, which returns RESULT_OK with an extra whose
 * key names the outcome. The back handler is registered only between onResume and onPause.
 */
package com.norroria.welreza.client.android.ui.shared.confirmation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.activity.BaseActivity
import com.norroria.welreza.client.android.di.ActivityComponent
import com.norroria.welreza.client.android.di.module.ActivityModule
import com.norroria.welreza.client.android.ui.shared.BackHandler
import com.norroria.welreza.client.android.ui.shared.widget.TypefaceToolbar
import kotlinx.android.synthetic.main.activity_base.*

class ConfirmPhoneActivity : BaseActivity(), ActivityComponent, ConfirmPhoneFragment.Callback2 {

  companion object {

    private const val EXTRA_KEY_PHONE = "extra:phone"
    private const val EXTRA_KEY_TYPE = "extra:type"

    /**
     * A null phone is stored as is; onCreate later reads it back as an empty string.
     */
    fun createIntent(activity: Activity, phone: String?, type: Long): Intent {
      val intent = Intent(activity, ConfirmPhoneActivity::class.java)
      intent.putExtra(EXTRA_KEY_PHONE, phone)
      intent.putExtra(EXTRA_KEY_TYPE, type)
      return intent
    }
  }

  // Set in inject; reading it through requireComponent before that throws
  // UninitializedPropertyAccessException.
  private lateinit var mComponent: ConfirmPhoneComponent

  override fun getToolbar(): TypefaceToolbar? = toolbar

  override fun inject() {
    super.inject()
    mComponent = DaggerConfirmPhoneComponent.builder()
        .applicationComponent(getApplicationComponent())
        .activityModule(ActivityModule(this))
        .build()
  }

  override fun getComponent() = requireComponent()

  fun requireComponent(): ConfirmPhoneComponent {
    return mComponent
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_base)

    with(toolbar) {
      setTitle(R.string.chat_image_gallery_activity_label)
      setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
    }

    // The fragment is added only on first creation, because after recreation the fragment manager
    // restores it and a second replace would discard the restored instance.
    if (savedInstanceState == null) {
      val phone = intent?.extras?.getString(EXTRA_KEY_PHONE, "") ?: ""
      // If the type key is missing, the type reads as 0.
      val type = intent.extras!!.getLong(EXTRA_KEY_TYPE, 0)
      supportFragmentManager
          .beginTransaction()
          .replace(R.id.primary_content_container, ConfirmPhoneFragment.ConfirmPhoneFragmentFactory.newInstance(phone, type),
              ConfirmPhoneFragment.ConfirmPhoneFragmentFactory.TAG)
          .commit()
    }
  }

  // Back never runs the default behaviour; it always finishes with the phone-changed result.
  override fun onBackPressed() {
    onPhoneChanged()
  }

  // Treats leaving the screen via back as a phone change
  private val backHandler = object :
      BackHandler {
    override fun handleBackPressed(): Boolean {
      onPhoneChanged()
      return true
    }

    // Returning false leaves the up action to other handlers.
    override fun handleUpPressed(): Boolean {
      return false
    }
  }

  // Removing the handler here undoes the addBackHandler call in onResume, so the handler is active
  // only while the activity is resumed.
  override fun onPause() {
    removeBackHandler(backHandler)
    super.onPause()
  }

  override fun onResume() {
    super.onResume()
    addBackHandler(backHandler)
  }

  override fun finish() {
    super.finish()
    // Called after super.finish so this exit animation replaces the default transition.
    overridePendingTransition(R.anim.activity_pull_from_left_out_to_screen, R.anim.activity_pull_from_center_to_out_right)
  }

  override fun onPhoneChanged() {
    finishWithResult("result:phone_changed")
  }

  // Neither the confirmation code nor the phone is returned; the caller receives only the outcome
  // key.
  override fun onPhoneConfirmed(confirmationCode: String?, phone: String) {
    finishWithResult("result:phone_confirmed")
  }

  private fun finishWithResult(resultKey: String) {
    val intent = Intent()
    // The caller should check whether the key is present, because the value is always empty.
    intent.putExtra(resultKey, "")
    setResult(Activity.RESULT_OK, intent)
    finish()
  }
}
