package ru.ralveno.applogger.api.model;

import i9.c_2;

/**
 * The annotation strings mix casing styles ("ListItem", "List", "POIlist_item") and are not
 * derived from the constant names, so changing a constant name does not change its string. Several
 * strings also differ in wording from their constants, such as TUTORIAL_SWIPE with
 * "tutorialSlide".
 */
public enum ElementType {
    @c_2("unknown") UNKNOWN,
    @c_2("button") BUTTON,
    @c_2("checkbox") CHECKBOX,
    @c_2("switchbox") SWITCHBOX,
    @c_2("area") AREA,
    @c_2("transactionItem") TRANSACTION_ITEM,
    @c_2("ListItem") LIST_ITEM,
    @c_2("slider") SLIDER,
    @c_2("field") FIELD,
    @c_2("textfield") TEXT_FIELD,
    @c_2("List") LIST,
    @c_2("tile") TILE,
    @c_2("item") ITEM,
    @c_2("switch") SWITCH,
    @c_2("radio") RADIO,
    @c_2("icon") ICON,
    @c_2("category") CATEGORY,
    @c_2("categoryList") CATEGORY_LIST,
    @c_2("service") SERVICE,
    @c_2("serviceList") SERVICE_LIST,
    @c_2("templateList") TEMPLATE_LIST,
    @c_2("templateGroup") TEMPLATE_GROUP,
    @c_2("templateGroupSelector") TEMPLATE_GROUP_SELECTOR,
    @c_2("template") TEMPLATE,
    @c_2("product") PRODUCT,
    @c_2("specialProduct") SPECIAL_PRODUCT,
    @c_2("date") DATE,
    @c_2("mobilebox") MOBILEBOX,
    @c_2("counterbox") COUNTERBOX,
    @c_2("currencybox") CURRENCYBOX,
    @c_2("textbox") TEXTBOX,
    @c_2("period") PERIOD,
    @c_2("memo") MEMO,
    @c_2("combobox") COMBOBOX,
    @c_2("webLink") WEB_LINK,
    @c_2("phone") PHONE,
    @c_2("emailLink") EMAIL_LINK,
    @c_2("group") GROUP,
    @c_2("color") COLOR,
    @c_2("calendarCell") CALENDAR_CELL,
    @c_2("poi") POI,
    @c_2("poicluster") POI_CLUSTER,
    @c_2("pane") PANE,
    @c_2("POIlist_item") POI_LIST_ITEM,
    @c_2("tutorialSlide") TUTORIAL_SWIPE,
    @c_2("operationsList") OPERATIONS_LIST,
    @c_2("screen") SCREEN,
    @c_2("paymentListItem") PAYMENT_LIST_ITEM,
    @c_2("resultItem_service") SEARCH_lIEM_SERVICE,
    @c_2("resultIten_template") SEARCH_ITEM_TEMPLATE,
    @c_2("hyperlink") HYPER_LINK;
}
