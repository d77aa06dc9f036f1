/*
 * Shows the last registration screen and starts loading advertisement data on a background thread.
 * onCreate first sets the title and wires the back, order-car and credit-card buttons to onClick.
 * It then starts a thread running AdvertisementLoader2, which is given this activity. parseXml
 * turns an XML string into a two-slot array, with slot 0 from the thumb element and slot 1 from
 * test, and relies on readElementText to read each element's text. handler is built around this
 * activity as well.
 */
package com.zentafen.android.login;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class RegisterActivityFourth extends BaseActivity implements View.OnClickListener {

  private Button orderCarButton;
  private Button creditCardButton;
  private TextView advertisementTextTwo;
  private LinearLayout advertisementLayoutTwo;
  LinearLayout advertisementLayoutOne;
  TextView advertisementTextOne;

  Handler handler = new FourthActivityHandler(this);

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.register_fourth);
    initViews();
    // Runs after initViews, so the view fields are already assigned when the loader thread starts.
    loadAdvertisements();
  }

  @Override
  protected void initData() {

  }

  @Override
  protected void initViews() {
    titleText.setText("完成");
    leftButton.setOnClickListener(this);
    advertisementLayoutOne = (LinearLayout) findViewById(R.id.ll_advertisment1);
    advertisementLayoutTwo = (LinearLayout) findViewById(R.id.ll_advertisment2);
    advertisementTextOne = (TextView) findViewById(R.id.register_fourth_advertisment1);
    advertisementTextTwo = (TextView) findViewById(R.id.register_fourth_advertisment2);
    orderCarButton = (Button) findViewById(R.id.register_fourth_ordercar);
    creditCardButton = (Button) findViewById(R.id.register_fourth_creditcard);
    orderCarButton.setOnClickListener(this);
    creditCardButton.setOnClickListener(this);
  }

  private void loadAdvertisements() {
    // The thread is not kept in a field, so it cannot be interrupted or joined later, for example
    // when the activity finishes.
    Thread thread = new Thread(new AdvertisementLoader2(this));
    thread.start();
  }

  // Reads the "thumb" and "test" values below "root" into a two-element array
  final String[] parseXml(String data) throws XmlPullParserException, IOException {
    // Stays null until a root start tag appears, so input with no root element returns null.
    String[] adData = null;
    // The string is encoded as UTF-8 and the parser is told to read UTF-8, so non-ASCII text comes
    // through unchanged.
    ByteArrayInputStream inputStream = new ByteArrayInputStream(data.getBytes("UTF-8"));

    if (inputStream != null) {
      XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
      XmlPullParser parser = factory.newPullParser();
      parser.setInput(inputStream, "UTF-8");
      int event = parser.getEventType();

      // Only START_TAG events are acted on. readElementText leaves the parser on the element's end
      // tag, so the next() at the bottom of the loop moves past that element.
      while (event != XmlPullParser.END_DOCUMENT) {
        switch (event) {
        case XmlPullParser.START_TAG:
          String nodename = parser.getName();
          if ("root".equals(nodename)) {
            // A later root start tag replaces the array, so values read before it are dropped.
            adData = new String[2];
          } else if ("thumb".equals(nodename)) {
            // If thumb appears twice, the second value overwrites the first; the same holds for
            // test.
            adData[0] = readElementText(parser, "thumb");
          } else if ("test".equals(nodename)) {
            adData[1] = readElementText(parser, "test");
          }
          break;
        }
        event = parser.next();
      }
    }

    return adData;
  }

  private String readElementText(XmlPullParser parser, String tagName)
      throws XmlPullParserException, IOException {
    parser.require(XmlPullParser.START_TAG, null, tagName);
    String result = "";
    // For <thumb>x</thumb> the TEXT event gives "x" and nextTag moves to the end tag. An empty
    // element goes straight to END_TAG and returns "". A child element makes nextTag stop on a
    // start tag, and the require below then throws.
    if (parser.next() == XmlPullParser.TEXT) {
      result = parser.getText();
      parser.nextTag();
    }
    // Ensures the parser ends on the matching end tag, which the caller's loop depends on.
    parser.require(XmlPullParser.END_TAG, null, tagName);
    return result;
  }

  @Override
  public void onClick(View v) {
    // The click is reported to the instrumentation helper before it is handled.
    NBSEventTrace.onClickEvent(v);
    switch (v.getId()) {
    case R.id.button_left:
      finish();
      break;
    case R.id.register_fourth_ordercar:
      // The order-car and credit-card buttons only record an analytics event and do not open
      // another screen.
      com.umeng.analytics.MobclickAgent.onEvent(RegisterActivityFourth.this, "my_register_order");
      break;
    case R.id.register_fourth_creditcard:
      com.umeng.analytics.MobclickAgent.onEvent(RegisterActivityFourth.this, "my_register_credit");
      break;
    }
  }

}
