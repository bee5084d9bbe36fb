/*
 * Each map call builds a new wrapper around a fresh list, so calls chain, e.g.
 * of(list).map(f).join(", "), and join ends the chain with a string.
 */
package com.ly.tool.util;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * A list wrapper for map and join; a null list is empty.
 */
public class Linq<T> {
    private final List<T> list;

    private Linq(List<T> list) {
        // Keeps the given list itself, not a copy, so later changes to it show in join.
        this.list = list == null ? new ArrayList<>() : list;
    }

    public static <T> Linq<T> of(List<T> list) {
        return new Linq<>(list);
    }

    public <R> Linq<R> map(Function<T, R> mapper) {
        List<R> result = new ArrayList<>();
        for (T item : list) {
            result.add(mapper.apply(item));
        }
        return new Linq<>(result);
    }

    /**
     * Items are appended through their string form, so a null item appears as "null"; e.g. [1, 2]
     * joined with ", " gives "1, 2".
     */
    public String join(String separator) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(list.get(i));
        }
        return sb.toString();
    }
}
