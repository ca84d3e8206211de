package me.soldavio.rxpm

/** A view of a [PresentationModel]: it makes the model and binds to it while it is shown. */
interface PmView<PM : PresentationModel> {

    val presentationModel: PM

    /** Makes the model; a view overrides this one or [createPresentationModel]. */
    fun providePresentationModel(): PM = createPresentationModel()

    fun createPresentationModel(): PM = providePresentationModel()

    /** Binds the view to the model's states and commands; called on each start. */
    fun onBindPresentationModel(pm: PM)

    fun onUnbindPresentationModel() {}
}
