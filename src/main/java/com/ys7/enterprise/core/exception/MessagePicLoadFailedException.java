package com.ys7.enterprise.core.exception;

/**
 * A message picture could not be downloaded (non-2xx answer).
 */
public class MessagePicLoadFailedException extends Exception {
}
