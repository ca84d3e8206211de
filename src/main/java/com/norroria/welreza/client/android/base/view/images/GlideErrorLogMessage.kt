/*
 * Fixed text that the Glide request listeners log at debug level on failure.
 */
package com.norroria.welreza.client.android.base.view.images

object GlideErrorLogMessage : () -> String {

    override fun invoke(): String = "*** Glide requestListener error: "
}
