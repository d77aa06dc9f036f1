package com.zentafen.android.business.ordercar;

import com.zentafen.android.R;
import com.zentafen.android.business.model.BusinessMyEntity;
import com.zentafen.android.business.model.CorporateEntity;
import com.zentafen.android.business.model.CorporateManager;
import com.zentafen.android.service.account.CancelConfirmDialog;

import java.util.List;

/**
 * The user's account (with his enterprise accounts) reloaded for a shortcut order paid by an
 * enterprise: the order goes on only while that enterprise is still one of his.
 */
public class CorporateAccountCallback implements CancelConfirmDialog.Callback {

    private final ShortcutOrderCarActivity activity;

    public CorporateAccountCallback(ShortcutOrderCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAccount(BusinessMyEntity account) {
        if (activity.isFinishing()) {
            return;
        }
        if (account == null) {
            activity.showErrorDialog(activity.getString(R.string.net_error));
            return;
        }
        List<CorporateEntity> corporates = CorporateManager.getInstance().getCorporates();
        if (corporates != null) {
            for (CorporateEntity corporate : corporates) {
                if (corporate.id == activity.orderEntity.corporate_id) {
                    activity.initBaiduMap();
                    return;
                }
            }
        }
        activity.showErrorDialog(activity.getString(R.string.error_account_order));
    }
}
