package com.braleto.sdjj282.net;

import java.util.List;

/**
 * One page of a server list.
 */
public class PagedList<T> {
    private List<T> content;

    public List<T> getContent() {
        return content;
    }
}
