// Stand-in for the one-tap login SDK (a sign-in service, not rebuilt): the auth page's UI configuration, made by
// the builder chain that the app calls. The stand-in shows no page, so the builder keeps nothing.
package sdk.shanyan.core.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Each setter ignores its arguments and returns the same Builder, and build gives a new UiConfig
 * that holds none of them, so a listener passed to addCustomView is never called here, while the
 * SDK calls it when its view on the auth page is tapped.
 */
public class UiConfig {

    /** Told when a custom view on the auth page is tapped. */
    public interface CustomViewListener {
        void onClick(Context context, View view);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public Builder setDialogTheme(boolean isDialog, int width, int height, int offsetX, int offsetY, boolean isBottom) {
            return this;
        }

        public Builder setDialogBackground(Drawable dialogBackground) {
            return this;
        }

        public Builder setNavText(String navText) {
            return this;
        }

        public Builder setNavReturnImage(Drawable navReturn) {
            return this;
        }

        public Builder srs(int value) {
            return this;
        }

        public Builder eme(boolean value) {
            return this;
        }

        public Builder ifb(int value) {
            return this;
        }

        public Builder nyt(int value) {
            return this;
        }

        public Builder addCustomView(View view, boolean inNavBar, boolean closesPage, CustomViewListener listener) {
            return this;
        }

        public Builder setLogoImage(Drawable logo) {
            return this;
        }

        public Builder wbj(int value) {
            return this;
        }

        public Builder kmp(int value) {
            return this;
        }

        public Builder mdu(int value) {
            return this;
        }

        public Builder wft(boolean value) {
            return this;
        }

        public Builder csj(int value) {
            return this;
        }

        public Builder wbj(boolean value) {
            return this;
        }

        public Builder xls(int value) {
            return this;
        }

        public Builder v(int value) {
            return this;
        }

        public Builder x(int value) {
            return this;
        }

        public Builder a(boolean value) {
            return this;
        }

        public Builder zqr(int value) {
            return this;
        }

        public Builder setAuthButtonWidth(int authButtonWidth) {
            return this;
        }

        public Builder setAuthButtonText(String authButtonText) {
            return this;
        }

        public Builder wvp(int value) {
            return this;
        }

        public Builder setAuthButtonBackground(Drawable authButtonBackground) {
            return this;
        }

        public Builder tql(int first, int second) {
            return this;
        }

        public Builder j(int value) {
            return this;
        }

        public Builder n(int value) {
            return this;
        }

        public Builder jxz(String first, String second, String third, String fourth, String fifth) {
            return this;
        }

        public Builder ykc(int first, int second) {
            return this;
        }

        public Builder i(int value) {
            return this;
        }

        public Builder mvp(boolean value) {
            return this;
        }

        public Builder m(int value) {
            return this;
        }

        public Builder scw(boolean value) {
            return this;
        }

        public Builder hee(boolean value) {
            return this;
        }

        public Builder setLinkColors(int baseColor, int linkColor) {
            return this;
        }

        public UiConfig build() {
            return new UiConfig();
        }
    }
}
