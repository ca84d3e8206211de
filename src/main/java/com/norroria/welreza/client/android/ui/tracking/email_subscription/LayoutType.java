package com.norroria.welreza.client.android.ui.tracking.email_subscription;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Тип лайаута для отображения (задается состоянием диалогового окна)
 */
@Retention(RetentionPolicy.SOURCE)
public @interface LayoutType {
    /**
     * Диалоговое окно ввода
     */
    int LAYOUT_TYPE_INPUT = 1;

    /**
     * Диалоговое окно ожидания
     */
    int LAYOUT_TYPE_PROGRESS = 2;

    /**
     * Диалоговое окно с текстом и кнопками
     */
    int LAYOUT_TYPE_TEXT = 3;
}
