package com.norroria.welreza.client.android.ui.feedback.po.evaluation;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.norroria.welreza.client.android.base.view.ApiCheckerView;

import java.util.List;

/**
 * Представление для сбора фидбэка об отделении связи.
 */
public interface PostOfficeEvaluationFeedbackView extends ApiCheckerView {
    /**
     * Максимально допустимое число фотографий в фидбэке.
     */
    public static final int IMAGES_MAX = 3;

    /**
     * Получает почтовый адрес отделения связи.
     *
     * @return address
     */
    @Nullable
    String getAddress();

    /**
     * Получает почтовый индекс отделения связи.
     *
     * @return postalCode
     */
    @Nullable
    String getPostalCode();

    /**
     * Возвращает, является ли оцениваемый объект почтоматом.
     */
    boolean isPochtomat();

    /**
     * Устанавливает данные об отделении связи,
     * которое будет оцениваться.
     *
     * @param address    Адрес (для почтоматов это место дислокации).
     * @param postalCode Почтовый индекс отделения связи.
     * @param pochtomat  Признак почтомата.
     */
    void setPostOffice(
        @NonNull String address, @NonNull String postalCode, boolean pochtomat);

    /**
     * Возвращает оценку удобства графика работы.
     */
    int getConvenienceRating();

    /**
     * Возвращает оценку профессиональной компетентности сотрудников.
     */
    int getCompetenceRating();

    /**
     * Возвращает оценку дружелюбия и вежливости сотрудников.
     */
    int getFriendlinessRating();

    /**
     * Возвращает оценку аккуратности в помещении.
     */
    int getTidinessRating();

    /**
     * Возвращает время ожидания.
     */
    int getWaitingTime();

    /**
     * Возвращает, выбрана ли цель посещения
     * отделения "Посылки и бандероли".
     */
    boolean isParcelsVisitPurposeChecked();

    /**
     * Возвращает, выбрана ли цель посещения
     * отделения "Страхование и ОПС".
     */
    boolean isInsuranceVisitPurposeChecked();

    /**
     * Возвращает, выбрана ли цель посещения
     * отделения "Киберпочта".
     */
    boolean isCyberpostVisitPurposeChecked();

    /**
     * Возвращает, выбрана ли цель посещения
     * отделения "Подписка и доставка печатных СМИ".
     */
    boolean isSubscriptionVisitPurposeChecked();

    /**
     * Возвращает, выбрана ли цель посещения
     * отделения "Платежи".
     */
    boolean isPaymentsVisitPurposeChecked();

    /**
     * Возвращает, выбрана ли цель посещения
     * отделения "Почтовые открытки".
     */
    boolean isPostcardsVisitPurposeChecked();

    /**
     * Возвращает текст комментария к фидбэку.
     *
     * @return комментарий
     */
    @NonNull
    String getComment();

    /**
     * Устанавливает изображения.
     *
     * @param images URI изображений
     */
    void setImageUris(@NonNull List<Uri> images);

    /**
     * Получает выбранные пользователем изображения.
     *
     * @return URI для доступа к изображениям на устройстве
     */
    @Nullable
    List<Uri> getImageUris();

    /**
     * Отображает ошибку о том, что не заполнены все оценки обязательных пунктов.
     */
    void showFeedbackDataEmptyError();

    /**
     * Отображает ошибку о том, что не выбрано отделение,
     * которое будет оцениваться.
     */
    void showPostOfficeNotChosenError();

    /**
     * Отображает ошибку о том, что не выбрана
     * ни одна цель посещения отделения.
     */
    void showVisitPurposeNotChosenError();

    /**
     * Отображает уведомление об успешной отправке фидбэка или
     * о том, что фидбэк будет отправлен при первом подключении к интернету.
     *
     * @param fetchApiVersion Признак, зависит от соединения с сетью. Если {@code true}, то
     *                        необходимо обновить данные api, если {@code false}, то фидбэк
     *                        будет отправлен при первом подключении к интернету.
     */
    void showSuccess(boolean fetchApiVersion);

    /**
     * Сообщение о том, что поиск на сервере был прерван.
     */
    void stopSearch();
}
