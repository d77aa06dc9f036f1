/*
 * Static helpers that turn config and broadcast request arguments into query maps keyed by the
 * server's parameter names. Some helpers put every argument unconditionally. Others add a key only
 * when Utils.hasValue accepts the value, so a rejected argument drops that key entirely. Most
 * results pass through Utils.checkedParams before being returned, while the protocol, anchor,
 * program, tag and album maps are returned as built.
 */
package com.zentafen.android.apilib.service.config;

import com.zentafen.android.network.utils.Utils;

import java.util.HashMap;

/**
 * Description: config模块的参数生成
 */
class ConfigParamsMaker {

    /**
     * 拿到APP config的参数列表
     * @param city
     * @param outCoordType
     * @param lastCityDataVersion
     * @param lastCommentTagVersion
     * @param lastIndustryDicVersion
     * @param lastMemberRightsVersion
     * @param patchVersion
     * @param wholeCountryCityVersion
     */
    public static HashMap<String, Object> getGetAppConfigParams(String city, String outCoordType,
                        String lastCityDataVersion, String lastCommentTagVersion,
                        String lastIndustryDicVersion, String lastMemberRightsVersion,
                        String patchVersion, String wholeCountryCityVersion,
                        String lastAppPageStringVersion, String version,
                        String lastCountryListVersion, String lastRecommendCitiesVersion,
                        String lastChangePhoneNumberVersion, String lastLiveConfigVersion,
                        String lastCommonWordVersion) {
        // All fifteen keys are put unconditionally, so a null argument still reaches
        // Utils.checkedParams as an entry. Callers must keep the positional order: fifteen
        // adjacent String parameters let a swap compile silently, and patchVersion comes before
        // wholeCountryCityVersion in the argument list.
        HashMap<String, Object> params = new HashMap<>();
        params.put("city", city);
        params.put("out_coord_type", outCoordType);
        params.put("last_city_data_version", lastCityDataVersion);
        params.put("last_comment_tag_version", lastCommentTagVersion);
        params.put("last_industry_dic_version", lastIndustryDicVersion);
        params.put("last_member_rights_version", lastMemberRightsVersion);
        params.put("whole_country_city_version", wholeCountryCityVersion);
        params.put("patch_version", patchVersion);
        params.put("last_app_page_string_version", lastAppPageStringVersion);
        params.put("version", version);
        params.put("last_country_list_version", lastCountryListVersion);
        params.put("last_recommend_cities_version", lastRecommendCitiesVersion);
        params.put("last_change_phone_number_version", lastChangePhoneNumberVersion);
        params.put("last_live_config_version", lastLiveConfigVersion);
        params.put("last_common_word_version", lastCommonWordVersion);
        return Utils.checkedParams(params);
    }


    /**
     * 获取所有服务的服务类型和城市及产品实时的信息
     * @param lastVersion
     */
    public static HashMap<String, Object> getGetAllPriceParams(String lastVersion) {
        HashMap<String, Object> params = new HashMap<>();
        // When Utils.hasValue rejects lastVersion, the map passed on has no keys at all.
        if(Utils.hasValue(lastVersion)) {
            params.put("last_version", lastVersion);
        }
        return Utils.checkedParams(params);
    }

    /**
     *  获取订单充足的城市
     * @param lastVersion
     * @param outCoordType
     */
    public static HashMap<String, Object> getGetCityOrderShotParams(String lastVersion, String outCoordType) {
        HashMap<String, Object> params = new HashMap<>();
        if(Utils.hasValue(lastVersion)) {
            params.put("last_version", lastVersion);
        }
        // Each key is checked independently; if lastVersion fails Utils.hasValue and outCoordType
        // passes, the map holds just out_coord_type.
        if(Utils.hasValue(outCoordType)) {
            params.put("out_coord_type", outCoordType);
        }
        return Utils.checkedParams(params);
    }

    /**
     *  获取最新版本
     * @param city
     */
    public static HashMap<String, Object> getGetLatestVersion(String city) {
        HashMap<String, Object> params = new HashMap<>();
        if(Utils.hasValue(city)) {
            params.put("city", city);
        }
        return Utils.checkedParams(params);
    }


    /**
     *  获取封面图片
     */
    public static HashMap<String, Object> getCoverImagenParams(String city) {
        HashMap<String, Object> params = new HashMap<>();
        // Unlike getGetLatestVersion, city is put without a Utils.hasValue check, so even a null
        // city becomes an entry.
        params.put("city", city);
        return Utils.checkedParams(params);
    }

    /**
     * 获取协议列表
     */
    public static HashMap<String, Object> getConfigProtocolParmas(String version) {
        HashMap<String, Object> params = new HashMap<>();
        // The caller's version goes out under protocol_version, and the map is returned without
        // passing through Utils.checkedParams.
        params.put("protocol_version", version);
        return params;
    }

    /**
     * 获取主播信息
     */
    public static HashMap<String, Object> getAnchorInfoPramas(int anchor_id) {
        HashMap<String, Object> params = new HashMap<>();
        // anchor_id is stored as a boxed Integer in the Object-valued map.
        params.put("anchor_id", anchor_id);
        return params;
    }

    /**
     * 获取节目列表
     */
    public static HashMap<String, Object> getProgramList(int anchor_id) {
        // Builds the same single-key anchor_id map as getAnchorInfoPramas.
        HashMap<String, Object> params = new HashMap<>();
        params.put("anchor_id", anchor_id);
        return params;
    }


    /**
     * 获取音频标签列表，sort 固定为 1
     */
    public static HashMap<String, Object> getTagProgramList(int source, int sort) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("source", source);
        params.put("sort", 1);
        return params;
    }



    /**
     * 获取专辑列表，sort 固定为 1，不传分页参数
     */
    public static HashMap<String, Object> getAlbumParams(int tag_id, int sort, int p_index, int p_size) {
        HashMap<String, Object> params = new HashMap<>();
        // Only tag_id and a constant sort reach the map; for tag_id 5 and p_index 2 the result is
        // {tag_id=5, sort=1}.
        params.put("tag_id", tag_id);
        params.put("sort", 1);
        return params;
    }






}
