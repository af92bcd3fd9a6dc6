/*
 * Reads one node of a JSON tree held in memory. getChildren sorts child snapshots by the ordering
 * child's value, then by key, and getValue builds a string or an object from a node.
 */
package com.google.firebase.database;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for Firebase's DataSnapshot over a node of the local JSON tree. Children come in key
 * order (integer keys first, by value), or by a child's value when the query was ordered by one.
 */
public class DataSnapshot {

    private final String key;
    private final Object value;
    private final String orderBy;

    DataSnapshot(String key, Object value, String orderBy) {
        this.key = key;
        this.value = value;
        this.orderBy = orderBy;
    }

    public long getChildrenCount() {
        return value instanceof JSONObject ? ((JSONObject) value).length() : 0;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String childKey = keys.next();
                children.add(new DataSnapshot(childKey, object.opt(childKey), null));
            }
        }
        Collections.sort(children, new Comparator<DataSnapshot>() {
            @Override
            public int compare(DataSnapshot a, DataSnapshot b) {
                int byChild = orderBy == null ? 0 : compareValues(a.childValue(orderBy), b.childValue(orderBy));
                return byChild != 0 ? byChild : compareKeys(a.key, b.key);
            }
        });
        return children;
    }

    /**
     * A leaf as text for String.class; otherwise the class's object, built through its empty
     * constructor with each child handed to the setter of the same name (QuizName: setQuizName).
     * Null where the path holds nothing.
     */
    public <T> T getValue(Class<T> valueType) {
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        if (valueType == String.class) {
            return valueType.cast(value.toString());
        }
        try {
            T object = valueType.getConstructor().newInstance();
            JSONObject fields = (JSONObject) value;
            for (Method method : valueType.getMethods()) {
                String name = method.getName();
                if (name.startsWith("set") && method.getParameterTypes().length == 1) {
                    for (Iterator<String> keys = fields.keys(); keys.hasNext(); ) {
                        String field = keys.next();
                        if (name.substring(3).equalsIgnoreCase(field)) {
                            // Every child reaches its setter as text via toString, whatever the
                            // setter's parameter type. Firebase converts values to the declared
                            // type, so here a setter that takes a number or a nested class fails
                            // with the wrapped exception below.
                            method.invoke(object, fields.get(field).toString());
                        }
                    }
                }
            }
            return object;
        } catch (Exception e) {
            throw new RuntimeException("Can't convert " + key + " to " + valueType.getName(), e);
        }
    }

    private Object childValue(String child) {
        return value instanceof JSONObject ? ((JSONObject) value).opt(child) : null;
    }

    /** Firebase's order: missing values first, then booleans, numbers, text and objects. */
    private static int compareValues(Object a, Object b) {
        int rank = Integer.compare(rank(a), rank(b));
        if (rank != 0) {
            return rank;
        }
        if (a instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof String || a instanceof Boolean) {
            return a.toString().compareTo(b.toString());
        }
        return 0;
    }

    private static int rank(Object value) {
        if (value == null || value == JSONObject.NULL) return 0;
        if (value instanceof Boolean) return 1;
        if (value instanceof Number) return 2;
        if (value instanceof String) return 3;
        return 4;
    }

    private static int compareKeys(String a, String b) {
        Integer intA = asInt(a), intB = asInt(b);
        if (intA != null && intB != null) return intA.compareTo(intB);
        if (intA != null) return -1;
        if (intB != null) return 1;
        return a.compareTo(b);
    }

    private static Integer asInt(String key) {
        try {
            return Integer.valueOf(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
