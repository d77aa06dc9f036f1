package com.zentafen.android.utils;

/**
 * 应用级缓存管理，由 ZentafenApplication 创建并持有。
 */
public class CacheManager {
}
