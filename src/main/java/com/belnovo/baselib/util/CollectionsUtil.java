package com.belnovo.baselib.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * @desc Collection  工具类
 */
public class CollectionsUtil {

    /**
     * 集合为 null 或没有元素时返回 true
     *
     * @param collection a collection
     */
    public static boolean isEmpty(final Collection collection) {
        // A null collection counts as empty.
        return collection == null || collection.size() == 0;
    }

    /**
     * 排序
     *
     * @param list a list
     */
    public static void sort(List list) {
        // Null or empty lists are left untouched. Elements must be mutually comparable, or
        // Collections.sort throws.
        if (!isEmpty(list)) {
            Collections.sort(list);
        }
    }

    /**
     * 数组变 list
     *
     * @param strs 数组
     */
    public static ArrayList<String> covertArray2List(String[] strs) {
        // Null or empty input gives null, not an empty list, so callers must null-check.
        if (strs == null || strs.length == 0) return null;
        ArrayList<String> strs2 = new ArrayList<>();
        for (String str : strs) {
            strs2.add(str);
        }
        return strs2;
    }
}
