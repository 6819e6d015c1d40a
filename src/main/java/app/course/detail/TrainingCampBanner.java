/*
 * Mutable pair of nullable strings, an image URL and a link URL. The constructor sets both
 * together, and the setters replace them one at a time.
 */
package app.course.detail;

import org.jetbrains.annotations.Nullable;

public final class TrainingCampBanner {
    @Nullable
    private String trainingCampImgUrl;
    @Nullable
    private String trainingCampLinkUrl;

    /**
     * Either argument may be null, and nothing here requires a link when an image is given.
     * Callers check each value before use.
     */
    public TrainingCampBanner(@Nullable String trainingCampImgUrl, @Nullable String trainingCampLinkUrl) {
        this.trainingCampImgUrl = trainingCampImgUrl;
        this.trainingCampLinkUrl = trainingCampLinkUrl;
    }

    @Nullable
    public final String getTrainingCampImgUrl() {
        return this.trainingCampImgUrl;
    }

    @Nullable
    public final String getTrainingCampLinkUrl() {
        return this.trainingCampLinkUrl;
    }

    public final void setTrainingCampImgUrl(@Nullable String trainingCampImgUrl) {
        this.trainingCampImgUrl = trainingCampImgUrl;
    }

    public final void setTrainingCampLinkUrl(@Nullable String trainingCampLinkUrl) {
        this.trainingCampLinkUrl = trainingCampLinkUrl;
    }
}
