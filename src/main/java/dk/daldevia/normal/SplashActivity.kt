/*
 * Launcher screen that applies a country-specific splash theme. Once FrontpageManager invokes its
 * prepare callback, it forwards any extras it was started with to MainActivity and finishes itself
 * so it leaves the back stack.
 */
package dk.daldevia.normal

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import app.activity.tracking.LocalizedActivity
import dk.daldevia.normal.managers.FrontpageManager
import dk.daldevia.normal.managers.PrefsManager
import org.koin.android.ext.android.inject

@SuppressLint("CheckResult")
class SplashActivity : LocalizedActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Any other code, or none, falls back to the Danish theme; for example, "de" gives
        // SplashThemeDanmark.
        val resource = when (PrefsManager.getCountryCode()) {
            "dk" -> {
                R.style.SplashThemeDanmark
            }
            "fi" -> {
                R.style.SplashThemeFinland
            }
            "se" -> {
                R.style.SplashThemeSweden
            }
            "no" -> {
                R.style.SplashThemeNorway
            }
            "pt" -> {
                R.style.SplashThemePortugal
            }
            else -> {
                R.style.SplashThemeDanmark
            }
        }

        // With force set to true, the chosen style's attributes override those already in the
        // activity theme.
        this.theme.applyStyle(resource, true)

        // Routing the launch intent through onNewIntent makes the first start and later
        // redelivered intents share one forwarding path.
        onNewIntent(this.intent)
    }

    override fun onNewIntent(newIntent: Intent?) {
        super.onNewIntent(intent)
        val mainActivityIntent = Intent(this@SplashActivity, MainActivity::class.java)
        if (newIntent != null && newIntent.extras != null) {
            val extras = newIntent.extras
            mainActivityIntent.putExtras(extras!!)
        }

        manager.prepare { startAndFinish(mainActivityIntent) }
    }

    private val manager: FrontpageManager by inject()

    private fun startAndFinish(intent: Intent) {
        this.startActivity(intent)
        this.finish()

        // Zero enter and exit animations make the switch to MainActivity happen without a visible
        // transition.
        this.overridePendingTransition(0, 0)
    }
}
