package com.pellarel.dialogfragment;

import android.app.DialogFragment;

/**
 * Base of the URL tool's dialogs.
 */
public class BaseDialogFragmentLib extends DialogFragment {
}
