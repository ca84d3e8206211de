package ru.ralveno.phone_book

/** One phone number of a device contact, with the contact's display name. */
data class PhoneContact(val name: String, val phone: String)
