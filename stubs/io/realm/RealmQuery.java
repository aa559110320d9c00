// Stand-in for Realm's io.realm.RealmQuery: equality conditions on fields, checked on the stored objects.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<String> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return add(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(fieldName, value);
    }

    private RealmQuery<E> add(String fieldName, Object value) {
        fields.add(fieldName);
        values.add(value);
        return this;
    }

    public E findFirst() {
        for (E item : realm.all(clazz)) {
            if (matches(item)) {
                return item;
            }
        }
        return null;
    }

    private boolean matches(E item) {
        try {
            for (int i = 0; i < fields.size(); i++) {
                Field field = clazz.getDeclaredField(fields.get(i));
                field.setAccessible(true);
                Object value = field.get(item);
                Object wanted = values.get(i);
                if (value instanceof Number && wanted instanceof Number) {
                    if (((Number) value).longValue() != ((Number) wanted).longValue()) {
                        return false;
                    }
                } else if (!Objects.equals(value, wanted)) {
                    return false;
                }
            }
            return true;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
