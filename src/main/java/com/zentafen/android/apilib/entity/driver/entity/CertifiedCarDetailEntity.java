/*
 * Plain serializable holder for one certified-car detail entry: a title, text content and two
 * image strings, all public fields with no logic.
 */
package com.zentafen.android.apilib.entity.driver.entity;

import java.io.Serializable;

/*****************************************************************
 * @fileName: CertifiedCarDetailEntity.java
 * @desciption: 认证车详情实体
 *****************************************************************/
public class CertifiedCarDetailEntity implements Serializable {
    public String title;
    public String content;
    public String img_inner;
    public String img_outer;
}
