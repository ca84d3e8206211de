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
            // Takes everything after the first "link=", including any later parameters, without
            // decoding. With no "link=", the whole string is kept.
            updatedLinkData = Uri.parse(linkData.toString().substringAfter("link="))
        }
        return updatedLinkData
    }
}
