package helpers

import android.content.Context

/** The bank SDK's user agent with the context it was built for. */
class UserAgentHelper(val context: Context, val userAgent: String)
