/*
 * Function object that returns a LabeledSource's name, which may be null.
 */
package ru.telvolin.analytics.sdk

internal object ValueExtractor : Function1<LabeledSource<String?>, String?> {
    override fun invoke(it: LabeledSource<String?>): String? {
        return it.name
    }
}
