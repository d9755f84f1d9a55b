package app.util

import android.content.Context
import android.util.TypedValue
import com.bluelinelabs.conductor.Controller

object ResourceUtils {
    @JvmStatic
    fun getString(controller: Controller, id: Int): String = controller.resources!!.getString(id)
}

/** This many dp in pixels: 12 dp at density 2 is 24 px. */
fun Int.toDp(context: Context?): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), context!!.resources.displayMetrics)
