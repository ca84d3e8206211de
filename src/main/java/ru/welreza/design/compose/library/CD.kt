/*
 * Builds the string test tags that Compose design-system components attach to their nodes. Each
 * nested object passes a root prefix to Component, and every tag is that prefix plus an
 * underscore-joined suffix. Most tags are fixed vals computed once when their object is first
 * initialized. Repeated elements use functions that take an index instead. The suffix helpers in
 * CD and Cell keep shared suffixes identical across components, so Banner.titleTag becomes
 * "CDS_BANNER_TITLE" and CellValue.titleTag becomes "CDS_CELL_VALUE_TITLE".
 */
package ru.welreza.design.compose.library

/**
 * Класс для хранения Composable Test Tag-ей.
 */
object CD {

    /**
     * These helpers are private, but the nested objects can still call them as CD.icon and so on,
     * because a nested declaration can see its enclosing object's private members.
     */
    private fun icon(prefix: String): String = "${prefix}_ICON"

    private fun label(prefix: String): String = "${prefix}_LABEL"

    private fun subtitle(prefix: String): String = "${prefix}_SUBTITLE"

    private fun title(prefix: String): String = "${prefix}_TITLE"

    private fun value(prefix: String): String = "${prefix}_VALUE"

    /**
     * Базовый класс для компонентов дизайн-системы
     */
    open class Component(rootPrefix: String) {
        /**
         * The superclass constructor runs before a subclass's property initializers, so prefix is
         * already set whenever a nested object builds its tags from it. It is protected, so only
         * subclasses can read it.
         */
        protected val prefix = rootPrefix
    }

    object Banner : Component("CDS_BANNER") {
        val iconTag: String = CD.icon(prefix)

        val titleTag: String = CD.title(prefix)

        val exitTag: String = "${prefix}_EXIT"

        val acceptButtonTag: String = "${prefix}_ACCEPT_BUTTON"

        val acceptButtonTextTag: String = "${prefix}_ACCEPT_BUTTON_TEXT"

        val dismissButtonTag: String = "${prefix}_DISMISS_BUTTON"

        val dismissButtonTextTag: String = "${prefix}_DISMISS_BUTTON_TEXT"

        private val descriptionTag: String = "${prefix}_DESCRIPTION"

        /**
         * The inner template only adds an underscore before the index, so index 2 gives
         * "CDS_BANNER_DESCRIPTION_2". The index is not range-checked, and -1 yields
         * "CDS_BANNER_DESCRIPTION_-1". The private val and this function may share a name because
         * Kotlin keeps properties and functions apart.
         */
        fun descriptionTag(index: Int): String = "$descriptionTag${"_$index"}"
    }

    /**
     * Button only groups the button variants and has no prefix of its own. The inner object reuses
     * its name, so from outside it is reached as CD.Button.Button.
     */
    object Button {

        object Button : Component("CDS_BUTTON") {

            val iconTag: String = CD.icon(prefix)

            val labelTag: String = CD.label(prefix)

            val spacerHIconTag: String = "${prefix}_SPACER_H_ICON"
        }

        object Glyph : Component("CDS_BUTTON_GLYPH") {
            val iconTag: String = CD.icon(prefix)
        }

        object Toggle : Component("CDS_BUTTON_TOGGLE") {
            val iconTag: String = CD.icon(prefix)
        }

        object ExtendedButton : Component("CDS_BUTTON_EXTENDED") {

            val labelTag: String = CD.label(prefix)

            val subtitleTag: String = CD.subtitle(prefix)

            val iconTag: String = CD.icon(prefix)

            val progressTag: String = "${prefix}_PROGRESS"

            val spacerVSubtitle1Tag: String = "${prefix}_SPACER_V_SUBTITLE_1"

            val spacerVSubtitle2Tag: String = "${prefix}_SPACER_V_SUBTITLE_2"
        }

        object Small : Component("CDS_BUTTON_SMALL") {

            val labelTag: String = CD.label(prefix)

            val iconTag: String = CD.icon(prefix)

            val spacerHIconTopTag: String = "${prefix}_SPACER_H_ICON_TOP"

            val spacerHIconBottomTag: String = "${prefix}_SPACER_H_ICON_BOTTOM"

            val spacerHNoIconTag: String = "${prefix}_SPACER_H_NO_ICON"

            val spacerHEndTag: String = "${prefix}_SPACER_H_END"
        }

        object Container : Component("CDS_BUTTON_CONTAINER") {

            /**
             * These tags are plain concatenation. For example, spacerHEndButtonTag(0) gives
             * "CDS_BUTTON_CONTAINER_SPACER_H_END_BUTTON_0", and each index yields a separate tag.
             */
            fun spacerHEndButtonTag(index: Int): String = prefix + "_SPACER_H_END_BUTTON_$index"

            fun spacerHStartButtonTag(index: Int): String = prefix + "_SPACER_H_START_BUTTON_$index"

            fun spacerVMainButtonTag(index: Int): String = prefix + "_SPACER_V_MAIN_BUTTON_$index"
        }
    }

    /**
     * Cell holds suffix helpers shared only by the cell variants, which are private to Cell and
     * called through the Cell qualifier.
     */
    object Cell {
        private fun supportIconImage(prefix: String): String = "${prefix}_SUPPORT_ICON_IMAGE"

        private fun badgeOuterCircle(prefix: String): String = "${prefix}_BADGE_OUTER_CIRCLE"

        private fun badgeInnerCircle(prefix: String): String = "${prefix}_BADGE_INNER_CIRCLE"

        private fun supportIconSpacerH(prefix: String): String = "${prefix}_SUPPORT_ICON_SPACER_H"

        private fun endActionImage(prefix: String): String = "${prefix}_END_ACTION_IMAGE"

        private fun endActionText(prefix: String): String = "${prefix}_END_ACTION_TEXT"

        private fun endActionButton(prefix: String): String = "${prefix}_END_ACTION_BUTTON"

        /**
         * Suffixes such as SPACER_V_TITLE and SPACER_H_END_ACTION are written inline in each cell
         * object rather than through a helper. Changing one of them therefore changes only that
         * object's tag.
         */
        object CellDefault : Component("CDS_CELL_DEFAULT") {

            val supportIconImageTag: String = Cell.supportIconImage(prefix)

            val badgeOuterCircleTag: String = Cell.badgeOuterCircle(prefix)

            val badgeInnerCircleTag: String = Cell.badgeInnerCircle(prefix)

            val supportIconSpacerHTag: String = Cell.supportIconSpacerH(prefix)

            val titleTag: String = CD.title(prefix)

            val spacerVTitleTag: String = "${prefix}_SPACER_V_TITLE"

            val subtitleTag: String = CD.subtitle(prefix)

            val spacerHEndActionTag: String = "${prefix}_SPACER_H_END_ACTION"

            val spacerVEndActionTag: String = "${prefix}_SPACER_V_END_ACTION"

            val endActionImageTag: String = Cell.endActionImage(prefix)

            val endActionTextTag: String = Cell.endActionText(prefix)

            val endActionButtonTag: String = Cell.endActionButton(prefix)
        }

        object CellLargeTitle : Component("CDS_CELL_LARGE_TITLE") {

            val titleTag: String = CD.title(prefix)

            val spacerVTitleTag: String = "${prefix}_SPACER_V_TITLE"

            val subtitleTag: String = CD.subtitle(prefix)
        }

        /**
         * Unlike CellDefault, this variant has no single subtitle val. Its subtitles and their
         * spacers are numbered through the functions below.
         */
        object CellMultiSubtitle : Component("CDS_CELL_MULTI_SUBTITLE") {

            val supportIconImageTag: String = Cell.supportIconImage(prefix)

            val badgeOuterCircleTag: String = Cell.badgeOuterCircle(prefix)

            val badgeInnerCircleTag: String = Cell.badgeInnerCircle(prefix)

            val supportIconSpacerHTag: String = Cell.supportIconSpacerH(prefix)

            val titleTag: String = CD.title(prefix)

            val spacerVTitleTag: String = "${prefix}_SPACER_V_TITLE"

            /**
             * The prefix already ends in SUBTITLE, so index 1 gives
             * "CDS_CELL_MULTI_SUBTITLE_SUBTITLE_1".
             */
            fun subtitleTag(index: Int): String = prefix + "_SUBTITLE_$index"

            fun spacerVSubtitleTag(index: Int): String = prefix + "_SPACER_V_SUBTITLE_$index"

            val spacerHEndActionTag: String = "${prefix}_SPACER_H_END_ACTION"

            val endActionImageTag: String = Cell.endActionImage(prefix)

            val endActionTextTag: String = Cell.endActionText(prefix)

            val endActionButtonTag: String = Cell.endActionButton(prefix)
        }

        object CellPostalItem : Component("CDS_CELL_POSTAL_ITEM") {

            val supportIconImageTag: String = Cell.supportIconImage(prefix)

            val badgeOuterCircleTag: String = Cell.badgeOuterCircle(prefix)

            val badgeInnerCircleTag: String = Cell.badgeInnerCircle(prefix)

            val supportIconSpacerHTag: String = Cell.supportIconSpacerH(prefix)

            val titleTag: String = CD.title(prefix)

            val spacerVTitleTag: String = "${prefix}_SPACER_V_TITLE"

            /**
             * Index 0 gives "CDS_CELL_POSTAL_ITEM_SUBTITLE_0". spacerVSubtitleTag numbers the
             * spacers in the same way.
             */
            fun subtitleTag(index: Int): String = prefix + "_SUBTITLE_$index"

            fun spacerVSubtitleTag(index: Int): String = prefix + "_SPACER_V_SUBTITLE_$index"

            /**
             * Evaluates to "CDS_CELL_POSTAL_ITEM_VALUE". It has the same suffix as
             * CellValue.valueTag and differs only by prefix.
             */
            val valueTag: String = CD.value(prefix)

            val spacerVValueTag: String = "${prefix}_SPACER_V_VALUE"

            val spacerHEndActionTag: String = "${prefix}_SPACER_H_END_ACTION"

            val endActionImageTag: String = Cell.endActionImage(prefix)

            val endActionTextTag: String = Cell.endActionText(prefix)

            val endActionButtonTag: String = Cell.endActionButton(prefix)
        }

        /**
         * CellValue has a title and a value but no support icon, badge or subtitle tags.
         */
        object CellValue : Component("CDS_CELL_VALUE") {

            val titleTag: String = CD.title(prefix)

            val spacerVTitleTag: String = "${prefix}_SPACER_V_TITLE"

            val valueTag: String = CD.value(prefix)

            val spacerHEndActionTag: String = "${prefix}_SPACER_H_END_ACTION"

            val endActionImageTag: String = Cell.endActionImage(prefix)

            val endActionTextTag: String = Cell.endActionText(prefix)

            val endActionButtonTag: String = Cell.endActionButton(prefix)
        }
    }
}
