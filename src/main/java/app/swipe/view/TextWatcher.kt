/*
 * Attaches a TextWatcher to an EditText that passes the whole current text to a TextChangeListener
 * on every change and ignores the before and after callbacks.
 */
package app.swipe.view

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

fun EditText.addTextListener(watcher: TextChangeListener) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(aValue: CharSequence?, start: Int, before: Int, count: Int) {
            // toString on a null text would give the string "null".
            watcher.onTextChanged2(aValue.toString())
        }

        override fun afterTextChanged(aValue: Editable?) {}
    })
}
