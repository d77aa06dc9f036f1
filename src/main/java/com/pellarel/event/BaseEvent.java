package com.pellarel.event;

/**
 * Root of the events the URL tool posts on the default EventBus.
 */
public class BaseEvent {
}
