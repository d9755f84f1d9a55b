package setup

import android.app.Activity
import android.view.WindowManager

/**
 * Window setup an activity runs before setting its content.
 */
class ActivitySetup {
    companion object {
        /** The screens' input fields sit at the bottom, so the window resizes for the keyboard. */
        fun apply(activity: Activity) {
            activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }
}
