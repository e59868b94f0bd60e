package com.zennora.reader.jinshu.homepage.constant;

/**
 * The two TO_ values mark the needle while it animates toward an end, and the two IN_ values mark
 * it resting at that end.
 */
public enum NeedleAnimatorStatus {
    TO_FAR_END,   // 到最远端
    TO_NEAR_END,  // 到最近端
    IN_FAR_END,   // 安放在最远端
    IN_NEAR_END;   // 安放在最近端
}
