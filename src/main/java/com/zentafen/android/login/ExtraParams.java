package com.zentafen.android.login;

import java.util.HashMap;

/**
 * Extra parameters a caller adds to the phone-code login request.
 */
class ExtraParams extends HashMap<String, String> {
}
