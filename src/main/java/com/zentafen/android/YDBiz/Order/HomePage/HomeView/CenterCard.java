/*
 * Drives the center card of the home map: bindData takes a map-center state and an order, shows a
 * suggested destination, a few-cars notice or a status tip, and records a card type that later
 * clicks read. Clicks on the card body or the destination text go through handleClick, which may
 * show a tip dialog and then an address picker, and hands the order back through the CardCallback.
 * Tapping the suggestion writes it as the end address directly, while closing it hides it and
 * reports the dismissal to the address service. The order is held by reference and its first
 * product is changed in place.
 */
package com.zentafen.android.YDBiz.Order.HomePage.HomeView;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.ConfigModel.TooFewCarTip;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.BookCarModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.YCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.AddressModle;
import com.zentafen.android.BaseData.config.ConfigManager;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.DataSubpage.address.StartEndAddress.AddressSelector;
import com.zentafen.android.YDBiz.Order.HomePage.MapCenter.view.MapCenterData;
import com.zentafen.android.YDBiz.Order.HomePage.MapCenter.view.YCMapLocationInfo;
import com.zentafen.android.commonutils.Utils.ClickListenerWrapper;
import com.zentafen.android.commonutils.Utils.UiUtils.DensityUtils;
import com.zentafen.android.lbs.Entity.YCLatLngPoi;
import com.zentafen.android.lbs.YcMapUtils.LocationUtils;
import com.zentafen.android.my.utils.UserSession;
import com.zentafen.android.network.subscriber.ResultSubscriber;

/**
 * Card at the map center. The cardType set by bindData or showTip decides what a click does. Until
 * one of them sets a type, a click does nothing.
 */
public class CenterCard {
    public static final String TAG = CenterCard.class.getSimpleName();

    /**
     * STATUS is only reached through showTip; handleClick has no case for it, so a click then does
     * nothing.
     */
    public enum CardType {
        NORMAL, FEWCAR, GUESSWHERE, STATUS
    }

    interface CardClickListener {
        void onClick();
    }

    /**
     * isSuccess is false when the suggestion chip filled the end address and true when the order
     * went through chooseEndAddress; both pass the order object held by this card.
     */
    public interface CardCallback {
        void onResult(boolean isSuccess, BookCarModle order);
    }

    /**
     * Null until bindData or showTip sets it; handleClick returns early while it is null.
     */
    CardType cardType;
    /**
     * The order from the last bindData; setStartAddress, applyDestination and chooseEndAddress set
     * addresses on its first product in place.
     */
    BookCarModle bookCarModel;
    Context context;
    View rootView;
    MapCenterData mapCenterInfo;
    RelativeLayout centerLayout;
    LinearLayout gowhereLayout;
    TextView gowhereText;
    ImageView closeIcon;
    TextView towhereText;
    LinearLayout gowhereContainer;
    TextView statusTipsText;
    ImageView typeIcon;

    public CenterCard(Context context, ViewGroup container, CardCallback callback) {
        this.context = context;
        // Inflated without attaching, so the caller has to add getRootView to its container
        // itself.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_homepage_center_normal, container, false);
        centerLayout = (RelativeLayout) rootView.findViewById(R.id.centerRL);

        gowhereLayout = (LinearLayout) rootView.findViewById(R.id.root_gowhere_ll);
        gowhereText = (TextView) rootView.findViewById(R.id.homepage_gowhere_tv);
        closeIcon = (ImageView)rootView.findViewById(R.id.close_gowhere_iv);

        towhereText = (TextView) rootView.findViewById(R.id.homepage_towhere_tv);
        gowhereContainer = (LinearLayout)rootView.findViewById(R.id.homepage_gowhere_ll);
        statusTipsText = (TextView)rootView.findViewById(R.id.homepage_status_tips_tv);

        typeIcon = (ImageView)rootView.findViewById(R.id.icon_homepage_types);
        // 去哪儿
        gowhereText.setOnClickListener(new ClickListenerWrapper(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Acts only while the card type is GUESSWHERE and a suggestion exists; otherwise
                // tapping this text does nothing.
                if (cardType == CardType.GUESSWHERE && callback != null && mapCenterInfo != null && mapCenterInfo.suggestedLocation != null) {
                    applyDestination(callback, mapCenterInfo.suggestedLocation);
                }
            }
        }));

        closeIcon.setOnClickListener(new ClickListenerWrapper(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The suggestion is hidden at once, whether or not a request is sent.
                gowhereLayout.setVisibility(View.GONE);
                // tell the server the suggested destination was dismissed
                if (mapCenterInfo != null && mapCenterInfo.suggestedLocation != null){
                    // The coordinate type defaults to baidu when the suggestion has no lat/lng or
                    // no type, and lat and lng go out as empty strings when there is no lat/lng.
                    String type = "baidu";
                    if(mapCenterInfo.suggestedLocation.getLatlng() != null && mapCenterInfo.suggestedLocation.getLatlng().getType() != null){
                        type = mapCenterInfo.suggestedLocation.getLatlng().getType().getValue();
                    }
                    String lat = "";
                    String lng = "";
                    if (mapCenterInfo.suggestedLocation.getLatlng() != null) {
                        lat = mapCenterInfo.suggestedLocation.getLatlng().getLatitude()+"";
                        lng = mapCenterInfo.suggestedLocation.getLatlng().getLongitude()+"";
                    }
                    com.zentafen.android.apilib.service.address.AddressService.getInstance()
                            .closeGuessAddress(UserSession.getInstance().getUserId(),
                                    mapCenterInfo.suggestedLocation.getEnShort(),
                                    mapCenterInfo.suggestedLocation.address,
                                    lat,
                                    lng,type,
                                    new ResultSubscriber(TAG) {
                                        @Override
                                        public void onResult(BaseResult result) {
                                            super.onResult(result);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            super.onError(e);
                                        }

                                        @Override
                                        public void onNext(Object o) {
                                            // Each emitted item is cast to BaseResult and passed
                                            // to onResult, which only defers to the base
                                            // subscriber.
                                            onResult((BaseResult) o);
                                        }
                                    });
                }
            }
        }));


        towhereText.setOnClickListener(new ClickListenerWrapper(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The destination text and the card body share handleClick, so both act the same
                // way for each card type.
                handleClick(callback);
            }
        }));

        centerLayout.setOnClickListener(new ClickListenerWrapper(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(callback);
            }
        }));

    }

    private void handleClick(CardCallback callback) {
        if (cardType == null) {
            return;
        }
        switch (cardType) {
            case FEWCAR:
                // FEWCAR clicks cast the context to Activity, so the card must be built with an
                // Activity context; this path sends no analytics event.
                showTooFewCarDialog((Activity) context, new CardClickListener() {

                    @Override
                    public void onClick() {
                        // Reached only from the dialog's second handler; if no dialog is shown,
                        // the click ends there.
                        chooseEndAddress(callback, bookCarModel);
                    }
                });
                break;
            case NORMAL:
            case GUESSWHERE:
                // NORMAL and GUESSWHERE log the same event as a suggestion tap and go straight to
                // choosing the end address.
                MobclickAgent.onEvent(context, "hp_suggestionplace");
                chooseEndAddress(callback, bookCarModel);
                break;
        }
    }

    public YCLatLngPoi getLatLngPoi() {
        // Returns the center point from the last bindData, or null before any bind or when it has
        // none.
        return mapCenterInfo != null && mapCenterInfo.centerPoi != null ? mapCenterInfo.centerPoi : null;
    }

    private void applyDestination(CardCallback callback, YCMapLocationInfo mapLocationInfo) {

        // Nothing happens, not even the callback, unless a callback exists and the order has at
        // least one product.
        if (callback != null && bookCarModel != null && bookCarModel.getYcProductList() != null
                &&bookCarModel.getYcProductList().size()>0) {
            // The end address is only written when a center point is also known; without one the
            // callback below still fires with the order unchanged.
            if (mapCenterInfo != null && mapCenterInfo.centerPoi != null && bookCarModel != null
                    && bookCarModel.getYcProductList() != null && bookCarModel.getYcProductList().size() > 0){
                YCProduct product = bookCarModel.getYcProductList().get(0);
                if (product != null && mapLocationInfo != null) {
                    // The fourth field is left empty and the coordinates become strings, so 31.2
                    // is passed as "31.2".
                    AddressModle addressModle = new AddressModle(mapLocationInfo.address, mapLocationInfo.address_desc,
                            mapLocationInfo.getEnShort(), "", mapLocationInfo.getLatlng().getLatitude()+"",
                            mapLocationInfo.getLatlng().getLongitude()+"");
                    product.setEndAddress(addressModle);
                }
            }
            // Reports false, whereas chooseEndAddress always reports true.
            callback.onResult(false, bookCarModel);
            MobclickAgent.onEvent(context, "hp_suggestionplace");
        }
    }

    public void setStartAddress(AddressModle addressModle){
        // The start address is kept only when the order has a product and a center point is known;
        // otherwise, or for a null address, the call has no effect.
        if (bookCarModel != null && bookCarModel.getYcProductList() != null
                &&bookCarModel.getYcProductList().size()>0
                &&mapCenterInfo != null && mapCenterInfo.centerPoi != null && bookCarModel != null
                && bookCarModel.getYcProductList() != null && bookCarModel.getYcProductList().size() > 0){
            YCProduct product = bookCarModel.getYcProductList().get(0);
            if (product != null&&addressModle!=null) {
                product.setStartAddress(addressModle);
            }
        }
    }

    private void chooseEndAddress(final CardCallback callback, final BookCarModle bookCarModel) {


        // The picker opens only when the first product has no end address yet; an order that
        // already has one is reported at once. The product list must not be null, as its size is
        // read directly.
        if (bookCarModel != null && bookCarModel.getYcProductList().size() > 0 && bookCarModel.getYcProductList().get(0) != null
                && (bookCarModel.getYcProductList().get(0)).getmEndAddress() == null) {
            AddressSelector.selectAddress(context, false, LocationUtils.getInstance().getCurrentLocation(), bookCarModel.getYcProductList().get(0), new AddressSelector.Callback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onAddressSelected(AddressModle address, boolean isFromGPS) {
                    YCProduct product = bookCarModel.getYcProductList().get(0);
                    if (product != null && address != null) {
                        product.setEndAddress(address);
                    }
                    // The callback fires even when the picker returns a null address, in which
                    // case the end address stays unset.
                    callback.onResult(true, bookCarModel);
                    MobclickAgent.onEvent(context, "hp_starend_end");
                }

                // If the picker ends without a selection, only this empty method runs and the
                // callback is not called.
                @Override
                public void onFinish() {

                }
            });
        } else {
            // This branch also takes a null order, which is passed to the callback as is.
            callback.onResult(true, bookCarModel);
            MobclickAgent.onEvent(context, "hp_starend_end");
        }
    }


    /**
     * Sets the type later clicks follow and swaps the suggestion row and type icon for a plain
     * status text.
     */
    public void showTip(String tip, CardType type){
        cardType = type;
        statusTipsText.setText(tip);
        statusTipsText.setVisibility(View.VISIBLE);
        gowhereContainer.setVisibility(View.GONE);
        typeIcon.setVisibility(View.GONE);
    }

    public void bindData(MapCenterData mapCenterInfo, BookCarModle order) {
        // A null argument is ignored, so the previous data and card type stay in place.
        if (mapCenterInfo != null) {
            this.mapCenterInfo = mapCenterInfo;
            bookCarModel = order;
            // The codes 16, 17 and 18 each lay out the card differently; any other code only
            // stores the new data and order, leaving views and card type as they were.
            switch (mapCenterInfo.state) {
                case 16:

                    // Without a center point the type text, icon and card type stay as before,
                    // though the rows below are still made visible.
                    if (mapCenterInfo.centerPoi != null) {
                        updateView(bookCarModel);

                        if (mapCenterInfo.suggestedLocation != null) {
                            gowhereLayout.setVisibility(View.VISIBLE);
                            closeIcon.setVisibility(View.VISIBLE);
                            gowhereText.setVisibility(View.VISIBLE);
                            // The place name is preferred and the raw address is the fallback:
                            // with an empty name and address X the chip reads "去 X".
                            if(TextUtils.isEmpty(mapCenterInfo.suggestedLocation.address_name)){
                                gowhereText.setText("去 " + mapCenterInfo.suggestedLocation.address);
                            }else{
                                gowhereText.setText("去 " + mapCenterInfo.suggestedLocation.address_name);
                            }
                            gowhereLayout.setBackgroundResource(R.drawable.bg_homepage_gowhere);

                            // Arguments give margin 0, bottom padding 0, left padding 12dp and
                            // right padding 0, so the text gets 12dp of inner left space.
                            layoutText(gowhereText, DensityUtils.dp2px(context, 0), DensityUtils.dp2px(context,0), DensityUtils.dp2px(context, 12), DensityUtils.dp2px(context, 0));
                            cardType = CardType.GUESSWHERE;
                        } else {
                            cardType = CardType.NORMAL;
                            gowhereLayout.setVisibility(View.GONE);
                        }
                    }
                    statusTipsText.setVisibility(View.GONE);
                    typeIcon.setVisibility(View.VISIBLE);
                    gowhereContainer.setVisibility(View.VISIBLE);
                    break;
                case 17:
                    // This code always yields FEWCAR and shows the configured message without a
                    // close icon, so the row cannot be dismissed.
                    cardType = CardType.FEWCAR;
                    updateView(bookCarModel);

                    gowhereLayout.setVisibility(View.VISIBLE);
                    closeIcon.setVisibility(View.GONE);
                    gowhereText.setVisibility(View.VISIBLE);
                    gowhereText.setText(ConfigManager.getInstance().getTooFewCarTip().getHome_message());
                    // Here the text gets a 17dp left margin and no padding.
                    layoutText(gowhereText,DensityUtils.dp2px(context, 17),0 ,0,0);
                    gowhereLayout.setPadding(0,0,0,0);
                    gowhereLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    statusTipsText.setVisibility(View.GONE);
                    typeIcon.setVisibility(View.VISIBLE);
                    gowhereContainer.setVisibility(View.VISIBLE);
                    break;
                case 18:
                    // Passing the current type leaves click behavior as the previous state set it,
                    // or none before any type was set.
                    showTip(context.getResources().getString(R.string.near_no_car_tip), cardType);
                    break;
            }
        }
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * drawablePadding becomes the left margin; the other three pad bottom, left and right. Fresh
     * WRAP_CONTENT params replace the old ones each call, so margins from an earlier state do not
     * carry over.
     */
    private void layoutText(TextView textView, int drawablePadding, int  gowhereBottom, int gowhereLeft, int gowhereRight) {
        LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        textLayoutParams.setMargins(drawablePadding, 0, 0, 0);
        textLayoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
        textView.setPadding(gowhereLeft, 0, gowhereRight, gowhereBottom);
        textView.setLayoutParams(textLayoutParams);
    }

    private void updateView(BookCarModle bookCarModel) {
        YCProduct product = getFirstProduct(bookCarModel);
        // A missing product gets the same text as an immediate trip; only a product whose is_asap
        // is not 1 gets the booking text.
        if(product == null ){
            towhereText.setText(context.getResources().getString(R.string.gowhere_car_tip_asap));
        }else if(product != null && product.getIs_asap() == 1){
            towhereText.setText(context.getResources().getString(R.string.gowhere_car_tip_asap));
        }else{
            towhereText.setText(context.getResources().getString(R.string.gowhere_car_tip_book));
        }

        // The order is read directly here, so callers must not pass a null order.
        ImageLoader.getInstance().displayImage(bookCarModel.getIconUrl(), typeIcon);

    }

    /**
     * Null when the order, its list or the first entry is missing, or the list is empty.
     */
    private YCProduct getFirstProduct(BookCarModle order) {
        if (order != null && order.getYcProductList() != null && order.getYcProductList().size() > 0
                && order.getYcProductList().get(0) != null) {
            return order.getYcProductList().get(0);
        }
        return null;
    }

    private void showTooFewCarDialog(Activity ac, final CardClickListener listener) {
        // No dialog appears when the activity is finishing or the config lacks the home markup, so
        // the FEWCAR click then has no effect.
        if (ac != null && !ac.isFinishing()) {
            TooFewCarTip tooFewCarTip = ConfigManager.getInstance().getTooFewCarTip();
            if (tooFewCarTip != null && tooFewCarTip.getHome_markup() != null) {
                String title = tooFewCarTip.getHome_markup().getTitle();
                String message = tooFewCarTip.getHome_markup().getMessage();

                // The first handler is empty; only the second continues to the address picker.
                new TipDialog().show(ac, title, message, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onClick();
                    }
                });
            }
        }
    }



    public static CardType getCardType(MapCenterData mapCenterInfo) {

        // Unlike bindData, a suggestion wins over the state: code 17 with a center point and a
        // suggestion gives GUESSWHERE here but FEWCAR in bindData. The argument must not be null.
        return mapCenterInfo.centerPoi != null && mapCenterInfo.suggestedLocation != null ? CardType.GUESSWHERE :
                (mapCenterInfo.state == 17) ? CardType.FEWCAR : CardType.NORMAL;
    }

    public BookCarModle getBookCarModel() {
        // The same object the callback receives, including any addresses set on its first product.
        return bookCarModel;
    }
}
