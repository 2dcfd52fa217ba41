package com.braleto.sdjj282.net.event;

/**
 * Posted when the start-up load of the configs (and the automatic login) has finished.
 */
public class AutoLoginEvent {
    private final boolean success;

    public AutoLoginEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
