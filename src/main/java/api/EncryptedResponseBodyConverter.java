/*
 * Decodes an encrypted response. The whole body is read as a string and its top-level data string
 * is taken. That string is decrypted with decrypt when encryptionMode is 1 and with decryptAlt for
 * any other value, and the adapter parses the resulting JSON; other top-level fields are ignored.
 */
package api;

import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import crypto.CryptoUtils;

public class EncryptedResponseBodyConverter<T> implements Converter<ResponseBody, T> {
  public final TypeAdapter<T> adapter;
  public final int encryptionMode;

  public EncryptedResponseBodyConverter(TypeAdapter<T> typeAdapter, int encryptionMode) {
    adapter = typeAdapter;
    this.encryptionMode = encryptionMode;
  }

  @Override
  public T convert(ResponseBody responseBody) throws IOException {
    String json = null;
    // A body that is not a JSON object, or that lacks a string data field, fails here with a Gson
    // or null-pointer exception before any decryption.
    String encryptedData = new JsonParser().parse(responseBody.string())
        .getAsJsonObject()
        .get("data")
        .getAsString();

    try {
      if (encryptionMode == 1) {
        json = CryptoUtils.decrypt(encryptedData);
      } else {
        json = CryptoUtils.decryptAlt(encryptedData);
      }
      return adapter.fromJson(json);
    } catch (BadPaddingException | IllegalBlockSizeException | InvalidKeyException e) {
      e.printStackTrace();
      return null;
    }
  }
}
