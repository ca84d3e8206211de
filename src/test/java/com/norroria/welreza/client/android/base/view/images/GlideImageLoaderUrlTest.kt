/*
 * Checks the getUrl extension: String and GlideUrl models return their URL text, while any other
 * model, here an Int, throws IllegalStateException.
 */
package com.norroria.welreza.client.android.base.view.images

import com.bumptech.glide.load.model.GlideUrl
import org.junit.Assert.assertEquals
import org.junit.Test

class GlideImageLoaderUrlTest {

    @Test
    fun stringAndGlideUrlModelsGiveTheirUrl() {
        assertEquals("https://example.org/a.png", "https://example.org/a.png".getUrl<String>())
        assertEquals("https://example.org/b.png", GlideUrl("https://example.org/b.png").getUrl<GlideUrl>())
    }

    @Test(expected = IllegalStateException::class)
    fun otherModelsAreRefused() {
        42.getUrl<Int>()
    }
}
