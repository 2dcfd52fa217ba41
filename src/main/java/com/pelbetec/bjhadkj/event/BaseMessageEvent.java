package com.pelbetec.bjhadkj.event;

import com.pelbetec.network.DataResponse;

/**
 * All fields are public and left unset until a sender fills them in; response is a raw
 * DataResponse.
 */
public class BaseMessageEvent {

    public String result;
    public boolean success;
    public DataResponse response;
}
