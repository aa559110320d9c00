package com.ys7.sdk.devops.log.http.mock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.log.http.XHttpInfo;
import com.ys7.sdk.devops.log.http.okhttp.HttpLoggingInterceptor;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.http.HttpMethod;

/**
 * Edits a logged request (method, url, headers, body) and sends it again; the answer is shown
 * and logged like any other request.
 */
public class HttpEditActivity extends Activity {

    public static final String KEY_HTTP_INFO = "KEY_HTTP_INFO";

    public static void toThis(Activity activity, XHttpInfo info) {
        Intent intent = new Intent(activity, HttpEditActivity.class);
        intent.putExtra(KEY_HTTP_INFO, info);
        activity.startActivity(intent);
    }

    private EditText etMethod;
    private EditText etUrl;
    private EditText etHeaders;
    private EditText etBody;
    private TextView tvResponse;
    private String contentType;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mdp_activity_http_edit);
        etMethod = findViewById(R.id.etMethod);
        etUrl = findViewById(R.id.etUrl);
        etHeaders = findViewById(R.id.etHeaders);
        etBody = findViewById(R.id.etBody);
        tvResponse = findViewById(R.id.tvResponse);
        XHttpInfo info = (XHttpInfo) getIntent().getSerializableExtra(KEY_HTTP_INFO);
        if (info != null) {
            etMethod.setText(info.method);
            etUrl.setText(info.url);
            StringBuilder headers = new StringBuilder();
            if (info.requestHeaders != null) {
                for (Map.Entry<String, String> entry : info.requestHeaders.entrySet()) {
                    headers.append(entry.getKey()).append(": ").append(entry.getValue()).append('\n');
                }
            }
            etHeaders.setText(headers.toString().trim());
            etBody.setText(info.requestBody);
            contentType = info.requestContentType;
        }
        findViewById(R.id.btnSend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    private void send() {
        final Request request;
        try {
            String method = etMethod.getText().toString().trim().toUpperCase();
            Request.Builder builder = new Request.Builder().url(etUrl.getText().toString().trim());
            for (String line : etHeaders.getText().toString().split("\n")) {
                int colon = line.indexOf(':');
                if (colon > 0) {
                    builder.header(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
                }
            }
            RequestBody body = null;
            if (HttpMethod.permitsRequestBody(method)) {
                MediaType mediaType = TextUtils.isEmpty(contentType) ? null : MediaType.parse(contentType);
                body = RequestBody.create(etBody.getText().toString(), mediaType);
            }
            request = builder.method(method, body).build();
        } catch (Exception e) {
            tvResponse.setText("请求无效：" + e.getMessage());
            return;
        }
        tvResponse.setText("发送中…");
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result;
                OkHttpClient client = new OkHttpClient.Builder()
                        .callTimeout(30, TimeUnit.SECONDS)
                        .addInterceptor(HttpLoggingInterceptor.getInstance())
                        .build();
                try (Response response = client.newCall(request).execute()) {
                    result = response.code() + " " + response.message() + "\n\n"
                            + (response.body() == null ? "" : response.body().string());
                } catch (Exception e) {
                    result = "请求失败：" + e;
                }
                final String text = result;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing()) {
                            tvResponse.setText(text);
                        }
                    }
                });
            }
        }).start();
    }
}
