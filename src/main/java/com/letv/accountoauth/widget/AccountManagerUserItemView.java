/*
 * Fills a list row with a cached account's avatar and nickname and sends row clicks to a caller's
 * listener along with that account. Each avatar load starts a new background thread. A Handler
 * created on the calling thread carries the result back to the ImageView, so loadAvatar must be
 * called from a thread with a looper, such as the UI thread.
 */
package com.letv.accountoauth.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.letv.accountoauth.core.CachedAccount;
import com.letv.accountoauth.core.ResourceUtils;

public class AccountManagerUserItemView extends RelativeLayout {

  public AccountManagerUserItemView(Context context) {
    super(context);
  }

  public AccountManagerUserItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Call this only after the row layout holding both named children is inflated.
   */
  public void bind(final CachedAccount cachedAccount, final ItemClickListener listener) {
    final ImageView imageView = (ImageView) findViewById(ResourceUtils.getId(getContext(), "le_oauth_account_manager_user_item_avatar"));
    final TextView textView = (TextView) findViewById(ResourceUtils.getId(getContext(), "le_oauth_account_manager_user_item_name"));

    loadAvatar(imageView, cachedAccount.avatarUrl);
    textView.setText(cachedAccount.nickname);
    // This replaces any earlier click listener, so a recycled row that is bound again reports
    // clicks for the new account only.
    setOnClickListener(new AccountItemClickListener(this, listener, cachedAccount));
  }

  public static void loadAvatar(ImageView imageView, String imageURL) {
    Handler handler = new Handler(new AvatarHandlerCallback(imageView));
    new Thread(new AvatarDownloadTask(imageURL, handler)).start();
  }

  public interface ItemClickListener {
    void onClick(CachedAccount cachedAccount);
  }
}
