/*
 * Keeps the app's settings as typed Kotlin properties over one private SharedPreferences file
 * named "prefs". Each getter reads its key with a fallback default. Each setter writes through a
 * new editor with apply(), which writes to disk in the background while later reads see the new
 * value at once. appText is stored as Gson JSON and birthday as epoch milliseconds.
 */
package dk.daldevia.normal.managers

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import dk.daldevia.normal.model.AppTextResponse
import dk.daldevia.normal.model.Gender
import java.util.Date

/**
 * The app's stored settings, on one SharedPreferences file. initialize must run before any member
 * is read.
 */
object PrefsManager {
    /**
     * Reading any property before initialize throws UninitializedPropertyAccessException.
     */
    private lateinit var prefs: SharedPreferences

    /**
     * Context.MODE_PRIVATE keeps the file readable only by this app.
     */
    fun initialize(context: Context) {
        prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE)
    }

    /**
     * Clears every stored value, so each property reads its default again, except the server's app
     * texts: the screen shown after a deleted profile reads its texts from them.
     */
    fun reset() {
        // The old appText is read before the edit starts. Editor.apply performs clear before the
        // puts whatever their call order, so the putString survives. If appText was never set,
        // putString with null removes the key, which leaves the same empty state.
        prefs.edit().clear().putString("appText", prefs.getString("appText", null)).apply()
    }

    // Stored with its "Bearer " prefix; "" when signed out.
    var authToken: String
        get() = prefs.getString("authToken", "")!!
        set(value) = prefs.edit().putString("authToken", value).apply()

    /**
     * getString returns the non-null default when the key is missing, so the !! only guards the
     * platform type.
     */
    var refreshToken: String
        get() = prefs.getString("refreshToken", "")!!
        set(value) = prefs.edit().putString("refreshToken", value).apply()

    // The lower-case country code of the chosen language ("dk", "fi", "se", "no", "pt"); "" before one is chosen.
    var language: String
        get() = prefs.getString("language", "")!!
        set(value) = prefs.edit().putString("language", value).apply()

    /**
     * Returns the stored language value itself, so the country code and the language always match.
     */
    fun getCountryCode(): String = language

    /**
     * Every read deserialises with a new Gson, and a missing key gives an empty AppTextResponse().
     * Changes to the returned object are not stored until it is assigned back.
     */
    var appText: AppTextResponse
        get() = prefs.getString("appText", null)?.let { Gson().fromJson(it, AppTextResponse::class.java) } ?: AppTextResponse()
        set(value) = prefs.edit().putString("appText", Gson().toJson(value)).apply()

    /**
     * Defaults to true, so a fresh install or a reset reads as the first time until false is
     * written.
     */
    var isFirstTime: Boolean
        get() = prefs.getBoolean("firstTime", true)
        set(value) = prefs.edit().putBoolean("firstTime", value).apply()

    var isProfileNotCreated: Boolean
        get() = prefs.getBoolean("profileNotCreated", false)
        set(value) = prefs.edit().putBoolean("profileNotCreated", value).apply()

    val isEmailNotAddedSignup: Boolean
        get() = prefs.getBoolean("emailNotAddedSignup", false)

    var selvaniaId: String
        get() = prefs.getString("selvaniaId", "")!!
        set(value) = prefs.edit().putString("selvaniaId", value).apply()

    /**
     * contains tells an unset birthday apart from the epoch. Setting null removes the key rather
     * than storing 0.
     */
    var birthday: Date?
        get() = if (prefs.contains("birthday")) Date(prefs.getLong("birthday", 0L)) else null
        set(value) = prefs.edit().apply { if (value == null) remove("birthday") else putLong("birthday", value.time) }.apply()

    /**
     * Stored by enum name, and a missing key reads as Gender.NULL. A stored name that matches no
     * constant makes valueOf throw IllegalArgumentException.
     */
    var gender: Gender
        get() = Gender.valueOf(prefs.getString("gender", Gender.NULL.name)!!)
        set(value) = prefs.edit().putString("gender", value.name).apply()

    var pushAllowed: Boolean
        get() = prefs.getBoolean("pushAllowed", false)
        set(value) = prefs.edit().putBoolean("pushAllowed", value).apply()

    var pushSentToBackend: Boolean
        get() = prefs.getBoolean("pushSentToBackend", false)
        set(value) = prefs.edit().putBoolean("pushSentToBackend", value).apply()

    var pushTokenSentToBackend: Boolean
        get() = prefs.getBoolean("pushTokenSentToBackend", false)
        set(value) = prefs.edit().putBoolean("pushTokenSentToBackend", value).apply()

    var pushNotificationLastAsked: Long
        get() = prefs.getLong("pushNotificationLastAsked", 0L)
        set(value) = prefs.edit().putLong("pushNotificationLastAsked", value).apply()

    var pushNotificationAskedCount: Long
        get() = prefs.getLong("pushNotificationAskedCount", 0L)
        set(value) = prefs.edit().putLong("pushNotificationAskedCount", value).apply()

    // Id of a scratch game whose result has not reached the server yet; 0 when none is pending.
    var scratchGameId: Int
        get() = prefs.getInt("scratchGameId", 0)
        set(value) = prefs.edit().putInt("scratchGameId", value).apply()

    var welviNorPlayedAmount: Int
        get() = prefs.getInt("welviNorPlayedAmount", 0)
        set(value) = prefs.edit().putInt("welviNorPlayedAmount", value).apply()

    var isVoucherUsed: Boolean
        get() = prefs.getBoolean("voucherUsed", false)
        set(value) = prefs.edit().putBoolean("voucherUsed", value).apply()

    var isGameWon: Boolean
        get() = prefs.getBoolean("gameWon", false)
        set(value) = prefs.edit().putBoolean("gameWon", value).apply()

    var sessionStart: Long
        get() = prefs.getLong("sessionStart", 0L)
        set(value) = prefs.edit().putLong("sessionStart", value).apply()

    var isReviewGiven: Boolean
        get() = prefs.getBoolean("reviewGiven", false)
        set(value) = prefs.edit().putBoolean("reviewGiven", value).apply()

    var lastReviewDialogSeen: Long
        get() = prefs.getLong("lastReviewDialogSeen", 0L)
        set(value) = prefs.edit().putLong("lastReviewDialogSeen", value).apply()

    var reviewDialogSeenAmount: Int
        get() = prefs.getInt("reviewDialogSeenAmount", 0)
        set(value) = prefs.edit().putInt("reviewDialogSeenAmount", value).apply()

    /**
     * BalloonView writes all four balloon progress values after each render, using 0f for a
     * balloon it does not show. Each one defaults to 0f.
     */
    var previousFirstBalloonProgress: Float
        get() = prefs.getFloat("previousFirstBalloonProgress", 0f)
        set(value) = prefs.edit().putFloat("previousFirstBalloonProgress", value).apply()

    var previousSecondBalloonProgress: Float
        get() = prefs.getFloat("previousSecondBalloonProgress", 0f)
        set(value) = prefs.edit().putFloat("previousSecondBalloonProgress", value).apply()

    var previousThirdBalloonProgress: Float
        get() = prefs.getFloat("previousThirdBalloonProgress", 0f)
        set(value) = prefs.edit().putFloat("previousThirdBalloonProgress", value).apply()

    var previousFourthBalloonProgress: Float
        get() = prefs.getFloat("previousFourthBalloonProgress", 0f)
        set(value) = prefs.edit().putFloat("previousFourthBalloonProgress", value).apply()
}
