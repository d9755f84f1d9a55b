package app.util

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.core.view.doOnLayout
import androidx.core.view.marginBottom
import androidx.core.view.marginLeft
import androidx.core.view.marginRight
import androidx.core.view.marginTop

/**
 * View helpers for visibility, margins, tint and the keyboard. The `$default` functions are the
 * forms Java callers use to leave the last argument at its default.
 */
object ViewUtils {
    @JvmStatic
    fun setVisible(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun setGone(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun setInvisible(view: View) {
        view.visibility = View.INVISIBLE
    }

    @JvmStatic
    fun isVisible(view: View): Boolean = view.visibility == View.VISIBLE

    @JvmStatic
    fun toggleVisibility(view: View) {
        view.visibility = if (isVisible(view)) View.GONE else View.VISIBLE
    }

    /** Hidden means GONE when gone is true, else INVISIBLE. */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean, gone: Boolean) {
        view.visibility = if (visible) View.VISIBLE else if (gone) View.GONE else View.INVISIBLE
    }

    /** Mask bit 2 takes true for gone. */
    @JvmStatic
    fun `setVisible$default`(view: View, visible: Boolean, gone: Boolean, mask: Int, marker: Any?) {
        setVisible(view, visible, if (mask and 2 != 0) true else gone)
    }

    @JvmStatic
    fun setTint(view: View, color: Int, mode: PorterDuff.Mode) {
        ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(color))
        ViewCompat.setBackgroundTintMode(view, mode)
    }

    /** Mask bit 2 takes SRC_IN for mode. */
    @JvmStatic
    fun `setTint$default`(view: View, color: Int, mode: Any?, mask: Int, marker: Any?) {
        setTint(view, color, if (mask and 2 != 0) PorterDuff.Mode.SRC_IN else mode as PorterDuff.Mode)
    }

    /** Margins left out keep their current values. */
    @JvmStatic
    fun setMargins(view: View, left: Int = view.marginLeft, top: Int = view.marginTop, right: Int = view.marginRight, bottom: Int = view.marginBottom) {
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(left, top, right, bottom)
        view.layoutParams = params
    }

    /** Runs action once the view is laid out, at once if it already is. */
    @JvmStatic
    fun doOnLayout(view: View, action: (View) -> Unit) {
        view.doOnLayout(action)
    }

    @JvmStatic
    fun showKeyboard(view: View) {
        view.requestFocus()
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
