package ru.welreza.android.domain.event;

/**
 * Наступает когда версия апи, необходимая мобилке не совпадает с версией, которую отдает бекэнд
 */
public final class InvalidApiVersionEvent {

}
