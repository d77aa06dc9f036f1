/*
 * Singleton facade over the config and broadcast endpoints. Each public method follows one
 * pattern. It creates a ConfigService proxy through ServiceGenerator and builds the query map with
 * the matching ConfigParamsMaker helper. It then calls the endpoint to get an Observable and
 * passes that, with the caller's RequestCallBack, to ServiceExecutor. No request state is kept
 * between calls; the only shared field is the instance itself.
 */
package com.zentafen.android.apilib.service.config;

import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.service.ServiceExecutor;
import com.zentafen.android.network.service.ServiceGenerator;

import java.util.HashMap;

/**
 * Description: API服务接口实现
 */
public class ConfigServiceImpl {

    /**
     * Set once by getInstance and shared by all callers.
     */
    private static ConfigServiceImpl instance;

    private ConfigServiceImpl() {

    }

    /**
     * Lazy double-checked creation: the unsynchronized check avoids locking after the first call,
     * and the check inside the lock keeps two racing threads from both constructing.
     */
    public static ConfigServiceImpl getInstance() {
        if(instance == null) {
            synchronized (ConfigServiceImpl.class) {
                if(instance == null) {
                    instance = new ConfigServiceImpl();
                }
            }
        }
        return instance;
    }

    /**
     * 获取APP Config
     * @param city
     * @param outCoordType
     * @param lastCityDataVersion
     * @param lastCommentTagVersion
     * @param lastIndustryDicVersion
     * @param lastMemberRightsVersion
     * @param patchVersion
     * @param wholeCountryCityVersion
     * @param callBack
     */
    public void getAppConfig(String city, String outCoordType,
                             String lastCityDataVersion, String lastCommentTagVersion,
                             String lastIndustryDicVersion, String lastMemberRightsVersion,
                             String patchVersion, String wholeCountryCityVersion,
                             String lastAppPageStringVersion, String version,
                             String lastCountryListVersion, String lastRecommendCitiesVersion,
                             String lastChangePhoneNumberVersion, String lastLiveConfigVersion,
                             String lastCommonWordVersion, RequestCallBack callBack) {
        // A service proxy is created per call rather than cached on the instance.
        ConfigService configService = ServiceGenerator.createService(ConfigService.class);
        // Arguments are forwarded positionally in the same order the maker declares them, and all
        // fifteen become query keys.
        HashMap<String, Object> params = ConfigParamsMaker.getGetAppConfigParams(city, outCoordType,
                lastCityDataVersion, lastCommentTagVersion,
                lastIndustryDicVersion, lastMemberRightsVersion,
                patchVersion, wholeCountryCityVersion,
                lastAppPageStringVersion, version,
                lastCountryListVersion, lastRecommendCitiesVersion,
                lastChangePhoneNumberVersion, lastLiveConfigVersion,
                lastCommonWordVersion);
        // The Observable is built here, but running it and delivering the result to callBack is
        // left to ServiceExecutor.
        ServiceExecutor.getInstance().execute(configService.getAppConfig(params), callBack);
    }

    /**
     * 获取所有服务的服务类型和城市及产品实时的信息
     * @param lastVersion
     * @param callBack
     */
    public void getAllPrice(String lastVersion, RequestCallBack callBack) {
        ConfigService configService = ServiceGenerator.createService(ConfigService.class);
        // When lastVersion fails Utils.hasValue, the query carries no last_version key.
        HashMap<String, Object> params = ConfigParamsMaker.getGetAllPriceParams(lastVersion);
        ServiceExecutor.getInstance().execute(configService.getAllPrice(params), callBack);
    }

    /**
     *  获取订单充足的城市
     * @param lastVersion
     * @param outCoordType
     * @param callBack
     */
    public void getCityOrderShot(String lastVersion, String outCoordType, RequestCallBack callBack) {
        ConfigService configService = ServiceGenerator.createService(ConfigService.class);
        // Either argument can be left empty to omit its key from the query.
        HashMap<String, Object> params = ConfigParamsMaker.getGetCityOrderShotParams(lastVersion, outCoordType);
        ServiceExecutor.getInstance().execute(configService.getCityOrderShot(params), callBack);
    }

    /**
     *  获取最新版本
     * @param city
     * @param callBack
     */
    public void getLatestVersion(String city, RequestCallBack callBack) {
        ConfigService configService = ServiceGenerator.createService(ConfigService.class);
        // A city rejected by Utils.hasValue leaves the query without a city key, unlike
        // getCoverImage, which always puts city.
        HashMap<String, Object> params = ConfigParamsMaker.getGetLatestVersion(city);
        ServiceExecutor.getInstance().execute(configService.getLatestVersion(params), callBack);
    }

    /**
     *  获取封面图片
     * @param callBack
     */
    public void getCoverImage(String city, RequestCallBack callBack) {
        ConfigService configService = ServiceGenerator.createService(ConfigService.class);
        HashMap<String, Object> params = ConfigParamsMaker.getCoverImagenParams(city);
        // city is passed through unconditionally, so a null city still becomes a map entry.
        ServiceExecutor.getInstance().execute(configService.getCoverImage(params), callBack);
    }

    /**
     * 获取configSwitch
     * @param callBack
     */
    public void configSwitch(RequestCallBack callBack) {
        // The switch endpoint takes no parameters, so no map is built.
        ConfigService configService = ServiceGenerator.createService(ConfigService.class);
        ServiceExecutor.getInstance().execute(configService.configSwitch(), callBack);
    }

    /**
     * 获取协议列表
     * @param callBack
     */
    public void configProtocol(String version, RequestCallBack callBack) {
        ConfigService configService = ServiceGenerator.createService(ConfigService.class);
        // version is sent under the key protocol_version.
        HashMap<String, Object> params = ConfigParamsMaker.getConfigProtocolParmas(version);
        ServiceExecutor.getInstance().execute(configService.configProtocol(params), callBack);
    }

    /**
     * 获取主播信息
     * @param callBack
     */
    public void getAnchorInfo(int anchor_id, RequestCallBack callBack) {
        ConfigService configService = ServiceGenerator.createService(ConfigService.class);
        HashMap<String, Object> params = ConfigParamsMaker.getAnchorInfoPramas(anchor_id);
        // anchor_id becomes a boxed Integer query value.
        ServiceExecutor.getInstance().execute(configService.getAnchorInfo(params), callBack);
    }

    /**
     * 获取节目列表
     * @param callBack
     */
    public void getProgramList(int anchor_id, RequestCallBack callBack) {
        ConfigService configService = ServiceGenerator.createService(ConfigService.class);
        HashMap<String, Object> params = ConfigParamsMaker.getProgramList(anchor_id);
        // Sends the same anchor_id map as getAnchorInfo, but to the Broadcast/Program endpoint.
        ServiceExecutor.getInstance().execute(configService.getBroadCastProgramList(params), callBack);
    }


    /**
     * 专辑标签列表
     * @param callBack
     */
    public void getFmTags(int source, int sort, RequestCallBack callBack) {
        ConfigService configService = ServiceGenerator.createService(ConfigService.class);
        // The sort argument is accepted, but the query always carries sort 1; only source varies
        // between calls.
        HashMap<String, Object> params = ConfigParamsMaker.getTagProgramList(source, sort);
        ServiceExecutor.getInstance().execute(configService.getFmTags(params), callBack);
    }

    /**
     * 获取专辑列表
     * @param callBack
     */
    public void getAlbumList(int tag_id, int sort, int p_index, int p_size, RequestCallBack callBack) {
        ConfigService configService = ServiceGenerator.createService(ConfigService.class);
        // The maker drops sort, p_index and p_size, so every call for one tag_id sends the same
        // query.
        HashMap<String, Object> params = ConfigParamsMaker.getAlbumParams(tag_id, sort, p_index, p_size);
        ServiceExecutor.getInstance().execute(configService.getAlbumList(params), callBack);
    }

    /**
     * 获取推荐
     * @param callBack
     */
    public void getRecommendList(int tag_id, int sort, int p_index, int p_size, RequestCallBack callBack) {
        ConfigService configService = ServiceGenerator.createService(ConfigService.class);
        // Reuses the album-list map, so the recommend endpoint receives the same tag_id and sort 1
        // query, with the paging arguments dropped.
        HashMap<String, Object> params = ConfigParamsMaker.getAlbumParams(tag_id, sort, p_index, p_size);
        ServiceExecutor.getInstance().execute(configService.getRecommendList(params), callBack);
    }

}
