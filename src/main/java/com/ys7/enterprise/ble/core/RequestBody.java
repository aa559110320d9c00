/*
 * Turns request content into frames through a Protocol.RequestWrapper and writes them to a
 * Terminal. The string form encodes content with the platform default charset; when the wrapper
 * yields no frames it records empty and returns without writing, so the write callback is not
 * called.
 */
package com.ys7.enterprise.ble.core;

import com.ys7.enterprise.ble.protocol.Protocol;

import java.util.List;

public abstract class RequestBody {
    private final Protocol.RequestWrapper wrapper;


    public RequestBody(Protocol.RequestWrapper wrapper) {
        this.wrapper = wrapper;
    }

    /**
     * Framing is left entirely to the wrapper; the returned list is what Terminal.write sends.
     */
    public List<byte[]> encode(byte[] data) {
        return wrapper.wrap(data);
    }


    public abstract void send(Terminal terminal, Terminal.OnWriteCallback callback);

    public abstract boolean isEmpty();

    public static RequestBody create(String content, Protocol.RequestWrapper wrapper) {
        return new StringRequestBody(content, wrapper);
    }

    public static class StringRequestBody extends RequestBody {
        private final String content;
        private volatile boolean empty;

        public StringRequestBody(String content, Protocol.RequestWrapper wrapper) {
            super(wrapper);
            this.content = content;
        }

        @Override
        public void send(Terminal terminal, Terminal.OnWriteCallback callback) {
            List<byte[]> data = encode(content.getBytes());
            if(data.size() == 0){
                empty = true;
                return;
            }
            terminal.write(data, callback);
        }

        @Override
        public boolean isEmpty() {
            return empty;
        }
    }
}
