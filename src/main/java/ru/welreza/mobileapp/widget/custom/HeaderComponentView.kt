/*
 * A horizontal toolbar header that inflates its own layout and exposes the profile, badge, title,
 * post office, notification and chat views as public properties for callers to wire up. Its only
 * added behaviour is a fixed background and minimum height set at construction, plus two calls
 * that start or cancel the Lottie notification animation.
 */
package ru.welreza.mobileapp.widget.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.HeaderComponentBinding

class HeaderComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as the parent, so the bound children belong to this LinearLayout
     * before the init block below runs.
     */
    private val binding = HeaderComponentBinding.inflate(LayoutInflater.from(context), this)

    val profileContainer: ConstraintLayout = binding.profileContainer
    val profile: AppCompatImageView = binding.profile
    val profileBadge: AppCompatImageView = binding.profileBadge
    val text: AppCompatTextView = binding.headerText
    val postOffices: AppCompatImageView = binding.postOffices
    val notifications: LottieAnimationView = binding.notificationsAnimation
    val notificationsCounter: AppCompatTextView = binding.notificationCounter
    val chat: AppCompatImageView = binding.chatIcon

    init {
        // Horizontal orientation places the inflated children in a single row.
        orientation = HORIZONTAL
        setBackgroundResource(R.color.home_toolbar)
        minimumHeight = resources.getDimensionPixelSize(R.dimen.header_min_height)
    }

    fun playNotificationsAnimation() {
        notifications.playAnimation()
    }

    fun stopNotificationsAnimation() {
        notifications.cancelAnimation()
    }
}
