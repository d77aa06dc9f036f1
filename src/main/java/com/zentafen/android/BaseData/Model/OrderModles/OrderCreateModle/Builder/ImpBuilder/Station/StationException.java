/*
 * Unchecked exception type that carries no message or fields of its own.
 */
package com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.ImpBuilder.Station;

public class StationException extends RuntimeException {
}
