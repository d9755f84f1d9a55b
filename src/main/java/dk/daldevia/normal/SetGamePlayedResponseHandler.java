/*
 * Handles the setGamePlayed response by resetting the stored scratch game id to 0, which
 * MainActivity.onStart reads as nothing left to report.
 */
package dk.daldevia.normal;

import dk.daldevia.normal.managers.PrefsManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class SetGamePlayedResponseHandler implements Function1 {
  public final static SetGamePlayedResponseHandler INSTANCE = new SetGamePlayedResponseHandler();

  @Override
  public Object invoke(Object t) {
    PrefsManager.INSTANCE.setScratchGameId(0);
    return Unit.INSTANCE;
  }
}
