package com.norroria.welreza.client.android.ui.shared.view.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import com.norroria.welreza.client.android.R
import ru.welreza.android.utils.extensions.removeControlChars

/**
 * Диалоговый фрагмент с возможностью настроить макет контента
 */
abstract class RoundCornerDialogFragment : AppCompatDialogFragment() {

    companion object {
        /**
         * Способ формирования диалоговых окон CSI
         */
        enum class RateType {
            /** Общий, спрашивающий несколько вопросов про отправление */
            CSI,
            /** Только про отправление оценить по шкале NPS */
            NPS,
            /** Только про доставку курьером */
            COURIER
        }

        /**
         * Скрытие диалогового окна
         *
         * @param fragment Окно для закрытия
         * @param view Вьюшка в которой нажали кнопку закрытия
         */
        private fun dismissFromView(fragment: RoundCornerDialogFragment, view: View) {
            // Закрытие диалогового окна
            fragment.dismiss()
        }

        /**
         * Нажатие на кнопку подтверждения ответа
         *
         * @param fragment Окно диалогового окна
         * @param view Ссылка на вьюшку, на которой нажали
         */
        private fun submitRateOnClick(fragment: RoundCornerDialogFragment, view: View) {
            // Confirming needs a rate type read from the "rate_type" argument in onCreateView.
            // Without one, the click throws instead of reporting a rating.
            fragment.rateType?.also {
                // Пересылка ответа в слушателя
                fragment.listener?.onRated(
                    it,
                    fragment.rating,
                    fragment.comment!!.removeControlChars().trim()
                )
                // Перересовываем вторую часть диалога, чтобы пользователь видел, что все работает
                fragment.refreshLayout()
            } ?: throw IllegalStateException("Не задан тип оценки")
        }

        /**
         * Поиск слушателя
         */
        private fun findListener(fragment: RoundCornerDialogFragment): BaseListener? {
            // Lookup order is target fragment, then parent fragment, then activity. The first one
            // that implements BaseListener wins, and the result is null if none does.
            val parent = fragment.parentFragment
            val target = fragment.targetFragment
            val activity = fragment.activity
            return (when {
                target is BaseListener -> target
                parent is BaseListener -> parent
                activity is BaseListener -> activity
                else -> null
            })
        }
    }

    /**
     * Интерфейс для получения обратной связи от диалогового окна
     */
    interface BaseListener {
        /**
         * Пользователь что-то оценил
         */
        fun onRated(rateType: RateType, rating: Float, comment: String?)

        /**
         * Диалоговое окно было отсоединено
         */
        fun onDismissed()

        /**
         * Диалоговое окно было присобачено
         */
        fun onAttached()
    }

    /**
     * Контейнер, куда мы устанавливаем свой макет
     */
    lateinit var containerForDialog: ViewGroup

    /**
     * Лэйауты, между которыми диалоговое окно может переключаться
     * first - рейтинг
     * second - благодарность
     */
    lateinit var layouts: Pair<Int, Int>

    /**
     * Причина открытия диалогового окна с просьбой проголосовать
     * Null, если текущий макет не соответствует запрашиваемому диалогу
     */
    private var rateType: RateType? = null

    /**
     * Слушатель для данного диалогового окна. Null, если его нет
     */
    private val listenerLazy  = lazy { findListener(this) }
    /**
     * The listener is looked up once, on first access, and then cached. onAttach is the first
     * caller, so a target or parent set after attach is never seen.
     */
    val listener get() = listenerLazy.value

    /**
     * Идентификатор текущей вьюшки, чтобы при восстановлении восстанавливать ее же
     */
    protected var changedLayoutId: Int = 0

    /**
     * Создание разметки отображения текущего диалога
     *
     * @return Созданная разметка
     */
    abstract fun createLayouts(): Pair<Int, Int>

    /**
     * Вытаскивание комментария к диалогу
     *
     * @return Введенный комментарий или пустая строка
     */
    abstract val comment: String?

    /**
     * Итоговая оценка отправления в диалоге
     *
     * @return Введенную пользователем оценку
     */
    abstract val rating: Float

    /**
     * Привязывание слушателя кликов к таким же вьюхам из запрашиваемого лэйаута
     *
     * @param viewInLayout Корневая вью в диалоге
     * @param reqresource Ид ресурса обработки, по нему находится id ресурса вьюшки
     */
    private fun bindClickListeners(viewInLayout: View, reqresource: String) {
        // Arguments must be present, or this throws. If no view matches the id stored under the
        // key, nothing is bound.
        viewInLayout
            .findViewById<View?>(
                // по ключу из аргументов находится целочисленный ид ресурса вьюшки
                arguments!!.getInt(
                    reqresource
                )
            )
            ?.also {
                // Only these two keys get a click handler. A view found under any other key is
                // left without one.
                if (reqresource == "close_dialog_view")
                    it.setOnClickListener { view ->
                        dismissFromView(this, view)
                    }
                else if (reqresource == "rate_confirm_view")
                    it.setOnClickListener { view ->
                        submitRateOnClick(this, view)
                    }
            }
    }

    /**
     * Переключение на вторую часть диалогового окна в [containerForDialog]
     * с обработкой всех кликов
     */
    protected fun refreshLayout() {
        layouts.second?.let { res ->
            containerForDialog.apply {
                // Убираем все и грузим второй лэйаут
                removeAllViews()
                // Inflating with a null root means the layout's own layout_* attributes on its top
                // view are not applied.
                layoutInflater.inflate(res, null).also { changed ->
                    // Надо подвязать обработчики нажатий на конкретные вьюхи из лэйаутов, описанных в аргументах
                    bindClickListeners(changed, "rate_confirm_view")
                    // Handlers are bound again because the inflated views are new. Remembering the
                    // id lets onSaveInstanceState keep the second layout after recreation.
                    bindClickListeners(changed, "close_dialog_view")
                    // Добавление второго вида заменой первого
                    addView(changed)
                    // Ид поменянной вьюшки запоминаем
                    changedLayoutId = res
                }
            }
        }
    }

    /**
     * Привязывание слушателя
     */
    override fun onAttach(context: Context) {
        // super.onAttach must run first so that activity and parentFragment are set before the
        // cached lookup happens.
        super.onAttach(context)
        // Оповещение слушателя
        listener?.onAttached()
    }

    /**
     * Создание разметки диалогового окна
     *
     * @param inflater Надуватель разметки
     * @param container Родительский контейнер
     * @param savedInstanceState Сохраненное состояние или null, если запрашивается инициализация
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Фикс рамки диалогового окна
        dialog?.window?.also {
            // убираем фоновые поля рамки
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Убираем заголовок
            it.requestFeature(Window.FEATURE_NO_TITLE)
        }
        // Получаем корневой контейнер всего диалогового окна
        var container = inflater.inflate(R.layout.round_corner_dialog, container, false) as ViewGroup
        // Самая нижняя часть диалога, куда пихабельно будет добавлять нижние уголки
        containerForDialog = container
        // Готовимся к переключению двух частей диалога
        layouts = createLayouts()
        // вытаскиваем ид разметки диалогового окна для запроса оценки,
        // либо восстанавливаем запрашиваемый
        // Если нужно восстановить текущий лэйаут, то ничего менять не нужно
        val changed = if(savedInstanceState?.getInt("view_changed", 0).let {
                // Only a positive saved id counts as a restore. A missing key reads as 0, which
                // shows the first layout.
                it != null && it > 0
            }) {
            layoutInflater.inflate(savedInstanceState!!.getInt("view_changed"), null)
        } else {
            // Иначе показываем первый лэйаут
            layoutInflater.inflate(layouts.first, null)
        }
        // Над вью цепляем фон всего диалогового окна
        changed.background = ContextCompat.getDrawable(changed.context, R.drawable.background_csi_dialog)
        // This container is also containerForDialog and is the view returned, so refreshLayout
        // swaps content inside it.
        container.addView(changed)
        // В аргументах лежит ключ из класса с типом оценки, который нужно будет спросить
        arguments!!
            .getString("rate_type")
            ?.also {
                // valueOf throws on a name that is not a RateType. A missing key leaves rateType
                // null, so a later confirm click throws.
                rateType = RateType.valueOf(it)
            }
        // Кнопка приема оценки
        bindClickListeners(changed, "rate_confirm_view")
        // Кнопка закрытия
        bindClickListeners(changed, "close_dialog_view")
        return this.containerForDialog
    }

    /**
     * Оповещение слушателя, о закрытии диалогового окна
     */
    override fun onDetach() {
        super.onDetach()
        // Оповещение слушателя
        listener?.onDismissed()
    }

    /**
     * Сохранение данных о том, какой лэйаут диалога показывался, чтобы после поворота экрана
     * показывать то же самое, а не с самого начала с рейтинга
     *
     * @param outState Бандл состояния
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // Сохраняется ид того лэйаута, который был залит
        if(changedLayoutId > 0) {
            // The id is written only after a switch to the second layout. With 0 nothing is saved,
            // and the first layout is shown again.
            outState.putInt("view_changed", changedLayoutId)
        }
        super.onSaveInstanceState(outState)
    }
}
