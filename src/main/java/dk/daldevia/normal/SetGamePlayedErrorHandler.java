package dk.daldevia.normal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import logging.Log;

/**
 * Only logs. The stored scratch game id stays set, so onStart retries the report.
 */
final class SetGamePlayedErrorHandler implements Function1 {
  public final static SetGamePlayedErrorHandler INSTANCE = new SetGamePlayedErrorHandler();

  @Override
  public Object invoke(Object t) {
    Throwable throwable = (Throwable) t;
    if (Log.treeCount() > 0) {
      Log.log(throwable,"Error on setGamePlayed");
    }
    return Unit.INSTANCE;
  }
}
