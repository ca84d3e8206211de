package ru.welreza.android.domain.helper;

/**
 * resolveError takes activity as Object so this domain interface compiles without Android classes;
 * callers pass the activity its doc describes. The code from getAvailabilityCode is what
 * isErrorResolvable and showErrorDialog expect.
 */
public interface GooglePlayServicesHelper {

    /**
     * @return true, если сервисы поддерживаются и обновлены
     */
    boolean isAvailable();

    /**
     * @return код ошибки
     */
    int getAvailabilityCode();

    /**
     * @param errorCode код ошибки
     * @return {@code true}, если ошибка может быть решена. {@code false} в ином случае.
     */
    boolean isErrorResolvable(int errorCode);

    /**
     * Вывести диалог с сообщением об ошибке
     *
     * @param errorCode код ошибки
     */
    void showErrorDialog(int errorCode);

    /**
     * Разрешить ошибку. Предпочтительный метод для разрешения ошибок от google play services
     *
     * @param activity    активити вызвавшая метод {@link Activity#startActivityForResult(Intent, int)}
     * @param requestCode переданный в arguments код запроса
     */
    void resolveError(Object activity, int requestCode);

    /**
     * Требуется ли обновить google play services
     *
     * @return {@code true}, сервисы требуют обновления. В ином случае {@code false}
     */
    boolean isUpdateNeeded();

    /**
     * Результат экрана, открытого {@link #resolveError(Object, int)} с этим кодом запроса
     *
     * @param requestCode код запроса из onActivityResult
     */
    void onActivityResult(int requestCode);

    /**
     * Событие вызываемое, когда были включены сервисы гугла
     */
    class PlayServicesTurnedOnEvent {
    }
}
