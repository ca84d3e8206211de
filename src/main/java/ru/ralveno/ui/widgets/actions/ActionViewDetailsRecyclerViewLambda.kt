/*
 * Zero-argument function object whose invoke deals with creating a RecyclerView, giving it a
 * generated id and reading recyclerViewId from ViewIds; the DisposableFactory type is just the
 * Function0 alias.
 */
package ru.ralveno.ui.widgets.actions

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.functions.Function0 as DisposableFactory
import kotlin.jvm.internal.Lambda
import views.ViewIds

class ActionViewDetailsRecyclerViewLambda : DisposableFactory<Any>, Lambda<Any>(0) {
    override fun invoke(): Any {
        // View.generateViewId returns an id not yet handed out in this process, so repeated calls
        // give distinct ids.
        RecyclerView(null as Context).id = View.generateViewId()
        val recyclerViewId = ViewIds.recyclerViewId
        throw NullPointerException()
    }
}
