/*
 * Turns an outgoing Retrofit request object into an encrypted JSON body. convert picks a wrapping
 * and an AES mode from the value's type, serializes it with Gson, and encrypts the JSON text.
 * buildRequestBody then writes an object whose "data" field holds the ciphertext and whose "md5"
 * field holds a digest of the plaintext JSON, using requestAdapter. StatisticEncryptedBody values
 * use AES.encryptStatistic, and every other value uses AES.encryptNew. The same gson instance
 * serializes the payload and creates the JSON writer.
 */
package cn.org.dalrifen.solterex.network;

import androidx.annotation.NonNull;

import cn.org.dalrifen.solterex.network.base.BaseRequest;
import cn.org.dalrifen.solterex.network.base.BaseSendRequest;
import cn.org.dalrifen.solterex.network.base.NilBodyRequest;
import cn.org.dalrifen.solterex.network.base.NoBodyRequest;
import cn.org.dalrifen.solterex.network.base.buriedPoint.BuriedPointBody;
import cn.org.dalrifen.solterex.network.base.buriedPoint.BuriedPointBodyRequest;
import cn.org.dalrifen.solterex.network.base.track.v1.BaseRequestTrack;
import cn.org.dalrifen.solterex.network.kt.RequestBody2;
import cn.org.dalrifen.solterex.network.kt.StatisticEncryptedBody;
import cn.org.dalrifen.solterex.utils.MD5Encoder;
import cn.org.dalrifen.solterex.utils.aes.AES;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

public class DecodeRequestBodyConverter<T> implements Converter<T, RequestBody> {
    private static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private final Gson gson;
    /**
     * Write-only adapter that emits the two fields of a BaseSendRequest, data first and then md5.
     */
    private final TypeAdapter<BaseSendRequest> requestAdapter;

    DecodeRequestBodyConverter(Gson gson) {
        this.gson = gson;
        this.requestAdapter = new TypeAdapter<BaseSendRequest>() {
            @Override
            public BaseSendRequest read(JsonReader in) throws IOException {
                return null;
            }

            @Override
            public void write(JsonWriter out, BaseSendRequest value) throws IOException {
                out.beginObject();
                out.name("data")
                        .value(value.getData());
                out.name("md5")
                        .value(value.getMd5());
                out.endObject();
            }
        };
    }
    @NonNull
    private RequestBody encryptNewBody(String json) throws IOException {
        String aesData = "";
        try {
            aesData = AES.encryptNew(json);
            return buildRequestBody(aesData, json);
        } catch (BadPaddingException | InvalidKeyException | NoSuchAlgorithmException | IllegalBlockSizeException e) {
            e.printStackTrace();
            return RequestBody.create(JSON_MEDIA_TYPE, json);
        }
    }
    /**
     * The digest comes from MD5Encoder over the unencrypted json argument, not over aesData.
     */
    private RequestBody buildRequestBody(String aesData, String json) throws IOException, NoSuchAlgorithmException {
        String md5 = MD5Encoder.encode(json);
        BaseSendRequest request = new BaseSendRequest(aesData, md5);

        final Buffer buffer = new Buffer();
        // The UTF-8 writer bridges the character-based JsonWriter to Okio's byte Buffer, and
        // gson.newJsonWriter applies this Gson instance's writer settings.
        OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), StandardCharsets.UTF_8);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        requestAdapter.write(jsonWriter, request);
        // OutputStreamWriter keeps characters in its own buffer, so without this flush the Buffer
        // could still be empty or partial when its bytes are read on the next line.
        jsonWriter.flush();
        // readByteArray drains the Buffer, so the body's bytes are taken once and fixed here.
        return RequestBody.create(JSON_MEDIA_TYPE, buffer.readByteArray());
    }
    @NonNull
    private RequestBody encryptStatisticBody(String json) throws IOException {
        String aesData = "";
        try {
            aesData = AES.encryptStatistic(json);
            return buildRequestBody(aesData, json);
        } catch (BadPaddingException | InvalidKeyException | NoSuchAlgorithmException | IllegalBlockSizeException e) {
            e.printStackTrace();
            return RequestBody.create(JSON_MEDIA_TYPE, json);
        }
    }
    @Override
    public RequestBody convert(@NonNull T value) throws IOException {
        // NewNullBody implements RequestBody2, so it takes this branch and is serialized as it is,
        // with no BaseRequest wrapper.
        if (value instanceof RequestBody2) {
            String json = gson.toJson(value);
            return encryptNewBody(json);
        } else if (value instanceof StatisticEncryptedBody) {
            String json = gson.toJson(value);
            return encryptStatisticBody(json);
        } else {
            // Every value reaching this branch is encrypted with AES.encryptNew; only the shape of
            // the JSON differs between the cases below.
            String json;
            // Both types already extend BaseRequest, so they are serialized directly instead of
            // being wrapped a second time.
            if (value instanceof NoBodyRequest || value instanceof NilBodyRequest) {
                json = gson.toJson(value);
            } else if (value instanceof BuriedPointBody) {
                // The payload and buriedPoint are copied into a BuriedPointBodyRequest, which
                // extends BaseRequest, so the JSON gets the BaseRequest shape plus a buriedPoint
                // field.
                BuriedPointBodyRequest o = new BuriedPointBodyRequest();
                o.body = ((BuriedPointBody) value).body;
                o.buriedPoint = ((BuriedPointBody) value).buriedPoint;
                json = gson.toJson(o);
            } else if (value instanceof BaseRequestTrack) {
                json = gson.toJson(value);
            } else {
                // Any other value becomes the body of a fresh BaseRequest; for example, a payload
                // object {"id":5} is sent nested under "body".
                BaseRequest<T> o = new BaseRequest<>();
                o.body = value;
                json = gson.toJson(o);
            }
            return encryptNewBody(json);
        }
    }
}
