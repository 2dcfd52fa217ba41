/*
 * Wraps a list so callers can run an action on each item, turn the items into a new Linq, or join
 * them into one text; map fills a new list and leaves the wrapped one unchanged.
 */
package com.braleto.sdjj282.net;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * Small fluent helper over a list: forEach, map and join.
 */
public class Linq<T> {
    private final List<T> items;

    private Linq(List<T> items) {
        this.items = items;
    }

    public static <T> Linq<T> of(T[] items) {
        // A null array gives an empty list; otherwise Arrays.asList is backed by the array, so
        // later writes to the array show through.
        return new Linq<>(items == null ? new ArrayList<>() : Arrays.asList(items));
    }

    public static <T> Linq<T> of(Iterable<T> items) {
        // Copies the iterable into a new list, so it is walked only once; null gives an empty
        // list.
        List<T> list = new ArrayList<>();
        if (items != null) {
            for (T item : items) {
                list.add(item);
            }
        }
        return new Linq<>(list);
    }

    public void forEach(Consumer<T> action) {
        for (T item : items) {
            action.accept(item);
        }
    }

    public <R> Linq<R> map(Function<T, R> mapper) {
        List<R> result = new ArrayList<>();
        for (T item : items) {
            result.add(mapper.apply(item));
        }
        return new Linq<>(result);
    }

    public String join(String separator) {
        StringBuilder sb = new StringBuilder();
        // The separator goes before every item but the first: [1, 2, 3] with ", " gives "1, 2, 3".
        for (int i = 0; i < items.size(); i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(items.get(i));
        }
        return sb.toString();
    }
}
