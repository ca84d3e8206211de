package com.norroria.welreza.client.android.ui.feedback.po.evaluation

/**
 * Исключение, которое выбрасывается в случае, когда отделение уже оценено.
 */
class PostOfficeEvaluatedException : Exception()
