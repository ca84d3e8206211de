/*
 * Models a titled cell row in one of two layouts, a plain cell or a value cell when isValueCell is
 * set, and that flag picks both the view type and the binding class. Title, colours, drawables and
 * margins are fixed resource values; only the subtitle is LiveData. runAction hands the stored
 * data to the click callback.
 */
package ru.welreza.payments.base.ui

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import ru.welreza.payments.databinding.PsItemCellViewBinding
import ru.welreza.payments.databinding.PsItemValueCellViewBinding

data class CellFieldValue(
    private val id: Int = View.generateViewId(),
    val title: String? = null,
    val titleColorRes: Int = 0,
    val subtitle: MutableLiveData<Any?> = MutableLiveData(null),
    val backgroundRes: Int = 0,
    val startDrawableRes: Int = 0,
    val startDrawableColorRes: Int = 0,
    val endDrawableRes: Int = 0,
    val endDrawableColorRes: Int = 0,
    val horizontalMarginRes: Int = 0,
    val verticalMarginRes: Int = 0,
    private var data: Any? = null,
    private val action: ((data: Any?) -> Unit)? = null,
    private val isValueCell: Boolean = false
) : BaseFieldValue(
    id = id,
    type = if(!isValueCell) ViewType.CELL else ViewType.CELL_VALUE
) {

    override fun bind(parent: ViewGroup, binding: ViewDataBinding) {
        if(!isValueCell){
            with(binding as PsItemCellViewBinding) {
                setFieldValue(this@CellFieldValue)
            }
        } else {
            with(binding as PsItemValueCellViewBinding) {
                // The value-cell binding sets this object through setValue rather than
                // setFieldValue, so the two branches call different setters.
                setValue(this@CellFieldValue)
            }
        }
    }

    override fun getValue(): Any? {
        return data
    }

    override fun getPosition(): Int {
        return id
    }

    fun runAction() {
        action?.invoke(getValue())
    }
}
