/*
 * Presenter for an image recognition screen that casts its view to ImageRecognitionFragment
 * wherever the view is used. requestSource gets an image from the gallery (source 0), the camera
 * (1) or a passed-in URI (2), checking permissions first. startRecognition prepares a shared
 * ImageRecognitionManager and a RecognitionLoader, and runRecognition starts the loader through
 * the LoaderManager. Both success and failure end in finishWithResult, which returns a
 * RecognitionResult carrying an error code to the calling activity.
 */
package ru.fenbelix.imagerecognition.presenter

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import androidx.core.app.ActivityCompat
import androidx.core.net.toUri
import androidx.fragment.app.FragmentActivity
import androidx.loader.app.LoaderManager
import basepresenter.BasePresenter
import com.google.gson.JsonParseException
import configrepository.KoinTypeProvider
import loadingdialog.LoadingDialogFragment
import recognitionfragment.ImageRecognitionFragment
import recognitionhelper.ImageRecognitionHelper
import recognitionloader.RecognitionLoader
import recognitionloader.RecognitionLoaderCallbacks
import recognitionloader.RecognitionSubscriber
import recognitionmanager.ImageRecognitionManager
import recognitionutils.CameraPermissionHelper
import recognitionutils.RecognitionResultHelper
import recognitionview.ImageRecognitionView
import java.io.File
import retrofit2.Response
import ru.fenbelix.imagerecognition.content.model.request.DocumentType
import ru.fenbelix.imagerecognition.content.model.response.DocAttribute
import ru.fenbelix.imagerecognition.content.model.response.RecognitionResult
import ru.ralveno.sdk.R

class ImageRecognitionPresenter(
        val mView: ImageRecognitionView,
        val source: Int,
        val expectedAttribute: String?,
        val imageUri: Uri?,
        val configRepository: KoinTypeProvider

) : BasePresenter<ImageRecognitionView>() {

    /**
     * Set by startRecognition. runRecognition does nothing while this is null.
     */
    var resultLoader: RecognitionLoader<Response<RecognitionResult>>? = null
    /**
     * Becomes true just before the gallery or camera picker opens. Nothing here resets it.
     */
    var pickerOpened = false

    /**
     * Copies the content at originalUri into one fixed file in the external cache and returns its
     * file URI, so each call overwrites the previous copy. A null stream makes the !! throw.
     */
    fun copyToCache(context: Context, originalUri: Uri): Uri {
        return context.contentResolver.openInputStream(originalUri)!!.use { input ->
            val file = File(context.externalCacheDir, "tempRecognitionImage.jpg")
            if (file.delete()) {
                file.createNewFile()
            }
            file.outputStream().use { output -> input.copyTo(output) }
            file.toUri()
        }
    }

    fun showImage(uri: Uri) {
        // Field recognition loads the image into the crop view; otherwise the fragment shows it as
        // a whole document.
        if (isFieldRecognition()) {
            (mView as ImageRecognitionFragment).cropImageView.setImageUriAsync(uri)
        } else {
            (mView as ImageRecognitionFragment).showDocumentImage(uri)
        }
    }

    fun startRecognition(activity: FragmentActivity, imageFile: File) {
        val language = (mView as ImageRecognitionFragment).language
        val recognitionConfig = configRepository.getRecognitionConfig()

        // Double-checked creation: the shared manager is rebuilt when none exists or when its
        // cached language differs from the fragment's language. The check is repeated under the
        // class lock so that concurrent callers do not both build one.
        if (ImageRecognitionManager.instance == null
                || !TextUtils.equals(language, ImageRecognitionManager.cachedLanguage)) {
            synchronized(ImageRecognitionManager::class.java) {
                if (ImageRecognitionManager.instance == null
                        || !TextUtils.equals(language, ImageRecognitionManager.cachedLanguage)) {
                    ImageRecognitionManager.instance = ImageRecognitionManager(language, recognitionConfig)
                }
            }
        }
        val isFieldRecognition = isFieldRecognition()
        val imageRecognitionManager = ImageRecognitionManager.instance!!
        imageRecognitionManager.expectedAttribute = expectedAttribute

        // For example, expectedAttribute "X" selects FIELD, while null or "" selects
        // PAYMENT_INVOICE.
        val recognitionCall = if (isFieldRecognition) {
            imageRecognitionManager.recognizeDocument(imageFile, DocumentType.FIELD)
        } else {
            imageRecognitionManager.recognizeDocument(imageFile, DocumentType.PAYMENT_INVOICE)
        }
        val loaderManager = activity.supportLoaderManager
        val applicationContext = activity.applicationContext
        // Replaces any earlier loader. Every run uses the same id, R.id.image_recognition_loader.
        resultLoader = RecognitionLoader(
                applicationContext, loaderManager, R.id.image_recognition_loader,
                recognitionCall
        )
        runRecognition()
    }

    fun finishWithResult(result: RecognitionResult) {
        // expectedAttribute must equal a DocAttribute constant name, or valueOf throws
        // IllegalArgumentException.
        if (!TextUtils.isEmpty(expectedAttribute)) {
            result.setExpectedAttribute(DocAttribute.valueOf(expectedAttribute!!))
        }

        val fragment = mView as ImageRecognitionFragment
        val loadingDialog = fragment.activity!!.supportFragmentManager
                .findFragmentByTag(LoadingDialogFragment.TAG) as LoadingDialogFragment?
        loadingDialog?.dismiss()

        val activity = fragment.activity
        val data = Intent()
        // The cast sends the result as a Parcelable extra under the key "recognition-result".
        data.putExtra(
                "recognition-result",
                result as Parcelable
        )
        activity!!.setResult(Activity.RESULT_OK, data)
        // The result is set before back navigation leaves the screen.
        fragment.activity!!.onBackPressed()
    }

    fun requestSource() {
        val imageRecognitionFragment = mView as ImageRecognitionFragment
        when (source) {
            // gallery
            0 -> {
                if (imageRecognitionFragment.hasStoragePermission()) {
                    pickerOpened = true
                    imageRecognitionFragment.openGallery()
                } else {
                    // The rationale is shown when the system asks for it. Otherwise the permission
                    // is requested directly, with request code 1 for storage and 2 for camera to
                    // tell the two results apart.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                                    imageRecognitionFragment.activity!!,
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                            )) {
                        imageRecognitionFragment.showStoragePermissionRationale()
                    } else {
                        imageRecognitionFragment.requestPermissions(
                                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                                1
                        )
                    }
                }
            }
            // camera
            1 -> {
                if (CameraPermissionHelper.hasCameraPermission(imageRecognitionFragment.activity!!)) {
                    pickerOpened = true
                    imageRecognitionFragment.openCamera()
                } else {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                                    imageRecognitionFragment.activity!!,
                                    Manifest.permission.CAMERA
                            )) {
                        imageRecognitionFragment.showCameraPermissionRationale()
                    } else {
                        imageRecognitionFragment.requestPermissions(
                                arrayOf(Manifest.permission.CAMERA),
                                2
                        )
                    }
                }
            }
            // image passed in from outside
            2 -> {
                val uri = Uri.parse("file://" + imageUri!!.toString())
                imageRecognitionFragment.imageUri = imageUri
                showImage(uri)
                imageRecognitionFragment.onImageProvided()
            }
        }
    }

    /**
     * True only for gallery or camera sources whose permission is already granted. Source 2 and
     * any other value give false.
     */
    fun hasSource(): Boolean {
        val imageRecognitionFragment = mView as ImageRecognitionFragment
        return when (source) {
            0 -> imageRecognitionFragment.hasStoragePermission()
            1 -> CameraPermissionHelper.hasCameraPermission(imageRecognitionFragment.activity!!)
            else -> false
        }
    }

    fun isFieldRecognition(): Boolean {
        return !TextUtils.isEmpty(expectedAttribute)
    }

    /**
     * Does nothing when there is no loader or when loaderManager.get() yields null.
     */
    fun runRecognition() {
        val loader = resultLoader

        if (loader != null) {
            // Destroys the loader once recognition has completed
            val finalCallback = {
                val currentLoader = resultLoader
                if (currentLoader != null) {
                    // This reads resultLoader at the time the callback runs, not the loader
                    // captured above, so it uses whichever loader is current then.
                    val manager = currentLoader.loaderManager.get()
                    if (manager != null) {
                        synchronized(LoaderManager::class.java) { manager.a(currentLoader.loaderId) }
                    }
                }
            }
            val subscriber = RecognitionSubscriber(
                    ::onFinishRecognition,
                    ::onFailRecognition,
                    finalCallback
            )

            val manager = loader.loaderManager.get()
            if (manager != null) {
                // Both loader calls lock on the LoaderManager class, so this start and the removal
                // in the final callback do not overlap.
                synchronized(LoaderManager::class.java) {
                    manager.e(
                            loader.loaderId, Bundle.EMPTY,
                            RecognitionLoaderCallbacks(loader.context, loader.observable, subscriber)
                    )
                }
            }
        }
    }

    private fun onFinishRecognition(result: Response<RecognitionResult>) {
        // The returned class is discarded; the only effect of this line is the getInstance() call.
        ImageRecognitionHelper.getInstance().javaClass
        // Any non-200 status (for example 500) gives error code 2. A 200 response gives 3 when it
        // has invalid fields and -1 otherwise. A 200 response with a null body makes the !! throw.
        val finishResult = if (result.code() != 200) {
            // service unavailable
            RecognitionResult().setErrorCode(2)
        } else {
            val recognitionResult = result.body()!!
            recognitionResult.setErrorCode(
                    if (RecognitionResultHelper.hasInvalidFields(recognitionResult.getFields())) 3 else -1
            )
        }
        finishWithResult(finishResult)
    }

    private fun onFailRecognition(error: Throwable) {
        // A JsonParseException maps to error code 1 and any other throwable to 0.
        val finishResult =
                RecognitionResult().setErrorCode(if (error is JsonParseException) 1 else 0)
        finishWithResult(finishResult)
        ImageRecognitionHelper.getInstance().javaClass
    }

}
