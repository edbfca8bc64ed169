// Stand-in for the mPaaS transport behind NXTransportService: performs the request with OkHttp.
package com.alipay.mobile.nebulax.common.network;

import com.alipay.mobile.nebulax.common.network.http.NXHttpRequest;
import com.alipay.mobile.nebulax.common.network.http.NXHttpResponse;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.http.HttpMethod;

public class OkHttpTransportService implements NXTransportService {

    private final OkHttpClient client = new OkHttpClient();

    @Override
    public NXHttpResponse httpRequest(NXHttpRequest request) throws IOException {
        String method = request.method == null ? "GET" : request.method.toUpperCase();
        RequestBody body = null;
        if (HttpMethod.requiresRequestBody(method) || (request.requestData != null && HttpMethod.permitsRequestBody(method))) {
            body = RequestBody.create(null, request.requestData == null ? new byte[0] : request.requestData);
        }
        OkHttpClient c = request.timeout > 0
                ? client.newBuilder().callTimeout(request.timeout, TimeUnit.MILLISECONDS).build() : client;
        try (Response response = c.newCall(new Request.Builder().url(request.url).method(method, body).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + request.url);
            }
            return new NXHttpResponse(response.code(), new ByteArrayInputStream(response.body().bytes()));
        }
    }
}
