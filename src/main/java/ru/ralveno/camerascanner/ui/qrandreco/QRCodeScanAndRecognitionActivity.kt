/*
 * Runs a camera screen that either scans a QR code or sends a document photo to a separate
 * recognition activity, and passes the outcome back to its caller through setResult. onCreate
 * reads the "ARG_SOLE_STATE" extra to decide which modes are offered, adds a swipe pager with tabs
 * when both are available, and calls setMode. setMode starts or stops the barcode decoder on the
 * shared CombinedBarcodeView. In QR mode a decoded barcode vibrates the device and finishes the
 * screen with the scan result. In photo mode the gallery button fills RecognitionConfig and
 * launches ImageRecognitionActivity, and onActivityResult turns its reply into an error dialog or
 * a list of recognized fields. currentState is the switch that every click handler checks.
 */
package ru.ralveno.camerascanner.ui.qrandreco

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.hardware.Camera
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.CaptureManager

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.koin.android.ext.android.inject

import ru.fenbelix.imagerecognition.activity.ImageRecognitionActivity
import ru.fenbelix.imagerecognition.content.model.response.RecognitionResult
import ru.ralveno.data.models.recognition.RecognitionModel
import ru.ralveno.sdk.R
import ru.ralveno.ui.base.fragment.DialogFragmentManager

import session.SessionProvider
import session.TokenProvider
import recognition.RecognitionConfig
import imaging.ImageUtils
import ru.ralveno.utils.permission.PermissionUtil
import gallery.RequestSource
import photo.PhotoStorage
import views.gone
import views.visible
import dialogs.ErrorDialogFragment
import scanner.CaptureListener
import scanner.ImageSubscriber

/**
 * Экран сканирования QR-кода и фотографирования документа для распознавания полей
 */
class QRCodeScanAndRecognitionActivity : AppCompatActivity(), ViewPager.OnPageChangeListener {

	/**
	 * Declaration order matters: the ordinals are used as "ARG_SOLE_STATE" values, pager positions
	 * and tab indexes, so QR_CODE_MODE is 0 and PHOTO_PAYMENT_MODE is 1.
	 */
	enum class State { QR_CODE_MODE, PHOTO_PAYMENT_MODE }

	private val requestSource: RequestSource by inject()
	private val permissionHelper: PermissionUtil by inject()
	private val sessionProvider: SessionProvider by inject()
	private val tokenProvider: TokenProvider by inject()

	private var dialogManager: DialogFragmentManager? = null

	/**
	 * Kept only locally: the torch button sends the opposite of this value to the view and then
	 * flips it, so it assumes the torch starts off.
	 */
	private var torchOn = false
	/**
	 * Read from "ARG_SERVICE_ID" and copied into RecognitionConfig before recognition is launched;
	 * it may be null.
	 */
	private var serviceId: String? = null

	/**
	 * The modes this screen offers. onCreate replaces it with a single mode when a valid
	 * sole-state extra is passed, and its first entry becomes the starting mode.
	 */
	private var states = State.values().toList()
	private var currentState: State = State.QR_CODE_MODE

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

		super.onActivityResult(requestCode, resultCode, data)

		// Only request code 0 is handled, which is the code used to launch
		// ImageRecognitionActivity.
		if (requestCode != 0) return // обработка только по request code

		val result = if (resultCode == Activity.RESULT_OK && data != null) {
			data.getParcelableExtra<RecognitionResult>("recognition-result")
		} else {
			null
		}

		// A cancelled result, missing data or missing parcelable leaves the screen open without
		// any message.
		if (result == null) return

		// Here -1 means success. Codes 0 and 2 share the "unavailable" message, and any code not
		// listed does nothing.
		when (result.errorCode) {
			0 -> this.showRecognitionError(R.string.dlg_message_recognition_fail_unavailable)
			1 -> this.showRecognitionError(R.string.dlg_message_recognition_fail_parsing)
			2 -> this.showRecognitionError(R.string.dlg_message_recognition_fail_unavailable)
			3 -> this.showRecognitionError(R.string.dlg_message_recognition_fail_no_data)
			-1 -> {
				val resultIntent = Intent()
				resultIntent.putExtra("ARG_RESULT_IS_RECOGNIZED", true)
				
				val models = ArrayList<RecognitionModel>()

				// On success, fields is asserted non-null. Each field's name and value becomes one
				// RecognitionModel, in the same order.
				for (field in result.fields!!) {
					models.add(RecognitionModel(field.name, field.value))
				}
				resultIntent.putParcelableArrayListExtra("ARG_RESULT_RECOGNITION_DOC", models)
				this.setResult(Activity.RESULT_OK, resultIntent)
				this.finish()
			}
		}
	}

	override fun onBackPressed() {
		super.onBackPressed()
		this.setResult(Activity.RESULT_CANCELED)
	}

	override fun onCreate(bundle: Bundle?) {

		super.onCreate(bundle)

		this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

		this.setContentView(R.layout.activity_qrcode_scan_and_recognition)

		this.serviceId = this.intent.getStringExtra("ARG_SERVICE_ID")
		this.dialogManager = DialogFragmentManager.create(this)

		/**
		 * Проверяем, что есть задняя камера
		 */
		val numberOfCameras = Camera.getNumberOfCameras()
		// A single CameraInfo is reused for every index, and the loop stops at the first
		// back-facing camera.
		val cameraInfo = Camera.CameraInfo()
		var hasCamera = false
		for (i in 0 until numberOfCameras) {
			Camera.getCameraInfo(i, cameraInfo)
			if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
				hasCamera = true
				break
			}
		}

		// Without a back camera the screen closes without setting a result.
		if (!hasCamera) this.finish()

		// The extra holds an enum ordinal. The default -1, or any out-of-range value, gives null,
		// which means both modes are offered. For example, 1 gives PHOTO_PAYMENT_MODE only.
		val defaultState = this.intent?.extras?.let {
			QRCodeScanAndRecognitionActivity.State.values().getOrNull(it.getInt("ARG_SOLE_STATE", -1))
		}

		this.states = defaultState?.let { listOf(it) } ?: QRCodeScanAndRecognitionActivity.State.values().toList()

		// The pager and tabs exist only to switch modes, so they are hidden when there is a single
		// mode.
		if (this.states.size > 1) {
			val pager: ViewPager = this.findViewById(R.id.swipePager)
			pager.adapter = StatePagerAdapter()
			pager.addOnPageChangeListener(this)

			val tabs: TabLayout = this.findViewById(R.id.cameraTabs)
			tabs.setupWithViewPager(pager)
		} else {
			this.findViewById<ViewPager>(R.id.swipePager).gone()
			this.findViewById<TabLayout>(R.id.cameraTabs).gone()
		}

		this.currentState = this.states.first()

		this.setMode(this.currentState)

		// In QR mode the shutter does nothing. In photo mode it attaches a PhotoCaptureCallback
		// that wraps a CaptureListener to the barcode view.
		this.findViewById<ImageView>(R.id.viewTakePhoto).setOnClickListener {
			if (this.currentState == State.QR_CODE_MODE) return@setOnClickListener
			val callback = PhotoCaptureCallback(CaptureListener(this))
			this.findViewById<CombinedBarcodeView>(R.id.barcodeView).setPictureCallback(callback)
		}

		this.findViewById<ImageView>(R.id.backButton).setOnClickListener {
			this.setResult(Activity.RESULT_CANCELED)
			this.finish()
		}

		this.findViewById<ImageView>(R.id.torchButton).setOnClickListener {
			this.findViewById<CombinedBarcodeView>(R.id.barcodeView).setTorch(!this.torchOn)
			this.torchOn = !this.torchOn
			this.findViewById<ImageView>(R.id.torchButton).setImageResource(
				if (this.torchOn) R.drawable.ic_flash_off_white_24 else R.drawable.ic_flash_on_white_24
			)
		}

		this.findViewById<ImageView>(R.id.imageGallery).setOnClickListener {
			if (this.currentState == State.QR_CODE_MODE) {
				// The first lambda receives the intent returned by the gallery. The second runs
				// when gallery permission is refused and shows a toast.
				requestSource.pickFromGallery({ requestedIntent: Intent ->
					val imagePath = requestedIntent.data?.toString() ?: ""
					Log.d("image from gallery: ", imagePath)
					try {
						val imageUri = requestedIntent.data!!
						// The copied file's Uri and its decoded bitmap are delivered to
						// ImageSubscriber on the main thread.
						Observable.just(saveTempImage(imageUri))
							.subscribeOn(Schedulers.io())
							.observeOn(AndroidSchedulers.mainThread())
							.subscribe(ImageSubscriber(this))
					}
					catch (ex: Exception) {
						ex.printStackTrace()
						// Any failure while reading or copying the image, including missing intent
						// data, shows the error message only if the dialog manager still has a
						// holder.
						val manager = dialogManager!!
						manager.selfHolder()?.let {
							manager.showMessage(
								it.getString(R.string.sdl__title_alert_error),
								"Не удалось получить изображение",
								true,
								null
							)
						}
					}
				}, {
					Toast.makeText(this, getString(R.string.dlg_message_permission_gallery), Toast.LENGTH_SHORT).show()
				})
			} else {
				val userId = sessionProvider.getUserId()
				// RecognitionConfig is global state read by the recognition flow, so it must be
				// filled before the intent is started. A blank token is stored as null.
				RecognitionConfig.token = getTokenOrNull()
				RecognitionConfig.serviceId = serviceId
				RecognitionConfig.screenName = "QRCodeScanActivity"
				RecognitionConfig.sourceName = "QRCodeScanActivity"
				// Request code 0 must match the check in onActivityResult, or the result is
				// ignored.
				val intent = ImageRecognitionActivity.createIntent(this, 0, userId, null)

				startActivityForResult(intent, 0)
			}
		}

		// If permission is granted nothing else happens. If it is refused, a toast is shown and
		// the screen closes.
		this.permissionHelper.requestPermissions(
			listOf(Manifest.permission.CAMERA),
			{
			},
			{
				Toast.makeText(this, getString(R.string.alert_camera_perms), Toast.LENGTH_SHORT).show()
				this.finish()
			}
		)

		// "show_bottom_buttons" defaults to true. When it is false, the controls become INVISIBLE
		// rather than gone, so they still take their layout space.
		val hasBottomPanel = this.intent.getBooleanExtra("show_bottom_buttons", true)
		val headerCustomTitle = this.intent.getStringExtra("screen_title")

		if (hasBottomPanel) {
			this.findViewById<RelativeLayout>(R.id.controlGroup).visible()
		} else {
			this.findViewById<RelativeLayout>(R.id.controlGroup).visibility = View.INVISIBLE
		}

		// "screen_title" sets the header. The separate "screen_custom_text" extra replaces the
		// mode label in setMode.
		if (headerCustomTitle != null) {
			this.findViewById<TextView>(R.id.screenTitleText).visible()
			this.findViewById<TextView>(R.id.screenTitleText).text = headerCustomTitle
		}
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		if (item.itemId == android.R.id.home) {
			this.setResult(Activity.RESULT_CANCELED)
			this.finish()
			return true
		}
		return super.onOptionsItemSelected(item)
	}

	override fun onPause() {
		super.onPause()
		// Pauses the camera preview with the activity lifecycle. onResume restarts it.
		this.findViewById<CombinedBarcodeView>(R.id.barcodeView).pause()
	}

	override fun onResume() {
		super.onResume()
		this.findViewById<CombinedBarcodeView>(R.id.barcodeView).resume()
	}

	/**
	 * Positions match the enum ordinals used by StatePagerAdapter.
	 */
	override fun onPageSelected(position: Int) {
		if (position == 0) this.setMode(State.QR_CODE_MODE)
		else if (position == 1) this.setMode(State.PHOTO_PAYMENT_MODE)
	}

	override fun onPageScrollStateChanged(state: Int) {}

	override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

	/**
	 * Токен или null, если он пустой
	 */
	private fun getTokenOrNull(): String? {
		val token = tokenProvider.getToken()
		// Blank covers both empty and whitespace-only tokens.
		return if (token.isBlank()) null else token
	}

	/**
	 * Копирует изображение во временный файл в кеше и возвращает его Uri вместе с загруженным изображением
	 */
	private fun saveTempImage(uri: Uri): Pair<Uri, Bitmap?> {
		// If the stream is null, tempUri stays null and the assertion below throws. The gallery
		// handler's catch turns that into the error message.
		val tempUri = contentResolver.openInputStream(uri)?.use { inputStream ->
			val file = File(externalCacheDir, "tempRecognitionImage.jpg")
			// Every pick writes to the same cache file name, so only the latest image is kept
			// there.
			if (file.delete()) {
				file.createNewFile()
			}
			FileOutputStream(file).use { outputStream ->
				inputStream.copyTo(outputStream)
			}
			Uri.fromFile(file)
		}
		// The bitmap is decoded from the copied file's path, not from the original content Uri.
		return Pair(tempUri!!, ImageUtils.decodeSampledBitmap(tempUri.path, 1000))
	}

	interface PictureListener

	/**
	 * Set on the barcode view by the shutter button in photo mode.
	 */
	class PhotoCaptureCallback(val listener: PictureListener) : Camera.PictureCallback {
		override fun onPictureTaken(data: ByteArray, camera: Camera) {
			SimpleDateFormat("yyyymmddhhmmss", Locale.getDefault()).format(Date())
			PhotoStorage.getPhotoDir()
			throw NullPointerException()
		}
	}

	/**
	 * currentState is updated first so that click handlers see the new mode. "screen_custom_text",
	 * when present, replaces the label in both modes.
	 */
	fun setMode(newMode: State) {
		this.currentState = newMode
		when(newMode) {
			State.QR_CODE_MODE -> {
				this.findViewById<ImageView>(R.id.viewTakePhoto).setImageResource(R.drawable.circle_fill_dark_grey)
				this.findViewById<TextView>(R.id.viewDescription).text = this.getString(R.string.qr_code_and_photo_payments_qr_label)
				this.findViewById<RelativeLayout>(R.id.qrViewfinder).visible()
				this.setBarcodeScanning(true)
			}
			State.PHOTO_PAYMENT_MODE -> {
				this.findViewById<ImageView>(R.id.viewTakePhoto).setImageResource(R.drawable.circle_fill_white)
				this.findViewById<TextView>(R.id.viewDescription).text = this.getString(R.string.qr_code_and_photo_payments_photo_label)
				this.findViewById<RelativeLayout>(R.id.qrViewfinder).gone()
				this.setBarcodeScanning(false)
			}
		}

		val headerCustomTitle = this.intent.getStringExtra("screen_custom_text")
		if (headerCustomTitle != null) {
			this.findViewById<TextView>(R.id.viewDescription).text = headerCustomTitle
		}
	}

	/**
	 * Disabling clears the callback and stops the decoder thread, so no QR result can finish the
	 * screen while in photo mode.
	 */
	fun setBarcodeScanning(isEnabled: Boolean) {
		if (isEnabled) {
			this.findViewById<CombinedBarcodeView>(R.id.barcodeView).apply {
				this.decodeMode = CombinedBarcodeView.DecodeMode.SINGLE
				this.callback = object : BarcodeCallback {
					override fun barcodeResult(result: BarcodeResult) {
						Log.d(TAG, "result: $result")
						// Builds the scanner result intent from the decoded barcode. The caller
						// receives it with RESULT_OK.
						val resultIntent = CaptureManager.resultIntent(result, null)
						val context: Context = this@QRCodeScanAndRecognitionActivity
						try {
							// Vibrates for 300 ms, using VibrationEffect on API 26 and later and
							// the older overload below that. Any exception is swallowed so the
							// result is still returned.
							val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
							if (vibrator != null) {
								if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
									vibrator.vibrate(VibrationEffect.createOneShot(300L, VibrationEffect.DEFAULT_AMPLITUDE))
								} else {
									vibrator.vibrate(300L)
								}
							}
						} catch (e: Exception) {
							// ошибки вибрации игнорируются
						}
						this@QRCodeScanAndRecognitionActivity.setResult(Activity.RESULT_OK, resultIntent)
						this@QRCodeScanAndRecognitionActivity.finish()
					}

					override fun possibleResultPoints(resultPoints: List<ResultPoint>) {}
				}
				this.startDecoderThread()
			}
		} else {
			this.findViewById<CombinedBarcodeView>(R.id.barcodeView).apply {
				this.decodeMode = CombinedBarcodeView.DecodeMode.NONE
				this.callback = null
				this.stopDecoderThread()
			}
		}
	}

	/**
	 * Its pages are empty LinearLayouts, so the pager only provides swiping and tab titles. Count
	 * and titles cover all enum values, and the adapter is installed only when both modes are
	 * offered.
	 */
	inner class StatePagerAdapter : PagerAdapter() {
		override fun getPageTitle(position: Int): CharSequence? {
			return when(QRCodeScanAndRecognitionActivity.State.values()[position]) {
				State.QR_CODE_MODE -> "QR-Код"
				State.PHOTO_PAYMENT_MODE -> "Фотоплатеж"
			}
		}

		override fun instantiateItem(container: ViewGroup, position: Int): Any {
			val linearLayout = LinearLayout(container.context)
			linearLayout.orientation = LinearLayout.HORIZONTAL
			linearLayout.layoutParams = ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT )
			container.addView(linearLayout)
			return linearLayout
		}

		override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
			container.removeView(`object` as View)
		}

		override fun getCount() = QRCodeScanAndRecognitionActivity.State.values().count()

		override fun isViewFromObject(view: View, `object`: Any) = view == `object`
	}

	/**
	 * Shows an error dialog with request code 1001, the given message and a close action, with no
	 * further handlers.
	 */
	fun showRecognitionError(@StringRes messageRes: Int) {
		ErrorDialogFragment.show(
			this.supportFragmentManager,
			1001,
			this.getString(R.string.dlg_title_error_recognition_fail),
			this.getString(messageRes),
			this.getString(R.string.dlg_action_recognition_close),
			null,
			null
		)
	}

	companion object {
		/**
		 * Used as the log tag for decoded barcode results.
		 */
		val TAG: String = QRCodeScanAndRecognitionActivity::class.java.simpleName
	}
}
