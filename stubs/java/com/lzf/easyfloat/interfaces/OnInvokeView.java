// Stand-in for EasyFloat's callback that receives a float's inflated view to set it up.
package com.lzf.easyfloat.interfaces;

import android.view.View;

public interface OnInvokeView {

    void invoke(View view);
}
