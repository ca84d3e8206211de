/*
 * Nests empty objects that group analytics names. The YmTarget and YmID groups, both at top level
 * and under Events, are deprecated in favour of CustomEventDeclaration.
 */
package com.norroria.welreza.client.android.base.analytics

object AnalyticsConstants {

    @Deprecated("Use CustomEventDeclaration.Target")
    object YmTarget {
    }

    object Funnels {
    }

    @Deprecated("Use CustomEventDeclaration")
    object YmID {
    }

    object Events {
        object YmLocation {
        }

        object YmTarget {
        }

        @Deprecated("Use CustomEventDeclaration.Target")
        object YmID {
        }
    }
}
