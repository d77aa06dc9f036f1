/*
 * Empty interface with no methods; it declares nothing an implementer must provide.
 */
package com.zentafen.android.messagebus.lib;

public interface StaticInterface {
}
