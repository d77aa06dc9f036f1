/*
 * Wraps a user id string in a nested value object that exposes it through a getter.
 */
package com.zentafen.android.my.login;

public class SendMessageInit {
    public static class SetUserId{
        public String userId;
        public SetUserId(String userId) {
            this.userId=userId;
        }
        public String getUserId() {
            return userId;
        }



    }
}
