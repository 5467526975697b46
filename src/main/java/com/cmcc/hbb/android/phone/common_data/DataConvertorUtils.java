/*
 * Works only through reflection: each method walks a class and its superclasses up to Object,
 * skipping static, transient and synthetic fields, and reads or writes fields directly with
 * setAccessible, so getters and setters are never called. convertEntityToMap flattens one object;
 * the two convert methods both run copy, which matches fields by name and type between objects of
 * any two classes.
 */
package com.cmcc.hbb.android.phone.common_data;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * Copies values between entities, database models and request maps by field name.
 */
public class DataConvertorUtils {

    /**
     * Each instance field of entity (its class and superclasses) becomes an entry field name to
     * String.valueOf(value). With ignoreNull, null fields are left out.
     */
    public static Map<String, String> convertEntityToMap(Object entity, boolean ignoreNull) {
        Map<String, String> map = new HashMap<>();
        // Subclass fields are visited first, so when a superclass declares a field of the same
        // name, the containsKey check keeps the subclass value.
        for (Class<?> c = entity.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!isCopyable(field) || map.containsKey(field.getName())) {
                    continue;
                }
                Object value = read(field, entity);
                if (value == null && ignoreNull) {
                    continue;
                }
                // A long 1500 becomes "1500", a boolean becomes "true" and a list becomes its
                // toString; without ignoreNull, a null field maps to a null value, not to "null".
                map.put(field.getName(), value == null ? null : String.valueOf(value));
            }
        }
        return map;
    }

    /**
     * Identical to convertEntityToModel; only the argument names tell the direction. Both return
     * the same target object that was passed in, now filled.
     */
    public static <T> T convertModelToEntity(Object model, T entity) {
        return copy(model, entity);
    }

    public static <T> T convertEntityToModel(Object entity, T model) {
        return copy(entity, model);
    }

    /**
     * Copies each field of source into the target field of the same name when the value fits its
     * type; other target fields keep their values.
     */
    private static <T> T copy(Object source, T target) {
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field targetField : c.getDeclaredFields()) {
                if (!isCopyable(targetField)) {
                    continue;
                }
                // Looks the name up from the source's own class upward, so the nearest declaration
                // wins.
                Field sourceField = findField(source.getClass(), targetField.getName());
                if (sourceField == null || !isCopyable(sourceField)) {
                    continue;
                }
                Object value = read(sourceField, source);
                Class<?> type = targetField.getType();
                // null goes only into reference fields; any other value must already be an
                // instance of the field's boxed type, with no widening: Integer 5 into a long
                // field is skipped, while Long 5L is set.
                if (value == null ? !type.isPrimitive() : wrap(type).isInstance(value)) {
                    try {
                        targetField.setAccessible(true);
                        targetField.set(target, value);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        return target;
    }

    private static boolean isCopyable(Field field) {
        int modifiers = field.getModifiers();
        // Transient fields such as ImageExifInfo.retryCount or
        // WNPublishWorkNoticeParam.originImages are never read or written.
        return !Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic();
    }

    private static Field findField(Class<?> c, String name) {
        for (; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException ignored) {
            }
        }
        return null;
    }

    private static Object read(Field field, Object owner) {
        try {
            field.setAccessible(true);
            return field.get(owner);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Class<?> wrap(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        // Only char is left once the other seven primitives are handled.
        return Character.class;
    }
}
