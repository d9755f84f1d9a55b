/*
 * Holds one parsed animation's data: bounds, frame range and rate, layers, precompositions, fonts,
 * characters, images and markers, all assigned together by init. The getters and the frame and
 * marker lookups read those fields, so init must run before they are used. Warnings, the dirty
 * flag, the update count and the performance tracker work on state that exists from construction.
 */
package lottie;

import android.graphics.Rect;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

import com.airbnb.lottie.model.Marker;

import com.airbnb.lottie.model.layer.Layer;

import androidx.collection.SparseArrayCompat;
import androidx.collection.LongSparseArray;

import com.airbnb.lottie.utils.Logger;
import com.airbnb.lottie.utils.MiscUtils;

/**
 * Composition model holding the layers, frame range and assets from which
 * the animation is created.
 */
public class LottieComposition {
  private final PerformanceTracker performanceTracker = new PerformanceTracker();
  /**
   * A set, so a repeated warning is stored once even though addWarning logs it on every call.
   */
  private final HashSet warnings = new HashSet<>();

  private Rect bounds;
  private float startFrame;
  private float endFrame;
  private float frameRate;
  private List layers;
  private LongSparseArray layerMap;
  private Map precomps;
  private SparseArrayCompat characters;
  private Map fonts;
  private List markers;
  private Map images;
  private boolean dirty;

  private int updateCount = 0;

  public void addWarning(String warning) {
    Logger.warning(warning);
    warnings.add(warning);
  }

  public Rect getBounds() {
    return bounds;
  }

  public SparseArrayCompat getCharacters() {
    return characters;
  }

  /**
   * The duration in milliseconds, computed from the frame count and the frame rate.
   */
  public float getDuration() {
    // Frames divided by frames per second give seconds, times 1000 gives milliseconds; the long
    // cast drops the fraction. Example: frames 0 to 45 at 30 fps give 45/30·1000 = 1500. A zero
    // frameRate yields infinity or NaN, which the cast turns into Long.MAX_VALUE or 0.
    return (long) (getDurationFrames() / frameRate * 1000);
  }

  public float getDurationFrames() {
    return endFrame - startFrame;
  }

  public float getEndFrame() {
    return endFrame;
  }

  public Map getImages() {
    return images;
  }

  public float getFrameForProgress(float progress) {
    // Linear interpolation across the frame range: start 10, end 50 and progress 0.25 give 10 +
    // 0.25·40 = 20.
    return MiscUtils.lerp(startFrame, endFrame, progress);
  }

  public float getFrameRate() {
    return frameRate;
  }

  public Map getFonts() {
    return fonts;
  }

  public List getLayers() {
    return layers;
  }

  /**
   * Returns the first marker matching the given name, or null.
   */
  public Marker getMarker(String markerName) {
    // Linear scan in list order, so with several matching markers the earliest one in the list
    // wins.
    int size = markers.size();
    for (int i = 0; i < size; i++) {
      Marker marker = (Marker) markers.get(i);
      if (marker.matchesName(markerName)) {
        return marker;
      }
    }
    return null;
  }

  public int getUpdateCount() {
    return updateCount;
  }

  public PerformanceTracker getPerformanceTracker() {
    return performanceTracker;
  }

  public List getPrecomps(String id) {
    // Returns null for an id with no entry in the map.
    return (List) precomps.get(id);
  }

  public float getStartFrame() {
    return startFrame;
  }

  public boolean isDirty() {
    return dirty;
  }

  public void addUpdates(int count) {
    // Accumulates across calls; nothing in this class resets the count.
    this.updateCount += count;
  }

  public void init(Rect bounds, float startFrame, float endFrame, float frameRate, List layers,
      LongSparseArray layerMap, Map precomps,
      Map fonts, SparseArrayCompat characters, Map images,
      List markers) {
    // Stores the given references as they are, so later changes to the passed collections show
    // through this object.
    this.bounds = bounds;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
    this.frameRate = frameRate;
    this.layers = layers;
    this.layerMap = layerMap;
    this.precomps = precomps;
    this.fonts = fonts;
    this.characters = characters;
    this.images = images;
    this.markers = markers;
  }

  public Layer getLayerModelForId(long id) {
    // Returns null when no layer has this id.
    return (Layer) this.layerMap.get(id);
  }

  @Override public String toString() {
    StringBuilder sb = new StringBuilder("LottieComposition:\n");
    for (Layer layer : (List<Layer>) layers) {
      // Each layer formats itself with a tab prefix, one after another in list order.
      sb.append(layer.toString("\t"));
    }
    return sb.toString();
  }

  public void setDirty(boolean dirty) {
    this.dirty = dirty;
  }

  public void setPerformanceTrackingEnabled(boolean enabled) {
    performanceTracker.setEnabled(enabled);
  }
}
