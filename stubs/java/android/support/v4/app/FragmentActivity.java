// Stand-in for the Android support library's android.support.v4.app.FragmentActivity, which no
// registry serves. Only Glide 3.7.0 names it (its Glide.with(FragmentActivity) overload); the app's
// activities are androidx ones, so nothing creates this class.
package android.support.v4.app;

public class FragmentActivity extends android.app.Activity {
}
