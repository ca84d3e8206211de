package ru.mellelor.android.items;

/**
 * The visitor's avatar icon as the chat server sends it; the SDK only carries it.
 */
public class WMIcon {
}
