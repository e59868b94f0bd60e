/*
 * Uploads a local image file to Qiniu storage and reports the outcome through UploadImageCallBack.
 * A single static UploadManager is built lazily with a fixed zone and HTTPS, then reused for every
 * upload. The object key and upload token are not passed in but read from MMKV on each call, so
 * they must already be stored there. On success the server's JSON reply fills in the bean's URL,
 * size and completion flag before the same bean is handed back.
 */
package com.zennora.reader.jinshu.lib_common.domain.request;

import android.util.Log;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.zennora.reader.jinshu.lib_common.data.bean.UploadImageDataBean;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;

import com.zennora.reader.jinshu.lib_common.utils.StringUtils;

import java.io.File;

import org.json.JSONObject;

public class UploadImageManager {

    public interface UploadImageCallBack {
        void onSuccess(UploadImageDataBean uploadImageDataBean);

        void onFailure(int errCode, UploadImageDataBean uploadImageDataBean);
    }

    public static final UploadImageManager instance = new UploadImageManager();
    public static UploadManager uploadManager;

    public UploadImageManager() {
        initUploadManager();
    }

    public static UploadImageManager getInstance() {
        return instance;
    }

    /**
     * Static and null-guarded, so any number of constructor calls still create only one
     * UploadManager.
     */
    public static void initUploadManager() {
        if (uploadManager == null) {
            Configuration config = new Configuration.Builder()
                    .connectTimeout(10)           // 链接超时
                    .useHttps(true)               // 是否使用https上传域名
                    .responseTimeout(60)          // 服务器响应超时
                    .zone(FixedZone.zone0)        // 设置区域
                    .build();
            // 重用uploadManager，只需要创建一个uploadManager对象
            uploadManager = new UploadManager(config);
        }
    }

    /**
     * 上传图片
     *
     * @param uploadImageDataBean uploadImageDataBean
     * @param callBack            callBack
     */
    public void uploadImage(UploadImageDataBean uploadImageDataBean, UploadImageCallBack callBack) {
        // A null bean or an empty path fails at once with code -1 and makes no network call; the
        // bean passed to onFailure may itself be null.
        if (uploadImageDataBean == null || StringUtils.isEmpty(uploadImageDataBean.getRealPath())) {
            if (callBack != null) {
                callBack.onFailure(-1, uploadImageDataBean);
            }
            return;
        }
        File file = new File(uploadImageDataBean.getRealPath());
        String qiniuKey = MMKVUtils.getInstance().getString("mmkv_common_key_qiniu_key");
        String qiniuToken = MMKVUtils.getInstance().getString("mmkv_common_key_qiniu_token");

        LogUtils.i("UploadImageManager", "调用七牛上传的图片路径是:" + uploadImageDataBean.getRealPath());

        // The completion handler runs asynchronously; with a null callback the upload still runs
        // and only logs. The trailing null means no upload options.
        uploadManager.put(file, qiniuKey, qiniuToken, (key, info, res) -> {
            if (info.isOK()) {
                if (callBack != null) {
                    int w = 0;
                    int h = 0;
                    String imageKey = "";
                    // If the reply carries no JSON body, the exception is logged, and width,
                    // height and key stay 0, 0 and empty.
                    try {
                        JSONObject response = info.response;
                        w = response.optInt("w");
                        h = response.optInt("h");
                        imageKey = response.optString("key");
                    } catch (Exception e) {
                        Log.e("UploadImageManager", "uploadImage: " + e.toString());
                    }
                    LogUtils.i("UploadImageManager", "七牛上传结果：w=" + w + ";h=" + h);
                    // 上传成功
                    uploadImageDataBean.setImage_url(StringUtils.isEmpty(imageKey) ? key : imageKey);
                    uploadImageDataBean.setIsCompleted(1);
                    uploadImageDataBean.setWidth(w);
                    uploadImageDataBean.setHeight(h);
                    callBack.onSuccess(uploadImageDataBean);
                }
            } else {
                if (callBack != null) {
                    // Passes the SDK's status code through unchanged as errCode.
                    callBack.onFailure(info.statusCode, uploadImageDataBean);
                }
            }
            LogUtils.i("UploadImageManager", "七牛上传结果：" + key + ",\r\n " + info + ",\r\n " + res);
        }, null);
    }
}
