package com.ys7.sdk.devops.log.http.core;

import java.util.ArrayList;
import java.util.List;

public class MimeMatcher<T> {
    private final List<MimeMatcherRule> rules = new ArrayList<>();

    /**
     * Add a rule.
     *
     * @param typeExpression mime type expression
     * @param value          matches return value
     */
    public void addRule(String typeExpression, T value) {
        rules.add(new MimeMatcherRule(typeExpression, value));
    }

    /**
     * Clear all rules.
     */
    public void clear() {
        rules.clear();
    }

    public T match(String mimeType) {
        for (int i = 0, count = rules.size(); i < count; i++) {
            MimeMatcherRule mime = rules.get(i);
            if (mime.matches(mimeType)) return mime.getValue();
        }
        return null;
    }

    private class MimeMatcherRule {
        private final boolean wildcard;
        private final String typeExpression;
        private final T value;

        public MimeMatcherRule(String typeExpression, T value) {
            if (typeExpression.endsWith("*")) {
                wildcard = true;
                this.typeExpression = typeExpression.substring(0, typeExpression.length() - 1);
            } else {
                wildcard = false;
                this.typeExpression = typeExpression;
            }
            if (this.typeExpression.contains("*"))
                throw new IllegalArgumentException("Multiple wildcards present in rule expression " + typeExpression);
            this.value = value;
        }

        /**
         * Wildcard rules match by prefix, and all others only by exact equality. Matching is
         * case-sensitive, and a null mimeType throws NullPointerException.
         */
        public boolean matches(String mimeType) {
            if (!mimeType.startsWith(typeExpression)) return false;

            // Without the wildcard, a prefix hit counts only when the lengths are equal, which
            // makes it an exact comparison.
            if (wildcard || mimeType.length() == typeExpression.length()) {
                return true;
            }
            return false;
        }

        public T getValue() {
            return value;
        }
    }
}
