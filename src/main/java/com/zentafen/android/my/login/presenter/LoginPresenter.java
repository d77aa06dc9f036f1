/*
 * Loads the register advertisement as soon as it is built and, when the answer's XML gives both a
 * page and a title, passes them to the login view as a two-element array. It also reports the
 * fixed country the login starts with. Failed requests and incomplete answers are dropped, so the
 * view may never be called. The static parser keeps only the thumb and test tags that follow the
 * last root tag.
 */
package com.zentafen.android.my.login.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.zentafen.android.apilib.service.user.UserServiceImpl;
import com.zentafen.android.config.YDConfig;
import com.zentafen.android.my.login.view.LoginView;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.StringReader;

import rx.Subscriber;

/**
 * Login screen presenter: the country the flow starts with, and the register advertisement (an XML
 * of "thumb", its page, and "test", its title, under "root"), handed to the screen once loaded.
 */
public class LoginPresenter {

    private final LoginView mLoginView;

    public LoginPresenter(Activity context, LoginView view) {
        this.mLoginView = view;
        // The request starts in the constructor, so the view must already be able to take
        // handRegisterAdvertisment when it is passed in; the context is not kept.
        loadRegisterAdvertisement();
    }

    /**
     * Fixed to "CN", which goes with the dialling code 86 below.
     */
    public String getCountry_short() {
        return "CN";
    }

    public int getCountry_tel_code() {
        return 86;
    }

    private void loadRegisterAdvertisement() {
        // With no advertisement URL configured, no request is made and the view never gets an
        // advertisement.
        if (TextUtils.isEmpty(YDConfig.REGISTER_ADVERTISM_URL)) {
            return;
        }
        UserServiceImpl.getInstance().getRegisterADUrl(YDConfig.REGISTER_ADVERTISM_URL, new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            // A failed request shows nothing to the user; the screen simply has no advertisement.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(String s) {
                String[] spec = parse(s);
                // Both the page (index 0) and the title (index 1) must be non-empty, so a root
                // that has only a thumb is ignored.
                if (spec != null && !TextUtils.isEmpty(spec[0]) && !TextUtils.isEmpty(spec[1])) {
                    mLoginView.handRegisterAdvertisment(spec);
                }
            }
        });
    }

    /**
     * Returns {thumb text, test text}, or null for empty input, an XML that cannot be parsed, or
     * one with no root; for example "<root><thumb>p</thumb><test>t</test></root>" gives ["p",
     * "t"].
     */
    private static String[] parse(String xml) {
        if (TextUtils.isEmpty(xml)) {
            return null;
        }
        try {
            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            parser.setInput(new StringReader(xml));
            String[] spec = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("root".equals(parser.getName())) {
                    // A later root starts a new array, so only the tags after the last root count,
                    // and thumb or test tags before any root are skipped.
                    spec = new String[2];
                } else if (spec != null && "thumb".equals(parser.getName())) {
                    // nextText reads the element's text and moves to its end tag; a thumb that
                    // holds child elements throws, and the whole parse returns null.
                    spec[0] = parser.nextText();
                } else if (spec != null && "test".equals(parser.getName())) {
                    spec[1] = parser.nextText();
                }
            }
            return spec;
        } catch (Exception e) {
            // Any parse failure is treated as no advertisement.
            return null;
        }
    }
}
