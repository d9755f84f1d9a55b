package scratchviews;

import scratchoverlay.ScratchOverlay;

/** A view that draws a ScratchOverlay over what lies beneath it. */
public interface Scratchable {
    void setOverlay(ScratchOverlay scratchOverlay);
}
