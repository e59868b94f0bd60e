/*
 * Numeric ids shared with the server profile and reports, for the ad networks and the ad types.
 */
package com.zennora.reader.jinshu.module_ad.config;

public class AdConstant {

    /** The ad networks, by the id the profile and the reports use. */
    public enum DspId {
        /**
         * Each network id is a distinct power of two.
         */
        GDT(4), CSJ(8), KS(64), BD(128), ZSLY(2048);

        public final int id;

        DspId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        /**
         * Linear search; an unknown id returns null, so callers must check the result.
         */
        public static DspId getEnumById(int id) {
            for (DspId dspId : values()) {
                if (dspId.id == id) {
                    return dspId;
                }
            }
            return null;
        }
    }

    public enum AdType {
        SPLASH(1), REWARD_VIDEO(2), NATIVE_AD(3);

        private final int id;

        AdType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }
}
