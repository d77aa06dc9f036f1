package com.zentafen.android.apilib.entity.Geo;

import java.io.Serializable;

/**
 * Answer of the destination-guess feedback; the app reads only its code.
 */
public class PredictFeedbackEntity implements Serializable {
}
