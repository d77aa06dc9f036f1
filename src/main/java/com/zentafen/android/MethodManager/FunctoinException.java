/*
 * Checked exception whose only state is the message passed in.
 */
package com.zentafen.android.MethodManager;

public class FunctoinException extends Exception {

        public FunctoinException(String message){
            super(message);
        }

}
