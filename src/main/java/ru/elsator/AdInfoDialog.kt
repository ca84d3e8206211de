/*
 * Shows an ad's information sheet with legal text, an optional age label, an optional logo and an
 * optional hide button, inside a BottomSheetBehavior that starts hidden and is expanded on the
 * next frame. onCreate lets the window draw under the system bars, then applies the bottom padding
 * and side margins from the insets itself. A global layout listener is attached to the decor view
 * in onCreate and removed in dismiss. An open event is reported on creation. On dismissal a closed
 * event is reported only when dismissedByUser is false, and that flag is passed to
 * onDismissCallback on every dismissal.
 */
package ru.elsator

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.WindowInsetsCompat

import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The themed context comes from AdUtils2.createThemedContext with isDarkTheme, under
 * R.style.BuzzAdsDialogTheme. adInfo supplies the priority, adType and id carried by both
 * analytics events.
 */
internal class AdInfoDialog(
    context: Context,
    isDarkTheme: Boolean,
    val adInfo: AdData2,
    val logo: Bitmap? = null,
    val ageText: String? = null,
    val legalText: String?,
    val hideAllowed: Boolean = true,
    val onDismissCallback: (dismissedByUser: Boolean) -> Unit,
) : Dialog(
    AdUtils2.createThemedContext(context, isDarkTheme),
    R.style.BuzzAdsDialogTheme
) {
    companion object {
        val MAX_WIDTH = ViewUtils.dpToPx(360)
    }

    /**
     * Read by the dismiss listener: true suppresses the closed event. Nothing in this class sets
     * it, so it stays false unless it is set from outside.
     */
    var dismissedByUser = false
    /**
     * Kept so that dismiss can remove the same instance it registered on the view tree observer.
     */
    var layoutListener: BottomSheetLayoutListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before every findViewById below, which would otherwise find nothing.
        setContentView(R.layout.buzz_ads_layout_info_dialog)

        val bottomSheet = findViewById<View>(R.id.bottomSheet)
        val bottomSheetContainer = findViewById<View>(R.id.container)

        // Устанавливаем обработчик для вставок окна с учетом контейнера
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window?.setDecorFitsSystemWindows(false)
        } else {
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
        }

        // Padding is rebuilt from a fixed 32 dp base on each call rather than added to the current
        // value, so repeated inset dispatches never pile up. If dpToPx(32) is 64 and the bottom
        // bar inset is 48, the bottom padding is 112.
        window?.decorView?.setOnApplyWindowInsetsListener { _, windowInsets ->
            val dialogView = findViewById<View>(R.id.dialogView)
            dialogView.setPadding(
                dialogView.paddingLeft,
                dialogView.paddingTop,
                dialogView.paddingRight,
                ViewUtils.dpToPx(32) + if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // Takes the bar size even while the bars are hidden, so the padding does not
                    // jump when they show or hide.
                    windowInsets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.systemBars()).bottom
                } else {
                    @Suppress("DEPRECATION")
                    windowInsets.stableInsetBottom
                }
            )
            // Assumes the container sits in a FrameLayout; any other parent makes this cast throw.
            val params = bottomSheetContainer.layoutParams as FrameLayout.LayoutParams
            // Only the left and right margins follow the insets; the top and bottom margins keep
            // their current values.
            params.setMargins(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    windowInsets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.systemBars()).left
                } else {
                    @Suppress("DEPRECATION")
                    windowInsets.stableInsetLeft
                },
                params.topMargin,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    windowInsets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.systemBars()).right
                } else {
                    @Suppress("DEPRECATION")
                    windowInsets.stableInsetRight
                },
                params.bottomMargin,
            )
            // The insets are returned unchanged rather than consumed.
            return@setOnApplyWindowInsetsListener windowInsets
        }

        // Светлая панель навигации
        applyLightSystemBars()

        // Настраиваем BottomSheetBehavior
        val shadowView = findViewById<View>(R.id.shadowView)
        val shadowHelper = BottomSheetShadowCallback(shadowView, DismissAction(this))
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        // The hidden state is only accepted by a hideable behavior, so isHideable is set first.
        // Starting hidden lets the posted expand below animate the sheet in.
        bottomSheetBehavior.isHideable = true
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        // This callback receives every state change, including the HIDDEN set by a tap on the
        // container.
        bottomSheetBehavior.addBottomSheetCallback(shadowHelper)

        // Обработчики нажатий
        bottomSheetContainer.setOnClickListener {
            // Only sets the state to HIDDEN; what follows from that is left to the callback added
            // above.
            collapseOnClick(bottomSheetBehavior, it)
        }


        // Заполняем данные
        val legalView: AppCompatTextView = findViewById(R.id.adLegal)
        // Assigned even when null, which leaves the view without text.
        legalView.text = legalText

        val ageView = findViewById<AppCompatTextView>(R.id.adAge)
        ageView.text = ageText
        // A null or blank age removes the label from the layout entirely.
        ageView.visibility = if (ageText.isNullOrBlank()) View.GONE else View.VISIBLE

        // Without a bitmap the logo view keeps whatever visibility the layout gives it.
        if (logo != null) {
            val logoView = findViewById<AppCompatImageView>(R.id.adLogo)
            logoView.setImageBitmap(logo)
            logoView.visibility = View.VISIBLE
        }

        val hideButton = findViewById<AppCompatButton>(R.id.adHideBtn)
        hideButton.visibility = if (hideAllowed) View.VISIBLE else View.GONE
        ViewUtils.setOnClickListener(hideButton, DismissOnTapAction(this))

        // Posted so the expand runs after the container has been laid out, moving the sheet from
        // hidden to expanded once it has a measured height.
        bottomSheetContainer.post {
            expandSheet(bottomSheetBehavior)
        }

        layoutListener = BottomSheetLayoutListener(
            sheet = this,
            bottomSheet = bottomSheet,
        )
        window?.decorView?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
        // Fires every time onCreate runs, before any dismissal can occur.
        Analytics2.reportEvent(
            InfoDialogOpenEvent(adInfo.priority, adInfo.adType, adInfo.id)
        )
        setOnDismissListener {
            if (!dismissedByUser) {
                Analytics2.reportEvent(
                    InfoDialogClosedEvent(adInfo.priority, adInfo.adType, adInfo.id)
                )
            }
            onDismissCallback(dismissedByUser)
        }
    }

    private fun expandSheet(behavior: BottomSheetBehavior<View>) {
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun collapseOnClick(behavior: BottomSheetBehavior<View>, view: View){
        behavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * Detaches the layout listener before the base dismiss. The isAlive check is needed because
     * calling remove on a dead ViewTreeObserver throws.
     */
    override fun dismiss() {
        val observer = window?.decorView?.viewTreeObserver
        if (observer?.isAlive == true) {
            observer.removeOnGlobalLayoutListener(layoutListener)
        }
        super.dismiss()
    }

    /**
     * Requests dark navigation bar icons. On API 26+ this uses the system UI flag, and on API 30+
     * it also uses the insets controller, so both run on newer devices.
     */
    private fun applyLightSystemBars() {
        window?.let { w ->
            // Тёмные иконки на панели навигации
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                w.decorView.systemUiVisibility = w.decorView.systemUiVisibility or
                        View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                w.decorView.windowInsetsController?.setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
                )
            }
        }
    }
}
