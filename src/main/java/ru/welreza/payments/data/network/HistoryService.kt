package ru.welreza.payments.data.network

/**
 * The payment history service that PaymentModule creates. The tree calls none of its members (its
 * repository, HistoryRepositoryImp, stands only as its factory).
 */
interface HistoryService
