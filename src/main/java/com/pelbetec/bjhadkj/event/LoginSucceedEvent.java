/*
 * Empty event type: receivers act on its class alone, carrying no data.
 */
package com.pelbetec.bjhadkj.event;

public class LoginSucceedEvent {
}
