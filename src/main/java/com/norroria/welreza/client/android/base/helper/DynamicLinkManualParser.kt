package com.norroria.welreza.client.android.base.helper

import android.net.Uri

/**
 * Вручную извлекает целевую ссылку из динамических ссылок pochta.page.link.
 */
object DynamicLinkManualParser {
    @JvmStatic
    fun resolveDynamicLink(linkData: Uri): Uri {
        var updatedLinkData = linkData
        // Throws if the Uri has no host.
        if (linkData.host!!.contains("pochta.page.link")) {
            // Takes the decoded value of the "link" query parameter only. With no "link"
            // parameter, the Uri is kept as is.
            updatedLinkData = linkData.getQueryParameter("link")?.let { Uri.parse(it) } ?: linkData
        }
        return updatedLinkData
    }
}
