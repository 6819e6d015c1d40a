/*
 * Decodes an encrypted response envelope. The whole body is read as text and parsed as a JSON
 * object, and its "data" member is read as a string. That string is decrypted with the AES mode
 * chosen at construction, and valueAdapter parses the plaintext into T. Mode 1 uses
 * AES.decryptNew, and every other mode value uses AES.decryptStatistic.
 */
package cn.org.dalrifen.solterex.network;

import cn.org.dalrifen.solterex.utils.aes.AES;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class DecodeResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final TypeAdapter<T> valueAdapter;
    private final int encryptMode;
    DecodeResponseBodyConverter(TypeAdapter<T> valueAdapter, int encryptMode) {
        this.valueAdapter = valueAdapter;
        this.encryptMode = encryptMode;
    }

    @Override
    public T convert(ResponseBody responseBody) throws IOException {
        // Reads the entire body into memory; a ResponseBody can be consumed only once.
        String json = responseBody.string();
        JsonParser jsonParser = new JsonParser();
        JsonObject jsonObject = jsonParser.parse(json).getAsJsonObject();
        JsonElement jsonData = jsonObject.get("data");
        String data = jsonData.getAsString();

        try {
            String plainData;

            if (encryptMode == 1) {
                plainData = AES.decryptNew(data);
            } else {
                plainData = AES.decryptStatistic(data);
            }

            return valueAdapter.fromJson(plainData);
        } catch (BadPaddingException | IllegalBlockSizeException | InvalidKeyException e) {
            e.printStackTrace();
            return null;
        }
    }
}
