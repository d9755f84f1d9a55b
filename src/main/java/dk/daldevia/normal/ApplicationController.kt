/*
 * Sets up process-wide state when the app process starts, before any activity is created. onCreate
 * first starts the Koin container so that injected managers resolve from then on. It then enables
 * vector compat resources, plants the logging tree and installs a global RxJava error handler that
 * logs through that tree. Last, it initialises the API client and the preferences store with the
 * application context.
 */
package dk.daldevia.normal

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.FragmentActivity
import app.network.ApiClient
import app.activity.tracking.ActivityTracker
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import dk.daldevia.normal.managers.AgeRestrictedDatePicker
import dk.daldevia.normal.managers.FrontpageManager
import dk.daldevia.normal.managers.PermissionManager
import dk.daldevia.normal.managers.PrefsManager
import dk.daldevia.normal.managers.PushPermissionManager
import dk.daldevia.normal.managers.StringResourceProvider
import timber.log.Timber
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import reporting.LogReporter
import services.AppService
import com.tbruyelle.rxpermissions3.RxPermissions

class ApplicationController : Application() {

    override fun onCreate() {
        super.onCreate()

        initKoin()

        // Lets vector drawables be loaded from resources on older API levels.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        Timber.plant(LogReporter())

        // Global handler for errors that reach the reactive plugin layer
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler { e: Throwable ->
            if (Timber.treeCount > 0) {
                // Skipped while no Timber tree is planted.
                Timber.e(e, "Error handler: $e")
            }
        }

        ApiClient.INSTANCE.init(applicationContext)
        // Runs before any activity starts, so SplashActivity's country-code lookup finds the
        // preferences ready.
        PrefsManager.initialize(applicationContext)
    }

    private fun initKoin() {
        val module = module {
            // Eager so the tracker exists at startup; the ActivityHelper factory casts its current
            // activity (RxPermissions), which throws if that is null or not a FragmentActivity.
            single(createdAtStart = true) { ActivityTracker(this@ApplicationController) }
            single { FirebaseCrashlytics.getInstance() }
            single { Gson() }
            singleOf(::AppService)
            singleOf(::FrontpageManager)
            // Declared as a factory, so each injection builds a new PermissionManager, while each
            // single entry is built once and shared.
            factoryOf(::PermissionManager)
            singleOf(::PushPermissionManager)
            singleOf(::StringResourceProvider)
            singleOf(::AgeRestrictedDatePicker)

            // ---------------------
            // FACTORY - ACTIVITY DEPENDENT
            // ---------------------

            factory { RxPermissions(get<ActivityTracker>().activity as FragmentActivity) }
        }

        // Koin's global context can be started only once per process; a second startKoin call
        // throws.
        startKoin {
            androidContext(this@ApplicationController.applicationContext)
            modules(module)
        }
    }

}
