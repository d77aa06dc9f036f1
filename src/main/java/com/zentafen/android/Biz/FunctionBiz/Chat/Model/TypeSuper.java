package com.zentafen.android.Biz.FunctionBiz.Chat.Model;

import java.io.Serializable;

/**
 * 优惠券基类
 */
public class TypeSuper implements Serializable{
}
