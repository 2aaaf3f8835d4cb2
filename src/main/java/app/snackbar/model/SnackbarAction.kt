/*
 * Pairs the string resource id of an action label with its callback.
 */
package app.snackbar.model

data class SnackbarAction(val titleResId: Int, val action: () -> Unit)
