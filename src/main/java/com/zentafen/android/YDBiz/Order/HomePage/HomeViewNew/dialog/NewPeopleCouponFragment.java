/*
 * Shows new-user coupons as a full-screen dialog with an image on top, a tinted background and a
 * list built by NewPeopleCouponAdapter. All content comes from the fragment arguments read in
 * onCreateView. The close button dismisses the dialog.
 */
package com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.dialog;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zentafen.android.R;
import com.zentafen.android.apilib.entity.order.NewPeopleCouponEntity;
import com.zentafen.android.commonutils.CommonView.RoundRectImageView;
import com.zentafen.android.commonutils.UiUtils.UIUtils;

import java.util.List;

/**
 * 新人有礼优惠券
 */
public class NewPeopleCouponFragment extends DialogFragment implements View.OnClickListener {

    FrameLayout ll_root;
    RecyclerView rv_coupons;
    ImageView iv_close;
    RoundRectImageView iv_new_people;
    NewPeopleCouponAdapter newPeopleCouponAdapter;
    private List<NewPeopleCouponEntity.CouponListBean> couponListBeanList;
    private String backGroundColor;
    private String imageUrl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this runs ahead of
        // inflation. Touches outside the content do not dismiss the dialog.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().setBackgroundDrawableResource(R.color.cor_00000000);
        View view = inflater.inflate(R.layout.dialog_issuing_coupons, container);
        ll_root = view.findViewById(R.id.ll_root);
        rv_coupons = view.findViewById(R.id.rv_coupons);
        iv_close = view.findViewById(R.id.iv_close);
        iv_new_people = view.findViewById(R.id.iv_new_people);
        iv_new_people.setRids(new float[]{0f, 0f, 0f, 0f, UIUtils.dip2px(getContext(), 5), UIUtils.dip2px(getContext(), 5), UIUtils.dip2px(getContext(), 5), UIUtils.dip2px(getContext(), 5)});
        iv_close.setOnClickListener(this);
        Bundle arguments = getArguments();
        // The caller must put a serialized coupon list under coupon, plus the imageUrl and
        // backGroundColor strings. The list is handed to the adapter as is.
        couponListBeanList = (List<NewPeopleCouponEntity.CouponListBean>) arguments.getSerializable("coupon");
        imageUrl = arguments.getString("imageUrl");
        backGroundColor = arguments.getString("backGroundColor");
        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException otherwise. ll_root's background must be a GradientDrawable for
        // the cast to succeed, and an empty value keeps the layout's own color.
        if (!TextUtils.isEmpty(backGroundColor)) {
            ((GradientDrawable)ll_root.getBackground()).setColor(Color.parseColor(backGroundColor));
        }
        newPeopleCouponAdapter = new NewPeopleCouponAdapter(couponListBeanList, getContext());
        rv_coupons.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_coupons.setAdapter(newPeopleCouponAdapter);
        ImageLoader.getInstance().displayImage(imageUrl, iv_new_people);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set in onResume, once the dialog window exists, so the dialog fills the screen instead
        // of keeping its default wrapped size.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.iv_close:
                // dismissAllowingStateLoss does not throw if the state was already saved.
                dismissAllowingStateLoss();
                break;
        }
    }
}
