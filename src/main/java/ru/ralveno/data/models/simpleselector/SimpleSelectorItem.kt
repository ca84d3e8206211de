package ru.ralveno.data.models.simpleselector

import android.os.Parcelable

/**
 * Отображение обычного элемента в списке одиночного выбора
 */
sealed class SimpleSelectorItem : Parcelable
