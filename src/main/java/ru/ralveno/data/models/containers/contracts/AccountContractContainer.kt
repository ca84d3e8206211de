/*
 * Account container that hands null to the AccountContainer constructor and always reports
 * ContainerType.ACCOUNT.
 */
package ru.ralveno.data.models.containers.contracts

import ru.ralveno.data.models.containers.ContainerType

class AccountContractContainer protected constructor() : AccountContainer(null) {

    override fun getContainerType(): ContainerType = ContainerType.ACCOUNT
}
