/*
 * Load callback that does nothing; loadHtmlWithDefaults uses it when bit 8 defaults
 * onLoadFinished.
 */
package dk.daldevia.normal.customviews;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class NoOpLoadCallback implements Function0 {
  public final static NoOpLoadCallback INSTANCE = new NoOpLoadCallback();

  @Override
  public final Object invoke() {
    return Unit.INSTANCE;
  }
}
