/*
 * Picks an animation speed for the car marker from a reported speed and the car's index relative
 * to a matched route index. countSpeed4Dis first gives googleSpeed a sign. It is positive when the
 * current index is before the matched one, or, when the two are equal, when currentLatLng is
 * farther from the next route point than currentCameraLatLng. It then maps the signed value into
 * the Speed table, replaces anything above 38 and returns 0 if any step throws.
 */
package com.zentafen.android.YDBiz.Order.OrderService.DriverMap;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.zentafen.android.commonutils.Utils.Logger;

import java.util.List;

public class CarSpeedManager {

	//客户端定义速度等级，计数方法
	enum Speed {
		/**
		 * Values are in descending order; only SPEED0, SPEED2, SPEED4 and SPEED6 to SPEED12 are
		 * used below.
		 */
		SPEED13(38.00f),SPEED12(36.1f),SPEED11(30.5f),SPEED10(27.8f),SPEED9(25),
		SPEED8(22.2f),SPEED7(19.4f),SPEED6(16.7f),SPEED5(13.8f),SPEED4(11.1f),
		SPEED3(8.3f),SPEED2(5.56f),SPEED1(2.7f),SPEED0(0.1f);
		private float value = 0;
		private Speed(float value){
			this.value = value;
		}
		public float value(){
			return this.value;
			}
		};


	/**
	 * 根据车在谁前判断车是否移动;根据车在谁前去计算车于地图的绑定
	 */

	public static float countSpeed4Dis(int currentCarIndex, int carInDb, double googleSpeed, float selfSpeed,
													   LatLng currentLatLng, LatLng currentCameraLatLng,
													   List<LatLng> alldisLatLngs) {

		Logger.i("zhuqin","carIndex:"+currentCarIndex);
		Logger.i("zhuqin","hitIndex:"+carInDb);

		double dSpeed = 0.0f;
		float selfDSpeed = selfSpeed;

		try {


			if (currentCarIndex > 0) {
				// The next point is compared only when both indices match and a following point
				// exists.
				if (currentCarIndex == carInDb && alldisLatLngs.size() > currentCarIndex + 1) {
					LatLng nextLatLng = alldisLatLngs.get(currentCarIndex + 1);



					if (nextLatLng == null) {
						dSpeed = 0;
					} else {


						double disToNext = DistanceUtil.getDistance(currentLatLng,
								nextLatLng);
						double disLatLngToNext = DistanceUtil.getDistance(
								currentCameraLatLng, nextLatLng);


						// Example: the car 80 m from the next point and the camera point 50 m from
						// it give a sign of +1.
						dSpeed = googleSpeed
								* (disToNext > disLatLngToNext ? 1 : -1);
					}
				} else {

					// Equal indices without a next point give −1, so the result becomes SPEED0.
					dSpeed = googleSpeed * (currentCarIndex < carInDb? 1:-1);
				}

			} else {

				dSpeed = googleSpeed * (currentCarIndex < carInDb ? 1 : -1);
			}


			// Any negative signed speed maps to SPEED0, 0.1.
			if (dSpeed < 0) {

				selfDSpeed = Speed.SPEED0.value();

			} else {

				// Example: a forward googleSpeed of 100 falls in the band from 90 to below 120 and
				// yields SPEED7, 19.4.
				if (dSpeed >= 0 && dSpeed <= 10) {
					// 低速时沿用传入的速度
				} else if (dSpeed < 40) {

					selfDSpeed = Speed.SPEED4.value();

				} else if (dSpeed < 90) {

					selfDSpeed = Speed.SPEED6.value();

				} else if (dSpeed < 120) {

					selfDSpeed = Speed.SPEED7.value();

				} else if (dSpeed < 150) {

					selfDSpeed = Speed.SPEED8.value();

				} else if (dSpeed < 180) {

					selfDSpeed = Speed.SPEED9.value();

				} else if (dSpeed < 210) {

					selfDSpeed = Speed.SPEED10.value();

				} else if (dSpeed < 240) {

					selfDSpeed = Speed.SPEED11.value();

				} else {

					selfDSpeed = Speed.SPEED12.value();

				}
			}


			// Only a passed-in selfSpeed above 38 can reach this, since every table value used is
			// at most 36.1; it is replaced by SPEED2, 5.56.
			if (selfDSpeed > 38.00f) {
				selfDSpeed = Speed.SPEED2.value();
			}

			return selfDSpeed;
		} catch (Exception ex) {
			// Any exception, such as one from a null list or coordinate, yields 0.
			return 0;
		}
	}



}
