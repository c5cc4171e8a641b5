// Stand-in for MVPArms (not served): the app-wide key-value cache.
package com.jess.arms.integration.cache;

import java.util.HashMap;
import java.util.Map;

public interface Cache<K, V> {
    V get(K key);

    V put(K key, V value);

    V remove(K key);

    /** The in-memory cache the framework hands out. */
    class MapCache<K, V> implements Cache<K, V> {
        /**
         * The map here is unbounded and never evicts, unlike MVPArms's LruCache, which drops
         * entries past its size.
         */
        private final Map<K, V> map = new HashMap<>();

        @Override
        public synchronized V get(K key) {
            return map.get(key);
        }

        @Override
        public synchronized V put(K key, V value) {
            return map.put(key, value);
        }

        @Override
        public synchronized V remove(K key) {
            return map.remove(key);
        }
    }
}
