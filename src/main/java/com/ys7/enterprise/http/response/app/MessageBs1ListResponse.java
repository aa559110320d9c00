/*
 * Fills BaseResponse with a list of MessageBs1Bean messages.
 */
package com.ys7.enterprise.http.response.app;

import com.ys7.enterprise.http.response.BaseResponse;

import java.util.List;

public class MessageBs1ListResponse extends BaseResponse<List<MessageBs1Bean>> {

}
