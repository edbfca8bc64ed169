/*
 * Serves HTTP requests from the Cube engine. sendRequest hands each request to the URGENT_DISPLAY
 * executor. handleRequest then finds the engine proxy for the app instance named in the request
 * parameters and asks the resource-loading extension on that proxy's node for the resource. If
 * that gives no data, it falls back to a network request through NXTransportService. Each branch
 * ends with one onHttpFinish call, which carries either the body bytes or an error code and
 * message built with CubeHttpResponse's builder.
 */
package com.alipay.mobile.nebulax.engine.cube.adapter;

import android.net.Uri;
import android.text.TextUtils;

import com.alipay.mobile.nebulax.common.NXProxy;
import com.alipay.mobile.nebulax.common.network.NXTransportService;
import com.alipay.mobile.nebulax.common.network.http.NXHttpRequest;
import com.alipay.mobile.nebulax.common.network.http.NXHttpResponse;
import com.alipay.mobile.nebulax.common.utils.ExecutorUtils;
import com.alipay.mobile.nebulax.common.utils.IOUtils;
import com.alipay.mobile.nebulax.common.utils.NXLogger;
import com.alipay.mobile.nebulax.engine.api.EngineProxy;
import com.alipay.mobile.nebulax.engine.api.extensions.resources.ResourcesLoadPoint;
import com.alipay.mobile.nebulax.engine.api.extensions.resources.model.ResourcesLoadContext;
import com.alipay.mobile.nebulax.engine.api.extensions.resources.model.ResourcesLoadResponse;
import com.alipay.mobile.nebulax.engine.common.EngineProxyManager;
import com.alipay.mobile.nebulax.engine.cube.CubeEngineProxy;
import com.alipay.mobile.nebulax.engine.cube.utils.CubeErrorMapper;
import com.alipay.mobile.nebulax.kernel.extension.ExtensionPoint;
import com.antfin.cube.platform.handler.ICKRequestHandler;

import java.io.IOException;
import java.util.concurrent.ExecutionException;

public class CubeHttpHandler implements ICKRequestHandler {
    private static String TAG = "NebulaXEngine.HttpHandlerAdapter";

    /**
     * Wraps the work in a Runnable for ExecutorUtils under the URGENT_DISPLAY key, so the listener
     * is called from whatever thread runs it, not from the caller.
     */
    @Override
    public void sendRequest(final ICKHttpRequest httpRequest, final ICKOnHttpListener onHttpListener) {
        NXLogger.d(TAG, "sendRequest " + httpRequest.getUrl());
        ExecutorUtils.execute("URGENT_DISPLAY", new Runnable() {
            public void run() {
                handleRequest(httpRequest, onHttpListener);
            }
        });
    }

    /**
     * Tries the two sources in a fixed order, offline package first and then network. Error code
     * "2" means the app instance id or its engine proxy could not be found; "3" means neither
     * source produced a body.
     */
    private void handleRequest(ICKHttpRequest httpRequest, ICKOnHttpListener onHttpListener) {
        // The mapped URL, not the raw one, is used for the package lookup, the network request and
        // every log line.
        String url = CubeErrorMapper.mapUrl(httpRequest.getUrl());
        CubeHttpResponse.CubeHttpResponseBuilder responseBuilder = CubeHttpResponse.newBuilder();
        // The parameter map must hold a String or nothing under this key; any other value type
        // makes this cast throw ClassCastException.
        String appInstanceId = (String) httpRequest.getParameters().get("PARAM_KEY_APP_INSTANCE");
        if (TextUtils.isEmpty(appInstanceId)) {
            NXLogger.d(TAG, "load fail appInstanceId is null " + url);
            onHttpListener.onHttpFinish(responseBuilder.setErrorCode(
                "2").setErrorMessage("appInstanceId proxy is empty").build());
            return;
        }
        // The lookup is keyed by the CubeEngineProxy class together with the instance id; a null
        // result means no Cube engine is registered for that instance.
        EngineProxy engineProxy = EngineProxyManager.getInstance().getProxy(CubeEngineProxy.class, appInstanceId);
        if (engineProxy == null) {
            NXLogger.d(TAG, "load fail engine proxy is null " + url);
            onHttpListener.onHttpFinish(responseBuilder.setErrorCode(
                "2").setErrorMessage("engine proxy is null").build());
            return;
        }

        // The proxy's node serves both as the extension's scope and as the source node. A null
        // response, or one without data, falls through to the network step.
        ResourcesLoadResponse response = ExtensionPoint.as(ResourcesLoadPoint.class)
                .node(engineProxy.getNode())
                .create().load(ResourcesLoadContext.newBuilder()
                .uri(Uri.parse(url))
                .sourceNode(engineProxy.getNode())
                .originUrl(url)
                .build());

        // 1. 在离线包找资源
        if (response != null && response.webResourceResponse != null && response.webResourceResponse.getData() != null) {
            // The body is passed on as raw bytes, so binary payloads come back byte-for-byte.
            byte[] bytes = IOUtils.readToByte(response.webResourceResponse.getData());
            NXLogger.d(TAG, "load success from pkg " + url);
            onHttpListener.onHttpFinish(responseBuilder.setData(bytes).build());
            return;
        }

        // 2. 在线请求资源
        NXTransportService transportService = NXProxy.get(NXTransportService.class);
        // Method, body and timeout are copied from the Cube request; SPDY is switched off for this
        // call.
        NXHttpRequest request = NXHttpRequest.newBuilder().method(httpRequest.getMethod()).requestData(httpRequest.getBody()).timeout(
            httpRequest.getTimeouts()).url(url).useSpdy(false).build();

        try {
            // A response with no stream is treated like a failure and falls through to the error
            // reply below.
            NXHttpResponse onlineResponse = transportService.httpRequest(request);
            if (onlineResponse != null && onlineResponse.getResStream() != null) {
                byte[] bytes = IOUtils.readToByte(onlineResponse.getResStream());
                NXLogger.d(TAG, "load success from online " + url);
                onHttpListener.onHttpFinish(responseBuilder.setData(bytes).build());
                return;
            }
        } catch (InterruptedException e) {
            // Exceptions are only logged; control continues to the generic failure below, so the
            // listener is still called once.
            NXLogger.e(TAG, "httpRequest exception", e);
        } catch (ExecutionException e) {
            NXLogger.e(TAG, "httpRequest exception", e);
        } catch (IOException e) {
            NXLogger.e(TAG, "httpRequest exception", e);
        }


        // Reached when the online response is null, has no stream, or the request threw one of the
        // caught exceptions.
        NXLogger.d(TAG, "load fail " + url);
        onHttpListener.onHttpFinish(responseBuilder.setErrorCode("3").setErrorMessage("unknow error").build());
    }
}
