package com.zentafen.android.apilib.entity.letv;

import java.io.Serializable;

/**
 * Answer of the account mall's login request; the app reads only its code.
 */
public class LeMallEntity implements Serializable {
}
