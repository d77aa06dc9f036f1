/*
 * Accessor contract for a stored page-layout record. It holds three single links to page objects
 * and three RealmLists of LayoutTemplate entries. Each one is read or replaced through its own
 * realmGet$ and realmSet$ pair.
 */
package io.realm;

import com.zentafen.android.BaseData.Model.ConfigModel.LayoutTemplate;
import com.zentafen.android.BaseData.Model.ConfigModel.PageChoosePassenger;
import com.zentafen.android.BaseData.Model.ConfigModel.PageMy;
import com.zentafen.android.BaseData.Model.ConfigModel.RegisterSuccessPage;

public interface AppPageStringRealmProxyInterface {
    public PageMy realmGet$page_my();
    public void realmSet$page_my(PageMy value);
    /**
     * personal_list, my_list and wallet_list are independent fields, so setting one leaves the
     * other two unchanged even though they share an element type.
     */
    public RealmList<LayoutTemplate> realmGet$personal_list();
    public void realmSet$personal_list(RealmList<LayoutTemplate> value);
    public RealmList<LayoutTemplate> realmGet$my_list();
    public void realmSet$my_list(RealmList<LayoutTemplate> value);
    public RealmList<LayoutTemplate> realmGet$wallet_list();
    public void realmSet$wallet_list(RealmList<LayoutTemplate> value);
    public PageChoosePassenger realmGet$page_choose_passenger();
    public void realmSet$page_choose_passenger(PageChoosePassenger value);
    public RegisterSuccessPage realmGet$register_success_page();
    public void realmSet$register_success_page(RegisterSuccessPage value);
}
