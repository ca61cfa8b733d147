/* Stand-in for the MNMLKitScanner library (not served): the scan screen options; with no camera here they are only kept. */
package com.maning.mlkitscanner.scan.model;

/**
 * Options not set through the Builder keep Java defaults, false or null, because the stub assigns
 * none of its own.
 */
public class MNScanConfig {
    public boolean showVibrate, showBeep, showPhotoAlbum, showLightController, supportZoom;
    public String scanHintText, scanColor;

    public static class Builder {
        private final MNScanConfig config = new MNScanConfig();

        public Builder isShowVibrate(boolean show) {
            config.showVibrate = show;
            return this;
        }

        public Builder isShowBeep(boolean show) {
            config.showBeep = show;
            return this;
        }

        public Builder isShowPhotoAlbum(boolean show) {
            config.showPhotoAlbum = show;
            return this;
        }

        public Builder setScanHintText(String text) {
            config.scanHintText = text;
            return this;
        }

        public Builder setScanColor(String color) {
            config.scanColor = color;
            return this;
        }

        public Builder isShowLightController(boolean show) {
            config.showLightController = show;
            return this;
        }

        public Builder setSupportZoom(boolean support) {
            config.supportZoom = support;
            return this;
        }

        public MNScanConfig builder() {
            return config;
        }
    }
}
