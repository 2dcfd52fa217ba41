package com.pelbetec.bjhadkj.util;

import com.braleto.sdjj282.net.common.vo.ScenicSpotVO;

import java.util.Collections;
import java.util.List;

/**
 * Orders the scenic-spot lists in place.
 */
public class ListUtil {

    /**
     * Free spots first, then the VIP ones; within each group the server's order stays.
     */
    public static void sort(List<ScenicSpotVO> spots) {
        if (spots == null) {
            return;
        }
        // Collections.sort is stable, so equal keys keep their order.
        Collections.sort(spots, (a, b) -> Boolean.compare(a.isVip(), b.isVip()));
    }

    /**
     * Readies a merged list for display: the same order as sort.
     */
    public static void process(List<ScenicSpotVO> spots) {
        sort(spots);
    }
}
