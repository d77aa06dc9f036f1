/*
 * Keeps a process-wide cache of city price entries and the chosen product type, both mirrored in
 * the application's city preferences. getPriceListByCity filters the in-memory list. When that
 * list is empty, it first calls initPriceEntry, which parses the saved JSON on the spot or else
 * starts a PriceService request whose success callback fills the list later. setPriceEntryList
 * saves the text of the static jsonObject next to setting the list, so setJsonObject is expected
 * to hold the matching payload. The product type is read lazily from preferences and written back
 * on every non-null set.
 */
package com.zentafen.android.ui.userdecide;

import android.content.Context;
import android.util.Log;

import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.model.PriceEntry;
import com.zentafen.android.model.ProductType;
import com.zentafen.android.net.service.PriceService;
import com.zentafen.android.utils.CommonUtil;
import com.zentafen.android.utils.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PriceEntryData {

    private final String TAG = PriceEntryData.class.getName();

    /**
     * Created lazily; getInstance is the only place it is assigned.
     */
    private static PriceEntryData instance;
    /**
     * Shared by all callers; its text is what setPriceEntryList saves under
     * PRICE_ENTRY_SAVE_PREFERCES.
     */
    private static JSONObject jsonObject;
    private ProductType productType;

    public static PriceEntryData getInstance()
    {
        if (instance == null)
        {
            instance = new PriceEntryData();
        }
        return instance;
    }

    private List<PriceEntry> priceEntryList;


    /**
     * Returns a new, sorted, non-null list of the entries whose city name equals cityName exactly.
     */
    public List<PriceEntry> getPriceListByCity(String cityName)
    {
        List<PriceEntry> lPrice;
        Logger.d(TAG, "---priceEntryList==" + priceEntryList);
        // An empty cache is filled first. If that load goes through the network, the list is still
        // null or empty here and the result is empty; later calls see the data once the callback
        // has run.
        if (priceEntryList == null || priceEntryList.isEmpty()) {
            Logger.d(TAG, "---null");
            initPriceEntry(ZentafenApplication.getApplication().getBaseContext());

            lPrice = new ArrayList<PriceEntry>();
            if (priceEntryList == null) {
                return lPrice;
            }
            for (PriceEntry priceEntry : priceEntryList)
            {
                if (priceEntry.getCityName().equals(cityName))
                {
                    lPrice.add(priceEntry);
                }
            }
            // Uses PriceEntry's natural ordering, so the result order depends on its compareTo.
            Collections.sort(lPrice);
            Logger.d(TAG,"---lPrice=="+lPrice.toString());
            return lPrice;
        }
        lPrice = new ArrayList<PriceEntry>();
        for (PriceEntry priceEntry : priceEntryList)
        {
            if (priceEntry.getCityName().equals(cityName))
            {
                lPrice.add(priceEntry);
            }
        }
        Collections.sort(lPrice);
        Logger.d(TAG,"---lPrice=="+lPrice.toString());
        return lPrice;
    }

    /**
     * Saved preferences are tried first, and the network is used only when no saved string exists.
     * A saved string that fails to parse is logged, and nothing else is loaded.
     */
    public void initPriceEntry(Context mContext)
    {
        ZentafenApplication app = ZentafenApplication.getApplication();
        // This local holds the raw saved JSON text and hides the field of the same name.
        String priceEntryList = app.getCityPreferces().getString(
                "PRICE_ENTRY_SAVE_PREFERCES", "");
        if (null != priceEntryList && !"".equals(priceEntryList)) {
            try {
                JSONObject jsonObject = new JSONObject(priceEntryList);
                setPriceEntryList(PriceEntry.parserJSONObject(jsonObject));
                Log.d(TAG,"---getPrefereces成功=="+priceEntryList);
            } catch (JSONException e) {
                e.printStackTrace();
                Log.d(TAG,"---JSONObject失败=="+priceEntryList);
            }
        } else {
            Log.d(TAG,"---getPrefereces失败=="+priceEntryList);
            // Asynchronous: the list is set only when onPriceSuccess runs, and on failure the
            // cache stays as it was.
            PriceService pService = new PriceService(
                    mContext, new PriceService.IPriceCallBack() {
                @Override
                public void onPriceSuccess(JSONObject obj) {
                    Log.d(TAG,"---obj=="+obj);
                    setPriceEntryList(PriceEntry.parserJSONObject(obj));
                    Logger.d(TAG,"---initPriceEntry is Success ...");
                }

                @Override
                public void onPriceFail(String message) {
                    Logger.d(TAG,"---initPriceEntry == null"+message);
                }
            });
            pService.start();
        }
    }


    /**
     * Persists the static jsonObject rather than serialising the given list. A null jsonObject
     * makes toString throw after the field has already been assigned.
     */
    public void setPriceEntryList(List<PriceEntry> priceEntryList)
    {
        this.priceEntryList = priceEntryList;

        ZentafenApplication app = ZentafenApplication.getApplication();
        app.getCityPreferces()
                .edit()
                .putString("PRICE_ENTRY_SAVE_PREFERCES",
                        jsonObject.toString()).commit();

        Log.d(TAG, "---已储存==" + priceEntryList.toString());
    }

    /**
     * Loaded once from preferences, with 0 as the default when nothing is stored, then served from
     * the field.
     */
    public ProductType getProductType() {
        if (productType == null)
        {
            ZentafenApplication app = ZentafenApplication.getApplication();
            int productTypeInt = app.getCityPreferces().getInt("PRODUCT_TYPE_SAVE_PREFERCES", 0);
            productType = CommonUtil.getCarProductTypeByValue(productTypeInt);
            Log.d(TAG, "---取值成功productType==" + productType);
        }

        return productType;
    }

    public void setProductType(ProductType productType) {
        this.productType = productType;
        // A null type clears only the field; the stored value stays, so the next getProductType
        // reloads it.
        if (productType != null)
        {
            ZentafenApplication app = ZentafenApplication.getApplication();
            app.getCityPreferces()
                    .edit()
                    .putInt("PRODUCT_TYPE_SAVE_PREFERCES", productType.getValue()).commit();
        }
    }

    /**
     * Static, so it is shared regardless of the singleton instance.
     */
    public static JSONObject getJsonObject() {
        return jsonObject;
    }

    public static void setJsonObject(JSONObject jsonObject) {
        PriceEntryData.jsonObject = jsonObject;
    }
}
