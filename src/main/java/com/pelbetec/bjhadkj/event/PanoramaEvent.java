/*
 * Adds nothing to BaseMessageEvent and extends it raw, so response is untyped.
 */
package com.pelbetec.bjhadkj.event;

public class PanoramaEvent extends BaseMessageEvent {
}
