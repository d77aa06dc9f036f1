/*
 * Common base for reply messages, whose subclasses override decode; adds no members.
 */
package com.zentafen.component.groundhog.message;

public abstract class ResponseMessage extends GroundhogMessage {
}
