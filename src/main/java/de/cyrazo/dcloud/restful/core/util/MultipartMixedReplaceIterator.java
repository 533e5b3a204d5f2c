/*
 * Turns a streamed HTTP body of type multipart/x-mixed-replace into a sequence of byte arrays, one
 * per part. next reads lines until the boundary line, then reads the part headers up to a blank
 * line, then reads exactly content-length bytes. observable runs a Retrofit call through
 * CallOnSubscribe and checks the status and content type. It then takes the boundary from the
 * content-type header and emits each part from a new iterator until untilObservable emits. next
 * and close synchronize on the instance, so a close from another thread waits for a running next
 * to finish.
 */
package de.cyrazo.dcloud.restful.core.util;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.Subscriber;
import rx.exceptions.Exceptions;
import rx.subscriptions.Subscriptions;

/**
 * Reads and iterates over a multipart/x-mixed-replace type HTTP response. This class
 * is designed to iterate over responses which contain binary data, such as JPEG images.
 */
public class MultipartMixedReplaceIterator implements Iterator<byte[]>, Closeable {

    private static final String MULTIPART_CONTENT_TYPE = "multipart/x-mixed-replace";
    private static final String CONTENT_LENGTH_HEADER = "content-length";
    private static final String CONTENT_TYPE_HEADER = "content-type";
    private static final String BOUNDARY_PART = "boundary=";
    private static final byte LF = '\n';

    private BufferedInputStream stream;
    private String boundary;
    private boolean hasNext;
    private ResponseBody body;

    public MultipartMixedReplaceIterator(final String boundary, final ResponseBody body) {
        // Normalises the boundary to the delimiter form found in the body: a header value "frame"
        // becomes "--frame", and "--frame" is kept as is.
        this.boundary = !boundary.startsWith("--") ? "--" + boundary : boundary;
        this.body = body;

        // The buffered wrapper is what lets readLine mark and reset the stream.
        this.stream = new BufferedInputStream(body.byteStream());
        // Becomes false only when readUntilBoundary reads the closing delimiter or when close is
        // called.
        this.hasNext = true;
    }

    @Override
    public boolean hasNext() {
        synchronized (this) {
            return this.hasNext;
        }
    }

    /**
     * Returns an empty array instead of throwing in three cases: the stream ended at the closing
     * delimiter, content-length is missing or not a number, or it is negative. I/O failures,
     * including an early end inside a part, are rethrown wrapped in RuntimeException.
     */
    @Override
    public byte[] next() {
        synchronized (this) {
            try {
                readUntilBoundary();
                if (!this.hasNext) {
                    return new byte[0];
                }
                // Header names are lower-cased by readHeaders, so the lookup by "content-length"
                // matches any spelling.
                final Map<String, String> headers = readHeaders();
                final String lengthStr = headers.get(CONTENT_LENGTH_HEADER);

                final int length;
                try {
                    // A missing header yields null here, which parseInt rejects with
                    // NumberFormatException, so the part comes back empty.
                    length = Integer.parseInt(lengthStr);
                } catch (final NumberFormatException e) {
                    return new byte[0];
                }

                if (length < 0) {
                    return new byte[0];
                }

                final ByteArrayOutputStream data = new ByteArrayOutputStream();
                final byte[] buffer = new byte[8192];

                // Reads in chunks of at most 8192 bytes and never asks for more than remains. For
                // length 20000 the requests are capped at 8192, 8192 and 3616, with more rounds if
                // the stream returns less.
                for (int readSum = 0; readSum < length; ) {
                    final int read = this.stream.read(buffer, 0, Math.min(buffer.length, length - readSum));
                    if (read == -1) {
                        throw new EOFException("Unexpected end of stream");
                    }
                    data.write(buffer, 0, read);
                    readSum += read;
                }

                return data.toByteArray();
            } catch (final InterruptedException | IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    public void remove() {
        // nop - interface compliance only
    }

    @Override
    public void close() throws IOException {
        synchronized (this) {
            // Cleared before closing the stream, so hasNext reports false and readUntilBoundary
            // stops looping.
            this.hasNext = false;
            this.stream.close();
            this.body.close();
        }
    }

    public static Observable<byte[]> observable(final Call<ResponseBody> call, Observable untilObservable) {

        return Observable.create(new CallOnSubscribe<>(call))
                .flatMap(response -> {
                    if (response.isSuccessful()) {
                        final String contentTypeStr = response.raw().header(CONTENT_TYPE_HEADER);

                        if (contentTypeStr.startsWith(MULTIPART_CONTENT_TYPE)) {
                            final int boundaryStartIndex = contentTypeStr.indexOf(BOUNDARY_PART);
                            // Everything after "boundary=" becomes the boundary, so
                            // "multipart/x-mixed-replace; boundary=frame" gives "frame".
                            final String boundary = contentTypeStr.substring(boundaryStartIndex + BOUNDARY_PART.length());
                            final MultipartMixedReplaceIterator iterator = new MultipartMixedReplaceIterator(boundary, response.body());
                            // The iterator is pulled through hasNext and next. It is closed, along
                            // with the response body, when the sequence completes or errors.
                            // takeUntil ends emission once untilObservable emits.
                            return Observable.from(() -> iterator)
                                    .doOnTerminate(() -> {
                                        try {
                                            iterator.close();
                                        } catch (IOException e) {
                                            throw new RuntimeException(e);
                                        }
                                    })
                                    .takeUntil(untilObservable);
                        }

                        // The body is closed here because it will not be read.
                        response.body().close();
                        return Observable.error(new Exception("Unknown content type: " + contentTypeStr));
                    }
                    else
                        return Observable.error(new HttpException(response));
                });
    }

    /**
     * Skips lines until one equals the boundary. It also returns at once if hasNext has been
     * cleared. A line equal to the boundary plus "--", for example "--frame--", marks the last
     * part and ends the sequence.
     */
    private void readUntilBoundary() throws IOException, InterruptedException {
        String boundary;
        do {
            boundary = readLine();

            if (this.boundary.equals(boundary) || !hasNext) {
                return;
            }
        } while (!boundary.equals(this.boundary + "--"));

        // shutdown - last boundary has been reached
        this.hasNext = false;
    }

    /**
     * Lines without ": " are ignored, and a repeated header keeps its last value.
     */
    private Map<String, String> readHeaders() throws IOException, InterruptedException {
        final Map<String, String> map = new HashMap<>();

        for (String headerLine; ; ) {
            headerLine = readLine();

            if (headerLine.trim().length() == 0) {
                break;
            }

            final String[] headerArr = headerLine.split(": ", 2);
            if (headerArr.length == 2) {
                map.put(headerArr[0].toLowerCase(), headerArr[1]);
            }
        }

        return map;
    }

    /**
     * Marks the stream and reads up to 512 bytes. On finding LF at index i it resets to the mark
     * and rereads exactly i + 1 bytes, leaving the stream just after the LF. A chunk with no LF is
     * appended whole. The trimmed result drops the CR of a CRLF ending. Bytes are decoded with the
     * platform default charset.
     */
    private String readLine() throws IOException {
        final int limit = 512;
        final byte[] data = new byte[limit];
        final StringBuilder result = new StringBuilder(limit);

        for (; ; ) {
            // mark the stream so it can be rewound to just after the line end
            this.stream.mark(limit);

            //stream data into buffer
            final int read = this.stream.read(data, 0, limit);
            if (read == -1) {
                throw new EOFException("Unexpected end of stream");
            }
            if (read > 0) {
                for (int i = 0; i < read; i++) {
                    //do we have end of line?
                    if (data[i] == LF) {
                        this.stream.reset();

                        // consume the line including the LF
                        this.stream.read(data, 0, i + 1);
                        result.append(new String(data, 0, i));

                        return result.toString().trim();
                    }
                }
            }
            //no lf in this chunk, keep it and read on
            result.append(new String(data, 0, read));
        }
    }


    /**
     * Each subscription clones the call and runs it synchronously, and unsubscribing cancels the
     * clone. It emits one response and then completes, or signals the error.
     */
    static final class CallOnSubscribe<T> implements rx.Observable.OnSubscribe<Response<T>> {
        private final Call<T> originalCall;

        CallOnSubscribe(Call<T> originalCall) {
            this.originalCall = originalCall;
        }

        @Override
        public void call(Subscriber<? super Response<T>> subscriber) {
            // A Retrofit Call can be executed only once, so each subscription gets its own clone.
            Call<T> call = originalCall.clone();
            subscriber.add(Subscriptions.create(call::cancel));
            try {
                Response<T> response = call.execute();
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(response);
                }
            } catch (Throwable t) {
                // Fatal errors are rethrown instead of being delivered to the subscriber.
                Exceptions.throwIfFatal(t);
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onError(t);
                }
                return;
            }
            if (!subscriber.isUnsubscribed()) {
                subscriber.onCompleted();
            }
        }
    }
}
