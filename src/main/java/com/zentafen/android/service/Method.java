/*
 * Request methods as five constants: four HTTP verbs and AUTHENTICATION.
 */
package com.zentafen.android.service;

/**
 * 请求方式
 */
public enum Method {
	POST, GET, DELETE,PUT, AUTHENTICATION
}
