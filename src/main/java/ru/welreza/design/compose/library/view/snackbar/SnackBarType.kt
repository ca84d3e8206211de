/*
 * Lists the three snack bar styles: default, success and error.
 */
package ru.welreza.design.compose.library.view.snackbar

enum class SnackBarType {
    DEFAULT,
    SUCCESS,
    ERROR,
}
