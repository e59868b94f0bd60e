/*
 * Asks the backend for the strategy profile. A caller builds it with a request id and a listener,
 * then calls obtain(), which hands off to the request() inherited from AdHttpBase. This class
 * supplies only the outgoing call, through call(): a JSON body {"req_id": ...} sent through
 * AdService.getAdProfile.
 */
package com.zennora.reader.jinshu.module_ad.strategy.profile;

import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.module_ad.base.listener.AdHttpRequestListener;
import com.zennora.reader.jinshu.module_ad.base.net.AdHttpBase;
import com.zennora.reader.jinshu.module_ad.data.api.AdService;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Downloads the strategy profile from the backend (AdService.getAdProfile, "/v3/ad/profile").
 */
public class ProfileObtain extends AdHttpBase {
    private final String mReqId;

    public ProfileObtain(String reqId, AdHttpRequestListener listener) {
        super(listener, 2);
        this.mReqId = reqId;
    }

    public void obtain() {
        request();
    }

    @Override
    protected Observable<Response<ResponseBody>> call() {
        JSONObject body = new JSONObject();
        try {
            // A null id makes put remove the key instead of storing it, so the body is then {}.
            body.put("req_id", mReqId);
        } catch (JSONException ignored) {
        }
        return RetrofitClient.getInstance().createService(AdService.class)
                .getAdProfile(RequestBody.create(body.toString(), MediaType.parse("application/json")));
    }
}
