/*
 * Builds a domain EmailStatus from an EmailStatusEntity. The email is copied as is, and the
 * subscription events and confirmation status are handed to two injected mappers.
 */
package ru.welreza.android.data.mapper.entity.ns

import javax.inject.Inject
import javax.inject.Singleton
import ru.welreza.android.data.entity.ns.EmailStatusEntity
import ru.welreza.android.data.mapper.entity.ud.EmailConfirmationStatusMapper
import ru.welreza.android.data.mapper.entity.ud.EmailSubscriptionEventMapper
import ru.welreza.android.domain.model.Mapper
import ru.welreza.android.domain.model.ns.EmailStatus

@Singleton
class EmailStatusEntityMapper : Mapper<EmailStatusEntity, EmailStatus>() {

    /**
     * Both mappers are lateinit fields filled by field injection, so they must be set before map
     * is called or Kotlin throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var confirmationStatusMapper: EmailConfirmationStatusMapper
    @Inject
    lateinit var subscriptionEventMapper: EmailSubscriptionEventMapper

    override fun map(emailStatusEntity: EmailStatusEntity): EmailStatus {
        return EmailStatus(
            emailStatusEntity.email,
            subscriptionEventMapper.map(emailStatusEntity.subscriptionEvents),
            confirmationStatusMapper.map(emailStatusEntity.confirmationStatus)
        )
    }
}
