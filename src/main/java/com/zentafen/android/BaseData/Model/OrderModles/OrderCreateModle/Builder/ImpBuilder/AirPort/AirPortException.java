/*
 * Unchecked exception with no message or extra state of its own.
 */
package com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.ImpBuilder.AirPort;

public class AirPortException extends RuntimeException {
}
