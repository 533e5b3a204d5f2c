package com.segment.jsonrpc;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Stand-in for the JSON-RPC 2.0 Retrofit converter factory (com.segment.jsonrpc), which no registry
 * serves. For methods annotated with {@link JsonRPC2} it wraps the body, as the next converter
 * (Gson) writes it, into {"jsonrpc":"2.0","method":…,"params":…,"id":n}, and reads back the reply's
 * "result" with the next converter, or throws {@link JsonRPCError} when the reply has an "error".
 */
public class JsonRPCConverterFactory extends Converter.Factory {
    private static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");

    private final AtomicLong nextId = new AtomicLong(1);

    public static JsonRPCConverterFactory create() {
        return new JsonRPCConverterFactory();
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        final JsonRPC2 rpc = find(methodAnnotations);
        if (rpc == null) {
            return null;
        }
        final Converter<Object, RequestBody> next =
                retrofit.nextRequestBodyConverter(this, type, parameterAnnotations, methodAnnotations);
        return value -> {
            Buffer buffer = new Buffer();
            next.convert(value).writeTo(buffer);
            JsonElement params = JsonParser.parseString(buffer.readUtf8());
            if (!rpc.namedParameters()) {
                JsonArray wrapped = new JsonArray();
                wrapped.add(params);
                params = wrapped;
            }
            JsonObject envelope = new JsonObject();
            envelope.addProperty("jsonrpc", "2.0");
            envelope.addProperty("method", rpc.value());
            envelope.add("params", params);
            envelope.addProperty("id", nextId.getAndIncrement());
            return RequestBody.create(JSON, envelope.toString());
        };
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (find(annotations) == null) {
            return null;
        }
        final Converter<ResponseBody, Object> next = retrofit.nextResponseBodyConverter(this, type, annotations);
        return body -> {
            MediaType contentType = body.contentType();
            JsonObject reply;
            try {
                reply = JsonParser.parseString(body.string()).getAsJsonObject();
            } finally {
                body.close();
            }
            JsonElement error = reply.get("error");
            if (error != null && error.isJsonObject()) {
                JsonObject e = error.getAsJsonObject();
                JsonRPCError rpcError = new JsonRPCError();
                rpcError.code = e.has("code") ? e.get("code").getAsInt() : 0;
                rpcError.message = e.has("message") && !e.get("message").isJsonNull() ? e.get("message").getAsString() : null;
                rpcError.data = e.get("data");
                throw rpcError;
            }
            JsonElement result = reply.get("result");
            return next.convert(ResponseBody.create(contentType, result == null ? "null" : result.toString()));
        };
    }

    private static JsonRPC2 find(Annotation[] annotations) {
        for (Annotation annotation : annotations) {
            if (annotation instanceof JsonRPC2) {
                return (JsonRPC2) annotation;
            }
        }
        return null;
    }
}
