/*
 * Holds a private function value that accepts a BaseContractContainer and has an empty body.
 */
package ru.ralveno.ui.widgets.itempicker

import ru.ralveno.data.models.containers.contracts.BaseContractContainer

private val ItemPickerShowDialog1: (BaseContractContainer<*>) -> Unit = { container ->
}
