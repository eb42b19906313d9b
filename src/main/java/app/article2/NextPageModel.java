/*
 * Immutable value describing a next-page control: optional label text, whether that label is shown
 * and whether the control is enabled, with value-based equals, hashCode and toString.
 */
package app.article2;

import kotlin.jvm.internal.Intrinsics;

public final class NextPageModel {

    /**
     * May be null; equals and hashCode both accept that.
     */
    private final String nextPageText;
    private final boolean showNextPageText;
    private final boolean enabled;

    public NextPageModel(String nextPageText, boolean showNextPageText, boolean enabled) {
        this.nextPageText = nextPageText;
        this.showNextPageText = showNextPageText;
        this.enabled = enabled;
    }

    public final String getNextPageText() {
        return nextPageText;
    }

    public final boolean isShowNextPageText() {
        return showNextPageText;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NextPageModel)) {
            return false;
        } else {
            NextPageModel that = (NextPageModel)other;
            if (!Intrinsics.areEqual(this.nextPageText, that.nextPageText)) {
                return false;
            } else if (this.showNextPageText != that.showNextPageText) {
                return false;
            } else {
                return this.enabled == that.enabled;
            }
        }
    }

    public int hashCode() {
        String text = this.nextPageText;
        // A null label hashes as 0, matching the null-safe comparison in equals, so two models
        // with null text and the same flags are equal and hash alike.
        int result = text == null ? 0 : text.hashCode();
        int hash = result * 31 + Boolean.hashCode(this.showNextPageText);
        hash = hash * 31 + Boolean.hashCode(this.enabled);
        return hash;
    }

    public String toString() {
        // The enabled field is printed under the label isEnable.
        return "NextPageModel(nextPageText=" + this.nextPageText + ", showNextPageText=" + this.showNextPageText + ", isEnable=" + this.enabled + ")";
    }
}
