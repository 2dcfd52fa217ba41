package com.pelbetec.bjhadkj.event;

import com.braleto.sdjj282.net.DataResponse;

/**
 * All fields are public and left unset until a sender fills them in; response carries the
 * server's answer typed by T.
 */
public class BaseMessageEvent<T> {

    public String result;
    public boolean success;
    public DataResponse<T> response;
}
