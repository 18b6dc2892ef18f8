/*
 * Immutable value holding the image, title and subtitle resource ids of one tutorial page, with
 * equality over all three ids.
 */
package app.tutorial;

public final class TutorialViewData {
    private final int imageRes;
    private final int titleRes;
    private final int subtitleRes;

    public TutorialViewData(int imageRes, int titleRes, int subtitleRes) {
        this.imageRes = imageRes;
        this.titleRes = titleRes;
        this.subtitleRes = subtitleRes;
    }

    public final int getImageRes() {
        return this.imageRes;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }

    public final int getSubtitleRes() {
        return this.subtitleRes;
    }

    /**
     * An object of another class never matches. The fields are compared in order, and the first
     * mismatch returns false.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TutorialViewData)) {
            return false;
        }
        TutorialViewData tutorialViewData = (TutorialViewData) obj;
        if (this.imageRes != tutorialViewData.imageRes) {
            return false;
        }
        if (this.titleRes != tutorialViewData.titleRes) {
            return false;
        }
        return this.subtitleRes == tutorialViewData.subtitleRes;
    }

    public int hashCode() {
        // Uses the same three fields as equals, so equal pages hash alike: (1, 2, 3) gives
        // ((1*31)+2)*31+3 = 1026. Large ids wrap around on overflow.
        return (((Integer.hashCode(this.imageRes) * 31) + Integer.hashCode(this.titleRes)) * 31) + Integer.hashCode(this.subtitleRes);
    }

    public String toString() {
        return "TutorialViewData(imageRes=" + this.imageRes + ", titleRes=" + this.titleRes + ", subtitleRes=" + this.subtitleRes + ")";
    }
}
