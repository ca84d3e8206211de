package ru.welreza.android.data.provider.api

/**
 * The values of a blank-form request (BlankGeneratorRequestFactory.createBlankRequest), in the
 * order BlanksRepositoryImpl hands them in. isF22o picks the f22o form and its API method.
 */
data class BlankParams(
    val id: String?,
    val address: String?,
    val name: String?,
    val documentNumber: String?,
    val documentSeries: String?,
    val documentIssueDate: String?,
    val postalCode: String?,
    val documentIssuer: String?,
    val documentType: String?,
    val registrationAddress: String?,
    val isF22o: Boolean
)
