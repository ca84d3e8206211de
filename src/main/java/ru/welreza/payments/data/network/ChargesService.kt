package ru.welreza.payments.data.network

/**
 * The charges (fines, taxes by UIN) service that PaymentModule creates. The tree calls none of its
 * members (its repository, ChargesRepositoryImp, stands only as its factory).
 */
interface ChargesService
