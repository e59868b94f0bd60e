package com.zennora.reader.jinshu.lib_common.utils;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;

public final class CollectionUtils {

    public interface Predicate<E> {

    }

    public interface Closure<E> {
    }

    public interface Transformer<E1, E2> {

    }

    // ------------------------------------------------------------------------

    /**
     * 工具类，不允许实例化
     */
    public CollectionUtils() {
        // This is public only so that calling it fails loudly. Any instantiation throws.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 方法摘要：判空操作
     *
     * @param coll 集合
     */
    public static boolean isEmpty(Collection coll) {
        // A null collection counts as empty, so callers need no separate null check.
        return coll == null || coll.size() == 0;
    }

    /**
     * 方法摘要：判非空操作
     *
     * @param coll 集合
     */
    public static boolean isNotEmpty(Collection coll) {
        return !isEmpty(coll);
    }

    /**
     * 新建集合,初始化数据
     */
    @SafeVarargs
    public static <E> ArrayList<E> newArrayList(E... elements) {
        ArrayList<E> items = new ArrayList<E>();
        if (null == elements || elements.length == 0) {
            return items;
        }
        for (E item : elements) {
            items.add(item);
        }
        return items;
    }

    /**
     * 方法摘要：Returns the size of the specified collection or map.  This handles
     * <p/>
     * Map
     * Collection
     * Array
     * Iterator
     * Enumeration
     * <p/>
     * If the object is null, zero is returned.
     *
     * @param object the object to get the size of, may be null
     * @return the size of the specified collection or zero if the object
     * is null
     * @throws IllegalArgumentException thrown if the object does not fall
     *                                  into one of the above categories
     */
    public static int sizeOf(Object object) {
        if (object == null) {
            return 0;
        }
        int total = 0;
        if (object instanceof Map) {
            total = ((Map<?, ?>) object).size();
        } else if (object instanceof Collection) {
            total = ((Collection<?>) object).size();
        } else if (object instanceof Object[]) {
            total = ((Object[]) object).length;
        } else if (object instanceof Iterator) {
            Iterator it = (Iterator<?>) object;
            while (it.hasNext()) {
                total++;
                it.next();
            }
        } else if (object instanceof Enumeration) {
            @SuppressWarnings("cast")
            Enumeration it = (Enumeration<?>) object;
            while (it.hasMoreElements()) {
                total++;
                it.nextElement();
            }
        } else {
            // This branch catches primitive arrays such as int[], which fail the Object[] check
            // above. Any other type is rethrown with its class name.
            try {
                total = Array.getLength(object);
            } catch (IllegalArgumentException ex) {
                throw new IllegalArgumentException("Unsupported object type: " + object.getClass().getName());
            }
        }
        return total;
    }
}
