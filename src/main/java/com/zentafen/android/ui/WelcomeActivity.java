/*
 * A welcome screen that waits one second and then branches on the app version. If the installed
 * version code is higher than the stored one, it shows three guide pages and a start page over a
 * wide background that scrolls more slowly than the pages. Otherwise it shows a cached cover image
 * for three seconds, or shows nothing and waits one second, before opening HomeActivity. Both
 * branches ask a server for the cover version and, if it is newer, download and save that image in
 * an AsyncTask. startHome stores the current version code, so the guide is skipped on the next
 * launch.
 */
package com.zentafen.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.model.PriceEntry;
import com.zentafen.android.net.service.CommService;
import com.zentafen.android.utils.AsyncImageLoader;
import com.zentafen.android.utils.CheckSD;
import com.zentafen.android.utils.CommonUtil;
import com.zentafen.android.utils.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class WelcomeActivity extends Activity implements View.OnClickListener {
	
	private static final String TAG = WelcomeActivity.class.getSimpleName();
	/**
	 * Handler message codes; MSG_INIT_VIEWPAGER picks the branch and MSG_LOAD_HOME leaves for the
	 * home screen.
	 */
	private static final int MSG_INIT_VIEWPAGER = 100001;
	private static final int MSG_LOAD_HOME = 100002;
	/**
	 * Base file name of the cover; ".png" is appended when it is saved and loaded, in either
	 * external or internal storage.
	 */
	private static final String COVER_SAVE_NAME = "cover_image";
	private LayoutInflater mInflater;
	private ViewPager mPager;
	private List<View> views;

	Bitmap bgBitmap;
	Button btnStart;
	private int screenW;
	private int screenH;
	HorizontalScrollView scrollView;
	private ImageView bgImg;
	private GuidePageAdapter adapter;
	private List<PriceEntry> listPrice;
	/**
	 * Ratio between pager scroll and background scroll; the background moves 1/scalw of the
	 * distance the pages move.
	 */
	int scalw = 4;

	private static final String LOAD_COVER_PATH = Environment
			.getExternalStorageDirectory() + "/zentafen/covers/";
	
	private Drawable coverDrawable;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Window size is taken before setContentView; the status bar height is subtracted because
		// the title bar is removed.
		screenW = getWindowManager().getDefaultDisplay().getWidth();
		screenH = getWindowManager().getDefaultDisplay().getHeight()
				- getBarHeight();
		// The background is one screen wide plus (scalw-1)/scalw of a screen more; with width 1080
		// and scalw 4 that is 810 + 1080 = 1890 px, which is exactly the 270 px step of
		// onPageSelected times three pages.
		bgBitmap = resizeBitmap(
				readResourceBitmap(this, R.drawable.img_welcome_bg), (scalw - 1)
						* screenW / scalw + screenW, screenH);
		setContentView(R.layout.welcome);
		views = new ArrayList<View>();
		mInflater = LayoutInflater.from(this);
		// The start page, with its button, is kept in a field so the guide branch can add it as
		// the last page.
		view = mInflater.inflate(R.layout.welcome_begin_start, null);
		btnStart = (Button) view.findViewById(R.id.button);
		RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
		layoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		// Integer math multiplies before dividing: for screenH 2000 the margin is 11*2000/25 = 880
		// px, about 44% of the height.
		layoutParam.bottomMargin = (25 - 14) * screenH / 25;
		btnStart.setLayoutParams(layoutParam);
		btnStart.setVisibility(View.VISIBLE);
		btnStart.setOnClickListener(this);
		listPrice = ZentafenApplication.getApplication().getListPrice();
		// An empty or null price list triggers a reload broadcast; the screen does not wait for
		// the result.
		if (null == listPrice || listPrice.isEmpty()) {
			Intent intent = new Intent();
			intent.setAction("com.zentafen.reload");
			sendBroadcast(intent);
		}

		// The handler is built before the delayed message at the end of onCreate is sent; by the
		// time the message arrives, the adapter below already exists.
		mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
				case MSG_INIT_VIEWPAGER:
					int currentVersionCode = CommonUtil
							.getCurrentVersion(ZentafenApplication
									.getApplication().getBaseContext());
					// Without a stored value the default is one below the current code, so a fresh
					// install counts as an upgrade and sees the guide.
					int preVersionCode = ZentafenApplication.getApplication()
							.getPrefereces()
							.getInt("pre_version_code", currentVersionCode - 1);
					Logger.d(TAG, "currentVersionCode = " + currentVersionCode);
					Logger.d(TAG, "preVersionCode = " + preVersionCode);
					Logger.d(
							TAG,
							"isFirstLoad = "
									+ ZentafenApplication.getApplication()
											.isFirstLoadSystem());
					// scrollView is looked up only inside this handler; until then views is empty,
					// so the pager raises no scroll events that would use it.
					if (currentVersionCode > preVersionCode) {
						View vi = mInflater.inflate(
								R.layout.welcome_begin_start, null);
						vi.setBackgroundResource(R.drawable.img_welcome_1);
						views.add(vi);
						vi = mInflater.inflate(R.layout.welcome_begin_start,
								null);
						vi.setBackgroundResource(R.drawable.img_welcome_2);
						views.add(vi);
						vi = mInflater.inflate(R.layout.welcome_begin_start,
								null);
						vi.setBackgroundResource(R.drawable.img_welcome_3);
						views.add(vi);
						views.add(view);
						adapter.notifyDataSetChanged();
						scrollView = (HorizontalScrollView) findViewById(R.id.welcome_scrollView);
						bgImg = (ImageView) findViewById(R.id.welcome_bg_image_view);
						bgImg.setImageBitmap(bgBitmap);
						// 设置参数
						ZentafenApplication.getApplication().getPrefereces()
								.edit()
								.putBoolean("is_first_load_journey_car", true)
								.commit();
						ZentafenApplication.getApplication().getPrefereces()
								.edit()
								.putBoolean("is_first_load_journey_car", true)
								.commit();
						ZentafenApplication.getApplication().getPrefereces()
								.edit()
								.putBoolean("is_first_load_easy_go", true)
								.commit();
						ZentafenApplication.getApplication().getPrefereces()
								.edit()
								.putBoolean("is_first_load_user_decision", true)
								.commit();
						ZentafenApplication.getApplication().getPrefereces()
								.edit()
								.putBoolean("is_first_load_order_info", true)
								.commit();
						// Passing true keeps a downloaded cover from being added as a page,
						// because the guide is already showing.
						downLoadImage(true);
					} else {
						loadCoverImage();
						scrollView = (HorizontalScrollView) findViewById(R.id.welcome_scrollView);
						// With a cached cover it stays on screen for three seconds; without one,
						// home opens after one second. In both cases the download check still
						// runs.
						if (null != coverDrawable) {
								View vi = mInflater.inflate(
										R.layout.welcome_begin_start, null);
								vi.setBackgroundDrawable(coverDrawable);
								views.add(vi);
								adapter.notifyDataSetChanged();
								mHandler.sendEmptyMessageDelayed(MSG_LOAD_HOME, 3000);
								downLoadImage(false);
							} else {
								downLoadImage(false);
								mHandler.sendEmptyMessageDelayed(MSG_LOAD_HOME, 1000);
								
						}
					}
					break;
				case MSG_LOAD_HOME:
					startHome();
					break;

				default:
					break;
				}
			}
		};
		mPager = (ViewPager) this.findViewById(R.id.welcome_viewpager);
		adapter = new GuidePageAdapter();
		mPager.setAdapter(adapter);
		mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			// State for onPageScrolled: previousPos is the last pixel offset (0 means no baseline
			// yet), scrolls holds pixels not yet passed on, page is the page being dragged.
			private int scrolls = 0;
			private int previousPos = 0;
			private int page = 0;

			public void onPageSelected(int position) {
				// Brings the background to 1/scalw of the page position; page 2 with width 1080
				// gives 2*270 = 540 px.
				if (scrollView.getScrollX() != (screenW / scalw) * position) {
					scrollView
							.smoothScrollTo((screenW / scalw) * position, 0);
				}
			}

			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {
				
					// The first callback only records a baseline. Later callbacks add the offset
					// change to scrolls and move the background by scrolls/scalw, keeping the
					// remainder. A change of 10 px gives a move of 2 and a kept 2; Java's % keeps
					// the sign, so -10 gives -2 and -2. A page change resets all three values.
					if (previousPos == 0) {
						previousPos = positionOffsetPixels;
					} else {
						if (position != page) {
							previousPos = 0;
							scrolls = 0;
							page = position;
						} else {
							scrolls += (positionOffsetPixels - previousPos);
							scrollView.smoothScrollBy(scrolls / scalw, 0);
							scrolls = scrolls % scalw;
							previousPos = positionOffsetPixels;
						}
					}
				
			}

			public void onPageScrollStateChanged(int state) {
			}
		});

		// One-second delay before the branch is chosen.
		mHandler.sendEmptyMessageDelayed(MSG_INIT_VIEWPAGER, 1 * 1000);
	}

	/**
	 * Decodes a raw resource as RGB_565, two bytes per pixel instead of four for ARGB_8888. The
	 * stream is closed in finally even when decoding throws.
	 */
	public static Bitmap readResourceBitmap(Context ctx, int rID) {
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		opt.inInputShareable = true;
		opt.inPurgeable = true;
		InputStream is = ctx.getResources().openRawResource(rID);
		try {
			return BitmapFactory.decodeStream(is, null, opt);
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Returns null for null input, and the same bitmap when the size already matches. Otherwise it
	 * returns a filtered, scaled copy and recycles the input, so callers must use only the
	 * returned bitmap.
	 */
	public static Bitmap resizeBitmap(Bitmap bitmap, int w, int h) {
		if (bitmap == null) {
			return null;
		}
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		if (width == w && height == h) {
			return bitmap;
		}
		float scaleWidth = ((float) w) / width;
		float scaleHeight = ((float) h) / height;
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);

		Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height,
				matrix, true);
		bitmap.recycle();
		return resizedBitmap;
	}

	/**
	 * Serves the pages straight from views. Pages are added only by appending to the list and
	 * calling notifyDataSetChanged.
	 */
	private class GuidePageAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return views.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged,
			// so appended views appear.
			return POSITION_NONE;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView((View) object);
		}

		@Override
		public Object instantiateItem(View container, int position) {
			int size = views.size();
			// A position past the list end yields null instead of throwing.
			if (position >= size) {
				return null;
			}

			((ViewPager) container).addView(views.get(position));// 关键语句容器中添加View
			return views.get(position);
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			// Returns null, so no pager state is saved or restored.
			return null;
		}

		@Override
		public void startUpdate(View container) {
		}

		@Override
		public void finishUpdate(View container) {
		}
	}

	private Handler mHandler;
	View view;
	/**
	 * 得到设置里的状态栏，获取高度
	 */
	public int getBarHeight() {
		// Falls back to 38 px when the internal dimension cannot be read. Otherwise it reads the
		// resource id by reflection and converts it to pixels for this display.
		int sbar = 38;
		try {
			Class<?> c = Class.forName("com.android.internal.R$dimen");
			Object obj = c.newInstance();
			Field field = c.getField("status_bar_height");
			int x = Integer.parseInt(field.get(obj).toString());
			sbar = getResources().getDimensionPixelSize(x);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		return sbar;
	}
	
	/**
	 * With storage available, it loads the external file only if it exists and otherwise leaves
	 * coverDrawable unchanged; without storage, it reads the copy from the app's private files
	 * directory.
	 */
	public void loadCoverImage() {
		if (CheckSD.checkSD(ZentafenApplication.getApplication())) {
			File file = new File(LOAD_COVER_PATH + COVER_SAVE_NAME + ".png");
			if (file.exists()) {
				coverDrawable = Drawable.createFromPath(LOAD_COVER_PATH + COVER_SAVE_NAME + ".png");
				Logger.d(TAG, "loading from sdcard " + COVER_SAVE_NAME + ".png");
			}
		} else {
			coverDrawable = Drawable.createFromPath(getFilesDir().toString() + "/" + COVER_SAVE_NAME + ".png" );
			Logger.d(TAG, "loading from 内存 " + COVER_SAVE_NAME + ".png");
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clearing pending messages keeps a delayed MSG_LOAD_HOME from starting HomeActivity after
		// this screen is gone.
		mHandler.removeCallbacksAndMessages(null);
		
		if (bgBitmap != null && !bgBitmap.isRecycled()) {
			bgBitmap.recycle();
			bgBitmap = null;
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Pairs with onPause to report the session to the analytics SDK.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	private void startHome() {
		// Saving the current code makes the next launch take the cover branch instead of the
		// guide.
		int currentVersionCode = CommonUtil.getCurrentVersion(this);
		ZentafenApplication.getApplication().getPrefereces().edit()
				.putInt("pre_version_code", currentVersionCode).commit();
		Intent mIntent = new Intent(this, HomeActivity.class);
		startActivity(mIntent);
		// finish removes the welcome screen, so Back from home does not return here.
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button:
			startHome();
			break;
		default:
			break;
		}
	}
	
	/**
	 * Called from doInBackground, so it runs off the main thread. It writes lossless PNG to
	 * external storage when available, else to a private internal file. The cover directory is
	 * created in both cases.
	 */
	public void saveCoverImg(Bitmap bitmap, String saveName) {
		File saveFile_one = new File(LOAD_COVER_PATH);
		if (!saveFile_one.exists()) {
			saveFile_one.mkdirs();
		}
		String save_Name = saveName + ".png";
		File imgFile = new File(LOAD_COVER_PATH,
				save_Name);
		FileOutputStream fos = null;
		// coverSaved becomes true only if compress reported success and flush and close did not
		// throw; an IOException leaves it false.
		coverSaved = false;
		try {
			if (CheckSD.checkSD(ZentafenApplication.getApplication())) {
				fos = new FileOutputStream(imgFile);
			} else {
				fos = ZentafenApplication.getApplication().openFileOutput(
						save_Name, Context.MODE_PRIVATE);
			}
			boolean compressed = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
			fos.flush();
			fos.close();
			coverSaved = compressed;
		} catch (IOException e) {
			e.printStackTrace();
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e2) {
					e2.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * flag holds the argument of the last downLoadImage call; true means a downloaded cover is
	 * saved but not shown.
	 */
	private boolean flag = true;
	private boolean coverSaved;
	private void downLoadImage(boolean tempFlag) {
		flag = tempFlag;
		try {
			CommService service = new CommService(this, new CommService.CommCallback() {

				@Override
				public void onCommSuccess(JSONObject obj) {
					Logger.d(TAG, obj.toString());
					// A missing cover_version is treated as 1.
					int cover_version = 1;
					if (obj != null)
						try {
							if (!obj.isNull("cover_version")) {
								cover_version = obj.getInt("cover_version");
							}
							int coverVersion = ZentafenApplication
									.getApplication().getCover_version();
							// A download happens only when the server version is greater than the
							// stored one. The stored version is raised once the image is saved.
							if (coverVersion < cover_version) {
								// getJSONObject throws when "ios" is absent; the catch below
								// swallows it, so nothing is downloaded.
								JSONObject iosObj = obj.getJSONObject("ios");
								if (iosObj != null) {
									String coverUrl = "";
									if (!iosObj.isNull("cover_url")) {
										coverUrl = iosObj.getString("cover_url");
									}
									// An empty or missing URL skips the download.
									if (!coverUrl.equals("")) {
										DownloadImageTask task = new DownloadImageTask();
										// The server version travels with the task, so it is
										// recorded only after the download finishes.
										task.coverVersion = cover_version;
										task.execute(coverUrl);
									}
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
				}

				@Override
				public void onCommFail(String message) {
					Logger.d(TAG, "ccccccccccccccccc");
				}
			});
			// Sets the request URL with no parameters; start sends the request.
			service.setRequestParams(
					"http://api.service.example/app", null);
			service.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
		int coverVersion;

		@Override
		protected Bitmap doInBackground(String... urls) {
			// Runs on a worker thread; a null bitmap skips saving.
			Bitmap bitmap = AsyncImageLoader.getHttpBitmap(urls[0]);
			if (null != bitmap)
				saveCoverImg(bitmap, COVER_SAVE_NAME);
		
			return bitmap;
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			View vi = mInflater.inflate(R.layout.welcome_begin_start, null);
			// The stored cover version is raised only when both download and save succeeded;
			// otherwise the next launch tries again.
			if (result != null && coverSaved)
				ZentafenApplication.getApplication().setCover_version(coverVersion);
			if (result != null)
				if (!flag) {
					Logger.d(TAG, "MMMMMMMMMMMMMMMMMMM");
					Drawable drawable = new BitmapDrawable(result);
					vi.setBackgroundDrawable(drawable);
					views.add(vi);
					adapter.notifyDataSetChanged();
				} else {
					Logger.d(TAG, "NNNNNNNNNNNNNNNNNNNNNNNNNNN");
				}	
		}
	}
}
