/*
 * Integer codes used as the comment screen's Activity result code and as the request code that
 * launches it.
 */
package com.zentafen.android.Comment.Constants;

public class CommentConstants {
  public static final int COMMENT_SUCCESS = 17;
  public static final int COMMENT_FAIL = 18;
}
