/*
 * Fixed text that the Glide request listeners log at debug level on success.
 */
package com.norroria.welreza.client.android.base.view.images

object GlideSuccessLogMessage : () -> String {

    override fun invoke(): String = "*** Glide requestListener success"
}
