package ru.ralveno.data.models.containers

/**
 * The kind of product a container holds: each container class reports its own.
 */
enum class ContainerType {
    ACCOUNT, MASTER_ACCOUNT, MASTER_ACCOUNT_CARD, CURRENCY_ACCOUNT, CURRENCY_ACCOUNT_CARD, CARD, THIRD_PARTY_CARD,
    DEPOSIT, LOAN, WALLET, SPARE_WALLET, GOAL, ALFA_CAPITAL_INVEST, BROKER_ACCOUNT, CLIENT_FUND, MUTUAL_FUNDS, OFZN,
    OFZN_PORTFOLIO
}
