/*
 * Lists the kinds of on-screen element a log entry can refer to. Gson matches each annotated
 * string exactly, including case, so the JSON spelling is what consumers see, not the constant
 * name. An incoming string that matches no annotation deserializes to null rather than UNKNOWN.
 */
package ru.ralveno.applogger.api.model;

import com.google.gson.annotations.SerializedName;

public enum ElementType {
    @SerializedName("unknown") UNKNOWN,
    @SerializedName("button") BUTTON,
    @SerializedName("checkbox") CHECKBOX,
    @SerializedName("switchbox") SWITCHBOX,
    @SerializedName("area") AREA,
    @SerializedName("transactionItem") TRANSACTION_ITEM,
    /**
     * Serialized with a capital L, unlike most of the camel-case values here.
     */
    @SerializedName("ListItem") LIST_ITEM,
    @SerializedName("slider") SLIDER,
    @SerializedName("field") FIELD,
    @SerializedName("textfield") TEXT_FIELD,
    @SerializedName("List") LIST,
    @SerializedName("tile") TILE,
    @SerializedName("item") ITEM,
    @SerializedName("switch") SWITCH,
    @SerializedName("radio") RADIO,
    @SerializedName("icon") ICON,
    @SerializedName("category") CATEGORY,
    @SerializedName("categoryList") CATEGORY_LIST,
    @SerializedName("service") SERVICE,
    @SerializedName("serviceList") SERVICE_LIST,
    @SerializedName("templateList") TEMPLATE_LIST,
    @SerializedName("templateGroup") TEMPLATE_GROUP,
    @SerializedName("templateGroupSelector") TEMPLATE_GROUP_SELECTOR,
    @SerializedName("template") TEMPLATE,
    @SerializedName("product") PRODUCT,
    @SerializedName("specialProduct") SPECIAL_PRODUCT,
    @SerializedName("date") DATE,
    @SerializedName("mobilebox") MOBILEBOX,
    @SerializedName("counterbox") COUNTERBOX,
    @SerializedName("currencybox") CURRENCYBOX,
    @SerializedName("textbox") TEXTBOX,
    @SerializedName("period") PERIOD,
    @SerializedName("memo") MEMO,
    @SerializedName("combobox") COMBOBOX,
    @SerializedName("webLink") WEB_LINK,
    @SerializedName("phone") PHONE,
    @SerializedName("emailLink") EMAIL_LINK,
    @SerializedName("group") GROUP,
    @SerializedName("color") COLOR,
    @SerializedName("calendarCell") CALENDAR_CELL,
    @SerializedName("poi") POI,
    @SerializedName("poicluster") POI_CLUSTER,
    @SerializedName("pane") PANE,
    /**
     * Mixes case and an underscore in its string; the wire value must be kept exactly as written.
     */
    @SerializedName("POIlist_item") POI_LIST_ITEM,
    /**
     * The constant name and its string differ, so searching JSON for this element needs
     * "tutorialSlide".
     */
    @SerializedName("tutorialSlide") TUTORIAL_SWIPE,
    @SerializedName("operationsList") OPERATIONS_LIST,
    @SerializedName("screen") SCREEN,
    @SerializedName("paymentListItem") PAYMENT_LIST_ITEM,
    /**
     * These two strings do not follow their constant names; copy them as written when matching
     * JSON.
     */
    @SerializedName("resultItem_service") SEARCH_lIEM_SERVICE,
    @SerializedName("resultIten_template") SEARCH_ITEM_TEMPLATE,
    @SerializedName("hyperlink") HYPER_LINK;
}
