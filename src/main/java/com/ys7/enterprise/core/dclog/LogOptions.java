/*
 * Holds logging settings that only Builder.build creates. The private constructor raises the
 * interval to at least one minute and the batch size to at least 500. Per-key rules come from
 * three collections: a key is logged only when it is not excluded and its weight is not zero, and
 * delayOf gives its extra delay. The fields are package-private, so code in the same package reads
 * them directly.
 */
package com.ys7.enterprise.core.dclog;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 日志参数选型
 */
public final class LogOptions {

    /**
     * These are floors applied in the constructor: a requested batch of 100 becomes 500, and an
     * unset interval of 0 becomes 60,000 ms.
     */
    private static final int MIN_BATCH_SIZE = 500;
    private static final long MIN_INTERVAL_MS = 60 * 1000L;
    long intervalMillis;
    int batchSize;
    Set<String> excludedKeys;
    int level;
    boolean enabled;
    Map<String, Integer> weights;
    Map<String, Long> delays;
    String channel;
    String sessionKey;
    long sampleRate;

    /**
     * Values below the floors are raised, not rejected. The set and maps are kept by reference, so
     * later exclude or delay calls on the same builder still change this object.
     */
    private LogOptions(Builder builder) {
        this.intervalMillis = builder.intervalMillis < MIN_INTERVAL_MS ? MIN_INTERVAL_MS : builder.intervalMillis;
        this.batchSize = builder.batchSize < MIN_BATCH_SIZE ? MIN_BATCH_SIZE : builder.batchSize;
        this.excludedKeys = builder.excludedKeys;
        this.level = builder.level;
        this.enabled = builder.enabled;
        this.weights = builder.weights;
        this.delays = builder.delays;
        this.sessionKey = builder.sessionKey;
        this.channel = builder.channel;
        this.sampleRate = builder.sampleRate;
    }

    /**
     * A null weights map or an absent key counts as weight 1, so only an explicit 0 stops a key.
     */
    private int weightOf(String key) {
        if (weights == null) {
            return 1;
        }
        Integer weight = weights.get(key);
        return weight == null ? 1 : weight;
    }

    private boolean isExcluded(String key) {
        return excludedKeys != null && excludedKeys.contains(key);
    }

    /**
     * Returns 0 for a null map or an unlisted key.
     */
    long delayOf(String key) {
        if (delays == null) {
            return 0;
        }
        Long delay = delays.get(key);
        return delay == null ? 0 : delay;
    }

    /**
     * Example: with weights {"a": 0}, shouldLog("a") is false and shouldLog("b") is true. A
     * negative weight still logs, since only 0 is tested.
     */
    boolean shouldLog(String key) {
        return !isExcluded(key) && weightOf(key) != 0;
    }

    public static final class Builder {
        long intervalMillis;
        int batchSize;
        Set<String> excludedKeys = new HashSet<>(); // 不打印日志的Key
        int level = -1;
        boolean enabled;
        Map<String, Integer> weights; // 权重，权重 != 0 时才打印日志
        Map<String, Long> delays = new HashMap<>();
        String channel;
        String sessionKey;
        long sampleRate;

        Builder() {
        }

        /**
         * Shares the options' set and maps instead of copying them, so exclude or delay here also
         * changes the given options.
         */
        Builder(LogOptions options) {
            this.intervalMillis = options.intervalMillis;
            this.batchSize = options.batchSize;
            this.excludedKeys = options.excludedKeys;
            this.level = options.level;
            this.enabled = options.enabled;
            this.weights = options.weights;
            this.delays = options.delays;
        }

        public Builder level(int level, boolean enabled) {
            this.level = level;
            this.enabled = enabled;
            return this;
        }

        public Builder weights(@NonNull Map<String, Integer> weights) {
            this.weights = weights;
            return this;
        }

        /**
         * A repeated key replaces its earlier delay.
         */
        public Builder delay(String key, long delayMillis) {
            this.delays.put(key, delayMillis);
            return this;
        }

        public Builder intervalMillis(long intervalMillis) {
            this.intervalMillis = intervalMillis;
            return this;
        }

        public Builder batchSize(int size) {
            this.batchSize = size;
            return this;
        }

        public Builder exclude(String key) {
            this.excludedKeys.add(key);
            return this;
        }

        /**
         * A null array throws NullPointerException; duplicate keys are absorbed by the set.
         */
        public Builder excludeAll(String[] keys) {
            for (String key : keys) {
                this.excludedKeys.add(key);
            }
            return this;
        }

        public Builder sampleRate(long sampleRate) {
            this.sampleRate = sampleRate;
            return this;
        }

        public Builder channel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder sessionKey(String sessionKey) {
            this.sessionKey = sessionKey;
            return this;
        }

        public LogOptions build() {
            return new LogOptions(this);
        }
    }
}
