/*
 * Immutable slot settings filled by three constructors. The short one sets tag to empty and
 * enabled to false. The full one takes tag and enabled explicitly. The size-plus-delay one fixes
 * kind and quality at 3, enables the slot and leaves tag null.
 */
package ads.mediation;

import androidx.annotation.NonNull;

public final class SlotConfig {
    public final int kind;
    public final String tag;
    public final int delay;
    public final boolean enabled;
    public final int width;
    public final int height;
    public final int quality;

    public SlotConfig(int kind, int width, int height, int quality) {
        this("", kind, width, height, false, quality);
    }

    public SlotConfig(@NonNull String tag, int kind, int width, int height, boolean enabled, int quality) {
        this.kind = kind;
        this.tag = tag;
        // Only the width/height/delay constructor sets a nonzero delay; the other two always store
        // 0.
        this.delay = 0;
        this.enabled = enabled;
        this.width = width;
        this.height = height;
        this.quality = quality;
    }

    public SlotConfig(int width, int height, int delay) {
        this.kind = 3;
        this.tag = null;
        this.delay = delay;
        this.enabled = true;
        this.width = width;
        this.height = height;
        this.quality = 3;
    }
}
