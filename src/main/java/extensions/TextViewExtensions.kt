package extensions

import android.widget.TextView

/** Shows the given text. */
fun TextView.bindText(text: String) {
    this.text = text
}
