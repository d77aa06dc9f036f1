/*
 * Public entry point for the driver requests, used as a lazily created singleton. The query
 * methods create a DriverService, build parameters with DriverParamsMaker, and hand the Observable
 * to ServiceExecutor along with the caller's RequestCallBack. The image upload method builds its
 * own multipart request instead. It picks both the service and the form field from fileType,
 * parses the String reply with GetUpLoadDriverResult, and delivers the result on the Android main
 * thread.
 */
package com.zentafen.android.apilib.service.driver;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.entity.driver.GetUpLoadDriverResult;
import com.zentafen.android.apilib.service.ServiceExecutor;
import com.zentafen.android.network.service.ServiceGenerator;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class DriverServiceImpl {

    private static DriverServiceImpl instance;

    private DriverServiceImpl() {
    }

    /**
     * Double-checked lazy creation: the inner null test stops a second instance when two threads
     * race past the first check.
     */
    public static DriverServiceImpl getInstance() {
        if (instance == null) {
            synchronized (DriverServiceImpl.class) {
                if (instance == null) {
                    instance = new DriverServiceImpl();
                }
            }
        }
        return instance;
    }

    /**
     * A new Retrofit service is built for each call. Threading and result delivery are left to
     * ServiceExecutor.
     */
    public void getDriverInfo(String driver_id, String order_id, RequestCallBack callBack) {
        DriverService service = ServiceGenerator.createService(DriverService.class);
        HashMap<String, Object> params = DriverParamsMaker.getGetDriverInfoParams(driver_id, order_id);
        ServiceExecutor.getInstance().execute(service.getDriverInfo(params), callBack);
    }

    public void getDriverComment(String driver_id, String limit, String offset, RequestCallBack callBack) {
        DriverService service = ServiceGenerator.createService(DriverService.class);
        HashMap<String, Object> params = DriverParamsMaker.getGetDriverCommentParams(driver_id, limit, offset);
        ServiceExecutor.getInstance().execute(service.getDriverComment(params), callBack);
    }

    public void getDriverLocation(String driver_id, String out_coord_type, String in_coord_type, RequestCallBack callBack) {
        DriverService service = ServiceGenerator.createService(DriverService.class);
        HashMap<String, Object> params = DriverParamsMaker.getGetDriverLocationParams(driver_id, out_coord_type, in_coord_type);
        ServiceExecutor.getInstance().execute(service.getDriverLocation(params), callBack);
    }


    /**
     * 上传司机图片
     * @Param
     * dataJson              数据JSON
     * */
    public void getDriverImage(String driverId, String fileType, String h5Url, String uploadUrl, String dataJson, File file, RequestCallBack callBack) {
        // Only common_upload_img_id uses the H5 upload service built from h5Url. Every other
        // fileType, including null, goes to the ZentaFen service.
        DriverService service;
        if(!"common_upload_img_id".equals(fileType)){
            service = ServiceGenerator.createZentaFenService(DriverService.class);
        } else {
            service = ServiceGenerator.createZentaFenH5ImageUploadService(DriverService.class, h5Url);
        }

        // The same file body serves every branch; only the form field name and the extra parts
        // differ.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // photo_id is the one case that also sends fileType itself, as a separate part named type.
        if ("photo_id".equals(fileType)) {
            MultipartBody.Part body = MultipartBody.Part.createFormData("photo_id", file.getName(), requestFile);
            // The type part is created with a null filename, so it goes out as a plain form field
            // rather than a file.
            RequestBody fileTypeBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), fileType);
            MultipartBody.Part part = MultipartBody.Part.createFormData("type", null, fileTypeBody);
            // In every branch the network call runs on the IO scheduler, and the callback then
            // runs on the main thread, which lets it touch views directly.
            service.getDriverImage(part, body)
                    .map(new Func1<String, BaseResult>() {
                        @Override
                        public BaseResult call(String s) {
                            // The server replies with a raw String, and
                            // GetUpLoadDriverResult.parseJson turns it into the BaseResult the
                            // callback receives.
                            return GetUpLoadDriverResult.parseJson(s);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(callBack);


        } else if ("driver_license_img_id".equals(fileType)) {
            // The field name matches the fileType value, and the request goes to the fixed upload
            // path through the ZentaFen service.
            MultipartBody.Part body = MultipartBody.Part.createFormData("driver_license_img_id", file.getName(), requestFile);

            service.getDriverImageForLicense(body)
                    .map(new Func1<String, BaseResult>() {
                        @Override
                        public BaseResult call(String s) {
                            return GetUpLoadDriverResult.parseJson(s);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(callBack);

        } else if ("common_upload_img_id".equals(fileType)) {

            // This branch is the only one that uses uploadUrl and dataJson. The file goes out in a
            // field named img, not under the fileType name.
            MultipartBody.Part body = MultipartBody.Part.createFormData("img", file.getName(), requestFile);

            // dataJson is attached as a plain JSON form field with no filename, sent next to the
            // image.
            MultipartBody.Part data = MultipartBody.Part.createFormData("data", null, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), dataJson));

            // Here uploadUrl is the full target, and the service was built from h5Url, so both
            // come from the caller.
            service.uploadImage(uploadUrl, body, data)
                    .map(new Func1<String, BaseResult>() {
                        @Override
                        public BaseResult call(String s) {
                            return GetUpLoadDriverResult.parseJson(s);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(callBack);

        } else {
            // The fallback for any fileType not matched above, including null. It always uploads
            // as car_license_img_id.
            MultipartBody.Part body = MultipartBody.Part.createFormData("car_license_img_id", file.getName(), requestFile);
            service.getDriverImageForCar(body)
                    .map(new Func1<String, BaseResult>() {
                        @Override
                        public BaseResult call(String s) {
                            return GetUpLoadDriverResult.parseJson(s);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(callBack);
        }


    }

    /**
     * Each coordinate and the order id are optional. Blank ones are dropped by DriverParamsMaker
     * before the request goes out.
     */
    public void getProspectDistanceAndTime(String order_id, String start_lat, String start_lng, String end_lat, String end_lng, String in_coord_type, RequestCallBack callBack) {
        DriverService service = ServiceGenerator.createService(DriverService.class);
        HashMap<String, Object> params = DriverParamsMaker.getProspectDistanceAndTime(order_id, start_lat, start_lng, end_lat, end_lng, in_coord_type);
        ServiceExecutor.getInstance().execute(service.getProspectDistanceAndTime(params), callBack);

    }
}
