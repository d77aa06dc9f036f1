/*
 * Serializable model for one common phrase, holding its text and a flag telling whether the user
 * added it; the no-argument constructor leaves the text null and the flag false.
 */
package com.zentafen.android.BaseData.Model.Chat;

import java.io.Serializable;

/*************************************************************************/
/**@Package com.zentafen.android.BaseData.Model.Chat
 * @title: BaseData : ChatCommon
 * @Description: 常用语的Model （一种是系统自带的 一个是使用alert表格添加的 ）
 */
public class ChatCommon implements Serializable{
    private static final long serialVersionUID = 1008908122309L;
    public ChatCommon(){}
    public ChatCommon(String commonText,boolean isUserCommonWord){
        this.commonText=commonText;
        this.isUserCommonWord=isUserCommonWord;
    }
    public boolean isUserCommonWord;

    public String commonText;


}
