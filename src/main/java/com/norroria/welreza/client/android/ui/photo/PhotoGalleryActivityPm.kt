/*
 * Presentation model for a photo gallery screen that keeps the image list, the current position
 * and the accumulated deleted images. On create it fills the list from the original screen
 * arguments minus already deleted images and sets the start position, each only if no value is
 * held yet, then fires loadCommand. Binding derives the multiple-images and navigation flags from
 * the list size and fires resetCommand when the list is empty. Removing the current image records
 * it as deleted, drops it from the list and emits imageRemovedCommand.
 */
package com.norroria.welreza.client.android.ui.photo

import java.io.Serializable
import me.soldavio.rxpm.state.CustomBundle
import ru.welreza.core.rxpm.ScreenPresentationModel

class PhotoGalleryActivityPm(galleryScreenArgs: PhotoGalleryActivity.Companion.GalleryScreenArgs) :
    ScreenPresentationModel() {

    val resetCommand = Command<Unit>()

    val multipleImagesState = State(true)

    val imageRemovedCommand = Command<Int>()

    val navigationVisibleState = State(true)

    init {
        // Instance state can only hold types supported by CustomBundle
        require(CustomBundle.Types.canSave(Int::class.javaObjectType)) {
            "instanceState support only custom types. Type: ${Int::class.javaObjectType} is not supported"
        }
    }

    private val currentPositionDelegate = savedState<Int>(null)

    val currentPositionState by currentPositionDelegate

    val imagesState = State<List<GalleryImage>>()

    private val galleryActionsDelegate = savedState(PhotoGalleryActivity.Companion.GalleryActionResult(listOf()))

    val galleryActionsState by galleryActionsDelegate

    val loadCommand = Command<Unit>()

    private val originalGalleryArgsDelegate = savedState(galleryScreenArgs)

    private val originalGalleryArgsState by originalGalleryArgsDelegate

    override fun performBind() {
        super.performBind()

        // Example: two images set both flags true; after one removal the size is 1 and both become
        // false; removing the last one also fires resetCommand.
        subscribeFunctionUnbound(imagesState.observable) { value ->
            if (value.isEmpty()) {
                acceptUnitCommand(resetCommand)
            }
            multipleImagesState.consumer.accept(value.size > 1)
            navigationVisibleState.consumer.accept(value.size > 1)
        }
    }

    override fun performCreate() {
        super.performCreate()

        // The hasValue checks keep values that are already set, such as a list with images
        // removed, from being overwritten by the original arguments.
        if (!imagesState.hasValue()) {
            imagesState.consumer.accept(
                originalGalleryArgsState.value.images.filter { !galleryActionsState.value.deletedImages.contains(it) }
            )
        }

        if (!currentPositionState.hasValue()) {
            currentPositionState.consumer.accept((originalGalleryArgsState.value).position)
        }
        acceptUnitCommand(loadCommand)
    }

    fun onBackClick() {
        acceptUnitCommand(resetCommand)
    }

    fun onCloseClick() {
        acceptUnitCommand(resetCommand)
    }

    // Appends the image to the deleted images of the gallery action result
    private fun addImage(image: GalleryImage) {
        val result = galleryActionsState.value
        val deletedImages = result.deletedImages.toMutableList()
        deletedImages.add(image)
        // copy keeps the other fields of the result and swaps in a new read-only list instead of
        // changing the old one.
        galleryActionsState.consumer.accept(result.copy(deletedImages = deletedImages.toList()))
    }

    fun removeCurrentImage() {
        val position = currentPositionState.value

        // An index outside the list does nothing: with three images, position 3 gives null and
        // nothing is recorded or emitted.
        imagesState.value.getOrNull(position)?.let {
            addImage(it)

            // The filter drops every element equal to the removed image, so duplicates with the
            // same uri and source all go at once.
            imagesState.consumer.accept(imagesState.value.filter { filterItem -> it != filterItem })

            // Emits the index the image had before removal, which now belongs to the next image,
            // if any.
            executeCommand(imageRemovedCommand, position)
        }
    }

    fun setCurrentPosition(currentPosition: Int) {
        currentPositionState.consumer.accept(currentPosition)
    }

    fun onRetryClick() {
        acceptUnitCommand(resetCommand)
    }

    companion object {
        /**
         * Equality on uri and source drives both the deleted-image filter and removal; the
         * secondary constructor treats a file path as the uri with the LOCAL_FILE default.
         */
        data class GalleryImage (val uri: String, val source: PhotoGalleryActivity.Companion.ImageSource = PhotoGalleryActivity.Companion.ImageSource.LOCAL_FILE): Serializable {
            constructor(filePath: String) : this(uri = filePath)

            fun getFilePath() = uri
        }
    }
}
