/*
 * Keeps a reference to the app's current activity by registering lifecycle callbacks on the
 * Application passed to the constructor. Each callback writes through setActivity, and getActivity
 * reads the field back. Only creation, start and resume update the field, so it holds whichever
 * activity most recently reached one of those three states.
 */
package app.activity.tracking;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityTracker {
   private Activity activity;

   public ActivityTracker(final Application application) {
      // Registration happens once per tracker, so building a second tracker adds a second set of
      // callbacks that write to its own field.
      application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
         public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            ActivityTracker.this.setActivity(activity);
         }

         // Destroy, pause, save-state and stop leave the field untouched, so getActivity can still
         // return an activity after it has been destroyed.
         public void onActivityDestroyed(Activity activity) {
         }

         public void onActivityPaused(Activity activity) {
         }

         public void onActivityResumed(Activity activity) {
            ActivityTracker.this.setActivity(activity);
         }

         public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
         }

         public void onActivityStarted(Activity activity) {
            ActivityTracker.this.setActivity(activity);
         }

         public void onActivityStopped(Activity activity) {
         }
      });
   }

   public final Activity getActivity() {
      return this.activity;
   }

   public final void setActivity(Activity activity) {
      this.activity = activity;
   }
}
