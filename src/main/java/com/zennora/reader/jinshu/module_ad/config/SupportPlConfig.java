/*
 * Each getter lists the networks that have an adapter for one ad type, filtered by AdDspConfig's
 * module support set so that networks not built in are dropped. mergeList then narrows a slot's
 * own network list to that set. The lists are rebuilt on every call.
 */
package com.zennora.reader.jinshu.module_ad.config;

import com.zennora.reader.jinshu.module_ad.base.AdDspConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The networks that have an adapter for each ad type, limited to the networks built in.
 */
public class SupportPlConfig {

    public static List<Integer> getSupportSplashPl() {
        return supported(AdConstant.DspId.CSJ, AdConstant.DspId.GDT, AdConstant.DspId.KS, AdConstant.DspId.BD, AdConstant.DspId.ZSLY);
    }

    public static List<Integer> getSupportRewardVideoPl() {
        return supported(AdConstant.DspId.CSJ, AdConstant.DspId.GDT, AdConstant.DspId.KS, AdConstant.DspId.BD, AdConstant.DspId.ZSLY);
    }

    public static List<Integer> getSupportNativeAdvPl() {
        return supported(AdConstant.DspId.CSJ, AdConstant.DspId.GDT, AdConstant.DspId.ZSLY);
    }

    public static List<Integer> getSupportDrawPl() {
        return supported(AdConstant.DspId.CSJ, AdConstant.DspId.KS, AdConstant.DspId.ZSLY);
    }

    /** The slot's own networks that the type supports; a slot naming none takes them all. */
    public static List<Integer> mergeList(List<Integer> slotDsps, List<Integer> typeDsps) {
        // A null or empty slot list returns typeDsps itself, not a copy.
        if (slotDsps == null || slotDsps.isEmpty()) {
            return typeDsps;
        }
        // Copies first so retainAll leaves the caller's list untouched; the order and duplicates
        // of slotDsps are kept. For example, slot [4, 64, 8] with type [8, 4] gives [4, 8], and a
        // slot with no common network gives an empty list.
        List<Integer> merged = new ArrayList<>(slotDsps);
        merged.retainAll(typeDsps);
        return merged;
    }

    /**
     * Keeps the argument order. For example, if only CSJ and KS are built in,
     * getSupportNativeAdvPl returns [8].
     */
    private static List<Integer> supported(AdConstant.DspId... dspIds) {
        List<Integer> ids = new ArrayList<>();
        for (AdConstant.DspId dspId : dspIds) {
            if (AdDspConfig.getInstance().getModuleSupportDsps().contains(dspId.getId())) {
                ids.add(dspId.getId());
            }
        }
        return ids;
    }
}
