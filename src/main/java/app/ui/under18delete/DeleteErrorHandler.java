/*
 * Error callback for the account-deletion request that logs the throwable through Timber and
 * returns Unit so it fits the Function1 interface.
 */
package app.ui.under18delete;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

final class DeleteErrorHandler extends Lambda implements Function1 {
   public static final DeleteErrorHandler INSTANCE = new DeleteErrorHandler();

   DeleteErrorHandler() {
      super(1);
   }

   public final void logDeleteError(Throwable it) {
      // Logging is skipped when no Timber tree is planted.
      if (Timber.treeCount() > 0) {
         Timber.e(it, "Error deleting user");
      }

   }

   @Override
   public Object invoke(Object p1) {
      this.logDeleteError((Throwable)p1);
      return Unit.INSTANCE;
   }
}
