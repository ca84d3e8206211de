package ru.welreza.mobileapp.widget

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.CompoundButton
import kotlin.jvm.JvmField

/**
 * Элемент выбора чекбокса или свитча.
 */
@Deprecated("")
class SwitchItem protected constructor() : BaseCell(null, null, 0) {
    lateinit var checkedView: CompoundButton

    /**
     * Отображает чекнутое состояние сайтча
     *
     * @return [Boolean.true] - если свитч заполнен, иначе - [Boolean.false]
     */
    fun isChecked(): Boolean = checkedView.isChecked

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            // Parent state is restored first, then the check state; checkedView must be
            // initialized by now or the lateinit access throws.
            setChecked(state.isChecked)
        } else {
            // States not produced by this class are passed through unchanged.
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        // Wraps the parent's state so onRestoreInstanceState can unwrap it.
        return SavedState(super.onSaveInstanceState()).also {
            it.isChecked = isChecked()
        }
    }

    /**
     * Устанавливает состояния переключения или радио-кнопки.
     *
     * @param checked  [Boolean.true] - отметить [CompoundButton],
     * [Boolean.false] - сбросить отметку
     */
    fun setChecked(checked: Boolean) {
        checkedView.isChecked = checked
    }

    /**
     * Управляет доступностью свитча.
     *
     * Доступность компонента зависит от присвоенного статуса:
     * [enabled] = [Boolean.TRUE] - доступен, иначе отключен.
     *
     * @param [enabled] - если [Boolean.TRUE], свитч становится активным
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Keeps the inner button's enabled state in step with the cell.
        checkedView.isEnabled = enabled
    }

    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        checkedView.setOnCheckedChangeListener(listener)
    }

    internal class SavedState : View.BaseSavedState {
        var isChecked = false

        constructor(source: Parcel) : super(source) {
            // Must read in the same order writeToParcel writes: base data first, then one int.
            isChecked = source.readInt() != 0
        }

        constructor(state: Parcelable?) : super(state)

        override fun writeToParcel(
            out: Parcel,
            flags: Int,
        ) {
            super.writeToParcel(out, flags)
            // The flag is stored as an int, 1 for checked, 0 otherwise.
            out.writeInt(if (isChecked) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR =
                object : Parcelable.Creator<SavedState> {
                    override fun createFromParcel(source: Parcel) = SavedState(source)

                    override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
                }
        }
    }
}
