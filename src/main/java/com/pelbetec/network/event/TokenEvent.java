package com.pelbetec.network.event;

/**
 * Posted when the server answers that the login has expired (code 900).
 */
public class TokenEvent {
}
