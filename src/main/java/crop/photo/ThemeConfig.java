/*
 * Carries the confirm button's label resource and background color and is built through Builder,
 * whose defaults are the completed string and white. DEFAULT holds a config with those defaults.
 */
package crop.photo;

import android.graphics.Color;

import com.baijiahulian.common.cropper.R;

public class ThemeConfig {
    public static final ThemeConfig DEFAULT = new Builder().build();

    public int color;

    public int textResId;

    public int getColor() {
        return color;
    }

    public int getTextResId() {
        return textResId;
    }

    public ThemeConfig(Builder builder) {
        this.textResId = builder.getTextResId();
        this.color = builder.getColor();
    }

    public static class Builder {
        public int textResId = R.string.common_crop_completed;
        public int color = Color.WHITE;

        public int getColor() {
            return color;
        }

        public int getTextResId() {
            return textResId;
        }

        /**
         * Returns the builder so calls can be chained; the label has no setter here, so it keeps
         * its default.
         */
        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public ThemeConfig build() {
            return new ThemeConfig(this);
        }
    }
}
