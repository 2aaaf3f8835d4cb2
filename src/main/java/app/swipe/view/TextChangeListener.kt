/*
 * Callback that receives an edited field's whole text as a String.
 */
package app.swipe.view

interface TextChangeListener {
    fun onTextChanged2(aValue: String)
}
