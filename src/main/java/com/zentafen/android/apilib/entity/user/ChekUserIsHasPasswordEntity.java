package com.zentafen.android.apilib.entity.user;

import java.io.Serializable;

/**
 * Answer of asking whether the phone number may be changed; the app reads only its code.
 */
public class ChekUserIsHasPasswordEntity implements Serializable {
}
