package fragments

/**
 * Tags shared by the app's fragments; SignUpProcessInterruptedDialog pops the back stack when a
 * fragment stands under the shared dialog tag.
 */
object FragmentTags {
    const val DIALOG_TAG = "DIALOG_TAG"
}
