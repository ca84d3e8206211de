/*
 * Interface with no members; RalvenoWidgetViewHolder receives it as its listener.
 */
package com.norroria.welreza.client.android.ui.ralveno

interface RalveNoWidgetCallbackListener
