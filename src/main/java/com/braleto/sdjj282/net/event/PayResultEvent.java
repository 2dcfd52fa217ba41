package com.braleto.sdjj282.net.event;

/**
 * Posted once a purchase is settled: success when the paid features have been added to the user.
 */
public class PayResultEvent {
    private final boolean success;
    private final String message;

    public PayResultEvent(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
