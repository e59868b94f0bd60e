// Stand-in for the Baidu ad SDK, which is not served.
package com.baidu.mobads.sdk.api;

public class BDDialogParams {
    public static class Builder {
        /**
         * The type and style are dropped, unlike the Baidu SDK's builder, which keeps them.
         */
        public Builder setDlDialogType(int type) {
            return this;
        }

        public Builder setDlDialogAnimStyle(int style) {
            return this;
        }

        public BDDialogParams build() {
            return new BDDialogParams();
        }
    }
}
