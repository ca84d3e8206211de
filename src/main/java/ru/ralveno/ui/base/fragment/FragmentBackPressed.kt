package ru.ralveno.ui.base.fragment

internal interface FragmentBackPressed {
	/**
	 * Нажатие кнопки 'Назад'.
	 * @return true, если нажатие обработано фрагментом
	 */
	fun onBackPressed(): Boolean
	/**
	 * Нажатие кнопки Home.
	 * @return true, если нажатие обработано фрагментом
	 */
	fun onHomePressed(): Boolean
}
