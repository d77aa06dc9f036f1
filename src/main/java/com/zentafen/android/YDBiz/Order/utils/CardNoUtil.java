/*
 * Card-number text helpers: splitNo strips everything up to the last *, and getSecretCardNo adds
 * masked groups in front.
 */
package com.zentafen.android.YDBiz.Order.utils;

import android.text.TextUtils;

public class CardNoUtil {

  /**
   * 处理卡号 去掉卡号前面*
   *
   * @param cardNo 卡号"招商银行 *1234"
   * @return 1234
   */
  public static String splitNo(String cardNo) {
    if (TextUtils.isEmpty(cardNo)) {
      return "";
    }

    int length1 = cardNo.lastIndexOf(" ", cardNo.length());
    int length2 = cardNo.lastIndexOf("*", cardNo.length());
    if (length2 > -1) {
      // For "招商银行 *1234" the space is at 4 and * at 5, so i is -1 and "1234" is kept.
      int i = length1 - length2;
      //星号后紧跟空格时取空格后的部分
      if (i == 1) {
        return cardNo.substring(length1 + 1);
      } else {
        return cardNo.substring(length2 + 1);
      }
    } else {
      // Input without any * is returned unchanged.
      return cardNo;
    }
  }

  /**
   * 将卡号增加**** **** ****
   */
  public static String getSecretCardNo(String cardNo) {
    if (TextUtils.isEmpty(cardNo)) {
      return "";
    } else {
      return "**** **** **** " + cardNo;
    }
  }

}
