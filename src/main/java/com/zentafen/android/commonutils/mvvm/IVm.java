package com.zentafen.android.commonutils.mvvm;

/**
 * BaseVm.onCreate calls init and then bind. Nothing shown here calls reset.
 */
public interface IVm {
    //初始化
    void init();
    //订阅接收livedata的变化
    void bind();
    //重置
    void reset();
}
