/*
 * Adds a request interceptor and the shared HTTP logging interceptor to an OkHttpClient caught at
 * an AspectJ join point. The public method checks that the join point's target is an OkHttpClient.
 * The private overload then replaces the client's private interceptors field, by reflection, with
 * a new unmodifiable list that has both interceptors appended. Failures are logged and swallowed,
 * so they never propagate to the intercepted call.
 */
package com.ys7.enterprise.core.aop;

import com.ys7.enterprise.http.factory.RequestInterceptor;
import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.log.YLog;
import com.ys7.sdk.devops.log.http.okhttp.HttpLoggingInterceptor;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import org.aspectj.lang.JoinPoint;

public class OkHttp3Aspect{
    private String TAG = OkHttp3Aspect.class.getSimpleName();
    /**
     * The duplicate check below compares against this field.
     */
    RequestInterceptor requestInterceptor = new RequestInterceptor();



    /**
     * Each call builds a new aspect, and with it a new RequestInterceptor.
     */
    public static OkHttp3Aspect aspectOf(){
        return new OkHttp3Aspect();
    }

    public void addLogInterceptor(JoinPoint joinPoint) {
        try {
            YLog.info(TAG,"addYLogInterceptor",
                    "execution com.videogo.util.RestfulUtils getClient()");
            // The target is the object whose method was intercepted; any type other than
            // OkHttpClient is ignored.
            Object object = joinPoint.getTarget();
            if(object instanceof OkHttpClient) {
                YLog.info(TAG,"addYLogInterceptor",
                        "target instanceof OkHttpClient");
                OkHttpClient client = (OkHttpClient) object;
                this.addLogInterceptor(client);
                YLog.info(TAG,"addYLogInterceptor",
                        "hook success");
            }
        } catch(Exception e) {
            if(DevOps.getInstance() != null) {
                YLog
                        .error(
                                TAG,
                                "addYLogInterceptor", e);
            }
        }
    }

    // Replaces the client's interceptor list via reflection to append request and logging interceptors
    private void addLogInterceptor(OkHttpClient client) {
        try {
            Field interceptorsField = OkHttpClient.class
                    .getDeclaredField("interceptors");
            interceptorsField.setAccessible(true);
            // The list is read and the field replaced with a new list rather than changed in
            // place, because OkHttpClient keeps its interceptor list unmodifiable.
            List<Interceptor> interceptors = (List<Interceptor>) interceptorsField
                    .get(client);
            if(interceptors != null && !interceptors.isEmpty()) {
                // Skipped when this aspect's interceptor is already present, so repeated hooks on
                // one client add nothing. Otherwise the existing interceptors keep their order and
                // the two new ones run last, request before logging.
                if(!interceptors.contains(requestInterceptor)) {
                    List<Interceptor> newInterceptors = new ArrayList<Interceptor>(
                            interceptors);
                    newInterceptors.add(requestInterceptor);
                    newInterceptors.add(HttpLoggingInterceptor.getInstance());

                    interceptorsField.set(client,
                            Collections
                                    .unmodifiableList(new ArrayList<Interceptor>(
                                            newInterceptors)));
                }
            } else {
                // For a null or empty list, the client gets just the two interceptors.
                List<Interceptor> newInterceptors = new ArrayList<Interceptor>();
                newInterceptors.add(requestInterceptor);
                newInterceptors.add(HttpLoggingInterceptor.getInstance());
                interceptorsField.set(client,
                        Collections.unmodifiableList(new ArrayList<Interceptor>(
                                newInterceptors)));
            }
        } catch(Throwable e) {
            YLog.error("CODE", "YLog_HookInternal",
                   e);
        }
    }
}
