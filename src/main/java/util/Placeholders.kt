package util

/**
 * Marks a place whose code the tree doesn't hold (the bank SDK's request headers, its API client): reaching it fails.
 */
object Placeholders {
    @JvmStatic
    fun fail(): Nothing = throw UnsupportedOperationException("this code is not in the tree")
}
