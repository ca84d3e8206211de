package me.soldavio.rxpm.delegate

import me.soldavio.rxpm.PresentationModel
import me.soldavio.rxpm.delegate.outlast.Outlasting

/** Keeps a model alive across the view's recreation; the model is created and destroyed with it. */
internal class PmHolder<PM : PresentationModel>(val presentationModel: PM) : Outlasting {

    override fun onCreate() {
        presentationModel.lifecycleConsumer.accept(PresentationModel.Lifecycle.CREATED)
    }

    override fun onDestroy() {
        presentationModel.lifecycleConsumer.accept(PresentationModel.Lifecycle.DESTROYED)
    }
}

/** Binds and unbinds a view to its model, as the view's lifecycle goes. */
internal class PmBinder<PM : PresentationModel>(
    private val pm: PM,
    private val view: me.soldavio.rxpm.AndroidPmView<PM>
) {
    private var bound = false

    fun bind() {
        if (bound) return
        bound = true
        view.onBindPresentationModel(pm)
        pm.lifecycleConsumer.accept(PresentationModel.Lifecycle.BINDED)
    }

    fun unbind() {
        if (!bound) return
        bound = false
        pm.lifecycleConsumer.accept(PresentationModel.Lifecycle.UNBINDED)
        view.compositeUnbind.clear()
        view.onUnbindPresentationModel()
    }
}
