/*
 * Converts an invoice entity into a TrackedItemInvoice domain object, turning the type string into
 * an InvoiceType constant with UNKNOWN as the fallback and replacing missing amounts with zero
 * before passing all three values to the constructor.
 */
package ru.welreza.android.data.mapper.entity.ti;

import android.support.annotation.NonNull;

import java.math.BigDecimal;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.welreza.android.data.entity.ti.TrackedItemInvoiceEntity;
import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.model.ti.InvoiceType;
import ru.welreza.android.domain.model.ti.TrackedItemInvoice;
import ru.welreza.android.utils.Loggi;

@Singleton
public class TrackedItemInvoiceEntityMapper extends
        Mapper<TrackedItemInvoiceEntity, TrackedItemInvoice> {
    private static final String LOG_TAG = Loggi.classNameAsTag(TrackedItemInvoiceEntityMapper.class);

    @Inject
    public TrackedItemInvoiceEntityMapper() {
    }

    @NonNull
    @Override
    public TrackedItemInvoice map(@NonNull TrackedItemInvoiceEntity trackedItemInvoiceEntity) {
        InvoiceType invoiceType;
        // Null maps to UNKNOWN directly; an unmatched name throws IllegalArgumentException inside
        // valueOf and also yields UNKNOWN.
        try {
            String invoiceTypeString = trackedItemInvoiceEntity.getType();
            if (invoiceTypeString == null) {
                invoiceType = InvoiceType.UNKNOWN;
            } else {
                invoiceType = InvoiceType.valueOf(invoiceTypeString);
            }
        } catch (IllegalArgumentException e) {
            invoiceType = InvoiceType.UNKNOWN;
        }

        BigDecimal cost = trackedItemInvoiceEntity.getCost();
        BigDecimal tax = trackedItemInvoiceEntity.getTax();

        // Example: cost null and tax 12.50 produce an invoice with cost 0 and tax 12.50, so the
        // constructor never receives a null amount.
        if (cost == null) cost = BigDecimal.ZERO;
        if (tax == null) tax = BigDecimal.ZERO;

        return new TrackedItemInvoice(invoiceType, cost, tax);
    }
}
