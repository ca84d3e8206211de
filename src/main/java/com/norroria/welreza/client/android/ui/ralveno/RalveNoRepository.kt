/*
 * Interface with no members; RalveNoModule provides it as an empty anonymous object.
 */
package com.norroria.welreza.client.android.ui.ralveno

interface RalveNoRepository
