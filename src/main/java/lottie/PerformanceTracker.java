package lottie;

/**
 * Holds whether render times are tracked for a composition. Lottie's own PerformanceTracker keeps
 * setEnabled package-private, so this package has its own.
 */
public class PerformanceTracker {
  private boolean enabled = false;

  void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }
}
