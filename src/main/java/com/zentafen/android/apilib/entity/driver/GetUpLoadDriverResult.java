/*
 * Builds a GetUpLoadDriverResult from a raw JSON string by hand. The code and msg keys become the
 * return code and message, and file_id and url are copied into a new UpLoadDriverInfo that is set
 * as the result.
 */
package com.zentafen.android.apilib.entity.driver;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.apilib.entity.driver.entity.UpLoadDriverInfo;
import com.zentafen.android.commonutils.Utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/*****************************************************************
 * @fileName: GetUpLoadDriverResult.java
 * @desciption: 获取上传的司机信息的 http 返回
 *****************************************************************/
public class GetUpLoadDriverResult extends BaseResult<UpLoadDriverInfo> {

    /**
     * Static, so it holds the raw input of the most recent parseJson call across all instances,
     * including empty or invalid input.
     */
    public static String jsonResult;

    public static String getJsonResult() {
        return jsonResult;
    }
    public static GetUpLoadDriverResult parseJson(String jsonResultString) {
        GetUpLoadDriverResult result = new GetUpLoadDriverResult();
        jsonResult = jsonResultString;
        // Empty input returns a result with nothing set and never reaches the parser.
        if (StringUtils.isEmpty(jsonResultString)) {
            return result;
        }
        try {
            JSONObject json = new JSONObject(jsonResultString);
            result.setRetCode(json.optInt("code"));
            result.setRetMsg(json.optString("msg"));
            UpLoadDriverInfo info = new UpLoadDriverInfo();
            info.setFile_id(json.optString("file_id"));
            info.setUrl(json.optString("url"));
            result.setResult(info);

        } catch (JSONException e) {
            e.printStackTrace();
        }


        return result;
    }

}
