package ru.elsator

import android.view.View

/**
 * Обработчик нажатия кнопки, устанавливающий флаг пропуска рекламы.
 *
 * @property dialog Диалог, который закрывает слушатель.
 */
internal class DismissWithFlagListener(private val dialog: SkipRewardDialog) : (View) -> Unit {

    /**
     * Устанавливает флаг пропуска рекламы и закрывает диалоговое окно.
     *
     * @param v [View] View, по которому сработало событие.
     */
    override fun invoke(v: View) {
        // Set before dismissing, so anything run during dismiss already sees skipped as true.
        dialog.skipped = true
        dialog.dismiss()
    }
}
