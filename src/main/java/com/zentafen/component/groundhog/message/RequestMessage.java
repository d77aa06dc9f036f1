/*
 * Common base for request messages such as ping; adds no members.
 */
package com.zentafen.component.groundhog.message;

public abstract class RequestMessage extends GroundhogMessage {

}
