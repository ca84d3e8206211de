/*
 * Declares an empty type with no fields, constructors or methods of its own.
 */
package ru.welreza.android.domain.usecase.share;

public class DownloadingBundle {
}
