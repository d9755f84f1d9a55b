/*
 * Logs a failed setGamePlayed request through Timber, only when a tree is planted, and leaves the
 * stored scratch game id unchanged.
 */
package dk.daldevia.normal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

final class SetGamePlayedErrorHandler implements Function1 {
  public final static SetGamePlayedErrorHandler INSTANCE = new SetGamePlayedErrorHandler();

  @Override
  public Object invoke(Object t) {
    Throwable throwable = (Throwable) t;
    if (Timber.treeCount() > 0) {
      Timber.e(throwable,"Error on setGamePlayed");
    }
    return Unit.INSTANCE;
  }
}
