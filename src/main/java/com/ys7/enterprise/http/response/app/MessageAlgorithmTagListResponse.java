/*
 * Fills BaseResponse with a list of algorithm tag strings.
 */
package com.ys7.enterprise.http.response.app;

import com.ys7.enterprise.http.response.BaseResponse;

import java.util.List;

public class MessageAlgorithmTagListResponse extends BaseResponse<List<String>>
{

}
