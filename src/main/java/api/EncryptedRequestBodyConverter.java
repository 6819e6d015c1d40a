/*
 * Turns any Retrofit request argument into an encrypted JSON request body. convert picks an
 * encryption routine and, for unmarked types, a BaseRequest envelope. encryptBody or
 * encryptBodyAlt then encrypts the serialized JSON, and buildRequestBody writes the final object
 * with two string fields: data holds the encrypted text and md5 holds the MD5 of the unencrypted
 * JSON.
 */
package api;

import androidx.annotation.NonNull;

import app.device.EmptyRequest;
import cn.org.dalrifen.solterex.network.base.BaseRequest;
import app.device.BaseSendRequest;

import app.tracking.buried.BuriedPointHolder;
import app.tracking.buried.DataWrapper;

import cn.org.dalrifen.solterex.network.kt.DataMarker;
import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker;
import cn.org.dalrifen.solterex.utils.Md5Utils;

import track.TrackRequest;

import crypto.CryptoUtils;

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

public class EncryptedRequestBodyConverter<T> implements Converter<T, RequestBody> {
    public final Gson gson;
    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    /**
     * Write-only adapter that fixes the outgoing shape to exactly the data and md5 fields in that
     * order; buildRequestBody uses only its write method.
     */
    public final TypeAdapter<BaseSendRequest> payloadAdapter = new TypeAdapter<BaseSendRequest>() {
        @Override
        public void write(JsonWriter jsonWriter, BaseSendRequest sendRequest) throws IOException {
            jsonWriter.beginObject();
            jsonWriter.name("data").value(sendRequest.getData());
            jsonWriter.name("md5").value(sendRequest.getMd5());
            jsonWriter.endObject();
        }

        @Override
        public BaseSendRequest read(JsonReader jsonReader) throws IOException {
            return null;
        }
    };

    public EncryptedRequestBodyConverter(Gson gson) {
        this.gson = gson;
    }

    @Override
    public RequestBody convert(@NonNull T t) throws IOException {
        // The marker checks run first, so a RequestBodyMarker or DataMarker argument is serialized
        // as it stands, with no envelope, even if it also extends BaseRequest. DataMarker is the
        // only path that uses encryptAlt.
        if (t instanceof RequestBodyMarker) {
            return encryptBody(gson.toJson(t));
        } else if (t instanceof DataMarker) {
            return encryptBodyAlt(gson.toJson(t));
        } else {
            BaseRequest requestEnvelope;
            // EmptyRequest, BaseRequest and TrackRequest objects are already envelopes and go out
            // unchanged; any other object, e.g. a LoginBody, becomes the body field of a new
            // BaseRequest.
            if (t instanceof EmptyRequest || t instanceof BaseRequest) {
                requestEnvelope = (BaseRequest) t;
            } else if (t instanceof DataWrapper) {
                // A DataWrapper is unpacked into a BuriedPointHolder envelope, copying both its
                // body and its buriedPoint into that envelope.
                BuriedPointHolder buriedPointHolder = new BuriedPointHolder<>();
                requestEnvelope = buriedPointHolder;
                DataWrapper dataWrapper = (DataWrapper) t;
                requestEnvelope.body = dataWrapper.body;
                buriedPointHolder.buriedPoint = dataWrapper.buriedPoint;
            } else if (t instanceof TrackRequest) {
                requestEnvelope = (TrackRequest) t;
            } else {
                requestEnvelope = new BaseRequest<>();
                requestEnvelope.body = t;
            }
            return encryptBody(gson.toJson(requestEnvelope));
        }
    }

    @NonNull
    public final RequestBody encryptBody(String json) throws IOException {
        try {
            return buildRequestBody(CryptoUtils.encrypt(json), json);
        } catch (BadPaddingException | InvalidKeyException | NoSuchAlgorithmException | IllegalBlockSizeException e) {
            e.printStackTrace();
            return RequestBody.create(JSON_MEDIA_TYPE, json);
        }
    }

    @NonNull
    public final RequestBody encryptBodyAlt(String json) throws IOException {
        try {
            return buildRequestBody(CryptoUtils.encryptAlt(json), json);
        } catch (BadPaddingException | InvalidKeyException | NoSuchAlgorithmException | IllegalBlockSizeException e) {
            e.printStackTrace();
            return RequestBody.create(JSON_MEDIA_TYPE, json);
        }
    }

    public final RequestBody buildRequestBody(String encryptedJson, String json) throws IOException, NoSuchAlgorithmException {
        // The MD5 is computed over the plaintext json, not over encryptedJson, so checking it
        // requires decrypting first.
        BaseSendRequest sendRequest = new BaseSendRequest(encryptedJson, Md5Utils.getStringMd5(json));
        Buffer bufferedSink = new Buffer();
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(bufferedSink.outputStream(), StandardCharsets.UTF_8);
        // The writer comes from gson, so its settings apply; the factory passes a Gson with HTML
        // escaping disabled, which keeps characters such as = and < literal in the written
        // strings.
        JsonWriter newJsonWriter = gson.newJsonWriter(outputStreamWriter);
        payloadAdapter.write(newJsonWriter, sendRequest);
        // flush pushes the writer's buffered characters into the Buffer; reading the ByteString
        // before it could yield an empty or truncated body.
        newJsonWriter.flush();
        return RequestBody.create(JSON_MEDIA_TYPE, bufferedSink.readByteString());
    }
}
