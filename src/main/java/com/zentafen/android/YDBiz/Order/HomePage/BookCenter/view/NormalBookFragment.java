/*
 * Hosts the general booking page and tailors it to the model's product type. YYYC hides the header
 * and styles the rows as a shadowed card. RMLX shows a header with a network or default background
 * image and moves the back button. BSYC shows a rent-type row whose choice is passed back to the
 * presenter. onCreate restores the BookCarModle from the arguments and builds an
 * ImpNormalBookPresenter, and initView applies the type-specific setup before the presenter fills
 * all views. Analytics use a page name per type, and every type except RMLX reports its height to
 * MainActivity.
 */
package com.zentafen.android.YDBiz.Order.HomePage.BookCenter.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.BookCarModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.YCProduct;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.HomePage.BookCenter.presenter.ImpNormalBookPresenter;
import com.zentafen.android.YDBiz.Order.HomePage.BookCenter.view.rowview.HeaderRowView;
import com.zentafen.android.YDBiz.Order.HomePage.BookCenter.view.rowview.RentTypeRowView;
import com.zentafen.android.YDBiz.Order.HomePage.MainActivity;
import com.zentafen.android.YDBiz.Order.HomePage.common.popwindow.SelectRentTypeWindow;
import com.zentafen.android.commonutils.UiUtils.UIUtils;

import java.util.Arrays;
import java.util.List;

public class NormalBookFragment extends BaseBookFragment implements View.OnClickListener, HeaderRowView.HeaderDataProvider, IBaseBookPageView {

    private HeaderRowView headerRowView;
    private RentTypeRowView rentTypeRowView;
    /**
     * Labels for the rent-type picker, taken from the presenter during BSYC setup. The field stays
     * null for other types, which keeps onClick from opening the picker.
     */
    private String[] rentTypes;
    private View rootView,topLayout;
    private View elementsView;

    @Override
    public int contentView() {
        return R.layout.book_normal_layout;
    }

    /**
     * Static factory that stores the model in the arguments Bundle under the key onCreate reads
     * back.
     */
    public static NormalBookFragment newInstance(BookCarModle bookCarModle) {
        NormalBookFragment fragment = new NormalBookFragment();
        Bundle args = new Bundle();
        args.putSerializable("bookcarmodle_bundle_key", bookCarModle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            bookCarModle = (BookCarModle) args.getSerializable("bookcarmodle_bundle_key");
        }
        if (null != bookCarModle) {
            mBookPresenter = new ImpNormalBookPresenter(this, getActivity(), bookCarModle);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only YYYC, RMLX and BSYC are tracked; other types start no page. onPause must end each
        // page under the same name.
        if (bookCarModle.getmType() == BookCarModle.ProductType.YYYC) {
            MobclickAgent.onPageStart("determine_order");

        } else if (bookCarModle.getmType() == BookCarModle.ProductType.RMLX) {
            MobclickAgent.onPageStart("determine_feature_line");

        } else if (bookCarModle.getmType() == BookCarModle.ProductType.BSYC) {
            MobclickAgent.onPageStart("determine_time_rent");

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (bookCarModle.getmType() == BookCarModle.ProductType.YYYC) {
            MobclickAgent.onPageEnd("determine_order");
        } else if (bookCarModle.getmType() == BookCarModle.ProductType.RMLX) {
            MobclickAgent.onPageEnd("determine_feature_line");
        } else if (bookCarModle.getmType() == BookCarModle.ProductType.BSYC) {
            MobclickAgent.onPageEnd("determine_time_rent");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        headerRowView = (HeaderRowView) getView().findViewById(R.id.book_header_view);
        rentTypeRowView = (RentTypeRowView) getView().findViewById(R.id.book_rent_type_view);
        rentTypeRowView.setOnClickListener(this);
        startLocationRowView.setBackgroundResource(R.drawable.xml_order_item_onclick_corner_noselected_bg);
        topLayout = getView().findViewById(R.id.top_layout);
        rootView = getView().findViewById(R.id.view_root);
        elementsView = getView().findViewById(R.id.book_elements_layout);

        // Type-specific setup needs the presenter's model. Without it, only the presenter fill and
        // the flat time row are applied.
        if (mBookPresenter.getmBookCarModle() != null) {
            initHeaderView();
            initBackView();
            initOtherView();
        }
        mBookPresenter.initAllViewsData();

        tpdRowView.flat();
    }

    private void initHeaderView() {
        // Every type except YYYC registers this fragment as the header's data provider, whose
        // getInitData returns the presenter's model, before the header is initialised.
        if (mBookPresenter.getmBookCarModle().getmType() != BookCarModle.ProductType.YYYC) {
            headerRowView.setDataProvider(this);
            headerRowView.init(getHeaderType());
            headerRowView.setVisibility(true);
        }else {
            headerRowView.setVisibility(false);
        }
    }

    /**
     * Edits the back button's RelativeLayout params in place. YYYC pins it to the parent bottom.
     * RMLX aligns its top with the header, clears ABOVE by passing 0, and sets an 8dp left margin
     * and a top margin of 10dp plus 8dp. If those convert to 16 and 20 pixels, the margins are
     * left 16 and top 36. Other types keep the layout's rules.
     */
    private void initBackView() {
        BookCarModle.ProductType type = mBookPresenter.getmBookCarModle().getmType();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) backView.getLayoutParams();
        if (type == BookCarModle.ProductType.YYYC) {
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        } else if (type == BookCarModle.ProductType.RMLX) {
            backView.setBackgroundResource(R.drawable.book_back_hotline_bg_selector);
            params.addRule(RelativeLayout.ALIGN_TOP, R.id.book_header_view);
            params.addRule(RelativeLayout.ABOVE, 0);
            int left = UIUtils.dip2px(getContext(), 8);
            int top = UIUtils.dip2px(getActivity(), 10);
            params.setMargins(left, top + left, 0, 0);
        }
    }


    private void initOtherView() {
        BookCarModle.ProductType type = mBookPresenter.getmBookCarModle().getmType();
        if (type == BookCarModle.ProductType.RMLX) {
            rootView.setBackgroundColor(getResources().getColor(R.color.cor_f0f0f0));
            // Posted so that startLocationRowView has been laid out before getLocationOnScreen
            // runs. Its x offset then becomes both the left and right margin of the top layout.
            headerRowView.post(new Runnable() {
                @Override
                public void run() {
                    int[] startLocation = new int[2];
                    startLocationRowView.getLocationOnScreen(startLocation);
                    int startLocationX = startLocation[0];
                    LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) topLayout.getLayoutParams();
                    linearLayoutParams.setMargins(startLocationX, 0, startLocationX, 0);

                    // The image comes from the first product's InModle when its background_image
                    // is non-empty. A missing list, product or InModle, or an empty value, falls
                    // back to the default hotline image.
                    String inModleBgImg = "";
                    List<YCProduct> ycProductList = mBookPresenter.getmBookCarModle().getYcProductList();
                    if (ycProductList != null && ycProductList.size() > 0) {
                        YCProduct ycProduct = ycProductList.get(0);
                        if (ycProduct != null) {
                            if (ycProduct.getInModle() != null && !TextUtils.isEmpty(ycProduct.getInModle().getBackground_image())) {
                                inModleBgImg = ycProduct.getInModle().getBackground_image();
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(inModleBgImg)) {
                        headerRowView.loadHotLineNetImg(inModleBgImg);
                    } else {
                        headerRowView.loadHotLineDefaultImg();
                    }
                }
            });
        } else if (type == BookCarModle.ProductType.BSYC) {
            rentTypeRowView.setVisibility(true);
            // The cast relies on mBookPresenter being the ImpNormalBookPresenter created in
            // onCreate.
            rentTypes = ((ImpNormalBookPresenter) mBookPresenter).getYCProductStrs();
            if (null != bookCarModle) {
                if (bookCarModle.getYcProductList().size() > 0) {
                    // Preselects the rent type only for product IDs 11 and 12. getCurrIndex must
                    // lie within the product list.
                    YCProduct ycproduct = bookCarModle.getYcProductList().get(bookCarModle.getCurrIndex());
                    if (ycproduct != null) {
                        if (11 == ycproduct.getmProductID() || 12 == ycproduct.getmProductID()) {
                            rentTypeRowView.setRentType(ycproduct.getmProductID());
                        }
                    }
                }
            }
        } else if (type == BookCarModle.ProductType.YYYC) {
            elementsView.setBackgroundResource(R.drawable.book_shadow_bg);
            tpdRowView.setBackgroundResource(R.drawable.book_row_corner_bg);
        }

        // Every type ends with the select-time prompt in the time row, whichever branch ran above.
        tpdRowView.setTimeText(getString(R.string.book_select_time_tip), "", false);

    }

    @Override
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        super.onClick(view);
        // Opens the picker only when BSYC setup supplied labels. The chosen index both switches
        // the presenter's product and picks rentTypes[index] for the row, so labels and products
        // must share the same order.
        if (view.getId() == R.id.book_rent_type_view) {
            if (rentTypes != null && rentTypes.length > 0) {
                List<String> rentTypeList = Arrays.asList(rentTypes);
                rentTypeRowView.selectRentType(rentTypeList, new SelectRentTypeWindow.SelectRentTypeCallback() {
                    @Override
                    public void onRentTypeSelectResult(int index) {
                        ((ImpNormalBookPresenter) mBookPresenter).refreshSelectYCProduct(index);
                        rentTypeRowView.setRentType(rentTypes[index]);
                    }
                });
            }

        }
    }

    @Override
    public void onFragmentHeightChanged() {
        super.onFragmentHeightChanged();
        // RMLX reports nothing here. Other types report the header height (0 when hidden) plus the
        // contentLayout height; for example, a 120 px header and 300 px content give 420.
        if (mBookPresenter.getmBookCarModle().getmType() != BookCarModle.ProductType.RMLX) {
            int headerHeight = headerRowView.isVisible() ? headerRowView.getMeasuredHeight() : 0;
            int summaryRowHeight = contentLayout.getMeasuredHeight();
            ((MainActivity)getActivity()).onUpperLayerHeightChanged(headerHeight + summaryRowHeight);
        }
    }

    /**
     * Supplies headerRowView with the presenter's model, the same one the type checks above read.
     */
    @Override
    public BookCarModle getInitData() {
        return mBookPresenter.getmBookCarModle();
    }
}
