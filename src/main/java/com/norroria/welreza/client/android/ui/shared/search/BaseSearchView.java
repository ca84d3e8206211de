package com.norroria.welreza.client.android.ui.shared.search;

import com.norroria.welreza.client.android.base.view.BaseView;

/**
 * Contract between the search presenter and its screen. With hit false, setSearchText changes the
 * text without starting a search. The error methods replace the suggestion list with a message.
 */
public interface BaseSearchView<Suggestion> extends BaseView {

    /**
     * Установить текст поиска
     *
     * @param query Запрос
     * @param hit Вызвать ли события
     */
    void setSearchText(String query, boolean hit);

    /**
     * Получить текст поиска
     *
     * @return запрос
     */
    String getSearchText();

    /**
     * Установить список предложений
     *
     * @param suggestions Список предложений
     */
    void setSuggestions(Suggestions<Suggestion> suggestions);

    /**
     * Показать список предложений
     */
    void showSuggestions();

    /**
     * Отобразить ошибку сети
     */
    void showNetworkError();

    /**
     * Отобразить ошибку "Ничего не найдено"
     */
    void showNotFound();

    /**
     * Установить, должна ли строка поиска получать фокус
     *
     * @param focus Получает ли фокус.
     */
    void setFocusEnabled(boolean focus);

    /**
     * Получает ли фокус.
     *
     * @return Болеан.
     */
    boolean isFocusEnabled();
}
