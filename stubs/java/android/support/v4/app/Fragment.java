// Stand-in for the Android support library's android.support.v4.app.Fragment, which no registry
// serves. Only Glide 3.7.0 names it (its Glide.with(Fragment) overload); the app's fragments are
// androidx ones, so nothing creates this class.
package android.support.v4.app;

public class Fragment {
}
