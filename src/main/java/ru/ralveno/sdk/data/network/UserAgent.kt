package ru.ralveno.sdk.data.network

/** The User-Agent header value the bank SDK's HTTP client sends. */
class UserAgent(val value: String)
