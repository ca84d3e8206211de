/*
 * Drives the save flow for ImageGalleryView. It asks the view for the current image, sends the
 * selected target back to it, and runs the SaveImage use case. A copy runs while progress is
 * shown, and success or error is reported through the view.
 */
package com.norroria.welreza.client.android.ui.shared.view.gallery

import android.net.Uri
import com.norroria.welreza.client.android.base.presenter.BasePresenterImpl
import com.norroria.welreza.client.android.di.scope.PerActivity
import io.reactivex.disposables.Disposable
import java.io.File
import javax.inject.Inject
import ru.welreza.android.domain.helper.FileHelper
import ru.welreza.android.domain.usecase.base.EmptyDisposable
import ru.welreza.android.domain.usecase.image.SaveImage

@PerActivity
class ImageGalleryPresenter @Inject constructor(
        private val mSaveImage: SaveImage,
        private val fileHelper: FileHelper
) : BasePresenterImpl<ImageGalleryView>() {

    /**
     * Holds the running copy. A new copy starts only when this subscription reports being
     * disposed, so requests made during a copy are ignored.
     */
    private var saveDisposable: Disposable = EmptyDisposable()

    fun requestSave() {
        withView {
            // The initial selector path comes from fileHelper, keyed by the hash code of the
            // current image string.
            it.openFileSelector(fileHelper.getResourceString(it.getCurrentImage().hashCode()))
        }
    }

    fun onImageSelected(selectedFileUri: Uri) {
        withView {
            it.saveToTarget(selectedFileUri)
        }
    }

    fun saveImage(srcFile: File, targetFileUri: Uri) {
        withView { view ->
            if (saveDisposable.isDisposed) {
                // Progress is shown both here and on subscribe; both result branches hide it.
                view.showProgress()
                saveDisposable = mSaveImage.setArgs(SaveImage.Args(srcFile, targetFileUri))
                        .createObservable()
                        .doOnSubscribe { withView { it.showProgress() } }
                        .subscribe({
                            withView {
                                it.hideProgress()
                                it.showCopySuccess()
                            }
                        }, {
                            withView {
                                it.hideProgress()
                                it.showCopyError()
                            }
                            // Common error handling runs after the view has shown its own copy
                            // error.
                            handleCommonErrors(it)
                        })
            }
        }
    }
}
