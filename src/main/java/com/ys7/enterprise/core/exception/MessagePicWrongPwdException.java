package com.ys7.enterprise.core.exception;

/**
 * A message picture could not be decrypted with the device password.
 */
public class MessagePicWrongPwdException extends Exception {
}
